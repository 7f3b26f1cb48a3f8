package app.lexer;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

import app.strings.EmptyStringHolder;

/**
 * A token of a script: its kind, the text it was read from (image) and the comment before it
 * (value). Kind 80, a name, is the only one whose toString returns its own text.
 */
public final class Token {
    /**
     * Filled once in the static block below, and indexed by kind - 200 in imageOf.
     */
    public static final String[] MESSAGES;
    /**
     * No constructor sets this, so it is null until assigned from outside.
     */
    public String value;
    public final int kind;
    public final String image;

    static {
        String[] keys = EmptyStringHolder.emptyValues;
        // Built once when the class loads, through ErrorMessages.label, which loads
        // ErrorMessages.properties first.
        MESSAGES = new String[]{ErrorMessages.label(DeobfuscatorHelper.getString(-5211517775110L, keys)), ErrorMessages.label(DeobfuscatorHelper.getString(-5271647317254L, keys)), ErrorMessages.label(DeobfuscatorHelper.getString(-5331776859398L, keys)), ErrorMessages.label(DeobfuscatorHelper.getString(-5387611434246L, keys)), ErrorMessages.label(DeobfuscatorHelper.getString(-5452035943686L, keys)), ErrorMessages.label(DeobfuscatorHelper.getString(-5520755420422L, keys))};
    }

    /**
     * Leaves image null, so getName returns null for tokens built this way.
     */
    public Token(int i) {
        this.kind = i;
        this.image = null;
    }

    /**
     * Returns a fresh array on each call. These strings are used as they are, not looked up
     * through ErrorMessages.
     */
    public static String[] keywords() {
        String[] keys = EmptyStringHolder.emptyValues;
        // Sixteen entries, which imageOf indexes as kind - 6.
        return new String[]{DeobfuscatorHelper.getString(-4562977713414L, keys), DeobfuscatorHelper.getString(-4580157582598L, keys), DeobfuscatorHelper.getString(-4618812288262L, keys), DeobfuscatorHelper.getString(-4648877059334L, keys), DeobfuscatorHelper.getString(-4661761961222L, keys), DeobfuscatorHelper.getString(-4674646863110L, keys), DeobfuscatorHelper.getString(-4696121699590L, keys), DeobfuscatorHelper.getString(-4713301568774L, keys), DeobfuscatorHelper.getString(-4739071372550L, keys), DeobfuscatorHelper.getString(-4751956274438L, keys), DeobfuscatorHelper.getString(-4782021045510L, keys), DeobfuscatorHelper.getString(-4803495881990L, keys), DeobfuscatorHelper.getString(-4837855620358L, keys), DeobfuscatorHelper.getString(-4863625424134L, keys), DeobfuscatorHelper.getString(-4902280129798L, keys), DeobfuscatorHelper.getString(-4932344900870L, keys)};
    }

    // Codes fall into ranges: 6..15, 80, 100..135, 200..299 and 999
    public static String imageOf(int i) {
        // The ranges are tested in ascending order, so each test needs only its upper bound. For
        // example, 120 fails i <= 15 and i == 80, then passes i <= 135 and maps to index 20.
        if (i <= 15) {
            // Code 6 maps to index 0 and code 15 to index 9. Codes below 6 give a negative index
            // and throw.
            return keywords()[i - 6];
        }
        if (i == 80) {
            // Reached only by calling imageOf(80) directly, since toString returns the image for
            // that kind.
            return ErrorMessages.label(DeobfuscatorHelper.getString(-4962409671942L, EmptyStringHolder.emptyValues));
        }
        if (i <= 135) {
            String[] keys = EmptyStringHolder.emptyValues;
            // The table has 36 entries, so codes 100 to 135 map to indexes 0 to 35.
            return (new String[]{DeobfuscatorHelper.getString(-4215085362438L, keys), DeobfuscatorHelper.getString(-4223675297030L, keys), DeobfuscatorHelper.getString(-4232265231622L, keys), DeobfuscatorHelper.getString(-4240855166214L, keys), DeobfuscatorHelper.getString(-4249445100806L, keys), DeobfuscatorHelper.getString(-4258035035398L, keys), DeobfuscatorHelper.getString(-4266624969990L, keys), DeobfuscatorHelper.getString(-4275214904582L, keys), DeobfuscatorHelper.getString(-4283804839174L, keys), DeobfuscatorHelper.getString(-4292394773766L, keys), DeobfuscatorHelper.getString(-4300984708358L, keys), DeobfuscatorHelper.getString(-4309574642950L, keys), DeobfuscatorHelper.getString(-4318164577542L, keys), DeobfuscatorHelper.getString(-4331049479430L, keys), DeobfuscatorHelper.getString(-4339639414022L, keys), DeobfuscatorHelper.getString(-4348229348614L, keys), DeobfuscatorHelper.getString(-4356819283206L, keys), DeobfuscatorHelper.getString(-4365409217798L, keys), DeobfuscatorHelper.getString(-4373999152390L, keys), DeobfuscatorHelper.getString(-4382589086982L, keys), DeobfuscatorHelper.getString(-4391179021574L, keys), DeobfuscatorHelper.getString(-4399768956166L, keys), DeobfuscatorHelper.getString(-4408358890758L, keys), DeobfuscatorHelper.getString(-4416948825350L, keys), DeobfuscatorHelper.getString(-4425538759942L, keys), DeobfuscatorHelper.getString(-4438423661830L, keys), DeobfuscatorHelper.getString(-4447013596422L, keys), DeobfuscatorHelper.getString(-4455603531014L, keys), DeobfuscatorHelper.getString(-4464193465606L, keys), DeobfuscatorHelper.getString(-4472783400198L, keys), DeobfuscatorHelper.getString(-4485668302086L, keys), DeobfuscatorHelper.getString(-4498553203974L, keys), DeobfuscatorHelper.getString(-4511438105862L, keys), DeobfuscatorHelper.getString(-4524323007750L, keys), DeobfuscatorHelper.getString(-4537207909638L, keys), DeobfuscatorHelper.getString(-4550092811526L, keys)})[i - 100];
        }
        // Codes 136 to 199 also land here and give a negative index, which throws
        // ArrayIndexOutOfBoundsException.
        if (i <= 299) {
            // MESSAGES holds six entries, so only codes 200 to 205 are in range.
            return MESSAGES[i - 200];
        }
        // 999 has its own message, and every other code above 299 shares one fallback message.
        return i == 999 ? ErrorMessages.label(DeobfuscatorHelper.getString(-5035424115974L, EmptyStringHolder.emptyValues)) : ErrorMessages.label(DeobfuscatorHelper.getString(-5104143592710L, EmptyStringHolder.emptyValues));
    }

    /**
     * Returns the raw image, unlike toString, which substitutes table text for every kind except
     * 80.
     */
    public String getName() {
        return this.image;
    }

    @Override
    public final String toString() {
        int i = this.kind;
        // Code 80 carries its own text, so it skips the table lookup.
        return i == 80 ? this.image : imageOf(i);
    }

    /**
     * Compares only the kind, never the image, so two names with different text both pass is(80).
     */
    public final boolean is(int i) {
        return this.kind == i;
    }

    /**
     * General form for a kind with text; toString still ignores str unless the kind is 80.
     */
    public Token(int i, String str) {
        this.kind = i;
        this.image = str;
    }

    /**
     * A name: kind 80 with the given text.
     */
    public Token(String str) {
        this.kind = 80;
        this.image = str;
    }
}
