/*
 * Keeps a cancel flag and one listener; setting a different non-null listener after cancellation
 * calls it at once, while setting the same listener again does nothing.
 */
package unnamed;

public final class CancelSignal {
   public boolean canceled;
   public CancelListener cancelListener;
   public boolean waiting;

   public final void setCancelListener(CancelListener listener) {
      synchronized (this) {
         // Blocks while waiting is set; interrupts are ignored and the wait simply resumes.
         while (waiting) {
            try {
               wait();
            } catch (InterruptedException ignored) {
            }
         }
         if (cancelListener == listener) {
            return;
         }
         cancelListener = listener;
         if (!canceled || listener == null) {
            return;
         }
      }

      // Already canceled: notify the new listener outside the lock.
      listener.onCancel();
   }
}
