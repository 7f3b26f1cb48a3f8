/*
 * Scope subclass whose call arguments go into a raw Vector that starts empty.
 */
package ast;

import java.util.Vector;

/**
 * A declared object or a call: reference marks a call, params holds its arguments.
 */
public class Node extends Scope {
    public boolean reference;
    public final Vector params = new Vector();
    public Value initializer;
}
