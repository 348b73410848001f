/*
 * Callback interface with a single method that receives one log line as a string.
 */
package unnamed;

/** A listener of a connection that takes its log lines (DispatchRunnable kind 27). */
public interface ConnectionClient {
    void logMessage(String message);
}
