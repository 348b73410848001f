/*
 * Defines the two operations the file store needs from a protobuf-lite message: getting its parser
 * and writing its bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** A protobuf-lite message as the file store reads and writes it (dynamicMethod(7) gives its parser). */
public interface ProtoMessage {
    Object dynamicMethod(int method);

    void writeTo(OutputStream out) throws IOException;
}
