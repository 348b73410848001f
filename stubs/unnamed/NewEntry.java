// Stands for play-services-phenotype's boolean flag (not served by any registry).
package unnamed;

public final class NewEntry extends PhenotypeFlag {
    public NewEntry(String name, Hasher factory, boolean defaultValue) {
        super(name, factory, defaultValue);
    }
}
