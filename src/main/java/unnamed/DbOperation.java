/*
 * DbConnection.execute stores its writable database in the connection before calling seedTips.
 */
package unnamed;

/** A unit of work run against the app's database connection. */
public interface DbOperation {
    Object seedTips(DbConnection dbConnection);
}
