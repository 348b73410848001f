/*
 * Wraps a string as a key whose equality and hash come from the string. The getClass call makes
 * the constructor throw NullPointerException on null.
 */
package unnamed;

public class StringKey {
    public final String value;
    
    public StringKey(final String value) {
        value.getClass();
        this.value = value;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringKey)) {
            return false;
        } else {
            StringKey other = (StringKey)obj;
            return ObjectUtils.equal(this.value, other.value);
        }
    }
    
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
