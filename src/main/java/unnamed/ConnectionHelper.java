/*
 * Wraps a context's default SharedPreferences and its resources. Each setter writes one string key
 * with apply, and each getter reads a key back with a default. Custom emotion texts live under
 * per-id keys, plus a newline-joined index key that saveEmotion rewrites on every change.
 * getDeviceSettings, getLogFlags and getLanguage return the stored menu, addons and tips versions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The service's settings store: the default preferences and resources, the custom emotion texts
 * ("emo" + id keys listed under "emoCustomTextsIds"), and the list versions the chat server sent
 * (menu "859", addons "871", tips "888"), which the client reports back after the next login.
 */
public final class ConnectionHelper {
    /**
     * Stored as Object, so every read goes through prefs() and its cast.
     */
    public final Object preferences;
    public final Object resources;
    public final int kind;

    /**
     * kind is stored, but no method here reads it.
     */
    public ConnectionHelper(Context context, int kind) {
        this.kind = kind;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.resources = context.getResources();
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) this.preferences;
    }

    /**
     * apply returns before the write reaches disk, but later reads through the same preferences
     * already see the new value.
     */
    private void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Stores a custom emotion text; an empty text drops it from the list. */
    public void saveEmotion(int id, String text) {
        SharedPreferences prefs = prefs();
        // Example: id 7 gives key emo7, and with keys emo3 and emo7 stored the index string is
        // emo3\nemo7.
        String key = "emo" + id;
        String ids = prefs.getString("emoCustomTextsIds", "");
        // LinkedHashSet keeps insertion order and drops duplicates, so saving the same id twice
        // leaves one index entry.
        java.util.LinkedHashSet<String> keys = new java.util.LinkedHashSet<>();
        // Splitting an empty index would yield one empty key, so an empty index is skipped.
        if (ids.length() > 0) {
            keys.addAll(java.util.Arrays.asList(ids.split("\\n")));
        }
        SharedPreferences.Editor editor = prefs.edit();
        // A null text throws NullPointerException here.
        if (text.length() == 0) {
            keys.remove(key);
            // An empty text removes both the index entry and the stored text.
            editor.remove(key);
        } else {
            keys.add(key);
            editor.putString(key, text);
        }
        // The index and the text go through one editor, so they are applied together.
        editor.putString("emoCustomTextsIds", android.text.TextUtils.join("\n", keys));
        editor.apply();
    }

    public void setMenuPayload(String value) {
        put("menuListVersion", value);
    }

    public String getDeviceSettings() {
        // Returns the stored menu list version, or "0" before one has been saved.
        return prefs().getString("menuListVersion", "0");
    }

    public void setAddonPayload(String value) {
        put("addonsListVersion", value);
    }

    public String getLogFlags() {
        // Returns the stored addons list version, or "0" by default.
        return prefs().getString("addonsListVersion", "0");
    }

    public void setDeviceName(String value) {
        put("tipsName", value);
    }

    public void setDeviceModel(String value) {
        put("tipsModel", value);
    }

    public void setDeviceOs(String value) {
        put("tipsOs", value);
    }

    /** The tips list version as "888" sent it: name, model and os parts. */
    public String getLanguage() {
        SharedPreferences prefs = prefs();
        // Example: after setDeviceName("3 1"), setDeviceModel("5") and setDeviceOs("2") this
        // returns "3 1 5 2"; with nothing stored it returns "0 0 0 0".
        return prefs.getString("tipsName", "0 0") + " " + prefs.getString("tipsModel", "0") + " " + prefs.getString("tipsOs", "0");
    }

    public String getTip() {
        // Empty string when no tip is stored; nothing in this class writes the tip key.
        return prefs().getString("tip", "");
    }

    /** The browser script failed to load: its stored version and hash are no longer trusted. */
    public void notifyFailure() {
        // Both keys are removed in one edit, so the next check finds neither a version nor a hash.
        prefs().edit().remove("js_version").remove("js_md5").apply();
    }
}
