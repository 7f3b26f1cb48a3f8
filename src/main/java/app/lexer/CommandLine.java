/*
 * Runs a script given on the command line in three steps that main calls in order: parseArgs reads
 * options and the script text and builds the parser, visitor and holder objects; parseInput feeds
 * the text to the parser and keeps the parsed scopes as an enumeration; flushOutput visits each
 * scope, writing through an OutputWriter. Each step reads fields the step before it set, so
 * parseInput throws a NullPointerException if parseArgs has not run, and flushOutput does nothing
 * until scopes is set.
 */
package app.lexer;

import java.io.EOFException;
import java.util.Enumeration;

import app.expr.ExpressionHolder;
import app.strings.EmptyStringHolder;
import ast.Scope;
import invoke.ScriptSource;
import invokers.PrintInvoker;
import lombok.SneakyThrows;
import org.lsposed.lsparanoid.DeobfuscatorHelper;
import visit.InvocationVisitor;

public final class CommandLine {

    public static void main(String[] args) throws UnknownOptionException {
        CommandLine commandLine = new CommandLine();
        commandLine.parseArgs(args);
        commandLine.parseInput();
        commandLine.flushOutput();
    }

    public InputText input = null;
    public Tokenizer tokenizer = null;
    public Parser parser = null;
    public Enumeration scopes = null;
    public LexerState results = null;
    public ExpressionHolder context = null;
    public InvocationVisitor visitor = null;
    public OutputWriter writer = null;

    /**
     * The writer is built over the visitor's registry and gets a PrintInvoker listener before any
     * scope is visited; scopes are visited in enumeration order.
     */
    public final void flushOutput() {
        if (this.scopes != null) {
            writer = new OutputWriter(this.visitor.registry);
            writer.setListener(new PrintInvoker());
            while (scopes.hasMoreElements()) {
                Scope entry = (Scope) scopes.nextElement();
                visitor.visit(visitor.registry, entry, writer);
            }
        }
    }

    @SneakyThrows
    public final void parseInput() {
        // A null script text is replaced by a fixed string, so the ScriptSource never holds null
        // text.
        String str = input.text;
        ScriptSource source = new ScriptSource();
        if (str == null)
            source.text = DeobfuscatorHelper.getString(-14269603802374L, EmptyStringHolder.emptyValues);
        else
            source.text = str;
        parser.stream = new SourceReader(source);
        parser.token = new Token(0);
        /* Parse statements and add the scope to the pending list.
         */
        try {
            // Loads the first token. The loop below stops at token code 999, so code 999 here
            // means there is nothing to parse and no scope is added.
            parser.expect(0);
            if (parser.token.is(999))
                new ParseException(ErrorMessages.format("ParseException.nothing", str));
            else {
                Scope scope = parser.scope;
                while (!parser.token.is(999)) {
                    parser.parseStatement(scope);
                }
                parser.pending.addElement(scope);
            }
        } catch (ParseException ex) {
        } catch (EOFException ex) {
            // @SneakyThrows lets this checked EOFException leave the method even though none is
            // declared.
            throw ex;
        }
        // Scopes are taken from pending whether or not parsing stopped on a ParseException, so
        // flushOutput sees whatever was added before the stop.
        scopes = parser.pending.elements();
    }

    /**
     * With no arguments this throws IllegalArgumentException. With one argument, that argument is
     * the script text. With more, every argument but the last must be an option starting with - or
     * /, and the last argument is the script.
     */
    public final void parseArgs(String[] args) throws UnknownOptionException {
        tokenizer = new Tokenizer();
        input = new InputText();
        results = new LexerState();
        context = new ExpressionHolder();
        if (args.length == 0)
            throw new IllegalArgumentException(DeobfuscatorHelper.getString(-2570112888070L, EmptyStringHolder.emptyValues));
        if (args.length == 1) {
            input.text = args[0];
        } else {
            int i = 0;
            try {
                /* Options precede the script.
                 */
                for (; i < args.length - 1; i++) {
                    String option = args[i].toLowerCase();
                    if (option.charAt(0) != '-' && option.charAt(0) != '/')
                        throw new UnknownOptionException(args[i]);
                    option = option.substring(1);
                    String[] chunks = EmptyStringHolder.emptyValues;
                    String[] parts = option.split(DeobfuscatorHelper.getString(-2651717266694L, chunks));
                    String name = parts[0];
                    // An option whose split has no second part throws
                    // ArrayIndexOutOfBoundsException here, and the catch below turns it into an
                    // UnknownOptionException.
                    String value = parts[1];
                    // Only one option name is acted on, and it is compared after lowercasing. It
                    // sets Config.debug through Boolean.valueOf, so any value other than true
                    // gives false. Other names are passed over.
                    if (name.equals(DeobfuscatorHelper.getString(-2660307201286L, chunks)))
                        Config.debug = Boolean.valueOf(value);
                }
            } catch (ArrayIndexOutOfBoundsException ex) {
                throw new UnknownOptionException(args[args.length - 1]);
            }
            // The loop only ends normally with i equal to args.length - 1, which is the script
            // argument.
            if (i == args.length - 1)
                input.text = args[i];
        }
        visitor = new InvocationVisitor();
        // The parser shares the ExpressionHolder created above.
        parser = new Parser(context);
    }
}
