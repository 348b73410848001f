// Stands for the RuStore SDK (internal part); its location lookup is not rebuilt.
package unnamed;

/** The result given when no location is known. */
public final class EmptyLocationResult implements kotlin.jvm.functions.Function0 {
    public static final EmptyLocationResult INSTANCE = new EmptyLocationResult();

    @Override
    public Object invoke() {
        return null;
    }
}
