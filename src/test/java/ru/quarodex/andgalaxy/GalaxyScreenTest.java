/*
 * Robolectric tests of the native game screen. The screen() helper creates the SvCListen service
 * and registers its binder, so the screen's bindService reaches that exact instance. It then
 * builds the screen and drains the looper. The tests cover keys reaching the engine, the service's
 * socket link against the StandIn chat, the input dialog handing its edited text back, and
 * GalaxyTextBox cutting its text to maxLen.
 */
package ru.quarodex.andgalaxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ru.quarodex.andgalaxy.input.InputState;
import standin.Chat;
import standin.StandIn;

/** The older native game screen with its IRC socket service and its text box (SvCListen is never destroyed: it exits the JVM). */
@RunWith(RobolectricTestRunner.class)
public class GalaxyScreenTest {

    /** The engine as the screen drives it: what it was handed, in order. */
    static final class Engine extends GameCore {
        /**
         * Calls are recorded in order, and tests compare the whole list, so any extra or reordered
         * call fails them.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void keyDown(int key) { calls.add("down " + key); }
        @Override public void setText(String text) { calls.add("text " + text); }
    }

    private SvCListen listener;

    /** Starts the game screen with its network service bound, as Android does; the engine then takes over. */
    private GalaxyScreen screen() {
        Application app = RuntimeEnvironment.getApplication();
        listener = Robolectric.buildService(SvCListen.class).create().get();
        // From here on, Robolectric answers bindService for this component with this service's
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SvCListen.class), listener.onBind(null));
        GalaxyScreen screen = Robolectric.buildActivity(GalaxyScreen.class).setup().get();
        // Drains posted main-thread work, such as the service connection callback, before the
        // screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theScreenBindsItsServiceAndHandsKeysToTheEngine() {
        GalaxyScreen screen = screen();
        // The Engine is never handed to the screen here; the assertions rely on the keys reaching
        // it all the same.
        Engine engine = new Engine();
        assertTrue(screen.bound);
        assertSame(listener, screen.listener);
        // BACK must be consumed, returning true, rather than closing the activity.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        screen.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        // Expected as the engine receives them, in the order sent: BACK arrives as 22, DPAD_LEFT
        // as 4.
        assertEquals(List.of("down 22", "down 4"), engine.calls);
    }

    @Test
    public void theServiceTalksToTheChatServerTheGameSet() throws Exception {
        Chat chat = StandIn.start().chat;
        GalaxyScreen screen = screen();
        screen.setConfig(new ServerConfig("chat-service.example", chat.port));
        shadowOf(Looper.getMainLooper()).idle();
        // The first queued message is the service's greeting, which carries the session id
        // assigned by the StandIn chat.
        Await.until(listener::hasMessages);
        // The newest session is taken as this screen's, which holds only while one client connects
        // at a time.
        Chat.Session session = chat.sessions.get(chat.sessions.size() - 1);
        assertTrue(listener.isConnected());
        assertEquals("HAAAPSI " + session.id, listener.nextMessage());

        // The service answers the PING itself, so pongs becomes 1 and nothing is queued; only the
        // 999 line reaches nextMessage.
        session.send("PING :x");
        session.send(":Galaxy 999 42 :Star");
        Await.until(listener::hasMessages);
        assertEquals(":Galaxy 999 42 :Star", listener.nextMessage());
        assertEquals(1, session.pongs);
        listener.sendMessage("QUIT :ds");
        // Sending happens off the test thread, so the test waits for the chat to record the QUIT
        // line.
        Await.until(() -> session.received.contains("QUIT :ds"));
    }

    @Test
    public void theInputDialogGivesTheEditedTextToTheEngine() {
        GalaxyScreen screen = screen();
        Engine engine = new Engine();
        // Setting an input state is what opens the dialog; the idle lets the posted show run.
        screen.setInputState(new InputState("hello", 20, false));
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = screen.inputDialog.findViewById(R.id.input_dialog);
        assertTrue(screen.inputDialog.isShowing());
        assertEquals("hello", field.getText().toString());
        field.append(" all");
        // OK hands the combined text to the engine once and clears inputState.
        screen.inputDialog.findViewById(R.id.button_ok).performClick();
        assertEquals(List.of("text hello all"), engine.calls);
        assertNull(screen.inputState);
    }

    @Test
    public void theTextBoxReturnsTheTypedText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalaxyTextBox.class)
                .putExtra("title", "Message").putExtra("textbox.text", "hi").putExtra("maxLen", 10);
        GalaxyTextBox box = Robolectric.buildActivity(GalaxyTextBox.class, intent).setup().get();
        EditText field = box.findViewById(R.id.input_dialog);
        field.append(" there, everyone");
        // After appending, the field holds "hi there, everyone"; with maxLen 10, the result keeps
        // the first ten characters, "hi there, ".
        box.findViewById(R.id.button_ok).performClick();
        ShadowActivity shadow = shadowOf(box);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("hi there, ", shadow.getResultIntent().getStringExtra("textbox.text"));
    }

    @Test
    public void theTextBoxOpensWithALongerTextCut() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalaxyTextBox.class)
                .putExtra("title", "Message").putExtra("textbox.text", "hi there, everyone").putExtra("maxLen", 10);
        GalaxyTextBox box = Robolectric.buildActivity(GalaxyTextBox.class, intent).setup().get();
        box.findViewById(R.id.button_ok).performClick();
        assertEquals("hi there, ", shadowOf(box).getResultIntent().getStringExtra("textbox.text"));
    }
}
