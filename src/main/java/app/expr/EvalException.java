/*
 * Checked exception that the operators' evaluate methods throw with a readable message.
 */
package app.expr;

/**
 * An operator met operands it cannot combine.
 */
public final class EvalException extends Exception {
    public EvalException(String message) {
        super(message);
    }
}
