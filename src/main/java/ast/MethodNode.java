/*
 * Node for a method declaration; the method name is stored in the inherited name field.
 */
package ast;

import java.util.ArrayList;

/**
 * A method declaration: the method of a class with its argument types; a copy has neither types
 * nor parameters.
 */
public final class MethodNode extends Node {
    public final boolean copy;
    public final String className;
    public final ArrayList argumentTypes;

    public MethodNode(boolean copy, String className, String methodName, ArrayList argumentTypes) {
        this.copy = copy;
        this.className = className;
        // name is declared neither here, in Node nor in Scope, so it comes from Value.
        this.name = methodName;
        this.argumentTypes = argumentTypes;
    }
}
