package unnamed;

/** An on/off state that a holder switches; a cache stops serving while it is off. */
public final class ToggleState {
    public volatile boolean active = true;
}
