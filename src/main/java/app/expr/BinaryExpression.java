/*
 * Two-operand base: left is fixed at construction, while right starts null and must be assigned
 * before evaluation.
 */
package app.expr;

public abstract class BinaryExpression extends Expression {

	public final Expression left;
	public Expression right;
	
	public BinaryExpression(Expression left) {
		this.left = left;
		this.right = null;
	}
	
}
