package unnamed;

import java.io.IOException;

/**
 * Writes JSON content through the given writer.
 */
public interface ResponseWriter {

    /**
     * Writes content to a generator.
     *
     * @param generator generator
     * @throws IOException
     */
    void writeTo(JsonWriter generator) throws IOException;
}
