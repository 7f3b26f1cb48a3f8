package app.expr;

import java.math.BigInteger;

import app.lexer.ErrorMessages;
import app.strings.EmptyStringHolder;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

/**
 * Multiplies the left and right results and stores the product in value. If both results are Float
 * or Double, the product is a Double. If neither is, both are multiplied as BigInteger. Mixing a
 * floating and a non-floating operand throws an EvalException. A result that is not a Number, or
 * not a BigInteger on the integer path, fails its cast and is reported as an EvalException naming
 * both classes.
 */
public final class MulExpression extends BinaryExpression {

	public MulExpression(Expression left) {
		super(left);
		DeobfuscatorHelper.getString(-12925279038726L, EmptyStringHolder.emptyValues);
	}

	@Override
	public final Object evaluate() throws EvalException {
		try {
			Object x = super.left.evaluate(), y = super.right.evaluate();
			Number xv = (Number) x, yv = (Number) y;
			boolean flg1 = ((xv instanceof Float) || (xv instanceof Double)),
			    flg2 = ((yv instanceof Float) || (yv instanceof Double));
			// Example: 2.5 * 4.0 gives 10.0. BigInteger products have no fixed width, so 2^40 *
			// 2^40 is exactly 2^80, whereas a Double product can overflow to infinity.
			if (flg1 && flg2) super.value = new Double(xv.doubleValue() * yv.doubleValue()); 
			else if (!flg1 && !flg2) super.value = ((BigInteger)xv).multiply((BigInteger)yv);
			else
				throw new EvalException(ErrorMessages.format(
				    DeobfuscatorHelper
				        .getString(-13045538123014L, EmptyStringHolder.emptyValues),
				    new String[] {
				        ErrorMessages.label(
				            DeobfuscatorHelper.getString(-12933868973318L,
				                EmptyStringHolder.emptyValues)),
				        super.left.value.getClass().getName(),
				        super.right.value.getClass().getName()}));
		} catch (ClassCastException e) {
			// The message lists the classes of both children's cached values, which are set
			// because both children were evaluated first.
			throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-13251696553222L, EmptyStringHolder.emptyValues),
			    new String[] {
			        ErrorMessages.label(
			            DeobfuscatorHelper.getString(-13140027403526L,
			                EmptyStringHolder.emptyValues)),
			        super.left.value.getClass().getName(),
			        super.right.value.getClass().getName()}));
		}
		return super.value;
	}

}
