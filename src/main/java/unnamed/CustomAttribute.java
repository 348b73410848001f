/*
 * Immutable key/value attribute whose equality, hash and text form are all built from the two
 * strings it holds.
 */
package unnamed;

public final class CustomAttribute extends AttributeBase {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean finResult = true;
        // Equality holds for the same instance, fails for any object that is not an AttributeBase,
        // and otherwise compares key and value.
        if (obj != this) {
            boolean result = obj instanceof AttributeBase;
            if (result) {
                CustomAttribute attr = (CustomAttribute) obj;
                String key = attr.key;
                // this.key and value must be non-null here, because equals is called on them
                // directly.
                result = this.key.equals(key) && value.equals(attr.value);
                if (!result)
                    finResult = false;
            } else
                finResult = false;
        }
        return finResult;
    }

    @Override
    public final int hashCode() {
        // The hash is ((1000003 ^ key.hashCode()) * 1000003) ^ value.hashCode(), with int overflow
        // wrapping silently; equal key and value pairs give equal hashes.
        int h = 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "CustomAttribute{" +
                "key=" +
                key +
                ", value=" +
                value +
                "}";
    }
}
