/*
 * Turns chat and server-notice broadcasts into calls on the ChatListener given to the constructor,
 * unpacking each intent's extras into typed arguments. The intent action is matched by exact
 * string equality in one if/else chain, and an action that matches no branch is ignored. The
 * listener reference is the only state, and it is public, so it can be replaced after
 * registration.
 */
package ru.quarodex.andgalaxy.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.quarodex.andgalaxy.listeners.ChatListener;

public class ChatReceiver extends BroadcastReceiver {
    public ChatListener listener;

    public ChatReceiver(ChatListener l) {
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals("ru.quarodex.andgalaxy.new_message")) {
            // A missing userId arrives as 0 and a missing isUpdMessage as false, so the listener
            // cannot tell an absent sender id from id 0.
            listener.onNewMessage(intent.getIntExtra("userId", 0), intent.getBooleanExtra("isUpdMessage", false));

        }else if (action.equals("ru.quarodex.andgalaxy.server_msg")) {
            String title = intent.getStringExtra("title");
            String msg = intent.getStringExtra("text");

            listener.onServerMessage(title, msg);

        }else if (action.equals("ru.quarodex.andgalaxy.user_typed")) {
            int classId = intent.getIntExtra("userId", 0);
            int targetId = intent.getIntExtra("targetId", 0);

            // Only the user id reaches the listener; a missing userId is passed on as 0.
            listener.onUserTyped(classId);

        }else if (action.equals("ru.quarodex.andgalaxy.server_note")) {
            String text = intent.getStringExtra("text");
            String icon = intent.getStringExtra("icon");
            String action2 = intent.getStringExtra("action");
            String title = intent.getStringExtra("title");
            String bgcolor = intent.getStringExtra("bgcolor");
            // A missing delay arrives as -1, and the string extras arrive as null, so the listener
            // must handle absent fields.
            int delay = intent.getIntExtra("delay", -1);

            // Opaque white unless a "#RRGGBB" color is given
            int color = -1;

            // For "#FF8800", parseInt gives 0xFF8800, and OR-ing in 0xff000000 makes the opaque
            // ARGB value 0xFFFF8800. A short form such as "#F00" is not expanded: it parses to
            // 0xF00 and gives 0xFF000F00. An 8-digit value such as "#80FF0000" exceeds the int
            // range, so parseInt throws and the color stays at -1.
            if (bgcolor != null && bgcolor.startsWith("#")) {
                String rgbColor = bgcolor.substring(1);

                try {
                    color = 0xff000000 | Integer.parseInt(rgbColor, 16);
                } catch (NumberFormatException ignored) {}
            }

            listener.onServerNote(icon, action2, title, text, color, delay);

        }else if (action.equals("ru.quarodex.andgalaxy.fo")) {
            intent.getIntExtra("count", 0);

        }else if (action.equals("ru.quarodex.andgalaxy.browser")) {
           // A missing action code arrives as -1, and a missing url or param as null.
           listener.onBrowserAction(intent.getIntExtra("action", -1), intent.getStringExtra("url"),
                   intent.getStringExtra("param"));

        }else if (action.equals("ru.quarodex.andgalaxy.new_addons")) {
            listener.onNewAddons();

        }else if (action.equals("ru.quarodex.andgalaxy.tutorial_slide")) {
            // A missing tutorial index is passed on as -1.
            listener.onTutorialSlide(intent.getIntExtra("tutorial", -1));

        }else if (action.equals("ru.quarodex.andgalaxy.user_absent")) {
            int userId = intent.getIntExtra("userId", 0);
            intent.getStringExtra("name");
            listener.onUserAbsent(userId);
        }
    }


}
