/*
 * Drives AcGalaxyStart through Robolectric. Each test builds a fresh, fully set-up activity,
 * clicks its buttons by view id and reads the intents it queued through the activity's shadow. The
 * recovery test seeds the main cache preferences before the screen is built, so the screen can
 * read the stored account. It then checks the rejected short code and the accepted one in a single
 * run on the same field.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quarodex.andgalaxy.R;

/** The older start screen: register opens the web start; a recovery code of 8 or more opens the planet. */
@RunWith(RobolectricTestRunner.class)
public class AcGalaxyStartTest {

    /**
     * setup() runs create, start and resume, so the views exist and their click listeners are
     * attached before any test acts.
     */
    private static AcGalaxyStart start() {
        return Robolectric.buildActivity(AcGalaxyStart.class).setup().get();
    }

    @Test
    public void registerOpensTheWebStart() {
        AcGalaxyStart screen = start();
        screen.findViewById(R.id.start_register_button).performClick();
        assertEquals(AcGalaxyBrowserStart.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCodeOfEightClearsTheCacheAndOpensThePlanet() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences cache = app.getSharedPreferences(app.getString(R.string.sp_main_cache), Context.MODE_PRIVATE);
        // The id and password have to be stored before start() builds the screen, and commit()
        // writes them synchronously; the later assertions expect both copied into the intent
        // extras and then removed.
        cache.edit().putString(app.getString(R.string.sp_main_cache_user_id), "42")
                .putString(app.getString(R.string.sp_main_cache_user_pwd), "secret").commit();
        AcGalaxyStart screen = start();
        screen.findViewById(R.id.start_recovery_click).performClick();
        EditText code = screen.findViewById(R.id.start_recovery_code);

        // Seven characters is one short of the minimum, so the field shows CLIENT_TEXT_454 as its
        // error and no activity is queued, which the null check proves.
        code.setText("1234567");
        screen.findViewById(R.id.start_ready).performClick();
        assertEquals(screen.getString(R.string.CLIENT_TEXT_454), String.valueOf(code.getError()));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Eight characters passes; the rejected attempt above started nothing, so the next started
        // activity is the one from this click.
        code.setText("ABCD1234");
        screen.findViewById(R.id.start_ready).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcGalaxyPlanet.class.getName(), next.getComponent().getClassName());
        assertEquals("recovery", next.getStringExtra("action"));
        assertEquals("ABCD1234", next.getStringExtra("recovery"));
        assertEquals("42", next.getStringExtra("historyId"));
        assertEquals("secret", next.getStringExtra("historyPwd"));
        // Reading through the same preferences file shows that every cache entry was removed after
        // being copied into the intent.
        assertTrue(cache.getAll().isEmpty());
    }
}
