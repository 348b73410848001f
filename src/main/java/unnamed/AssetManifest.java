/*
 * Holds both assets. The fields are typed Object, so readers cast them back to AssetVersion.
 */
package unnamed;

/** The asset manifest a host answers on /v1/browser: the current script and stylesheet. */
public final class AssetManifest {
    public Object js;
    public Object css;

    public AssetManifest(AssetVersion js, AssetVersion css) {
        this.js = js;
        this.css = css;
    }
}
