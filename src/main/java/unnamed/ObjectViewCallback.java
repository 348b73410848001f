/*
 * OkHttp callback whose objectId and handler must be set before the call is enqueued, because
 * onResponse reads both.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Waits for the reply to an object view request and hands its text, with the object's id, to the
 * planet fragment's handler (message 22101987).
 */
public class ObjectViewCallback implements Callback {
    public int objectId;
    public Handler handler;

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        String text = response.body().string();
        // The id goes in arg1 and the reply text in obj; sending through the handler moves the
        // result from OkHttp's thread to the handler's thread.
        Message msg = handler.obtainMessage(22101987, objectId, 0, text);
        handler.sendMessage(msg);
    }

    @Override
    public void onFailure(Call call, IOException error) {
    }
}
