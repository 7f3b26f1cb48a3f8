/*
 * Pairs a name-to-value map with one output listener: assign stores a value and then echoes "name
 * = value", while write forwards any line.
 */
package app.lexer;

import java.util.Map;

import invokers.PrintInvoker;

/**
 * Records each assignment in the registry and hands every line of output to its listener.
 */
public final class OutputWriter {
    public final Map<String, Object> registry;
    public PrintInvoker listener;

    public OutputWriter(Map<String, Object> registry) {
        this.registry = registry;
    }

    public void setListener(PrintInvoker listener) {
        this.listener = listener;
    }

    public void assign(String name, Object value) {
        registry.put(name, value);
        write(name + " = " + value);
    }

    /**
     * listener must be set beforehand; while it is null, this throws NullPointerException.
     */
    public void write(String line) {
        listener.invoke(line);
    }
}
