/*
 * Iterator that yields one element exactly once. The first next call sets consumed, after which
 * hasNext is false. A null element is still returned once.
 */
package unnamed;

public final class SingleElementIterator extends ReadOnlyIterator {
   public final Object element;
   public boolean consumed;

   public SingleElementIterator(Object element) {
      super(0);
      this.element = element;
   }

   @Override
   public final boolean hasNext() {
      boolean result;
      if (!this.consumed) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      if (!this.consumed) {
         this.consumed = true;
         return this.element;
      } else {
         // A second next reports exhaustion through ErrorLogger; null is returned only if that
         // call returns.
         ErrorLogger.noSuchElement();
         return null;
      }
   }
}
