// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** A bound service and the context it was bound from. */
public class ServiceBinding {
    public android.content.Context context;
}
