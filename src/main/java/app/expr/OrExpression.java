package app.expr;

import java.math.BigInteger;

import app.lexer.ErrorMessages;
import app.strings.EmptyStringHolder;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

/**
 * Computes the bitwise OR of two evaluated sub-expressions and stores it in value. Both results
 * must be BigInteger. A Float or Double on either side throws an EvalException. Non-numeric
 * results, or other Number types, cause a ClassCastException, which becomes an EvalException
 * naming both operand classes. The right child must be set before evaluate runs.
 */
public final class OrExpression extends BinaryExpression {

	public OrExpression(Expression left) {
		super(left);
		DeobfuscatorHelper.getString(-11069853166854L, EmptyStringHolder.emptyValues);
	}

	@Override
	public final Object evaluate() throws EvalException {
		try {
			Object x = super.left.evaluate(), y = super.right.evaluate();
			Number xv = (Number) x, yv = (Number) y;
			boolean flg = ((xv instanceof Float) || (xv instanceof Double)) 
					|| ((yv instanceof Float) || (yv instanceof Double));
			// Example: 12 (1100) OR 10 (1010) gives 14 (1110); with a negative operand the
			// two's-complement rule applies, so -8 OR 3 is -5.
			if (!flg) super.value = ((BigInteger)xv).or((BigInteger)yv);
			else throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-11177227349254L, EmptyStringHolder.emptyValues),
			    new String[] {
			        ErrorMessages
			            .label(DeobfuscatorHelper.getString(-11078443101446L,
			                EmptyStringHolder.emptyValues)),
			        super.left.value.getClass().getName(),
			        super.right.value.getClass().getName()}));
		} catch (ClassCastException e) {
			// Both children were evaluated before the casts, so their cached value fields are
			// available for the message.
			throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-11370500877574L, EmptyStringHolder.emptyValues),
			    new String[] {
			        ErrorMessages.label(
			            DeobfuscatorHelper.getString(-11271716629766L,
			                EmptyStringHolder.emptyValues)),
			        super.left.value.getClass().getName(),
			        super.right.value.getClass().getName()}));
		}
		return super.value;
	}
	
}
