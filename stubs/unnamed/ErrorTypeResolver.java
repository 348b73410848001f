// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Type names and codes of the SDK's payment methods and errors. */
public final class ErrorTypeResolver {
    private ErrorTypeResolver() {
    }

    /** A holder that builds its value on first use (the service locator's lazy). */
    public static StateFlow r(kotlin.jvm.functions.Function0 initializer) {
        return new StateFlow(initializer);
    }

    /**
     * Starts delivering a screen's states to its renderer (context and mask are the launch defaults).
     * A flow is collected on the main thread until the returned job is cancelled; a scope gets a
     * child job only.
     */
    public static kotlinx.coroutines.Job launch(Object source, kotlin.coroutines.CoroutineContext context,
            kotlin.jvm.functions.Function1 action, int mask) {
        if (source instanceof kotlinx.coroutines.flow.Flow) {
            kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> render =
                    (value, continuation) -> action.invoke(value);
            return kotlinx.coroutines.flow.FlowKt.launchIn(
                    kotlinx.coroutines.flow.FlowKt.onEach((kotlinx.coroutines.flow.Flow) source, render),
                    context == null ? kotlinx.coroutines.CoroutineScopeKt.MainScope()
                            : kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                                    kotlinx.coroutines.CoroutineScopeKt.MainScope().getCoroutineContext().plus(context)));
        }
        return new kotlinx.coroutines.JobImpl(((kotlinx.coroutines.CoroutineScope) source).getCoroutineContext()
                .get(kotlinx.coroutines.Job.Key));
    }

    /** launch, for a collection its owner later cancels; a failure of the flow goes to onError when given. */
    public static JobHandle launchCollect(Object source, kotlin.jvm.functions.Function1 onError,
            kotlin.jvm.functions.Function1 action, int mask) {
        kotlin.coroutines.CoroutineContext context = onError == null ? null
                : kotlinx.coroutines.CoroutineExceptionHandlerKt.CoroutineExceptionHandler((ctx, error) -> {
                    onError.invoke(error);
                    return kotlin.Unit.INSTANCE;
                });
        kotlinx.coroutines.Job job = launch(source, context, action, mask);
        return () -> job.cancel(null);
    }

    /** Unbinds a service connection of the SDK. */
    public static void unbind(android.content.Context context, android.content.ServiceConnection connection) {
        context.unbindService(connection);
    }

    /** The analytics name of a payment method's type. */
    public static String methodType(Provider method) {
        return method == null ? "" : method.getClass().getSimpleName();
    }

    /** The analytics name of an error's type. */
    public static String describe(Throwable error) {
        return error.getClass().getSimpleName();
    }

    /** The same as describe, under the name the redirect page calls. */
    public static String resolve(Throwable error) {
        return describe(error);
    }

    /** The type code the payment handler gets for a purchase kind. */
    public static int typeCode(Object kind) {
        return kind instanceof Number ? ((Number) kind).intValue() : 0;
    }

    /** The same as methodType, under the name the pay sheet's model calls. */
    public static String methodTypeName(Provider method) {
        return methodType(method);
    }

    /** The same as typeCode, under the name the pay sheet's model calls. */
    public static int productTypeCode(ru.rustore.sdk.pay.model.ProductType kind) {
        return typeCode(kind);
    }

    /** A read-only set of the given values, in order (Kotlin's setOf). */
    public static java.util.Set setOf(Object[] values) {
        // Kotlin's setOf gives emptySet or a singleton for zero or one value, and otherwise a
        // LinkedHashSet that Java code can cast and change. This stub always wraps the set, so any
        // attempt to change it throws UnsupportedOperationException.
        return java.util.Collections.unmodifiableSet(new java.util.LinkedHashSet(java.util.Arrays.asList(values)));
    }

    /** Subscribes to a stream with an error and an item function (mask names the arguments left at their defaults). */
    public static Disposable subscribe(EventStream source, kotlin.jvm.functions.Function1 onError,
            kotlin.jvm.functions.Function1 onNext, int mask) {
        return StreamOps.subscribe(source, onError, onNext);
    }
}
