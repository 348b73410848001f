/*
 * Captures a breadcrumb's time and text when it is created and writes them later, so a delay
 * before it runs does not change the recorded time.
 */
package unnamed;

/** Writes one breadcrumb to its logger on the logger's worker. */
public final class BreadcrumbTask implements Runnable {
    public final BreadcrumbLogger logger;
    public final long elapsedMillis;
    public final String message;

    public BreadcrumbTask(BreadcrumbLogger logger, long elapsedMillis, String message) {
        this.logger = logger;
        this.elapsedMillis = elapsedMillis;
        this.message = message;
    }

    @Override
    public void run() {
        logger.writeBreadcrumb(elapsedMillis, message);
    }
}
