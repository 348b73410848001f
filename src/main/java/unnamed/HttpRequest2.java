/*
 * Packs several unrelated helpers into one class. The final type tag picks a role, and the five
 * Object slots data, source, result, extra and scratch hold that role's state, so each method only
 * works on an instance built by the matching constructor. The int[] constructor reduces colors to
 * swatches by median cut. Other roles keep a comma-separated topic queue in preferences, parse
 * certificates, cache a view model, build an okhttp request through setMethod, setUrl and
 * addHeader, apply font variations to a TextView, and fetch Firebase tokens. get() builds a
 * component chosen by type from five providers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.fonts.FontVariationAxis;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class HttpRequest2 implements ErrorObserver, ValueProvider, ObjectSupplier {
    /**
     * Orders the quantizer's box queue; poll() returns the box this comparator ranks first, and
     * that box is the next one split.
     */
    public static final PlanetComparator BOX_COMPARATOR = new PlanetComparator(3);
    /**
     * Fixed by the constructor; get() and toString() switch on it, and the casts in other methods
     * assume the matching slot contents.
     */
    public final int type;

    /**
     * Untyped slots whose meaning depends on type; data, for example, is the packed color list for
     * type 0, the TextView for type 1 and the HttpUrl after setUrl.
     */
    public Object data;
    public Object extra;
    public Object result;
    public Object scratch;
    public Object source;

    public HttpRequest2(boolean isFirebaseInstallationsEnabled) {
        this.type = 6;
    }

    /**
     * Font role: data is the TextView to restyle, and source is the consumer that receives each
     * typeface applyFontVariation produces.
     */
    public HttpRequest2(TextView textView, androidx.core.util.Consumer resultConsumer) {
        this.type = 1;
        this.data = textView;
        this.source = resultConsumer;
    }

    /**
     * Token role for getToken: source is the app, result the installations API, extra the
     * registrar that builds and sends the older request, and scratch the metadata giving the
     * installed GMS version.
     */
    public HttpRequest2(Context context, com.google.firebase.FirebaseApp app, FirebaseInstallationsApi firebaseInstallationsApi, TokenRegistrar registrar, GmsMetadata metadata) {
        this.type = 3;
        this.data = new ApiClient(context, ApiClient.API, com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
        this.source = app;
        this.result = firebaseInstallationsApi;
        this.extra = registrar;
        this.scratch = metadata;
    }

    /**
     * getClass on a null registry or loader throws NullPointerException, and checkArgument throws
     * IllegalArgumentException on an empty map, so bad arguments fail during construction.
     */
    public HttpRequest2(ModuleRegistry registry, ModuleLoader loader, HashMap hashMap) {
        this.type = 12;
        this.data = new ConcurrentHashMap();
        registry.getClass();
        this.source = registry;
        loader.getClass();
        this.result = loader;
        this.scratch = hashMap;
        androidx.core.util.Preconditions.checkArgument(!hashMap.isEmpty());
        this.extra = ModuleState.DEFAULT;
    }

    /**
     * result and data keep the two lists, while the factory and both CertificateListLoader
     * variants sit behind LazyValue and are reached through getValue, as parseCertificate does for
     * the factory.
     */
    public HttpRequest2(final ArrayList arrayList, final ArrayList arrayList2) {
        this.type = 11;
        this.result = arrayList;
        this.data = arrayList2;
        ComponentFactory init = ComponentFactory.CERTIFICATE_FACTORY;
        this.source = new LazyValue(init::invoke);
        CertificateListLoader extraInitializer = new CertificateListLoader(this, 1);
        this.extra = new LazyValue(extraInitializer);
        CertificateListLoader scratchInitializer = new CertificateListLoader(this, 0);
        this.scratch = new LazyValue(scratchInitializer);
    }

    /**
     * View-model role for getValue: data is the class to request, source supplies the factory,
     * result supplies the store, extra supplies the fragment, and scratch caches the result.
     */
    public HttpRequest2(kotlin.reflect.KClass mapper, ResultSupplier sourceSupplier, ResultSupplier resultSupplier, FragmentViewModelLazy viewModelLazy) {
        this.type = 10;
        this.data = mapper;
        this.source = sourceSupplier;
        this.result = resultSupplier;
        this.extra = viewModelLazy;
    }

    /**
     * Queue role filled by loadQueue: extra is the item deque, data the preferences, source the
     * preference key, result the item separator, and scratch the executor.
     */
    public HttpRequest2(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledExecutorService) {
        this.type = 8;
        this.extra = new ArrayDeque();
        this.data = sharedPreferences;
        this.source = "topic_operation_queue";
        this.result = ",";
        this.scratch = scheduledExecutorService;
    }

    /**
     * The caller's colors array is overwritten with packed values. After construction, source
     * holds the per-color pixel counts, data the surviving distinct colors, and result up to i
     * swatches.
     */
    public HttpRequest2(int[] colors, int i, SwatchFilter[] filters) {
        this.type = 0;
        this.scratch = new float[3];
        this.extra = filters;
        // Colors are reduced to 5 bits per channel, packed as RGB555
        int[] colorHistogram = new int[32768];
        this.source = colorHistogram;
        for (int i2 = 0; i2 < colors.length; i2++) {
            int rgb = colors[i2];
            int r = scaleChannel(Color.red(rgb), 8, 5);
            int g = scaleChannel(Color.green(rgb), 8, 5);
            int b = scaleChannel(Color.blue(rgb), 8, 5);
            // Example: red 200, green 80 and blue 24 become 25, 10 and 3, which pack to (25 << 10)
            // | (10 << 5) | 3 = 25923.
            int color = (r << 10) | (g << 5) | b;
            colors[i2] = color;
            colorHistogram[color] = colorHistogram[color] + 1;
        }
        int distinctColorCount = 0;
        for (int i3 = 0; i3 < 32768; i3++) {
            if (colorHistogram[i3] > 0) {
                int color15 = i3;
                int r5 = (color15 >> 10) & 31;
                int g5 = (color15 >> 5) & 31;
                int b5 = color15 & 31;
                int rgbColor = Color.rgb(scaleChannel(r5, 5, 8), scaleChannel(g5, 5, 8), scaleChannel(b5, 5, 8));
                float[] hsl = (float[]) this.scratch;
                androidx.core.graphics.ColorUtils.RGBToHSL(Color.red(rgbColor), Color.green(rgbColor), Color.blue(rgbColor), hsl);
                // A rejected color gets count 0, so it is neither counted as distinct nor listed
                // in data.
                if (isUnwantedColor(hsl)) {
                    colorHistogram[i3] = 0;
                }
            }
            if (colorHistogram[i3] > 0) distinctColorCount++;
        }
        int[] orderedColors = new int[distinctColorCount];
        this.data = orderedColors;
        int colorCount = 0;
        for (int i4 = 0; i4 < 32768; i4++) {
            if (colorHistogram[i4] > 0) orderedColors[colorCount++] = i4;
        }
        // With few enough distinct colors, each one becomes its own swatch with its exact pixel
        // count, and no splitting is done.
        if (distinctColorCount <= i) {
            this.result = new ArrayList();
            for (int c : orderedColors) {
                int r = (c >> 10) & 31;
                int g = (c >> 5) & 31;
                int b = c & 31;
                int rgb = Color.rgb(scaleChannel(r, 5, 8), scaleChannel(g, 5, 8), scaleChannel(b, 5, 8));
                ArrayList<ColorSwatch> list = (ArrayList<ColorSwatch>) this.result;
                int count = colorHistogram[c];
                list.add(new ColorSwatch(rgb, count));
            }
            return;
        }
        // Median cut: keep splitting the box with the highest priority until enough boxes exist
        PriorityQueue<ColorBox> quantizationQueue = new PriorityQueue<>(i, BOX_COMPARATOR);
        quantizationQueue.offer(new ColorBox(this, 0, ((int[]) this.data).length - 1));
        while (quantizationQueue.size() < i) {
            ColorBox priority = quantizationQueue.poll();
            // Splitting ends once the queue holds i boxes or the best box holds a single color.
            if (priority == null || priority.upperIndex + 1 - priority.lowerIndex <= 1) {
                break;
            }
            HttpRequest2 colorMedianCutQuantizer = priority.quantizer;
            if (priority.upperIndex + 1 - priority.lowerIndex <= 1) {
                Logger3.fail("Can not split a box with only 1 color");
                throw null;
            }
            int redRange = priority.maxRed - priority.minRed;
            int greenRange = priority.maxGreen - priority.minGreen;
            int blueRange = priority.maxBlue - priority.minBlue;
            // The values -3, -2 and -1 pick red, green or blue as the widest channel, and ties
            // favor red and then green. Example: ranges 4, 9 and 9 give -2.
            int longestDimension = (redRange >= greenRange && redRange >= blueRange) ? -3 : (greenRange >= redRange && greenRange >= blueRange) ? -2 : -1;
            int[] colorHistogram4 = (int[]) colorMedianCutQuantizer.data;
            int[] histogramCounts4 = (int[]) colorMedianCutQuantizer.source;
            // Moving the chosen channel into the top bits makes a plain integer sort order the
            // range by that channel. Each swap is its own inverse, so the second call restores the
            // layout. Example with blue: 1091 (r1 g2 b3) sorts as 3137 (r3 g2 b1).
            swapChannels(colorHistogram4, longestDimension, priority.lowerIndex, priority.upperIndex);
            Arrays.sort(colorHistogram4, priority.lowerIndex, priority.upperIndex + 1);
            swapChannels(colorHistogram4, longestDimension, priority.lowerIndex, priority.upperIndex);
            // The split falls at the first color where the running pixel sum reaches half the
            // population. Example: counts 5, 1, 1 and 1 give a half of 4, which is reached at the
            // first color, so the box splits right after it.
            int pixelCount7 = priority.population / 2;
            int pixelSum = 0;
            int a7 = priority.lowerIndex;
            int splitIndex = priority.lowerIndex;
            while (a7 <= priority.upperIndex) {
                pixelSum += histogramCounts4[colorHistogram4[a7]];
                if (pixelSum >= pixelCount7) {
                    // Clamping to upperIndex - 1 keeps at least one color in the new upper box.
                    splitIndex = Math.min(priority.upperIndex - 1, a7);
                    break;
                }
                a7++;
            }
            // The upper part becomes a new box. The polled box is cut to the lower part and fitBox
            // is rerun on it before both boxes are queued again.
            ColorBox n = new ColorBox(colorMedianCutQuantizer, splitIndex + 1, priority.upperIndex);
            priority.upperIndex = splitIndex;
            priority.fitBox();
            quantizationQueue.offer(n);
            quantizationQueue.offer(priority);
        }
        // Each remaining box becomes one swatch: the pixel-weighted mean of its 5-bit channels,
        // rounded and scaled to 8 bits, with the box's total pixel count.
        ArrayList<ColorSwatch> swatches = new ArrayList<>(quantizationQueue.size());
        for (ColorBox boxHighest : quantizationQueue) {
            HttpRequest2 boxQuantizer = boxHighest.quantizer;
            int[] colorHistogram5 = (int[]) boxQuantizer.data;
            int[] histogramCounts5 = (int[]) boxQuantizer.source;
            int pixelCount8 = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int a8 = boxHighest.lowerIndex; a8 <= boxHighest.upperIndex; a8++) {
                int color = colorHistogram5[a8];
                int colorCount4 = histogramCounts5[color];
                pixelCount8 += colorCount4;
                r += ((color >> 10) & 31) * colorCount4;
                g += ((color >> 5) & 31) * colorCount4;
                b += (color & 31) * colorCount4;
            }
            // Example: red 10 with 3 pixels and red 20 with 1 pixel give 50 / 4 = 12.5, which
            // rounds to 13 and scales to 104.
            int r3 = Math.round(r / (float) pixelCount8);
            int g3 = Math.round(g / (float) pixelCount8);
            int b3 = Math.round(b / (float) pixelCount8);
            ColorSwatch swatch = new ColorSwatch(Color.rgb(scaleChannel(r3, 5, 8), scaleChannel(g3, 5, 8), scaleChannel(b3, 5, 8)), pixelCount8);
            if (!isUnwantedColor(swatch.getHsl())) swatches.add(swatch);
        }
        this.result = swatches;
    }

    /**
     * Fills a fresh queue from preferences while holding the deque's monitor.
     */
    public static HttpRequest2 loadQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        HttpRequest2 queue = new HttpRequest2(preferences, executor);
        synchronized ((ArrayDeque) queue.extra) {
            ((ArrayDeque) queue.extra).clear();
            String stored = ((SharedPreferences) queue.data).getString((String) queue.source, "");
            // An empty value, or one with no comma at all, leaves the queue empty. Otherwise the
            // limit of -1 keeps trailing empty pieces, which the loop then drops, so "a,b," yields
            // a and b.
            if (TextUtils.isEmpty(stored) || !stored.contains((String) queue.result)) {
                return queue;
            }
            String[] items = stored.split((String) queue.result, -1);
            if (items.length == 0) {
                Log.e("FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    ((ArrayDeque) queue.extra).add(item);
                }
            }
        }
        return queue;
    }

    /**
     * Shifts a channel between bit depths and masks it to the target width. Example: from 8 to 5
     * bits, 200 becomes 25; from 5 back to 8 bits, 25 becomes 200, and the dropped low bits return
     * as zeros.
     */
    public static int scaleChannel(int i, int i2, int i3) {
        if (i3 > i2) {
            i <<= (i3 - i2);
        } else {
            i >>= (i2 - i3);
        }
        return i & ((1 << i3) - 1);
    }

    // Rotates the packed channels so that the chosen dimension becomes the most significant one
    public static void swapChannels(int[] colorHistogram, int channelIndex, int a, int b) {
        // -3 (red) leaves values unchanged, -2 swaps the red and green fields, and -1 swaps red
        // and blue, over the inclusive range a..b.
        if (channelIndex != -2) {
            if (channelIndex == -1) {
                for (int a7 = a; a7 <= b; a7++) {
                    int color = colorHistogram[a7];
                    colorHistogram[a7] = ((color & 31) << 10) | (((color >> 5) & 31) << 5) | ((color >> 10) & 31);
                }
                return;
            }
            return;
        }
        for (int a8 = a; a8 <= b; a8++) {
            int color = colorHistogram[a8];
            colorHistogram[a8] = (((color >> 5) & 31) << 10) | (((color >> 10) & 31) << 5) | (color & 31);
        }
    }

    /**
     * The stream is closed whether parsing succeeds or fails. Checked exceptions leave unchanged
     * through rethrow$, and a certificate that is not X.509 fails the cast with
     * ClassCastException.
     */
    public final X509Certificate parseCertificate(ByteArrayInputStream bis) {
        try {
            X509Certificate x509Certificate;
            try {
                Object factory = ((LazyValue) this.source).getValue();
                factory.getClass();
                Certificate generateCertificate = ((CertificateFactory) factory)
                        .generateCertificate(bis);
                generateCertificate.getClass();
                x509Certificate = (X509Certificate) generateCertificate;
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    // closeFinally closes the stream and attaches any close failure to the
                    // original throwable as suppressed.
                    kotlin.io.CloseableKt.closeFinally(bis, throwable);
                }
            }
            bis.close();
            return x509Certificate;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Callers always get a non-null Exception: either the task's own, or an ExecutionException
     * wrapping "Unexpected Error".
     */
    public static Exception getTaskException(Task<?> task) {
        if (task.getException() != null) return task.getException();
        return new ExecutionException(new RuntimeException("Unexpected Error"));
    }

    /**
     * data must be a WeakReference here, and the result is null once the view has been collected.
     */
    public final ImageView getImageView() {
        return (ImageView) ((WeakReference) this.data).get();
    }

    /**
     * set replaces every earlier value for the name instead of appending another.
     */
    public final void addHeader(String name, String value) {
        value.getClass();
        okhttp3.Headers.Builder headers = (okhttp3.Headers.Builder) this.result;
        headers.getClass();
        // set checks name and value before it removes the old values.
        headers.set(name, value);
    }

    /**
     * Reads a boolean flag from the app's manifest meta-data; 128 is PackageManager.GET_META_DATA,
     * without which metaData is not filled. A null PackageManager, an unknown package, or a
     * missing bundle or key all give false.
     */
    public final boolean isInstallationIdEnabled() {
        com.google.firebase.FirebaseApp app = (com.google.firebase.FirebaseApp) this.source;
        LibraryAccess.call(app, "checkNotDeleted", new Class<?>[0]);
        Context context = app.getApplicationContext();
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return false;
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 128);
            if (ai.metaData != null && ai.metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                return ai.metaData.getBoolean("firebase_messaging_installation_id_enabled");
            }
            return false;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    /**
     * An empty method is logged and ignored. A body is refused for any method okhttp says cannot
     * carry one, and a missing body is refused for POST, PUT, PATCH, PROPPATCH, QUERY and REPORT.
     * Only a passing call stores source and extra, and it stores them together. Example: ("GET",
     * null) is stored, while ("POST", null) and ("GET", body) leave the old values.
     */
    public final void setMethod(String method, RawStreamBody body) {
        method.getClass();
        if (method.length() <= 0) {
            Logger3.logError("method.isEmpty() == true");
            return;
        }
        if (body != null) {
            if (!okhttp3.internal.http.HttpMethod.permitsRequestBody(method)) {
                Logger3.warn(StringUtils2.concat("method ", method, " must not have a request body."));
                return;
            }
        } else if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("QUERY") || method.equals("REPORT")) {
            Logger3.warn(StringUtils2.concat("method ", method, " must have a request body."));
            return;
        }
        this.source = method;
        this.extra = body;
    }

    /**
     * Each call resolves the five slots in order and builds a new object: a DefaultScheduler for
     * type 2, a SessionComponent for type 5, and a MessagingComponent for any other type. For that
     * last case the app comes from the MultiAdapter delegate in data, not from a provider.
     */
    @Override
    public Object get() {
        switch (this.type) {
            case 2:
                Executor executor = (Executor) ((ContextProvider) this.data).get();
                BackendRegistry schemaManager = (BackendRegistry) ((ContextProvider) this.source).get();
                WorkScheduler spec = (WorkScheduler) ((ContextProvider) this.result).get();
                EventStore trigger = (EventStore) ((ContextProvider) this.extra).get();
                SynchronizationGuard metadataBackend = (SynchronizationGuard) ((ContextProvider) this.scratch).get();
                return new DefaultScheduler(executor, schemaManager, spec, trigger, metadataBackend);
            case 5:
                TimestampProvider config = (TimestampProvider) ((com.google.firebase.inject.Provider) this.data).get();
                FirebaseInstallationsApi firebaseInstallations = (FirebaseInstallationsApi) ((com.google.firebase.inject.Provider) this.source).get();
                DataCollectionHelper dataCollectionHelper = (DataCollectionHelper) ((com.google.firebase.inject.Provider) this.result).get();
                SessionConfig sessionConfig = (SessionConfig) ((com.google.firebase.inject.Provider) this.extra).get();
                SessionDataEncoder dataEncoder = (SessionDataEncoder) ((com.google.firebase.inject.Provider) this.scratch).get();
                return new SessionComponent(config, firebaseInstallations, dataCollectionHelper, sessionConfig, dataEncoder);
            default:
                com.google.firebase.FirebaseApp firebaseApp = (com.google.firebase.FirebaseApp) ((MultiAdapter) this.data).delegate;
                FirebaseInstallationsApi firebaseInstallations2 = (FirebaseInstallationsApi) ((com.google.firebase.inject.Provider) this.source).get();
                com.google.firebase.platforminfo.UserAgentPublisher userAgentPublisher = (com.google.firebase.platforminfo.UserAgentPublisher) ((com.google.firebase.inject.Provider) this.result).get();
                com.google.firebase.heartbeatinfo.HeartBeatInfo firebaseHeartBeatInfo = (com.google.firebase.heartbeatinfo.HeartBeatInfo) ((com.google.firebase.inject.Provider) this.extra).get();
                Operation exec = (Operation) ((com.google.firebase.inject.Provider) this.scratch).get();
                return new MessagingComponent(firebaseApp, firebaseInstallations2, userAgentPublisher, firebaseHeartBeatInfo, exec);
        }
    }

    /**
     * The first call builds the view model from the store in result, the factory in source and the
     * fragment's default creation extras, keyed by the Java class of data. The view model is then
     * cached in scratch, and later calls return it without calling the suppliers.
     */
    @Override
    public final Object getValue() {
        DisposableViewModel viewModel = (DisposableViewModel) this.scratch;
        if (viewModel == null) {
            androidx.lifecycle.ViewModelStore store = (androidx.lifecycle.ViewModelStore) ((ResultSupplier) this.result).invoke();
            androidx.lifecycle.ViewModelProvider.Factory creator = (androidx.lifecycle.ViewModelProvider.Factory) ((ResultSupplier) this.source).invoke();
            androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(store, creator, ((FragmentViewModelLazy) this.extra).fragment.getDefaultViewModelCreationExtras());
            Class cls = kotlin.jvm.JvmClassMappingKt.getJavaClass((kotlin.reflect.KClass) this.data);
            cls.getClass();
            viewModel = (DisposableViewModel) provider.get(cls);
            this.scratch = viewModel;
        }
        return viewModel;
    }

    /**
     * With the installation-id flag on and an installed GMS version at or above the threshold, the
     * token comes from Firebase Installations through two continuations on a new single-thread
     * executor. Otherwise the registrar prepares a bundle that is sent by one of two routes, and a
     * final inline continuation hands the outcome to the registrar.
     */
    public Task getToken() {
        Task task;
        boolean installationIdEnabled = isInstallationIdEnabled();
        if (installationIdEnabled && ((GmsMetadata) this.scratch).getGmsVersionCode() >= 261200000) {
            ExecutorService networkExecutor = Executors.newSingleThreadExecutor(new com.google.android.gms.common.util.concurrent.NamedThreadFactory("Firebase-Messaging-Network-Io"));
            return ((FirebaseInstallationsApi) this.result).getToken(false).continueWithTask(networkExecutor, new TokenContinuation(this, networkExecutor, 1)).continueWithTask(networkExecutor, new TokenContinuation(this, networkExecutor, 0));
        }
        TokenRegistrar registrar = (TokenRegistrar) this.extra;
        String senderId = GmsMetadata.getSenderId((com.google.firebase.FirebaseApp) registrar.app);
        Bundle bundle = new Bundle();
        try {
            registrar.prepareRequest(senderId, bundle, installationIdEnabled);
            RpcClient rpcClient = (RpcClient) registrar.rpcClient;
            TaskExecutor executor = TaskExecutor.DIRECT;
            GmsInfo gmsInfo = rpcClient.gmsInfo;
            // Newer GMS goes through the shared MessengerClient, and the id is read and
            // incremented under the messenger's lock so concurrent calls get distinct ids. Older
            // GMS without a service implementation fails at once with MISSING_INSTANCEID_SERVICE.
            if (gmsInfo.getVersionCode() >= 12000000) {
                MessengerClient messenger = MessengerClient.getInstance(rpcClient.context);
                int requestId;
                synchronized (messenger) {
                    requestId = messenger.nextRequestId++;
                }
                task = messenger.send(new BundleRequest(requestId, 1, bundle, 1)).continueWith(executor, ResponseBundleMapper.INSTANCE);
            } else {
                task = gmsInfo.getServiceImplementation() != 0 ? rpcClient.sendRequest(bundle).continueWithTask(executor, new RpcContinuation(rpcClient, 4, bundle)) : com.google.android.gms.tasks.Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
            }
        } catch (InterruptedException | ExecutionException e) {
            // A preparation failure becomes a failed task instead of a thrown exception.
            task = com.google.android.gms.tasks.Tasks.forException(e);
        }
        return task.continueWith(new InlineExecutor(), new ResultContinuation(16, registrar));
    }

    /**
     * The context in data takes the event's priority, source gives the transport name, and the
     * payload is the transformer in extra applied to the event payload, tagged with the encoding
     * in result. A null transformer makes requireNonNull throw NullPointerException.
     */
    public final void transformAndSend(com.google.android.datatransport.Event sink, TransportScheduleCallback newSink) {
        TransportRuntime service = (TransportRuntime) this.scratch;
        TransportContext persistedEvent = (TransportContext) this.data;
        String transportContext = (String) this.source;
        com.google.android.datatransport.Transformer transformer = (com.google.android.datatransport.Transformer) this.extra;
        if (transformer == null) {
            Objects.requireNonNull(transformer, "Null transformer");
            return;
        }
        Encoding encoding = (Encoding) this.result;
        // The scheduler and both clocks are read from the runtime by name through LibraryAccess.
        DefaultScheduler transportRepository = (DefaultScheduler) LibraryAccess.get(service, "scheduler");
        TransportContext transportContext2 = persistedEvent.withPriority(sink.getPriority());
        // builder() starts with an empty metadata map.
        EventInternal.Builder builder = EventInternal.builder();
        builder.setEventMillis(((Clock) LibraryAccess.get(service, "eventClock")).getTime());
        builder.setUptimeMillis(((Clock) LibraryAccess.get(service, "uptimeClock")).getTime());
        builder.setTransportName(transportContext);
        builder.setEncodedPayload(new EncodedPayload(encoding, (byte[]) transformer.apply(sink.getPayload())));
        builder.setCode(null);
        // transport-runtime 3.1.9's EventInternal holds no product id, so the event's product data is not carried.
        EventInternal event = builder.build();
        // Storage happens asynchronously on the scheduler's executor. This method returns before
        // the event is written.
        transportRepository.schedule(transportContext2, event, newSink);
    }

    /**
     * Typefaces are cached by base typeface, settings and weight adjustment, so a cache hit skips
     * all Paint work. On success, extra becomes the new typeface, scratch the unadjusted settings
     * string, and the consumer in source receives the typeface. On failure nothing changes and the
     * method returns false.
     */
    public boolean applyFontVariation(String str) {
        TextView textView = (TextView) this.data;
        Typeface typeface = (Typeface) this.result;
        Paint paint = textView.getPaint();
        // If something replaced the paint's typeface since the last apply, the paint's current
        // typeface becomes the base instead of result.
        if ((Typeface) this.extra != paint.getTypeface()) {
            Log.w("FontVarSettings", "getPaint().getTypeface() changed unexpectedly. App code should not modify the result of getPaint().");
            typeface = paint.getTypeface();
        }
        int weightAdjustment;
        // Configuration.fontWeightAdjustment exists from API 31 on, and Integer.MAX_VALUE there
        // means undefined, which counts as no adjustment.
        if (Build.VERSION.SDK_INT >= 31) {
            Context context = textView.getContext();
            weightAdjustment = context.getResources().getConfiguration().fontWeightAdjustment;
            weightAdjustment = weightAdjustment != Integer.MAX_VALUE ? weightAdjustment : 0;
        } else {
            weightAdjustment = 0;
        }
        if (weightAdjustment == Integer.MAX_VALUE) {
            weightAdjustment = 0;
        }
        FontCacheKey fontVariationWeightKey = new FontCacheKey(typeface, str, weightAdjustment);
        Typeface variationTypeface = (Typeface) FontCompat.CACHE.get(fontVariationWeightKey);
        if (variationTypeface == null) {
            Paint sTextPaint = FontCompat.sharedPaint;
            if (sTextPaint == null) {
                sTextPaint = new Paint();
                FontCompat.sharedPaint = sTextPaint;
            }
            String settingsToApply = str;
            // The weight adjustment is folded into the settings. An existing wght axis is shifted;
            // otherwise a wght axis is added starting from 400, and both cases are clamped to
            // 1..1000. Example: "'wght' 700" with +300 gives 1000; with no wght, +300 gives 700
            // and -500 gives 1.
            if (weightAdjustment != 0) {
                FontVariationAxis[] originalAxes;
                if (TextUtils.isEmpty(str)) {
                    originalAxes = new FontVariationAxis[0];
                } else {
                    originalAxes = FontVariationAxis.fromFontVariationSettings(str);
                }
                // Unparseable settings are applied unchanged
                if (originalAxes != null) {
                    boolean hasWeight = false;
                    for (int ovAxisIndex = 0; ovAxisIndex < originalAxes.length; ovAxisIndex++) {
                        FontVariationAxis ovAxis = originalAxes[ovAxisIndex];
                        if ("wght".equals(ovAxis.getTag())) {
                            originalAxes[ovAxisIndex] = new FontVariationAxis("wght", (float) Math.max(1, Math.min(ovAxis.getStyleValue() + weightAdjustment, 1000)));
                            hasWeight = true;
                        }
                    }
                    if (!hasWeight) {
                        FontVariationAxis[] extendedAxes = new FontVariationAxis[originalAxes.length + 1];
                        System.arraycopy(originalAxes, 0, extendedAxes, 0, originalAxes.length);
                        extendedAxes[originalAxes.length] = new FontVariationAxis("wght", (float) Math.max(1, Math.min(weightAdjustment + 400, 1000)));
                        originalAxes = extendedAxes;
                    }
                    settingsToApply = FontVariationAxis.toFontVariationSettings(originalAxes);
                }
            }
            // setFontVariationSettings returns early when the string matches the current one.
            // Clearing the shared paint first makes the call below derive a typeface from the
            // newly set base.
            if (Objects.equals(sTextPaint.getFontVariationSettings(), settingsToApply)) {
                sTextPaint.setFontVariationSettings(null);
            }
            sTextPaint.setTypeface(typeface);
            // false means the settings affect none of the typeface's fonts, and nothing is cached.
            if (!sTextPaint.setFontVariationSettings(settingsToApply)) {
                variationTypeface = null;
            } else {
                variationTypeface = sTextPaint.getTypeface();
                FontCompat.CACHE.put(fontVariationWeightKey, variationTypeface);
            }
        }
        if (variationTypeface == null) {
            return false;
        } else {
            this.extra = variationTypeface;
            ((androidx.core.util.Consumer) this.source).accept(variationTypeface);
            this.scratch = str;
            return true;
        }
    }

    /**
     * Colors are rejected only when at least one filter is present. Then lightness at or above
     * 0.95 or at or below 0.05 is rejected, as is a hue of 10 to 37 degrees with saturation at
     * most 0.82. Example: hue 20 with saturation 0.5 is rejected, while saturation 0.9 at
     * lightness 0.5 is kept.
     */
    public final boolean isUnwantedColor(float[] hsl) {
        SwatchFilter[] filters = (SwatchFilter[]) this.extra;
        if (filters == null || filters.length <= 0) return false;
        for (SwatchFilter filter : filters) {
            filter.getClass();
            float f = hsl[2];
            if (f >= 0.95f || f <= 0.05f) return true;
            if (hsl[0] >= 10.0f && hsl[0] <= 37.0f && hsl[1] <= 0.82f) return true;
        }
        return false;
    }

    public final void setUrl(String str) {
        str.getClass();
        if (kotlin.text.StringsKt.startsWith(str, "ws:", true)) {
            str = "http:" + str.substring(3);
        } else if (kotlin.text.StringsKt.startsWith(str, "wss:", true)) {
            str = "https:" + str.substring(4);
        }
        okhttp3.HttpUrl.Builder urlBuilder = new okhttp3.HttpUrl.Builder();
        urlBuilder.parse$okhttp(null, str);
        this.data = urlBuilder.build();
    }

    @Override
    public final String toString() {
        // Type 4 prints an ImageRequest summary: the url in source, the placeholder in result, the
        // error drawable in extra, a fixed crossfade=true and the size of the list in scratch.
        switch (this.type) {
            case 4:
                StringBuilder sb = new StringBuilder();
                sb.append("url='");
                sb.append((String) this.source);
                sb.append("', ");
                sb.append("placeholder=");
                sb.append((Drawable) this.result);
                sb.append(", ");
                sb.append("error=");
                sb.append((Drawable) this.extra);
                sb.append(", ");
                sb.append("crossfade=");
                sb.append(true);
                sb.append(", ");
                sb.append("transformations=");
                sb.append(((List) this.scratch).size());
                String str = "ImageRequest(" + sb.toString() + ")";
                return str;
            default:
                return super.toString();
        }
    }

    /**
     * Stores the arguments in data, source, result, extra and scratch order, with i as the role
     * tag that get() and toString() switch on.
     */
    public HttpRequest2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.type = i;
        this.data = obj;
        this.source = obj2;
        this.result = obj3;
        this.extra = obj4;
        this.scratch = obj5;
    }

    /**
     * Request-builder role used by setMethod, setUrl and addHeader: the method starts as GET and
     * the headers start empty.
     */
    public HttpRequest2() {
        this.type = 6;
        this.scratch = java.util.Collections.emptyMap();
        this.source = "GET";
        this.result = new okhttp3.Headers.Builder();
    }

    /**
     * Throws any Throwable without declaring it, because the cast to T is erased. It never
     * returns, and the RuntimeException return type lets callers write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
