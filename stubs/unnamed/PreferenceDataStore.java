// Stands for androidx.datastore.preferences.core.PreferenceDataStore (datastore-preferences is not on the class path).
package unnamed;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** A preferences data store: every call goes to the data store it wraps. */
public final class PreferenceDataStore implements DataStore {
    public final DataStore delegate;

    public PreferenceDataStore(DataStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public Flow getData() {
        return this.delegate.getData();
    }

    /**
     * Passes the transform on unchanged; AndroidX also freezes the preferences the transform
     * returns.
     */
    @Override
    public Object updateData(Function2 transform, Continuation continuation) {
        return this.delegate.updateData(transform, continuation);
    }
}
