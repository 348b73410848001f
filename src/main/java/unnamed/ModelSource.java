package unnamed;

/** The model that JsBridgeHelper's default model loader loads as an InputStream. */
public final class ModelSource {
}
