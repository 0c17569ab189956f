/*
 * Adapts a PrintStream or a PrintWriter to TextSink. If sinkType is 0, sink is treated as a
 * PrintStream; any other value treats it as a PrintWriter. print2 writes the value's string form
 * and returns this so that calls can be chained.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;

public final class PrintSinkWriter extends TextSink {

    public final int sinkType;
    public final Object sink;

    public PrintSinkWriter(int sinkType, Object sink) {
        this.sinkType = sinkType;
        this.sink = sink;
    }

    @Override
    public TextSink print2(Serializable ch) {
        switch (sinkType) {
            case 0:
                PrintStream stream = (PrintStream) sink;
                stream.print(ch);
                return this;
            default:
                ((PrintWriter) sink).print(ch);
                return this;
        }
    }
}
