/*
 * OkHttp callback that forwards a successful reply's body text to a handler as a message. The
 * handler field must be set before the reply arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Waits for the reply to the card list request and hands its text to the planet fragment's
 * handler (message 24101987), so it is handled on the handler's thread.
 */
public class CardsCallback implements Callback {
    public Handler handler;

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Unsuccessful replies and replies without a body send nothing.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        // string() reads the whole body into memory and closes it.
        String text = response.body().string();
        Message msg = handler.obtainMessage(24101987, text);
        handler.sendMessage(msg);
    }

    /**
     * Network failures are dropped; the handler gets no message.
     */
    @Override
    public void onFailure(Call call, IOException error) {
    }
}
