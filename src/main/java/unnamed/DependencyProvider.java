/*
 * One accessor per shared service; implementers decide whether each call gives a shared or a new
 * instance, and callers depend only on this interface.
 */
package unnamed;

/** Hands the planet screen's shared services to its views and dialogs. */
public interface DependencyProvider {
    ComponentHolder getSettingsHolder();

    MultiRoleHolder getServiceBundle();

    RequestContext getInfoProvider();

    PlanetHost getPlanetHost();

    AppInfo getJob();

    ComponentRegistry getBrowserHolder();

    ServiceHolder getOptions();

    UserCredentials getCredentials();

    ViewDismisser getSessionStore();

    UserRegistry getUserDirectory();
}
