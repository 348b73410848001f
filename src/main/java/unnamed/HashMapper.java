/*
 * A single-method interface, so a lambda can supply the step from digest to value.
 */
package unnamed;

/** Maps a hash digest to the value a HashHolder gives out. */
public interface HashMapper {
    Object map(byte[] digest);
}
