// Stands for play-services-phenotype's internal constants (not served by any registry).
package unnamed;

public final class Flags {
    /** The phenotype client version sent with its calls. */
    public static final int versionCode = 0;

    private Flags() {
    }
}
