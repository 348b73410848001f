// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The 3-DS check passed. */
public final class ThreeDsSuccessEvent extends ThreeDsEvent {
    public static final ThreeDsSuccessEvent INSTANCE = new ThreeDsSuccessEvent();
}
