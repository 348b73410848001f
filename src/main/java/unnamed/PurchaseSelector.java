/*
 * Writes purchase choices into a shared PurchaseStore. The payment page URL goes into pageUrl, and
 * the purchase type is written into the parameters held by the store's holder.
 */
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseType;

public final class PurchaseSelector {
   public final PurchaseStore state;

   public PurchaseSelector(PurchaseStore state) {
      this.state = state;
   }

   /** Keeps the payment page URL the purchase moved to. */
   public final void accept(ru.rustore.sdk.pay.model.Url url) {
      this.state.pageUrl.value = url;
   }

   public final void selectPurchaseType(PurchaseType type) {
      PurchaseStore state = this.state;
      PurchaseParams current = state.holder.value;
      // When no parameters are held yet, the type is dropped and nothing changes.
      if (current != null) {
         // Replaces the held parameters with a copy that carries the new type; the other arguments
         // are passed as given.
         PurchaseParams updated = PurchaseParams.copy(current, type, null, 495);
         StateHolder holder = state.holder;
         holder.value = updated;
      }
   }
}
