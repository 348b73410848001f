/*
 * Packs many unrelated deferred actions into one Function0. The int kind picks a switch branch,
 * and the Object payload is cast to whatever type that branch expects, so a mismatched kind and
 * payload throws ClassCastException. Side-effect branches return Unit.INSTANCE; the others return
 * a built object, a lookup result, or null after a handled failure. Several branches take another
 * DispatchTask as payload and read that task's payload. Neither field changes after construction,
 * so invoke can run repeatedly and redoes its work each time.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import java.io.File;

public final class DispatchTask extends LambdaBase implements kotlin.jvm.functions.Function0 {

    /**
     * Selects the branch in invoke; any value not matched by a case, including negatives, falls to
     * the last branch.
     */
    public final int kind;
    /**
     * Its type depends on kind, for example a ServiceHolder for 0 and a File for 1.
     */
    public final Object payload;

    public DispatchTask(int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ((ServiceHolder) payload).initialize();
                return Unit.INSTANCE;
            case 1:
                // Takes the same lock that guards DataStore's active-file set, so this removal
                // cannot interleave with another change to that set.
                Object lock = androidx.datastore.core.FileStorage.Companion.getActiveFilesLock$datastore_core_release();
                File file = (File) payload;
                synchronized (lock) {
                    // Entries are keyed by absolute path, so a File given as a relative path still
                    // removes the matching entry.
                    androidx.datastore.core.FileStorage.Companion.getActiveFiles$datastore_core_release().remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 2:
                ((Closeable) payload).close();
                return Unit.INSTANCE;
            case 3:
                // Resolves the target file lazily by running the wrapped task, then checks its
                // extension.
                File file2 = (File) ((SwitchTask) payload).invoke();
                String name = file2.getName();
                int dotIndex = name.lastIndexOf('.');
                // The extension is the text after the last dot: 'app.preferences_pb' passes, while
                // 'a.preferences_pb.bak' yields 'bak' and fails, and a name with no dot fails too.
                if ((dotIndex != -1 ? name.substring(dotIndex + 1, name.length()) : "").equals("preferences_pb")) {
                    return file2.getAbsoluteFile();
                }
                // Reports the file together with both message halves; the null return below is
                // reached only if this call returns.
                FatalErrors.fail(file2, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ");
                return null;
            case 4:
                return new PreferenceDataStore((androidx.datastore.core.DataStore) payload);
            case 5:
                Subscription subscription = (Subscription) ((Holder) payload).value;
                // The holder may not hold a subscription yet; cancelling is skipped when it is
                // null.
                if (subscription != null) {
                    subscription.cancel();
                }
                return Unit.INSTANCE;
            case 6:
                ((Flushable) payload).flush();
                return Unit.INSTANCE;
            case 7:
                ((Stoppable) payload).worker.stop();
                return Unit.INSTANCE;
            case 8:
                ((ErrorLogger3) payload).tracer.getClass();
                // Assume the probe class is absent until it loads and reports exactly the expected
                // name.
                boolean probeMissing = true;
                try {
                    // The separator is computed at runtime so the class name is not rewritten at build time
                    String probeName = "ru.ok.tracer.lite.crash.report"
                            + (char) (kotlin.random.Random.Default.nextInt() * Integer.parseInt("0") + 46) + "SeemsUnused";
                    // Any Throwable from the lookup, including linkage errors, leaves probeMissing
                    // true.
                    probeMissing = !Class.forName(probeName).getName().equals(probeName);
                } catch (Throwable ignored) {
                }
                boolean tracerAvailable = true;
                // Result is true if the probe loaded; otherwise it is true only if the Tracer
                // class loads.
                if (probeMissing) {
                    try {
                        Class.forName("ru.ok.tracer.Tracer");
                    } catch (Throwable ignored) {
                        tracerAvailable = false;
                    }
                }
                return tracerAvailable;
            case 9:
                Context context = ((NetworkHolder) payload).context;
                String packageName = context.getPackageName();
                StringBuilder sb = new StringBuilder();
                sb.append("TracerSDK/1.4.0 Lib/ru.rustore.sdk.pay App/");
                sb.append(packageName);
                sb.append(' ');
                String property = System.getProperty("http.agent");
                // Falls back to a fixed placeholder agent when the system property is unset; for
                // package com.example.app the result is the fixed prefix, 'com.example.app', a
                // space, then the agent.
                if (property == null) {
                    property = "Dalvik/Unknown (Linux; U; Android Unknown; Device Unknown Build/Unknown)";
                }
                sb.append(property);
                return new HttpClient(context, sb.toString());
            case 10:
                return ((PaymentProviderHolder) payload).provider.get();
            case 11:
                UrlRewriter urlRewriter = (UrlRewriter) payload;
                MutableStringMap mutableStringMap = new MutableStringMap();
                UrlConfig urlConfig = urlRewriter.config;
                // Each getClass call only forces a null check on the config; the prefixes below
                // are fixed strings.
                urlConfig.getClass();
                urlConfig.getClass();
                String urlPrefix = "https://api-m.rustore.ru/product-catalog-gateway/";
                String urlPrefix2 = "https://api.rustore.ru/product-catalog-gateway/";
                String rewrite = UrlRewriter.rewrite(urlPrefix);
                String rewrite2 = UrlRewriter.rewrite(urlPrefix2);
                // Adds a mapping only when both prefixes rewrite to non-null, differing values, so
                // an identity rewrite adds nothing and the map may end up empty.
                if (rewrite != null && rewrite2 != null && !rewrite.equals(rewrite2)) {
                    mutableStringMap.put(rewrite, rewrite2);
                }
                String urlPrefix3 = "https://api-m.rustore.ru/";
                String urlPrefix4 = "https://api.rustore.ru/";
                String rewrite3 = UrlRewriter.rewrite(urlPrefix3);
                String rewrite4 = UrlRewriter.rewrite(urlPrefix4);
                if (rewrite3 != null && rewrite4 != null && !rewrite3.equals(rewrite4)) {
                    mutableStringMap.put(rewrite3, rewrite4);
                }
                return mutableStringMap.toMap();
            case 12:
                return ((AccountProviderHolder) payload).provider.get();
            case 13:
                // Builds a three-entry map in which sdkType is looked up on each call, while the
                // name and version are constants.
                return kotlin.collections.MapsKt.mapOf(new kotlin.Pair("sdkName", "ru.rustore.sdk:appupdate"), new kotlin.Pair("sdkType", SdkInfo.current(null).type), new kotlin.Pair("sdkVersion", "10.5.1"));
            case 14:
                return kotlin.collections.MapsKt.mapOf(new kotlin.Pair("sdkName", "ru.rustore.sdk:review"), new kotlin.Pair("sdkType", SdkInfo.current(null).type), new kotlin.Pair("sdkVersion", "10.5.1"));
            case 15:
                return (SbpWebFragment) payload;
            case 16:
                // Payload is another DispatchTask whose own payload is the fragment.
                return ((SbpWebFragment) ((DispatchTask) payload).payload).getViewModelStore();
            case 17:
                return (SessionProviderHolder) payload;
            case 18:
                // Unwraps a nested DispatchTask to reach the session provider holder.
                return ((SessionProviderHolder) ((DispatchTask) payload).payload).get();
            case 19:
                return ((BindingArgsProvider) payload).fragment.getViewModelStore();
            case 20:
                return ((DeviceProviderHolder) payload).provider.get();
            case 21:
                SQLiteDatabase writableDatabase = ((DatabaseHelper) ((DatabaseHolder) payload).helper).getWritableDatabase();
                // Write-ahead logging is enabled on each run, before the connection is returned.
                writableDatabase.enableWriteAheadLogging();
                return writableDatabase;
            case 22:
                Context context2 = ((NetworkHolder) payload).context;
                Object versionResult;
                try {
                    PackageManager packageManager = context2.getPackageManager();
                    String packageName2 = context2.getPackageName();
                    // API 33 added the PackageInfoFlags overload; older versions use the int-flags
                    // overload.
                    PackageInfo packageInfo = Build.VERSION.SDK_INT >= 33 ? packageManager.getPackageInfo(packageName2, PackageManager.PackageInfoFlags.of(0)) : packageManager.getPackageInfo(packageName2, 0);
                    String versionName = packageInfo.versionName;
                    if (versionName == null) {
                        // A null versionName becomes an exception, so it joins the same failure
                        // path as a failed lookup.
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    versionResult = new VersionResult(versionName);
                } catch (Throwable error) {
                    versionResult = kotlin.ResultKt.createFailure(error);
                }
                // Any failure, including the null-name case, yields null; a success is rewrapped
                // in a new VersionResult.
                VersionResult versionResult2 = (VersionResult) (versionResult instanceof kotlin.Result.Failure ? null : versionResult);
                String version = versionResult2 != null ? versionResult2.value : null;
                if (version != null) {
                    return new VersionResult(version);
                }
                return null;
            case 23:
                return (ScopeProviderHolder) payload;
            case 24:
                // Unwraps a nested DispatchTask to reach the scope provider holder.
                return ((ScopeProviderHolder) ((DispatchTask) payload).payload).get();
            case 25:
                ((AuthService) ((RetryPolicy) payload).authService).refresh();
                return Unit.INSTANCE;
            case 26:
                return ((TokenProviderHolder) payload).provider.get();
            case 27:
                Object versionValue;
                Context context3 = (Context) ((MultiRoleHolder) payload).primary;
                try {
                    PackageManager packageManager2 = context3.getPackageManager();
                    String packageName3 = context3.getPackageName();
                    PackageInfo packageInfo2 = Build.VERSION.SDK_INT >= 33 ? packageManager2.getPackageInfo(packageName3, PackageManager.PackageInfoFlags.of(0)) : packageManager2.getPackageInfo(packageName3, 0);
                    versionValue = packageInfo2.versionName;
                } catch (Throwable error) {
                    versionValue = kotlin.ResultKt.createFailure(error);
                }
                // Unlike kind 22, a null versionName is returned directly as null and no wrapper
                // is built.
                return (String) (versionValue instanceof kotlin.Result.Failure ? null : versionValue);
            case 28:
                return ((PurchaseIdArgumentFactory) payload).fragment.getViewModelStore();
            default:
                // Catches every kind not listed above, not only 29.
                return ((ReviewProviderHolder) payload).provider.get();
        }
    }

    /**
     * The error argument is ignored; only kind and payload are stored, and the argument order
     * differs from the other constructor.
     */
    public DispatchTask(Object payload, Throwable error, int kind) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }
}
