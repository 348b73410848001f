/*
 * Creates threads with the platform's default factory, wraps each task in a MainTaskRunner that
 * also holds this factory, and names each thread with the prefix and a running counter. The
 * priority and the StrictMode policy are only stored here, where the wrapper can reach them
 * through the factory.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    /**
     * An AtomicLong gives concurrent newThread calls distinct numbers, starting from 0.
     */
    public final AtomicLong threadCounter = new AtomicLong();
    public final StrictMode.ThreadPolicy threadPolicy;
    public final int priority;
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Runnable wrapperRunnable = new MainTaskRunner(this, 14, runnable);
        Thread thread = DEFAULT_FACTORY.newThread(wrapperRunnable);

        // Locale.ROOT keeps the number format independent of the device locale. For example, the
        // prefix "io" gives "io Thread #0", then "io Thread #1".
        String threadName = String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCounter.getAndIncrement());
        thread.setName(threadName);

        return thread;
    }
}
