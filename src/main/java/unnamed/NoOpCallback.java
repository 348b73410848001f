/*
 * Memberless Callback implementation shared through one static INSTANCE.
 */
package unnamed;

public final class NoOpCallback implements Callback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
