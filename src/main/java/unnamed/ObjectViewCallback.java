package unnamed;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

/**
 * Waits for the reply to an object view request and hands its text, with the object's id, to the
 * planet fragment's handler (message 22101987).
 */
public class ObjectViewCallback implements Callback {
    public int objectId;
    public Handler handler;

    @Override
    public void onResponse(Response2 response) {
        if (!response.successful || response.body == null) {
            return;
        }
        String text = response.body.readString();
        Message msg = handler.obtainMessage(22101987, objectId, 0, text);
        handler.sendMessage(msg);
    }

    @Override
    public void onFailure(IOException error) {
    }
}
