/*
 * Evaluates the operand and stores its absolute value in the inherited value field, then returns
 * it. A Float or Double result becomes a Double via Math.abs. Any other Number is cast to
 * BigInteger and multiplied by its own signum, so -7 gives -7 × -1 = 7 and zero stays 0 × 0 = 0.
 */
package app.expr;

import java.math.BigInteger;

import app.lexer.ErrorMessages;
import app.strings.EmptyStringHolder;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

public final class AbsExpression extends UnaryExpression {

	public AbsExpression(Expression operand) {
		super(operand);
		DeobfuscatorHelper.getString(-11877307018502L, EmptyStringHolder.emptyValues);
	}

	@Override
	public final Object evaluate() throws EvalException {
		try {
			Number xv = (Number)super.operand.evaluate();
			if (xv instanceof Float || xv instanceof Double) super.value = new Double(Math.abs(xv.doubleValue()));
			else super.value = ((BigInteger)xv)
					.multiply(BigInteger.valueOf(((BigInteger)xv).signum()));
		} catch (ClassCastException e) {
			// Reached when the operand's result is not a Number, or is a Number other than Float,
			// Double or BigInteger; the message names the class of the operand's cached value.
			throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-11988976168198L, EmptyStringHolder.emptyValues),
			    new String[] {
			        ErrorMessages.label(
			            DeobfuscatorHelper.getString(-11885896953094L,
			                EmptyStringHolder.emptyValues)),
			        super.operand.value.getClass().getName()}));
		}
		return super.value;
	}
	
}
