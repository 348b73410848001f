// Stands for protobuf-lite's Parser, as a message's dynamicMethod(7) gives it: reads a message from a stream.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface DefaultMessageParser {
    ProtoMessage parseFrom(InputStream stream, Object extensionRegistry) throws IOException;
}
