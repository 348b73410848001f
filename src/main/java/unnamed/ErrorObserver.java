package unnamed;

/** A factory of one dependency, asked for it through get() (ScopedProvider wraps one to build it once). */
public interface ErrorObserver extends ContextProvider {
}
