/*
 * Holds one Holder, which must be non-null, or the getClass check throws.
 */
package unnamed;

public final class ProviderWrapper {
    public final Holder delegate;

    public ProviderWrapper(Holder holder) {
        holder.getClass();
        this.delegate = holder;
    }
}
