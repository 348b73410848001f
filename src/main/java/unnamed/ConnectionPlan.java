/*
 * Each connect step reports its outcome as a ConnectAttempt, and handleSuccess yields the
 * RealConnection once a plan has worked.
 */
package unnamed;

import okhttp3.internal.connection.RealConnection;

/** One way to get a connection: a pooled one that is ready, or a TCP connect followed by TLS. */
public interface ConnectionPlan {
    boolean isReady();

    ConnectAttempt connectTcp();

    ConnectAttempt connectTls();

    RealConnection handleSuccess();
}
