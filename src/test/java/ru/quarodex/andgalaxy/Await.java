/*
 * Test helpers for work that finishes on other threads. until polls a condition while draining the
 * Robolectric main looper. The other two build on it: one pushes a client past its retry pauses,
 * the other tears down chat links so the next test starts clean.
 */
package ru.quarodex.andgalaxy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.Chat;
import standin.StandIn;

import unnamed.ChatController;

/** Waits for the app's background work (sockets, HTTP, coroutines), running the main looper's tasks meanwhile, and ends it. */
public final class Await {
    private Await() {
    }

    /** Runs the main looper until the condition holds (at most 20 s), then fails if it doesn't. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline 20000 ms ahead; with a 30 ms sleep between polls, that allows
        // roughly 600 checks at most.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        // One last drain and check after the loop, so work posted during the final sleep still
        // counts, and a timeout fails through assertTrue.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until the client's connectWithRetries has made a whole pass through the package check (kept), ending each of its pauses (up to 15 s) instead of waiting them out. */
    public static void pastThePackageCheck(ChatController client) throws InterruptedException {
        until(() -> {
            // notifyAll needs the client's monitor; holding it wakes any thread waiting on that
            // monitor, which cuts a pause short.
            synchronized (client) {
                client.notifyAll();
            }
            // A disconnectCount above zero is the sign taken that a whole pass has finished.
            return client.disconnectCount > 0;
        });
    }

    /** Ends the clients' chat links and waits for their readers and for the stand-in to let them go, so nothing reaches the next test. */
    public static void closed(ChatController... clients) throws Exception {
        for (ChatController client : clients) {
            // Null clients, and clients that never opened a chat link, are skipped.
            if (client != null && client.chatDialog != null) {
                // The flag is set first, then the socket is closed; the close unblocks the reader
                // thread, and join waits up to 5 s for it to end.
                client.chatDialog.stopRequested = true;
                client.chatDialog.socket.close();
                client.chatDialog.join(5000);
            }
        }
        Chat chat = StandIn.start().chat;
        until(() -> {
            synchronized (chat) {
                // Checked under the chat's monitor; online is keyed by the user id as a string, so
                // each client's myUserId is converted to match.
                return Arrays.stream(clients).noneMatch(client -> client != null && chat.online.containsKey(String.valueOf(client.myUserId)));
            }
        });
    }
}
