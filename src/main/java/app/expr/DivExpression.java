/*
 * Divides the left result by the right one and stores the quotient in value. If both results are
 * Float or Double, the quotient is a Double. If neither is, both are cast to BigInteger and
 * divided. Mixing a floating and a non-floating operand is rejected with an EvalException.
 * Non-numeric results surface as a ClassCastException, which becomes an EvalException naming both
 * classes.
 */
package app.expr;

import java.math.BigInteger;

import app.lexer.ErrorMessages;
import app.strings.EmptyStringHolder;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

public final class DivExpression extends BinaryExpression {

	public DivExpression(Expression left) {
		super(left);
		DeobfuscatorHelper.getString(-6890849987846L, EmptyStringHolder.emptyValues);
	}

	@Override
	public final Object evaluate() throws EvalException {
		try {
			Object x = super.left.evaluate(), y = super.right.evaluate();
			Number xv = (Number) x, yv = (Number) y;
			boolean flg1 = ((xv instanceof Float) || (xv instanceof Double)),
			    flg2 = ((yv instanceof Float) || (yv instanceof Double));
			// Example: 7.0 / 2.0 gives 3.5, while BigInteger 7 / 2 gives 3 and -7 / 2 gives -3,
			// since BigInteger.divide truncates toward zero. A Double divided by 0.0 gives
			// infinity or NaN. A BigInteger divided by zero throws ArithmeticException, which
			// passes out of evaluate.
			if (flg1 && flg2) super.value = new Double(xv.doubleValue() / yv.doubleValue()); 
			else if (!flg1 && !flg2) super.value = ((BigInteger)xv).divide((BigInteger)yv);
			else
				throw new EvalException(ErrorMessages.format(
				    DeobfuscatorHelper
				        .getString(-7015404039430L, EmptyStringHolder.emptyValues),
				    new String[] {
				        ErrorMessages.label(
				            DeobfuscatorHelper.getString(-6899439922438L,
				                EmptyStringHolder.emptyValues)),
				        super.left.value.getClass().getName(),
				        super.right.value.getClass().getName()}));
		} catch (ClassCastException e) {
			// Also covers a non-floating Number that is not a BigInteger, because its cast fails
			// here.
			throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-7225857436934L, EmptyStringHolder.emptyValues),
			    new String[] {
			        ErrorMessages.label(
			            DeobfuscatorHelper.getString(-7109893319942L,
			                EmptyStringHolder.emptyValues)),
			        super.left.value.getClass().getName(),
			        super.right.value.getClass().getName()}));
		}
		return super.value;
	}
	
}
