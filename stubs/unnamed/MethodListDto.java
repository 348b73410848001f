// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The service's list of payment methods and the one it preselects. */
public final class MethodListDto {
    public final Iterable items;
    public final MethodDto selected;

    public MethodListDto(Iterable items, MethodDto selected) {
        this.items = items;
        this.selected = selected;
    }
}
