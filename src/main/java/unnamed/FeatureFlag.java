/*
 * A single mutable switch; enabled starts false until set.
 */
package unnamed;

/** One feature switch of the extra settings; the chat server's FEATURE_FLAG line turns it on or off. */
public class FeatureFlag {
    public boolean enabled;
}
