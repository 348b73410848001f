// Stands for the tracer SDK's upload request: a multipart body POSTed to a URL.
package unnamed;

public final class UploadRequest {
    public final MultipartContent content;
    public final String url;

    public UploadRequest(MultipartContent content, String url) {
        this.content = content;
        this.url = url;
    }
}
