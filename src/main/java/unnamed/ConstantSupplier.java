/*
 * Holds one fixed value and returns it from every get call. Equality and hashing depend on that
 * value alone, so two suppliers of equal values are equal; for a null value hashCode is 31, from
 * Arrays.hashCode on a one-element array.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements SupplierBase, Serializable {
   public final Object value;

   public ConstantSupplier(Object value) {
      this.value = value;
   }

   public Object get() {
      return this.value;
   }

   @Override
   public boolean equals(Object object) {
      if (object instanceof ConstantSupplier) {
         ConstantSupplier that = (ConstantSupplier)object;
         return ObjectUtils.equal(this.value, that.value);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.value});
   }

   public String toString() {
      return "Suppliers.ofInstance(" + this.value + ")";
   }
}
