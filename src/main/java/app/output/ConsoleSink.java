/*
 * A LineSink that writes each message as one line to either a PrintStream or a PrintWriter, chosen
 * by the kind code given at construction.
 */
package app.output;

import java.io.PrintStream;
import java.io.PrintWriter;

import app.support.LineSink;

public final class ConsoleSink extends LineSink {
    public final int kind;
    public final Object target;

    // kind 0 wraps a PrintStream, any other kind a PrintWriter
    public ConsoleSink(Object target, int kind) { this.kind = kind; this.target = target; }

    public final void print(String message) {
        // If kind does not match the target's real type, the cast fails here with
        // ClassCastException, not in the constructor.
        if (kind == 0) {
            ((PrintStream) target).println((Object) message);
        } else {
            ((PrintWriter) target).println((Object) message);
        }
    }
}
