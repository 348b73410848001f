package unnamed;

/** The browser's settings slot: what the hosting screen hands a BrowserTab for its settings (ActivityCallback). */
public interface SettingsStore {
}
