package unnamed;

/** Marks that the planet event (slot -1) is shown in the event addons. */
public final class EventSlot {
}
