// Stands for play-services-phenotype's PhenotypeFlag (not served by any registry).
package unnamed;

/** A named flag with its default value, made by a flag factory. */
public abstract class PhenotypeFlag {
    public final String name;
    public final Hasher factory;
    public final Object defaultValue;

    public PhenotypeFlag(String name, Hasher factory, Object defaultValue) {
        this.name = name;
        this.factory = factory;
        this.defaultValue = defaultValue;
    }
}
