// Stands for the preferences DataStore file helper (androidx datastore-preferences, not on this class path).
package unnamed;

import android.content.Context;

import java.io.File;

public final class DataStoreFiles {
    private DataStoreFiles() {
    }

    /** The file of a DataStore: files/datastore/NAME in the app's own storage. */
    public static File preferencesFile(Context context, String name) {
        // Unlike androidx preferencesDataStoreFile, this does not append the .preferences_pb
        // suffix to name.
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + name);
    }
}
