/*
 * Robolectric tests of the AcGalaxyMain start screen. Each test builds the screen through start(),
 * which first hands the screen a live SvGalaxy service to bind to. The tests check the recovery
 * code field, the width of the background columns, a message delivered to an already open screen,
 * and the enter button with a character stored in PersonDatabase. Each test reads its result from
 * the started Intent or from the fragment manager.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.db.PersonDatabase;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import unnamed.LocalServiceBinder;

/** The older start screen with its stored characters: recovery by code, and enter as a stored character. */
@RunWith(RobolectricTestRunner.class)
public class AcGalaxyMainTest {

    /** The running service answers the bind (no character logged in). */
    private static ActivityController<AcGalaxyMain> start() {
        // The binder carries a real SvGalaxy built by Robolectric, so the screen's bindService
        // gets a working service and not a null connection.
        Application app = RuntimeEnvironment.getApplication();
        LocalServiceBinder binder = new LocalServiceBinder();
        binder.service = Robolectric.buildService(SvGalaxy.class).get();
        // Robolectric answers a bindService for this ComponentName with the given binder. This has
        // to be registered before the activity is built, because the screen binds while it is
        // being set up.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SvGalaxy.class), binder);
        // setup() drives the activity through create, start and resume, so the screen is fully
        // shown when each test begins.
        return Robolectric.buildActivity(AcGalaxyMain.class).setup();
    }

    @Test
    public void aRecoveryCodeOfEightOpensThePlanet() {
        AcGalaxyMain screen = start().get();
        EditText code = screen.findViewById(R.id.recovery_code);
        // Seven characters are refused. The field gets the CLIENT_TEXT_454 error and no activity
        // is started.
        code.setText("1234567");
        screen.findViewById(R.id.recovery_code_enter).performClick();
        assertEquals(screen.getString(R.string.CLIENT_TEXT_454), String.valueOf(code.getError()));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Eight characters pass. The screen starts AcGalaxyPlanet with the action "recovery" and
        // the code as entered.
        code.setText("ABCD1234");
        screen.findViewById(R.id.recovery_code_enter).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcGalaxyPlanet.class.getName(), next.getComponent().getClassName());
        assertEquals("recovery", next.getStringExtra("action"));
        assertEquals("ABCD1234", next.getStringExtra("recovery"));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void theBackgroundColumnsAreAHundredAndTwentyOneDpWide() {
        AcGalaxyMain screen = start().get();
        for (int panel : new int[] {R.id.left_1_image_panel, R.id.right_6_image_panel}) {
            ViewGroup columns = screen.findViewById(panel);
            // At hdpi a dp is 1.5 px, so the expected 181 px is about 121 dp. The third child of
            // both the left and the right column panel must have that width.
            assertEquals(181, columns.getChildAt(2).getLayoutParams().width);
        }
    }

    @Test
    public void aMessageDeliveredToTheOpenScreenIsShown() {
        ActivityController<AcGalaxyMain> controller = start();
        // Pausing, delivering a new Intent and then resuming takes the onNewIntent path of a
        // screen that is already open, instead of a fresh launch.
        controller.pause().newIntent(new Intent().putExtra("action", "message").putExtra("full_text", "Welcome back")).resume();
        // The dialog fragment is committed through the main looper. Idling the looper lets that
        // commit run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("dialogMessage"));
    }

    @Test
    public void enterJoinsAsTheStoredCharacter() {
        Application app = RuntimeEnvironment.getApplication();
        PersonDatabase db = new PersonDatabase(app);
        db.open();
        // The stored id is text here, but the join Intent carries it as the int 42, next to the
        // stored password.
        db.addPerson("42", "", "", "secret");
        db.close();

        AcGalaxyMain screen = start().get();
        screen.findViewById(R.id.btn_enter).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("join", next.getStringExtra("action"));
        assertEquals(42, next.getIntExtra("id", 0));
        assertEquals("secret", next.getStringExtra("pwd"));
    }
}
