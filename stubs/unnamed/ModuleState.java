// Stands for a Google library internal state that HttpRequest2 (type 12) starts in.
package unnamed;

public final class ModuleState {
    public static final ModuleState DEFAULT = new ModuleState();
}
