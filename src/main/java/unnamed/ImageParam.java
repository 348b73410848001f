/*
 * Describes one image part of an upload request: the part name, its MIME type and the stream its
 * bytes are read from.
 */
package unnamed;

import java.io.InputStream;

// An image to upload; a null mimeType is sent as image/*.
public class ImageParam extends RequestParam {
    public final String name;
    public final String mimeType;
    public final InputStream stream;

    public ImageParam(String name, String mimeType, InputStream stream) {
        this.name = name;
        this.mimeType = mimeType;
        this.stream = stream;
    }
}
