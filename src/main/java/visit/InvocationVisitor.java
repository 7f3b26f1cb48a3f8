/*
 * Turns a parsed scope into output. visit walks the entries in order, sending each call's text to
 * writer.write and each name that has an initializer to writer.assign. valueOf recurses through
 * literals, name references, "+" lists and nested calls, and callText formats a call with its
 * argument values. Names without an initializer are looked up only in the map passed to visit, and
 * nothing here adds to that map.
 */
package visit;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import app.lexer.OutputWriter;
import ast.Literal;
import ast.NameRef;
import ast.Node;
import ast.Scope;
import ast.Value;
import ast.ValueList;

/**
 * Walks the entries of a parsed scope: each assignment is written with its value, and each call
 * with its argument values. Names are resolved through the registry of earlier assignments.
 */
public final class InvocationVisitor {
    public final Map<String, Object> registry = new HashMap<>();

    public void visit(Map<String, Object> registry, Scope scope, OutputWriter writer) {
        for (Enumeration en = scope.entries.elements(); en.hasMoreElements();) {
            Value entry = (Value) en.nextElement();
            if (entry instanceof Node) {
                writer.write(callText(registry, (Node) entry));
            } else if (entry instanceof NameRef && ((NameRef) entry).initializer != null) {
                writer.assign(entry.name, valueOf(registry, ((NameRef) entry).initializer));
            }
        }
    }

    private Object valueOf(Map<String, Object> registry, Value value) {
        if (value instanceof Literal) {
            return ((Literal) value).value;
        }
        if (value instanceof NameRef) {
            NameRef ref = (NameRef) value;
            // An initializer takes precedence over the map. A name that has neither an initializer
            // nor an entry in the map gives null, which is appended as the text null.
            return ref.initializer != null ? valueOf(registry, ref.initializer) : registry.get(ref.name);
        }
        if (value instanceof ValueList) {
            StringBuilder text = new StringBuilder();
            // Parts are appended as text in order, so "ab" + "ab" gives abab.
            for (Object part : ((ValueList) value).entries) {
                text.append(valueOf(registry, (Value) part));
            }
            return text.toString();
        }
        // Anything that is not a literal, name or list is cast to Node, so any other Value subtype
        // throws ClassCastException here.
        return callText(registry, (Node) value);
    }

    private String callText(Map<String, Object> registry, Node call) {
        StringBuilder text = new StringBuilder(call.name).append('(');
        Vector params = call.params;
        for (int i = 0; i < params.size(); i++) {
            // The separator goes only between arguments. With a = 3, f(a, 5) gives f(3, 5), and a
            // call with no params gives f().
            text.append(i == 0 ? "" : ", ").append(valueOf(registry, (Value) params.get(i)));
        }
        return text.append(')').toString();
    }
}
