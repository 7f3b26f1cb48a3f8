package app.expr;

import java.math.BigInteger;

import app.lexer.ErrorMessages;
import app.strings.EmptyStringHolder;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

/**
 * Subtracts the right result from the left one and stores the difference in value. If both results
 * are Float or Double, the difference is a Double. If neither is, both are subtracted as
 * BigInteger. Mixing a floating and a non-floating operand is rejected with an EvalException.
 * Failed casts on non-numeric or other Number types become an EvalException listing both operand
 * classes.
 */
public final class SubExpression extends BinaryExpression {

	public SubExpression(Expression left) {
		super(left);
		DeobfuscatorHelper.getString(-9403405856006L, EmptyStringHolder.emptyValues);
	}

	@Override
	public final Object evaluate() throws EvalException {
		try {
			Object x = super.left.evaluate(), y = super.right.evaluate();
			Number xv = (Number) x, yv = (Number) y;
			boolean flg1 = ((xv instanceof Float) || (xv instanceof Double)),
			    flg2 = ((yv instanceof Float) || (yv instanceof Double));
			// Example: 5.5 - 2.0 gives 3.5, and BigInteger 3 - 10 gives -7. Because BigInteger has
			// no fixed width, the difference never wraps around.
			if (flg1 && flg2) super.value = new Double(xv.doubleValue() - yv.doubleValue()); 
			else if (!flg1 && !flg2) super.value = ((BigInteger)xv).subtract((BigInteger)yv);
			else
				throw new EvalException(ErrorMessages.format(
				    DeobfuscatorHelper
				        .getString(-9523664940294L, EmptyStringHolder.emptyValues),
				    new String[] {
				        ErrorMessages.label(
				            DeobfuscatorHelper.getString(-9411995790598L,
				                EmptyStringHolder.emptyValues)),
				        super.left.value.getClass().getName(),
				        super.right.value.getClass().getName()}));
		} catch (ClassCastException e) {
			// Reached when either result is not a Number, or is a non-floating Number that is not
			// a BigInteger; both children's cached values are already set.
			throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-9729823370502L, EmptyStringHolder.emptyValues),
			    new String[] {
			        ErrorMessages.label(
			            DeobfuscatorHelper.getString(-9618154220806L,
			                EmptyStringHolder.emptyValues)),
			        super.left.value.getClass().getName(),
			        super.right.value.getClass().getName()}));
		}
		return super.value;
	}
	
}
