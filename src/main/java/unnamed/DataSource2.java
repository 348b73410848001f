/*
 * Exposes a DataSource and a fetch that takes a request context and a continuation.
 */
package unnamed;

public interface DataSource2 {
    DataSource getData();

    Object fetch(RequestContext requestContext, SuspendCallback continuation);
}
