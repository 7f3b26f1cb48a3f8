/*
 * Has its own initializer field, separate from Node's field of the same name.
 */
package ast;

/**
 * A name, with the value assigned to it or none when it only refers to a name.
 */
public final class NameRef extends Value {
    public Value initializer;
}
