package unnamed;

/** Companion of SessionDetails. */
public final class SessionDetailsCompanion {
}
