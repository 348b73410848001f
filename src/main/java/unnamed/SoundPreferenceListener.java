/*
 * Keeps both ringtone rows enabled exactly while the sound switch is on. The new value is tested
 * with Boolean.TRUE.equals, so a null or non-Boolean value disables the rows. Returning true lets
 * the preference store the change.
 */
package unnamed;

import androidx.preference.Preference;

import ru.quarodex.andgalaxy.fragments.SettingsFragment;

/** The sound switch: turning it off disables both ringtone rows, turning it on enables them. */
public final class SoundPreferenceListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public SoundPreferenceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean enabled = Boolean.TRUE.equals(newValue);
        fragment.chatRingtonePreference.setEnabled(enabled);
        fragment.eventRingtonePreference.setEnabled(enabled);
        return true;
    }
}
