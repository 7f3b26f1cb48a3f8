/*
 * Base of every parsed script element; each carries a public, mutable name.
 */
package ast;

/**
 * A named element of a parsed script.
 */
public abstract class Value {
    public String name;
}
