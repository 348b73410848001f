// Stands for play-services-phenotype's string flag (not served by any registry).
package unnamed;

public final class StringEntry extends PhenotypeFlag {
    public StringEntry(String name, Hasher factory, String defaultValue) {
        super(name, factory, defaultValue);
    }
}
