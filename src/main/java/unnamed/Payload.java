package unnamed;

/** A value passed along with an event. */
public class Payload {
}
