/*
 * Routes connection-state and authentication broadcasts to the ConnectionListener supplied at
 * construction, using an if/else chain on the exact action string. The two authentication branches
 * pick between a text and a no-text callback depending on the error body. The disconnect action
 * and any unknown action produce no call.
 */
package ru.quarodex.andgalaxy.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.quarodex.andgalaxy.listeners.ConnectionListener;

public class ConnectionReceiver extends BroadcastReceiver {
    ConnectionListener listener;

    public ConnectionReceiver(ConnectionListener l) {
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals("ru.quarodex.andgalaxy.auth_error")) {
            String text = intent.getStringExtra("error_text");
            String title = intent.getStringExtra("error_title");
            // A null or empty error_text selects onAuthErrorNoText. The title is passed unchecked
            // and may itself be null.
            if (text != null && !text.equals("")) {
                listener.onAuthError(title, text);
            }else {
                listener.onAuthErrorNoText(title);
            }

        }else if (action.equals("ru.quarodex.andgalaxy.auth_inuse")) {
            String text = intent.getStringExtra("error_text");
            String title = intent.getStringExtra("error_title");
            // This uses the same text-or-no-text rule as auth_error: an "" body leads to
            // onAuthInUseNoText(title).
            if (text != null && !text.equals("")) {
                listener.onAuthInUse(title, text);
            }else {
                listener.onAuthInUseNoText(title);
            }

        }else if (action.equals("ru.quarodex.andgalaxy.connect")) {
            listener.onConnected();

        }else if (action.equals("ru.quarodex.andgalaxy.disconnect")) {
            //ничего не делаем

        }else if (action.equals("ru.quarodex.andgalaxy.server_unavailable")) {
            listener.onServerUnavailable();

        }else if (action.equals("ru.quarodex.andgalaxy.reconnecting")) {
            listener.onReconnecting();

        }else if (action.equals("ru.quarodex.andgalaxy.event")) {
            listener.onEvent();
        }
    }
}
