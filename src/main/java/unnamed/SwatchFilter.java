package unnamed;

/** A filter given to the colour quantizer (HttpRequest2, type 0); its test is the fixed one in isUnwantedColor. */
public interface SwatchFilter {
}
