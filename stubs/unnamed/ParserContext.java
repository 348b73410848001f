// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** What a response parser reads with. */
public class ParserContext {
    public final JsonSource source;

    public ParserContext(JsonSource source) {
        this.source = source;
    }

    public final JsonSource getSource() {
        return source;
    }
}
