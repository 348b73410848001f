/*
 * Mutable record. ready starts false and is set later by whichever code confirms the asset.
 */
package unnamed;

/** A web asset (script or stylesheet): its version, its md5 and whether it is ready for use. */
public final class AssetVersion {
    public int version;
    public String md5;
    public boolean ready;

    public AssetVersion(int version, String md5) {
        this.version = version;
        this.md5 = md5;
    }
}
