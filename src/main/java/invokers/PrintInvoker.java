/*
 * Writes each given line to System.out, followed by a line separator.
 */
package invokers;

/**
 * Prints each line that the OutputWriter hands it.
 */
public final class PrintInvoker {
    public void invoke(String line) {
        System.out.println(line);
    }
}
