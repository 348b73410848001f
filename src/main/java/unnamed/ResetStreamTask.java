/*
 * A deferred task that sends a stream reset frame for a stream id and error code through the
 * stream's connection. If sending fails with an IOException, the stream is closed with a protocol
 * error in both code slots along with the exception.
 */
package unnamed;

import java.io.IOException;

public final class ResetStreamTask implements ResultSupplier {
    public final Stream stream;
    public final int streamId;
    public final ErrorCode errorCode;

    public ResetStreamTask(Stream stream, int streamId, ErrorCode errorCode) {
        this.stream = stream;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        final var stream = this.stream;
        final var streamId = this.streamId;
        final var errorCode = this.errorCode;
        try {
            stream.connection.sendReset(streamId, errorCode);
        } catch (IOException ex) {
            stream.closeWithError(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, ex);
        }
        // The same VoidResult instance is returned whether or not sending failed.
        return VoidResult.INSTANCE;
    }
}
