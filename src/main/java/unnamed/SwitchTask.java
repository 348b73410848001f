/*
 * Bundles many small actions behind one invoke method: kind picks a case, and each case casts
 * primary and secondary to the types it needs. The cases handle session events, preference file
 * lookup, job completion, observer subscription and timeout, service unbinding and repository
 * creation. Others decrypt an AES-GCM payload with a keystore key, check discount selections and
 * parse signed JSON responses. Another stores metrics events in SQLite and schedules a periodic
 * upload job, and several build API requests. Any throwable thrown inside a case leaves invoke
 * unchanged through rethrow.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.PersistableBundle;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONObject;

import ru.rustore.sdk.metrics.MetricsException.MetricsDbError;
import ru.rustore.sdk.metrics.MetricsException.SaveMetricsEventError;
import ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.RuStorePaymentException.RuStorePayInvalidConsoleAppId;
import ru.rustore.sdk.pay.model.RuStorePaymentException.RuStorePaymentCommonException;

// Runs one of several actions, selected by kind, on the two captured values.
public final class SwitchTask extends LambdaBase implements ResultSupplier {
    /**
     * Values 0 to 18 have their own cases, and any other value falls through to the default
     * token-request branch.
     */
    public final int kind;
    /**
     * Each case casts this to the type it needs, so pairing a kind with the wrong objects fails
     * with ClassCastException when invoke runs.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * The arguments arrive as first captured value, kind, then second captured value, which
     * differs from the order of the fields.
     */
    public SwitchTask(Object capturedA, int kind, Object capturedB) {
        super(0);
        this.kind = kind;
        this.primary = capturedA;
        this.secondary = capturedB;
    }

    @Override
    public final Object invoke() {
        // Each case returns a result, returns VoidResult.INSTANCE for side-effect-only work, or
        // throws.
        try {
            switch (kind) {
                case 0: {
                    SessionManagerHolder holder = (SessionManagerHolder) primary;
                    ((SessionManager) holder.manager).handle((SessionEvent) secondary);
                    return VoidResult.INSTANCE;
                }
                case 1: {
                    // The file name is the config name plus ".preferences_pb", so the name
                    // "settings" gives "settings.preferences_pb".
                    return DataStoreFiles.preferencesFile((Context) primary, ((PrefsConfig) secondary).name.concat(".preferences_pb"));
                }
                case 2: {
                    SendMetricsEventJobService service = (SendMetricsEventJobService) primary;
                    JobParameters jobParams = (JobParameters) secondary;
                    // Passing false to jobFinished means the job is not rescheduled. The call is
                    // skipped when c is true.
                    if (!service.c) {
                        service.jobFinished(jobParams, false);
                    }
                    return VoidResult.INSTANCE;
                }
                case 3: {
                    Context context = (Context) primary;
                    String name = (String) secondary;
                    // Mode 0 is Context.MODE_PRIVATE. The getClass() call that follows serves only
                    // to throw NullPointerException if no object came back; the same idiom recurs
                    // in later cases.
                    SharedPreferences result = context.getSharedPreferences(name, 0);
                    result.getClass();
                    return result;
                }
                case 4: {
                    ((RegistrationSink) primary).register(secondary);
                    return VoidResult.INSTANCE;
                }
                case 5: {
                    MultiModeObserver observer = (MultiModeObserver) primary;
                    java.util.concurrent.atomic.AtomicBoolean disposed = observer.once;
                    // The subscriber receives the observer only while once holds false.
                    if (!disposed.get()) {
                        ((SingleObserver) secondary).onSubscribe(observer);
                    }
                    return VoidResult.INSTANCE;
                }
                case 6: {
                    EventHub hub = (EventHub) primary;
                    hub.bus.subscribe((SingleObserver) secondary);
                    return VoidResult.INSTANCE;
                }
                case 7: {
                    TimeoutObserver observer = (TimeoutObserver) primary;
                    TimeoutSpec spec = (TimeoutSpec) secondary;
                    // getAndSet(null) claims the pending upstream atomically, so among racing
                    // callers at most one of them disposes it.
                    Disposable upstream = (Disposable) observer.pending.getAndSet(null);
                    if (upstream != null) {
                        upstream.dispose();
                    }
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    long duration = spec.duration;
                    // With a duration of 5000 the message reads "No value after timeout 5000
                    // MILLISECONDS". The unit text is always MILLISECONDS, whatever spec holds.
                    StringBuilder deadlineMessage = new StringBuilder();
                    deadlineMessage.append("No value after timeout ");
                    deadlineMessage.append(duration);
                    deadlineMessage.append(' ');
                    deadlineMessage.append(unit);
                    String message = deadlineMessage.toString();
                    TimeoutException timeoutException = new TimeoutException(message);
                    observer.onError(timeoutException);
                    return VoidResult.INSTANCE;
                }
                case 8: {
                    Context context = ((ContextHolder) primary).context;
                    // The connection is read from the ObjectRef at call time, so it is whatever
                    // element was last stored there.
                    ServiceConnection connection = (ServiceConnection) ((kotlin.jvm.internal.Ref.ObjectRef) secondary).element;
                    ErrorTypeResolver.unbind(context, connection);
                    return VoidResult.INSTANCE;
                }
                case 9: {
                    EventsHolder holder = (EventsHolder) primary;
                    MenuView writer = holder.writer;
                    MenuOptions mapper = new MenuOptions(9);
                    MultiEventAdapter adapter = new MultiEventAdapter(writer, mapper);
                    EventPacker packer = new EventPacker((Context) secondary, 5, false);
                    // The state flow's current value is read once here, and the repository gets
                    // that snapshot rather than the flow itself.
                    StateValue state = (StateValue) holder.stateFlow.getValue();
                    NetworkHolder env = holder.network;
                    return new EventRepository(adapter, packer, state, env);
                }
                case 10: {
                    String encrypted = (String) primary;
                    // A null input returns null without touching the keystore.
                    if (encrypted != null) {
                        CryptoSource source = (CryptoSource) secondary;
                        source.marker.getClass();
                        Object decryption;
                        try {
                            // Flag 2 is Base64.NO_WRAP. Byte 0, read unsigned, gives the IV
                            // length, so ivSize is the offset where the ciphertext begins. For
                            // example, if byte 0 is 12, ivSize is 13, the IV is bytes 1 to 12, and
                            // the ciphertext runs from byte 13 to the end.
                            byte[] payload = Base64.decode(encrypted, 2);
                            // The first byte in the payload stores the IV size minus one.
                            // It is used here to separate the IV from the encrypted data.
                            int ivSize = 1 + (payload[0] & 0xFF);
                            byte[] iv = java.util.Arrays.copyOfRange(payload, 1, ivSize);
                            byte[] ciphertext = java.util.Arrays.copyOfRange(payload, ivSize, payload.length);

                            // GCM runs with a 128-bit tag. doFinal checks the tag and throws if
                            // the data or IV do not match it.
                            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
                            java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
                            // The Android keystore must be loaded with null parameters before
                            // getEntry. The key is read from a fixed alias and must be a
                            // secret-key entry; any other entry type fails the cast.
                            keyStore.load(null);
                            java.security.KeyStore.Entry entry = keyStore.getEntry("SecretKeyMarker", null);
                            Objects.requireNonNull(entry);
                            java.security.KeyStore.SecretKeyEntry keyEntry = (java.security.KeyStore.SecretKeyEntry) entry;
                            javax.crypto.SecretKey key = keyEntry.getSecretKey();
                            Objects.requireNonNull(key);
                            // Mode 2 is Cipher.DECRYPT_MODE.
                            cipher.init(2, key, new GCMParameterSpec(128, iv));
                            byte[] plaintext = cipher.doFinal(ciphertext);
                            decryption = new String(plaintext, java.nio.charset.StandardCharsets.UTF_8);
                        } catch (Throwable t) {
                            // Failures such as bad Base64, an empty payload, a missing key or a
                            // tag mismatch are captured as a FailureResult instead of escaping.
                            decryption = new FailureResult(t);
                        }
                        // A captured failure surfaces as RuStorePaymentCommonException with a
                        // fixed message. On success, the decrypted UTF-8 text is returned.
                        if (ResultUtils.exceptionOf(decryption) != null) {
                            throw new RuStorePaymentCommonException("Error occurred during decryption.", null, 2, null);
                        }
                        return (String) decryption;
                    }
                    return null;
                }
                case 11: {
                    ValidationRequest inner = (ValidationRequest) primary;
                    SelectionRequest request = (SelectionRequest) secondary;
                    Discount discount = (Discount) inner.state.session.inner.discount;
                    // Without a discount on the session, neither coupons nor bonuses can be
                    // selected, so this check comes first.
                    if (discount == null) {
                        throw new RuStorePaymentCommonException("Discount not available", null, 2, null);
                    }
                    // Coupons are checked only when the request names coupon ids, and bonuses only
                    // when bonusAmount is non-zero. Each check passes for the two listed states
                    // and throws for any other.
                    if (request.couponIds != null) {
                        Selectable coupons = discount.coupons;
                        if (!(coupons instanceof SelectionAvailable) && !(coupons instanceof CouponsUnavailable)) {
                            throw new RuStorePaymentCommonException("Coupons selection is unavailable", null, 2, null);
                        }
                    }
                    if (request.bonusAmount != 0) {
                        BonusesSelection bonuses = discount.bonuses;
                        if (!(bonuses instanceof BonusesAvailable) && !(bonuses instanceof BonusesUnavailable)) {
                            throw new RuStorePaymentCommonException("Bonuses selection is unavailable", null, 2, null);
                        }
                    }
                    return VoidResult.INSTANCE;
                }
                case 12: {
                    SdkInfoSource inner = ((Store) primary).sdkInfo;
                    SdkInfoPayload payload = (SdkInfoPayload) secondary;
                    inner.getClass();
                    Map values = payload.values;
                    // The event is always named "sdkInfo" and carries the payload's map unchanged.
                    return new MetricsEvent("sdkInfo", values);
                }
                case 13: {
                    SignatureVerifier verifier = ((SignatureHolder) primary).verifier;
                    SignedResponse envelope = (SignedResponse) secondary;
                    verifier.getClass();
                    // envelope.raw must be a JSON object with string fields signatureKeyId and
                    // signature. getString throws JSONException when either is missing.
                    JSONObject json = new JSONObject(envelope.raw);
                    String keyId = json.getString("signatureKeyId");
                    keyId.getClass();
                    String signature = json.getString("signature");
                    signature.getClass();
                    // body may be any JSON value. Its serialized text is taken, and each "\/" in
                    // it is turned into "/".
                    String rawBody = json.get("body").toString();
                    String body = rawBody.replace("\\/", "/");
                    return new SignedBody(keyId, signature, body);
                }
                case 14: {
                    EventSource source = ((EventHolder) primary).source;
                    AppUpdateAnalyticsEvent event = (AppUpdateAnalyticsEvent) secondary;
                    source.getClass();
                    String name = event.eventName;
                    Map data = event.eventData;
                    // The analytics event's name and data are copied into a MetricsEvent without
                    // change.
                    return new MetricsEvent(name, data);
                }
                case 15: {
                    ConsoleAppHolder holder = (ConsoleAppHolder) primary;
                    // A missing console app id fails before any request is built.
                    if (holder.appId == null) {
                        throw new RuStorePayInvalidConsoleAppId(null, null, 3, null);
                    }
                    // For app id 42 the path becomes
                    // "public/v1/apps/42/products/searches/active-products".
                    StringBuilder pathBuilder = new StringBuilder();
                    pathBuilder.append("public/v1/apps/");
                    pathBuilder.append(holder.appId.getValue());
                    pathBuilder.append('/');
                    StringBuilder appPrefix = pathBuilder;
                    appPrefix.append("products/searches/active-products");
                    String path = appPrefix.toString();
                    List productIds = (List) secondary;
                    // collectionSizeOrDefault returns the list's size for a Collection and 10
                    // otherwise, and is used to presize ids.
                    int expected = kotlin.collections.CollectionsKt.collectionSizeOrDefault(productIds, 10);
                    ArrayList ids = new ArrayList(expected);
                    Iterator iterator = productIds.iterator();
                    while (iterator.hasNext()) {
                        ProductId productId = (ProductId) iterator.next();
                        String raw = productId.getValue();
                        ids.add(raw);
                    }
                    // For ids a and b, the body serializes to {"productIds":["a","b"]}. Every
                    // backslash is then removed from the text before it becomes the request body.
                    Map body = Collections.singletonMap("productIds", ids);
                    body.getClass();
                    JSONObject bodyJson = new JSONObject(body);
                    String bodyString = bodyJson.toString();
                    bodyString.getClass();
                    String sanitized = bodyString.replace("\\", "");
                    Headers headers = Headers.EMPTY;
                    return new ApiRequest(path, headers, sanitized);
                }
                case 16: {
                    MetricsHolder holder = (MetricsHolder) primary;
                    ((ServiceLocator) holder.locator).getClass();
                    MultiAdapter packer = (MultiAdapter) holder.adapter;
                    MetricsEvent event = (MetricsEvent) secondary;
                    event.getClass();
                    MenuView writer = (MenuView) packer.delegate;
                    writer.getClass();
                    // A random UUID identifies the stored row and is described in the error
                    // message if the insert fails.
                    String id = UUID.randomUUID().toString();
                    id.getClass();
                    // The event is encoded to a string and stored as UTF-8 bytes in the
                    // metrics_event column.
                    String encoded = MetricsEventEncoder.encode(event);
                    byte[] payload = encoded.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    payload.getClass();
                    MetricsEventStore inner = (MetricsEventStore) writer.delegate;
                    LazyValue db = (LazyValue) inner.database;
                    ContentValues row = new ContentValues();
                    row.put("uuid", id);
                    row.put("metrics_event", payload);
                    long rowId;
                    try {
                        ((SQLiteDatabase) db.getValue()).beginTransactionNonExclusive();
                        rowId = ((SQLiteDatabase) db.getValue()).insert("metrics_event_table", null, row);
                        SQLiteDatabase writable = (SQLiteDatabase) db.getValue();
                        // Keep only the last 1000 rows in the table.
                        StringBuilder sb = new StringBuilder();
                        // The rows with the largest _id values are kept, so with 1001 rows the row
                        // with the smallest _id is deleted.
                        sb.append("DELETE FROM metrics_event_table\n");
                        sb.append("WHERE _id NOT IN (\n");
                        sb.append("    SELECT _id FROM metrics_event_table\n");
                        sb.append("    ORDER BY _id DESC LIMIT 1000\n");
                        sb.append(')');
                        String query = sb.toString();
                        writable.execSQL(query);
                        ((SQLiteDatabase) db.getValue()).setTransactionSuccessful();
                    } catch (Throwable throwable) {
                        try {
                            // Any database failure becomes MetricsDbError. The finally block ends
                            // a transaction that was never marked successful, so both statements
                            // roll back.
                            throw new MetricsDbError("Interaction with database failed", throwable);
                        } finally {
                            ((SQLiteDatabase) db.getValue()).endTransaction();
                        }
                    }
                    ((SQLiteDatabase) db.getValue()).endTransaction();
                    // SQLiteDatabase.insert returns -1 when the row was not written, and that case
                    // throws with the UUID's description.
                    if (rowId == -1) {
                        String evidence = EventUuid.describe(id);
                        StringBuilder msg = new StringBuilder();
                        msg.append("Saving error ");
                        msg.append(evidence);
                        String finalMsg = msg.toString();
                        throw new SaveMetricsEventError(finalMsg, null);
                    }
                    // This block runs only until holder.scheduled is set. Both paths that complete
                    // normally set it: finding a current job, or scheduling a new one.
                    if (!holder.scheduled) {
                        // Starts a background task on the background executor, with results and
                        // failures sent to two SafeCollector callbacks bound to holder.
                        CoroutineSwitch action = new CoroutineSwitch(25, holder);
                        FailedTask launchBlock = new FailedTask(action, 1);
                        LazyValue ioLazy = Executors2.ioDispatcher;
                        Executor2 dispatcher = Executors2.backgroundExecutor();
                        Single handle = ProtoBuilder.combine(dispatcher, launchBlock, dispatcher);
                        SafeCollector consumer = new SafeCollector(holder, 0);
                        SafeCollector failures = new SafeCollector(holder, 1);
                        EmojiUtils.collectWith(handle, consumer, failures);

                        ContextHolder contextHolder = (ContextHolder) holder.contextHolder;
                        Context context = contextHolder.context;
                        Class serviceClass = JobScheduler.class;
                        // JobScheduler must be available from the context, otherwise
                        // requireNonNull throws.
                        Object schedulerObj = context.getSystemService(serviceClass);
                        Objects.requireNonNull(schedulerObj);
                        android.app.job.JobScheduler scheduler = (android.app.job.JobScheduler) schedulerObj;
                        List pendingJobs = scheduler.getAllPendingJobs();
                        Objects.requireNonNull(pendingJobs);
                        Object firstPending = null;
                        Iterator jobIterator = pendingJobs.iterator();
                        while (true) {
                            if (!jobIterator.hasNext()) {
                                break;
                            }
                            Object next = jobIterator.next();
                            // Looks for the first pending job with the same fixed id that the
                            // scheduling code below uses.
                            boolean matches = ((android.app.job.JobInfo) next).getId() == 88123556;
                            boolean found = matches;
                            if (found) {
                                firstPending = next;
                                break;
                            }
                        }
                        android.app.job.JobInfo existingJob = (android.app.job.JobInfo) firstPending;
                        if (existingJob != null) {
                            PersistableBundle extras = existingJob.getExtras();
                            int version = extras.getInt("job_config_version", 0);
                            // A job with job_config_version of 1 or higher already has the current
                            // settings, so nothing is rescheduled. A missing key reads as 0 and
                            // leads to rescheduling.
                            if (version >= 1) {
                                // already scheduled for the latest config version
                                holder.scheduled = true;
                                return VoidResult.INSTANCE;
                            }
                        }
                        ComponentName component = new ComponentName(context, SendMetricsEventJobService.class);
                        // Counts pending jobs that target SendMetricsEventJobService and stores
                        // the count in the new job's extras. Going past Integer.MAX_VALUE throws
                        // ArithmeticException.
                        int matchingJobs = 0;
                        List registeredJobs = scheduler.getAllPendingJobs();
                        Objects.requireNonNull(registeredJobs);
                        Collection candidates = registeredJobs;
                        if (!candidates.isEmpty()) {
                            Iterator candidateIterator = candidates.iterator();
                            int count = 0;
                            while (candidateIterator.hasNext()) {
                                android.app.job.JobInfo job = (android.app.job.JobInfo) candidateIterator.next();
                                if (ObjectUtils.equal(job.getService(), component)) {
                                    count++;
                                    if (count < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            matchingJobs = count;
                        }

                        // 1440 minutes is 86,400,000 milliseconds, one day.
                        int periodMinutes = Integer.parseInt("1440");
                        kotlin.time.DurationUnit unit = kotlin.time.DurationUnit.MINUTES;
                        long duration = kotlin.time.DurationKt.toDuration(periodMinutes, unit);
                        long normalized = (int) duration;
                        int nano = 1;
                        // If the low bit of the raw value is set and isWhole is false, the raw
                        // value shifted right by one is used. Otherwise DurationUtils.convert
                        // converts it to milliseconds, which is the unit setPeriodic takes.
                        boolean half = (normalized & nano) == nano;
                        boolean flag = false;
                        boolean whole = DurationUtils.isWhole(duration);
                        if (half && !whole) {
                            flag = true;
                        }
                        if (flag) {
                            duration >>= 1;
                        } else {
                            kotlin.time.DurationUnit result = kotlin.time.DurationUnit.MILLISECONDS;
                            duration = DurationUtils.convert(duration, result);
                        }

                        // Reusing the fixed id makes schedule replace any older job with that id.
                        // Network type 1 is JobInfo.NETWORK_TYPE_ANY, and setPersisted keeps the
                        // job across reboots.
                        android.app.job.JobInfo.Builder jobBuilder = new android.app.job.JobInfo.Builder(88123556, component);
                        android.app.job.JobInfo.Builder periodic = jobBuilder.setPeriodic(duration);
                        android.app.job.JobInfo.Builder networkBuilder = periodic.setRequiredNetworkType(1);
                        android.app.job.JobInfo.Builder persistedBuilder = networkBuilder.setPersisted(true);
                        int configVersion = 1;
                        PersistableBundle jobExtras = new PersistableBundle();
                        jobExtras.putInt("pending_jobs_count", matchingJobs);
                        jobExtras.putInt("job_config_version", configVersion);
                        // Builder setters return the same builder, so jobBuilder.build() includes
                        // the period, network, persistence and extras set through the chained
                        // variables.
                        persistedBuilder.setExtras(jobExtras);
                        scheduler.schedule(jobBuilder.build());
                        holder.scheduled = true;
                        return VoidResult.INSTANCE;
                    }
                    return VoidResult.INSTANCE;
                }
                case 17: {
                    StorageHandle inner = ((PaymentStore) primary).storage;
                    String key = (String) secondary;
                    inner.getClass();
                    PrefsWrapper prefsHolder = inner.wrapper;
                    prefsHolder.getClass();
                    SharedPreferences prefs = prefsHolder.prefs;
                    String stored = prefs.getString(key, null);
                    // Returns a StoredValue pairing the key with the stored string when one
                    // exists, and null otherwise.
                    if (stored != null) {
                        return new StoredValue(key, stored);
                    }
                    return null;
                }
                case 18: {
                    ServiceBinding binding = (ServiceBinding) primary;
                    Context context = binding.context;
                    ServiceConnection connection = (ServiceConnection) secondary;
                    ErrorTypeResolver.unbind(context, connection);
                    return VoidResult.INSTANCE;
                }
                default: {
                    TokenSource source = (TokenSource) primary;
                    String localUserId = (String) secondary;
                    source.getClass();
                    // The anonymous token body holds packageName from the context and signature
                    // from signatureProvider. localUserId is added only when it is non-null.
                    MutableStringMap parameters = new MutableStringMap();
                    String sourcePackage = source.context.getPackageName();
                    parameters.put("packageName", sourcePackage);
                    HeaderSigner headerSigner = source.signatureProvider;
                    String signature = headerSigner.signature();
                    parameters.put("signature", signature);
                    if (localUserId != null) {
                        parameters.put("localUserId", localUserId);
                    }
                    MutableStringMap builtParameters = parameters.build();
                    JSONObject bodyJson = new JSONObject(builtParameters);
                    String bodyString = bodyJson.toString();
                    bodyString.getClass();
                    // Backslashes are removed from the serialized JSON before it becomes the
                    // request body.
                    String sanitizedBody = bodyString.replace("\\", "");
                    String tokenPath = "v2/monetization/api/token/anonymous";
                    Headers headers = Headers.EMPTY;
                    ApiRequest tokenRequest = new ApiRequest(tokenPath, headers, sanitizedBody);
                    String host = "https://api-m.rustore.ru/";
                    // The request path is relative to the host it is paired with.
                    return new kotlin.Pair(host, tokenRequest);
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword here only lets the branch end
            // without a value.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so no ClassCastException occurs and
        // the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
