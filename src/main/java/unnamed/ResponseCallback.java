package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Receives the outcome of an API client call: a ResponseEvent with the body and headers, or a
 * FailureEvent (ResponseHandler mode 1 hands them over).
 */
public interface ResponseCallback extends Function1<Object, Object> {
}
