/*
 * Mutable holder for one AppConfig, which stays null until something assigns it.
 */
package unnamed;

public final class ConfigHolder2 {
    public AppConfig config;
}
