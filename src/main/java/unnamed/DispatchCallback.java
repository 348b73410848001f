/*
 * Bundles many unrelated single-method callbacks into one class. The constructor stores a numeric
 * tag and two captured objects, and each interface method casts first and second to the types it
 * expects before running one body. Methods that switch on the tag pick a body from it. Tags 6 to 9
 * forward window insets with a saved Rect, tag 14 loads transport events with their metadata, tag
 * 16 deletes events by id, tag 3 wraps a Firebase component factory in a trace section, and tag 0
 * turns a purchase availability result into a RuStore purchase. The three-argument
 * onApplyWindowInsets, handle, onTaskComplete, onCancel and onComplete ignore the tag and rely
 * only on what first and second hold.
 */
package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.rustore.sdk.pay.internal.presentation.ui.PayActivity;
import ru.rustore.sdk.pay.model.AppUserEmail;
import ru.rustore.sdk.pay.model.AppUserId;
import ru.rustore.sdk.pay.model.DeveloperPayload;
import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult.Available;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult.Unavailable;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.RuStorePaymentException.RuStorePaymentCommonException;
import ru.rustore.sdk.pay.model.SdkTheme;
import ru.rustore.sdk.pay.model.Url;
import ru.rustore.sdk.review.model.ReviewInfo;

// One class for many small callbacks; tag selects which body runs.
public final class DispatchCallback implements ComponentFactory, PaddingListener, TaskContinuation, CancelListener, TaskCompleteListener, SuccessListener, Deferred.DeferredHandler, OnApplyWindowInsetsListener, ValueTransform, ValueProvider {
    /**
     * Selects the body run by every method that switches on it; each switch lists the values it
     * knows, and any other value falls to that method's default branch.
     */
    public final int tag;
    /**
     * Captured objects with no fixed type: each method casts them without checks, so pairing a tag
     * with the wrong objects only fails with ClassCastException when the callback fires.
     */
    public final Object first;
    public final Object second;

    /** Parameter types of SQLiteEventStore's private loadEvents(database, context, limit). */
    private static final Class<?>[] LOAD_EVENTS = {SQLiteDatabase.class, TransportContext.class, int.class};

    /**
     * Only stores the three values; the argument order differs from the other general constructor,
     * so callers must match first, tag, second.
     */
    public DispatchCallback(Object first, int tag, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Same fields in the order second, first, tag, with second typed String to match the methods
     * that cast it to String, such as onTaskComplete's request key and create's component name.
     */
    public DispatchCallback(String second, Object first, int tag) {
        this.tag = tag;
        this.second = second;
        this.first = first;
    }

    /**
     * The tag is always 8, which routes onApplyWindowInsets(View, WindowInsetsCompat) to PlanetPresenter.applyInsets.
     * The rect argument is not stored.
     */
    public DispatchCallback(PlanetPresenter presenter, Rect padding, Rect rect) {
        this.tag = 8;
        this.first = presenter;
        this.second = padding;
    }

    /**
     * Ignores the tag and treats first as a UserListSheet and second as its RecyclerView. The
     * saved rect is applied afresh on every pass, not added to the current padding, so repeated
     * inset dispatches do not pile up extra space.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, Rect rect) {
        UserListSheet sheet = (UserListSheet) this.first;
        RecyclerView recyclerView = (RecyclerView) this.second;
        WindowInsetsCompat impl = insets;
        boolean imeVisible = impl.isVisible(8);
        int left = rect.left;
        if (imeVisible) {
            // keep the selected item in view while the keyboard is shown
            view.setPadding(left, rect.top, rect.right, rect.bottom + impl.getInsets(8).bottom);
            // A negative selected position skips both the sheet state change and the scroll,
            // leaving only the padding update.
            if (sheet.adapter.getSelectedPosition() >= 0) {
                sheet.sheetBehavior.setState(3);
                recyclerView.scrollToPosition(sheet.adapter.getSelectedPosition());
            }
            return insets;
        }
        // Without the imeVisible case, the bottom padding comes from a different inset type mask,
        // and the method still returns the insets unchanged.
        view.setPadding(left, rect.top, rect.right, rect.bottom + impl.getInsets(519).bottom);
        return insets;
    }

    /**
     * Routes by tag. Tags 6, 7 and 8 hand the insets and the saved Rect to MarginListener,
     * PaddingListener and PlanetPresenter respectively. Tag 9 and every other tag call
     * InsetsCallback.adaptInsets and cast its result back to WindowInsetsCompat.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int tag = this.tag;
        Object second = this.second;
        Object first = this.first;
        switch (tag) {
            case 6:
                return ((MarginListener) first).onApplyWindowInsets(view, insets, (Rect) second);
            case 7:
                return ((PaddingListener) first).onApplyWindowInsets(view, insets, (Rect) second);
            case 8:
                return ((PlanetPresenter) first).applyInsets(view, insets, (Rect) second);
            case 9:
                {
                    InsetsCallback adapter = (InsetsCallback) first;
                    Rect rect = (Rect) second;
                    // Calling getClass on view makes a null view throw NullPointerException here,
                    // before adaptInsets is reached.
                    view.getClass();
                    return (WindowInsetsCompat) adapter.adaptInsets(view, insets, rect);
                }
            default:
                {
                    InsetsCallback adapter = (InsetsCallback) first;
                    Rect rect = (Rect) second;
                    view.getClass();
                    return (WindowInsetsCompat) adapter.adaptInsets(view, insets, rect);
                }
        }
    }

    /**
     * Tag 16 deletes the events listed in second from the uploader's event store. Any other tag
     * treats second as a map from key to dropped count and records each entry in the client health
     * metrics store. Both paths return null.
     */
    @Override
    public Object getValue() {
        int tag = this.tag;
        Object second = this.second;
        Uploader uploader = (Uploader) this.first;
        switch (tag) {
            case 16:
                {
                    Iterable iterable = (Iterable) second;
                    SQLiteEventStore store = (SQLiteEventStore) LibraryAccess.get(uploader, "eventStore");
                    store.getClass();
                    // With an empty iterable no statement is compiled or run, so the database is
                    // not touched.
                    if (iterable.iterator().hasNext()) {
                        // The id list text from toIdList is concatenated directly after 'in ', and
                        // the result is compiled and executed on the store's database in one step.
                        String sql = "DELETE FROM events WHERE _id in ".concat((String) LibraryAccess.call(store, "toIdList", new Class<?>[]{Iterable.class}, iterable));
                        ((SQLiteDatabase) LibraryAccess.call(store, "getDb", new Class<?>[0])).compileStatement(sql).execute();
                    }
                    return null;
                }
            default:
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) second).entrySet()) {
                    // The metrics store is fetched again for every entry. Each entry turns into
                    // one recordLogEventDropped call with the INVALID_PAYLOD reason and the map
                    // key as its string argument.
                    ClientHealthMetricsStore store = (ClientHealthMetricsStore) LibraryAccess.get(uploader, "clientHealthMetricsStore");
                    // Each map value is an Integer count, widened to long for recordLogEventDropped.
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    store.recordLogEventDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    /**
     * Fans one Provider out to two handlers, first and then second, whatever the tag; if the first
     * handler throws, the second is never called.
     */
    @Override
    public void handle(Provider completion) {
        ((Deferred.DeferredHandler) this.first).handle(completion);
        ((Deferred.DeferredHandler) this.second).handle(completion);
    }

    /**
     * Tag 14 loads a batch of persisted events for a transport context, together with their
     * metadata. Every other tag builds up to four launcher shortcuts from a list of entries.
     */
    @Override
    public Object apply(Object o) {
        int tag = this.tag;
        Object second = this.second;
        Object first = this.first;
        switch (tag) {
            case 14:
                {
                    SQLiteEventStore store = (SQLiteEventStore) first;
                    TransportContext eventContext = (TransportContext) second;
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    // The batch size from the store's config caps the total number of events
                    // returned across all priorities combined.
                    int loadLimit = (Integer) LibraryAccess.call(LibraryAccess.get(store, "config"), "getLoadBatchSize", new Class<?>[0]);
                    // Events of the context's own priority are loaded first and may use the whole
                    // limit.
                    ArrayList events = (ArrayList) LibraryAccess.call(store, "loadEvents", LOAD_EVENTS, database, eventContext, loadLimit);
                    // top up with events of the other priorities while the limit allows
                    for (Priority priority : Priority.values()) {
                        if (priority != eventContext.getPriority()) {
                            // Example: with a limit of 200 and 150 events already loaded, the next
                            // priority is asked for at most 50. Once the list holds 200, the loop
                            // stops without querying further priorities.
                            int remaining = loadLimit - events.size();
                            if (remaining <= 0) {
                                break;
                            }
                            events.addAll((List) LibraryAccess.call(store, "loadEvents", LOAD_EVENTS, database, eventContext.withPriority(priority), remaining));
                        }
                    }
                    HashMap metadataById = new HashMap<>();
                    // Builds a selection such as event_id IN (4,7,9) from the loaded ids, with
                    // commas between ids and none after the last; with no events loaded the text
                    // is event_id IN ().
                    StringBuilder builder = new StringBuilder("event_id IN (");
                    for (int i = 0; i < events.size(); i++) {
                        builder.append(((PersistedEvent) events.get(i)).getId());
                        if (i < events.size() - 1) {
                            builder.append(',');
                        }
                    }
                    StringBuilder selection = builder.append(')');
                    // Metadata rows are grouped into one set of (name, value) pairs per event id.
                    // The ids are boxed to Long both here and in the lookups below, so the map
                    // keys match.
                    Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"},
                            selection.toString(), null, null, null, null);
                    // The cursor is closed in finally, so a failure while reading rows does not
                    // leave it open.
                    try {
                        Cursor rows = (Cursor) cursor;
                        while (rows.moveToNext()) {
                            long eventId = rows.getLong(0);
                            Set set = (Set) metadataById.get(eventId);
                            if (set == null) {
                                set = new HashSet<>();
                                metadataById.put(eventId, set);
                            }
                            set.add(new AbstractMap.SimpleImmutableEntry<>(rows.getString(1), rows.getString(2)));
                        }
                    } finally {
                        cursor.close();
                    }
                    // Events with no metadata rows stay as loaded. The others are replaced in
                    // place through the ListIterator with a copy whose EventInternal carries every
                    // pair, keeping the same id and transport context.
                    ListIterator iterator = events.listIterator();
                    while (iterator.hasNext()) {
                        PersistedEvent event = (PersistedEvent) iterator.next();
                        long eventId = event.getId();
                        if (!metadataById.containsKey(eventId)) {
                            continue;
                        }
                        EventInternal.Builder recordBuilder = event.getEvent().toBuilder();
                        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) metadataById.get(eventId)) {
                            recordBuilder.addMetadata(entry.getKey(), entry.getValue());
                        }
                        TransportContext context = event.getTransportContext();
                        EventInternal record = recordBuilder.build();
                        iterator.set(PersistedEvent.create(eventId, context, record));
                    }
                    // The list keeps its load order: the context's own priority first, then the
                    // other priorities in Priority.values() order.
                    return events;
                }
            default:
                {
                    // Treats first as an ActionRouter, second as a Context and o as a list of
                    // ShortcutEntry values.
                    ActionRouter router = (ActionRouter) first;
                    Context context = (Context) second;
                    List entries = (List) o;
                    router.getClass();
                    // One category set is built once and attached to every shortcut.
                    HashSet categories = new HashSet<>();
                    categories.add("ru.quarodex.andgalaxy.category.IMAGE_SHARE_TARGET");
                    ArrayList shortcuts = new ArrayList<>();
                    int i = 0;
                    // Stops after four shortcuts or at the end of the list, whichever comes first;
                    // an empty list returns an empty ArrayList.
                    while (i < 4 && i < entries.size()) {
                        ShortcutEntry entry = (ShortcutEntry) entries.get(i);
                        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
                        entry.getClass();
                        RequestBuilder<Bitmap> loaded = request.load((Object) null);
                        loaded.getClass();
                        // future.get() blocks the calling thread until Glide finishes or fails.
                        // Interruption and execution failures are only printed, and the shortcut
                        // is still built.
                        FutureTarget<Bitmap> future = loaded.submit();
                        try {
                            Bitmap bitmap = (Bitmap) future.get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        Intent[] intents = new Intent[1];
                        // Each shortcut opens AcGalaxyPlanet with the browser action and the
                        // entry's url. The entry id, as a decimal string, becomes the shortcut id,
                        // so entries with equal ids give shortcuts with equal ids.
                        Intent intent = new Intent(context, AcGalaxyPlanet.class);
                        intents[0] = intent;
                        intent.setAction("browser");
                        intent.putExtra("action", "browser");
                        intent.putExtra("url", entry.url);
                        String id = Integer.toString(entry.id);
                        ShortcutInfoCompat.Builder spec = new ShortcutInfoCompat.Builder(context, id);
                        spec.setShortLabel(entry.title);
                        spec.setIcon(IconCompat.createWithResource(context, 2131230855));
                        spec.setLongLived(true);
                        spec.setIntents(intents);
                        spec.setCategories(categories);
                        // A shortcut is kept only if its title is non-empty and it has at least
                        // one intent. The first entry that fails reports an error, and the method
                        // returns null instead of a partial list. Example: titles A, empty, C give
                        // null after one shortcut was built.
                        if (!TextUtils.isEmpty(entry.title)) {
                            Intent[] specIntents = intents;
                            if (specIntents != null && specIntents.length != 0) {
                                shortcuts.add(spec.build());
                                i++;
                                continue;
                            }
                            SharedCallbacks.reportError("Shortcut must have an intent");
                        } else {
                            SharedCallbacks.reportError("Shortcut must have a non-empty label");
                        }
                        shortcuts = null;
                        break;
                    }
                    return shortcuts;
                }
        }
    }

    /**
     * Removes the pending request for key while holding the tracker's monitor, so the removal is
     * serialized with other code that synchronizes on the same object. The finished task is passed
     * through unchanged.
     */
    @Override
    public Object onTaskComplete(Task task) {
        // firebase-messaging's RequestDeduplicator (package-private): its map of pending token requests.
        Object tracker = this.first;
        String key = (String) this.second;
        synchronized (tracker) {
            ((Map) LibraryAccess.get(tracker, "getTokenRequests")).remove(key);
            return task;
        }
    }

    /**
     * Ending the animator jumps it to its final state rather than leaving it mid-run; the verbose
     * message is written only when FragmentManager.isLoggingEnabled allows it.
     */
    @Override
    public void onCancel() {
        Animator animator = (Animator) this.first;
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.second;
        animator.end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    /**
     * Whatever the task's outcome, asks the EnhancedIntentService to finish its work for the
     * captured intent.
     */
    @Override
    public void onComplete(Task task) {
        EnhancedIntentService service = (EnhancedIntentService) this.first;
        Intent intent = (Intent) this.second;
        LibraryAccess.call(service, "finishTask", new Class<?>[]{Intent.class}, intent);
    }

    /**
     * Tag 0 handles a purchase availability result; any other tag handles a ReviewInfo by
     * launching the review flow. Any throwable from either body, checked or not, is rethrown
     * unchanged through sneakyThrow, since onSuccess cannot declare checked exceptions.
     */
    @Override
    public void onSuccess(Object o) {
        try {
            switch (tag) {
                case 0:
                    {
                        AcGalaxyPlanet activity = (AcGalaxyPlanet) this.first;
                        String productCode = (String) this.second;
                        PurchaseAvailabilityResult result = (PurchaseAvailabilityResult) o;
                        String baseUrl = AcGalaxyPlanet.picsBaseUrl;
                        // Only the Available case starts anything. Unavailable shows the payment
                        // error from its first component, and any other result type does nothing.
                        if (result instanceof PurchaseAvailabilityResult.Available) {
                            List productIds = Arrays.asList(new ProductId[]{new ProductId(productCode)});
                            // Both pay client lookups throw RuStorePayClientNotCreated while
                            // PayClientHolder.instance is null, so the pay client must be set up
                            // before this callback runs.
                            PayClientHolder locator = PayClientHolder.instance;
                            if (locator == null) {
                                throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                        null);
                            }
                            ProductInteractor productInteractor = (ProductInteractor) ((PayServiceLocator) locator.locator.getValue()).productInteractor.getValue();
                            productInteractor.getClass();
                            productIds.getClass();
                            ProductsUseCase useCase = productInteractor.productsUseCase;
                            useCase.getClass();
                            ProductsRepository repository = useCase.repository;
                            repository.getClass();
                            ProductsDataSource dataSource = repository.dataSource;
                            dataSource.getClass();
                            ProductsRemote remote = dataSource.remote;
                            remote.getClass();
                            ProductsApi api = remote.api;
                            api.getClass();
                            // Builds the product query for this single product id and runs it on
                            // the background pool with SharedCallbacks 13 and 14 as listeners. The
                            // code then goes on to the purchase without reading the product
                            // result.
                            ApiCall call = new ApiCall(api, 15, productIds);
                            DeferredResult deferred = new DeferredResult(call, 1);
                            LazyValue sharedPool = WorkerPools.shared;
                            TaskScheduler pool = WorkerPools.background();
                            MappedResult mapped = Results.map(ResultThreads.schedule(pool, deferred, pool), new ApiResultMapper(api, 0));
                            ApiResultMapper errorMapper = new ApiResultMapper(api, 1);
                            PendingResult productsResult = PendingResults.fromResult(Results.map(Results.map(new MappedResult(mapped, errorMapper, 1), new PaymentActionLambda(15, remote)), new PaymentActionLambda(6, dataSource)));
                            productsResult.addListeners(new SharedCallbacks(13), null);
                            productsResult.addListeners(null, new SharedCallbacks(14));
                            // One string made from the activity's myId serves both the developer
                            // payload and the AppUserId.
                            String userId = String.valueOf(activity.myId);
                            activity.getString(2131886498);
                            ProductId productId = new ProductId(productCode);
                            Base64.Encoder encoder = Base64.getEncoder();
                            Locale locale = Locale.ROOT;
                            // The payload is JSON built by string concatenation, with user_id
                            // unquoted and product_code quoted, then Base64 encoded from the
                            // platform default charset bytes. Example: myId 42 and code gold give
                            // {"user_id":42,"product_code":"gold"} before encoding.
                            String encodedPayload = encoder.encodeToString(("{\"user_id\":" + userId + ",\"product_code\":\"" + productCode
                                    + "\"}").getBytes());
                            DeveloperPayload payload = new DeveloperPayload(encodedPayload);
                            AppUserId appUserId = new AppUserId(userId);
                            // Only the product id, the developer payload and the app user id are
                            // passed; the other constructor arguments are null.
                            ProductPurchaseParams params = new ProductPurchaseParams(productId, null, null, payload, appUserId, null);
                            PayClientHolder purchaseLocator = PayClientHolder.instance;
                            if (purchaseLocator == null) {
                                throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                        null);
                            }
                            PayComponent purchaseInteractor = (PayComponent) ((PayServiceLocator) purchaseLocator.locator.getValue()).purchaseInteractor.getValue();
                            PreferredPurchaseType type = PreferredPurchaseType.ONE_STEP;
                            SdkTheme theme = SdkTheme.LIGHT;
                            purchaseInteractor.getClass();
                            type.getClass();
                            theme.getClass();
                            PaymentLauncher launcher = purchaseInteractor.launcher;
                            launcher.getClass();
                            Url url = launcher.deeplinkProvider.getDeeplink();
                            launcher.schemeChecker.getClass();
                            String deeplink = url.getValue();
                            deeplink.getClass();
                            // The scheme is everything before the first :// in the deeplink. A
                            // deeplink without :// gives an empty scheme, which SchemeValidator
                            // then checks like any other.
                            int schemeEnd = StringUtils.indexOf(deeplink, "://", 0, false, 6);
                            String scheme = schemeEnd != -1 ? deeplink.substring(0, schemeEnd) : "";
                            PendingResult purchaseResult;
                            // An invalid scheme yields a result that has already failed. The
                            // outcome is set under the result's lock only if none exists yet, both
                            // listener lists are dispatched with the error, and no activity is
                            // started.
                            if (!SchemeValidator.INSTANCE.isValid(scheme)) {
                                purchaseResult = new PendingResult();
                                RuStorePaymentException.RuStorePaymentCommonException error = new RuStorePaymentException.RuStorePaymentCommonException("Invalid deeplink scheme. Scheme must contain only ASCII letters, digits, '+', '-', '.' and start with a letter",
                                        null);
                                synchronized (purchaseResult) {
                                    if ((Outcome) purchaseResult.outcome != null) {
                                        PendingResult settled = purchaseResult;
                                    } else {
                                        Failure failure = new Failure(error);
                                        purchaseResult.outcome = new Outcome(failure);
                                        Listeners.dispatch((ArrayList) purchaseResult.successListeners, new ListenerCall(purchaseResult, error, 1));
                                        Listeners.dispatch((ArrayList) purchaseResult.failureListeners, new ListenerCall(purchaseResult, error, 0));
                                        PendingResult settled = purchaseResult;
                                    }
                                }
                            } else {
                                PurchaseFlowType flow;
                                // Maps the preferred purchase type to a flow object; this call
                                // always passes ONE_STEP.
                                switch (type) {
                                    case ONE_STEP:
                                        flow = OneStepFlow.INSTANCE;
                                        break;
                                    case TWO_STEP:
                                        flow = TwoStepFlow.INSTANCE;
                                        break;
                                    default:
                                        FatalErrors.unreachable();
                                        return;
                                }
                                // reset the state left by a previous payment
                                PaymentSession paymentSession = launcher.session;
                                ValueSlot slot;
                                // The invoice slot is cleared while holding the slot's own
                                // monitor. The purchase state, product items, order and result
                                // state that follow are reset without that lock.
                                ValueSlot lockedSlot = slot = paymentSession.invoice.slot;
                                synchronized (slot) {
                                    lockedSlot.value = null;
                                }
                                paymentSession.purchase.state.flow.emit(null);
                                ProductsState products = paymentSession.products;
                                products.getClass();
                                products.items = EmptyItems.INSTANCE;
                                OrderState order = paymentSession.order;
                                order.current = null;
                                order.updates.post(null);
                                paymentSession.result.state.flow.emit(null);
                                // Any ActiveTask the launcher still holds is cancelled and cleared
                                // before the new request is stored.
                                ActiveTask activeTask = launcher.activeTask;
                                if (activeTask != null) {
                                    activeTask.cancel();
                                }
                                launcher.activeTask = null;
                                PurchaseRequestStore requestStore = launcher.requestStore;
                                PurchaseRequest request = new PurchaseRequest(params, flow);
                                requestStore.getClass();
                                PurchaseRequestCache cache = requestStore.cache;
                                cache.getClass();
                                PurchaseRequestEntry entry = cache.entry;
                                entry.getClass();
                                // The request, made of the params and the chosen flow, is placed
                                // in the cache entry before PayActivity is started below.
                                entry.request = request;
                                AppUserEmail appUserEmail = params.getAppUserEmail();
                                // The email store is updated only when the params carry an email;
                                // otherwise it keeps whatever it held.
                                if (appUserEmail != null) {
                                    EmailStore emailStore = launcher.emailStore;
                                    emailStore.getClass();
                                    emailStore.email = appUserEmail;
                                }
                                ThemeStore themeStore = launcher.themeStore;
                                themeStore.getClass();
                                ThemeHolder themeHolder = themeStore.holder;
                                themeHolder.getClass();
                                themeHolder.current.set(theme);
                                ContextHolder contextHolder = launcher.contextHolder;
                                contextHolder.getClass();
                                Context appContext = contextHolder.context;
                                // Starts PayActivity from the context in the launcher's holder and
                                // passes the theme under SDK_THEME_TAG.
                                Intent intent = new Intent(appContext, PayActivity.class);
                                intent.setFlags(268435456);
                                intent.putExtra("SDK_THEME_TAG", theme);
                                appContext.startActivity(intent);
                                // After the launch, the purchase result comes from collecting the
                                // launcher's result stream on the background pool. Each value
                                // passes through PaymentActionLambda 29, and the value, error and
                                // completion callbacks are bridged into a new PendingResult.
                                // Cancelling that result reaches the collector through CancelHook.
                                FlowStage flowStage = FlowOps.flowOn(FlowAdapters.wrap(launcher.resultSource.channel.stream.flow), WorkerPools.background());
                                FlowSource source = new FlowSource(flowStage);
                                PaymentActionLambda resultHandler = new PaymentActionLambda(29, launcher);
                                FlowStage handledStage = new FlowStage(source, resultHandler, 2);
                                purchaseResult = new PendingResult();
                                ResultBridge bridge = new ResultBridge(purchaseResult);
                                BridgeCallback onValue = new BridgeCallback(bridge, 4);
                                BridgeAction onError = new BridgeAction(7, bridge);
                                BridgeCallback onDone = new BridgeCallback(bridge, 5);
                                ActiveTask collector = new ActiveTask(onValue, onError, onDone);
                                handledStage.collect(collector);
                                purchaseResult.bindCancellation(new CancelHook(collector));
                            }
                            // Both branches end with these listeners on purchaseResult:
                            // PlanetCallback 9 in the first slot and SharedCallbacks 14 in the
                            // second.
                            purchaseResult.addListeners(new PlanetCallback(activity, 9), null);
                            purchaseResult.addListeners(null, new SharedCallbacks(14));
                        } else if (result instanceof PurchaseAvailabilityResult.Unavailable) {
                            activity.showPaymentError(((PurchaseAvailabilityResult.Unavailable) result).component1());
                        }
                        return;
                    }
                default:
                    {
                        // Treats second as a ReviewClient and o as its ReviewInfo. Builds a
                        // deferred launch call and a follow-up call on the same tracker and info,
                        // subscribes the chain on the background pool, and hands its outcome to
                        // PlanetCallback 7.
                        AcGalaxyPlanet activity = (AcGalaxyPlanet) this.first;
                        ReviewClient client = (ReviewClient) this.second;
                        ReviewInfo info = (ReviewInfo) o;
                        String baseUrl = AcGalaxyPlanet.picsBaseUrl;
                        info.getClass();
                        RequestTracker tracker = (RequestTracker) client.delegate;
                        tracker.getClass();
                        ReviewCall launchCall = new ReviewCall(tracker, info, 0);
                        DeferredResult deferred = new DeferredResult(launchCall, 0);
                        ReviewCall finishCall = new ReviewCall(tracker, info, 2);
                        MappedResult mapped = new MappedResult(deferred, finishCall, 1);
                        LazyValue sharedPool = WorkerPools.shared;
                        TaskScheduler pool = WorkerPools.background();
                        pool.getClass();
                        ResultAdapters.adapt(new SubscribeOnSingle(mapped, pool, 1)).addListeners(null, new PlanetCallback(activity, 7));
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows exactly the caught throwable without wrapping it; sneakyThrow never
            // returns, so the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tag 3 runs the wrapped component's own factory inside a trace section named by second. Any
     * other tag derives one string from the app Context according to the extractor's kind and
     * creates a library version component under that name.
     */
    @Override
    public Object create(ComponentContainer lookup) {
        int tag = this.tag;
        Object first = this.first;
        String name = (String) this.second;
        switch (tag) {
            case 3:
                {
                    Component traced = (Component) first;
                    // endSection sits in finally, so the trace section is closed even when the
                    // wrapped factory throws.
                    try {
                        Trace.beginSection(name);
                        return traced.getFactory().create(lookup);
                    } finally {
                        Trace.endSection();
                    }
                }
            default:
                {
                    VersionExtractor source = (VersionExtractor) first;
                    Context context = (Context) lookup.get(Context.class);
                    int kind = source.kind;
                    // Starts empty, so a missing ApplicationInfo, a device matching none of the
                    // types, or a null installer all publish an empty string.
                    String value = "";
                    switch (kind) {
                        case 21:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    value = String.valueOf(applicationInfo.targetSdkVersion);
                                }
                                break;
                            }
                        case 22:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    value = String.valueOf(applicationInfo.minSdkVersion);
                                }
                                break;
                            }
                        case 23:
                            // Checks device types in a fixed order and keeps the first match:
                            // television, watch, automotive, then embedded.
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                value = "tv";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                value = "watch";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                value = "auto";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                value = "embedded";
                            }
                            break;
                        default:
                            {
                                // Kinds other than 21, 22 and 23 report the installer package
                                // name, passed through FirebaseCommonRegistrar's safeValue; a null
                                // installer leaves the value empty.
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                if (installerPackageName != null) {
                                    value = (String) LibraryAccess.call(new FirebaseCommonRegistrar(), "safeValue", new Class<?>[]{String.class}, installerPackageName);
                                }
                                break;
                            }
                    }
                    // The component is built and its factory invoked at once, so the object
                    // returned is that factory's output rather than the Component itself.
                    return LibraryVersionComponent.create(name, value).getFactory().create(lookup);
                }
        }
    }

    /**
     * The unchecked cast to the inferred type T lets a checked exception pass the compiler's
     * checks; at run time the cast is erased and the original throwable propagates as is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
