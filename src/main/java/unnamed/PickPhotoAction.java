/*
 * An Action holding a target, parameters and an enabled flag, all fixed at construction.
 */
package unnamed;

import java.util.List;

/** Picks a photo from the device and posts it to target with the given parameters. */
public final class PickPhotoAction extends Action {
    public final String target;
    public final List params;
    public final boolean enabled;

    public PickPhotoAction(String target, List params, boolean enabled) {
        // getClass() throws NullPointerException for a null target before any field is set. params
        // is not checked.
        target.getClass();
        this.target = target;
        this.params = params;
        this.enabled = enabled;
    }
}
