/*
 * Builds the dispatcher that runs work on the Android main thread once, when the class is
 * initialized, and stores it in mainDispatcher. The static block looks for a provider entry and
 * then wraps a handler for the main looper. If no entry is found or there is no main looper, it
 * logs an error and leaves mainDispatcher null, so readers must handle null.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
   public static final MainDispatcherType mainDispatcher;

   static {
      int defaultsValue = Defaults.value;
      ServiceLoaderEntry entry = null;
      MainDispatcherType dispatcher = null;
      String fastLoaderProperty = null;

      // A SecurityException while reading the system property is ignored, and the property stays
      // null.
      try {
         fastLoaderProperty = System.getProperty("kotlinx.coroutines.fast.service.loader");
      } catch (SecurityException e) {
      }

      if (fastLoaderProperty != null) {
         Boolean.parseBoolean(fastLoaderProperty);
      }

      Iterator iterator;
      try {
         // The candidate list here holds a single ServiceLoaderEntry, and any failure while
         // building it is rethrown as ServiceConfigurationError.
         iterator = Arrays.asList(new ServiceLoaderEntry[]{new ServiceLoaderEntry()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }

      iterator.getClass();
      IteratorSource source = new IteratorSource(1, iterator);
      iterator = ((Iterable)ListUtil.toList(new LazyAdapter(source))).iterator();
      // Keeps the first entry; the remaining ones are only checked
      if (iterator.hasNext()) {
         entry = (ServiceLoaderEntry)iterator.next();
         if (iterator.hasNext()) {
            entry.getClass();

            do {
               ((ServiceLoaderEntry)iterator.next()).getClass();
            } while(iterator.hasNext());
         }
      }

      // A found entry is not enough on its own: the main looper must also exist, otherwise
      // mainDispatcher stays null.
      if (entry != null) {
         Looper mainLooper = Looper.getMainLooper();
         if (mainLooper != null) {
            dispatcher = new MainDispatcherType(HandlerDispatcher.asHandler(mainLooper), false);
         } else {
            Logger3.error("The main looper is not available");
         }
      } else {
         Logger3.error("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
      }

      mainDispatcher = dispatcher;
   }
}
