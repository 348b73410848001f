/*
 * Keeps a private copy of a bundled web asset in the app's files and records its digest in the
 * default shared preferences. Subclasses name the asset, the file and the preference key, and
 * decide in getCachedFilePath when refreshCache runs. read then loads the current copy as UTF-8
 * text.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A browser asset (script or stylesheet) kept as a copy in the app's files: the copy is made from
 * the bundled asset (getBrowserFileName) into the file getWebFileName, and its digest is kept in
 * the preferences under getTitle so a changed or missing copy is made again.
 */
public abstract class AnimUtils {
    public final Object context;
    public final Object prefs;
    public final int mode;

    public AnimUtils(Context context, int mode) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.mode = mode;
    }

    public abstract String getTitle();

    public abstract String getBrowserFileName();

    public abstract String getWebFileName();

    /** Makes sure the copy is current and gives its path. */
    public abstract String getCachedFilePath();

    /** Copies the bundled asset over the kept file and stores the copy's digest. */
    public void refreshCache() {
        // context is held as Object, so it is cast back before use.
        Context ctx = (Context) this.context;
        // try-with-resources closes both streams even when the copy fails partway.
        try (InputStream in = ctx.getAssets().open(getBrowserFileName());
             OutputStream out = ctx.openFileOutput(getWebFileName(), Context.MODE_PRIVATE)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream. Only the bytes read in each pass are
            // written, so a short last chunk is copied exactly.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On failure no digest is stored, and the preference keeps whatever value it had
            // before.
            return;
        }
        // The digest comes from the written file rather than the asset, so it describes exactly
        // what read will load.
        String digest = Prefs.digest(ctx.getFileStreamPath(getWebFileName()));
        ((SharedPreferences) this.prefs).edit().putString(getTitle(), digest).apply();
    }

    /** The current copy's text (empty when it can't be read). */
    public String read() {
        File file = new File(getCachedFilePath());
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized to the file's length when opened. The loop reads until the
            // buffer is full or the stream ends early.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int read;
            while (off < data.length && (read = in.read(data, off, data.length - off)) != -1) {
                off += read;
            }
            // Only the off bytes actually read are decoded, so a file that shrank while being read
            // gives shorter text, not trailing zeros.
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // An empty string stands for any read failure, so callers can't tell a failed read
            // from an empty file.
            return "";
        }
    }
}
