/*
 * Mutable fields that start null or 0 until they are set.
 */
package unnamed;

/** Extra data attached to a chat message: the sender's profile data and the avatar drawn beside it (a bundled drawable, or an image to load). */
public final class MessageMeta {
    public String profileData;
    public int iconRes;
    public String imageSource;
}
