// Stands for protobuf-lite's Schema (not served here): only what ContentRouter's message writer calls.
package unnamed;

import java.io.IOException;

/** Writes the fields of one message type through a message writer. */
public interface MessageWriterSchema {
    void writeTo(Object message, ContentRouter writer) throws IOException;
}
