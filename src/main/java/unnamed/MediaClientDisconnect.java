/*
 * Runnable that removes a media browser client's connection record from the service and stops
 * watching a binder for that record's death notice.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;

import androidx.media.MediaBrowserServiceCompat;

public final class MediaClientDisconnect implements Runnable {
   public final int kind;
   public final MultiAdapter clientMessenger;
   public final MenuView serviceRef;

   public MediaClientDisconnect(MenuView serviceRef, MultiAdapter clientMessenger, int kind) {
      this.kind = kind;
      this.serviceRef = serviceRef;
      this.clientMessenger = clientMessenger;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      MenuView serviceRef = this.serviceRef;
      MultiAdapter clientMessenger = this.clientMessenger;
      MediaBrowserServiceCompat service = (MediaBrowserServiceCompat)serviceRef.delegate;
      Messenger messenger = (Messenger)clientMessenger.delegate;
      IBinder binder = messenger.getBinder();
      // The record is keyed by the client messenger's binder and is removed before unlinking. A
      // null result means the client was not registered, and then nothing is unlinked.
      MessengerRegistry connection = (MessengerRegistry)service.b.remove(binder);
      switch(kind) {
      case 0:
         if (connection != null) {
            Messenger connectionMessenger = (Messenger)connection.client.delegate;
            // Kind 0 unlinks from the binder of the messenger stored in the record, while other
            // kinds use the binder taken from the client messenger.
            connectionMessenger.getBinder().unlinkToDeath(connection, 0);
            return;
         }
         break;
      default:
         if (connection != null) {
            binder.unlinkToDeath(connection, 0);
         }
      }

   }
}
