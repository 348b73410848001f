/*
 * Wraps a Context to answer package-manager, resource and configuration queries for several
 * interfaces, with the int kind choosing behaviour in createHandler and toString. The Context-only
 * constructor fixes kind at 2, so toString renders two string resources as a JSON object. The
 * ConfigSource constructor fixes kind at 7 and keeps nothing from its source, and the third
 * constructor takes kind directly. PackageManager lookups pass NameNotFoundException on to the
 * caller, and fetchWithTimeout builds a task chain with a 30-second limit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.os.Binder;

import java.io.IOException;

import org.json.JSONObject;

import ru.quarodex.andgalaxy.R;

public final class AppInfoProvider implements ResourceOpener, ContextProvider2, SupplierBase {
    public final Context context;
    /**
     * Selects behaviour: 0 makes createHandler return an AssetFontLoader, and 2 makes toString
     * emit JSON; any other value takes the default branch in both methods.
     */
    public final int kind;

    public AppInfoProvider(Context context) {
        this.kind = 2;
        // getClass() acts as a null check here: a null context throws NullPointerException before
        // the field is set.
        context.getClass();
        this.context = context;
    }

    @Override
    public final Class getResourceType() {
        return AssetFileDescriptor.class;
    }

    /**
     * The flags come first and the package name second, and they are swapped when passed to
     * getApplicationInfo; an unknown package throws NameNotFoundException.
     */
    public final ApplicationInfo loadApplicationInfo(int i, String str) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.context.getPackageManager();
        return packageManager.getApplicationInfo(str, i);
    }

    @Override
    public final void closeDescriptor(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    public final PackageInfo loadPackageInfo(int i, String str) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.context.getPackageManager();
        return packageManager.getPackageInfo(str, i);
    }

    @Override
    public final Object openRawResourceFd(int i, Resources.Theme theme, Resources resources) {
        return resources.openRawResourceFd(i);
    }

    /**
     * Builds the chain for str: an ErrorCallback wrapped in a TimeoutTaskImpl limited to 30000 ms
     * (30 s), its result passed through ResultMapper2 with DefaultActionExecutor, and the whole
     * returned as an ExecutedTask bound to a newly created Executor2.
     */
    public final ExecutedTask fetchWithTimeout(String str) {
        ErrorCallback errorCallback = new ErrorCallback(this, 6, str);
        TimedTask timedTask = TaskTimeouts.withTimeout(new TimeoutTaskImpl(errorCallback, 0), 30000L);
        ResultMapper2 resultMapper2 = new ResultMapper2(timedTask, DefaultActionExecutor.INSTANCE, 3);
        LazyValue defaultExecutor = Executors2.ioDispatcher;
        Executor2 newExecutor = Executors2.newExecutor();
        newExecutor.getClass();
        return new ExecutedTask(resultMapper2, newExecutor, 1);
    }

    /**
     * If the binder caller is this same process, InstantApps is asked about this app's own
     * context. Otherwise the caller's UID is resolved to a package name and PackageManager is
     * asked whether that package is instant. A UID with no name gives false.
     */
    public final boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.context;
        if (callingUid == myUid) {
            return com.google.android.gms.common.wrappers.InstantApps.isInstantApp(context);
        }
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    /**
     * Loads the hermetic overrides for this context on every call; no result is cached in this
     * class.
     */
    @Override
    public final Object get() {
        Object lock = SharedState.lock;
        return NullSentinels.loadHermeticOverrides(this.context);
    }

    /**
     * The factory argument is not consulted; only kind and context decide which loader is
     * returned.
     */
    @Override
    public final ResourceLoader createHandler(com.bumptech.glide.load.model.MultiModelLoaderFactory metadataSource) {
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0:
                return new AssetFontLoader(context, this);
            default:
                return new PrecompiledHandler(context, 0);
        }
    }

    /**
     * For kind 2 this returns JSON of the form {"CLIENT_SETTINGS":…,"PAGES_SEP":…} built from two
     * string resources; any other kind falls back to Object.toString.
     */
    @Override
    public final String toString() {
        try {
            switch (this.kind) {
                case 2:
                    Context context = this.context;
                    String string = context.getResources().getString(R.string.wv_client_settings);
                    string.getClass();
                    String string2 = context.getResources().getString(R.string.pages_sep);
                    string2.getClass();
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("CLIENT_SETTINGS", string);
                    jSONObject.put("PAGES_SEP", string2);
                    String jSONObject2 = jSONObject.toString();
                    jSONObject2.getClass();
                    return jSONObject2;
                default:
                    return super.toString();
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException; it is passed on unchecked
            throw rethrow(thrown);
        }
    }

    /**
     * configSource is not stored; kind 7 falls into the default branch of both switches.
     */
    public AppInfoProvider(ConfigSource configSource, Context context) {
        this.kind = 7;
        this.context = context;
    }

    public AppInfoProvider(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    /**
     * Rethrows any Throwable, including a checked one, without wrapping it, using an unchecked
     * generic cast. It never returns normally; the RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
