// Stands for the file-storage library's read opener (in play-services-measurement): opens a resolved file for reading.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class PipeFactory {
    private PipeFactory() {
    }

    public static InputStream openInputStream(OutputStreamChain target) throws IOException {
        return target.handler.openForRead(target.uri);
    }
}
