/*
 * Implements many unrelated interfaces, each backed by one Object delegate that is set in the
 * constructors. Most methods cast delegate to the type they need, so only the methods that match
 * the delegate given for a mode work, and the others fail with ClassCastException. keySet, put,
 * remove and lookup switch on mode: mode 3 backs them with a DiskCache and any other mode with a
 * HashMap. The HTTP methods build OkHttp requests and pass them to an ItemValue delegate together
 * with a ResponseHandler that calls back the caller.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Provider;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealConnection;
import okio.ByteString;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.internal.NopCollector;

public class MultiAdapter implements KeyValueStore, ViewDismisser, Option.CacheKeyUpdater, ValueSet, OnCompleteListener, RequestHandler, UpdateObserver, ConnectionFinder, Provider, MenuBuilder.Callback, Resolver, ErrorListener, ResultDispatcher, ModelLoaderFactory {
   /**
    * Chooses the branch in the constructors and in the mode-switched methods; it has no effect on
    * methods that do not switch.
    */
   public final int mode;
   /**
    * Assigned only in the constructors. Its runtime type has to match the methods that will be
    * called for this mode.
    */
   public Object delegate;

   /**
    * Stores any delegate unchecked; of() is the variant of mode 0 that rejects null.
    */
   public MultiAdapter(int mode, Object instance) {
      this.mode = mode;
      this.delegate = instance;
   }

   // Mode 21: the chat service keeps its started payer status request until the answer comes.
   public void onStart(Cancelable request) {
      ((ru.quarodex.andgalaxy.services.SvGalaxy) this.delegate).payerStatusRequest = request;
   }

   /**
    * Mode 16 builds its own delegate and starts a flow pipeline; every other mode stores a
    * LocationHelper.
    */
   public MultiAdapter(Context context, int mode) {
      this.mode = mode;
      switch (mode) {
         case 16: {
            this.delegate = new ContextHelper(context);
            ComponentHolder holder;
            // Creates the shared ComponentHolder lazily under the InstanceLock class monitor, so
            // concurrent constructions reuse one instance.
            synchronized (InstanceLock.class) {
               holder = ComponentHolder.instance;
               if (holder == null) {
                  holder = new ComponentHolder(context, 8);
                  ComponentHolder.instance = holder;
               }
            }
            StateComponent component = (StateComponent) ((LazyValue) holder.lazyComponent).getValue();
            MapHolder mapHolder = new MapHolder((Map) component.entries.getValue());
            StateStream state = component.state;
            MappedStream mapped = new MappedStream(state, 12, mapHolder);
            StreamOperator operator = new StreamOperator(mapped, 1);
            StreamAction action = new StreamAction(19, state);
            CombinedStream combined = new CombinedStream(operator, action, 1);
            LazyValue dispatcherLazy = DispatcherHolder.lazyDispatcher;
            kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherHolder.dispatcher();
            DispatchedStream dispatched = new DispatchedStream(combined, dispatcher, 1);
            NopCollector collector = NopCollector.INSTANCE;
            // The pipeline is collected with NopCollector in the main scope, so it runs only for
            // its side effects. Each mode-16 construction launches another pipeline.
            FlowLauncher.launchIn(new CombinedStream(dispatched, collector, 4), AppScopes.mainScope);
            return;
         }
         default: {
            LocationHelper locationHelper = new LocationHelper(context, 1);
            this.delegate = locationHelper;
            return;
         }
      }
   }

   public MultiAdapter(ScopeOwner owner, ServiceRegistry registry) {
      this.mode = 29;
      // Calling getClass on a null owner throws NullPointerException. registry is not stored.
      owner.getClass();
      this.delegate = owner;
   }

   public MultiAdapter(MenuView callback) {
      this.mode = 28;
      callback.getClass();
      this.delegate = callback;
   }

   /**
    * Mode 18 gives a HashMap for the map-backed methods, and mode 25 gives the 8-byte buffer that
    * update uses to hash a long. Any other mode leaves delegate null.
    */
   public MultiAdapter(int mode) {
      this.mode = mode;
      switch (mode) {
         case 18:
            this.delegate = new HashMap<Object, Object>();
            break;
         case 25:
            this.delegate = ByteBuffer.allocate(8);
            break;
         default:
            break;
      }
   }

   public MultiAdapter(ItemValue delegate) {
      this.mode = 2;
      delegate.getClass();
      this.delegate = delegate;
   }

   public static MultiAdapter of(Object instance) {
      if (instance != null) {
         return new MultiAdapter(0, instance);
      }
      // Null is reported through ErrorLogger; null is returned only if that call returns.
      ErrorLogger.nullValue("instance cannot be null");
      return null;
   }

   public AppSettings parseSettings(JSONObject json) throws JSONException {
      int version = json.getInt("settings_version");
      SettingsTransform transform;
      // Only settings_version 3 gets JsBridgeHelper(18). Any other version logs the problem and
      // falls back to JsBridgeHelper(8), so 2 or 4 take the fallback.
      if (version != 3) {
         Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
         transform = new JsBridgeHelper(8);
      } else {
         transform = new JsBridgeHelper(18);
      }

      // The delegate itself is passed as the first argument, so it must be a JsBridgeHelper.
      return transform.parseSettings((JsBridgeHelper) this.delegate, json);
   }

   /**
    * Passes 0 to setForceDark on the delegate's WebSettingsBoundaryInterface.
    */
   public void disableForceDark() {
      ((WebSettingsBoundaryInterface) this.delegate).setForceDark(0);
   }

   @Override
   public RealConnection find() {
      try {
         IOException firstException = null;
         // Keeps trying plans until the call is canceled. An IOException is caught and the loop
         // retries while the planner still reports another option; any other throwable escapes to
         // the outer catch.
         while (!((ConnectionPlanner) this.delegate).call.isCanceled()) {
            try {
               ConnectionPlan plan = ((ConnectionPlanner) this.delegate).plan();
               if (!plan.isReady()) {
                  ConnectAttempt attempt = plan.connectTcp();
                  // a TCP attempt without follow-up plan or failure continues with TLS
                  if (attempt.nextPlan == null && attempt.failure == null) {
                     attempt = plan.connectTls();
                  }

                  ConnectionPlan nextPlan = attempt.nextPlan;
                  Throwable failure = attempt.failure;
                  if (failure != null) {
                     // A thrown IOException reaches the inner catch; any other failure goes
                     // straight to the outer catch.
                     throw failure;
                  }

                  // addFirst places the follow-up plan ahead of older deferred entries before the
                  // loop runs again.
                  if (nextPlan != null) {
                     ((ConnectionPlanner) this.delegate).deferredPlans.addFirst(nextPlan);
                     continue;
                  }
               }

               // A plan that was already ready skips both connect steps and goes straight to
               // handleSuccess.
               return plan.handleSuccess();
            } catch (IOException e) {
               // The first IOException is kept as the one that is thrown, and each later one is
               // attached to it as suppressed. For example, with three failures the first is
               // thrown carrying the other two.
               if (firstException == null) {
                  firstException = e;
               } else {
                  kotlin.ExceptionsKt.addSuppressed(firstException, e);
               }

               if (!((ConnectionPlanner) this.delegate).hasNext(null)) {
                  throw firstException;
               }
            }
         }

         // Reached only when the call is canceled; the cancellation is reported as an I/O error
         // through ErrorLogger.
         ErrorLogger.ioError("Canceled");
         return null;
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so checked throwables pass through unchanged even though
         // find declares none.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public ConnectionPlanner routePlanner() {
      return (ConnectionPlanner) this.delegate;
   }

   @Override
   public void teardown() {
   }

   @Override
   public int firstInt() {
      return ((ValueSet) this.delegate).firstInt();
   }

   @Override
   public void onUpdate(UpdateEvent event) {
   }

   @Override
   public void dispatch(Object value) {
      // Each listener receives onResult and then onDone. CopyOnWriteArraySet iterates over a
      // snapshot, so listeners added during dispatch are not visited this round.
      for (ValueListener listener : (CopyOnWriteArraySet<ValueListener>) (CopyOnWriteArraySet) ((ListenerSet) this.delegate).listeners) {
         listener.onResult(value);
         listener.onDone();
      }
   }

   @Override
   public int secondInt() {
      return ((ValueSet) this.delegate).secondInt();
   }

   @Override
   public Object get() {
      return this.delegate;
   }

   @Override
   public int thirdInt() {
      return ((ValueSet) this.delegate).thirdInt();
   }

   @Override
   public String firstText() {
      return ((ValueSet) this.delegate).firstText();
   }

   @Override
   public float scale() {
      return ((ValueSet) this.delegate).scale();
   }

   @Override
   public int flags() {
      return 0;
   }

   @Override
   public Set keySet() {
      switch (this.mode) {
         case 3:
            // For mode 3 this returns a fresh HashSet of the cache's keys, which later cache
            // changes do not affect. For other modes it returns the HashMap's live key view.
            return new HashSet<>(((DiskCache) this.delegate).entries.keySet());
         default:
            return ((HashMap) this.delegate).keySet();
      }
   }

   @Override
   public void update(byte[] keyBytes, Object value, MessageDigest digest) {
      // value must be a Long; any other type throws ClassCastException.
      Long number = (Long) value;
      digest.update(keyBytes);
      // The shared buffer is locked because resetting its position and writing the long both
      // mutate it.
      synchronized ((ByteBuffer) this.delegate) {
         ((Buffer) (ByteBuffer) this.delegate).position(0);
         // Position 0 makes every call overwrite the same 8 bytes, in ByteBuffer's default
         // big-endian order. For example, 1L becomes 00 00 00 00 00 00 00 01, which goes into the
         // digest after the key bytes.
         digest.update(((ByteBuffer) this.delegate).putLong(number.longValue()).array());
      }
   }

   @Override
   public void put(String key, Object value) {
      switch (this.mode) {
         case 3: {
            // Slot 0 holds createdAt and slot 1 holds ttlSeconds, both as decimal text; lookup
            // parses them back in the same order.
            CacheEntry entry = (CacheEntry) value;
            DiskCache cache = (DiskCache) this.delegate;
            try {
               CacheEditor editor = cache.edit(key);
               editor.set(0, String.valueOf(entry.createdAt));
               editor.set(1, String.valueOf(entry.ttlSeconds));
               boolean failed = editor.failed;
               DiskCache owner = (DiskCache) editor.cache;
               // A failed edit is closed as unsuccessful and its key is removed; otherwise the
               // edit is committed. The cache is flushed in both cases.
               if (failed) {
                  DiskCache.completeEdit(owner, editor, false);
                  owner.removeKey(((CacheRecord) editor.record).key);
               } else {
                  DiskCache.completeEdit(owner, editor, true);
               }

               cache.flush();
            } catch (IOException e) {
               // write failures are ignored
            }
            return;
         }
         default: {
            // Modes other than 3 only accept String values; anything else throws
            // ClassCastException.
            String text = (String) value;
            ((HashMap) this.delegate).put(key, text);
            return;
         }
      }
   }

   @Override
   public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      // Menu item selection is not handled here, so false is always returned.
      return false;
   }

   /**
    * Sends a POST request. Without an ImageParam the body is a URL-encoded form; with at least one
    * it is multipart. Only NameValuePair entries become form fields.
    */
   @Override
   public void postMultipart(String url, ArrayList params, Map headers, ResponseCallback callback) {
      // Calling getClass on a null headers map throws NullPointerException before any work is
      // done.
      headers.getClass();
      ArrayList images = new ArrayList<>();
      int size = params.size();
      int index = 0;
      int scanIndex = 0;
      while (scanIndex < size) {
         Object param = params.get(scanIndex);
         scanIndex++;
         if (param instanceof ImageParam) {
            images.add(param);
         }
      }

      RequestBody body;
      // With no images, every entry that is not a NameValuePair is ignored.
      if (images.size() == 0) {
         ArrayList names = new ArrayList<>();
         ArrayList values = new ArrayList<>();
         int count = params.size();
         while (index < count) {
            Object item = params.get(index);
            index++;
            RequestParam param = (RequestParam) item;
            if (param instanceof NameValuePair) {
               NameValuePair pair = (NameValuePair) param;
               String name = pair.name;
               String value = pair.value;
               value.getClass();
               // Each name and value is percent-encoded against the listed character set before it
               // goes into FormBody.
               names.add(HttpUrl.Companion.canonicalize$okhttp(name, 0, name.length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));
               values.add(HttpUrl.Companion.canonicalize$okhttp(value, 0, value.length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));
            }
         }

         body = new FormBody(names, values);
      } else {
         // A new random UUID is used as the boundary for each request.
         String boundary = UUID.randomUUID().toString();
         boundary.getClass();
         ByteString empty = ByteString.EMPTY;
         ByteString boundaryBytes = ByteString.encodeUtf8(boundary);
         MediaType mixed = MultipartBody.MIXED;
         ArrayList parts = new ArrayList<>();
         int count = params.size();
         while (index < count) {
            Object item = params.get(index);
            index++;
            RequestParam param = (RequestParam) item;
            if (param instanceof NameValuePair) {
               NameValuePair pair = (NameValuePair) param;
               String name = pair.name;
               String value = pair.value;
               value.getClass();
               RequestBody.Companion companion = RequestBody.Companion;
               byte[] bytes = value.getBytes(kotlin.text.Charsets.UTF_8);
               bytes.getClass();
               int length = bytes.length;
               Util.checkOffsetAndCount(bytes.length, 0L, length);
               // The UTF-8 bytes of the value become a part with no media type;
               // checkOffsetAndCount checks the range 0 to length.
               parts.add(ViewCompatUtils.buildFormDataPart(name, null, companion.create(bytes, null, 0, length)));
               continue;
            }

            // An entry that is neither a pair nor an image is reported through FatalErrors, and no
            // request is sent.
            if (!(param instanceof ImageParam)) {
               FatalErrors.noWhenBranchMatched();
               return;
            }

            ImageParam image = (ImageParam) param;
            String name = image.name;
            String mimeType = image.mimeType;
            MediaType contentType;
            if (mimeType != null) {
               MediaType.Companion parser = MediaType.Companion;
               contentType = parser.get(mimeType);
            } else {
               MediaType.Companion parser = MediaType.Companion;
               contentType = parser.get("image/*");
            }

            InputStream stream = image.stream;
            StreamBody streamBody = new StreamBody();
            streamBody.contentType = contentType;
            streamBody.stream = stream;
            // Every image part uses the form name "image", and the parameter's own name is passed
            // as the second argument.
            parts.add(ViewCompatUtils.buildFormDataPart("image", name, streamBody));
         }

         MediaType.Companion parser = MediaType.Companion;
         MediaType multipart = parser.get("multipart/form-data");
         // If the parsed type is not multipart, a warning is logged and the method returns without
         // sending anything or calling the callback.
         if (!multipart.type().equals("multipart")) {
            Logger3.warn("multipart != " + multipart);
            return;
         }

         if (parts.isEmpty()) {
            Logger3.logStateError("Multipart body must have at least one part.");
            return;
         }

         List partList = Util.toImmutableList(parts);
         body = new MultipartBody(boundaryBytes, multipart, partList);
      }

      Request.Builder builder = new Request.Builder();
      builder.url(url);
      builder.method("POST", body);
      builder.headers(Headers.of(headers));
      Request request = builder.build();
      // The response reaches callback through ResponseHandler(1, ...).
      ItemValue.enqueue((ItemValue) this.delegate, request, new ResponseHandler(1, callback));
   }

   @Override
   public void onComplete(Task task) {
      // Turns a completed Task into a coroutine resumption. An exception resumes with a failure, a
      // canceled task cancels the continuation, and any other task resumes with its result.
      Exception exception = task.getException();
      if (exception == null) {
         boolean canceled = task.isCanceled();
         CancellableContinuation messenger = (CancellableContinuation) this.delegate;
         if (canceled) {
            messenger.cancel(null);
            return;
         }

         messenger.resumeWith(task.getResult());
         return;
      }

      ((CancellableContinuation) this.delegate).resumeWith(new kotlin.Result.Failure(exception));
   }

   @Override
   public void onError(Throwable error) {
   }

   /** RequestSender's GET (the API client as ViewDismisser): the same request as fetch. */
   @Override
   public void send(String url, Map<?, ?> headers, ResponseCallback callback) {
      fetch(url, headers, callback);
   }

   /** RequestSender's POST: the same request as postMultipart. */
   @Override
   public void sendWithList(String url, ArrayList<?> params, Map<?, ?> headers, ResponseCallback callback) {
      postMultipart(url, params, headers, callback);
   }

   /**
    * No method is set, so the builder's default GET is used.
    */
   @Override
   public void fetch(String url, Map headers, ResponseCallback callback) {
      headers.getClass();
      Request.Builder builder = new Request.Builder();
      builder.url(url);
      builder.headers(Headers.of(headers));
      Request request = builder.build();
      ItemValue.enqueue((ItemValue) this.delegate, request, new ResponseHandler(1, callback));
   }

   @Override
   public CollectionUtils resolve(ResolveKey key) {
      return ((Resolver) this.delegate).resolve(key);
   }

   @Override
   public EdgeInsets insets() {
      // Always returns zero insets on all four sides.
      return new EdgeInsets(0, 0, 0, 0);
   }

   @Override
   public void remove(String key) {
      switch (this.mode) {
         case 3: {
            DiskCache cache = (DiskCache) this.delegate;
            key.getClass();
            try {
               // Mode 3 removes the key and flushes the cache at once.
               cache.removeKey(key);
               cache.flush();
            } catch (IOException e) {
               // removal failures are ignored
            }
            return;
         }
         default: {
            // Calling getClass on a null key throws NullPointerException before the HashMap is
            // touched.
            key.getClass();
            ((HashMap) this.delegate).remove(key);
            return;
         }
      }
   }

   @Override
   public ModelLoader build(MultiModelLoaderFactory request) {
      // Builds a ResourceLoader over the delegate Resources that uses the factory's Uri to
      // AssetFileDescriptor loader.
      return new ResourceLoader((Resources) this.delegate, request.build(Uri.class, AssetFileDescriptor.class));
   }

   @Override
   public void onMenuModeChange(MenuBuilder menu) {
      Toolbar toolbar = (Toolbar) this.delegate;
      Toolbar presenter = toolbar;
      // Menu handlers are refreshed only while the overflow menu is not showing (the toolbar's
      // handler list is not public: invalidateMenu() has its menu providers refresh it).
      if (presenter == null || !presenter.isOverflowMenuShowing()) {
         toolbar.invalidateMenu();
      }

      // Reads the toolbar's mMenuBuilderCallback field by name and passes the mode change on when
      // that callback is set.
      MenuBuilder.Callback callback = (MenuBuilder.Callback) LibraryAccess.get(toolbar, "mMenuBuilderCallback");
      if (callback != null) {
         callback.onMenuModeChange(menu);
      }
   }

   @Override
   public String secondText() {
      return ((ValueSet) this.delegate).secondText();
   }

   @Override
   public String thirdText() {
      return ((ValueSet) this.delegate).thirdText();
   }

   @Override
   public int fourthInt() {
      return ((ValueSet) this.delegate).fourthInt();
   }

   @Override
   public Object lookup(String key) {
      switch (this.mode) {
         case 3: {
            key.getClass();
            CacheEntry entry = null;
            try {
               // A missing snapshot or an IOException leaves entry null, so the caller gets null.
               StreamHolder snapshot = ((DiskCache) this.delegate).snapshot(key);
               if (snapshot != null) {
                  String firstText = snapshot.getString(0);
                  firstText.getClass();
                  String secondText = snapshot.getString(1);
                  secondText.getClass();
                  byte[] emptyBytes = ByteChecks.emptyBytes;
                  long second = 0L;
                  long first = 0L;
                  try {
                     // A field that cannot be parsed falls back to 0. For example, "abc" and "60"
                     // give CacheEntry(0, 60).
                     first = Long.parseLong(firstText);
                  } catch (NumberFormatException e) {
                  }

                  try {
                     second = Long.parseLong(secondText);
                  } catch (NumberFormatException e) {
                  }

                  entry = new CacheEntry(first, second);
               }
            } catch (IOException | NumberFormatException e) {
            }

            return entry;
         }
         default: {
            key.getClass();
            // Returns the stored String, or null when the key is absent.
            return (String) ((HashMap) this.delegate).get(key);
         }
      }
   }

   @Override
   public String fourthText() {
      return ((ValueSet) this.delegate).fourthText();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
