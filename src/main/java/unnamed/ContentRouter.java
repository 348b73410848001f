/*
 * A multi-purpose adapter made of an integer kind plus one delegate object. Each interface method
 * casts the delegate to the type it needs and forwards the call, so only the methods that match
 * the construction-time delegate can run without ClassCastException. Some methods also switch on
 * kind: menu close and open (3 versus the rest), window insets (4, 10, the rest) and toString
 * (16). The int constructor builds its own delegate, while the other constructors wrap a given
 * object and fix the kind. Several private library fields are read and written by name through
 * LibraryAccess.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.core.view.WindowInsetsCompat;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.activities.AcAstral;

public class ContentRouter implements InstanceFactory, ContentInfoAccess, MenuPresenter.Callback, OnApplyWindowInsetsListener, SuccessContinuation, Provider, ErrorObserver, ValueFlow, ThumbnailSource, WebViewActions, RequestMessages, SessionFactory, NameCheck, ModelLoaderMaker {

    /**
     * A shared volatile slot that holds null until assigned; volatile makes a write from one
     * thread visible to readers on other threads.
     */
    public static volatile ContentRouter instance = null;

    public final int kind;

    /**
     * Its type depends on kind, and each method casts it on use, so a wrong pairing fails at the
     * cast rather than at construction.
     */
    public final Object delegate;

    /**
     * The single column queryThumbnail asks for: the file-path column of the thumbnails table.
     */
    public static final String[] dataColumns = new String[]{"_data"};

    /**
     * Builds the delegate itself for kinds 11, 15, 21 and 28; every other kind gets an empty
     * HashSet.
     */
    public ContentRouter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                delegate = new WorkerSettings(3);
                break;
            case 15:
                // These getClass calls serve only as null checks.
                TimeUnit.MINUTES.getClass();
                okhttp3.internal.concurrent.TaskRunner taskQueue = okhttp3.internal.concurrent.TaskRunner.INSTANCE;
                taskQueue.getClass();
                // The OkHttp pool keeps at most 5 idle connections, each for up to 5 minutes.
                delegate = new okhttp3.internal.connection.RealConnectionPool(taskQueue, 5, 5L, TimeUnit.MINUTES);
                break;
            case 21:
                delegate = new ArrayDeque();
                break;
            case 28:
                // A Glide model cache that holds up to 500 entries.
                delegate = new com.bumptech.glide.load.model.ModelCache(500);
                break;
            default:
                delegate = new HashSet();
        }
    }

    public void onPageSelected(int i) {
    }

    public void onPageScrolled(int i, float f) {
    }

    /**
     * Writes an embedded group: a start-group tag (wire type 3), the message body through the
     * schema, then an end-group tag (wire type 4) with the same field number. For field 2, the
     * body is bracketed by two tags for field 2.
     */
    public void writeMessage(int i, Object obj, MessageWriterSchema schema) throws IOException {
        CodedWriter writer = (CodedWriter) delegate;
        BaseMessage message = (BaseMessage) obj;
        writer.writeTag(i, 3);
        schema.writeTo(message, writer.writerAdapter);
        writer.writeTag(i, 4);
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) delegate).getSource();
    }

    @Override
    public void onCloseMenu(MenuBuilder menu2, boolean z) {
        // Kind 3: closing a submenu also calls close(false) on the parent's root menu, then
        // forwards to the presenter's callback if one is set. Other kinds call
        // checkCloseActionMenu on the delegate by reflection.
        int i = kind;
        Object obj = delegate;
        switch (i) {
            case 3:
                if (menu2 instanceof SubMenuBuilder) {
                    ((MenuBuilder) ((SubMenuBuilder) menu2).getParentMenu()).getRootMenu().close(false);
                }
                MenuPresenter.Callback callback = ((BaseMenuPresenter) obj).getCallback();
                if (callback != null) {
                    callback.onCloseMenu(menu2, z);
                }
                break;
            default:
                LibraryAccess.call(obj, "checkCloseActionMenu", new Class<?>[]{MenuBuilder.class}, menu2);
                break;
        }
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) delegate).getClip();
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void showMessage(String str) {
        ((AcAstral) delegate).submitRequest(0, str);
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) delegate).getFlags();
    }

    @Override
    public void hideWebView() {
        ((WebView) delegate).setVisibility(4);
    }

    /**
     * Builds a datatransport creation-context factory from the held context, with a wall-time
     * clock and an uptime clock.
     */
    @Override
    public Object get() {
        Context context = ((ContextHolder) delegate).context;
        ActionRouter router = new ActionRouter(29);
        JsBridgeHelper jsBridgeHelper = new JsBridgeHelper(25);
        return com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory.newInstance(context, new com.google.android.datatransport.runtime.time.WallTimeClock(), new com.google.android.datatransport.runtime.time.UptimeClock());
    }

    /**
     * Builds a session from the source and connection stored on the delegate.
     */
    @Override
    public Object createSession() {
        ComplexColorCompat complexColorCompat = (ComplexColorCompat) delegate;
        SessionSource context = (SessionSource) complexColorCompat.source;
        return new SessionHandle(context, (DbConnection) complexColorCompat.connection);
    }

    @Override
    public void requireNonEmpty(String str) {
        // This is only a null check: a null string throws NullPointerException, and any other
        // string passes.
        str.getClass();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) delegate;
    }

    /**
     * Queues a Runnable2 with code 13 and this router on the WebView's message queue.
     */
    @Override
    public void postWebViewTask() {
        ((WebView) delegate).post(new Runnable2(13, this));
    }

    /**
     * Finds the stored path of a video's thumbnail, using the last URI segment as the video id and
     * kind 1 (MINI_KIND). For a URI ending in /42, the selection argument is "42".
     */
    @Override
    public Cursor queryThumbnail(Uri uri) {
        String[] strArr = {uri.getLastPathSegment()};
        ContentResolver contentResolver = (ContentResolver) delegate;
        Uri uri2 = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        return contentResolver.query(uri2, dataColumns, "kind = 1 AND video_id = ?", strArr, null);
    }

    /**
     * Two nulls count as the same item, while one null paired with a non-null item throws
     * AssertionError. Otherwise the AsyncListDiffer's configured item callback, read from its
     * private mConfig field, decides.
     */
    public boolean areItemsTheSame(int i, int i2) {
        DiffLists lists = (DiffLists) delegate;
        Object obj = ((List) lists.firstList).get(i);
        Object obj2 = ((List) lists.secondList).get(i2);
        if (obj == null || obj2 == null) {
            if (obj != null || obj2 != null) {
                throw new AssertionError();
            }
            return true;
        }
        AsyncListDiffer holder = (AsyncListDiffer) lists.callbackHolder;
        return ((DiffUtil.ItemCallback) ((AsyncDifferConfig) LibraryAccess.get(holder, "mConfig")).getDiffCallback()).areItemsTheSame(obj, obj2);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat appliedInsets;
        int i = kind;
        Object obj = delegate;
        switch (i) {
            // App bar: keeps the insets only if the bar fits system windows. When the stored value
            // changes, it saves the new insets and draws only if a status-bar foreground exists
            // and the top inset is positive, then requests layout. The insets are returned
            // unconsumed.
            case 4:
                AppBarLayout appBarLayout = (AppBarLayout) obj;
                if (appBarLayout.getFitsSystemWindows()) {
                    appliedInsets = windowInsets;
                } else {
                    appliedInsets = null;
                }
                if (!Objects.equals(LibraryAccess.get(appBarLayout, "lastInsets"), appliedInsets)) {
                    LibraryAccess.set(appBarLayout, "lastInsets", appliedInsets);
                    boolean z = true;
                    if (LibraryAccess.get(appBarLayout, "statusBarForeground") == null || (Integer) LibraryAccess.call(appBarLayout, "getTopInset", new Class<?>[0]) <= 0) {
                        z = false;
                    }
                    appBarLayout.setWillNotDraw(!z);
                    appBarLayout.requestLayout();
                }
                break;
            case 10:
                // Replaces any earlier edge callback so at most one stays registered on the sheet
                // behavior; the new one is bound to these insets and the dialog's window.
                SheetDialog sheetDialog = (SheetDialog) obj;
                EdgeCallback edgeCallback = sheetDialog.edgeCallback;
                if (edgeCallback != null) {
                    sheetDialog.getBehavior().removeBottomSheetCallback(edgeCallback);
                }
                EdgeCallback newCallback = new EdgeCallback((View) LibraryAccess.get(sheetDialog, "bottomSheet"), windowInsets);
                sheetDialog.edgeCallback = newCallback;
                newCallback.attachWindow(sheetDialog.getWindow());
                sheetDialog.getBehavior().addBottomSheetCallback(sheetDialog.edgeCallback);
                return windowInsets;
            default:
                // Collapsing toolbar: the same stored-insets check and relayout, but the insets
                // are returned consumed, so later handlers do not receive the system window
                // insets.
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) obj;
                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    appliedInsets = windowInsets;
                } else {
                    appliedInsets = null;
                }
                if (!Objects.equals(LibraryAccess.get(collapsingToolbarLayout, "lastInsets"), appliedInsets)) {
                    LibraryAccess.set(collapsingToolbarLayout, "lastInsets", appliedInsets);
                    collapsingToolbarLayout.requestLayout();
                }
                return windowInsets.consumeSystemWindowInsets();
        }
        return windowInsets;
    }

    /**
     * Unlike areItemsTheSame, a single null here yields false instead of throwing.
     */
    public boolean areContentsTheSame(int i, int i2) {
        DiffLists lists = (DiffLists) delegate;
        Object obj = ((List) lists.firstList).get(i);
        Object obj2 = ((List) lists.secondList).get(i2);
        if (obj != null && obj2 != null) {
            AsyncListDiffer holder = (AsyncListDiffer) lists.callbackHolder;
            return ((DiffUtil.ItemCallback) ((AsyncDifferConfig) LibraryAccess.get(holder, "mConfig")).getDiffCallback()).areContentsTheSame(obj, obj2);
        }
        return obj == null && obj2 == null;
    }

    /**
     * Both items must be non-null or AssertionError is thrown, before the item callback is fetched
     * from mConfig.
     */
    public void checkItemsChanged(int i, int i2) {
        DiffLists lists = (DiffLists) delegate;
        Object obj = ((List) lists.firstList).get(i);
        Object obj2 = ((List) lists.secondList).get(i2);
        if (obj == null || obj2 == null) {
            throw new AssertionError();
        }
        Object itemCallback = ((AsyncDifferConfig) LibraryAccess.get(lists.callbackHolder, "mConfig")).getDiffCallback();
    }

    /**
     * Digests Build.MODEL joined to the secure Android ID and renders each digest byte as two
     * lowercase hex digits. If the algorithm is unavailable, it prints the stack trace and returns
     * null.
     */
    public String getDeviceHash() {
        String result;
        GalaxyApplication galaxyApplication = (GalaxyApplication) delegate;
        String source = Build.MODEL + Settings.Secure.getString(galaxyApplication.getContentResolver(), "android_id");
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(source.getBytes());
            byte[] hash = digest.digest();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                // The mask & 255 maps a signed byte to 0..255, so byte -1 gives "ff" and byte 10
                // gives "a", which the loop below pads to "0a".
                String hex = Integer.toHexString(hash[i] & 255);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                buffer.append(hex);
            }
            result = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader newDecoder(FontRequest fontRequest) {
        // Wraps the model-cache delegate in an HTTP URL loader.
        return new com.bumptech.glide.load.model.stream.HttpGlideUrlLoader((com.bumptech.glide.load.model.ModelCache) delegate);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu2) {
        // Kind 3 forwards to the presenter's callback only when the opened menu is not the
        // presenter's own mMenu. It returns false when the menu is the same or no callback exists.
        // Other kinds pass id 108 and the menu to the window callback's onMenuOpened and always
        // return true.
        int i = kind;
        Object obj = delegate;
        switch (i) {
            case 3:
                BaseMenuPresenter presenter = (BaseMenuPresenter) obj;
                if (menu2 != LibraryAccess.get(presenter, "mMenu")) {
                    ((SubMenuBuilder) menu2).getItem().getClass();
                    MenuPresenter.Callback callback = presenter.getCallback();
                    if (callback != null) {
                        return callback.onOpenSubMenu(menu2);
                    }
                    break;
                }
                break;
            default:
                Window.Callback callback = ((Window) LibraryAccess.get(obj, "mWindow")).getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menu2);
                }
                return true;
        }
        return false;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 16:
                return "ContentInfoCompat{" + ((ContentInfo) delegate) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Runs once settings have loaded. Null settings log a warning and give an already-completed
     * task with a null result. Otherwise it returns a task that finishes when both the report
     * start and the settings submission finish.
     */
    @Override
    public Task then(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        CrashReportTask reportTask = (CrashReportTask) delegate;
        ReportManager reportManager = reportTask.reportManager;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        return Tasks.whenAll((List) Arrays.asList(new Task[]{ReportManager.startReports(reportManager), reportManager.taskSource.submit(null, (EventBus) reportManager.settingsHolder.value)}));
    }

    public int getOldSize() {
        return ((List) ((DiffLists) delegate).firstList).size();
    }

    /**
     * Collects the wrapped flow through a CoroutineStateHandler around the collector. The
     * suspension marker is passed back so the caller suspends; any other result is replaced by
     * Unit.
     */
    @Override
    public Object runWithContext(ValueCollector collector, kotlin.coroutines.Continuation resumeHandle) {
        ValueFlow flowSource = (ValueFlow) delegate;
        Object result = flowSource.runWithContext(new CoroutineStateHandler(0, collector), resumeHandle);
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    public int getNewSize() {
        return ((List) ((DiffLists) delegate).secondList).size();
    }

    /**
     * Only a view that has a parent is set to GONE (8); the state host is reset to 0 in either
     * case.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((StateHost) delegate).setState(0);
    }

    public void onPageChanged(int i) {
    }

    /**
     * Kind 23 serves hideWebView and postWebViewTask; a null WebView is rejected here.
     */
    public ContentRouter(WebView webView) {
        this.kind = 23;
        webView.getClass();
        this.delegate = webView;
    }

    /**
     * Copies the builder's entries into a read-only map, so later changes to the builder's map do
     * not show through.
     */
    public ContentRouter(MapBuilder mapBuilder) {
        this.kind = 27;
        this.delegate = Collections.unmodifiableMap(new HashMap(mapBuilder.entries));
    }

    /**
     * The link runs both ways: the writer's adapter is set to this router, which writeMessage then
     * hands to the schema.
     */
    public ContentRouter(CodedWriter writer) {
        this.kind = 13;
        Encodings.checkNotNull("output", writer);
        this.delegate = writer;
        writer.writerAdapter = this;
    }

    public ContentRouter(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Kind 26 builds a GestureDetector on the given callback, passing null for the handler.
     */
    public ContentRouter(Context context, ViewGestureCallback vec) {
        this.kind = 26;
        this.delegate = new GestureDetector(context, vec, null);
    }

    public ContentRouter(EditText editText) {
        this.kind = 22;
        this.delegate = new androidx.emoji2.viewsintegration.EmojiEditTextHelper(editText, false);
    }

    /**
     * The string argument is not stored; only the report task is kept, for then().
     */
    public ContentRouter(CrashReportTask reportTask, String str) {
        this.kind = 17;
        this.delegate = reportTask;
    }

    /**
     * Kind 16 is the one toString renders as ContentInfoCompat{...}.
     */
    public ContentRouter(ContentInfo contentInfo) {
        this.kind = 16;
        contentInfo.getClass();
        this.delegate = (ContentInfo) contentInfo;
    }
}
