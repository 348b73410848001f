/*
 * One class plays many unrelated callback roles. Each constructor sets an int type and an untyped
 * payload, and every callback method casts payload to the class its role needs, so a method called
 * on an instance built for another role fails with ClassCastException. The roles read bytes from a
 * stream, forward adapter range events, route menu selections, apply window insets to
 * CoordinatorLayout children, seed a TIPS table, read cached settings JSON, log analytics bundles
 * as breadcrumbs, and route named events from a Bundle. Only dispatchGameEvent reads type, to pick
 * between its two handler kinds.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.gms.common.ConnectionResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.activities.AcAstral;

public class MultiEventAdapter implements SettingsListener, MenuBuilder.Callback,
        LifecycleCallbacks, ItemRangeCallback, ErrorListener, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
        StreamReader, AssetLoaderFactory, FontLoader, OnApplyWindowInsetsListener, InstanceProvider,
        SaveableState, DismissListener, AnalyticsEventReceiver, DbOperation, SessionStateFactory {

    /**
     * Set by every constructor. It is read only in dispatchGameEvent, where 18 selects the auth
     * handler and any other value selects the game handler.
     */
    public final int type;
    public static volatile MultiEventAdapter sInstance = null;
    /**
     * Used by the type 1 constructor when the reflective lookup of the descriptor factory throws.
     */
    public static final FallbackMessageInfo fallbackInfo = new FallbackMessageInfo(1);
    public static final Object lock = new Object();
    public static final SharedContext sharedContext = new SharedContext();
    /**
     * Not final because registerEventReceiver replaces it after construction.
     */
    public Object payload;

    /**
     * Type 13: payload is the settings JSON file inside settingsSource.filesDir, which
     * readCachedSettings later opens.
     */
    public MultiEventAdapter(SettingsSource settingsSource) {
        this.type = 13;
        this.payload = new File((File) settingsSource.filesDir, "com.crashlytics.settings.json");
    }

    /**
     * The caller must pair the type with a payload of the class that the methods it will call cast
     * to.
     */
    public MultiEventAdapter(int i, Object obj) {
        this.type = i;
        this.payload = obj;
    }

    /**
     * Type 10. A null client fails here with NullPointerException rather than later inside
     * onConnectionFailed.
     */
    public MultiEventAdapter(com.google.android.gms.common.internal.BaseGmsClient connectionClient) {
        this.type = 10;
        Objects.requireNonNull(connectionClient);
        this.payload = connectionClient;
    }

    /**
     * Picks a default payload from the type: 1 builds a message info set, 5 a session tracker
     * bound to this, 21 an observable state, and any other value an empty CopyOnWriteArrayList.
     */
    public MultiEventAdapter(int i) {
        this.type = i;
        switch (i) {
            case 1:
                MessageSchemaCache messageSchemaCache = MessageSchemaCache.DEFAULT;
                MessageInfo descriptorInfo;
                // Any failure, such as the class being absent or getInstance throwing, falls back
                // to fallbackInfo, so construction never fails here.
                try {
                    descriptorInfo = (MessageInfo) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception e) {
                    descriptorInfo = fallbackInfo;
                }
                // Order matters: the built-in fallback info comes first and the descriptor-based
                // one second.
                MessageInfo[] messageInfoArr = {FallbackMessageInfo.INSTANCE, descriptorInfo};
                MessageInfoSet messageInfoSet = new MessageInfoSet();
                messageInfoSet.infos = messageInfoArr;
                Charset charset = TextEncoding.CHARSET;
                this.payload = messageInfoSet;
                return;
            case 5:
                this.payload = new SessionTracker(this);
                return;
            case 21:
                // Starts at the empty state, which enqueueSubscriber always replaces on the first
                // call.
                this.payload = new ObservableState(EmptyState.EMPTY);
                return;
            default:
                this.payload = new CopyOnWriteArrayList<>();
                return;
        }
    }

    /**
     * Leaves payload null, so only methods that never read payload can be used with this instance.
     */
    public MultiEventAdapter(int i, boolean z) {
        this.type = i;
    }

    public MultiEventAdapter(MenuView menuView, MenuOptions menuOptions) {
        this.type = 2;
        // getClass() serves as a null check: a null menuView throws NullPointerException before it
        // is stored.
        menuView.getClass();
        this.payload = menuView;
    }

    public MultiEventAdapter(boolean z) {
        this.type = 9;
        this.payload = new AtomicBoolean(z);
    }

    /**
     * Prints to standard error, not to the Android log, and flushes so the line is not lost if the
     * process ends soon after.
     */
    public static void logError(String str, LogRecord logRecord) {
        StringBuilder sb = new StringBuilder();
        // Converts nanoseconds to milliseconds. For example, 1,500,000,000 ns becomes 1500 ms,
        // which is 1.5 s after the epoch.
        sb.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date(logRecord.timestampNanos / 1000000)));
        sb.append(": logging error [");
        LogLocation logLocation = logRecord.logSite;
        if (logLocation != null) {
            DimensionBase.appendLocation(1, logLocation, sb);
            sb.append("]: ").append(str);
            System.err.println(sb);
            System.err.flush();
            return;
        }
        // Without a log site nothing is printed, and Log2.fail is called instead.
        Log2.fail("cannot request log site information prior to postProcess()");
    }

    // Swaps in a no-op placeholder (cancelling the previous one) unless already disposed,
    // then registers the reference with the controller while it is still live.
    public void replaceDisposable(DisposableRef disposableRef) {
        NoOpDisposable noOpDisposable = new NoOpDisposable();
        // The outer loop reloads after another thread changes the reference. The inner loop
        // retries the compare-and-set while the reference still holds the same value.
        outer:
        while (true) {
            Cancelable cancelable = (Cancelable) disposableRef.get();
            if (cancelable == DisposedSentinel.DISPOSED) {
                break;
            }
            do {
                // The old cancelable is cancelled only after this thread's swap succeeds, so a
                // value replaced by another thread is not cancelled here.
                if (disposableRef.compareAndSet(cancelable, noOpDisposable)) {
                    if (cancelable != null) {
                        cancelable.cancel();
                    }
                    break outer;
                }
            } while (disposableRef.get() == cancelable);
        }
        ObserverNode observerNode = new ObserverNode();
        observerNode.ref = disposableRef;
        ChatController chatController = (ChatController) this.payload;
        // A reference disposed during the swap is not added, so the controller does not keep an
        // observer for it.
        if (!disposableRef.isDisposed()) {
            chatController.listeners.add(observerNode);
        }
    }

    /**
     * Stores the cancelable on the payload's pollTimer field, overwriting any earlier one without
     * cancelling it.
     */
    @Override
    public void attachSession(Cancelable cancelable) {
        ((AcAstral) this.payload).pollTimer = cancelable;
    }

    /**
     * Builds a new SessionState on every call from the seven fields held by the payload, in its
     * constructor's argument order.
     */
    @Override
    public Object createSessionState() {
        SessionFields sessionFields = (SessionFields) this.payload;
        return new SessionState((SessionSource) sessionFields.firstSource, (SessionSource) sessionFields.secondSource, (SessionSource) sessionFields.thirdSource, (SessionSource) sessionFields.fourthSource, (SessionStore) sessionFields.firstStore, (SessionStore) sessionFields.secondStore, (DbConnection) sessionFields.dbConnection);
    }

    // Atomically replaces the current state with the given counter when the state is empty,
    // concrete, or a pending subscription with a lower count.
    public void enqueueSubscriber(BaseCounter baseCounter) {
        // getClass() rejects a null counter with NullPointerException before the state is touched.
        baseCounter.getClass();
        ObservableState observableState = (ObservableState) this.payload;
        Object current;
        Object next;
        do {
            current = observableState.getState();
            BaseCounter currentCounter = (BaseCounter) current;
            next = currentCounter;
            if ((next instanceof ConcreteState) || kotlin.jvm.internal.Intrinsics.areEqual(next, EmptyState.EMPTY)) {
                // When an older pending subscription has the same count, current is kept. For
                // example, current count 3 and new count 3 gives no change, while new count 4
                // replaces it.
                next = baseCounter;
            } else if (next instanceof PendingSubscription) {
                if (baseCounter.count > currentCounter.count) {
                    next = baseCounter;
                }
            } else if (!(next instanceof LocalSubscription)) {
                // For any other state class, the error is reported and the method returns without
                // changing state.
                FatalErrors.reportUnexpectedState();
                return;
            }
            kotlinx.coroutines.internal.Symbol parcelStringWriter = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
            // A null on either side is swapped for the NULL surrogate before the compare-and-set.
            if (current == null) {
                current = parcelStringWriter;
            }
            if (next == null) {
                next = parcelStringWriter;
            }
        } while (!observableState.compareAndSetState(current, next));
    }

    /**
     * Valid only for type 21 instances, whose payload is the ObservableState.
     */
    public BaseCounter getCurrentState() {
        return (BaseCounter) ((ObservableState) this.payload).getState();
    }

    @Override
    public void onError(Throwable th) {
    }

    /**
     * Each of the four range callbacks hands its positions and counts unchanged to the observer of
     * the payload's AdapterDelegate.
     */
    @Override
    public void onItemRangeChanged(int i, int i2, Object obj) {
        ((AdapterObserver) ((AdapterDelegate) this.payload).observer).notifyChanged(i, i2, obj);
    }

    @Override
    public void onItemRangeInserted(int i, int i2) {
        ((AdapterObserver) ((AdapterDelegate) this.payload).observer).notifyInserted(i, i2);
    }

    @Override
    public void onItemRangeMoved(int i, int i2) {
        ((AdapterObserver) ((AdapterDelegate) this.payload).observer).notifyMoved(i, i2);
    }

    @Override
    public void onItemRangeRemoved(int i, int i2) {
        ((AdapterObserver) ((AdapterDelegate) this.payload).observer).notifyRemoved(i, i2);
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu2, MenuItem menuItem) {
        // When the payload has no click listener, the method returns false without asking the
        // toolbar.
        MenuView menuView = (MenuView) LibraryAccess.get(this.payload, "mOnMenuItemClickListener");
        if (menuView != null) {
            Toolbar toolbar = (Toolbar) menuView.delegate;
            // Each MenuProvider registered on the toolbar gets the item in list order. The first
            // one that returns true ends the search.
            Iterator it = ((CopyOnWriteArrayList) LibraryAccess.get(LibraryAccess.get(toolbar, "mMenuHostHelper"), "mMenuProviders")).iterator();
            while (true) {
                if (!it.hasNext()) {
                    MultiServiceAdapter multiServiceAdapter = (MultiServiceAdapter) LibraryAccess.get(toolbar, "mOnMenuItemClickListener");
                    // When no provider handled the item, the toolbar's own click listener passes
                    // it to the window callback with feature id 0. False is returned when there is
                    // no listener or the callback declines.
                    if (multiServiceAdapter == null || !((MenuDelegate) multiServiceAdapter.wrapped).windowCallback.onMenuItemSelected(0, menuItem)) {
                        return false;
                    }
                    return true;
                } else if (((androidx.core.view.MenuProvider) it.next()).onMenuItemSelected(menuItem)) {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu2) {
        // Forwards only if the payload's menu builder callback is set. Otherwise the mode change
        // is dropped.
        MenuBuilder.Callback menuPresenterCallback = (MenuBuilder.Callback) LibraryAccess.get(this.payload, "mMenuBuilderCallback");
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onMenuModeChange(menu2);
        }
    }

    @Override
    public void onRestoreState(Object obj) {
        Bundle bundle = (Bundle) obj;
        AcAstral acAstral = (AcAstral) this.payload;
        // The same bundle goes to the reload action first and then to the ping action.
        acAstral.reloadAction.dispatchGameEvent(bundle);
        acAstral.pingAction.dispatchGameEvent(bundle);
    }

    @Override
    public int readFully(int i, byte[] bArr) throws IOException {
        InputStream inputStream = (InputStream) this.payload;
        int i2 = 0;
        int i3 = 0;
        while (true) {
            if (i2 >= i) {
                break;
            }
            i3 = inputStream.read(bArr, i2, i - i2);
            if (i3 == -1) {
                break;
            }
            i2 += i3;
        }
        if (i2 != 0 || i3 != -1) {
            return i2;
        }
        throw new java.io.EOFException();
    }

    @Override
    public short readByte() throws IOException {
        InputStream inputStream = (InputStream) this.payload;
        int read = inputStream.read();
        if (read != -1) {
            return (short) read;
        }
        throw new java.io.EOFException();
    }

    // Big-endian: the first byte read is the high byte.
    @Override
    public int readUnsignedShort() throws IOException {
        // For example, bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return (readByte() << 8) | readByte();
    }

    @Override
    public long skip(long j) throws IOException {
        InputStream inputStream = (InputStream) this.payload;
        if (j < 0) {
            return 0;
        }
        long j3 = j;
        while (j3 > 0) {
            long skip = inputStream.skip(j3);
            // When skip makes no progress, one byte is read to tell a stream that won't skip apart
            // from one at its end. A successful read counts as one skipped byte.
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skip = 1;
            }
            j3 -= skip;
        }
        return j - j3;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat builderImpl = windowInsetsCompat;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.payload;
        if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), windowInsetsCompat)) {
            LibraryAccess.set(coordinatorLayout, "mLastInsets", windowInsetsCompat);
            boolean z = false;
            // The status bar background is drawn only when the top system inset is positive.
            boolean z2 = windowInsetsCompat.getSystemWindowInsetTop() > 0;
            LibraryAccess.set(coordinatorLayout, "mDrawStatusBarBackground", z2);
            // Drawing is turned off only when there is no status bar background and no view
            // background, so onDraw is skipped in that case.
            if (!z2 && coordinatorLayout.getBackground() == null) {
                z = true;
            }
            coordinatorLayout.setWillNotDraw(z);
            if (!builderImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                // Children that fit system windows and have a Behavior receive the insets in child
                // order, each getting the previous child's result. The loop stops once a behavior
                // consumes them.
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewRegistry.VIEWS;
                    if (childAt.getFitsSystemWindows()) {
                        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                        if (behavior == null) {
                            continue;
                        }
                        builderImpl = behavior.onApplyWindowInsets(coordinatorLayout, childAt, builderImpl);
                        if (builderImpl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        // Returns whatever the behaviors left, which may be consumed.
        return builderImpl;
    }

    @Override
    public Object get() {
        String packageName = ((Context) ((ContextProvider) this.payload).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        NullGuards.reportNullProvision("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader createLoader(FontRequest fontRequest) {
        return new com.bumptech.glide.load.model.AssetUriLoader((AssetManager) this.payload, this);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher openAsset(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, str);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Error code 0 is ConnectionResult.SUCCESS. In that case the remote service is requested
        // with a null account and the client's scopes.
        boolean z = connectionResult.getErrorCode() == 0;
        com.google.android.gms.common.internal.BaseGmsClient connectionClient = (com.google.android.gms.common.internal.BaseGmsClient) this.payload;
        if (z) {
            connectionClient.getRemoteService(null, (java.util.Set) LibraryAccess.call(connectionClient, "getScopes", new Class<?>[0]));
            return;
        }
        // Other results go to the client's stored failure listener, if one is set, and are dropped
        // otherwise.
        com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener failureListener = (com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener) LibraryAccess.get(connectionClient, "zzx");
        if (failureListener != null) {
            failureListener.onConnectionFailed(connectionResult);
        }
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        FontApplier fontApplier = (FontApplier) this.payload;
        // Text is invalidated only when applyTypeface reports true. The false argument is passed
        // to invalidateText as it is.
        if (fontApplier.applyTypeface(typeface)) {
            fontApplier.invalidateText(false);
        }
    }

    @Override
    public Object seedTips(DbConnection dbConnection) {
        ((SQLiteDatabase) dbConnection.database).delete("TIPS", null, null);
        String[] tips = (String[]) this.payload;
        ((SQLiteDatabase) dbConnection.database).beginTransaction();
        try {
            // Each string becomes one row in the _tip column. An empty array leaves the table
            // empty and still returns TRUE.
            for (String str : tips) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_tip", str);
                ((SQLiteDatabase) dbConnection.database).insert("TIPS", null, contentValues);
            }
            ((SQLiteDatabase) dbConnection.database).setTransactionSuccessful();
        } finally {
            ((SQLiteDatabase) dbConnection.database).endTransaction();
        }
        return Boolean.TRUE;
    }

    @Override
    public void registerEventReceiver(EventReceiver eventReceiver) {
        this.payload = eventReceiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Wraps the bundle as a name plus a parameters object holding every key. For example, name "x"
     * and bundle {a: 1} give {"name":"x","parameters":{"a":1}}.
     */
    public static String toJsonEvent(Bundle bundle, String str) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String str2 : bundle.keySet()) {
            jSONObject2.put(str2, bundle.get(str2));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    /**
     * Returns null when the file is missing or cannot be read or parsed. Errors are logged rather
     * than thrown.
     */
    public JSONObject readCachedSettings() {
        FileInputStream fileInputStream = null;
        JSONObject jSONObject = null;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        try {
            File file = (File) this.payload;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } else {
                fileInputStream = new FileInputStream(file);
                jSONObject = new JSONObject(StreamUtils.readToString(fileInputStream));
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            jSONObject = null;
        } finally {
            // Runs on every path, including when the stream was never opened because the file was
            // missing.
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }

    @Override
    public com.google.android.gms.tasks.Task onSettingsReceived(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        ReportManagerHolder reportManagerHolder = (ReportManagerHolder) this.payload;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return com.google.android.gms.tasks.Tasks.forResult(null);
        }
        PrefWriter prefWriter = (PrefWriter) reportManagerHolder.controller;
        PrefWriter.prepare(prefWriter);
        prefWriter.dataCollector.sendReports(null, (EventBus) prefWriter.workers.common);
        prefWriter.unsentReports.setResult(null);
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    public void dispatchGameEvent(Bundle bundle) {
        // The bundle must carry a galaxyEvent string, because equals is called on it directly.
        // Names are matched exactly, and names not listed are ignored.
        switch (this.type) {
            case 18: {
                AuthEventHandler authEventHandler = (AuthEventHandler) this.payload;
                String string = bundle.getString("galaxyEvent");
                if (string.equals("ru.quarodex.andgalaxy.auth_error")) {
                    String string2 = bundle.getString("error_text");
                    String string3 = bundle.getString("error_title");
                    // A missing or empty error text selects the title-only variant. Otherwise the
                    // title and the text are both passed.
                    if (string2 == null || string2.equals("")) {
                        authEventHandler.showAuthError(string3);
                    } else {
                        authEventHandler.showAuthErrorWithText(string3, string2);
                    }
                } else if (string.equals("ru.quarodex.andgalaxy.auth_inuse")) {
                    String string4 = bundle.getString("error_text");
                    String string5 = bundle.getString("error_title");
                    if (string4 == null || string4.equals("")) {
                        authEventHandler.showAuthInUse(string5);
                    } else {
                        authEventHandler.showAuthInUseWithText(string5, string4);
                    }
                } else if (string.equals("ru.quarodex.andgalaxy.connect")) {
                    authEventHandler.onConnected();
                } else if (!string.equals("ru.quarodex.andgalaxy.disconnect")) {
                    if (string.equals("ru.quarodex.andgalaxy.server_unavailable")) {
                        authEventHandler.onServerUnavailable();
                    } else if (string.equals("ru.quarodex.andgalaxy.reconnecting")) {
                        authEventHandler.onReconnecting();
                    } else if (string.equals("ru.quarodex.andgalaxy.event")) {
                        authEventHandler.onGalaxyEvent();
                    } else if (string.equals("ru.quarodex.andgalaxy.new_connection")) {
                        authEventHandler.onNewConnection();
                    } else if ("ru.quarodex.andgalaxy.logout".equals(string)) {
                        authEventHandler.onLogout();
                    } else if ("ru.quarodex.andgalaxy.reconnected".equals(string)) {
                        authEventHandler.onReconnected();
                    }
                }
                return;
            }
            default: {
                GameEventHandler planetEventHandler = (GameEventHandler) this.payload;
                String string = bundle.getString("galaxyEvent");
                // error_text is read once for every event but is passed only to the handlers that
                // use it.
                String errorText = bundle.getString("error_text");
                if (string.equals("ru.quarodex.andgalaxy.createplanet")) {
                    planetEventHandler.showCreatePlanet(false);
                } else if (string.equals("ru.quarodex.andgalaxy.jailed")) {
                    planetEventHandler.onJailed(errorText);
                } else if (string.equals("ru.quarodex.andgalaxy.unknown_planet")) {
                    planetEventHandler.showPlanetNotice(errorText);
                } else if (string.equals("ru.quarodex.andgalaxy.astral")) {
                    // The astral event reuses the notice dialog with a null message.
                    planetEventHandler.showPlanetNotice(null);
                } else if (string.equals("ru.quarodex.andgalaxy.banned")) {
                    planetEventHandler.onBanned(errorText);
                } else if (string.equals("ru.quarodex.andgalaxy.planet_closed")) {
                    planetEventHandler.onPlanetClosed(errorText);
                } else if (string.equals("ru.quarodex.andgalaxy.planet_overflow")) {
                    planetEventHandler.onPlanetOverflow(errorText);
                } else if (string.equals("ru.quarodex.andgalaxy.toofast")) {
                    planetEventHandler.onTooFast(bundle.getString("planet_name"), bundle.getString("time_estimated"));
                } else if (string.equals("ru.quarodex.andgalaxy.imprison")) {
                    planetEventHandler.onImprisoned(bundle.getString("userNick"), bundle.getString("sex"), bundle.getString("reason"));
                } else if (string.equals("ru.quarodex.andgalaxy.kick_me")) {
                    String textbox = bundle.getString("textbox");
                    planetEventHandler.onKicked(bundle.getString("title"), textbox);
                } else if (string.equals("ru.quarodex.andgalaxy.googlerate")) {
                    // oldversion defaults to false when the key is absent.
                    planetEventHandler.showRateDialog(bundle.getBoolean("oldversion", false));
                } else if (string.equals("ru.quarodex.andgalaxy.addons_update")) {
                    planetEventHandler.onAddonsUpdate();
                }
                return;
            }
        }
    }

    /**
     * Always returns false whatever the arguments.
     */
    public boolean handleCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    @Override
    public void logAnalyticsEvent(Bundle bundle, String str) {
        EventReceiver eventReceiver = (EventReceiver) this.payload;
        if (eventReceiver != null) {
            try {
                // The breadcrumb is the JSON event prefixed with "$A$:".
                String breadcrumb = "$A$:" + toJsonEvent(bundle, str);
                BreadcrumbLogger logger = eventReceiver.logger;
                // The time is relative to the logger's start. For example, a start at 1000 ms and
                // now at 1250 ms give 250.
                long elapsed = System.currentTimeMillis() - logger.startTimeMillis;
                ((EventBus) logger.workers.common).submit(new BreadcrumbTask(logger, elapsed, breadcrumb));
            } catch (JSONException e) {
                // A bundle value that cannot be serialized loses the whole event, with only a
                // warning.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Always returns null for any index.
     */
    public Tab getTabAt(int i) {
        return null;
    }

    /**
     * Always returns null for any index.
     */
    public Tab getPendingTab(int i) {
        return null;
    }
}
