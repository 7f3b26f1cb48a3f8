/*
 * Turns a character stream into tokens and parses them by recursive descent into scope entries and
 * constant expressions that are evaluated as soon as they are parsed. requestToken scans one token
 * from stream into the lookahead field token. expect checks the lookahead's kind, pulls the next
 * token and records it in the ten-slot ring tokens, which expect and getComment read back.
 * parseStatement dispatches on the lookahead to names, assignments, calls, object declarations and
 * method declarations, each appending NameRef, Node or MethodNode entries to the Scope it is
 * given. Literal values pass through a precedence chain from parseBitOr down to parsePrimary, and
 * an error inside a statement is recovered from by skipping to its ';' or past a braced block.
 */
package app.lexer;

import java.io.EOFException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import ast.Literal;
import ast.MethodNode;
import ast.NameRef;
import ast.Node;
import ast.Scope;
import ast.Value;
import ast.ValueList;
import app.expr.AbsExpression;
import app.expr.AddOperation;
import app.expr.AndExpression;
import app.expr.BinaryExpression;
import app.expr.DivExpression;
import app.expr.EvalException;
import app.expr.Expression;
import app.expr.ExpressionHolder;
import app.expr.LiteralExpression;
import app.expr.ModExpression;
import app.expr.MulExpression;
import app.expr.NegateExpression;
import app.expr.NotExpression;
import app.expr.OrExpression;
import app.expr.ShiftLeftExpression;
import app.expr.ShiftRight;
import app.expr.SubExpression;
import app.expr.XorExpression;
import app.strings.EmptyStringHolder;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

/**
 * The parse methods share the single lookahead in token and consume tokens only through expect, so
 * the lookahead and the ring buffer always move together.
 */
public final class Parser {
	/**
	 * Current lookahead; it must already hold a token before any parse method runs, since each one
	 * reads token.kind or calls expect, which compares against it.
	 */
	public Token token = null;
	public SourceReader stream = null;

	/** Ring buffer of the last ten tokens. */
	public final ValueStack tokens = new ValueStack();
	public final Vector pending = new Vector();

	public final ExpressionHolder factory;

	public Parser(final ExpressionHolder expressionFactory) {
		this.factory = expressionFactory;
		this.scope = new Scope();
	}

	public final Scope scope;

	/*
	 * Top level parse method: one statement up to its ";"
	 */
	public final void parseStatement(final Scope holder) throws EOFException {
		try {
			// Kinds 10 and 12 to 15 form an empty statement: nothing is read before the closing
			// ';'.
			switch (token.kind) {
			case 10:
			case 12:
			case 13:
			case 14:
			case 15:
				break;
			case 6:
				// A comma-separated list of names, each becoming a NameRef in holder with an
				// optional '=' initializer.
				expect(6);
				parseNameRef(holder);
				while (token.is(104 /* "," */)) {
					expect(104 /* "," */);
					parseNameRef(holder);
				}
				break;
			// An identifier, optionally followed by '->' and a second identifier, so 'a -> b'
			// becomes the name "a->b". After it, '=' makes an assignment and '(' a call node; with
			// neither, only the ';' is expected.
			case 80: {
				final StringBuilder expr = new StringBuilder(token.getName());
				expect(80);
				if (token.is(118 /* "-" */)) {
					expect(118 /* "-" */);
					expect(123 /* ">" */);
					expr.append("->").append(token.getName());
					expect(80);
				}
				final String propertyDeclr = expr.toString();

				if (token.is(116 /* "=" */)) {
					final NameRef propertyNameInit = new NameRef();
					if (propertyDeclr == null) {
						propertyNameInit.name = DeobfuscatorHelper.getString(-14269603802374L,
								EmptyStringHolder.emptyValues);
					} else {
						propertyNameInit.name = propertyDeclr;
					}
					getComment();
					holder.entries.addElement(propertyNameInit);

					expect(116 /* "=" */);
					parseValue(holder, propertyNameInit);
				} else if (token.is(105 /* "(" */)) {
					final Node opCall = createDeclaration(
							propertyDeclr, holder, true);
					parseArguments(holder, opCall);
				}
				break;
			}
			case 7:
				parseProperty(holder);
				break;
			case 8:
				parseDeclaration(holder);
				break;
			default:
				// Any other kind is a syntax error, caught below for recovery.
				throw ParseException.error(this.stream, new int[] { 6, 7, 80 }, token.kind);
			}
			// Every branch ends here; expect(100) does not advance when the ';' is missing, so the
			// next statement starts at the current token.
			expect(100 /* ";" */);
		} catch (final ParseException e) {
			// skip to the end of the statement
			while (!token.is(999 /* EOF */) && !token.is(100 /* ";" */)) {
				// A '{' met while skipping is skipped as a whole block, so a ';' inside it does
				// not end the recovery.
				if (token.is(101 /* "{" */)) {
					skipToRecovery();
				}
				try {
					// Passing the current kind makes the check match, so this just consumes one
					// token.
					expect(token.kind);
				} catch (final ParseException e2) {
				}
			}
			// Running out of input during recovery ends parsing with EOFException instead of a
			// ParseException.
			if (token.is(999 /* EOF */)) {
				throw new EOFException();
			}
			try {
				// Consume the ';' that ended the skipped statement.
				expect(100 /* ";" */);
			} catch (final Exception e3) {
			}
		}
	}

	/**
	 * Reads one argument: either a literal of kind 200 to 299, evaluated through parseExpression,
	 * or an identifier, possibly 'a->b'. An identifier followed by '(' becomes a nested call only
	 * inside a reference node; otherwise it is a NameRef added to ref's entries. For any other
	 * token it returns null without reading anything.
	 */
	public final Value parseParameter(final Scope hc, final Node ref)
			throws ParseException {
		if (token.kind >= 200 && token.kind <= 299) {
			final Literal lit = new Literal();
			lit.kind = token.kind;
			lit.value = parseExpression().value;
			return lit;
		}
		if (token.is(80)) {
			final StringBuilder propertyRef = new StringBuilder(token.getName());
			expect(80);

			if (token.is(118 /* "-" */)) {
				expect(118 /* "-" */);
				expect(123 /* ">" */);
				propertyRef.append("->").append(token.getName());
				expect(80);
			}
			final String s = propertyRef.toString();

			// A nested call node goes into hc, the enclosing scope, not into ref.
			if (ref.reference && token.is(105 /* "(" */)) {
				final Node refInit = createDeclaration(s, hc,
						ref.reference);
				parseArguments(hc, refInit);
				return refInit;
			}
			else{
				final Value propertyNameRef = new NameRef();
				if (s == null) {
					propertyNameRef.name = DeobfuscatorHelper.getString(-14269603802374L,
							EmptyStringHolder.emptyValues);
				} else {
					propertyNameRef.name = s;
				}
				getComment();
				ref.entries.addElement(propertyNameRef);
				return propertyNameRef;
			}
		}
		return null;
	}

	/**
	 * Each binary level below parseBitOr works alike. With a null left, it parses a first operand
	 * from the next tighter level; otherwise it fills left.right with that operand and extends
	 * left.label. On a matching operator it wraps the result as the left side of a new node and
	 * recurses, so chains associate to the left: 'a ^ b ^ c' yields Xor(Xor(a, b), c) with label
	 * "a ^ b ^ c".
	 */
	public final Expression parseBitXor(BinaryExpression left) throws ParseException{
		Expression right;
		if (left == null){
			right = parseBitAnd(null);
		}
		else{
			left.right = parseBitAnd(null);
			left.label +=left.right.label;
			right = left;
		}
		if (token.is(126)/* "^" */) {
			final int op = token.kind;
			expect(op);
			BinaryExpression v=new XorExpression(right);
			v.label=right.label+" ^ ";
			right = parseBitXor(v);
		}
		return right;
	}

	/**
	 * Reads one identifier into a NameRef and adds it to table before checking what follows, so
	 * the entry stays in table even when that check throws. Only ',', ';' or '=' may follow, and
	 * neither ',' nor ';' is consumed here; they are left to the list loop and to the end of the
	 * statement.
	 */
	public final NameRef parseNameRef(final Scope table)
			throws ParseException, EOFException {
		final String name = token.getName();
		expect(80);
		final NameRef propertyNameRef = new NameRef();
		if (name == null) {
			propertyNameRef.name = DeobfuscatorHelper.getString(-14269603802374L,
					EmptyStringHolder.emptyValues);
		} else {
			propertyNameRef.name = name;
		}

		getComment();
		table.entries.addElement(propertyNameRef);
		if (token.is(104 /* "," */) || token.is(100 /* ";" */)
				|| token.is(116 /* "=" */))
		{
			if (token.is(116 /* "=" */)) {
				expect(116 /* "=" */);
				parseValue(table, propertyNameRef);
			}
		} else {
			throw ParseException.error(this.stream, new int[] { 104 /* "," */,
					100 /* ";" */, 116 /* "=" */ }, token.kind);
		}
		return propertyNameRef;
	}

	/**
	 * Unary +, - and ~
	 */
	public final Expression parseUnary() throws ParseException {
		// Each unary operator applies to a single primary, not to another unary form, so '- -1'
		// fails in parsePrimary.
		if (token.is(117)/* "+" */) {
			int op = token.kind;
			expect(op);
			final Expression right=parsePrimary();
			Expression result= new AbsExpression(right);
			result.label="+" + right.label;
			return result;
		}
		if (token.is(118)/* "-" */) {
			int op = token.kind;
			expect(op);
			final Expression right=parsePrimary();
			Expression result= new NegateExpression(right);
			result.label="-" + right.label;
			return result;
		}
		if (token.is(128)/* "~" */) {
			int op = token.kind;
			expect(op);
			final Expression right=parsePrimary();
			Expression result= new NotExpression(right);
			result.label="~" + right.label;
			return result;
		}
		return parsePrimary();
	}

	/**
	 * Parse one parameter, or a list of parameters joined by "+"
	 * 
	 * @throws ParseException
	 */
	public final void parseParameters(final Scope priv, final Node outerFrame)
			throws ParseException {
		// Parameters joined by '+' are gathered into one ValueList. This is where a '+' after an
		// identifier, or after a string, boolean or character literal, ends up, since the
		// expression chain leaves it unconsumed.
		Value param = parseParameter(priv, outerFrame);
		if (token.is(117 /* "+" */)) {
			final ValueList list1 = new ValueList();
			list1.entries.addElement(param);
			while (token.is(117 /* "+" */)) {
				expect(117 /* "+" */);
				final Value next = parseParameter(priv, outerFrame);
				if (next != null) {
					list1.entries.addElement(next);
				}
			}
			param = list1;
		}
		// A null parameter adds nothing; for '()' this is how an empty argument list passes on to
		// the ')' check in parseArguments.
		if (param == null){
			 return;
		}
		// A non-reference node rejects a second parameter with the same non-empty name: the name
		// goes to ParseException.error with "alreadyDeclared" and is not added. Reference nodes
		// accept duplicates.
		if ( ! outerFrame.reference && param.name!=null && !param.name.isEmpty() ) {
			for (Enumeration en = outerFrame.params.elements();en.hasMoreElements();){
				Value prev = (Value) en.nextElement();
				if (param.name.equals(prev.name)) {
					ParseException.error("alreadyDeclared",
							stream, param.name);
					return;
				}
			}
			outerFrame.params.addElement(param);
		}
		else {
			outerFrame.params.addElement(param);
		}
	}

	/**
	 * Entry: token is after '='
	 * 
	 * @throws ParseException
	 */
	public final void parseValue(final Scope priv, final NameRef propertyNameInit)
			throws ParseException, EOFException {
		// A literal, an operator kind from 115 to 135 or '(' starts an expression. The Literal
		// keeps the kind of the first token, so '-5' stores kind 118 together with the evaluated
		// value.
		if (token.kind >= 200 && token.kind <= 299
				|| token.kind >= 115 && token.kind <= 135
				|| token.is(105 /* "(" */)) {
			final Literal lit = new Literal();
			lit.kind = token.kind;
			lit.value = parseExpression().value;
			propertyNameInit.initializer = lit;
			return;
		}

		// An object declaration used as a value gets its name by formatting a pattern string with
		// the variable's name.
		if (token.is(7)) {
			final Value v = parseProperty(priv);
			v.name = String.format(
					DeobfuscatorHelper.getString(-13771387596038L, EmptyStringHolder.emptyValues),
					new Object[] { propertyNameInit.name } );
			propertyNameInit.initializer = v;
			return;
		}

		if (!token.is(80)) {
			throw ParseException.error(this.stream, new int[] { 200, 202, 201,
					204, 203, 7, 80 }, token.kind);
		}
		// either another assignment or a reference with arguments
		final String name = token.getName();
		expect(80);
		// 'a = b = 3' chains: b becomes its own NameRef in priv, parsed recursively, and becomes
		// a's initializer.
		if (token.is(116 /* "=" */)) {
			final NameRef propertyNameInit1 = new NameRef();
			if (name == null) {
				propertyNameInit1.name = DeobfuscatorHelper.getString(-14269603802374L,
						EmptyStringHolder.emptyValues);
			} else {
				propertyNameInit1.name = name;
			}
			getComment();
			priv.entries.addElement(propertyNameInit1);

			expect(116 /* "=" */);
			parseValue(priv, propertyNameInit1);
			propertyNameInit.initializer = propertyNameInit1;
		} else {
			// Otherwise the name, possibly 'x->y', must start a call, because parseArguments
			// requires '('.
			final String propertyName;
			if (token.is(118 /* "-" */)) {
				final StringBuilder propertyDeclr = new StringBuilder(name);
				expect(118 /* "-" */);
				expect(123 /* ">" */);
				propertyDeclr.append("->").append(token.getName());
				expect(80);
				propertyName = propertyDeclr.toString();
			} else {
				propertyName = name;
			}

			final Node opCall = createDeclaration(propertyName, priv,
					true);
			parseArguments(priv, opCall);
			propertyNameInit.initializer = opCall;
		}
	}

	/**
	 * Parses an object declaration: optional name, arguments and an optional
	 * body in braces
	 */
	public final Node parseProperty(final Scope priv)
			throws ParseException, EOFException {
		// The node is added to priv before its name is known, so it sits in priv ahead of any
		// nested call nodes that its arguments create.
		expect(7);
		// Create an unnamed object
		final Node v = createDeclaration(null, priv, false);		
	
		//And optionally give it a name
		if (token.is(80)) {
			final String n = token.getName();
			if (n == null) {
				v.name = DeobfuscatorHelper.getString(-14269603802374L,
						EmptyStringHolder.emptyValues);
			} else {
				v.name = n;
			}
			expect(80);
		}
		
		// Arguments are required: expect('(') throws if none follow.
		parseArguments(priv, v);
		if (token.is(101 /* "{" */)) {
			expect(101 /* "{" */);
			while (!(token.is(999 /* EOF */) || token.is(102 /* "}" */))) {
				// Inside the body, kind 20 sets the node's initializer from one parameter ending
				// in ';', and a later one replaces an earlier one. Any other token starts a
				// statement whose entries go into the node itself.
				if (token.is(20)) {
					expect(20);
					v.initializer = parseParameter(priv, v);
					expect(100 /* ";" */);
				} else {
					parseStatement(v);
				}
			}
			expect(102 /* "}" */);
		}
		return v;
	}

	/**
	 * Parses a parenthesised, comma separated parameter list
	 * 
	 * @throws ParseException
	 */
	public final void parseArguments(final Scope priv, final Node outerFrame)
			throws ParseException {
		expect(105 /* "(" */);
		parseParameters(priv, outerFrame);
		while (token.is(104 /* "," */)) {
			expect(104 /* "," */);
			parseParameters(priv, outerFrame);
		}
		expect(106 /* ")" */);
	}

	/**
	 * Parses and evaluates an expression
	 * 
	 * @throws ParseException
	 */
	public final Expression parseExpression() throws ParseException {
		// The tree is evaluated as soon as it is built, so callers read exp.value directly. An
		// EvalException is handed to ParseException.error with "evaluation" rather than thrown,
		// and the expression is still returned.
		Expression exp= parseBitOr(null);
		try {
			exp.evaluate();
		} catch (EvalException e) {
			ParseException.error("evaluation", this.stream, e.toString());
		}
		return exp;
	}

	/**
	 * The loosest level of the chain: '|' binds weaker than '^', '&', shifts and arithmetic, so '1
	 * | 2 & 3' parses as Or(1, And(2, 3)).
	 */
	public final Expression parseBitOr(OrExpression left) throws ParseException{
		Expression right;
		if (left == null){
			right = parseBitXor(null);
		}
		else{
			left.right = parseBitXor(null);
			left.label +=left.right.label;
			right = left;
		}
		if (token.is(134)/* "|" */) {
			final int op = token.kind;
			expect(op);
			OrExpression v=new OrExpression(right);
			v.label=right.label+" | ";
			right = parseBitOr(v);
		}
		return right;
	}
	/**
	 * Operands come from parseAdditive, so '1 << 2 + 3' shifts by 5.
	 */
	public final Expression parseShift(BinaryExpression left) throws ParseException {
		Expression right;
		if (left == null){
			right = parseAdditive(null);
		}
		else{
			left.right = parseAdditive(null);
			left.label +=left.right.label;
			right = left;
		}
		if (token.is(124)/* "<<" */) {
			final int op = token.kind;
			expect(op);
			BinaryExpression v=new ShiftLeftExpression(right);
			v.label=right.label+" << ";
			return parseShift(v);
		}
		if (token.is(125)/* ">>" */) {
			final int op = token.kind;
			expect(op);
			BinaryExpression v=new ShiftRight(right);
			v.label=right.label+" >> ";
			right = parseShift(v);
		}
		return right;
	}
	/**
	 * Builds a LiteralExpression that holds the source text as its label and the Java value;
	 * identifiers are not accepted here, so expressions contain constants only.
	 */
	public final Expression parsePrimary() throws ParseException {
		Expression v;
		switch (token.kind) {
		case 200: {
			final String s = token.image;
			Boolean b;
			// Booleans must be exactly "TRUE" or "FALSE"; any other image is passed to
			// ParseException.error and read as false.
			if (s.equals("TRUE")) {
				b = new Boolean(true);
			} else if (token.image.equals("FALSE")) {
				b = new Boolean(false);
			} else {
				ParseException.error("invalidConst2",
						this.stream, token.image);
				b = new Boolean(false);
			}
			final String label = token.image;
			expect(200 /* boolean */);
			v = new LiteralExpression(label, b);
			break;
		}
		case 201: {
			final String s = token.image;
			expect(201 /* character */);
			v = new LiteralExpression("'" + s.substring(1) + "'",
					new Character(s.charAt(0)));
			break;
		}
		case 202: {
			final String s = token.image;
			expect(202 /* integer */);
			try {
				// decimal, hexadecimal (0x...) or octal (leading 0) notation
				int radix = 10;
				String number = s;
				// '0x1F' gives radix 16 and the value 31, '017' gives radix 8 and the value 15,
				// and a lone '0' stays decimal. A digit outside the radix, as in '09', throws
				// NumberFormatException and the literal becomes 0.
				if (s.length() > 1 && s.charAt(0) == '0') {
					if ((s.charAt(1) == 'x') || (s.charAt(1) == 'X')) {
						number = s.substring(2);
						radix = 16;
					} else {
						radix = 8;
					}
				}
				v = new LiteralExpression(s, new BigInteger(number,
						radix));
			} catch (final NumberFormatException x) {
				ParseException.error("notANumber", this.stream,
						s);
				v = new LiteralExpression("0", BigInteger
						.valueOf(0L));
			}
			break;
		}
		case 203: {
			final String s3 = token.image;
			expect(203 /* floating point */);
			try {
				// A string the Double constructor rejects is passed to ParseException.error and
				// read as 0.0.
				v = new LiteralExpression(s3, new Double(s3));
			} catch (final NumberFormatException nfe) {
				ParseException.error("notANumber", this.stream, s3);
				v = new LiteralExpression("0.0", new Double(0.0));
			}
			break;
		}
		case 204: {
			// adjacent string literals are concatenated
			String result = "";
			do {
				result += token.image;
				expect(204 /* string */);
			} while (token.is(204 /* string */));
			// For '"ab" "cd"' the value is abcd and the label is that value wrapped in double
			// quotes.
			v = new LiteralExpression(
					"\"" + result + "\"", result);
			break;
		}
		case 105: {
			// Parentheses restart at parseExpression, so the inner part is also evaluated on its
			// own; only the label records the brackets.
			expect(105 /* "(" */);
			final Expression e = parseExpression();
			expect(106 /* ")" */);
			e.label="("+e.label+")";
			return e;
		}
		default: {
			throw ParseException.error(this.stream, new int[] { 80,
					205, 105 /* "(" */ }, token.kind);
		}
		}
		return v;
	}
	/**
	 * When the operand's value is a String, Boolean or Character, no '+' or '-' is taken here. A
	 * '+' is then left for parseParameters, which joins such parts into a ValueList.
	 */
	public final Expression parseAdditive(BinaryExpression left) throws ParseException {
		Expression right;
		if (left == null){
			right = parseMultiplicative(null);
		}
		else{
			left.right = parseMultiplicative(null);
			left.label +=left.right.label;
			right = left;
		}
		if (right.value instanceof String 
				|| right.value instanceof Boolean 
				|| right.value instanceof Character) {
			return right;
		}
		if (token.is(117)/* "+" */) {
			final int op = token.kind;
			expect(op);
			BinaryExpression v=new AddOperation(right);
			v.label=right.label+" + ";
			return parseAdditive(v);
		}
		if (token.is(118)/* "-" */) {
			final int op = token.kind;
			expect(op);
			BinaryExpression v=new SubExpression(right);
			v.label=right.label+" - ";
			right = parseAdditive(v);
		}
		return right;
	}
	/**
	 * Operands come from parseUnary, so '-2 * 3' is Mul(Neg(2), 3).
	 */
	public final Expression parseMultiplicative(BinaryExpression left) throws ParseException {
		Expression right;
		if (left == null){
			right = parseUnary();
		}
		else{
			left.right = parseUnary();
			left.label +=left.right.label;
			right = left;
		}
		if (token.is(119)/* "*" */) {
			final int op = token.kind;
			expect(op);
			BinaryExpression v=new MulExpression(right);
			v.label=right.label+" * ";
			return parseMultiplicative(v);
		}
		if (token.is(120)/* "/" */) {
			final int op = token.kind;
			expect(op);
			BinaryExpression v=new DivExpression(right);
			v.label=right.label+" / ";
			return parseMultiplicative(v);
		}
		if (token.is(121)/* "%" */) {
			final int op = token.kind;
			expect(op);
			BinaryExpression v=new ModExpression(right);
			v.label=right.label+" % ";
			right = parseMultiplicative(v);
		}
		return right;
	}

	/**
	 * Create an element of the parent scope.
	 * 
	 * @param name
	 * @param parentScope
	 * @param reference
	 * @return the new element
	 */
	public final Node createDeclaration(final String name,
			final Scope parentScope, final boolean reference) {
		// The node is appended to parentScope when it is created, before its arguments or body are
		// read, so entries keep the order in which declarations begin. A null name takes a
		// fallback string.
		final Node v = new Node();
		if (name == null) {
			v.name = DeobfuscatorHelper.getString(-14269603802374L,
					EmptyStringHolder.emptyValues);
		} else {
			v.name = name;
		}
		getComment();
		v.reference = reference;
		parentScope.entries.addElement(v);
		return v;
	}

	/**
	 * Parses a method declaration.
	 * 
	 * @throws ParseException
	 */
	public final void parseDeclaration(final Scope priv)
			throws ParseException {
		// The form is kind 8, an optional kind 21, and a class name made of identifiers joined by
		// kind-113 tokens and stored with '.'. A parenthesised type list follows unless kind 21
		// was seen, then kind 9, the method name and, again unless kind 21, an argument list. For
		// '(x.Y, Z[])' the types are "x.Y" and "Z[]".
		expect(8);
		final boolean methodCopy;
		if (token.kind == 21) {
			methodCopy = true;
			expect(21);
		} else {
			methodCopy = false;
		}

		final StringBuilder classBuffer = new StringBuilder(token.getName());
		expect(80);
		while (token.is(113)) {
			expect(113);
			classBuffer.append(".").append(token.getName());
			expect(80);
		}
		final String classeName = classBuffer.toString();

		final ArrayList argumentTypes = new ArrayList();
		if (!methodCopy) {
			expect(105 /* "(" */);
			// A ')' right after a type ends the list. At EOF, expect(80) throws, so the loop
			// cannot run forever.
			while (token.kind != 106 /* ")" */) {
				final StringBuilder typeBuffer = new StringBuilder(
						token.getName());
				expect(80);
				while (token.is(113)) {
					expect(113);
					typeBuffer.append(".").append(token.getName());
					expect(80);
				}
				String typeName = typeBuffer.toString();
				if ((token.kind == 107 /* "[" */)) {
					expect(107 /* "[" */);
					expect(108 /* "]" */);
					typeName += "[]";
				}
				argumentTypes.add(typeName);
				if (!(token.kind == 106 /* ")" */)) {
					expect(104 /* "," */);
				}
			}
			expect(106 /* ")" */);
		}
		expect(9);
		final String methodName = token.getName();
		expect(80);
		final MethodNode methodDeclr = new MethodNode(methodCopy, classeName,
				methodName, argumentTypes);
		if (!methodCopy) {
			parseArguments(priv, methodDeclr);
		}
		// The method entry is added to priv only after its arguments have been read.
		priv.entries.addElement(methodDeclr);
	}
	
	/**
	 * Value of the token two places back in the ring buffer.
	 */
	private String getComment() {
		// This is two slots back from the lookahead. With ten slots, top = 1 wraps to slot 9 and
		// top = 0 to slot 8; a slot not filled yet, as early in the first statement, gives null.
		final int back = this.tokens.top - 2;
		final Token previous = this.tokens.items[back < 0 ? this.tokens.top + 8 : back];
		// The result is the value of that token, which is the comment text that requestToken
		// attached to it.
		return previous == null ? null : previous.value;
	}

	/**
	 * '&' sits between '^' and the shifts, so '1 ^ 2 & 3' is Xor(1, And(2, 3)).
	 */
	public final Expression parseBitAnd(AndExpression left) throws ParseException{
		Expression right;
		if (left == null){
			right = parseShift(null);
		}
		else{
			left.right = parseShift(null);
			left.label +=left.right.label;
			right = left;
		}
		if (token.is(127)/* "&" */) {
			final int op = token.kind;
			expect(op);
			AndExpression v=new AndExpression(right);
			v.label=right.label+" & ";
			right = parseBitAnd(v);
		}
		return right;
	}

	/**
	 * Reads the next token from the source; the last comment met before it
	 * becomes its value.
	 */
	private void requestToken() {
		// Loops until a token is built; white space, comments and a backslash before a line end
		// leave te null, and scanning goes on. Operator cases leave the reader on their last
		// character, which the advance after the switch steps past, while identifiers and numbers
		// skip that advance via continue.
		final SourceReader reader = this.stream;
		// Until a comment is read, the token's value is this initial string. A later comment in
		// the same scan replaces an earlier one, so only the last comment before a token is kept.
		String comment = new String(DeobfuscatorHelper.getString(-4107711180038L,
				EmptyStringHolder.emptyValues));
		Token te = null;
		while (te == null) {
			try {
				final ReaderState state = reader.state;
				state.tokenStart = state.offset;
				state.tokenLine = state.line;
				final char c = state.ch;
				// Every control character counts as white space, since all of them compare <= ' '.
				if (c <= ' ') {
					// skip white space
					while (reader.state.ch <= ' ') {
						reader.advance();
					}
					continue;
				}
				if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c == '_'
						|| Character.isLetter(c)) {
					te = reader.identifierScanner.parseIdentifier();
					continue;
				}
				// A leading '.' also goes to the number scanner, so '.5' is read as a number.
				if (c >= '0' && c <= '9' || c == '.') {
					te = reader.numberScanner.parseNumber();
					continue;
				}
				char next;
				switch (c) {
				case '!':
					reader.advance();
					next = reader.state.ch;
					// Two-character operators look one character ahead and push it back when it
					// does not belong: '!=' gives 129, and a lone '!' gives 115.
					if (next == '=') {
						te = new Token(129);
					} else {
						reader.pushBack(next);
						te = new Token(115);
					}
					break;
				case '"': {
					reader.advance();
					String text = DeobfuscatorHelper.getString(-4112006147334L,
							EmptyStringHolder.emptyValues);
					// The text grows through scanStringChar until the next '"', which the advance
					// after the switch steps past.
					while (reader.state.ch != '"') {
						text = reader.scanStringChar(text, false, false);
					}
					te = new Token(204, text);
					break;
				}
				case '/':
					reader.advance();
					next = reader.state.ch;
					if (next == '/') {
						// line comment, kept up to the end of the line
						final CommentScanner comments = reader.commentScanner;
						final String prefix = DeobfuscatorHelper.getString(-3948797390086L,
								EmptyStringHolder.emptyValues);
						final StringBuffer buffer = new StringBuffer(prefix);
						// The loop stops at '\n', which the advance after the switch then skips,
						// and it drops '\r', so CRLF line ends leave no trace. Input ending inside
						// the comment yields the EOF token without this comment.
						while (true) {
							final char ch = comments.reader.state.ch;
							if (ch == '\n') {
								break;
							}
							if (ch != '\r') {
								buffer.append(ch);
							}
							comments.reader.advance();
						}
						comment = buffer.toString();
					} else if (next == '*') {
						comment = reader.commentScanner.readComment();
					} else {
						reader.pushBack(next);
						te = new Token(120);
					}
					break;
				case '%':
					te = new Token(121);
					break;
				case '&':
					reader.advance();
					next = reader.state.ch;
					if (next == '&') {
						te = new Token(133);
						break;
					}
					reader.pushBack(next);
					te = new Token(127);
					break;
				case '\'':
					te = reader.charScanner.parseEscape();
					break;
				case '(':
					te = new Token(105);
					break;
				case ')':
					te = new Token(106);
					break;
				case '*':
					te = new Token(119);
					break;
				case '+':
					te = new Token(117);
					break;
				case ',':
					te = new Token(104);
					break;
				case '-':
					te = new Token(118);
					break;
				case ':':
					reader.advance();
					next = reader.state.ch;
					if (next == ':') {
						te = new Token(112);
						break;
					}
					reader.pushBack(next);
					te = new Token(103);
					break;
				case ';':
					te = new Token(100);
					break;
				case '<':
					reader.advance();
					next = reader.state.ch;
					if (next == '<') {
						te = new Token(124);
						break;
					}
					if (next == '=') {
						te = new Token(131);
						break;
					}
					reader.pushBack(next);
					te = new Token(122);
					break;
				case '=':
					reader.advance();
					next = reader.state.ch;
					if (next == '=') {
						te = new Token(135);
						break;
					}
					reader.pushBack(next);
					te = new Token(116);
					break;
				case '>':
					reader.advance();
					next = reader.state.ch;
					if (next == '>') {
						te = new Token(125);
						break;
					}
					if (next == '=') {
						te = new Token(130);
						break;
					}
					reader.pushBack(next);
					te = new Token(123);
					break;
				case '[':
					te = new Token(107);
					break;
				case '\\':
					reader.advance();
					next = reader.state.ch;
					// a backslash before a line end continues the line
					if (next != '\n' && next != '\r') {
						// Only a backslash not followed by a line end is a token (111); otherwise
						// the line end is skipped and scanning goes on.
						te = new Token(111);
					}
					break;
				case ']':
					te = new Token(108);
					break;
				case '^':
					te = new Token(126);
					break;
				case '{':
					te = new Token(101);
					break;
				case '|':
					reader.advance();
					next = reader.state.ch;
					if (next == '|') {
						te = new Token(132);
						break;
					}
					reader.pushBack(next);
					te = new Token(134);
					break;
				case '}':
					te = new Token(102);
					break;
				case '~':
					te = new Token(128);
					break;
				default:
					// Any other character throws LexerException, which the EOFException catch does
					// not handle, so it leaves both this method and expect.
					throw new LexerException(reader.state.sourceName, reader.lineText(),
							reader.state.line, reader.state.offset - reader.startOffset,
							reader.state.ch);
				}
				reader.advance();
			} catch (final EOFException e) {
				// End of input at any point becomes the EOF token 999, which every parse loop
				// checks for.
				te = new Token(999 /* EOF */);
			}
		}
		// The last comment read becomes the value of the new token.
		te.value = comment;
		token = te;
	}

	private void push(final Token tokenCode) {
		// top moves first and then the slot is written, so items[top] is always the newest token;
		// after ten pushes the oldest slot is overwritten.
		tokens.top = (tokens.top + 1) % 10;
		tokens.items[tokens.top] = tokenCode;
	}

	/**
	 * Check & read the supposed token ...
	 */
	public final void expect(final int supposedToken) throws ParseException {
		ParseException excptn = null;
		// On a mismatch the error is created, but the token is still consumed before the error is
		// thrown, so a caller that catches ParseException has moved forward.
		if (!token.is(supposedToken)) {
			if (supposedToken == 100 /* ";" */) {
				// The slot before top holds the token consumed just before the lookahead; at top 0
				// it wraps to slot 9.
				final int previous = tokens.top - 1;
				if (tokens.items[previous < 0 ? (tokens.top + 9) : previous].kind != 102 /* "}" */) {
					// a missing ";" is reported, but the current token is kept
					ParseException.error("syntax1", stream,
							Token.imageOf(supposedToken),
							Token.imageOf(token.kind));
					return;
				}
				// no ";" is needed right after "}", so the current token is kept
				return;
			} else {
				excptn = ParseException.error("syntax1", stream,
						Token.imageOf(supposedToken), Token
								.imageOf(token.kind));
			}
		}

		// The new lookahead is pushed, so the ring always ends with the token the parser is
		// looking at.
		requestToken();
		push(token);
		if (excptn != null) {
			throw excptn;
		}
	}

	/**
	 * Skip tokens up to the closing brace of the current block, skipping
	 * nested blocks as a whole
	 * 
	 * @throws EOFException
	 */
	public final void skipToRecovery() throws EOFException {
		// skipsTotal lets the first pass consume the opening '{' that the caller stopped on
		// without treating it as a nested block; later '{' tokens recurse. Each call stops on its
		// own '}' without consuming it, while a nested call's '}' is consumed by this loop. For '{
		// a { b } c }' the outer call returns on the last '}'.
		int skipsTotal = 1;
		for (;;) {
			if (token.is(999 /* EOF */) || token.is(102 /* "}" */)) {
				break;
			}
			if (skipsTotal != 0) {
				skipsTotal = 0;
			} else if (token.is(101 /* "{" */)) {
				skipToRecovery();
			}
			try {
				expect(token.kind);
			} catch (final ParseException ex) {
			}
		}
		if (token.is(999 /* EOF */)) {
			throw new EOFException();
		}
	}
}
