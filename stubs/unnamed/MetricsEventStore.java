// Stands for the RuStore SDK (metrics): the store of metrics events in its own database (not served by any registry).
package unnamed;

public final class MetricsEventStore {
    /** The metrics database, opened on first use (a kotlin.Lazy of SQLiteDatabase). */
    public Object database;
}
