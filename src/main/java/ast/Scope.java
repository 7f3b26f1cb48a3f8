/*
 * Value subclass with one raw Vector, created empty and final, so it is never replaced.
 */
package ast;

import java.util.Vector;

/**
 * The elements of a script or of a body, in the order they are declared.
 */
public class Scope extends Value {
    public final Vector entries = new Vector();
}
