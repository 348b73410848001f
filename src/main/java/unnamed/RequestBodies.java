/*
 * Holds process-wide singletons: an email validation error and two context element keys.
 */
package unnamed;

/**
 * Each key is a separate anonymous instance created once when the class loads, so the two never
 * share an instance.
 */
public abstract class RequestBodies {
    /** One of the email check's two known errors (its message: string 2131886936). */
    public static final EmailValidationError emailValidationError = new EmailValidationError();
    // Key of the Job element of a context.
    public static final OperationKey key = new OperationKey() {
    };
    // Key of the dispatcher (continuation interceptor) element of a context.
    public static final OperationKey KEY = new OperationKey() {
    };
}
