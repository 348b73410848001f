/*
 * Runs one small unit of work chosen by the integer kind fixed at construction. run() switches on
 * kind and casts payload and extra to the pair of types that branch expects, so a wrong pairing of
 * kind and operands fails with ClassCastException. The branches open web dialogs or popups on
 * activities, complete futures and task sources, drive serial executors and thread setup, apply
 * fragment effect states, bind images, and hand values to Firebase component holders. Kind 23
 * builds and uploads a non-fatal crash report through reportCrash and gives pending drop records
 * back to storage when the upload fails.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.activities.AcAstral;
import ru.quarodex.andgalaxy.activities.AcGalaxyBrowserStart;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

// Runnable that performs one of several small tasks, selected by kind
public final class MainTaskRunner implements Runnable {
    /**
     * Selects the branch in run(). 23 means crash report, and any value outside 0 to 23 falls
     * through to the image binding case.
     */
    public final int kind;
    /**
     * First operand, whose type depends on kind; for 23 it is the CrashReporter.
     */
    public final Object payload;
    /**
     * Second operand, whose type depends on kind; for 23 it is the Throwable to report.
     */
    public final Object extra;

    /**
     * Builds a kind 15 task that applies change's final state if change is still listed in
     * pendingChanges; controller is not stored.
     */
    public MainTaskRunner(ArrayList pendingChanges, androidx.fragment.app.SpecialEffectsController.Operation change, androidx.fragment.app.SpecialEffectsController controller) {
        kind = 15;
        payload = pendingChanges;
        this.extra = change;
    }

    // Uploads a non-fatal crash report for the throwable held in extra
    private final void reportCrash() {
        // Checked exceptions from package lookup, JSON building or the upload path escape through
        // sneakyThrow at the end, so callers get them without a throws clause.
        try {
            // payload must be the CrashReporter and extra the Throwable. Each getClass() call
            // below throws NullPointerException on a null value, so a null fails before any work
            // is done.
            CrashReporter reporter = (CrashReporter) payload;
            Throwable throwable = (Throwable) this.extra;
            reporter.getClass();
            throwable.getClass();
            TracerContext tracerContext = reporter.tracerContext;
            // A disabled context goes straight to the disabled logging below. A context without
            // config is first marked disabled, so later reports stop at this check.
            if (!tracerContext.disabled) {
                if (tracerContext.getConfig() != null) {
                    // When the limiter refuses, nothing is built or uploaded and the drop records
                    // are left untouched.
                    if (reporter.limiter.isCrashReportLimited()) {
                        Log.e("Tracer", "Feature CRASH_REPORT limited");
                        return;
                    }
                    ObjectTriple uploadParts = reporter.uploadParts;
                    LogHolder logHolder = reporter.logHolder;
                    List logs;
                    // The ring is copied while holding its own monitor, so concurrent log writes
                    // cannot change it in the middle of the copy; this snapshot is what gets
                    // uploaded.
                    synchronized ((LogRing) logHolder.lines) {
                        logs = CollectionUtil.toList((LogRing) logHolder.lines);
                    }
                    TracerContext tagContext = reporter.tracerContext;
                    tagContext.getClass();
                    TagStore tagStore = tagContext.tags;
                    tagStore.getClass();
                    TagList tagBuilder = Lists.newBuilder();
                    // Tags are flattened to key=value strings while the map's lock is held; for
                    // example key build with value beta becomes build=beta.
                    synchronized (tagStore.entries) {
                        for (Map.Entry entry : (Set<Map.Entry>) tagStore.entries.entrySet()) {
                            tagBuilder.add((String) entry.getKey() + "=" + (String) entry.getValue());
                        }
                    }
                    TagList tags = Lists.build(tagBuilder);
                    uploadParts.getClass();
                    tags.getClass();
                    String crashToken;
                    // Without a crash token nothing is uploaded: the report is dropped after
                    // logging, before any device data is gathered.
                    try {
                        TracerContext tokenContext = (TracerContext) uploadParts.first;
                        Object tokenSetting = tokenContext.settings.token;
                        if (tokenContext.getConfig() != null) {
                            crashToken = "YOUR_CRASH_TOKEN";
                        } else {
                            crashToken = null;
                        }
                        if (crashToken == null) {
                            throw new IllegalStateException("No lib token");
                        }
                    } catch (Exception tokenError) {
                        Log.e("Tracer", "No lib token");
                        return;
                    }
                    Context tokenAppContext = ((TracerContext) uploadParts.first).context;
                    tokenAppContext.getClass();
                    String hostAppToken;
                    // The host app token is first looked up reflectively, through the INSTANCE
                    // singleton's getAppToken. If that class or method cannot be reached, the code
                    // falls back to a string resource named tracer_app_token.
                    try {
                        Class<?> tracerClass = Class.forName("ru.ok.tracer.Tracer");
                        Field instanceField = tracerClass.getField("INSTANCE");
                        hostAppToken = (String) tracerClass.getMethod("getAppToken", null).invoke(instanceField.get(null), null);
                    } catch (Exception reflectionError) {
                        String packageName = tokenAppContext.getPackageName();
                        packageName.getClass();
                        Lists.requireName(packageName);
                        hostAppToken = TracerResources.getString(tokenAppContext, "tracer_app_token");
                        // A missing resource, or one equal to the fixed default string, counts as
                        // no host token, which later keeps the crashHostAppToken query parameter
                        // off the URL.
                        if (hostAppToken == null || hostAppToken.equals("0000000000000000000000000000000000000000000")) {
                            hostAppToken = null;
                        }
                    }
                    TracerContext infoContext = (TracerContext) uploadParts.first;
                    Context context = infoContext.context;
                    LibraryInfo libraryInfo = (LibraryInfo) infoContext.libraryInfo.getValue();
                    ((TracerContext) uploadParts.first).getClass();
                    String sessionUuid = TracerSession.uuid;
                    Date date = new Date();
                    // An empty tag list becomes null, and JSONObject.put with a null value removes
                    // the key, so the tags field is left out instead of being sent as an empty
                    // array.
                    if (tags.isEmpty()) {
                        tags = null;
                    }
                    context.getClass();
                    libraryInfo.getClass();
                    sessionUuid.getClass();
                    PackageManager packageManager = context.getPackageManager();
                    packageManager.getClass();
                    String packageName = context.getPackageName();
                    packageName.getClass();
                    int sdkInt = Build.VERSION.SDK_INT;
                    PackageInfo packageInfo;
                    // API 33 and above use the PackageInfoFlags overload; older releases use the
                    // int-flags overload.
                    if (sdkInt >= 33) {
                        packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
                        packageInfo.getClass();
                    } else {
                        packageInfo = packageManager.getPackageInfo(packageName, 0);
                        packageInfo.getClass();
                    }
                    String ownPackageName = context.getPackageName();
                    ownPackageName.getClass();
                    Lists.requireName(ownPackageName);
                    String buildUuid = TracerResources.getString(context, "tracer_mapping_uuid");
                    // A missing or default-valued mapping UUID becomes null, so buildUuid is left
                    // out of the bean.
                    if (buildUuid == null || buildUuid.equals("00000000-0000-0000-0000-000000000000")) {
                        buildUuid = null;
                    }
                    JSONObject uploadBean = new JSONObject();
                    uploadBean.put("packageName", packageInfo.packageName);
                    uploadBean.put("versionName", packageInfo.versionName);
                    long longVersionCode;
                    // getLongVersionCode exists from API 28. Before that only the int versionCode
                    // is available, and it is widened to long.
                    if (sdkInt >= 28) {
                        longVersionCode = packageInfo.getLongVersionCode();
                    } else {
                        longVersionCode = packageInfo.versionCode;
                    }
                    uploadBean.put("versionCode", longVersionCode);
                    uploadBean.put("buildUuid", buildUuid);
                    uploadBean.put("sessionUuid", sessionUuid);
                    uploadBean.put("device", Build.MODEL);
                    // The device id is created lazily with double-checked locking. The unlocked
                    // read skips the lock once the id is set, and the second read inside the lock
                    // keeps two threads from both creating one.
                    String deviceId = TracerResources.deviceId;
                    if (deviceId == null) {
                        synchronized (TracerResources.LOCK) {
                            deviceId = TracerResources.deviceId;
                            if (deviceId == null) {
                                Context applicationContext = context.getApplicationContext();
                                applicationContext.getClass();
                                deviceId = TracerResources.createDeviceId(applicationContext);
                                TracerResources.deviceId = deviceId;
                            }
                        }
                    }
                    uploadBean.put("deviceId", deviceId);
                    uploadBean.put("vendor", Build.MANUFACTURER);
                    uploadBean.put("osVersion", String.valueOf(sdkInt));
                    ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(info);
                    int importance = info.importance;
                    // In ActivityManager, importance 100 is foreground and 200 is visible.
                    // Anything else, such as 400 for a cached process, reports inBackground true.
                    uploadBean.put("inBackground", !(importance == 100 || importance == 200));
                    String connection = "UNKNOWN";
                    // The connection type is best effort: any exception leaves the value UNKNOWN.
                    try {
                        connection = CommonUtil.getConnectionType(context);
                    } catch (Exception connectionError) {}
                    uploadBean.put("connection", connection);
                    String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    String product = Build.PRODUCT;
                    int emulator;
                    // The device counts as an emulator when the product is sdk or google_sdk, or
                    // when no Android ID is available.
                    if (!"sdk".equals(product) && !"google_sdk".equals(product) && androidId != null) {
                        emulator = 0;
                    } else {
                        emulator = 1;
                    }
                    String buildTags = Build.TAGS;
                    boolean rooted;
                    // Root is reported in three cases: a non-emulator build whose tags carry
                    // test-keys, an existing Superuser.apk, or a non-emulator with su in
                    // /system/xbin. For example, an emulator where only su is present reports
                    // false.
                    if ((emulator != 0 || buildTags == null || !kotlin.text.StringsKt.contains(buildTags, "test-keys", false))
                            && !new File("/system/app/Superuser.apk").exists()) {
                        File file = new File("/system/xbin/su");
                        if (emulator != 0 || !file.exists()) {
                            rooted = false;
                        } else {
                            rooted = true;
                        }
                    } else {
                        rooted = true;
                    }
                    uploadBean.put("isRooted", rooted);
                    JSONObject properties = new JSONObject();
                    // The date is ISO 8601 with the zone offset, and the US locale keeps the
                    // digits ASCII; for example a two-hour offset formats as +02:00.
                    String formattedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(date);
                    formattedDate.getClass();
                    properties.put("date", formattedDate);
                    properties.put("board", Build.BOARD);
                    properties.put("brand", Build.BRAND);
                    properties.put("cpuABI", TextUtils.join(", ", Build.SUPPORTED_ABIS));
                    properties.put("device", Build.DEVICE);
                    properties.put("manufacturer", Build.MANUFACTURER);
                    properties.put("model", Build.MODEL);
                    properties.put("cpuCount", String.valueOf(Runtime.getRuntime().availableProcessors()));
                    properties.put("osVersionSdkInt", String.valueOf(Build.VERSION.SDK_INT));
                    properties.put("osVersionRelease", Build.VERSION.RELEASE);
                    uploadBean.put("properties", properties);
                    JSONArray tagArray;
                    if (tags != null) {
                        tagArray = new JSONArray();
                        // Tags are copied into the JSON array in list order, through the list's
                        // own iterator.
                        ListIterator iterator = tags.listIterator(0);
                        while (true) {
                            TagListIterator tagIterator = (TagListIterator) iterator;
                            if (!tagIterator.hasNext()) {
                                break;
                            }
                            tagArray.put((String) tagIterator.next());
                        }
                    } else {
                        tagArray = null;
                    }
                    uploadBean.put("tags", tagArray);
                    JSONObject libraryJson = new JSONObject();
                    libraryJson.put("packageName", libraryInfo.packageName);
                    libraryJson.put("versionName", libraryInfo.versionName);
                    libraryJson.put("buildUuid", libraryInfo.buildUuid);
                    libraryJson.put("environment", libraryInfo.environment);
                    uploadBean.put("libraryInfo", libraryJson);
                    String uploadBeanText = uploadBean.toString();
                    uploadBeanText.getClass();
                    StringBuilder builder = new StringBuilder();
                    StackTraceElement[] stackTrace = throwable.getStackTrace();
                    stackTrace.getClass();
                    // The stack trace is written into builder and then gzipped, so the stackTrace
                    // part is sent compressed.
                    ThrowableUtil.appendStackTrace(throwable, builder, 0, "", stackTrace, 0, new IdentityHashMap<>());
                    byte[] stackBytes = GzipUtil.gzip(builder.toString());
                    String logText;
                    // Each log line ends with a newline. With no logs there is no logs part in the
                    // request.
                    if (logs.isEmpty()) {
                        logText = null;
                    } else {
                        StringBuilder logBuilder = new StringBuilder();
                        Iterator logIterator = logs.iterator();
                        while (logIterator.hasNext()) {
                            logBuilder.append(logIterator.next()).append('\n');
                        }
                        logText = logBuilder.toString();
                    }
                    byte[] logBytes;
                    if (logText != null) {
                        logBytes = GzipUtil.gzip(logText);
                    } else {
                        logBytes = null;
                    }
                    TracerContext dropsContext = (TracerContext) uploadParts.first;
                    dropsContext.getClass();
                    DropStorage dropStorage = (DropStorage) dropsContext.dropsHolder.storage.getValue();
                    BaseState state = dropStorage.state;
                    Collection drops;
                    // Pending drop records are claimed for sending. An empty loaded state or an
                    // already-sent state gives an empty set without locking. Any other state is
                    // checked again under the storage lock, because another thread may have
                    // changed it in the meantime.
                    readDrops: {
                        if (state instanceof LoadedDrops && ((LoadedDrops) state).drops.isEmpty()) {
                            drops = EmptyItems.INSTANCE;
                        } else if (state instanceof SentDrops) {
                            drops = EmptyItems.INSTANCE;
                        } else {
                            synchronized (dropStorage.lock) {
                                BaseState currentState = dropStorage.state;
                                List pending;
                                // Unloaded records are read from storage now; loaded ones are used
                                // as they are held.
                                if (currentState instanceof UnloadedDrops) {
                                    pending = dropStorage.readAll();
                                } else {
                                    if (!(currentState instanceof LoadedDrops)) {
                                        if (!(currentState instanceof SentDrops)) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        drops = EmptyItems.INSTANCE;
                                        break readDrops;
                                    }
                                    pending = ((LoadedDrops) currentState).drops;
                                }
                                // Non-empty records are moved to the sent file and the state
                                // becomes SentDrops, so a concurrent report does not claim them
                                // too. An empty read is cached as an empty loaded state.
                                if (!((Collection) pending).isEmpty()) {
                                    dropStorage.activeFile.renameTo(dropStorage.sentFile);
                                    dropStorage.state = new SentDrops(pending);
                                } else {
                                    dropStorage.state = new LoadedDrops(EmptyItems.INSTANCE);
                                }
                                drops = (Collection) pending;
                            }
                        }
                    }
                    Collection dropsToSend;
                    // Empty drops mean no drops part. Otherwise each record becomes a JSON object
                    // with event, reason and count.
                    if (!drops.isEmpty()) {
                        dropsToSend = drops;
                    } else {
                        dropsToSend = null;
                    }
                    String dropsText;
                    if (dropsToSend != null) {
                        JSONArray dropArray = new JSONArray();
                        for (DropRecord record : (Collection<DropRecord>) dropsToSend) {
                            JSONObject dropJson = new JSONObject();
                            dropJson.put("event", record.event);
                            dropJson.put("reason", record.reason);
                            dropJson.put("count", record.count);
                            dropArray.put(dropJson);
                        }
                        dropsText = dropArray.toString();
                    } else {
                        dropsText = null;
                    }
                    Object endpoint = ((TracerContext) uploadParts.first).settings.endpoint;
                    // The crash token always goes into the query; the host token is added only
                    // when one was found.
                    Uri.Builder uriBuilder = Uri.parse("https://sdk-api.apptracer.ru").buildUpon()
                            .appendEncodedPath("api/crash/upload").appendQueryParameter("crashToken", crashToken);
                    if (hostAppToken != null) {
                        uriBuilder.appendQueryParameter("crashHostAppToken", hostAppToken);
                    }
                    String uploadUrl = uriBuilder.toString();
                    uploadUrl.getClass();
                    // Parts are added in this order: three text fields, the gzipped stack, the
                    // JSON bean, then the optional logs and drops.
                    MultipartBuilder multipart = new MultipartBuilder(2);
                    multipart.addField("type", "NON_FATAL");
                    multipart.addField("format", "JVM_STACKTRACE");
                    multipart.addField("severity", "NON_FATAL");
                    multipart.addPart("stackTrace", "stack.gzip", new ByteBody("application/octet-stream", stackBytes));
                    multipart.addPart("uploadBean", null, Bodies.create("application/json; charset=utf-8", uploadBeanText));
                    if (logBytes != null) {
                        multipart.addPart("logs", "logs.gzip", new ByteBody("application/octet-stream", logBytes));
                    }
                    if (dropsText != null) {
                        multipart.addPart("drops", "drops.json", Bodies.create("application/json", dropsText));
                    }
                    // The boundary is twelve dashes followed by the random long as 16 zero-padded
                    // hex digits; for example 255 gives ------------00000000000000ff.
                    MultipartContent content = new MultipartContent(String.format("------------%016x",
                            Arrays.copyOf(new Object[]{Long.valueOf(RandomSource.DEFAULT.nextLong())}, 1)), CollectionUtil.toList(multipart.parts));
                    UploadRequest request = new UploadRequest(content, uploadUrl);
                    IOException uploadError;
                    // If execute throws, or the response is read and fails, the IOException ends
                    // up in uploadError. A 200 response returns directly from the method.
                    upload: {
                        UploadResponse response;
                        try {
                            response = ((HttpClient) ((ClientHolder) uploadParts.second).client.getValue()).execute(request);
                        } catch (IOException executeError) {
                            uploadError = executeError;
                            break upload;
                        }
                        try {
                            // The response body is decoded as UTF-8 and passed, with its content
                            // type, to the third helper before the status is checked, so error
                            // bodies get logged too.
                            int code = response.code;
                            String message = response.message;
                            ByteBody body = response.body;
                            String contentType = body.contentType;
                            byte[] bodyBytes = body.bytes;
                            String bodyText = new String(bodyBytes, java.nio.charset.StandardCharsets.UTF_8);
                            ((ResponseLogger) uploadParts.third).log(contentType, bodyText);
                            // Any status other than 200, including 201 or 204, counts as a
                            // failure.
                            if (code != 200) {
                                throw new IOException("HTTP " + code + " " + message);
                            }
                            return;
                        } catch (Throwable failure) {
                            try {
                                throw failure;
                            } catch (Throwable rethrown) {
                                try {
                                    // The response is closed, with the failure attached, before
                                    // the original error is rethrown. Only an IOException becomes
                                    // uploadError; any other throwable leaves the method through
                                    // sneakyThrow.
                                    StreamUtils.closeFinally(response, failure);
                                    throw rethrown;
                                } catch (IOException ioFailure) {
                                    uploadError = ioFailure;
                                }
                            }
                        }
                    }
                    // After a failed upload, the claimed drop records are handed back to storage
                    // so a later report can send them again.
                    Log.e("ru.ok.tracer", "Tracer crash report failed", uploadError);
                    TracerContext restoreContext = (TracerContext) uploadParts.first;
                    restoreContext.getClass();
                    ((DropStorage) restoreContext.dropsHolder.storage.getValue()).restore(drops);
                    return;
                }
                // Reached only when config is missing; marks the context disabled for all later
                // reports.
                tracerContext.disabled = true;
            }
            // Both the disabled path and the missing-config path end here, and both also disable
            // the reporter itself.
            Log.d("Tracer", "Tracer is disabled");
            reporter.disabled = true;
        } catch (Throwable undeclared) {
            // The throwable is rethrown unchanged, without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void run() {
        // Each case casts payload and extra to the pair it expects and then returns.
        int kind = this.kind;
        // These locals are shared across cases: case 13 uses same for its equality test, and the
        // default case uses noTag as the null fallback when comparing tags.
        boolean same = false;
        String noTag = null;
        switch (kind) {
            case 0:
                {
                    // Kinds 0, 1, 2 and 4 open the same dialog, built from the application's
                    // services. The liveness check keeps a dialog from being shown on a destroyed
                    // activity.
                    ActivityRouter link = (ActivityRouter) payload;
                    UrlTask request = (UrlTask) this.extra;
                    AcAstral activity = (AcAstral) link.activity;
                    if (!activity.isDestroyed()) {
                        new WebPageDialog(activity, activity.getLayoutInflater(), ((GalaxyApplication) activity.getApplication()).getApiClient(),
                                ((GalaxyApplication) activity.getApplication()).getStatusMapper(),
                                ((GalaxyApplication) activity.getApplication()).getCacheStore(),
                                ((GalaxyApplication) activity.getApplication()).getApiService(), activity.connectionHandler).showDialog(request.html, request.title);
                    }
                    return;
                }
            case 1:
                {
                    // Kind 1 gets the activity directly and shows extra as the page content with
                    // an empty title.
                    AcGalaxyBrowserStart activity = (AcGalaxyBrowserStart) payload;
                    String target = (String) this.extra;
                    if (!activity.isDestroyed()) {
                        new WebPageDialog(activity, activity.getLayoutInflater(), ((GalaxyApplication) activity.getApplication()).getApiClient(), ((GalaxyApplication) activity.getApplication()).getStatusMapper(), ((GalaxyApplication) activity.getApplication()).getCacheStore(),
                                ((GalaxyApplication) activity.getApplication()).getApiService(), activity.navigationListener).showDialog(target, "");
                    }
                    return;
                }
            case 2:
                {
                    ActivityRouter link = (ActivityRouter) payload;
                    UrlTask request = (UrlTask) this.extra;
                    AcGalaxyBrowserStart activity = (AcGalaxyBrowserStart) link.activity;
                    if (!activity.isDestroyed()) {
                        new WebPageDialog(activity, activity.getLayoutInflater(), ((GalaxyApplication) activity.getApplication()).getApiClient(), ((GalaxyApplication) activity.getApplication()).getStatusMapper(), ((GalaxyApplication) activity.getApplication()).getCacheStore(),
                                ((GalaxyApplication) activity.getApplication()).getApiService(), activity.navigationListener).showDialog(request.html, request.title);
                    }
                    return;
                }
            case 3:
                {
                    // Kinds 3 and 5 make the same popup call. showPopup takes type, count, text,
                    // link and title in that order, which differs from the order the fields are
                    // read.
                    ScreenHolder link = (ScreenHolder) payload;
                    PlanetArgs action = (PlanetArgs) this.extra;
                    AcGalaxyPlanet activity = link.planet;
                    String title = action.title;
                    String text = action.text;
                    String actionLink = action.link;
                    Integer count = action.count;
                    activity.showPopup(action.type, count, text, actionLink, title);
                    return;
                }
            case 4:
                {
                    ScreenHolder link = (ScreenHolder) payload;
                    UrlTask request = (UrlTask) this.extra;
                    AcGalaxyPlanet activity = link.planet;
                    // The planet activity signals shutdown through destroyed rather than
                    // isDestroyed.
                    if (!activity.destroyed) {
                        // Here the ScreenHolder itself is the dialog's listener, unlike the
                        // activity listeners used in kinds 0 to 2.
                        new WebPageDialog(activity, activity.getLayoutInflater(), ((GalaxyApplication) activity.getApplication()).getApiClient(), ((GalaxyApplication) activity.getApplication()).getStatusMapper(),
                                ((GalaxyApplication) activity.getApplication()).getCacheStore(), ((GalaxyApplication) activity.getApplication()).getApiService(), link).showDialog(request.html, request.title);
                    }
                    return;
                }
            case 5:
                {
                    ScreenHolder link = (ScreenHolder) payload;
                    PlanetArgs action = (PlanetArgs) this.extra;
                    AcGalaxyPlanet activity = link.planet;
                    String title = action.title;
                    String text = action.text;
                    String actionLink = action.link;
                    Integer count = action.count;
                    activity.showPopup(action.type, count, text, actionLink, title);
                    return;
                }
            case 6:
                {
                    // Kind 6 copies the outcome of a finished source future. Cancellation clears
                    // the source link and cancels without interrupting, and a failure stores the
                    // cause unwrapped from ExecutionException. The finally block calls set(null)
                    // on every path.
                    ForwardingFuture future = (ForwardingFuture) payload;
                    Future source = (ListenableFuture) this.extra;
                    try {
                        if (source.isCancelled()) {
                            future.source = null;
                            future.cancel(false);
                        } else {
                            try {
                                com.google.common.util.concurrent.Futures.getDone(source);
                            } catch (ExecutionException e) {
                                future.setException(e.getCause());
                            } catch (Throwable e) {
                                future.setException(e);
                            }
                        }
                    } finally {
                        future.set(null);
                    }
                    return;
                }
            // Kind 7 completes the forwarding future with extra as its value.
            case 7:
                ((ForwardingFuture) payload).set((FutureValue) this.extra);
                return;
            case 8:
                {
                    // Kind 8 runs one queued task. drainNext sits in finally, so a task that
                    // throws still lets the executor move on to the next one.
                    SerialExecutor executor = (SerialExecutor) payload;
                    Runnable task = (Runnable) this.extra;
                    try {
                        task.run();
                    } finally {
                        executor.drainNext();
                    }
                    return;
                }
            case 9:
                {
                    ComponentActivity activity = (ComponentActivity) payload;
                    androidx.activity.OnBackPressedDispatcher dispatcher = (androidx.activity.OnBackPressedDispatcher) this.extra;
                    // Kind 9 adds an observer to the activity's lifecycle that ties the
                    // dispatcher's back handling to that activity.
                    activity.getLifecycle().addObserver(new BackInvokerObserver(dispatcher, activity));
                    return;
                }
            case 10:
                {
                    // The Firebase holder classes are reached reflectively, by field name, through
                    // LibraryAccess.
                    Object provider = payload; // firebase OptionalProvider: package-private, private fields
                    com.google.firebase.inject.Provider value = (com.google.firebase.inject.Provider) this.extra;
                    // Kind 10 accepts the real provider only while delegate is still the empty
                    // provider. A second call finds it replaced and throws.
                    if (LibraryAccess.get(provider, "delegate") == LibraryAccess.get(provider, "EMPTY_PROVIDER")) {
                        com.google.firebase.inject.Deferred.DeferredHandler callback;
                        // The handler is taken and cleared and the delegate replaced together
                        // under the provider's monitor. The callback runs only after the monitor
                        // is released.
                        synchronized (provider) {
                            callback = (com.google.firebase.inject.Deferred.DeferredHandler) LibraryAccess.get(provider, "handler");
                            LibraryAccess.set(provider, "handler", null);
                            LibraryAccess.set(provider, "delegate", value);
                        }
                        callback.handle(value);
                    } else {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    return;
                }
            case 11:
                {
                    Object valueSet = payload; // firebase LazySet: package-private, private fields
                    com.google.firebase.inject.Provider value = (com.google.firebase.inject.Provider) this.extra;
                    // Kind 11: while actualSet is still null the provider is kept in providers for
                    // later. Once actualSet exists, the provider's value is fetched now and added
                    // directly.
                    synchronized (valueSet) {
                        if (LibraryAccess.get(valueSet, "actualSet") == null) {
                            ((Set) LibraryAccess.get(valueSet, "providers")).add(value);
                        } else {
                            ((Set) LibraryAccess.get(valueSet, "actualSet")).add(value.get());
                        }
                    }
                    return;
                }
            // Kind 12 stores FALSE under the extra key, replacing any earlier value.
            case 12:
                ((Map) payload).put((String) this.extra, Boolean.FALSE);
                return;
            case 13:
                {
                    ReportController controller = (ReportController) payload;
                    String userId = (String) this.extra;
                    // Kind 13 stores a new user id, sanitized with a limit of 1024. An equal
                    // value, including null against null, returns without any change or queued
                    // work.
                    UserMetadata metadata = controller.core.metadata;
                    metadata.getClass();
                    String sanitized = KeyLimits.sanitize(1024, userId);
                    AtomicMarkableReference reference;
                    reference = (AtomicMarkableReference) metadata.userId;
                    synchronized (reference) {
                        String current = (String) ((AtomicMarkableReference) metadata.userId).getReference();
                        if (sanitized == null) {
                            if (current == null) {
                                same = true;
                            }
                        } else {
                            same = sanitized.equals(current);
                        }
                        // A changed id is stored with its mark set to true. A kind 26 QueuedTask
                        // for the metadata is then submitted to the second queue, outside the
                        // lock.
                        if (same) {
                            return;
                        }
                        ((AtomicMarkableReference) metadata.userId).set(sanitized, true);
                    }
                    ((SerialQueue) ((ObjectTriple) metadata.executors).second).submit(new QueuedTask(26, metadata));
                    return;
                }
            case 14:
                {
                    NamedThreadFactory config = (NamedThreadFactory) payload;
                    Runnable task = (Runnable) this.extra;
                    // Kind 14 prepares the current thread before running the task: the priority is
                    // always set, the StrictMode policy only when one is configured. Both are
                    // thread-scoped and stay in effect after the task.
                    android.os.Process.setThreadPriority(config.priority);
                    StrictMode.ThreadPolicy policy = config.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    task.run();
                    return;
                }
            case 15:
                {
                    ArrayList pendingChanges = (ArrayList) payload;
                    androidx.fragment.app.SpecialEffectsController.Operation change = (androidx.fragment.app.SpecialEffectsController.Operation) this.extra;
                    // Kind 15 applies an operation's final state only while it is still pending,
                    // and removing it first keeps it from being applied twice. The fragment must
                    // have a view, or getClass throws NullPointerException.
                    if (pendingChanges.contains(change)) {
                        pendingChanges.remove(change);
                        View view = change.getFragment().getView();
                        androidx.fragment.app.SpecialEffectsController.Operation.State finalState = change.getFinalState();
                        view.getClass();
                        finalState.applyState(view);
                    }
                    return;
                }
            case 16:
                {
                    Callable callable = (Callable) payload;
                    // Kind 16 settles the future with the callable's result or with the Exception
                    // it throws. Errors are not caught and propagate.
                    AbstractResultFuture future = (TaskFuture) ((FutureWrapper) this.extra).future;
                    try {
                        future.set(callable.call());
                    } catch (Exception e) {
                        future.setException(e);
                    }
                    return;
                }
            case 17:
                {
                    FirebaseMessaging messaging = (FirebaseMessaging) payload;
                    com.google.android.gms.tasks.TaskCompletionSource sink = (com.google.android.gms.tasks.TaskCompletionSource) this.extra;
                    try {
                        // Kind 17 calls blockingGetToken reflectively on this thread and forwards
                        // the token, or the failure, to the task source.
                        sink.setResult(LibraryAccess.call(messaging, "blockingGetToken", new Class<?>[0]));
                    } catch (Exception e) {
                        sink.setException(e);
                    }
                    return;
                }
            // Kind 18 hands the extra list to the dispatcher.
            case 18:
                ((EventDispatcher) payload).dispatch((List) this.extra);
                return;
            case 19:
                {
                    Callable loader = (Callable) payload;
                    com.google.android.gms.tasks.TaskCompletionSource sink = (com.google.android.gms.tasks.TaskCompletionSource) this.extra;
                    // Kind 19 resolves the task source with the loader's result; an Exception
                    // becomes the task's failure.
                    try {
                        sink.setResult(loader.call());
                    } catch (Exception e) {
                        sink.setException(e);
                    }
                    return;
                }
            case 20:
                {
                    JobService service = (JobInfoSchedulerService) payload;
                    JobParameters parameters = (JobParameters) this.extra;
                    // Kind 20 ends the job, and false tells the scheduler not to reschedule it.
                    service.jobFinished(parameters, false);
                    return;
                }
            case 21:
                {
                    UploadWorker worker = (UploadWorker) payload;
                    CountDownLatch latch = (CountDownLatch) this.extra;
                    try {
                        ObjectTriple holder = worker.contextHolder;
                        com.google.android.datatransport.Priority priority = com.google.android.datatransport.Priority.HIGHEST;
                        // Kind 21 asks the uploader to log and update state for the context,
                        // raised to HIGHEST priority, passing 1 as the int argument.
                        com.google.android.datatransport.runtime.TransportContext sendContext = ((com.google.android.datatransport.runtime.TransportContext) holder.first).withPriority(priority);
                        com.google.android.datatransport.runtime.TransportRuntime.getInstance().getUploader().logAndUpdateState(sendContext, 1);
                    } catch (Exception e) {}
                    // Any Exception from the upload is swallowed, so countDown is still reached
                    // and the waiting thread is released.
                    latch.countDown();
                    return;
                }
            case 22:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) payload).onFontRetrieved((Typeface) this.extra);
                return;
            case 23:
                // Kind 23 builds and uploads the crash report on the current thread.
                reportCrash();
                return;
            default:
                {
                    // Any other kind binds a loaded drawable to its image view. This happens only
                    // when the view still exists and its tag under key -10002 equals
                    // holder.second; a tag that is absent or not a String compares as null. After
                    // a non-null drawable is set, key -10001 is tagged TRUE.
                    ImageBinding holder = (ImageBinding) payload;
                    ImageTarget target = (ImageTarget) this.extra;
                    ImageView view = holder.getImageView();
                    if (view != null) {
                        target.getClass();
                        Object tag = view.getTag(-10002);
                        if (kotlin.jvm.internal.Intrinsics.areEqual(tag instanceof String ? (String) tag : noTag, (String) holder.second)) {
                            Drawable drawable = (Drawable) holder.third;
                            if (drawable != null) {
                                view.setImageDrawable(drawable);
                                view.setTag(-10001, Boolean.TRUE);
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * General constructor; kind decides how run() treats payload and extra.
     */
    public MainTaskRunner(Object payload, int kind, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes the kind at 6; flags is not stored.
     */
    public MainTaskRunner(ForwardingFuture future, ListenableFuture source, int flags) {
        kind = 6;
        payload = future;
        this.extra = source;
    }

    /**
     * The cast to T is erased, so thrown is rethrown as-is even when it is checked. The
     * RuntimeException return type lets callers write throw to satisfy flow analysis, although the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
