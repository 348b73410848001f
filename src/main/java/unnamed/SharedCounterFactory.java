/*
 * Lazy producer for a file store's files and shared counter, picked by kind: 0 returns the counter
 * file (base path plus counterSuffix), 1 builds a native shared counter on that file, and any
 * other kind returns the data file (base path plus fileSuffix). Kind 1 gets the counter file by
 * running a kind-0 instance, so that file always goes through CounterFileStore.prepareFile first.
 * Any exception, checked ones included, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;
import java.io.IOException;

public final class SharedCounterFactory extends LambdaBase implements ResultSupplier {
    public final int kind;
    public final CounterFileStore store;

    public SharedCounterFactory(CounterFileStore fileStore, int kind) {
        super(0);
        this.kind = kind;
        this.store = fileStore;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.kind;
            CounterFileStore fileStore = this.store;
            switch (i) {
                case 0: {
                    String str = fileStore.counterSuffix;
                    File file = new File(fileStore.baseFile.getAbsolutePath() + str);
                    CounterFileStore.prepareFile(fileStore, file);
                    return file;
                }
                case 1: {
                    // The native library has to be loaded before any NativeSharedCounter call
                    // below.
                    System.loadLibrary("datastore_shared_counter");
                    File file2 = (File) new SharedCounterFactory(fileStore, 0).invoke();
                    ParcelFileDescriptor parcelFileDescriptor = null;
                    CounterHandle counterHandle;
                    try {
                        // read-write, created if missing
                        parcelFileDescriptor = ParcelFileDescriptor.open(file2, 939524096);
                        int fd = parcelFileDescriptor.getFd();
                        NativeSharedCounter nativeSharedCounter = CounterHandle.nativeCounter;
                        // A nonzero result from truncating is failure, as is a negative value from
                        // creating the counter; any other value is the handle kept in
                        // CounterHandle.
                        if (nativeSharedCounter.nativeTruncateFile(fd) != 0) {
                            throw new IOException("Failed to truncate counter file");
                        }
                        long nativeCreateSharedCounter = nativeSharedCounter.nativeCreateSharedCounter(fd);
                        if (nativeCreateSharedCounter < 0) {
                            throw new IOException("Failed to mmap counter file");
                        }
                        counterHandle = new CounterHandle(nativeCreateSharedCounter);
                    } catch (Throwable th) {
                        // The descriptor is closed here on failure and after success below, so it
                        // is not kept open past this call.
                        if (parcelFileDescriptor != null) {
                            parcelFileDescriptor.close();
                        }
                        throw th;
                    }
                    parcelFileDescriptor.close();
                    return counterHandle;
                }
                default: {
                    String str2 = fileStore.fileSuffix;
                    File file3 = new File(fileStore.baseFile.getAbsolutePath() + str2);
                    CounterFileStore.prepareFile(fileStore, file3);
                    return file3;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the throwable is rethrown as is without invoke declaring it; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
