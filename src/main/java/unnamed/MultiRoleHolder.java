/*
 * Holds two untyped slots, primary and secondary, plus a kind number fixed at construction, and
 * lets one class stand in for many unrelated helpers that each read those slots as different
 * types. The constructors decide the kind and fill the slots, and each method casts the slots to
 * the types its role expects, so a method called on an instance built for another role fails with
 * a ClassCastException. The roles include result observers that forward or map outcomes, stack
 * trace trimming, transport backend lookup from service metadata, RecyclerView animation record
 * bookkeeping, a string cache with lifetimes, a registry of decoder types, a key-to-hex-digest
 * cache, a cache of Play services availability codes, opcode dispatch for a script evaluator and
 * window inset padding for a bottom sheet. Only onSubscribe, onError, onSuccess and toString
 * branch on kind; every other method relies on the caller picking the right instance.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.Insets;
import androidx.core.util.Pools;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.pool.FactoryPools;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.measurement.internal.zzgi;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.android.material.internal.ViewUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.appupdate.model.InstallState;

// One class serving many unrelated roles; "kind" selects the role and the meaning of the two slots.
public class MultiRoleHolder extends ResultObserver implements StackTraceFilter, StreamChunkReader, ObjectSupplier,
        InstanceFactory, OnApplyWindowInsetsListener, ActivitySubscriber, BindingFactory, KeyValueStorage {
    /**
     * First slot; its type depends on kind and is set by the constructors, and no method shown
     * reassigns it afterwards.
     */
    public Object primary;
    /**
     * Second slot; createBackend and subscribe fill it lazily when it is still null, so null there
     * means the value has not been built yet.
     */
    public Object secondary;
    /**
     * Read only by the observer callbacks and toString; the other methods never check it.
     */
    public final int kind;

    /**
     * Builds fresh containers for kinds 6, 7, 18, 23, 24, 25 and 26; any other number leaves both
     * slots null.
     */
    public MultiRoleHolder(final int n) {
        this.kind = n;
        switch (n) {
            case 6: {
                // Kind 6: an ordered list of bucket names plus a map from bucket name to its entry
                // list, used together by getListFor and findAssignableTypes.
                this.primary = new ArrayList<>();
                this.secondary = new HashMap<>();
                return;
            }
            case 7: {
                // Kind 7: a cache from key to hex string with a limit of 1000, and a thread-safe
                // pool holding up to 10 hashing sinks made by the ActionRouter factory;
                // computeHexDigest uses both.
                this.primary = new LruCache(1000L);
                this.secondary = FactoryPools.threadSafe(10, new ActionRouter(14));
                return;
            }
            case 18: {
                // Kind 18: a map from view holder to its CallbackState record, plus a long-keyed
                // array whose values are view holders, searched by removeEntry.
                this.primary = new SimpleArrayMap<>();
                this.secondary = new LongSparseArray<>();
                return;
            }
            case 23: {
                // Kind 23: the state holder starts from the empty install state, and the same
                // object is handed to the adapter, so both see every later change.
                final PrefsHolder state = new PrefsHolder(InstallState.Companion.empty$sdk_public_appupdate_release());
                this.primary = state;
                this.secondary = new MultiAdapter(13, state);
                return;
            }
            case 24: {
                // Kind 24: two synchronized maps with weak keys; an entry disappears once nothing
                // else refers to its key, and failAll copies each map under that map's own lock.
                this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
                this.primary = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            }
            case 25: {
                // Kind 25: a cache from minimum APK version to status code, plus the availability
                // checker; getStatusCode reads both.
                final GoogleApiAvailabilityLight checker = GoogleApiAvailabilityLight.getInstance();
                this.primary = new SparseIntArray();
                this.secondary = checker;
                return;
            }
            case 26: {
                // Kind 26: the map must exist before the first registerOperators call, because
                // that method writes into primary; the group in secondary handles any operation
                // name the map lacks.
                this.primary = new HashMap<>();
                this.secondary = new OperatorGroup(6);
                final OperatorGroup bitwise = new OperatorGroup(0);
                final ArrayList bitwiseOps = bitwise.opcodes;
                bitwiseOps.add(Opcode.BITWISE_AND);
                bitwiseOps.add(Opcode.BITWISE_LEFT_SHIFT);
                bitwiseOps.add(Opcode.BITWISE_NOT);
                bitwiseOps.add(Opcode.BITWISE_OR);
                bitwiseOps.add(Opcode.BITWISE_RIGHT_SHIFT);
                bitwiseOps.add(Opcode.BITWISE_UNSIGNED_RIGHT_SHIFT);
                bitwiseOps.add(Opcode.BITWISE_XOR);
                // Each group is registered right after its opcodes are added; a group registered
                // later would overwrite any earlier group that shares an opcode.
                registerOperators(bitwise);
                final OperatorGroup comparison = new OperatorGroup(1);
                final ArrayList comparisonOps = comparison.opcodes;
                comparisonOps.add(Opcode.EQUALS);
                comparisonOps.add(Opcode.GREATER_THAN);
                comparisonOps.add(Opcode.GREATER_THAN_EQUALS);
                comparisonOps.add(Opcode.IDENTITY_EQUALS);
                comparisonOps.add(Opcode.IDENTITY_NOT_EQUALS);
                comparisonOps.add(Opcode.LESS_THAN);
                comparisonOps.add(Opcode.LESS_THAN_EQUALS);
                comparisonOps.add(Opcode.NOT_EQUALS);
                registerOperators(comparison);
                final OperatorGroup control = new OperatorGroup(2);
                final ArrayList controlOps = control.opcodes;
                controlOps.add(Opcode.APPLY);
                controlOps.add(Opcode.BLOCK);
                controlOps.add(Opcode.BREAK);
                controlOps.add(Opcode.CASE);
                controlOps.add(Opcode.DEFAULT);
                controlOps.add(Opcode.CONTINUE);
                controlOps.add(Opcode.DEFINE_FUNCTION);
                controlOps.add(Opcode.FN);
                controlOps.add(Opcode.IF);
                controlOps.add(Opcode.QUOTE);
                controlOps.add(Opcode.RETURN);
                controlOps.add(Opcode.SWITCH);
                controlOps.add(Opcode.TERNARY);
                registerOperators(control);
                final OperatorGroup logical = new OperatorGroup(3);
                final ArrayList logicalOps = logical.opcodes;
                logicalOps.add(Opcode.AND);
                logicalOps.add(Opcode.NOT);
                logicalOps.add(Opcode.OR);
                registerOperators(logical);
                final OperatorGroup loops = new OperatorGroup(4);
                final ArrayList loopOps = loops.opcodes;
                loopOps.add(Opcode.FOR_IN);
                loopOps.add(Opcode.FOR_IN_CONST);
                loopOps.add(Opcode.FOR_IN_LET);
                loopOps.add(Opcode.FOR_LET);
                loopOps.add(Opcode.FOR_OF);
                loopOps.add(Opcode.FOR_OF_CONST);
                loopOps.add(Opcode.FOR_OF_LET);
                loopOps.add(Opcode.WHILE);
                registerOperators(loops);
                final OperatorGroup arithmetic = new OperatorGroup(5);
                final ArrayList arithmeticOps = arithmetic.opcodes;
                arithmeticOps.add(Opcode.ADD);
                arithmeticOps.add(Opcode.DIVIDE);
                arithmeticOps.add(Opcode.MODULUS);
                arithmeticOps.add(Opcode.MULTIPLY);
                arithmeticOps.add(Opcode.NEGATE);
                arithmeticOps.add(Opcode.POST_DECREMENT);
                arithmeticOps.add(Opcode.POST_INCREMENT);
                arithmeticOps.add(Opcode.PRE_DECREMENT);
                arithmeticOps.add(Opcode.PRE_INCREMENT);
                arithmeticOps.add(Opcode.SUBTRACT);
                registerOperators(arithmetic);
                final OperatorGroup values = new OperatorGroup(7);
                final ArrayList valueOps = values.opcodes;
                valueOps.add(Opcode.ASSIGN);
                valueOps.add(Opcode.CONST);
                valueOps.add(Opcode.CREATE_ARRAY);
                valueOps.add(Opcode.CREATE_OBJECT);
                valueOps.add(Opcode.EXPRESSION_LIST);
                valueOps.add(Opcode.GET);
                valueOps.add(Opcode.GET_INDEX);
                valueOps.add(Opcode.GET_PROPERTY);
                valueOps.add(Opcode.NULL);
                valueOps.add(Opcode.SET_PROPERTY);
                valueOps.add(Opcode.TYPEOF);
                valueOps.add(Opcode.UNDEFINED);
                valueOps.add(Opcode.VAR);
                registerOperators(values);
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Reads into the byte array in primary at the offset kept in the one-element int array in
     * secondary, then moves the offset by length; for example offset 10 and length 4 fill bytes 10
     * to 13 and leave the offset at 14. The source is closed in finally, so it is closed even when
     * read throws, and in that case the offset stays put.
     */
    @Override
    public void readChunk(final DataChunkSource source, final int length) throws IOException {
        final int[] position = (int[]) this.secondary;
        try {
            source.read((byte[]) this.primary, position[0], length);
            position[0] += length;
        } finally {
            source.close();
        }
    }

    /**
     * Creates a child of the scope in primary and binds the single name held in secondary to the
     * value, so the parent scope itself gains no binding.
     */
    @Override
    public Scope createBinding(final ScriptValue value) {
        final Scope scope = ((Scope) this.primary).createChild();
        scope.define((String) this.secondary, value);
        return scope;
    }

    /**
     * Gets or creates the holder's record, borrowing a new one from the pool on first use, then
     * stores the post-layout info and sets bit 8, which removeCallback treats as the POST flag.
     */
    public void setPostCallback(final RecyclerView.ViewHolder holder, final RecyclerView.ItemAnimator.ItemHolderInfo info) {
        final SimpleArrayMap map = (SimpleArrayMap) this.primary;
        CallbackState callbackState = (CallbackState) map.get(holder);
        if (callbackState == null) {
            callbackState = CallbackState.obtain();
            map.put(holder, callbackState);
        }
        callbackState.postInfo = info;
        callbackState.flags |= 0x8;
    }

    /**
     * The entry lives in secondary; a missing entry counts as stale, and a ttl of 0 never expires.
     * Otherwise the lifetime in seconds is scaled to milliseconds: created at 1000 ms with ttl 5,
     * the entry stays fresh while the clock reads less than 6000.
     */
    public boolean isFresh(final String s) {
        final CacheEntry cacheEntry = (CacheEntry) ((KeyValueStore) this.secondary).lookup(s);
        return cacheEntry != null && (cacheEntry.ttlSeconds == 0L
                || cacheEntry.ttlSeconds * 1000L + cacheEntry.createdAt > System.currentTimeMillis());
    }

    /**
     * Kinds other than 11 pass the handle straight to the observer in primary.
     */
    @Override
    public void onSubscribe(final Disposable handle) {
        switch (this.kind) {
            case 10: {
                ((ResultObserver) this.primary).onSubscribe(handle);
                return;
            }
            case 11: {
                final SharedSubscriptionState state = (SharedSubscriptionState) this.primary;
                final AtomicReference atomicReference = (AtomicReference) state.handleRef;
                // Stores the handle only while the shared slot is empty; the loop repeats only
                // while the swap fails and the slot still reads null.
                while (!atomicReference.compareAndSet(null, handle) && atomicReference.get() == null) {
                }
                // If the shared outcome was already delivered, whatever handle sits in the slot is
                // taken out and disposed, so a handle arriving after completion does not stay
                // held.
                if (state.finished.get()) {
                    final Disposable previous = (Disposable) atomicReference.getAndSet(null);
                    if (previous != null) {
                        previous.dispose();
                    }
                }
                return;
            }
            default: {
                ((ResultObserver) this.primary).onSubscribe(handle);
                return;
            }
        }
    }

    @Override
    public StackTraceElement[] filter(final StackTraceElement[] array) {
        if (array.length <= 1024) {
            return array;
        }
        final StackTraceFilter[] filters = (StackTraceFilter[]) this.primary;
        StackTraceElement[] array2 = array;
        for (int i = 0; i < 1; i++) {
            final StackTraceFilter stackTraceFilter = filters[i];
            if (array2.length <= 1024) {
                break;
            }
            // Each filter starts again from the untouched trace.
            array2 = stackTraceFilter.filter(array);
        }
        // A trace still longer than 1024 frames goes to the trimming filter in secondary, which
        // the kind 1 constructor builds as TrimmingFilter(6).
        if (array2.length > 1024) {
            return ((TrimmingFilter) this.secondary).filter(array2);
        }
        return array2;
    }

    /**
     * On the first call, with secondary still null, builds a map from backend name to class name
     * out of the discovery service's metadata and caches it in secondary; later calls reuse it,
     * even when it is empty, so the metadata is read once per instance.
     */
    public CctBackendFactory createBackend(final String key) {
        if ((Map) this.secondary == null) {
            final Context context = (Context) this.primary;
            BaseBundle metaData;
            try {
                final PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metaData = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, without which the returned
                    // ServiceInfo carries no metadata bundle.
                    final ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metaData = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metaData = null;
            }
            Map a;
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                a = Collections.EMPTY_MAP;
            } else {
                final HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
                for (final String s : metaData.keySet()) {
                    final Object value = metaData.get(s);
                    // Only string values under keys starting with "backend:" count, and the class
                    // name is the key minus those 8 characters. For key "backend:Foo" with value "
                    // a, ,b", the blank piece is skipped and both a and b map to Foo; a name
                    // listed under two keys keeps whichever key comes last in iteration.
                    if (value instanceof String && s.startsWith("backend:")) {
                        for (String s2 : ((String) value).split(",", -1)) {
                            s2 = s2.trim();
                            if (s2.isEmpty()) {
                                continue;
                            }
                            hashMap.put(s2, s.substring(8));
                        }
                    }
                }
                a = hashMap;
            }
            this.secondary = a;
        }
        // An unknown backend name gives null without any reflection.
        final String s3 = (String) ((Map) this.secondary).get(key);
        if (s3 == null) {
            return null;
        }
        try {
            // Instantiates the class through its no-argument constructor; the listed reflection
            // failures are logged and end in null, but a class that is not a CctBackendFactory
            // makes asSubclass throw ClassCastException, which is not caught here.
            return (CctBackendFactory) Class.forName(s3).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
        } catch (ClassNotFoundException ex) {
            Log.w("BackendRegistry", "Class " + s3 + " is not found.", ex);
        } catch (IllegalAccessException ex2) {
            Log.w("BackendRegistry", "Could not instantiate " + s3 + ".", ex2);
        } catch (InstantiationException ex3) {
            Log.w("BackendRegistry", "Could not instantiate " + s3 + ".", ex3);
        } catch (NoSuchMethodException ex4) {
            Log.w("BackendRegistry", "Could not instantiate " + s3, ex4);
        } catch (InvocationTargetException ex5) {
            Log.w("BackendRegistry", "Could not instantiate " + s3, ex5);
        }
        return null;
    }

    @Override
    public Object get() {
        // Asks both providers again on every call, so each pair gets whatever instances the
        // providers return at that moment.
        final Dependency first = (Dependency) ((InstanceProvider) this.primary).get();
        final Dependency second = (Dependency) ((InstanceProvider) this.secondary).get();
        return new DependencyPair(first, second);
    }

    /**
     * A missing or expired key is removed from both stores before null is returned, so stale
     * entries are pruned as they are read.
     */
    public String getCachedValue(final String s) {
        final boolean fresh = this.isFresh(s);
        if (!fresh) {
            this.removeKey(s);
        }
        if (!fresh) {
            return null;
        }
        return (String) ((KeyValueStore) this.primary).lookup(s);
    }

    /**
     * Records each bucket name once, keeping the order of first request, and creates its empty
     * list on first use; the returned list is the one stored in the map, so callers that add to it
     * change the registry.
     */
    public synchronized List getListFor(final String bucket) {
        if (!((ArrayList) this.primary).contains(bucket)) {
            ((ArrayList) this.primary).add(bucket);
        }
        List list = (List) ((HashMap) this.secondary).get(bucket);
        if (list == null) {
            list = new ArrayList<>();
            ((HashMap) this.secondary).put(bucket, list);
        }
        return list;
    }

    /**
     * Walks buckets in the order they were first requested and collects the target class of each
     * entry whose source class accepts clazz and whose target fits clazz2, without duplicates and
     * in first-seen order. For example, an entry from InputStream to Bitmap matches clazz
     * FileInputStream and clazz2 Object.
     */
    public synchronized ArrayList findAssignableTypes(final Class clazz, final Class clazz2) {
        final ArrayList list = new ArrayList<>();
        final ArrayList buckets = (ArrayList) this.primary;
        final int size = buckets.size();
        int i = 0;
        while (i < size) {
            final Object bucket = buckets.get(i);
            i++;
            final List entries = (List) ((HashMap) this.secondary).get((String) bucket);
            if (entries == null) {
                continue;
            }
            for (final DecoderEntry entry : (List<DecoderEntry>) entries) {
                if (entry.sourceClass.isAssignableFrom(clazz) && clazz2.isAssignableFrom(entry.targetClass)
                        && !list.contains(entry.targetClass)) {
                    list.add(entry.targetClass);
                }
            }
        }
        return list;
    }

    /**
     * A cache hit is returned after being put again; a miss borrows a hashing sink from the pool,
     * feeds the key into its digest and returns the sink in finally, even when hashing throws.
     */
    public String computeHexDigest(final Key key) {
        String s;
        synchronized ((LruCache) this.primary) {
            s = (String) ((LruCache) this.primary).get(key);
        }
        if (s == null) {
            final HashingSink hashingSink = (HashingSink) ((Pools.Pool) this.secondary).acquire();
            try {
                key.updateDiskCacheKey(hashingSink.digest);
                final byte[] digest = hashingSink.digest.digest();
                final char[] buffer = HexUtil.hexBuffer;
                // The hex buffer is shared across calls, so writing into it and copying it out
                // happen under its lock; the resulting string spans the whole buffer, so the
                // buffer must be exactly twice the digest length.
                synchronized (buffer) {
                    for (int i = 0; i < digest.length; ++i) {
                        final byte b = digest[i];
                        final int n = i * 2;
                        final char[] hexDigits = HexUtil.hexDigits;
                        // Each byte becomes two digits, high nibble first: byte 0xA3 gives indexes
                        // 10 and 3. The mask with 0xFF keeps a negative byte from sign-extending,
                        // which would make the shifted index far too large.
                        buffer[n] = hexDigits[(b & 0xFF) >>> 4];
                        buffer[n + 1] = hexDigits[b & 0xF];
                    }
                    s = new String(buffer);
                }
            } finally {
                ((Pools.Pool) this.secondary).release(hashingSink);
            }
        }
        // Two threads that miss on the same key both compute it, and the later put simply stores
        // the same string again.
        synchronized ((LruCache) this.primary) {
            ((LruCache) this.primary).put(key, s);
            return s;
        }
    }

    /**
     * Looks up a string resource by name in the package kept in secondary; an identifier of 0
     * means no such resource, and null is returned.
     */
    public String getStringResource(final String s) {
        final String packageName = (String) this.secondary;
        final Resources resources = (Resources) this.primary;
        final int identifier = resources.getIdentifier(s, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Works on the registrar in secondary through reflective field and method access, and puts the
     * pending item from primary back on the registrar's priority queue before deciding whether to
     * retry.
     */
    public void handleRegisterFailure(final Throwable t) {
        final zzjk registrar = (zzjk) this.secondary;
        registrar.zzt();
        LibraryAccess.set(registrar, "zzh", false);
        ((PriorityQueue<zznk>) LibraryAccess.call(registrar, "zzal", new Class<?>[0])).add((zznk) this.primary);
        // With a limit of 32, delays of 1, 2, 4, 8, 16 and 32 seconds are scheduled; after the 32
        // second attempt the value becomes 64, so the next failure logs the warning and resets it
        // to 1.
        final int intValue = 32;
        final String appId = (String) LibraryAccess.call(registrar.zzg(), "zzad", new Class<?>[0]);
        // Once retryCount passes the limit, the backoff resets to 1 second and only a warning
        // is logged; no retry is scheduled.
        if ((Integer) LibraryAccess.get(registrar, "zzi") > intValue) {
            LibraryAccess.set(registrar, "zzi", 1);
            final zzgi logger = registrar.zzj();
            logger.zzu().zza("registerTriggerAsync failed. May try later. App ID, throwable", appId,
                    t.toString());
            return;
        }
        final zzgi logger2 = registrar.zzj();
        logger2.zzu().zza("registerTriggerAsync failed. App ID, delay in seconds, throwable",
                appId,
                String.valueOf(LibraryAccess.get(registrar, "zzi")), t.toString());
        final int delay = (Integer) LibraryAccess.get(registrar, "zzi");
        // retryCount is in seconds. Successive failures wait 1, 2, 4, 8 ... seconds until the
        // limit is passed; the library's zzb makes the retry task on first use and schedules it.
        LibraryAccess.call(registrar, "zzb", new Class<?>[]{zzjk.class, int.class}, registrar, delay);
        // Doubles the delay for the next attempt.
        final int current = (Integer) LibraryAccess.get(registrar, "zzi");
        LibraryAccess.set(registrar, "zzi", current + current);
    }

    /**
     * The flag must be 4 (pre-layout info) or 8 (post-layout info). If that bit is not set, or the
     * holder has no record, null comes back and nothing changes.
     */
    public RecyclerView.ItemAnimator.ItemHolderInfo removeCallback(final RecyclerView.ViewHolder holder, final int flag) {
        final SimpleArrayMap map = (SimpleArrayMap) this.primary;
        final int index = map.indexOfKey(holder);
        if (index >= 0) {
            final CallbackState callbackState = (CallbackState) map.valueAt(index);
            if (callbackState != null) {
                final int flags = callbackState.flags;
                if ((flags & flag) != 0) {
                    // Clears the requested bit first, so asking twice for the same info returns it
                    // once and null the second time.
                    final int remaining = callbackState.flags = flags & ~flag;
                    RecyclerView.ItemAnimator.ItemHolderInfo info;
                    if (flag == 4) {
                        info = callbackState.preInfo;
                    } else {
                        if (flag != 8) {
                            Logger3.fail("Must provide flag PRE or POST");
                            return null;
                        }
                        info = callbackState.postInfo;
                    }
                    // Once neither bit 4 nor bit 8 remains (mask 0xc) the record is dropped from
                    // the map, reset and returned to the pool, whatever other bits it held. Flags
                    // 0xC lose 4 and keep the record with 8; removing 8 next leaves 0 and recycles
                    // it.
                    if ((remaining & 0xc) == 0) {
                        map.removeAt(index);
                        callbackState.flags = 0;
                        callbackState.preInfo = null;
                        callbackState.postInfo = null;
                        CallbackState.pool.release(callbackState);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        final InsetsConfig config = (InsetsConfig) this.primary;
        final ViewUtils.RelativePadding padding = (ViewUtils.RelativePadding) this.secondary;
        final int start = padding.start;
        final int end = padding.end;
        final int bottom = padding.bottom;
        final WindowInsetsCompat impl = insets;
        // Two inset groups are read: the first supplies top, left and right, and the second
        // supplies only the bottom value used for the gesture check.
        final Insets h = impl.getInsets(519);
        final Insets h2 = impl.getInsets(32);
        final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) config.behavior;
        final int top = h.top;
        final int right = h.right;
        final int left = h.left;
        // The sheet's expanded offset follows the top inset on every pass, whichever flags are set
        // in the config.
        bottomSheetBehavior.setExpandedOffset(top);
        final boolean rtl = view.getLayoutDirection() == 1;
        int n = view.getPaddingBottom();
        int n2 = view.getPaddingLeft();
        final int paddingRight = view.getPaddingRight();
        final boolean p3 = config.paddingBottomSystemWindowInsets;
        if (p3) {
            // Bottom padding becomes the system bottom inset plus the initial bottom padding.
            n = insets.getSystemWindowInsetBottom() + bottom;
        }
        if (config.paddingLeftSystemWindowInsets) {
            // Horizontal padding adds the inset to the stored start or end padding, swapped for
            // right-to-left layouts: in LTR with start 16 and a left inset of 24 the left padding
            // becomes 40, while in RTL the end padding is used on the left.
            n2 = (rtl ? end : start) + left;
        }
        final int n3 = config.paddingRightSystemWindowInsets ? (rtl ? start : end) + right : paddingRight;
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean changed;
        // Margins are written only when they differ, and setLayoutParams is called once at most,
        // after all three checks.
        if (config.marginLeftSystemWindowInsets && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left;
            changed = true;
        } else {
            changed = false;
        }
        if (config.marginRightSystemWindowInsets && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right;
            changed = true;
        }
        if (config.marginTopSystemWindowInsets) {
            final int topMargin = layoutParams.topMargin;
            final int b3 = h.top;
            if (topMargin != b3) {
                layoutParams.topMargin = b3;
                changed = true;
            }
        }
        if (changed) {
            view.setLayoutParams(layoutParams);
        }
        view.setPadding(n2, view.getPaddingTop(), n3, n);
        final boolean gestureInsets = config.gestureInsetsEnabled;
        if (gestureInsets) {
            // The bottom gesture inset is ignored by the sheet exactly when the second inset group
            // reports a bottom of 0.
            bottomSheetBehavior.setGestureInsetBottomIgnored(h2.bottom == 0);
        }
        // A layout is requested only when the bottom padding or the gesture inset handling is
        // enabled.
        if (!p3 && !gestureInsets) {
            return insets;
        }
        view.requestLayout();
        return insets;
    }

    @Override
    public void onError(final Throwable t) {
        final int kind = this.kind;
        t.getClass();
        switch (kind) {
            case 10: {
                ((ResultObserver) this.primary).onError(t);
                return;
            }
            case 11: {
                // Kind 11: only the first call to flip the finished flag, whether onError or
                // onSuccess, reaches the downstream observer in secondary; later outcomes are
                // dropped.
                if (((SharedSubscriptionState) this.primary).finished.compareAndSet(false, true)) {
                    ((ResultObserver) this.secondary).onError(t);
                }
                return;
            }
            default: {
                ((ResultObserver) this.primary).onError(t);
                return;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        switch (this.kind) {
            case 10: {
                final ResultObserver observer = (ResultObserver) this.primary;
                final Function1 mapper = (Function1) this.secondary;
                Object result;
                try {
                    mapper.invoke(o);
                    result = kotlin.Unit.INSTANCE;
                } catch (Throwable e) {
                    result = new kotlin.Result.Failure(e);
                }
                // The callback's own return value is dropped; the original value is passed on.
                if (!(result instanceof kotlin.Result.Failure)) {
                    observer.onSuccess(o);
                }
                final Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    observer.onError(error);
                }
                return;
            }
            case 11: {
                if (((SharedSubscriptionState) this.primary).finished.compareAndSet(false, true)) {
                    ((ResultObserver) this.secondary).onSuccess(o);
                }
                return;
            }
            default: {
                final ResultObserver observer = (ResultObserver) this.primary;
                final Function1 mapper = (Function1) this.secondary;
                Object result;
                try {
                    // The function's return value, not the input, is what the observer receives on
                    // success.
                    result = mapper.invoke(o);
                } catch (Throwable e) {
                    result = new kotlin.Result.Failure(e);
                }
                if (!(result instanceof kotlin.Result.Failure)) {
                    observer.onSuccess(result);
                }
                final Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    observer.onError(error);
                }
                return;
            }
        }
    }

    /**
     * A null key throws at getClass before either store changes; the lifetime entry is removed
     * before the value.
     */
    public void removeKey(final String s) {
        s.getClass();
        ((KeyValueStore) this.secondary).remove(s);
        ((KeyValueStore) this.primary).remove(s);
    }

    /**
     * Clears bit 1 only; the record stays in the map even if no bits remain, since only
     * removeCallback and removeEntry release records.
     */
    public void clearActiveFlag(final RecyclerView.ViewHolder holder) {
        final CallbackState callbackState = (CallbackState) ((SimpleArrayMap) this.primary).get(holder);
        if (callbackState == null) {
            return;
        }
        callbackState.flags &= ~1;
    }

    /**
     * Matches the holder by reference, not by equals.
     */
    public void removeEntry(final RecyclerView.ViewHolder holder) {
        final LongSparseArray callbackList = (LongSparseArray) this.secondary;
        // Searches from the end and removes only the last match.
        int i = callbackList.size() - 1;
        while (i >= 0) {
            if (holder != callbackList.valueAt(i)) {
                i--;
                continue;
            }
            callbackList.removeAt(i);
            break;
        }
        // Whatever bits it holds, the holder's record is removed, reset and returned to the pool,
        // so it must not be used after this call.
        final CallbackState callbackState = (CallbackState) ((SimpleArrayMap) this.primary).remove(holder);
        if (callbackState != null) {
            callbackState.flags = 0;
            callbackState.preInfo = null;
            callbackState.postInfo = null;
            CallbackState.pool.release(callbackState);
        }
    }

    /**
     * The lifetime is in seconds and counts from now, and 0 means the value never expires under
     * isFresh; an existing key is overwritten in both stores.
     */
    public void cacheValue(final String key, final String s, final long n) {
        ((KeyValueStore) this.primary).put(key, s);
        ((KeyValueStore) this.secondary).put(key, new CacheEntry(System.currentTimeMillis(), n));
    }

    @Override
    public void subscribe(final Activity activity) {
        if (activity instanceof FragmentActivity) {
            if ((FragmentLifecycleCallback) this.secondary == null) {
                this.secondary = new FragmentLifecycleCallback((com.yandex.metrica.uiaccessor.a.a) this.primary, activity);
            }
            final FragmentManager x = ((FragmentActivity) activity).getSupportFragmentManager();
            // Unregistering before registering keeps repeated subscribe calls on one activity from
            // adding the callback twice; the true argument also covers child fragment managers.
            x.unregisterFragmentLifecycleCallbacks((FragmentLifecycleCallback) this.secondary);
            final FragmentLifecycleCallback callback = (FragmentLifecycleCallback) this.secondary;
            x.registerFragmentLifecycleCallbacks(callback, true);
        }
    }

    /**
     * Returns a cached code for the client's minimum APK version, using -1 as the marker for not
     * cached.
     */
    public int getStatusCode(final Context context, final Api.Client connectionLogger) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(connectionLogger);
        final int i = connectionLogger.getMinApkVersion();
        final SparseIntArray cache = (SparseIntArray) this.primary;
        int value;
        synchronized (cache) {
            value = cache.get(i, -1);
        }
        if (value != -1) {
            return value;
        }
        final SparseIntArray cache2 = (SparseIntArray) this.primary;
        synchronized (cache2) {
            int result = 0;
            int j = 0;
            while (true) {
                if (j >= cache2.size()) {
                    result = -1;
                    break;
                }
                // A higher version already known to report 0 settles this one as well.
                final int keyAt = cache2.keyAt(j);
                // For example, with {12000: 0} cached, a request for 11000 returns 0 and caches it
                // without asking the checker.
                if (keyAt > i && cache2.get(keyAt) == 0) {
                    break;
                }
                j++;
            }
            if (result == -1) {
                result = ((GoogleApiAvailabilityLight) this.secondary).isGooglePlayServicesAvailable(context, i);
            }
            // Every result, including non-zero codes, is cached under the requested version, so
            // later calls with that version skip the checker.
            cache2.put(i, result);
            return result;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4: {
                final ValueGrid grid = (ValueGrid) this.primary;
                String r = "[ ";
                if (grid != null) {
                    for (int i = 0; i < 9; ++i) {
                        r = r + ((ValueGrid) this.primary).cells[i] + " ";
                    }
                }
                return StringUtils2.startBuilder(r, "] ").append((ValueGrid) this.primary).toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Copies both maps under their own locks and then works on the copies, so the callbacks run
     * without holding either lock and later changes to the maps do not affect this pass.
     */
    public void failAll(final boolean b, final Status status) {
        final Map secondaryMap = (Map) this.secondary;
        HashMap hashMap;
        synchronized (secondaryMap) {
            hashMap = new HashMap<>(secondaryMap);
        }
        final Map primaryMap = (Map) this.primary;
        HashMap hashMap2;
        synchronized (primaryMap) {
            hashMap2 = new HashMap<>(primaryMap);
        }
        for (final Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // With b true every entry qualifies; with b false only entries whose value is true do,
            // and a null value would throw while unboxing.
            if (!b && !(Boolean) entry.getValue()) {
                continue;
            }
            entry.getKey().getClass();
            // If any entry in the secondary map qualifies, the method returns here and the second
            // loop does not run.
            FatalErrors.raise();
            return;
        }
        // Each qualifying task fails with an ApiException carrying the given status.
        for (final Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (!b && !(Boolean) entry2.getValue()) {
                continue;
            }
            ((TaskCompletionSource) entry2.getKey()).setException(new ApiException(status));
        }
    }

    @Override
    public void unsubscribe(final Activity activity) {
        if (activity instanceof FragmentActivity && (FragmentLifecycleCallback) this.secondary != null) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks((FragmentLifecycleCallback) this.secondary);
        }
    }

    /**
     * Keys each opcode by its numeric code in decimal text, which is the form evaluate looks up;
     * code 5 becomes "5", and a later group replaces an earlier one on a shared code.
     */
    public void registerOperators(final OperatorGroup group) {
        final ArrayList a = group.opcodes;
        final int size = a.size();
        int i = 0;
        while (i < size) {
            final Object value = a.get(i);
            ++i;
            ((HashMap) this.primary).put(Integer.valueOf(((Opcode) value).code).toString(), group);
        }
    }

    /**
     * The scope must be non-null. Values that are not operations evaluate to themselves, and an
     * operation goes to the group registered under its name, or to the fallback group in secondary
     * when none is registered.
     */
    public ScriptValue evaluate(final Scope scope, final ScriptValue value) {
        TaskLogger.requireNonNull(scope);
        if (value instanceof OperationValue) {
            final OperationValue operation = (OperationValue) value;
            final ArrayList b = operation.arguments;
            final String a = operation.name;
            final HashMap groups = (HashMap) this.primary;
            return (groups.containsKey(a) ? (OperatorGroup) groups.get(a) : (OperatorGroup) this.secondary)
                    .evaluate(a, scope, b);
        }
        return value;
    }

    /**
     * Stores any kind and slots as given, with no checks; the methods used later decide which
     * types must go in which slot.
     */
    public MultiRoleHolder(final Object primary, final int kind, final Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 20: secondary stays null until subscribe builds the callback.
     */
    public MultiRoleHolder(final com.yandex.metrica.uiaccessor.a.a owner) {
        this.kind = 20;
        this.primary = owner;
    }

    /**
     * Kind 28: registers an event logger that refers back to this holder and keeps the listener in
     * secondary.
     */
    public MultiRoleHolder(final AppMeasurementSdk a, final AnalyticsConnector.AnalyticsConnectorListener listener) {
        this.kind = 28;
        this.secondary = listener;
        a.registerOnMeasurementEventListener(new EventLogger(0, this));
        this.primary = new HashSet<>();
    }

    /**
     * Kind 29: the pairing handleRegisterFailure expects, with the pending item in primary and the
     * registrar in secondary.
     */
    public MultiRoleHolder(final zzjk secondary, final zznk primary) {
        this.kind = 29;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 9: the owner must be non-null, and the target is stored without a check.
     */
    public MultiRoleHolder(final OwnerComponent owner, final DispatchFunction target) {
        this.kind = 9;
        owner.getClass();
        this.primary = owner;
        this.secondary = target;
    }

    /**
     * Kind 17: both slots are assigned before the pruning, because isFresh and removeKey read
     * them.
     */
    public MultiRoleHolder(final KeyValueStore values, final KeyValueStore entries) {
        this.kind = 17;
        values.getClass();
        entries.getClass();
        this.primary = values;
        this.secondary = entries;
        // Drop everything whose lifetime has already run out.
        final Iterable keys = entries.keySet();
        // Stale keys are gathered first and removed afterwards, so the key collection being walked
        // is not changed during the walk.
        final ArrayList list = new ArrayList<>();
        for (final Object key : keys) {
            if (!isFresh((String) key)) {
                list.add(key);
            }
        }
        final int size = list.size();
        int i = 0;
        while (i < size) {
            final Object key = list.get(i);
            i++;
            removeKey((String) key);
        }
    }

    /**
     * Kind 2: a new scope built from the tracer reference goes in primary.
     */
    public MultiRoleHolder(final TracerRef tracerRef) {
        this.kind = 2;
        final Scope scope = new Scope(tracerRef);
        this.secondary = new JsBridgeHelper(1);
        this.primary = scope;
    }

    /**
     * Kind 1: the filters for filter, with a TrimmingFilter(6) in secondary for traces that are
     * still too long.
     */
    public MultiRoleHolder(final StackTraceFilter[] array) {
        this.kind = 1;
        this.primary = array;
        this.secondary = new TrimmingFilter(6);
    }

    /**
     * Kind 4: only secondary is set, so primary stays null.
     */
    public MultiRoleHolder(final LinkedModel model) {
        this.kind = 4;
        this.secondary = model;
    }

    /**
     * Kind 15 keeps resources and the package name of a fixed resource id for getStringResource;
     * kind 21 wraps a task that refers to this holder in a lazy value; any other kind leaves
     * secondary null, which createBackend reads as not loaded yet.
     */
    public MultiRoleHolder(final Context context, final int kind) {
        this.kind = kind;
        switch (kind) {
            case 15: {
                Checks.checkNotNull(context);
                final Resources resources = context.getResources();
                this.primary = resources;
                this.secondary = resources.getResourcePackageName(2131886697);
                return;
            }
            case 21: {
                this.primary = context;
                final DispatchTask listener = new DispatchTask(27, this);
                this.secondary = new LazyValue(listener);
                return;
            }
            default: {
                this.secondary = null;
                this.primary = context;
                return;
            }
        }
    }

    /**
     * Kind 16: both halves are cast here, so a pair of the wrong types fails at construction, not
     * in get.
     */
    public MultiRoleHolder(final kotlin.Pair pair) {
        this.kind = 16;
        this.primary = (PrimaryInstanceProvider) pair.getFirst();
        this.secondary = (SecondaryInstanceProvider) pair.getSecond();
    }
}
