/*
 * An atomic started flag and counter for use across threads, plus a static default OptionsFactory
 * built with 2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadSafeState {

    public static final OptionsFactory DEFAULT_OPTIONS = new OptionsFactory(2);
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicInteger counter = new AtomicInteger();
}
