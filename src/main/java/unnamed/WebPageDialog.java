/*
 * Holds ten untyped Object fields that each method casts to the types it needs. The constructor
 * and showDialog use them for a non-cancelable dialog that shows a URL in a GalaxyWebView, driven
 * by a BrowserTab presenter. putMetadata and build read the same fields as event properties,
 * runAsync as a task sequencer and lock, and readFile and writeFile as a named message file store.
 * A method works only when the fields hold the types it casts to; otherwise it throws
 * ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

public final class WebPageDialog {
    public Object context;
    public Object dialog;
    public Object pendingFuture;
    public Object presenter;
    public Object systemDataSource;
    public Object textView;
    public Object taskRunner;
    public Object staticPart;
    public Object dynamicPart;
    public Object view;

    /**
     * Inflates the dialog layout and takes its collaborators from the context. The context must
     * implement CoroutineHolder and ComponentAccessor, or staticPart or systemDataSource stays
     * null and the Intrinsics check throws. The application context must be an AppServices.
     */
    public WebPageDialog(Context context, LayoutInflater layoutInflater, ViewDismisser viewDismisser, PageRepository webSettings, MultiRoleHolder multiRoleHolder, ServiceHolder launcher,
                         ActivityCallbacks activityCallbacks) {
        this.context = context;
        View rootView = layoutInflater.inflate(R.layout.dialog_open_url, null);
        this.view = rootView;
        // Starts pendingFuture at EmptyItems.INSTANCE instead of null.
        this.pendingFuture = EmptyItems.INSTANCE;
        GalaxyWebView browserWebView = (GalaxyWebView) rootView.findViewById(R.id.browser_web);
        this.textView = (TextView) rootView.findViewById(R.id.tv_uri);
        rootView.findViewById(R.id.bt_close_dialog).setOnClickListener(new ClickListener(5, this));
        if(context instanceof CoroutineHolder) {
            CoroutineHolder coroutineHolder = (CoroutineHolder) context;
            this.staticPart = coroutineHolder.getJob();
            this.dynamicPart = coroutineHolder.getScope();
        }

        if(context instanceof AcGalaxyPlanet) {
            this.taskRunner = (AcGalaxyPlanet) context;
        }

        // A context without its own StateProvider falls back to BrowserStateProvider. The
        // screen state read below comes from that fallback too.
        StateProvider iniFileLine = context instanceof StateProvider ? ((StateProvider) context) : new BrowserStateProvider();
        // Set only when the context is a CoroutineHolder, in the branch above.
        AppInfo staticPart = (AppInfo) this.staticPart;
        if(staticPart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("staticPart");
            throw null;
        }

        RequestContext dynamicPart = (RequestContext) this.dynamicPart;
        if(dynamicPart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dynamicPart");
            throw null;
        }
        ComponentRegistry dataSource = new ComponentRegistry(iniFileLine, staticPart, dynamicPart);
        ComponentRegistry componentRegistry = new ComponentRegistry(context);
        // The two asset reads are passed to HtmlTemplate in this order, the one built with 1
        // first.
        String firstAssetPath = new BrowserAssetFile(context, 1).read();
        String secondAssetPath = new BrowserAssetFile(context, 0).read();
        HtmlTemplate htmlTemplate = new HtmlTemplate(dataSource, componentRegistry, firstAssetPath, secondAssetPath, 2);

        if(context instanceof ComponentAccessor) {
            this.systemDataSource = ((ComponentAccessor) context).getRegistry();
        }

        // Null when the context is not a BrowserHost, and passed to the presenter as null.
        BrowserHost browserHost = context instanceof BrowserHost ? ((BrowserHost) context) : null;
        WebViewContainer contentRouter = new WebViewContainer(browserWebView);
        ComponentRegistry systemDataSource = (ComponentRegistry) this.systemDataSource;
        // Assigned only when the context is a ComponentAccessor.
        if(systemDataSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("systemDataSource");
            throw null;
        }

        // The presenter is stored for showDialog, which asks it to open the URL.
        BrowserTab menuPresenter = new BrowserTab(browserWebView, contentRouter, null, viewDismisser, webSettings, multiRoleHolder, htmlTemplate, systemDataSource, null, new FragmentCallback(3, this), activityCallbacks,
            ((AppServices) context.getApplicationContext()), launcher, browserHost, 196608);
        this.presenter = menuPresenter;
        ScreenState screenState = iniFileLine.createState();
        // The first value from the fallback or context state is passed twice, as the first and
        // third arguments.
        menuPresenter.setCustomRequest(screenState.first, screenState.second, screenState.first);
    }

    /**
     * Uses the dialog field as a metadata map. When the map has not been set, the call is reported
     * as an illegal state instead of storing the entry.
     */
    public void putMetadata(String key, String value) {
        HashMap<String, String> metadata = (HashMap) this.dialog;
        if(metadata != null) {
            metadata.put(key, value);
            return;
        }

        Logger3.reportIllegalState("Property \"autoMetadata\" has not been set");
    }

    public TransportEvent build() {
        // Collects the name of each unset required property. For example, with only context and
        // dialog null the text becomes " transportName autoMetadata".
        String missing = "";
        if(this.context == null) {
            missing = " transportName";
        }
        if(this.staticPart == null) {
            missing = missing + " encodedPayload";
        }
        if(this.dynamicPart == null) {
            missing = missing + " eventMillis";
        }
        if(this.systemDataSource == null) {
            missing = missing + " uptimeMillis";
        }
        if(this.dialog == null) {
            missing = missing + " autoMetadata";
        }

        // textView, presenter, view, taskRunner and pendingFuture are optional and may be passed
        // as null.
        if(missing.isEmpty()) {
            return new TransportEvent(
                    ((String)this.context),
                    ((Integer)this.textView),
                    ((com.google.android.datatransport.runtime.EncodedPayload)this.staticPart),
                    ((Long)this.dynamicPart),
                    ((Long)this.systemDataSource),
                    ((HashMap)this.dialog),
                    ((Integer)this.presenter),
                    ((String)this.view),
                    ((byte[]) this.taskRunner),
                    ((byte[]) this.pendingFuture)
            );
        }

        Logger3.reportIllegalState("Missing required properties:" + missing);
        return null;
    }

    /**
     * Creates and shows the dialog, then stores it in the dialog field, replacing whatever that
     * field held.
     */
    public void showDialog(String url, String description) {
        TextView tv = (TextView)this.textView;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder((Context) this.context);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView((View) this.view);
        dialogBuilder.setOnDismissListener(new DismissCallback(0, this));
        Dialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        if(window != null) {
            // A color of 0 gives the window a fully transparent background. The width is taken
            // from the tablet_dialog_width dimension.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams ldparams = new WindowManager.LayoutParams();
            ldparams.copyFrom(window.getAttributes());
            ldparams.width = window.getContext().getResources().getDimensionPixelSize(R.dimen.tablet_dialog_width);
            window.setAttributes(ldparams);
        }
        this.dialog = alertDialog;

        // A null or blank description hides the text view (8 is View.GONE). Otherwise the text is
        // shown (0 is View.VISIBLE).
        if(description == null || StringsKt.isBlank(description)) {
            tv.setVisibility(8);
        }
        else {
            tv.setText(description);
            tv.setVisibility(0);
        }

        ((BrowserTab)this.presenter).openUrl(url);
    }

    /**
     * Keeps one shared pending future, created on first use or after a failure. Each call then
     * queues a second task on the same sequencer that receives that future, the function and the
     * executor.
     */
    public ListenableFuture runAsync(ChainedFunction function, Executor executor) {
        ListenableFuture currentFuture;
        // The dialog field serves as the lock, so it must be non-null before this call.
        synchronized(this.dialog) {
            // A completed future that failed with ExecutionException is dropped so a new one is
            // submitted. A successful result is kept and reused by later calls.
            if(this.pendingFuture != null && ((ListenableFuture)this.pendingFuture).isDone()) {
                try {
                    com.google.common.util.concurrent.Futures.getDone(((ListenableFuture)this.pendingFuture));
                }
                catch(ExecutionException executionException) {
                    this.pendingFuture = null;
                }
            }

            if(this.pendingFuture == null) {
                // nonCancellationPropagating means cancelling the stored wrapper does not cancel
                // the task submitted to the sequencer.
                this.pendingFuture = com.google.common.util.concurrent.Futures.nonCancellationPropagating(((com.google.common.util.concurrent.ExecutionSequencer)this.taskRunner).submit(CallableWrappers.wrap(new SharedCallback(this, null, null, null, 12)), ((Executor)this.presenter)));
            }

            currentFuture = (ListenableFuture)this.pendingFuture;
        }

        // Runs on the direct executor, so this step executes on whichever thread completes the
        // previous sequencer step.
        return ((com.google.common.util.concurrent.ExecutionSequencer)this.taskRunner).submit(CallableWrappers.wrap(new SharedCallback(this, currentFuture,
                function, executor, 27)), com.google.common.util.concurrent.MoreExecutors.directExecutor());
    }

    /**
     * Parses a message from the file that storage resolves for uri, inside a trace section named
     * after the file. A missing file yields the serializer's default instance.
     */
    public ProtoMessage readFile(Uri uri) throws IOException {
        ProtoSerializer serializer = (ProtoSerializer)this.textView;
        String name = (String)this.context;
        StorageResolver storage = (StorageResolver)this.staticPart;
        try {
            try {
                try (TraceScope traceSection = ((Tracer)this.systemDataSource).beginSection("Read " + name)) {
                    try (InputStream stream = PipeFactory.openInputStream(storage.resolve(uri))) {
                        // The parser comes from the default instance and uses the serializer's
                        // extension registry.
                        return ((DefaultMessageParser) serializer.defaultInstance.dynamicMethod(7)).parseFrom(stream, serializer.extensionRegistry);
                    }
                }
            }
            catch(FileNotFoundException fileNotFoundException) {
                // A missing file yields the default instance; an existing but unreadable one is an error
                OutputStreamChain target = storage.resolve(uri);
                if(target.handler.exists(target.uri)) {
                    throw fileNotFoundException;
                }

                return serializer.defaultInstance;
            }
        }
        catch(IOException ioException) {
            // Any IOException, including a FileNotFoundException rethrown for an existing file, is
            // converted by resolveFileError with the storage, uri and name.
            throw NullSentinels.resolveFileError(storage, uri, ioException, name);
        }
    }

    /**
     * Writes the message to a sibling temporary file, flushes it and syncs it to disk, then
     * renames it over the target. On an IOException the temporary file is deleted and the error is
     * rethrown.
     */
    public void writeFile(Uri uri, Object message) throws IOException {
        String name = (String)this.context;
        StorageResolver storage = (StorageResolver)this.staticPart;
        // The temporary file is the same URI with .tmp added to its path. For example, /data/a.pb
        // becomes /data/a.pb.tmp.
        Uri tempUri = uri.buildUpon().path(String.valueOf(uri.getPath()) + ".tmp").build();
        try {
            try (TraceScope traceSection = ((Tracer)this.systemDataSource).beginSection("Write " + name)) {
                HashedCache backedOut = new HashedCache();
                try {
                    OutputStreamChain tempTarget = storage.resolve(tempUri);
                    ArrayList streams = tempTarget.wrapOutput(tempTarget.handler.openForWrite(tempTarget.uri));
                    backedOut.setStreams(streams);
                    try (OutputStream updater = (OutputStream) streams.get(0)) {
                        ((ProtoMessage)message).writeTo(updater);

                        // Syncing needs the underlying file stream. Without one the write fails
                        // before the rename, and the temporary file is cleaned up.
                        if(backedOut.source == null) {
                            throw new UnsupportedFileStorageOperation("Cannot sync underlying stream");
                        }
                        ((OutputStream) backedOut.slots).flush();
                        ((SyncableStream) backedOut.source).fileStream.getFD().sync();
                    }
                }
                catch(IOException writeException) {
                    throw NullSentinels.resolveFileError(storage, uri, writeException, name);
                }
            }

            // The temporary file replaces the target only after it was fully written and synced
            OutputStreamChain tempTarget = storage.resolve(tempUri);
            OutputStreamChain finalTarget = storage.resolve(uri);
            // The rename goes through one handler, so both URIs must resolve to the same handler
            // instance.
            if(tempTarget.handler != finalTarget.handler) {
                throw new UnsupportedFileStorageOperation("Cannot rename file across backends");
            }

            tempTarget.handler.rename(tempTarget.uri, finalTarget.uri);
        }
        catch(IOException ioException) {
            // The temporary file is deleted only if it exists. A failed delete is attached as
            // suppressed to the original error, which is then rethrown.
            OutputStreamChain leftover = storage.resolve(tempUri);
            if(leftover.handler.exists(leftover.uri)) {
                try {
                    OutputStreamChain cleanupTarget = storage.resolve(tempUri);
                    cleanupTarget.handler.deleteFile(cleanupTarget.uri);
                }
                catch(IOException deleteException) {
                    ioException.addSuppressed(deleteException);
                }
            }

            throw ioException;
        }
    }

}
