// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The 3-DS check failed. */
public final class ThreeDsFailureEvent extends ThreeDsEvent {
    public static final ThreeDsFailureEvent INSTANCE = new ThreeDsFailureEvent();
}
