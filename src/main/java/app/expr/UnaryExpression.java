/*
 * One-operand base whose operand is fixed at construction and is evaluated by subclasses.
 */
package app.expr;

public abstract class UnaryExpression extends Expression {

	public final Expression operand;
	
	public UnaryExpression(Expression operand) {
		this.operand = operand;
	}

}
