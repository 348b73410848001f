/*
 * Turns a payment failure into a RuStore common payment exception and passes it to the view
 * model's emitError. It works as a Kotlin one-argument function that returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class PaymentErrorHandler extends LambdaBase implements Function1 {
   public final int kind;
   public final ThreeDsViewModel emitter;

   public PaymentErrorHandler(ThreeDsViewModel emitter, int kind) {
      super(1);
      this.kind = kind;
      this.emitter = emitter;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // The argument must be a Throwable, and the getClass call below throws NullPointerException
      // if it is null.
      Throwable error = (Throwable)value;
      switch(kind) {
      case 0:
         error.getClass();
         value = error.getLocalizedMessage();
         String message = (String)value;
         // The localized message is used when present. A null message falls back to the fixed
         // saved-card text, so an exception without a message still emits readable text.
         if (message == null) {
            message = "Error occurred during payment by saved card";
         }

         RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException(message, null, 2, null);
         this.emitter.emitError(exception);
         return unit;
      // Any kind other than 0 takes this branch, which builds and emits the exception the same way
      // as kind 0.
      default:
         error.getClass();
         value = error.getLocalizedMessage();
         String defaultMessage = (String)value;
         if (defaultMessage == null) {
            defaultMessage = "Error occurred during payment by saved card";
         }

         RuStorePaymentException.RuStorePaymentCommonException defaultException = new RuStorePaymentException.RuStorePaymentCommonException(defaultMessage, null, 2, null);
         this.emitter.emitError(defaultException);
         return unit;
      }
   }
}
