/*
 * Exposes the screen's ComponentRegistry through a single getter.
 */
package unnamed;

/** A screen whose web view sends its requests through the app's web service. */
public interface NavigationHost {
    ComponentRegistry getApiRequest();
}
