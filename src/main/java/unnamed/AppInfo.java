/*
 * Client identity fixed at construction, except language, which starts from AppContext and can be
 * changed later.
 */
package unnamed;

/**
 * The client's fixed description sent with requests: the build number ("X-Galaxy-Kbv"), the OS
 * version name, the device id stamp, the mobile carrier and the interface language.
 */
public final class AppInfo {
    public final String kbv;
    public final String osVersion;
    public final String stamp;
    public final String carrier;
    public String language;

    public AppInfo(String kbv, String osVersion, String stamp, String carrier) {
        this.kbv = kbv;
        this.osVersion = osVersion;
        this.stamp = stamp;
        this.carrier = carrier;
        // Copied once, so later changes to AppContext.language reach this object only if the field
        // is set again.
        this.language = AppContext.getInstance().language;
    }
}
