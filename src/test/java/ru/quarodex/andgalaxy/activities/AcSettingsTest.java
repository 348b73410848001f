/*
 * Exercises AcSettings together with the SvGalaxy service. A test clicks a preference in the
 * settings fragment, takes the intent the screen sent to the service, and then runs SvGalaxy on
 * that intent to read the field the service set. Started-service intents queue on the application
 * shadow, and other components start services too, so sentToService skips anything not addressed
 * to SvGalaxy. The main looper is idled wherever a result or dialog is posted rather than handled
 * at once.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.services.SvGalaxy;

/** The settings screen: its preferences, the sound switch, the ringtone pickers and the permission dialog. */
@RunWith(RobolectricTestRunner.class)
public class AcSettingsTest {

    private static AcSettings start() {
        return Robolectric.buildActivity(AcSettings.class).setup().get();
    }

    private static PreferenceFragmentCompat fragment(AcSettings screen) {
        // The preferences live in a fragment hosted in settings_container, so preference lookups
        // go through it rather than through the activity.
        return (PreferenceFragmentCompat) screen.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    /** The next intent the screen sent to SvGalaxy (the analytics library starts its own service too). */
    private static Intent sentToService() {
        Intent sent;
        // Takes queued intents one at a time, skipping those with no component or another class;
        // it returns null if the queue runs out without an SvGalaxy intent.
        do {
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (sent != null && (sent.getComponent() == null
                || !SvGalaxy.class.getName().equals(sent.getComponent().getClassName())));
        return sent;
    }

    /** The service as Android would run it for an intent the screen sent. */
    private static SvGalaxy run(Intent sent) {
        // create() then startCommand with flags 0 and start id 1 delivers the intent to
        // onStartCommand, so fields such as soundEnabled reflect that one intent.
        return Robolectric.buildService(SvGalaxy.class, sent).create().startCommand(0, 1).get();
    }

    @Test
    public void switchingSoundOffGreysTheRingtoneRowsAndTheServiceReadsIt() {
        AcSettings screen = start();
        PreferenceFragmentCompat settings = fragment(screen);
        Preference chat = settings.findPreference("pref_key_sound_chat_ringtone");
        Preference event = settings.findPreference("pref_key_sound_event_ringtone");
        assertTrue(chat.isEnabled());

        // The click toggles the switch, the dependent ringtone rows follow its new state, and an
        // update_settings intent is queued for the service.
        settings.findPreference("pref_key_sound_boolean").performClick();
        assertFalse(chat.isEnabled());
        assertFalse(event.isEnabled());
        Intent sent = sentToService();
        assertEquals("ru.quarodex.andgalaxy.update_settings", sent.getAction());
        assertFalse(run(sent).soundEnabled);

        // The first click's intent was already consumed above, so the next SvGalaxy intent in the
        // queue is the one from this second click.
        settings.findPreference("pref_key_sound_boolean").performClick();
        assertTrue(chat.isEnabled());
        assertTrue(run(sentToService()).soundEnabled);
    }

    @Test
    public void aPickedChatRingtoneReachesTheService() {
        AcSettings screen = start();
        fragment(screen).findPreference("pref_key_sound_chat_ringtone").performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());

        Uri picked = Uri.parse("content://media/internal/audio/media/7");
        // the system's sound, as the media player would find it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, picked), new ShadowMediaPlayer.MediaInfo(500, 0));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        // The picked result is handled on the main looper; idling runs it so the preference is
        // saved and the intent sent before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = sentToService();
        assertEquals("ru.quarodex.andgalaxy.chat_ringtone", sent.getAction());
        assertEquals(picked.toString(), sent.getStringExtra("ringtone"));
        assertEquals(picked.toString(), PreferenceManager.getDefaultSharedPreferences(screen)
                .getString("pref_key_sound_chat_ringtone", null));
        assertNotNull(run(sent).chatRingtone);
    }

    @Test
    public void aDeniedStoragePermissionShowsThePermissionDialog() {
        AcSettings screen = start();
        // The callback is called directly, skipping the system prompt; -1 equals
        // PackageManager.PERMISSION_DENIED, and idling lets the dialog fragment commit so it can
        // be found by tag.
        screen.onRequestPermissionsResult(6668, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("permission_request"));
    }
}
