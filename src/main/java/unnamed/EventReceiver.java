/*
 * Mutable holder with one logger field and no behaviour of its own.
 */
package unnamed;

/** Receives analytics events as breadcrumbs and hands them to its logger. */
public final class EventReceiver {
    public BreadcrumbLogger logger;
}
