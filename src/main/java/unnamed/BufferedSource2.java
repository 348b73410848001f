/*
 * Declares a buffered byte source that is also a ReadableByteChannel, adding typed reads of bytes,
 * shorts, ints, strings and byte runs, plus skipping, stream access and option selection; the
 * counted reads declare EOFException for input that ends too soon.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource2 extends BufferedSource, ReadableByteChannel {
    void require(long byteCount) throws EOFException;

    String readString(Charset charset);

    InputStream inputStream();

    ByteSequence readByteString(long byteCount) throws EOFException;

    byte[] readByteArray() throws EOFException;

    int select(SelectOptions options);

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    void skip(long byteCount) throws EOFException;

    String readUtf8(long byteCount) throws EOFException;
}
