/*
 * Immutable pairing of a KeyRecord with a KeyAttributes, both fixed at construction.
 */
package unnamed;

public final class KeyPair {
   public final KeyRecord first;
   public final KeyAttributes second;

   public KeyPair(KeyRecord first, KeyAttributes second) {
      this.first = first;
      this.second = second;
   }
}
