/*
 * Root node type: evaluate computes a result, which subclasses cache in value.
 */
package app.expr;

import java.math.BigInteger;

public abstract class Expression {

	/* Result of the last evaluation */
	public Object value = null;
	
	public String label = null;
	
	static {
		BigInteger.valueOf(0L);
	}
	
	public Expression() {}
	
	public abstract Object evaluate() throws EvalException;
	
}
