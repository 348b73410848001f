/*
 * Immutable value of text, numeric id and keep flag. The fields are final but unchecked, so text
 * may be null.
 */
package unnamed;

/** An emotion waiting to be sent with the next message: its text, id and whether it is kept. */
public final class EmotionRequest {
    public final String text;
    public final int emotionId;
    public final boolean keep;

    public EmotionRequest(String text, int emotionId, boolean keep) {
        this.text = text;
        this.emotionId = emotionId;
        this.keep = keep;
    }
}
