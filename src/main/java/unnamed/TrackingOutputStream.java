/*
 * Output filter that forwards writes to the wrapped stream and then checks a list of closeables.
 * In close, a null entry throws and is swallowed, while a non-null entry ends close through
 * FatalErrors.unreachable without closing the wrapped stream; super.close runs only when every
 * entry is null. Throwables from close and the one-array write are rethrown unchecked.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class TrackingOutputStream extends FilterOutputStream {

    public static final int DEFAULT_FLAGS = 0;
    public final ArrayList closeables;

    public TrackingOutputStream(OutputStream outputStream, ArrayList closeables) {
        super(outputStream);
        this.closeables = closeables;
    }

    @Override
    public final void close() {
        try {
            ArrayList closeables = this.closeables;
            int size = closeables.size();
            int i = 0;
            while (i < size) {
                Object value = closeables.get(i);
                // The index moves on before the check, so the loop still advances after a
                // swallowed throw.
                i++;
                if (value != null) {
                    FatalErrors.unreachable();
                    return;
                }
                // a null entry fails and is skipped
                try {
                    throw null;
                } catch (Throwable ignored) {}
            }
            super.close();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void write(byte[] bytes) {
        try {
            // Only the first entry is checked: an empty list returns, a null entry throws a
            // NullPointerException, and a non-null one reaches FatalErrors.unreachable.
            out.write(bytes);
            Iterator iterator = this.closeables.iterator();
            if (!iterator.hasNext()) {
                return;
            }
            if (iterator.next() == null) {
                int length = bytes.length;
                throw null;
            }
            FatalErrors.unreachable();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void write(int b) throws IOException {
        // Any entry, null or not, makes IteratorErrors.unexpected build the exception, so this
        // write completes only when the list is empty.
        out.write(b);
        Iterator iterator = this.closeables.iterator();
        if (iterator.hasNext()) {
            throw IteratorErrors.unexpected(iterator);
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        // The range goes straight to out rather than through FilterOutputStream's per-byte loop;
        // the same empty-list rule follows.
        out.write(bytes, offset, length);
        Iterator iterator = this.closeables.iterator();
        if (iterator.hasNext()) {
            throw IteratorErrors.unexpected(iterator);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so checked exceptions escape; callers throw the
        // return value only to satisfy flow analysis.
        throw (T) thrown;
    }
}
