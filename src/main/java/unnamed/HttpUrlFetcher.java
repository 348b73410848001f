/*
 * Glide data fetcher that downloads a GlideUrl with an OkHttp call and hands Glide the body as an
 * InputStream. loadData copies the URL and its headers into a request, executes it on the calling
 * thread, and reports either the stream or a failure to the callback. The body and stream are kept
 * in fields so that cleanup, called later, can close them. cancel does nothing, so a call already
 * running goes to completion.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpUrlFetcher implements DataFetcher {
    public final Call.Factory client;
    /**
     * Set only after a successful response, wrapping the body's stream.
     */
    public InputStream inputStream;
    /**
     * Holds the body rather than the Response, and is assigned before the success check.
     */
    public ResponseBody response;
    public final GlideUrl url;

    public HttpUrlFetcher(Call.Factory client, GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        // A close failure on the stream is swallowed so the body below is still closed.
        InputStream inputStream = this.inputStream;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
        ResponseBody body = this.response;
        if (body != null) {
            body.close();
        }
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(this.url.toStringUrl());
        for (Map.Entry entry : this.url.getHeaders().entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // These getClass calls are null checks; a null header name or value throws
            // NullPointerException.
            key.getClass();
            value.getClass();
            Headers.Builder headers = requestBuilder.getHeaders$okhttp();
            headers.getClass();
            // add appends rather than replaces, so repeated names produce repeated headers.
            headers.add(key, value);
        }
        Request request = requestBuilder.build();
        Response response;
        try {
            // execute blocks until the response headers arrive; a network IOException goes to the
            // callback instead of propagating.
            response = this.client.newCall(request).execute();
        } catch (IOException e) {
            callback.onLoadFailed(e);
            return;
        }
        ResponseBody body = response.body();
        this.response = body;
        // On a failed response the body is closed and the load is reported as failed.
        if (!response.isSuccessful()) {
            body.close();
            callback.onLoadFailed(new IOException("Request failed with code: " + response.code()));
            return;
        }
        // The declared length goes to ContentLengthInputStream so the returned stream can report
        // and check it.
        long contentLength = body.contentLength();
        InputStream stream = this.response.source().inputStream();
        this.inputStream = ContentLengthInputStream.obtain(stream, contentLength);
        callback.onDataReady(this.inputStream);
    }

    @Override
    public final DataSource getDataSource() {
        // Data fetched over the network is always remote.
        return DataSource.REMOTE;
    }
}
