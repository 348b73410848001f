/*
 * Stores and reads data for a key through a lazily created holder. load and flush run a StoreTask
 * on the executor, but only while the device user is unlocked. flush also does nothing when there
 * are no keys.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UserDataStore implements HeartBeatHeaderSource, BeatRecorder {
    public final Completion tokenProvider;
    public final Context context;
    public final Set keys;
    public final Executor executor;
    public final LazyHolder dataStore;

    public UserDataStore(Context context, String key, Set keys, Completion tokenProvider, Executor executor) {
        // The holder is created here but resolves the context task only when it is first accessed.
        LazyHolder holder = new LazyHolder(new ContextTask(context, 1, key));
        this.dataStore = holder;
        this.keys = keys;
        this.executor = executor;
        this.tokenProvider = tokenProvider;
        this.context = context;
    }

    /**
     * While the user is locked, it returns a task that is already complete instead of touching
     * storage.
     */
    public final Task2 load() {
        boolean isUserUnlocked;
        isUserUnlocked = this.context.getSystemService(UserManager.class).isUserUnlocked();
        if (!isUserUnlocked) {
            return CommonUtils.completedTask("");
        }
        // Mode 0 of StoreTask does the read on the given executor.
        StoreTask storeTask = new StoreTask(this, 0);
        return CommonUtils.callAsync(this.executor, storeTask);
    }

    public final void flush() {
        boolean isUserUnlocked;
        // With no keys there is nothing to store, so flush returns before checking the user state.
        if (this.keys.size() <= 0) {
            CommonUtils.completedTask(null);
            return;
        }
        isUserUnlocked = this.context.getSystemService(UserManager.class).isUserUnlocked();
        if (!isUserUnlocked) {
            CommonUtils.completedTask(null);
            return;
        }
        StoreTask storeTask = new StoreTask(this, 1);
        // The returned task is not kept, so callers cannot wait for the store or see its failure.
        CommonUtils.callAsync(this.executor, storeTask);
    }

}
