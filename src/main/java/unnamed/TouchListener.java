/*
 * Touch listener that always returns false, so each event goes on to the chat list's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Touch on the chat list: leaves the event to the list itself. */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final ChatFragment chat;

    public TouchListener(int kind, ChatFragment chat) {
        this.kind = kind;
        this.chat = chat;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
