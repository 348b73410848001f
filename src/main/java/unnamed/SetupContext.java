package unnamed;

/** What a setup runs in (JsBridgeHelper's variant 2 is built from it). */
public final class SetupContext {
}
