/*
 * Leaf node holding a fixed label and value; evaluate returns the value unchanged.
 */
package app.expr;

public final class LiteralExpression extends Expression {

	public LiteralExpression(String label, Object value) {
		super.label = label;
		super.value = value;
	}

	@Override
	public final Object evaluate() {return super.value;}
	
}
