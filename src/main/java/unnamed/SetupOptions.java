package unnamed;

/** How a setup runs (JsBridgeHelper's variant 2 is built from it). */
public final class SetupOptions {
}
