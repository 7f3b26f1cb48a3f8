package app.expr;

import java.math.BigInteger;

import app.lexer.ErrorMessages;
import app.strings.EmptyStringHolder;

import org.lsposed.lsparanoid.DeobfuscatorHelper;

/**
 * Shifts the left BigInteger result left by the number of bits given by the right result, and
 * stores the shifted value in value. If either result is a Float or Double, an EvalException is
 * thrown. Non-BigInteger results fail their casts and become an EvalException naming both operand
 * classes.
 */
public final class ShiftLeftExpression extends BinaryExpression {

	public ShiftLeftExpression(Expression left) {
		super(left);
		DeobfuscatorHelper.getString(-12083465448710L, EmptyStringHolder.emptyValues);
	}

	@Override
	public final Object evaluate() throws EvalException {
		try {
			Object x = super.left.evaluate(), y = super.right.evaluate();
			Number xv = (Number) x, yv = (Number) y;
			if ((xv instanceof Float) || (xv instanceof Double) || (yv instanceof Float) || (yv instanceof Double))
				throw new EvalException(ErrorMessages.format(
				    DeobfuscatorHelper.getString(-12203724532998L,
				        EmptyStringHolder.emptyValues),
				    new String[] {
				        ErrorMessages.label(
				            DeobfuscatorHelper.getString(-12096350350598L,
				                EmptyStringHolder.emptyValues)),
				        super.left.value.getClass().getName(),
				        super.right.value.getClass().getName()}));
			// The count comes from intValue, which keeps only the low 32 bits of the BigInteger. A
			// negative count shifts right instead. Example: 3 shifted by 4 gives 48, and 20
			// shifted by -2 gives 5.
			super.value = ((BigInteger)xv).shiftLeft(((BigInteger)yv).intValue());
		} catch (ClassCastException e) {
			// Covers a result that is not a Number, or a non-floating Number that is not a
			// BigInteger.
			throw new EvalException(ErrorMessages.format(
			    DeobfuscatorHelper
			        .getString(-12405587995910L, EmptyStringHolder.emptyValues),
			    new String[] {
			        ErrorMessages.label(
			            DeobfuscatorHelper.getString(-12298213813510L,
			                EmptyStringHolder.emptyValues)),
			        super.left.value.getClass().getName(),
			        super.right.value.getClass().getName()}));
		}
		return super.value;
	}
	
}
