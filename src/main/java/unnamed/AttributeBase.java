package unnamed;

/** Base of a key and value attribute. */
public abstract class AttributeBase {
}
