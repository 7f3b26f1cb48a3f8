/*
 * Declares a named rule that yields an ast Node and applies reflectively.
 */
package app.lexer;

import java.lang.reflect.InvocationTargetException;

import ast.Node;

public interface Rule {
    String name();

    Node toNode();

    Object apply() throws IllegalAccessException, InvocationTargetException;
}
