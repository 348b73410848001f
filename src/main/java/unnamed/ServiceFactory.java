/*
 * Produces one of several context-bound services or data sets, chosen by the kind fixed at
 * construction. The kinds cover a core state lookup, SDK info registration, a drops file store, a
 * certificate trust manager, system services, component holders and raw-resource texts, and any
 * unmatched kind builds an update-info provider. Every throwable raised while building is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

import ru.rustore.sdk.appupdate.model.AppUpdateInfo$Factory;
import ru.rustore.sdk.metrics.internal.network.ssl.CompositeX509TrustManagerApi24;

public final class ServiceFactory extends LambdaBase implements ResultSupplier {
   public final int kind;
   public final Context context;

   public ServiceFactory(Context context, int kind) {
      super(0);
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      try {
         switch(this.kind) {
         case 0:
            // Gets the container for this context from ServiceContainer.pool and returns the
            // current value of its coreState.
            CoreState coreState = (CoreState)ServiceContainer.pool.get(this.context).coreState.getValue();
            return coreState;
         case 1:
            InfoEntry[] entries = new InfoEntry[]{new InfoEntry("sdkName", "ru.rustore.sdk:appupdate"), new InfoEntry("sdkVersion", "10.5.1"), new InfoEntry("sdkType", StringUtils2.format(DisplayUtils.resolve(null).value))};
            // Stores a map of SDK name, version and type under the key sdkInfo for this context,
            // then returns Unit because only the side effect matters.
            FallbackProviderFactory.store(this.context, "sdkInfo", MapUtils.mapOf(entries));
            return Unit.INSTANCE;
         case 2:
            File file = this.context.getCacheDir();
            file.getClass();
            // The store file path is built as cacheDir, then tracer-lite-ru.rustore.sdk.pay, then
            // drops.json.
            file = FileUtil.resolve(file, "tracer-lite-".concat("ru.rustore.sdk.pay"));
            file = FileUtil.resolve(file, "drops.json");
            return new DropsStore(file);
         case 3:
            // Reads the bundled certificates from raw resources, skipping empty ones
            Iterable certificateIds = ArrayUtil.listOf(new Integer[]{2131820546, 2131820547, 2131820548});
            // The text list is presized from the id collection, with 10 passed as the fallback
            // size.
            int certificateCount = CollectionUtil.sizeOrDefault(certificateIds, 10);
            ArrayList certificateTexts = new ArrayList(certificateCount);
            Iterator certificateIdIterator = certificateIds.iterator();

            while(certificateIdIterator.hasNext()) {
               int resId = ((Number)certificateIdIterator.next()).intValue();
               InputStream stream = this.context.getResources().openRawResource(resId);

               String text;
               try {
                  stream.getClass();
                  Charset charset = Charsets.UTF_8;
                  text = Action.readText(new InputStreamReader(stream, charset));
               } catch (Throwable e) {
                  // If a read fails, the stream is closed together with the error through
                  // closeFinally and the error is rethrown. If it succeeds, the stream is closed
                  // explicitly below, so each stream is closed once either way.
                  try {
                     throw e;
                  } finally {
                     Logger2.closeFinally(stream, e);
                  }
               }

               stream.close();
               certificateTexts.add(text);
            }

            ArrayList certificates = new ArrayList();
            Iterator certificateTextIterator = certificateTexts.iterator();

            while(certificateTextIterator.hasNext()) {
               String certificate = (String)certificateTextIterator.next();
               if (certificate.length() > 0) {
                  certificates.add(certificate);
               }
            }

            // Only non-empty certificate texts reach the trust manager: if one of the three
            // resources is empty, it receives two.
            return new CompositeX509TrustManagerApi24(certificates);
         case 4:
            // Context.getSystemService can return null when the service is unavailable.
            return (ConnectivityManager)this.context.getSystemService(ConnectivityManager.class);
         case 5:
            AppInfoProvider appInfoProvider = new AppInfoProvider(this.context, 5);
            return new ComponentHolder(this.context, appInfoProvider);
         case 6:
            return (TelephonyManager)this.context.getSystemService(TelephonyManager.class);
         case 7:
            return new ServiceA(this.context);
         case 8:
            return new ServiceB(this.context);
         case 9:
            // Reads the raw resources as text, skipping empty ones
            Iterable rawIds = ArrayUtil.listOf(new Integer[]{2131820577, 2131820578, 2131820579, 2131820552, 2131820551, 2131820560, 2131820561, 2131820564, 2131820565, 2131820566, 2131820567, 2131820562, 2131820563, 2131820569, 2131820573, 2131820574, 2131820575, 2131820568, 2131820570, 2131820571, 2131820572, 2131820553, 2131820554, 2131820556, 2131820557, 2131820558, 2131820559, 2131820555, 2131820576, 2131820580, 2131820581});
            // Uses the same UTF-8 read, close and empty-filter steps as kind 3, but over a longer
            // id list, and returns the non-empty texts directly.
            int rawCount = CollectionUtil.sizeOrDefault(rawIds, 10);
            ArrayList rawTexts = new ArrayList(rawCount);
            Iterator rawIdIterator = rawIds.iterator();

            while(rawIdIterator.hasNext()) {
               int resId = ((Number)rawIdIterator.next()).intValue();
               InputStream stream = this.context.getResources().openRawResource(resId);

               String text;
               try {
                  stream.getClass();
                  Charset charset = Charsets.UTF_8;
                  text = Action.readText(new InputStreamReader(stream, charset));
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     Logger2.closeFinally(stream, e);
                  }
               }

               stream.close();
               rawTexts.add(text);
            }

            ArrayList nonEmptyRawTexts = new ArrayList();
            Iterator rawTextIterator = rawTexts.iterator();

            while(rawTextIterator.hasNext()) {
               String rawText = (String)rawTextIterator.next();
               if (rawText.length() > 0) {
                  nonEmptyRawTexts.add(rawText);
               }
            }

            return nonEmptyRawTexts;
         default:
            // Negative kinds and kinds of 10 or more land here. The same CallbackHolder is given
            // both to the factory and to the holder.
            CallbackHolder callbackHolder = new CallbackHolder();
            AppUpdateInfo$Factory factory = new AppUpdateInfo$Factory(callbackHolder);
            MultiRoleHolder holder = new MultiRoleHolder(factory, 22, callbackHolder);
            return new ServiceProvider2(this.context, holder);
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw never runs; the original throwable, checked or
         // not, propagates unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so a checked exception escapes without a throws
      // clause at the call site.
      throw (T) thrown;
   }
}
