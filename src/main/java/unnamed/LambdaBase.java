package unnamed;

/** Base of the app's function objects: Kotlin's Lambda, which keeps the arity. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
