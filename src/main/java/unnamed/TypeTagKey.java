/*
 * Key made of a HashedCache and a name.
 */
package unnamed;

public final class TypeTagKey {
  public final HashedCache type;
  public final String name;

  public TypeTagKey(HashedCache type, String name) {
    this.type = type;
    this.name = name;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof TypeTagKey) {
        TypeTagKey key = (TypeTagKey) o;
        // type is compared by identity, not equals, so two equal but distinct caches give
        // different keys.
        return this.type == key.type && this.name.equals(key.name);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // identityHashCode matches the == test in equals, so keys that are equal always hash the same.
    return System.identityHashCode(this.type) * 31 + this.name.hashCode();
  }
}
