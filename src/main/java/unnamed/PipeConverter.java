/*
 * Turns a stream chain into a file. Short-circuit mode reads the URI straight from the handler,
 * which is allowed only with an empty pipeline. Otherwise the stream is opened and must supply a
 * file.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzsk;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class PipeConverter implements Converter {
    public boolean shortCircuit;

    static {
        new AtomicInteger();
    }

    @Override
    public final Object convert(OutputStreamChain context) throws IOException {
        if (this.shortCircuit) {
            if (context.pipeline.isEmpty()) return context.handler.read(context.uri);
            // Refuses to bypass a non-empty pipeline, since reading directly would skip its
            // transforms.
            throw new zzsk("Short circuit would skip transforms.");
        }
        // try-with-resources closes the stream on every path, including after getFile returns.
        try (Closeable closeable = PipeFactory.openStream(context)) {
            if (closeable instanceof FileSupplier) {
                return ((FileSupplier) closeable).getFile();
            }
            throw new IOException("Not convertible and fallback to pipe is disabled.");
        }
    }
}
