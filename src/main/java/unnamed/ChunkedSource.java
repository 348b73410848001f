/*
 * Reads an HTTP/1.1 chunked transfer-encoded body from the exchange's buffered source, handing out
 * at most the bytes left in the current chunk per call. When a chunk is used up it parses the next
 * size line: hex digits, then either nothing or ';' extensions. On a zero-size chunk it reads the
 * trailer headers and completes the body. A premature end of stream bars the connection from new
 * exchanges and fails with a ProtocolException. Closing before the last chunk tries to drain the
 * rest, and if that fails it also bars the connection.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;

public final class ChunkedSource extends AbstractBodySource {
    public final HttpStreamCodec exchange;
    public long bytesRemainingInChunk;
    public boolean hasMoreChunks;

    public ChunkedSource(HttpStreamCodec exchange, ChunkedBody chunkedBody) {
        super(exchange, chunkedBody);
        this.exchange = exchange;
        // -1 means no chunk size has been read yet, so the first read does not skip the line
        // ending that otherwise follows each chunk's data.
        this.bytesRemainingInChunk = -1;
        this.hasMoreChunks = true;
    }

    @Override
    public final long read(long byteCount, ByteWriter sink) {
        HttpStreamCodec codec = this.exchange;
        DbConnection bufferedSource = codec.source;
        if (!this.closed) {
            if (this.hasMoreChunks) {
                long remaining = this.bytesRemainingInChunk;
                // Either nothing has been read yet or the previous chunk is fully consumed, so a
                // new size line must be parsed first.
                if (remaining == 0 || remaining == -1) {
                    if (this.bytesRemainingInChunk != -1) {
                        // Read the line ending that follows the previous chunk's data.
                        ((BufferedByteSource) bufferedSource.buffered).readLineStrict(Long.MAX_VALUE);
                    }
                    try {
                        BufferedByteSource lineSource = (BufferedByteSource) bufferedSource.buffered;
                        ByteWriter buffer = lineSource.buffer;
                        lineSource.require(1L);
                        // The chunk size has to start with at least one hex digit.
                        int pos = 0;
                        // Looks ahead without consuming anything to count the leading hex digits;
                        // for example "1a;ext" stops with pos 2, while a line starting with 'g'
                        // throws.
                        while (true) {
                            int next = pos + 1;
                            // request returns false once the stream ends before that many bytes
                            // are buffered, which ends the scan.
                            if (!lineSource.request(next)) {
                                break;
                            }
                            byte digit = buffer.byteAt(pos);
                            if (digit >= 48 && digit <= 57 || digit >= 97 && digit <= 102 || digit >= 65 && digit <= 70) {
                                pos = next;
                                continue;
                            }
                            if (pos == 0) {
                                CharUtils.checkRadix(16);
                                throw new NumberFormatException("Expected leading [0-9a-fA-F] character but was 0x".concat(Integer.toString(digit, 16)));
                            }
                            break;
                        }
                        // Parses the hex digits just counted; for example "1a" gives a chunk of 26
                        // bytes.
                        this.bytesRemainingInChunk = buffer.readHexLong();
                        String extensions = StringUtils.trim(lineSource.readLineStrict(Long.MAX_VALUE)).toString();
                        boolean valid = false;
                        // The trimmed rest of the line must be empty or start with ';'; any
                        // extensions are then ignored, and a negative size is also rejected.
                        if (this.bytesRemainingInChunk >= 0 && (extensions.length() <= 0 || StringUtils3.startsWith(extensions, ";", false))) {
                            valid = true;
                        }
                        if (!valid) {
                            throw sneakyThrow(new ProtocolException("expected chunk size and optional extensions but was \"" + this.bytesRemainingInChunk + extensions + '\"'));
                        }
                    } catch (NumberFormatException e) {
                        // Hex parse failures surface as protocol errors, so callers see a single
                        // failure type for malformed size lines.
                        throw sneakyThrow(new ProtocolException(e.getMessage()));
                    }
                    // A zero-size chunk is the last one; the trailer headers that follow it are
                    // read and passed on when the body is completed.
                    if (this.bytesRemainingInChunk == 0) {
                        this.hasMoreChunks = false;
                        completeBody(codec.headersReader.readHeaders());
                    }
                    if (!this.hasMoreChunks) {
                        return -1L;
                    }
                }
                // Never asks for more than the current chunk holds, so the next size line is never
                // handed out as body data.
                long read = super.read(Math.min(byteCount, this.bytesRemainingInChunk), sink);
                // The stream ended in the middle of a chunk, which leaves the connection in an
                // unknown position, so it is barred from new exchanges before failing.
                if (read == -1) {
                    codec.connection.preventNewExchanges();
                    ProtocolException endOfStream = new ProtocolException("unexpected end of stream");
                    completeBody(HttpStreamCodec.NO_TRAILERS);
                    throw sneakyThrow(endOfStream);
                }
                // For example, with 26 bytes left and a read of 10, the next call can read at most
                // 16 before another size line is parsed.
                this.bytesRemainingInChunk -= read;
                return read;
            }
            return -1L;
        }
        // Reading after close is reported as an illegal state; 0 is returned only if that call
        // does not throw.
        Logger3.illegalState("closed");
        return 0L;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        if (this.hasMoreChunks) {
            TimeZone timeZone = HttpUtils.UTC;
            boolean discarded = false;
            try {
                // Tries to read and drop what is left of the body, passing 100 as the limit to the
                // helper, so the connection can be reused.
                discarded = HttpUtils.discard(this, 100);
            } catch (Exception e) {
                // An I/O failure counts as "not discarded"; anything else propagates.
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
            // If the body could not be drained, the connection cannot be reused safely, so it is
            // barred and the body completes without trailers.
            if (!discarded) {
                this.exchange.connection.preventNewExchanges();
                completeBody(HttpStreamCodec.NO_TRAILERS);
            }
        }
        // Set only after the drain attempt, because draining reads through this source and read
        // rejects a closed source.
        this.closed = true;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast makes the compiler treat the throw as type T, so callers write throw
        // sneakyThrow(...) to satisfy flow analysis.
        throw (T) thrown;
    }
}
