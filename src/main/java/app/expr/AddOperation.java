/*
 * Adds two operand expressions and returns the sum, which is also stored in the inherited value
 * field. The constructor takes only the left operand, so right must be in place before evaluate
 * runs. Both operands must be floating or both BigInteger; anything else ends in EvalException.
 */
package app.expr;

import java.math.BigInteger;

public final class AddOperation extends BinaryExpression {

	public AddOperation(Expression left) {
		super(left);
	}

	@Override
	public final Object evaluate() throws EvalException {
		try {
			// Both operands are evaluated, left first, before the type check.
			Object x = super.left.evaluate(), y = super.right.evaluate();
			Number xv = (Number) x, yv = (Number) y;
			boolean flg1 = ((xv instanceof Float) || (xv instanceof Double)),
			    flg2 = ((yv instanceof Float) || (yv instanceof Double));
			// Both floating gives a Double, both integral gives a BigInteger, and mixed is
			// rejected. For example, 1 + 2 gives 3 and 1.5 + 2 is an error.
			if (flg1 && flg2) super.value = new Double(xv.doubleValue() + yv.doubleValue());
			else if (!flg1 && !flg2) super.value = ((BigInteger)xv).add((BigInteger)yv);
			else throw new EvalException(operandError());
		} catch (ClassCastException e) {
			// Reached when an operand is not a Number, or is an integral Number other than
			// BigInteger.
			throw new EvalException(operandError());
		}
		return super.value;
	}

	/**
	 * Builds the message from each operand's own value field, so it shows what each operand stored
	 * when it was evaluated.
	 */
	private String operandError() {
		return "+ cannot take " + super.left.value.getClass().getName() + " and "
				+ super.right.value.getClass().getName();
	}

}
