// Stands for an internal class of Google's data-sync library (not served by any registry): one request to sync.
package unnamed;

public final class SyncRequest {
}
