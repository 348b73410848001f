/*
 * Hands a font's data to a load callback in one of two modes chosen by kind. Kind 0 treats data as
 * a File and reads it into a ByteBuffer; any other kind passes data through unchanged.
 * getDataClass mirrors this split, and cancel and cleanup do nothing, since loadData finishes its
 * work before returning.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferLoader implements FontSource {
    public final int kind;
    public final Object data;

    public ByteBufferLoader(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Class getDataClass() {
        // Kind 0 reports ByteBuffer even though data holds a File, matching what loadData
        // delivers. Other kinds use data's runtime class, so data must be non-null there.
        switch (kind) {
            case 0:
                return ByteBuffer.class;
            default:
                return data.getClass();
        }
    }

    @Override
    public final void cancel() {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void cleanup() {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void loadData(LoadPriority priority, LoadCallback callback) {
        int i = this.kind;
        Object obj = this.data;
        switch (i) {
            case 0:
                try {
                    callback.onDataReady(ByteBuffers.fromFile((File) obj));
                    return;
                } catch (IOException e) {
                    // Level 3 is Log.DEBUG, so the stack trace is only logged when debug logging
                    // is enabled for this tag. onLoadFailed is called either way.
                    if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                        Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                    }
                    callback.onLoadFailed(e);
                    return;
                }
            default:
                callback.onDataReady(obj);
                return;
        }
    }

    @Override
    public final int getDataSource() {
        switch (kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }
}
