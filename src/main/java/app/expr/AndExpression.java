/*
 * Computes the bitwise AND of two evaluated sub-expressions and stores it in value. Both results
 * must be BigInteger. If either is a Float or Double, an EvalException is thrown. A non-Number or
 * any other Number type causes a ClassCastException, which is turned into an EvalException that
 * names both operand classes. The right child must be set before evaluate is called.
 */
package app.expr;

import java.math.BigInteger;

import app.lexer.ErrorMessages;
import app.strings.EmptyStringHolder;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

public final class AndExpression extends BinaryExpression {

	public AndExpression(Expression left) {
		super(left);
		DeobfuscatorHelper.getString(-5774158490886L, EmptyStringHolder.emptyValues);
	}

	@Override
	public final Object evaluate() throws EvalException {
		try {
			// Both children are evaluated before any cast, so each child's value field is filled
			// when the error messages below read its class.
			Object x = super.left.evaluate(), y = super.right.evaluate();
			Number xv = (Number) x, yv = (Number) y;
			boolean flg = ((xv instanceof Float) || (xv instanceof Double)) 
					|| ((yv instanceof Float) || (yv instanceof Double));
			// Example: 12 (1100) AND 10 (1010) gives 8 (1000); negative BigIntegers act as two's
			// complement, so -1 AND 10 is 10.
			if (!flg) super.value = ((BigInteger)xv).and((BigInteger)yv);
			else throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-5885827640582L, EmptyStringHolder.emptyValues),
			    new String[] {ErrorMessages.label(
			        DeobfuscatorHelper.getString(-5782748425478L,
			            EmptyStringHolder.emptyValues)),
			        super.left.value.getClass().getName(),
			        super.right.value.getClass().getName()}));
		} catch (ClassCastException e) {
			// Covers a result that is not a Number, or is a Number other than Float, Double or
			// BigInteger.
			throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-6083396136198L, EmptyStringHolder.emptyValues),
			    new String[] {ErrorMessages.label(
			        DeobfuscatorHelper.getString(-5980316921094L,
			            EmptyStringHolder.emptyValues)),
			        super.left.value.getClass().getName(),
			        super.right.value.getClass().getName()}));
		}
		return super.value;
	}
	
}
