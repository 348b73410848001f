/*
 * Closeable trace scope whose attach and close both do nothing here, so a scope of this class
 * records no trace.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.Closeable;

/** An open trace section; closing it ends the section. attach ties the section to a future's end. */
public class TraceScope implements Closeable {
    public void attach(ListenableFuture future) {
    }

    @Override
    public void close() {
    }
}
