// Stands for a RuStore SDK reactive internal; the SDK itself is not rebuilt.
package unnamed;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/** A Single whose first outcome wins: the source's, or a TimeoutException once the time is up. */
public final class TimedTask extends Single {
    public final Single source;
    public final long millis;

    public TimedTask(Single source, long millis) {
        this.source = source;
        this.millis = millis;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        AtomicBoolean done = new AtomicBoolean();
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (done.compareAndSet(false, true)) {
                    observer.onError(new TimeoutException("timed out after " + millis + " ms"));
                }
            }
        }, this.millis);
        this.source.subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object value) {
                if (done.compareAndSet(false, true)) {
                    timer.cancel();
                    observer.onSuccess(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (done.compareAndSet(false, true)) {
                    timer.cancel();
                    observer.onError(error);
                }
            }
        });
    }
}
