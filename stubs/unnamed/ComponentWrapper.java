// Stands for an internal class of play-services-measurement's script engine (obfuscated there): the registry as a script value.
package unnamed;

public final class ComponentWrapper implements Value {
    public final ComponentRegistry registry;

    public ComponentWrapper(ComponentRegistry registry) {
        this.registry = registry;
    }
}
