// Stands for play-services-phenotype's PhenotypeFlag.Factory (not served by any registry): what the flags it makes share.
package unnamed;

public final class Hasher {
}
