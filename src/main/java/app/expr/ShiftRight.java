/*
 * Shifts the left operand right by the right operand's count and returns the result, which is also
 * stored in the inherited value field. The constructor takes only the left operand, so right must
 * be set before evaluate runs.
 */
package app.expr;

import java.math.BigInteger;

public final class ShiftRight extends BinaryExpression {

	public ShiftRight(Expression left) {
		super(left);
	}

	@Override
	public final Object evaluate() throws EvalException {
		try {
			// Both operands are evaluated, left first, before the type check.
			Object x = super.left.evaluate(), y = super.right.evaluate();
			Number xv = (Number) x, yv = (Number) y;
			// Shifting needs integers, so any Float or Double operand is rejected.
			if ((xv instanceof Float) || (xv instanceof Double) || (yv instanceof Float) || (yv instanceof Double))
				throw new EvalException(operandError());
			// Only the low 32 bits of the count are used, and the sign is kept. For example,
			// 16 >> 2 gives 4 and -8 >> 1 gives -4.
			super.value = ((BigInteger)xv).shiftRight(((BigInteger)yv).intValue());
		} catch (ClassCastException e) {
			// Reached when an operand is not a Number, or is an integral Number other than
			// BigInteger.
			throw new EvalException(operandError());
		}
		return super.value;
	}

	/**
	 * Builds the message from each operand's stored value field.
	 */
	private String operandError() {
		return ">> cannot take " + super.left.value.getClass().getName() + " and "
				+ super.right.value.getClass().getName();
	}

}
