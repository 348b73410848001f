/*
 * Checks how ChatView scrolls when its adapter grows. The view is laid out at a fixed 480 by 400
 * in a Robolectric activity. If the last line was showing, the view follows the new lines down. If
 * the reader had scrolled to the top, it stays where it was.
 */
package ru.quarodex.andgalaxy.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatViewTest {

    /**
     * The view is never added to the activity's window, so nothing measures or lays it out unless
     * this does. Idling the main looper afterwards runs any posted work before the test reads
     * visible positions.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * adapterOut is a one-element array that hands the adapter back to the caller, which needs it
     * to call notifyDataSetChanged. The adapter wraps the caller's own list, so adding to lines
     * changes what the view shows.
     */
    private static ChatView chatWith(List<String> lines, ArrayAdapter<String>[] adapterOut) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatView chat = new ChatView(activity, null);
        adapterOut[0] = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, lines);
        chat.setAdapter(adapterOut[0]);
        layout(chat);
        return chat;
    }

    @Test
    public void newLinesKeepTheChatAtTheBottomOnlyWhenItWasThere() {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 50; i++) lines.add("line " + i);
        // Java cannot create a generic array, so a raw array is cast, and the unchecked warning is
        // suppressed.
        @SuppressWarnings("unchecked") ArrayAdapter<String>[] adapter = new ArrayAdapter[1];
        ChatView chat = chatWith(lines, adapter);

        // 49 is the last index of 50 lines, so the list starts at the bottom before ten more lines
        // arrive.
        chat.setSelection(49);
        layout(chat);
        for (int i = 50; i < 60; i++) lines.add("line " + i);
        adapter[0].notifyDataSetChanged();
        layout(chat);
        // 60 lines give a last index of 59, so the view followed the new lines.
        assertEquals(59, chat.getLastVisiblePosition());

        // Scrolled up to read older lines: new lines don't pull the reader down.
        chat.setSelection(0);
        layout(chat);
        lines.add("line 60");
        adapter[0].notifyDataSetChanged();
        layout(chat);
        assertEquals(0, chat.getFirstVisiblePosition());
    }
}
