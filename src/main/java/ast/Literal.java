/*
 * Holds a value and an int kind; both fields are mutable and start unset.
 */
package ast;

/**
 * A constant, evaluated when it was parsed.
 */
public final class Literal extends Value {
    public Object value;
    public int kind;
}
