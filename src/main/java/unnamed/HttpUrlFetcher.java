package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public final class HttpUrlFetcher implements DataFetcher {
    public final HttpClient client;
    public ContentLengthInputStream inputStream;
    public ResponseBody response;
    public final RemoteUrl url;

    public HttpUrlFetcher(HttpClient client, RemoteUrl url) {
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

    /**
     * Closes the stream before the response body; a close failure on the stream is ignored so the
     * body is still closed.
     */
    @Override
    public final void cleanup() {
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
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url(this.url.toUrlString());
        // Each header name and value is checked before it is added, so an invalid header fails the
        // load before the request is sent.
        for (Map.Entry entry : (Set<Map.Entry>) this.url.headers.getHeaders().entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            key.getClass();
            value.getClass();
            HeadersBuilder headers = (HeadersBuilder) requestBuilder.headers;
            headers.getClass();
            HeaderUtils.checkName(key);
            HeaderUtils.checkValue(value, key);
            HeaderUtils.add(headers, key, value);
        }
        Request request = new Request(requestBuilder);
        Response response = this.client.execute(request);
        ResponseBody body = response.body;
        // The body is stored before the success check so cleanup can close it on every path.
        this.response = body;
        // On a failed response the body is closed and the callback is never called.
        if (!response.isSuccessful) {
            body.close();
            return;
        }
        long contentLength = body.contentLength();
        InputStream stream = this.response.source().inputStream();
        // Wraps the stream with the declared length so readers can compare bytes read against it.
        this.inputStream = new ContentLengthInputStream(stream, contentLength);
        callback.onDataReady(this.inputStream);
    }

    @Override
    public final int getDataSource() {
        // Returns a fixed data source code of 2.
        return 2;
    }
}
