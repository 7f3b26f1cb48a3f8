/*
 * Runs CommandLine.main on one-line scripts with System.out and System.err redirected into byte
 * buffers, then checks the printed assignments and calls and the reported errors. capture and
 * restore bracket every test, so the real streams come back even when an assertion fails. The
 * cases pin down precedence and associativity, number kinds, recovery after a bad statement and
 * option handling.
 */
package app.lexer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CommandLineTest {
    private final PrintStream stdout = System.out;
    private final PrintStream stderr = System.err;
    /**
     * JUnit creates a new instance per test, so these buffers never carry output from one test
     * into the next.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();

    @Before
    public void capture() {
        // Autoflush makes each println reach the buffer at once.
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
    }

    @After
    public void restore() {
        System.setOut(stdout);
        System.setErr(stderr);
    }

    /**
     * Returns only stdout; stderr stays in err for the test to check.
     */
    private String run(String script) throws Exception {
        CommandLine.main(new String[] {script});
        return out.toString();
    }

    @Test
    public void printsEachAssignmentAndCallOfAScript() throws Exception {
        // Worked values: 1 + 2 = 3; 6 * 7 - 2 = 40; 12 | 10 is 1100 | 1010 = 1110 = 14; 1 << 4 =
        // 16; 7 % 3 = 1. f(a, 5) prints a's value, 3.
        assertEquals("a = 3\nb = 40\nc = 14\nd = 16\ne = 1\nf(3, 5)\n",
                run("a = 1 + 2; b = 6 * 7 - 2; c = 12 | 10; d = 1 << 4; e = 7 % 3; f(a, 5);"));
        assertEquals("", err.toString());
    }

    @Test
    public void operatorsBindByPrecedenceAndChainToTheLeft() throws Exception {
        // Worked values: 2 + 3 * 4 = 14, but (2 + 3) * 4 = 20. 20 - 5 - 3 groups left to 12. 1 | 6
        // & 3 is 1 | 2 = 3, since & binds tighter. 5 ^ 1 << 1 is 5 ^ 2 = 7, since the shift binds
        // tighter. ~5 = -6.
        assertEquals("a = 14\nb = 20\nc = 12\nd = 3\ne = 7\nf = 4\ng = -6\nh = -6\n",
                run("a = 2 + 3 * 4; b = (2 + 3) * 4; c = 20 - 5 - 3; d = 1 | 6 & 3; e = 5 ^ 1 << 1;"
                        + " f = 16 >> 2; g = -2 * 3; h = ~5;"));
    }

    @Test
    public void equalsIsNotTakenForAShift() throws Exception {
        // Reading 2 == 2 as the shift 2 << 2 would print 8. The statement must instead fail as a
        // syntax error.
        String output = run("i = 2 == 2;");
        assertTrue(output, !output.contains("i = 8"));
        assertTrue(err.toString().contains("Syntax error"));
    }

    @Test
    public void integerAndFloatingLiteralsKeepTheirKind() throws Exception {
        // 1.5 * 2.0 stays floating (3.0), 7 / 2 divides as integers (3), and 2.5E1 reads as 25.0.
        assertEquals("a = 3.0\nb = 3\nc = 25.0\n", run("a = 1.5 * 2.0; b = 7 / 2; c = 2.5E1;"));
    }

    @Test
    public void mixingAFloatingAndAnIntegerOperandIsReported() throws Exception {
        // An int operand and a double operand are not promoted: the value prints as null and an
        // EvalException is reported.
        assertEquals("d = null\n", run("d = 10 / 4.0;"));
        assertTrue(err.toString(), err.toString().contains("\nEvaluation error: app.expr.EvalException"));
    }

    @Test
    public void aNonNumberOperandIsReportedWhateverTheRightOperandIs() throws Exception {
        assertEquals("a = null\nb = null\nc = null\nd = null\ne = null\nf = null\ng = null\nh = null\ni = 1\n",
                run("a = \"a\" & -1; b = \"a\" / -1; c = \"a\" % -1; d = \"a\" * -1; e = \"a\" | -1;"
                        + " f = \"a\" << -1; g = \"a\" >> -1; h = \"a\" ^ -1; i = 1;"));
        // A limit of -1 keeps trailing empty pieces, so the piece count minus one counts every
        // occurrence. That gives eight, one per failing statement, while i = 1 still prints.
        assertEquals(8, err.toString().split("Evaluation error: app.expr.EvalException", -1).length - 1);
    }

    @Test
    public void aFloatingLiteralThatIsNoNumberIsReportedAndReadAsZero() throws Exception {
        // 1e+ has no exponent digits. The message shows the literal upper-cased as 1E+, and the
        // value falls back to 0.0 while b still runs.
        assertEquals("a = 0.0\nb = 2\n", run("a = 1e+; b = 2;"));
        assertTrue(err.toString(), err.toString().contains("1E+ is not a number (line 1)"));
    }

    @Test
    public void aParseErrorIsReportedAndTheNextStatementStillRuns() throws Exception {
        assertEquals("x = 5\nb = 2\n", run("x = 5; a = ; b = 2;"));
        // The report starts with a caret line, twelve spaces and then ^, followed by the source
        // line and then the message.
        assertTrue(err.toString(), err.toString().startsWith("            ^\nx = 5; a = ; b = 2;\nSyntax error, found "));
        assertTrue(err.toString(), err.toString().contains("(line 1)\n"));
    }

    @Test
    public void callsTakeTheValuesOfEarlierNamesAndJoinedStrings() throws Exception {
        // a = b = 4 gives both names 4, and g(s + s) joins the string with itself to abab.
        assertEquals("a = 4\nb = 4\ns = ab\nf(4, 4)\ng(abab)\n", run("a = b = 4; s = \"ab\"; f(a, b); g(s + s);"));
    }

    @Test
    public void aCommandLineWithoutScriptIsRefused() {
        // Without a script argument, main throws instead of printing.
        assertThrows(IllegalArgumentException.class, () -> CommandLine.main(new String[0]));
    }

    @Test
    public void anOptionLosesItsSlashAsItLosesItsDash() {
        // A leading dash and a leading slash are both stripped, so either form of a is an unknown
        // option.
        assertThrows(UnknownOptionException.class, () -> CommandLine.main(new String[] {"-a", "a = 1;"}));
        assertThrows(UnknownOptionException.class, () -> CommandLine.main(new String[] {"/a", "a = 1;"}));
    }
}
