/*
 * Checks what AcGalaxyLogin does at launch and from its controls. Launch state comes from two
 * places that tests seed before building the activity: the preferences file holding the last
 * planet account, and the DbConnection account table. The afterExit extra decides whether a stored
 * planet account is resumed at once; tests set it whenever they need the screen to stay up. Starts
 * are read from Robolectric's queue of started intents, which getNextStartedActivity drains one at
 * a time.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quarodex.andgalaxy.Await;
import ru.quarodex.andgalaxy.R;
import standin.StandIn;
import unnamed.AuthData;
import unnamed.DbConnection;

/** The login screen's jobs, from the app's start: resume, the new player's way in, pick a stored account, recover by code. */
@RunWith(RobolectricTestRunner.class)
public class AcGalaxyLoginTest {

    /**
     * Builds the activity with the given intent, so its extras are visible from onCreate on.
     */
    private static AcGalaxyLogin start(Intent intent) {
        return Robolectric.buildActivity(AcGalaxyLogin.class, intent).setup().get();
    }

    private static void storePlanet(Application app, String id, String name, String pwd) {
        // These are the three keys the screen reads for a resumable account; commit writes
        // synchronously, so the values are in place before the activity is built.
        app.getSharedPreferences(app.getString(R.string.pref_file), Context.MODE_PRIVATE).edit()
                .putString(app.getString(R.string.pref_planet_id), id)
                .putString(app.getString(R.string.pref_planet_name), name)
                .putString(app.getString(R.string.pref_planet_pwd), pwd).commit();
    }

    @Test
    public void theStoredAccountResumesUnlessAfterALogout() {
        Application app = RuntimeEnvironment.getApplication();
        storePlanet(app, "42", "Star", "secret");
        // The url extra must be forwarded unchanged to the planet screen.
        Intent launch = new Intent(app, AcGalaxyLogin.class).putExtra("url", "https://app.example/x");
        Intent next = shadowOf(start(launch)).getNextStartedActivity();
        assertEquals(AcGalaxyPlanet.class.getName(), next.getComponent().getClassName());
        assertEquals("join", next.getStringExtra("action"));
        // The id is stored as the string "42" and arrives as the int 42, so the screen parses it
        // on the way.
        assertEquals(42, next.getIntExtra("id", 0));
        assertEquals("secret", next.getStringExtra("pwd"));
        assertEquals("Star", next.getStringExtra("name"));
        assertEquals("https://app.example/x", next.getStringExtra("url"));

        // Same stored account, but afterExit is true, so no start may be queued.
        AcGalaxyLogin afterExit = start(new Intent(app, AcGalaxyLogin.class).putExtra("afterExit", true));
        assertNull(shadowOf(afterExit).getNextStartedActivity());
    }

    @Test
    public void withNoStoredAccountTheWayInOpensTheWebStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AcGalaxyLogin screen = start(new Intent(app, AcGalaxyLogin.class));
        // emptyGroup may still be null while the list loads, so the wait checks for null before it
        // reads visibility.
        Await.until(() -> screen.emptyGroup != null && screen.emptyGroup.getVisibility() == View.VISIBLE);
        TextView wayIn = screen.findViewById(R.id.loginEmptyText);
        assertEquals(app.getString(R.string.login_new_player), wayIn.getText().toString());
        wayIn.performClick();
        assertEquals(AcGalaxyBrowserStart.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedAccountsAreListedRefreshedAndPicked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn service = StandIn.start();
        // The service knows accounts 5 and 7 under current nicks, while the local database still
        // holds outdated names for both.
        service.addAccount("5", "Vega", "p5", null);
        service.addAccount("7", "Rigel", "p7", null);
        DbConnection db = new DbConnection(app, 19);
        db.saveAccount(new AuthData("5", "old five", "p5", null));
        db.saveAccount(new AuthData("7", "old seven", "p7", null));

        // afterExit keeps the screen on the list instead of resuming an account.
        AcGalaxyLogin screen = start(new Intent(app, AcGalaxyLogin.class).putExtra("afterExit", true));
        // The wait ends only once the database row for 7 holds the service's nick and every listed
        // item has its seen flag set.
        Await.until(() -> "Rigel".equals(db.findAccount("7").name) && screen.userAdapter.items.stream().allMatch(user -> ((AuthData) user).seen));
        assertEquals("Vega", db.findAccount("5").name);

        RecyclerView list = screen.findViewById(R.id.loginUserList);
        // RecyclerView creates child rows only after measure and layout; 480 by 800 is tall enough
        // for all three rows, so getChildAt reaches each one.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The name is shown by the second child of each row.
            names.add(((TextView) ((android.view.ViewGroup) list.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        // The stored accounts come first, in the order asserted, and the new-player row comes
        // last.
        assertEquals(List.of("Vega", "Rigel", app.getString(R.string.login_new_player)), names);

        // The second row is account 7, so the join carries id 7 as an int and that account's
        // password.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("join", next.getStringExtra("action"));
        assertEquals(7, next.getIntExtra("id", 0));
        assertEquals("p7", next.getStringExtra("pwd"));

        // The last row is the new-player entry and opens the web start screen.
        list.getChildAt(2).performClick();
        assertEquals(AcGalaxyBrowserStart.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecoveryCodeNeedsEightCharacters() {
        Application app = RuntimeEnvironment.getApplication();
        // This stored planet account has to reach the recovery intent as historyId and historyPwd.
        storePlanet(app, "42", "Star", "secret");
        AcGalaxyLogin screen = start(new Intent(app, AcGalaxyLogin.class).putExtra("afterExit", true));
        screen.findViewById(R.id.loginRecoveryOpen).performClick();
        EditText code = screen.findViewById(R.id.loginRecoveryCode);

        // Five characters is under eight: the field gets the length error and nothing starts.
        code.setText("12345");
        screen.findViewById(R.id.loginRecoveryButton).performClick();
        assertEquals(app.getString(R.string.passwordLengthError), String.valueOf(code.getError()));
        assertNull(shadowOf(screen).getNextStartedActivity());

        code.setText("ABCD1234");
        screen.findViewById(R.id.loginRecoveryButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("recovery", next.getStringExtra("action"));
        assertEquals("ABCD1234", next.getStringExtra("recovery"));
        // Here the id stays the string "42"; the join intent carries it as an int instead.
        assertEquals("42", next.getStringExtra("historyId"));
        assertEquals("secret", next.getStringExtra("historyPwd"));
        // Once recovery starts, the whole preferences file is emptied, so a later launch has no
        // account to resume.
        assertTrue(app.getSharedPreferences(app.getString(R.string.pref_file), Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void cancelHidesTheRecoverySheetAndExitCloses() {
        AcGalaxyLogin screen = start(new Intent(RuntimeEnvironment.getApplication(), AcGalaxyLogin.class).putExtra("afterExit", true));
        screen.findViewById(R.id.loginRecoveryOpen).performClick();
        EditText code = screen.findViewById(R.id.loginRecoveryCode);
        // Three characters sets the length error on the field before cancel is pressed.
        code.setText("123");
        screen.findViewById(R.id.loginRecoveryButton).performClick();
        screen.findViewById(R.id.loginRecoveryCancel).performClick();
        // Idling lets the sheet reach its hidden state before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, screen.sheetBehavior.getState());
        // Cancel also clears the error that the short code left on the field.
        assertNull(code.getError());

        screen.findViewById(R.id.loginExit).performClick();
        assertTrue(screen.isFinishing());
    }
}
