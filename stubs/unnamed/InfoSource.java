// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Source of an info answer, holding its parser. */
public final class InfoSource {
    public InfoParser parser;
}
