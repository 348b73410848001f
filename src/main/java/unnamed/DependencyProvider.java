package unnamed;

/** Hands the planet screen's shared services to its views and dialogs. */
public interface DependencyProvider {
    ComponentHolder getSettingsHolder();

    ServiceBundle getServiceBundle();

    InfoProvider getInfoProvider();

    PlanetHost getPlanetHost();

    ConfigRepository getConfig();

    ComponentHolder getBrowserHolder();

    OptionsHelper getOptions();

    UserCredentials getCredentials();

    SessionStore getSessionStore();

    UserDirectory getUserDirectory();
}
