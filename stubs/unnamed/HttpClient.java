// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.content.Context;

/** The SDK HTTP client, with its user agent. */
public final class HttpClient {
    public final Context context;
    public final String userAgent;

    public HttpClient(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    /** POSTs the tracer's multipart upload and reads the whole answer. */
    public UploadResponse execute(UploadRequest request) throws java.io.IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url).post(request.content.toRequestBody());
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(builder.build()).execute()) {
            okhttp3.ResponseBody body = response.body();
            okhttp3.MediaType type = body.contentType();
            return new UploadResponse(response.code(), response.message(), new ByteBody(type == null ? null : type.toString(), body.bytes()));
        }
    }
}
