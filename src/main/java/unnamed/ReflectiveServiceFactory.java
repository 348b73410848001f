/*
 * Creates view models by kind: kinds 0 and 1 build fixed types and ignore the requested class, and
 * any other kind reflectively calls the class's no-argument constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveServiceFactory implements ViewModelFactory {

    public final int kind;

    public ReflectiveServiceFactory(int kind) {
        this.kind = kind;
    }

    public static ReflectiveServiceFactory sharedInstance;

    @Override
    public DisposableViewModel create(Class clazz) {
        Object instance = null;

        switch (kind) {
            case 0:
                instance = new FlagViewModel(true);
                break;
            case 1:
                instance = new PlainViewModel();
                break;
            default:
                try {
                    // getDeclaredConstructor finds non-public constructors too, but newInstance
                    // throws IllegalAccessException if the constructor is not accessible.
                    Constructor constructor = clazz.getDeclaredConstructor();
                    instance = constructor.newInstance();
                } catch (NoSuchMethodException e) {
                    // If reportError returns instead of throwing, instance stays null and create
                    // returns null.
                    ErrorReporter.reportError("Cannot create an instance of ", clazz, e);
                } catch (InstantiationException e) {
                    ErrorReporter.reportError("Cannot create an instance of ", clazz, e);
                } catch (IllegalAccessException e) {
                    ErrorReporter.reportError("Cannot create an instance of ", clazz, e);
                } catch (InvocationTargetException e) {
                    // The InvocationTargetException itself escapes unchecked and still wraps the
                    // constructor's exception.
                    throw sneakyThrow(e);
                }
                break;
        }
        return (DisposableViewModel) instance;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
        // The cast is erased, so the original exception object is thrown unchanged; the return
        // type only lets callers write throw sneakyThrow(e).
        throw (E) error;
    }
}
