package unnamed;

/** The context and preferences that hold the downloaded web assets, and the bundled defaults. */
public final class AssetPrefs {
    public Object context;
    public Object prefs;

    /** The bundled script: version 0, not yet ready. */
    public AssetVersion loadDefaultJs() {
        return new AssetVersion(0, "");
    }

    /** The bundled stylesheet: version 0, not yet ready. */
    public AssetVersion loadDefaultCss() {
        return new AssetVersion(0, "");
    }
}
