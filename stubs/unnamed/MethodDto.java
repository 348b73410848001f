// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** One payment method as the service sends it. */
public final class MethodDto {
    public final String type;

    public MethodDto(String type) {
        this.type = type;
    }
}
