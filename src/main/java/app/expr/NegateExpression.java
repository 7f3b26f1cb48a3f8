package app.expr;

import java.math.BigInteger;

import app.lexer.ErrorMessages;
import app.strings.EmptyStringHolder;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

/**
 * Negates the operand's result and stores it in value. A Float or Double gives a Double. Any other
 * Number is cast to BigInteger and negated. A non-numeric result is reported as an EvalException.
 */
public final class NegateExpression extends UnaryExpression {

	public NegateExpression(Expression operand) {
		super(operand);
		DeobfuscatorHelper.getString(-10228039576838L, EmptyStringHolder.emptyValues);
	}

	@Override
	public final Object evaluate() throws EvalException {
		try {
			Number xv = (Number)super.operand.evaluate();
			// Example: 5.0 becomes -5.0, and 0.0 becomes -0.0; BigInteger 5 becomes -5 with no
			// overflow.
			if (xv instanceof Float || xv instanceof Double) super.value = new Double(-xv.doubleValue());
			else super.value = ((BigInteger)xv).negate();
		} catch (ClassCastException e) {
			// Reached for a non-Number result or a Number that is not a BigInteger.
			throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-10339708726534L, EmptyStringHolder.emptyValues),
			    new String[] {ErrorMessages.label(
			        DeobfuscatorHelper.getString(-10236629511430L,
			            EmptyStringHolder.emptyValues)),
			        super.operand.value.getClass().getName()}));
		}
		return super.value;
	}
	
}
