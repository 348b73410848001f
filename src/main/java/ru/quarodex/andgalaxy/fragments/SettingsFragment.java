/*
 * Shows the app's preference screen, keeps the chat and event ringtone entries' summaries set to
 * the chosen sound titles, and lets the user pick new sounds through the system ringtone picker.
 * onCreatePreferences inflates the screen and caches both ringtone preferences. A click on either
 * launches the picker with its own request code, and onActivityResult hands the picked URI to
 * saveRingtone. saveRingtone updates the summary, sends the URI to SvGalaxy through an intent
 * action and stores it in the default shared preferences. While the fragment is resumed, every
 * change to the screen's shared preferences also sends SvGalaxy an update-settings intent.
 */
package ru.quarodex.andgalaxy.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.activities.AcSettings;
import ru.quarodex.andgalaxy.services.SvGalaxy;

import unnamed.ClickCallback;
import unnamed.ViewCompatUtils;
import unnamed.SoundPreferenceListener;
import unnamed.ErrorUtils;
import unnamed.Logger3;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Cached by onCreatePreferences from the inflated screen; saveRingtone chooses one of them by
     * request code to update its summary.
     */
    public Preference eventRingtonePreference, chatRingtonePreference;

    @Override
    public void onPause() {
        // Unregistered before super.onPause, pairing with the registration in onResume, so changes
        // stop reaching onSharedPreferenceChanged once the fragment leaves the foreground.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume, so preference changes reach onSharedPreferenceChanged only
        // while the fragment is resumed.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompatUtils.applyPaddingListener(getView(), new ClickCallback(19, this));
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String KEY) {
        // A null manager means this ran before the manager existed, and the else branch reports it
        // through ErrorUtils.fail.
        PreferenceManager preferenceStore = getPreferenceManager();
        if(preferenceStore != null) {
            Context context = preferenceStore.getContext();
            // Inflation writes defaults through a batched editor that is applied once afterwards.
            Preference preferenceScreen = preferenceStore.inflateFromResource(context, 2132082696, null);
            // With a root key, the nested PreferenceScreen of that key becomes the shown screen.
            // If the key names anything else, a warning is logged and the method returns before
            // any screen is set or any ringtone preference is cached.
            if(KEY != null) {
                Preference preference = ((PreferenceScreen) preferenceScreen).findPreference(KEY);
                if(!(preference instanceof PreferenceScreen)) {
                    Logger3.warn("Preference object with key " + KEY + " is not a PreferenceScreen");
                    return;
                }
                preferenceScreen = preference;
            }

            PreferenceScreen preferenceScreen2 = (PreferenceScreen) preferenceScreen;
            PreferenceGroup preferenceGroup;
            // Swapping screens schedules one refresh of the list.
            setPreferenceScreen(preferenceScreen2);
            context = this.getContext();
            // Type 2 is RingtoneManager.TYPE_NOTIFICATION; its default URI is the fallback when no
            // ringtone has been stored for a key.
            String defaultUri = RingtoneManager.getDefaultUri(2).toString();
            // Each lookup re-reads the manager's current screen, which is the one just set. The
            // result is used without a null check, so that screen must contain the key.
            PreferenceManager preferenceStore3 = getPreferenceManager();
            if(preferenceStore3 == null) {
                preferenceScreen = null;
            } else {
                preferenceScreen = preferenceStore3.getPreferenceScreen();
                if(preferenceScreen != null) {
                    preferenceScreen = ((PreferenceGroup) preferenceScreen).findPreference("pref_key_sound_chat_ringtone");
                }
            }
            this.chatRingtonePreference = (Preference) preferenceScreen;
            Uri parse = Uri.parse(
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .getString("pref_key_sound_chat_ringtone", defaultUri));
            // The stored URI is resolved to a Ringtone only to read its title for the summary.
            Ringtone ringTone = RingtoneManager.getRingtone(context, parse);
            String EMPTY = "";
            String title = EMPTY;

            // getRingtone may return null, and getTitle may throw SecurityException when the sound
            // can't be read; both cases leave an empty summary.
            if(ringTone != null) {
                try {
                    title = ringTone.getTitle(context);
                } catch (SecurityException se) {
                    title = EMPTY;
                }
            }
            this.chatRingtonePreference.setSummary(title);

            preferenceStore3 = getPreferenceManager();
            if(preferenceStore3 == null) {
                preferenceScreen = null;
            } else {
                preferenceScreen = preferenceStore3.getPreferenceScreen();
                if(preferenceScreen != null) {
                    preferenceScreen = ((PreferenceGroup) preferenceScreen).findPreference("pref_key_sound_event_ringtone");
                }
            }
            this.eventRingtonePreference = (Preference) preferenceScreen;
            parse = Uri.parse(
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .getString("pref_key_sound_event_ringtone", defaultUri));
            ringTone = RingtoneManager.getRingtone(context, parse);
            if(ringTone != null) {
                try {
                    // EMPTY still holds "" here, so it doubles as the event title and falls back
                    // to an empty summary in the same two cases.
                    EMPTY = ringTone.getTitle(context);
                } catch (SecurityException se) {
                    EMPTY = "";
                }
            }
            this.eventRingtonePreference.setSummary(EMPTY);

            // The master sound switch defaults to on; when it is stored as off, both ringtone
            // entries start disabled.
            if(!PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("pref_key_sound_boolean", true)) {
                this.chatRingtonePreference.setEnabled(false);
                this.eventRingtonePreference.setEnabled(false);
            }

            // The master switch is looked up the same way and then cast to CheckBoxPreference, so
            // its key must name a checkbox; its change listener is given this fragment.
            preferenceStore3 = getPreferenceManager();
            if(preferenceStore3 == null || (preferenceGroup = preferenceStore3.getPreferenceScreen()) == null) {
                preferenceScreen = null;
            } else {
                preferenceScreen = preferenceGroup.findPreference("pref_key_sound_boolean");
            }
            ((CheckBoxPreference) preferenceScreen).setOnPreferenceChangeListener(new SoundPreferenceListener(this));
        } else {
            ErrorUtils.fail("This should be called after super.onCreate.");
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Only the two ringtone keys are handled here; returning false for any other key leaves
        // the default click handling in place.
        String key = preference.getKey();
        if ("pref_key_sound_chat_ringtone".equals(key) || "pref_key_sound_event_ringtone".equals(key)) {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            // The picker lists notification sounds, shows a default entry with the system
            // notification sound as that default, and hides the silent entry.
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI);
            Context context = this.getContext();
            // The stored URI marks the preselected entry. An empty string, which is also the
            // default when nothing is stored, passes a null existing URI; any other value is
            // parsed as given.
            String ringtone = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
            if (ringtone != null) {
                if (ringtone.length() == 0) {
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri) null);
                } else {
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(ringtone));
                }
            } else {
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Settings.System.DEFAULT_NOTIFICATION_URI);
            }
            // Chat uses 6667 and event uses 6668. onActivityResult and saveRingtone map the code
            // back to the preference, so all three places must agree.
            startActivityForResult(intent,
                    "pref_key_sound_chat_ringtone".equals(key) ? 6667 : 6668);
            return true;
        }
        return false;
    }

    /**
     * Maps the request code to its preference, storage key and SvGalaxy action. Only when all
     * three are known and uri is non-empty does it resolve the ringtone, show its title, send the
     * URI to the service in a "ringtone" extra and store it.
     */
    public void saveRingtone(int requestCode, String uri) {
        Context context = this.getContext();

        Preference preference = null;
        String prefKey = null;
        String galaxySvKey = null;

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        if (requestCode == 6667) {
            preference = this.chatRingtonePreference;
            prefKey = "pref_key_sound_chat_ringtone";
            galaxySvKey = "ru.quarodex.andgalaxy.chat_ringtone";
        } else if (requestCode == 6668) {
            preference = this.eventRingtonePreference;
            prefKey = "pref_key_sound_event_ringtone";
            galaxySvKey = "ru.quarodex.andgalaxy.event_ringtone";
        }

        // An unknown request code or an empty uri leaves everything unchanged; for example, code
        // 6667 with "" stores nothing and keeps the old summary.
        if (prefKey != null && preference != null && galaxySvKey != null && !uri.isEmpty()) {
            Ringtone ringTone = RingtoneManager.getRingtone(context, Uri.parse(uri));
            if (ringTone != null) {
                try {
                    // getTitle runs first, so a SecurityException skips the summary, the service
                    // start and the stored value alike. The host, which must be an AcSettings, is
                    // then asked to show its permission dialog with the same code and uri.
                    String title = ringTone.getTitle(context);
                    preference.setSummary(title);
                    context = getContext();
                    Intent serviceIntent = new Intent(context, SvGalaxy.class);
                    serviceIntent.setAction(galaxySvKey);
                    serviceIntent.putExtra("ringtone", uri);
                    context.startService(serviceIntent);
                    editor.putString(prefKey, uri.isEmpty() ? "" : uri);
                } catch (SecurityException se) {
                    ((AcSettings) getContext()).showPermissionDialog(requestCode, uri);
                }
            }
        }
        // Applied on every path, possibly with no edits; apply writes asynchronously.
        editor.apply();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any change, whatever its key, sends SvGalaxy the update action; the changed key is not
        // put in the intent.
        Intent intent = new Intent(getContext(), SvGalaxy.class);
        intent.setAction("ru.quarodex.andgalaxy.update_settings");
        getContext().startService(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Other request codes, a cancelled picker or missing data go to
        // the superclass and change nothing here.
        if (requestCode != 6667 && requestCode != 6668 || data == null || resultCode != -1) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Uri pickedUri = (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        // A result without a picked URI is passed on as "", which saveRingtone ignores.
        if (pickedUri != null) {
            saveRingtone(requestCode, pickedUri.toString());
            return;
        }
        saveRingtone(requestCode, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // PreferenceFragmentCompat builds its manager and calls onCreatePreferences inside
        // super.onCreate, so that call must come first.
        super.onCreate(savedInstanceState);

        // The values computed below are not kept
        Context context = getContext();
        new HashSet<>(Arrays.asList(GalaxyApplication.ruFallbackLanguages));
        new HashSet<>(Arrays.asList(GalaxyApplication.esFallbackLanguages));

        PreferenceManager.getDefaultSharedPreferences(context);

        context.getApplicationContext().getResources();

        // A NameNotFoundException from the package lookup is caught and ends the same way as
        // success, so a missing package does not stop onCreate.
        try {
            String appVersionString = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            String.valueOf(795);
        } catch (PackageManager.NameNotFoundException e) {
            String.valueOf(795);
        }

        final String[] langs = {"ru", "en", "es", "pt"};
        HashSet<String> supportedLangs = new HashSet<String>();
        Collections.addAll(supportedLangs, langs);
    }
}
