// Stands for play-services-phenotype's long flag (not served by any registry).
package unnamed;

public final class LongEntry extends PhenotypeFlag {
    public LongEntry(String name, Hasher factory, long defaultValue) {
        super(name, factory, defaultValue);
    }
}
