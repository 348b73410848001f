// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Event of the 3-DS screen. */
public abstract class ThreeDsEvent {
}
