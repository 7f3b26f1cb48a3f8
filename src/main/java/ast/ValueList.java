/*
 * Holds the parts of a "+" expression; InvocationVisitor joins their values in order.
 */
package ast;

import java.util.Vector;

/**
 * Parameters joined by "+" into one value.
 */
public final class ValueList extends Value {
    public final Vector entries = new Vector();
}
