/*
 * Multipurpose helper whose untyped fields, source and slots, change meaning with the constructor
 * and method in use. For the flag cache, slots is an AtomicReferenceArray and source is the
 * WorkerSettings that builds entries; the getOrCreate methods fill each slot at most once by
 * compare-and-set. accept sends a binder request, call runs a task spec's initializers once and
 * joins their futures, get turns a string into a 16-byte digest, and applyProperties runs two
 * ordered evaluator maps. Each method casts the fields to its own types, so a mismatched setup
 * throws ClassCastException.
 */
package unnamed;

import android.os.Parcel;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class HashedCache
    implements com.google.common.util.concurrent.AsyncCallable, SupplierBase, ClientCall {
    public Object source;
    public Object slots;

    @Override
    public void accept(Object clientObject, Object callbackObject) throws android.os.RemoteException {
        final com.google.android.gms.tasks.TaskCompletionSource resultCallback = (com.google.android.gms.tasks.TaskCompletionSource) callbackObject;
        final PhenotypeServiceClient client = (PhenotypeServiceClient) clientObject;
        final int versionCode = Flags.versionCode;
        final CallbackStub callbackStub = new CallbackStub(resultCallback);
        final PhenotypeServiceProxy binderStub = (PhenotypeServiceProxy) client.getService();
        // For this call, source must be a String[] of package names and slots must be the account
        // String.
        final String[] packageNames = (String[]) this.source;
        final String account = (String) this.slots;
        final Parcel parcel = binderStub.obtainData();
        // Parcel values are read back by position, so this write order (callback, account, zero,
        // names, null bytes) must match what the receiver expects.
        ParcelUtils.writeCallback(parcel, callbackStub);
        parcel.writeString(account);
        parcel.writeInt(0);
        parcel.writeStringArray(packageNames);
        parcel.writeByteArray(null);
        // Transaction code 1 picks the remote method; callbackStub, built around resultCallback,
        // is the only reply handle passed along.
        binderStub.transact(parcel, 1);
    }

    @Override
    public ListenableFuture call() {
        TaskSpec taskSpec = (TaskSpec) this.source;
        String valueOf = String.valueOf(taskSpec.name);
        TaskTracer tracer = taskSpec.tracer;
        String traceName = "Initialize ".concat(valueOf);
        // The span is closed on both paths: after attach on success, or in the catch with any
        // close failure added as suppressed.
        TraceScope trace = TaskTracer.beginSpan(traceName);
        ListenableFuture future;
        try {
            // Under the spec's lock, the first instance to get here takes the initializer list and
            // leaves an empty list in its place, so other instances for the same spec get none.
            // This instance keeps its copy in slots, and repeat calls reuse it.
            synchronized (taskSpec.lock) {
                if (((List) this.slots) == null) {
                    this.slots = taskSpec.initializers;
                    taskSpec.initializers = Collections.EMPTY_LIST;
                }
            }
            ArrayList arrayList = new ArrayList(((List) this.slots).size());
            TaskContext taskContext = new TaskContext((TaskSpec) this.source);
            Iterator iterator = ((List) this.slots).iterator();
            while (true) {
                if (iterator.hasNext()) {
                    com.google.common.util.concurrent.AsyncFunction transform = (com.google.common.util.concurrent.AsyncFunction) iterator.next();
                    // An initializer that throws instead of returning a future becomes a failed
                    // future, so the rest still run and the combined future fails instead of this
                    // method throwing.
                    try {
                        arrayList.add(transform.apply(taskContext));
                        continue;
                    } catch (Exception e) {
                        arrayList.add(com.google.common.util.concurrent.Futures.immediateFailedFuture(e));
                        continue;
                    }
                }
                ImmutableList futures = ImmutableList.copyOf(arrayList);
                ListenerAdapter listenerAdapter = new ListenerAdapter(6, this);
                // whenAllSucceed fails if any input fails; otherwise ListenerAdapter kind 6 runs
                // on the completing thread through directExecutor. An empty list completes at
                // once.
                future = com.google.common.util.concurrent.Futures.whenAllSucceed(futures).call(listenerAdapter, com.google.common.util.concurrent.MoreExecutors.directExecutor());
                trace.attach(future);
                break;
            }
        } catch (Throwable failure) {
            try {
                trace.close();
            } catch (Throwable suppressed) {
                failure.addSuppressed(suppressed);
            }
            throw failure;
        }
        trace.close();
        return future;
    }

    @Override
    public Object get() {
        // source must be the HashHolder whose function maps the digest, and slots must be the
        // input string.
        HashHolder hashHolder = (HashHolder) this.source;
        String inputString = (String) this.slots;
        int hashDefault = HashDefaults.value;
        int hasherDefault = HasherDefaults.value;
        // String.getBytes uses the platform default charset, so non-ASCII input is hashed in that
        // encoding.
        Murmur3Hasher hasher = new Murmur3Hasher().putBytes(inputString.getBytes());
        ByteBuffer buffer = hasher.buffer;
        // A zero byte follows the input bytes; when fewer than 8 bytes of room remain in the
        // buffer, munch is called before more data goes in.
        buffer.put((byte) 0);
        if (buffer.remaining() < 8) {
            hasher.munch();
        }
        Murmur3Hasher finalHasher = hasher.putBytes("".getBytes());
        finalHasher.munch();
        ByteBuffer tail = finalHasher.buffer;
        // The bytes left after the last munch form the tail; the switch handles 1 to 15 of them
        // and throws on any other count.
        tail.flip();
        if (tail.remaining() > 0) {
            // Tail bytes count toward the total length that is folded in during the finish step.
            finalHasher.length += tail.remaining();
            long k1 = 0L;
            long k2 = 0L;
            // Remaining tail bytes are mixed in little-endian order.
            switch (tail.remaining()) {
                // Cases fall through. With 11 tail bytes, k2 takes bytes 10, 9 and 8 at shifts 16,
                // 8 and 0, then case 8 reads bytes 0 to 7 into k1 with getLong.
                case 7:
                    k1 ^= (long) (tail.get(6) & 0xff) << 48;
                case 6:
                    k1 ^= (long) (tail.get(5) & 0xff) << 40;
                case 5:
                    k1 ^= (long) (tail.get(4) & 0xff) << 32;
                case 4:
                    k1 ^= (long) (tail.get(3) & 0xff) << 24;
                case 3:
                    k1 ^= (long) (tail.get(2) & 0xff) << 16;
                case 2:
                    k1 ^= (long) (tail.get(1) & 0xff) << 8;
                case 1:
                    k1 ^= tail.get(0) & 0xff;
                    break;
                case 15:
                    k2 ^= (long) (tail.get(14) & 0xff) << 48;
                case 14:
                    k2 ^= (long) (tail.get(13) & 0xff) << 40;
                case 13:
                    k2 ^= (long) (tail.get(12) & 0xff) << 32;
                case 12:
                    k2 ^= (long) (tail.get(11) & 0xff) << 24;
                case 11:
                    k2 ^= (long) (tail.get(10) & 0xff) << 16;
                case 10:
                    k2 ^= (long) (tail.get(9) & 0xff) << 8;
                case 9:
                    k2 ^= (long) (tail.get(8) & 0xff);
                case 8:
                    k1 = tail.getLong();
                    break;
                default:
                    throw new AssertionError("Should never get here.");
            }
            // Each tail word is multiplied, rotated and multiplied again, using the same constant
            // pair in swapped order, then xored into its half of the state.
            finalHasher.h1 ^= Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L;
            finalHasher.h2 ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L;
            // Moving the position to the limit marks the tail as consumed.
            tail.position(tail.limit());
        }
        // This is the 128-bit MurmurHash3 finish: both halves take in the length, are added into
        // each other, each goes through the same shift-xor-multiply mix, and they are added into
        // each other again.
        long length = finalHasher.length;
        long h2 = length ^ finalHasher.h2;
        long h1 = (finalHasher.h1 ^ length) + h2;
        h2 += h1;
        h1 = (h1 ^ h1 >>> 33) * -49064778989728563L;
        h1 = (h1 ^ h1 >>> 33) * -4265267296055464877L;
        h1 ^= h1 >>> 33;
        h2 = (h2 ^ h2 >>> 33) * -49064778989728563L;
        h2 = (h2 ^ h2 >>> 33) * -4265267296055464877L;
        h2 ^= h2 >>> 33;
        finalHasher.h1 = h1 + h2;
        finalHasher.h2 = h2 + finalHasher.h1;
        // The digest is h1 then h2, each written little-endian, 16 bytes in all; a copy of it goes
        // to the mapper.
        byte[] digest = ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(finalHasher.h1).putLong(finalHasher.h2).array();
        byte[] digestCopy = digest.clone();
        return ((HashMapper) hashHolder.function).map(digestCopy);
    }

    /**
     * Cache setup with one empty slot per index, 0 to i-1; a negative i throws.
     */
    public HashedCache(WorkerSettings workerSettings, int i) {
        this.source = workerSettings;
        this.slots = new AtomicReferenceArray<>(i);
    }

    public HashedCache(Object obj) {
        this.source = obj;
    }

    /**
     * A null source holder is rejected at once; the slot array is stored as given.
     */
    public HashedCache(SourceHolder sourceHolder, SlotArray slotArray) {
        Objects.requireNonNull(sourceHolder);
        this.source = sourceHolder;
        this.slots = slotArray;
    }

    public HashedCache() {
    }

    /**
     * Returns the entry in slot i and creates it from workerSettings on first use. If two threads
     * race on an empty slot, both build an entry but only the first compareAndSet wins. The other
     * thread drops its own entry and returns the winner's, so every caller gets the same instance.
     * An index outside the array throws IndexOutOfBoundsException, and z matters only to the call
     * that creates the entry.
     */
    public PhenotypeFlag getOrCreate(String str, int i, boolean z) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.slots;
        PhenotypeFlag cacheEntry = (PhenotypeFlag) atomicReferenceArray.get(i);
        if (cacheEntry != null) {
            return cacheEntry;
        }
        WorkerSettings workerSettings = (WorkerSettings) this.source;
        NewEntry newEntry = workerSettings.createEntry(str, z);
        do {
            if (atomicReferenceArray.compareAndSet(i, null, newEntry)) {
                return newEntry;
            }
        } while (atomicReferenceArray.get(i) == null);
        PhenotypeFlag cacheEntry3 = (PhenotypeFlag) atomicReferenceArray.get(i);
        cacheEntry3.getClass();
        return cacheEntry3;
    }

    /**
     * Fields change only when ListUtils.first yields a SyncableStream; in that case slots takes
     * element 0 of the list.
     */
    public void setStreams(ArrayList arrayList) {
        OutputStream outputStream = (OutputStream) ListUtils.first(arrayList);
        if (outputStream instanceof SyncableStream) {
            this.source = (SyncableStream) outputStream;
            this.slots = (OutputStream) arrayList.get(0);
        }
    }

    /**
     * Follows the same one-creation rule as getOrCreate, building a LongEntry from str, the
     * settings' hasher and j.
     */
    public PhenotypeFlag getOrCreateLong(int i, long j, String str) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.slots;
        PhenotypeFlag cacheEntry = (PhenotypeFlag) atomicReferenceArray.get(i);
        if (cacheEntry != null) {
            return cacheEntry;
        }
        Hasher hasher = (Hasher) ((WorkerSettings) this.source).hasher;
        LongEntry longEntry = new LongEntry(str, hasher, j);
        do {
            if (atomicReferenceArray.compareAndSet(i, null, longEntry)) {
                return longEntry;
            }
        } while (atomicReferenceArray.get(i) == null);
        PhenotypeFlag cacheEntry3 = (PhenotypeFlag) atomicReferenceArray.get(i);
        cacheEntry3.getClass();
        return cacheEntry3;
    }

    /**
     * Evaluates the slots map's evaluators in ascending key order against the registry wrapper,
     * then the source map's evaluators. In the first map, a result that is not a constant, or
     * whose status is 2, rolls registry.state back; any other status keeps the changes. The second
     * map never rolls state back.
     */
    public void applyProperties(FontRequest request, ComponentRegistry registry) {
        ComponentWrapper wrapper = new ComponentWrapper(registry);
        TreeMap treeMap = (TreeMap) this.slots;
        for (Integer num : (Set<Integer>) treeMap.keySet()) {
            // A new clone is taken for each key, so a rollback returns to the state just before
            // that key's evaluator ran and keeps earlier accepted changes.
            ComponentState state = ((ComponentState) registry.state).clone();
            Value value = ((Evaluator) treeMap.get(num)).evaluate(request, Collections.singletonList(wrapper));
            int status = value instanceof ConstantValue ? TaskLogger.statusOf(((ConstantValue) value).value) : -1;
            if (status == 2 || status == -1) {
                registry.state = state;
            }
        }
        TreeMap treeMap2 = (TreeMap) this.source;
        for (Integer num2 : (Set<Integer>) treeMap2.keySet()) {
            Value value2 = ((Evaluator) treeMap2.get(num2)).evaluate(request, Collections.singletonList(wrapper));
            if (value2 instanceof ConstantValue) {
                TaskLogger.statusOf(((ConstantValue) value2).value);
            }
        }
    }

    /**
     * Follows the same one-creation rule as getOrCreate, building a StringEntry from str, the
     * settings' hasher and str2.
     */
    public PhenotypeFlag getOrCreateKeyed(int i, String str, String str2) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.slots;
        PhenotypeFlag cacheEntry = (PhenotypeFlag) atomicReferenceArray.get(i);
        if (cacheEntry != null) {
            return cacheEntry;
        }
        Hasher hasher = (Hasher) ((WorkerSettings) this.source).hasher;
        StringEntry keyedEntry = new StringEntry(str, hasher, str2);
        do {
            if (atomicReferenceArray.compareAndSet(i, null, keyedEntry)) {
                return keyedEntry;
            }
        } while (atomicReferenceArray.get(i) == null);
        PhenotypeFlag cacheEntry3 = (PhenotypeFlag) atomicReferenceArray.get(i);
        cacheEntry3.getClass();
        return cacheEntry3;
    }
}
