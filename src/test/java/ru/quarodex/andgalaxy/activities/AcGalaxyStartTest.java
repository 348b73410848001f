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

    private static AcGalaxyStart start() {
        return Robolectric.buildActivity(AcGalaxyStart.class).setup().get();
    }

    private static AcGalaxyStart enterCode(String code) {
        AcGalaxyStart screen = start();
        screen.findViewById(R.id.start_recovery_click).performClick();
        ((EditText) screen.findViewById(R.id.start_recovery_code)).setText(code);
        screen.findViewById(R.id.start_ready).performClick();
        return screen;
    }

    @Test
    public void registerOpensTheWebStart() {
        AcGalaxyStart screen = start();
        screen.findViewById(R.id.start_register_button).performClick();
        assertEquals(AcGalaxyBrowserStart.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCodeShorterThanEightShowsTheError() {
        AcGalaxyStart screen = enterCode("1234567");
        EditText code = screen.findViewById(R.id.start_recovery_code);
        assertEquals(screen.getString(R.string.CLIENT_TEXT_454), String.valueOf(code.getError()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aValidCodeClearsTheCacheAndOpensThePlanet() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences cache = app.getSharedPreferences(app.getString(R.string.sp_main_cache), Context.MODE_PRIVATE);
        cache.edit().putString(app.getString(R.string.sp_main_cache_user_id), "42")
                .putString(app.getString(R.string.sp_main_cache_user_pwd), "secret").commit();

        AcGalaxyStart screen = enterCode("ABCD1234");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcGalaxyPlanet.class.getName(), next.getComponent().getClassName());
        assertEquals("recovery", next.getStringExtra("action"));
        assertEquals("ABCD1234", next.getStringExtra("recovery"));
        assertEquals("42", next.getStringExtra("historyId"));
        assertEquals("secret", next.getStringExtra("historyPwd"));
        assertTrue(cache.getAll().isEmpty());
    }
}
