// Stands for an internal preferences DataStore configuration of the SDK: its name.
package unnamed;

public final class PrefsConfig {
    public String name;
}
