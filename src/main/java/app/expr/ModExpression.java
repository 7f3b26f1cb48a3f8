package app.expr;

import java.math.BigInteger;

import app.lexer.ErrorMessages;
import app.strings.EmptyStringHolder;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

/**
 * Computes the remainder of the left result divided by the right one and stores it in value. Both
 * results must be BigInteger. A Float or Double on either side raises an EvalException.
 * Non-numeric results, or other Number types, cause a ClassCastException, which becomes an
 * EvalException naming both operand classes. Both children are evaluated before the type check.
 */
public final class ModExpression extends BinaryExpression {

	public ModExpression(Expression left) {
		super(left);
		DeobfuscatorHelper.getString(-9824312651014L, EmptyStringHolder.emptyValues);
	}

	@Override
	public final Object evaluate() throws EvalException {
		try {
			Object x = super.left.evaluate(), y = super.right.evaluate();
			Number xv = (Number) x, yv = (Number) y;
			boolean flg = ((xv instanceof Float) || (xv instanceof Double)) 
					|| ((yv instanceof Float) || (yv instanceof Double));
			// BigInteger.remainder takes the sign of the dividend: 7 rem 3 is 1, -7 rem 3 is -1,
			// and 7 rem -3 is 1. A zero divisor throws ArithmeticException, which is not caught
			// here.
			if (!flg) super.value = ((BigInteger)xv).remainder((BigInteger)yv);
			else throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-9935981800710L, EmptyStringHolder.emptyValues),
			    new String[] {
			        ErrorMessages.label(
			            DeobfuscatorHelper.getString(-9832902585606L,
			                EmptyStringHolder.emptyValues)),
			        super.left.value.getClass().getName(),
			        super.right.value.getClass().getName()}));
		} catch (ClassCastException e) {
			// Reached when either result is not a Number, or is a Number outside Float, Double and
			// BigInteger.
			throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-10133550296326L, EmptyStringHolder.emptyValues),
			    new String[] {
			        ErrorMessages.label(
			            DeobfuscatorHelper.getString(-10030471081222L,
			                EmptyStringHolder.emptyValues)),
			        super.left.value.getClass().getName(),
			        super.right.value.getClass().getName()}));
		}
		return super.value;
	}
	
}
