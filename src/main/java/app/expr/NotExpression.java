package app.expr;

import java.math.BigInteger;

import app.lexer.ErrorMessages;
import app.strings.EmptyStringHolder;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

/**
 * Computes the bitwise complement of the operand's result and stores it in value. Only BigInteger
 * is accepted. A Float or Double is rejected with an EvalException before any cast. Other
 * non-BigInteger results fail the cast and are reported through the ClassCastException handler.
 */
public final class NotExpression extends UnaryExpression {

	public NotExpression(Expression operand) {
		super(operand);
		DeobfuscatorHelper.getString(-10434198007046L, EmptyStringHolder.emptyValues);
	}

	@Override
	public final Object evaluate() throws EvalException {
		try {
			Number xv = (Number)super.operand.evaluate();
			// This EvalException is not a ClassCastException, so it leaves the method directly
			// instead of going through the catch below.
			if (xv instanceof Float || xv instanceof Double)
				throw new EvalException(ErrorMessages.format(
				    DeobfuscatorHelper.getString(-10545867156742L,
				        EmptyStringHolder.emptyValues),
				    new String[] {ErrorMessages.label(
				        DeobfuscatorHelper.getString(-10442787941638L,
				            EmptyStringHolder.emptyValues)),
				        super.operand.value.getClass().getName()}));
			// BigInteger.not follows two's complement and returns -x - 1: not 5 is -6, not -1 is
			// 0, not 0 is -1.
			super.value = ((BigInteger)xv).not();
		} catch (ClassCastException e) {
			throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-10743435652358L, EmptyStringHolder.emptyValues),
			    new String[] {ErrorMessages.label(
			        DeobfuscatorHelper.getString(-10640356437254L,
			            EmptyStringHolder.emptyValues)),
			        super.operand.value.getClass().getName()}));
		}
		return super.value;
	}
	
}
