/*
 * Static helpers that move whole files and streams into ByteBuffers and back. mapFile maps a file
 * read-only and preloads it. readToBuffer drains a stream through a 16 KB scratch array shared
 * through bufferPool and returns a heap or direct buffer positioned at zero. toByteArray returns
 * the backing array when it exactly spans the buffer and a copy otherwise. writeToFile writes from
 * position zero and forces the content to disk. Each method closes the file objects it opens on
 * both success and failure.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileBufferUtils {

    /**
     * Holds at most one reusable chunk. getAndSet(null) hands it to one caller at a time, so a
     * concurrent reader finds null and allocates its own.
     */
    public static final AtomicReference bufferPool = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {

        RandomAccessFile raf = null;
        java.io.Closeable wrap = null;

        try {
            long fileSize = file.length();

            // A MappedByteBuffer is int-indexed, so mapping is limited to Integer.MAX_VALUE bytes.
            if (fileSize > 2147483647L) {
                throw new IOException("File too large to map into memory");
            }

            if (fileSize == 0) {
                throw new IOException("File unsuitable for memory mapping");
            }

            raf = new RandomAccessFile(file, "r");
            FileChannel channel = raf.getChannel();
            wrap = channel;

            MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0, fileSize);
            // The mapping stays valid after the channel and file are closed below, so returning
            // the buffer after closing is fine.
            MappedByteBuffer load = map.load();

            try {
                channel.close();
            } catch (IOException ignored) {}
            try {
                raf.close();
            } catch (IOException ignored) {}

            return load;

        } catch (Throwable th) {

            if (wrap != null) {
                try {
                    wrap.close();
                } catch (IOException ignored) {}
            }

            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {}
            }

            throw th;
        }

    }

    public static ByteBuffer readToBuffer(InputStream stream, boolean wrap) throws IOException {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] chunk = (byte[]) bufferPool.getAndSet(null);
        if (chunk == null) {
            chunk = new byte[16384];
        }

        try {
            while (true) {
                int read = stream.read(chunk);
                if (read < 0) {
                    break;
                }
                byteArrayOutputStream.write(chunk, 0, read);
            }
        } finally {
            // Returns the chunk to the pool even when a read throws.
            bufferPool.set(chunk);
        }

        byte[] c_array = byteArrayOutputStream.toByteArray();

        // put leaves the direct buffer's position at the end, for example 100 after 100 bytes, so
        // rewind resets it to 0 for readers. The heap branch already starts at 0.
        return wrap ? ByteBuffer.wrap(c_array) : rewind(ByteBuffer.allocateDirect(c_array.length).put(c_array));
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        // The cast to Buffer makes this call Buffer.position(int), which avoids depending on the
        // ByteBuffer override of position that some runtimes lack.
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    public static byte[] toByteArray(ByteBuffer byteBuffer) {

        ByteArraySlice byteArraySlice = null;

        // Only writable heap buffers expose their backing array. Read-only and direct buffers go
        // to the copy path.
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {

            byte[] array = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            int limit = byteBuffer.limit();

            ByteArraySlice newSlice = new ByteArraySlice(0);
            newSlice.array = array;
            newSlice.offset = arrayOffset;
            newSlice.limit = limit;

            byteArraySlice = newSlice;
        }

        // Returns the backing array itself, without copying, when it starts at offset 0 and the
        // limit equals its length, as with ByteBuffer.wrap(new byte[8]). The caller then shares
        // storage with the buffer, and bytes before the position are included.
        if (byteArraySlice != null && byteArraySlice.offset == 0 && byteArraySlice.limit == ((byte[]) byteArraySlice.array).length) {
            return byteBuffer.array();
        }

        // Copies from index 0 to the limit through a read-only view, so the original buffer's
        // position is left untouched.
        ByteBuffer asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
        byte[] bytes = new byte[asReadOnlyBuffer.limit()];
        ByteBuffer bufferPosition = (ByteBuffer) ((Buffer) asReadOnlyBuffer).position(0);
        bufferPosition.get(bytes);

        return bytes;
    }

    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {

        // Rewinding makes the write cover everything from index 0 to the limit. After the write,
        // the buffer's position sits at the limit.
        rewind(buffer);

        RandomAccessFile raf = null;
        FileChannel channel = null;

        try {
            // Mode "rw" does not truncate, so an existing longer file keeps its bytes past the
            // written length.
            raf = new RandomAccessFile(file, "rw");
            channel = raf.getChannel();

            channel.write(buffer);
            // force(false) flushes the file content but not its metadata.
            channel.force(false);
            channel.close();
            raf.close();
        } catch (Throwable th) {

            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {}
            }

            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {}
            }

            throw th;
        }

        try {
            channel.close();
        } catch (IOException ignored) {}
        try {
            raf.close();
        } catch (IOException ignored) {}
    }

}
