package unnamed;

/** Something the browser's page chains report back to the browser tab. */
public abstract class BrowserEvent {
}
