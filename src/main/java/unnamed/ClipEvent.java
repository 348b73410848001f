/*
 * Carries one ClipData2 answer as a BrowserEvent.
 */
package unnamed;

/** A page script's answer reaching the browser tab. */
public final class ClipEvent extends BrowserEvent {
    public final ClipData2 data;

    public ClipEvent(ClipData2 data) {
        this.data = data;
    }
}
