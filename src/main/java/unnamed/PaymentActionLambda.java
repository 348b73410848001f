/*
 * Packs many unrelated one-argument callbacks into one Function1 implementation. The int type
 * fixed at construction picks which branch of invoke runs, and owner supplies the object that
 * branch casts and works on. The branches fall into a few groups: parsers that read the JSON
 * "body" of an ApiResponse into DTOs, mappers from DTOs to RuStore pay SDK models, and handlers
 * that log analytics, update stores and advance a purchase flow. The rest bind a UI state to
 * Android view visibility and text. Types 26 to 28 go to private helpers, and every type not
 * matched by a case, negative ones included, reaches the default branch, which turns a purchase
 * outcome into a result or a thrown payment exception. All branches run inside one try block whose
 * catch rethrows whatever was thrown, unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.quarodex.andgalaxy.R;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.appupdate.model.AppUpdateInfo;
import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.Currency;
import ru.rustore.sdk.pay.model.Description;
import ru.rustore.sdk.pay.model.GracePeriod;
import ru.rustore.sdk.pay.model.HoldPeriod;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.MainPeriod;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.PackageName;
import ru.rustore.sdk.pay.model.Price;
import ru.rustore.sdk.pay.model.Product;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchaseResult;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PromoPeriod;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SubscriptionInfo;
import ru.rustore.sdk.pay.model.Title;
import ru.rustore.sdk.pay.model.TrialPeriod;
import ru.rustore.sdk.pay.model.Url;

/**
 * Instances cannot change after construction: type and owner are final and set once by either
 * constructor, so a given instance always runs the same branch against the same owner object.
 */
public final class PaymentActionLambda extends LambdaBase implements Function1 {
    /**
     * Each branch casts this object to the type it expects, for example ParserContext for type 26,
     * PurchaseFlow for 27 and PaymentMethodsHolder for 28. Pairing a type with an owner of another
     * class is not caught here; it fails with ClassCastException only when invoke runs, and that
     * exception is rethrown.
     */
    public final Object owner;
    // Selects which body invoke runs.
    public final int type;

    /**
     * Stores type and owner the same way as the two-argument constructor below. Type is not
     * range-checked, so any value without a case runs the default branch.
     */
    public PaymentActionLambda(Object receiver, int type, Object owner) {
        super(1);
        this.type = type;
        this.owner = owner;
    }

    /**
     * Handles type 26. It parses an ApiResponse whose JSON text holds a "body" object with nested
     * "product" and "meta" objects and returns a PurchaseInfo. getString, getJSONObject, getInt
     * and getBoolean throw JSONException when their key is absent. That makes purchaseId,
     * invoiceId, amountLabel, purchaseStatus, purchaseTime, productType, purchaseType, quantity,
     * product id, title and imageUrl, and meta.sandbox required. orderId, developerPayload,
     * amount, whitelabel, paymentFlow and subscriptionTariffs may be missing.
     */
    private final Object parsePurchaseJson(Object obj) throws JSONException {
        ApiResponse apiResponse = (ApiResponse) obj;
        apiResponse.getClass();
        JsonSource jsonSource = ((ParserContext) this.owner).source;
        String body = apiResponse.body;
        jsonSource.getClass();
        // The top-level text must be a JSON object that contains an object under "body". For
        // example, {"body":{...}} parses, while a "body" holding an array or a string throws
        // JSONException, which invoke rethrows through sneakyThrow.
        JSONObject purchaseJson = new JSONObject(body).getJSONObject("body");
        JSONObject productJson = purchaseJson.getJSONObject("product");
        JSONObject metaJson = purchaseJson.getJSONObject("meta");
        String purchaseId = purchaseJson.getString("purchaseId");
        String invoiceId = purchaseJson.getString("invoiceId");
        // The choice between reading and null depends only on whether the key is present (has),
        // not on its value. orderId becomes null only when "orderId" is missing; developerPayload
        // two lines below follows the same rule.
        String orderId = purchaseJson.has("orderId") ? purchaseJson.getString("orderId") : null;
        // optInt falls back to 0 when "amount" is missing or cannot be read as a number. A
        // purchase without an amount therefore reads as amount 0 instead of failing the parse.
        int amount = purchaseJson.optInt("amount", 0);
        String amountLabel = purchaseJson.getString("amountLabel");
        String purchaseStatus = purchaseJson.getString("purchaseStatus");
        String purchaseTime = purchaseJson.getString("purchaseTime");
        String productType = purchaseJson.getString("productType");
        String purchaseType = purchaseJson.getString("purchaseType");
        String developerPayload = purchaseJson.has("developerPayload") ? purchaseJson.getString("developerPayload") : null;
        // quantity is required, unlike amount. A purchase JSON without "quantity" throws
        // JSONException, and the whole parse fails.
        int quantity = purchaseJson.getInt("quantity");
        String productId = productJson.getString("id");
        productId.getClass();
        String title = productJson.getString("title");
        title.getClass();
        String imageUrl = productJson.getString("imageUrl");
        imageUrl.getClass();
        List tariffs = null;
        // Tariffs stay null when the key is absent or holds JSON null, while an empty array gives
        // an empty list. The two cases stay distinct in the resulting ProductInfo.
        if (productJson.has("subscriptionTariffs") && !productJson.isNull("subscriptionTariffs")) {
            JSONArray tariffArray = productJson.getJSONArray("subscriptionTariffs");
            List tariffBuilder = ListUtils.newList();
            int tariffCount = tariffArray.length();
            for (int index = 0; index < tariffCount; index++) {
                JSONObject tariffJson = tariffArray.getJSONObject(index);
                // Every tariff entry needs price, periodType, duration and tariffType. One entry
                // missing any of them throws and fails the whole purchase parse, not just that
                // tariff.
                int price = tariffJson.getInt("price");
                String periodType = tariffJson.getString("periodType");
                periodType.getClass();
                int duration = tariffJson.getInt("duration");
                String tariffType = tariffJson.getString("tariffType");
                tariffType.getClass();
                // The constructor takes periodType before price, the reverse of the order in which
                // they are read.
                tariffBuilder.add(new SubscriptionTariff(periodType, price, duration, tariffType));
            }
            tariffs = ListUtils.toImmutable(tariffBuilder);
        }
        ProductInfo productInfo = new ProductInfo(productId, title, imageUrl, tariffs);
        // sandbox is read with getBoolean and is therefore required. whitelabel on the next line
        // defaults to false when absent.
        boolean sandbox = metaJson.getBoolean("sandbox");
        boolean whitelabel = metaJson.optBoolean("whitelabel", false);
        String paymentFlow = DimensionBase.optNullableString(metaJson, "paymentFlow");
        ClientOptions clientOptions = new ClientOptions(sandbox, whitelabel, paymentFlow);
        // These getClass calls, like those above, act only as null checks that throw
        // NullPointerException on null. With getString results they never fire, because getString
        // returns a string or throws.
        purchaseId.getClass();
        invoiceId.getClass();
        amountLabel.getClass();
        purchaseStatus.getClass();
        purchaseTime.getClass();
        productType.getClass();
        purchaseType.getClass();
        // amountLabel is passed before amount, the reverse of the read order. Both nested objects
        // are built before this call, so a failure inside product or meta aborts the parse before
        // any PurchaseInfo exists.
        return new PurchaseInfo(purchaseId, invoiceId, orderId, amountLabel, amount, purchaseStatus, purchaseTime, productType, purchaseType, developerPayload, quantity, productInfo, clientOptions);
    }

    /**
     * Handles type 27 and reacts to a PurchaseSuccess for the PurchaseFlow owner. The flow's
     * current state decides the first step. An UnsupportedPurchase state records a common payment
     * exception and fails the flow. An SbpPurchase state passes the success details to resultSink.
     * Any other state does neither. In every case the method then emits ProcessingSignal and
     * completes the id store with the purchase id, so those two steps run even after fail returns.
     */
    private final Object onPurchaseResult(Object obj) {
        PurchaseSuccess purchaseSuccess = (PurchaseSuccess) obj;
        purchaseSuccess.getClass();
        PurchaseFlow purchaseFlow = (PurchaseFlow) this.owner;
        // The state is read once, when the call happens. A state change made by fail or resultSink
        // does not alter which branch already ran.
        PurchaseState purchaseState = (PurchaseState) purchaseFlow.stateHolder.state;
        if (purchaseState instanceof UnsupportedPurchase) {
            RuStorePaymentException.RuStorePaymentCommonException unsupportedError = new RuStorePaymentException.RuStorePaymentCommonException("Unsupported purchase type during purchase with sbp binding", null, 2, null);
            ErrorSink errorSink = purchaseFlow.errorSink;
            errorSink.getClass();
            // The error is recorded before fail is called, so the record is kept even if fail
            // itself throws.
            TracerContext.record(errorSink.context, unsupportedError);
            purchaseFlow.fail(unsupportedError);
        } else if (purchaseState instanceof SbpPurchase) {
            purchaseFlow.resultSink.accept(purchaseSuccess.details);
        }
        ((PurchaseFlow) this.owner).events.emit(ProcessingSignal.INSTANCE);
        PurchaseIdStore purchaseIdStore = ((PurchaseFlow) this.owner).idStore;
        // The id comes from the success object, not from the flow state. Completion therefore uses
        // the purchase that actually succeeded.
        PurchaseId purchaseId = purchaseSuccess.purchaseId;
        purchaseIdStore.getClass();
        // Completing the id store is the last side effect. Unit is returned because Function1
        // needs an Object result.
        purchaseIdStore.store.complete(purchaseId);
        return Unit.INSTANCE;
    }

    /**
     * Handles type 28. It takes PaymentExtras and saves its discount if one is present. It then
     * filters the payment method list and clears a selected provider that the list no longer
     * holds. It pushes the selection to the holder and its live data, and publishes a rebuilt
     * PaymentExtras to the shared holder. The rebuilt object is also the return value, so the
     * caller and the shared holder see the same filtered list and adjusted provider.
     */
    private final Object updateBankState(Object obj) {
        PaymentMethodsHolder paymentMethodsHolder = (PaymentMethodsHolder) this.owner;
        PaymentExtras paymentExtras = (PaymentExtras) obj;
        paymentExtras.getClass();
        Discount discount = paymentExtras.discount;
        // A null discount leaves whatever the session storage already holds, because save is
        // called only for a non-null discount.
        if (discount != null) {
            SelectionContext selectionContext = paymentMethodsHolder.sessionHolder;
            selectionContext.getClass();
            SessionStore sessionStore = selectionContext.session;
            sessionStore.getClass();
            sessionStore.storage.save(discount);
        }
        // The list may be replaced by a filtered copy below. Everything after the filter uses only
        // the local variable, never paymentExtras.paymentMethods again.
        List paymentMethods = paymentExtras.paymentMethods;
        PackageChecker packageChecker = paymentMethodsHolder.packageChecker;
        PackageName packageName = new PackageName("ru.sberbankmobile");
        packageChecker.getClass();
        // The installation query runs on every call for a fixed package name. Its answer only
        // changes the result when the list contains AllProviders.
        boolean bankAppInstalled = packageChecker.manager.query(packageName).installed;
        if (paymentMethods.contains(AllProviders.INSTANCE) && !bankAppInstalled) {
            // Drops the first AllProviders entry when the bank app is not installed.
            ArrayList filtered = new ArrayList(CollectionUtils.sizeOrDefault(paymentMethods, 10));
            Iterator iterator = paymentMethods.iterator();
            // removed flips after the first match, so later AllProviders entries are kept. For
            // example, [AllProviders, Card, AllProviders] becomes [Card, AllProviders], and the
            // order of the other entries is unchanged.
            boolean removed = false;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (removed || !ObjectUtils.equals(next, AllProviders.INSTANCE)) {
                    filtered.add(next);
                } else {
                    removed = true;
                }
            }
            // The input list is not modified. Only the local reference now points at the new
            // filtered list.
            paymentMethods = filtered;
        }
        ItemContainer itemContainer = paymentMethodsHolder.items;
        itemContainer.getClass();
        // The item container gets the same list that the provider check below uses. Container
        // contents and selection are decided from one list.
        itemContainer.items = paymentMethods;
        Provider provider = paymentExtras.selectedPaymentMethod;
        // When CollectionUtils.containsValue reports the selected provider missing from the list,
        // the selection is cleared to null. For example, selecting AllProviders when it was the
        // only AllProviders entry and the bank app is absent ends with a null provider.
        if (!CollectionUtils.containsValue(paymentMethods, provider)) {
            provider = null;
        }
        ProviderSelection providerSelection = paymentMethodsHolder.providerSelection;
        // The plain field and the live data receive the same provider, null included. The field is
        // written first.
        providerSelection.provider = provider;
        providerSelection.providerLiveData.setValue(provider);
        // pspConsentStatus and discount pass through unchanged. Only the method list and the
        // provider may differ from the input extras.
        PaymentExtras updatedExtras = new PaymentExtras(paymentMethods, provider, discount, paymentExtras.pspConsentStatus);
        ContainerHolder containerHolder = paymentMethodsHolder.containerHolder;
        containerHolder.getClass();
        HolderContainer holderContainer = containerHolder.container;
        holderContainer.getClass();
        holderContainer.sharedHolder.update(updatedExtras);
        return updatedExtras;
    }

    /**
     * Dispatches on type to one of the branches below, each casting obj and owner to its own
     * expected types. Branches used for side effects return Unit.INSTANCE. The others return the
     * parsed or built object, return null on the validation failures noted inline, or throw.
     */
    @Override
    public final Object invoke(Object obj) {
        // One try block surrounds the whole switch. Any Throwable, including JSONException from
        // the parsing branches and the payment exceptions thrown by the default branch, goes to
        // sneakyThrow and leaves invoke as the same object.
        try {
            switch (this.type) {
                case 0:
                    Throwable error = (Throwable) obj;
                    SubscriptionHolder subscriptionHolder = (SubscriptionHolder) this.owner;
                    // obj may be null. A non-null error is sent as a LocalSubscription event, and
                    // a null one skips the event but still reaches the close step below.
                    if (error != null) {
                        subscriptionHolder.events.send(new LocalSubscription(error));
                    }
                    // storedValue is compared by reference with the EMPTY marker before getValue
                    // is called. A state that was never set is therefore neither read nor cast to
                    // ClosableHandle.
                    if (subscriptionHolder.state.storedValue != FallbackProviderFactory.EMPTY) {
                        ((ClosableHandle) subscriptionHolder.state.getValue()).close();
                    }
                    return Unit.INSTANCE;
                case 1:
                    ((Context) obj).getClass();
                    // The MeasurementManager comes from the owner Context. obj is only
                    // null-checked on the line above.
                    Context context = (Context) this.owner;
                    context.getClass();
                    MeasurementManager measurementManager = MeasurementManager.get(context);
                    // requireNonNull throws NullPointerException if get yields null instead of
                    // wrapping a null manager. That exception leaves invoke through the catch
                    // below.
                    return new MeasurementWrapper(Objects.requireNonNull(measurementManager));
                case 2:
                    File file = (File) obj;
                    file.getClass();
                    Operation operation = ((FileHolder) this.owner).operation;
                    // operation is read from the owner at call time. Each call pairs the given
                    // file with whatever operation the holder has then.
                    return new FileRequest(operation, file);
                case 3:
                    String installJson = (String) obj;
                    installJson.getClass();
                    ActionRouter actionRouter = ((SettingsHolder) this.owner).router;
                    Object remoteInstallIdentifier;
                    // Any failure while parsing is caught here and stored as a ParseFailure:
                    // malformed JSON, a missing key, a non-numeric versionCode or a null
                    // installationId. It is mapped to null next, so this branch returns null for
                    // bad input instead of throwing.
                    try {
                        JSONObject installObject = new JSONObject(installJson);
                        String installationId = installObject.getString("installationId");
                        installationId.getClass();
                        // versionCode is wrapped in VersionCode, while installationDate stays a
                        // raw long. For example,
                        // {"installationId":"a","versionCode":12,"installationDate":5} gives id
                        // "a", version 12 and date value 5.
                        remoteInstallIdentifier = new RemoteInstallIdentifier(installationId, new VersionCode(installObject.getLong("versionCode")), installObject.getLong("installationDate"));
                    } catch (Throwable parseError) {
                        remoteInstallIdentifier = new ParseFailure(parseError);
                    }
                    if (remoteInstallIdentifier instanceof ParseFailure) {
                        remoteInstallIdentifier = null;
                    }
                    // Casting null succeeds, so the result is either a RemoteInstallIdentifier or
                    // null.
                    return (RemoteInstallIdentifier) remoteInstallIdentifier;
                case 4:
                    PendingTaskResult resultHolder = (PendingTaskResult) obj;
                    resultHolder.getClass();
                    TaskHandle taskHandle = resultHolder.taskHandle;
                    // A result without a task handle does nothing. Otherwise a Resume built from
                    // the handle, the owner and the flag 1 is passed to the background executor's
                    // execute, and Unit is returned right after.
                    if (taskHandle != null) {
                        SchedulerProvider.background().execute(new TaskHandle.Resume(taskHandle, this.owner, 1));
                    }
                    return Unit.INSTANCE;
                case 5:
                    ((Unit) obj).getClass();
                    // The chain reads holder, then session, then disposable from the owner. Only
                    // the last link is null-checked, and the field is left set after dispose.
                    ViewDisposable viewDisposable = ((SessionOwner) this.owner).holder.session.disposable;
                    if (viewDisposable != null) {
                        viewDisposable.dispose();
                    }
                    return Unit.INSTANCE;
                case 6:
                    // Maps ProductDto items to SDK Product models in input order, one output per
                    // input. Required strings are wrapped as they are, while a null price,
                    // promoImageUrl, description or subscription becomes null. A subscription
                    // period that fails validation makes the whole branch return null, and
                    // products already mapped are discarded.
                    List productDtos = (List) obj;
                    productDtos.getClass();
                    ProductMapper productMapper = ((ProductMapperHolder) this.owner).mapper;
                    ArrayList products = new ArrayList(CollectionUtils.sizeOrDefault(productDtos, 10));
                    for (ProductDto productDto : (Iterable<ProductDto>) productDtos) {
                        productMapper.getClass();
                        productDto.getClass();
                        String rawId = productDto.id;
                        ProductId productId = new ProductId(rawId);
                        productMapper.productTypes.getClass();
                        String rawType = productDto.type;
                        ProductType productType = ProductTypes.parse(rawType);
                        String rawAmountLabel = productDto.amountLabel;
                        AmountLabel amountLabel = new AmountLabel(rawAmountLabel);
                        Number priceNumber = productDto.price;
                        // price is a Number narrowed with intValue, so a fractional value loses
                        // its fraction. For example, 99.9 becomes 99.
                        Price price = priceNumber != null ? new Price(priceNumber.intValue()) : null;
                        String rawCurrency = productDto.currency;
                        Currency currency = new Currency(rawCurrency);
                        String rawImageUrl = productDto.imageUrl;
                        Url imageUrl = new Url(rawImageUrl);
                        String rawPromoImageUrl = productDto.promoImageUrl;
                        Url promoImageUrl = rawPromoImageUrl != null ? new Url(rawPromoImageUrl) : null;
                        String rawTitle = productDto.title;
                        Title title = new Title(rawTitle);
                        String rawDescription = productDto.description;
                        Description description = rawDescription != null ? new Description(rawDescription) : null;
                        SubscriptionInfoDto subscriptionInfoDto = productDto.subscription;
                        SubscriptionInfo subscriptionInfo = null;
                        // A product without a subscription DTO keeps subscriptionInfo null. One
                        // with a DTO always gets a SubscriptionInfo, even when its periods list is
                        // empty.
                        if (subscriptionInfoDto != null) {
                            productMapper.periodMapper.getClass();
                            ArrayList periodDtos = subscriptionInfoDto.periods;
                            ArrayList periods = new ArrayList(CollectionUtils.sizeOrDefault(periodDtos, 10));
                            Iterator periodIterator = periodDtos.iterator();
                            while (periodIterator.hasNext()) {
                                PeriodDto periodDto = (PeriodDto) periodIterator.next();
                                String periodType = periodDto.type;
                                Integer periodPrice = periodDto.price;
                                String periodCurrency = periodDto.currency;
                                String periodDuration = periodDto.duration;
                                // A switch on a String calls hashCode on periodType. A null period
                                // type therefore throws NullPointerException, which invoke
                                // rethrows instead of returning null.
                                switch (periodType) {
                                    // STANDARD, START and PROMO periods need both currency and
                                    // price, and become MainPeriod, PromoPeriod and TrialPeriod in
                                    // that order. Currency is checked first, so a period missing
                                    // both logs only the currency message.
                                    case "STANDARD":
                                        if (periodCurrency != null) {
                                            if (periodPrice != null) {
                                                periods.add(new MainPeriod(periodDuration, periodCurrency, periodPrice.intValue()));
                                            } else {
                                                Log2.error("Price is required for MAIN period");
                                                // Returning from inside the loops abandons the
                                                // products list. One bad period in any product makes
                                                // invoke return null for the whole batch.
                                                return null;
                                            }
                                        } else {
                                            Log2.error("Currency is required for MAIN period");
                                            return null;
                                        }
                                        break;
                                    case "START":
                                        if (periodCurrency != null) {
                                            if (periodPrice != null) {
                                                periods.add(new PromoPeriod(periodDuration, periodCurrency, periodPrice.intValue()));
                                            } else {
                                                Log2.error("Price is required for PROMO period");
                                                return null;
                                            }
                                        } else {
                                            Log2.error("Currency is required for PROMO period");
                                            return null;
                                        }
                                        break;
                                    case "PROMO":
                                        if (periodCurrency != null) {
                                            if (periodPrice != null) {
                                                periods.add(new TrialPeriod(periodDuration, periodCurrency, periodPrice.intValue()));
                                            } else {
                                                Log2.error("Price is required for TRIAL period");
                                                return null;
                                            }
                                        } else {
                                            Log2.error("Currency is required for TRIAL period");
                                            return null;
                                        }
                                        break;
                                    // GRACE and HOLD keep only the duration. Any price or currency
                                    // they carry is dropped.
                                    case "GRACE":
                                        periods.add(new GracePeriod(periodDuration));
                                        break;
                                    case "HOLD":
                                        periods.add(new HoldPeriod(periodDuration));
                                        break;
                                    // An unrecognised period string is logged with its raw value
                                    // and also makes the whole batch return null.
                                    default:
                                        Log2.error("Unknown period type: " + periodDto.type);
                                        return null;
                                }
                            }
                            subscriptionInfo = new SubscriptionInfo(periods);
                        }
                        products.add(new Product(productId, productType, amountLabel, price, currency, imageUrl, promoImageUrl, title, description, subscriptionInfo));
                    }
                    return products;
                case 7:
                    // Handles an EripResult. The flow state first decides between failing, for
                    // DefaultSerializerTag, and passing the result URL to analytics, for
                    // PurchaseFlowReady. The branch then emits EripStarted, logs a redirect-start
                    // analytics event with invoice and purchase ids, and updates the purchase
                    // tracker twice. The fail path does not return early, so those later steps
                    // still run after fail.
                    EripResult eripResult = (EripResult) obj;
                    eripResult.getClass();
                    PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.owner;
                    Serializer serializer = (Serializer) purchaseViewModel.flowState.value;
                    if (serializer instanceof DefaultSerializerTag) {
                        RuStorePaymentException.RuStorePaymentCommonException eripError = new RuStorePaymentException.RuStorePaymentCommonException("Unsupported purchase type during purchase with ERIP.", null, 2, null);
                        ErrorReporter eripErrorSink = purchaseViewModel.errorReporter;
                        eripErrorSink.getClass();
                        // The error is recorded before fail, as in type 27, so the record exists
                        // even if fail throws.
                        TracerContext.record(eripErrorSink.tracer, eripError);
                        purchaseViewModel.fail(eripError);
                    } else if (serializer instanceof PurchaseFlowReady) {
                        purchaseViewModel.analytics.accept(eripResult.url);
                    }
                    ((PurchaseViewModel) this.owner).interactor.emit(EripStarted.INSTANCE);
                    PurchaseViewModel currentViewModel = (PurchaseViewModel) this.owner;
                    EripAnalytics eripAnalytics = currentViewModel.statusSource;
                    // flowState is read a second time, after the emit. A state change caused by
                    // the steps above can change the payment type chosen here.
                    Serializer currentSerializer = (Serializer) currentViewModel.flowState.value;
                    int eripPaymentType;
                    // Payment type 0 stands for no label. The DefaultSerializerTag state maps to
                    // 0, and a 0 code keeps rustore_payment out of the parameters. For a
                    // PurchaseFlowReady state the code comes from PaymentTypeCodes.of on the
                    // purchase's product type.
                    if (currentSerializer instanceof DefaultSerializerTag) {
                        eripPaymentType = 0;
                    } else {
                        if (!(currentSerializer instanceof PurchaseFlowReady)) {
                            // Any other state reaches FatalErrors.fail. The return null after it
                            // only runs if that call returns normally, and the analytics and
                            // tracker steps are then skipped.
                            FatalErrors.fail();
                            return null;
                        }
                        eripPaymentType = PaymentTypeCodes.of(((PurchaseFlowReady) currentSerializer).purchase.productType);
                    }
                    InvoiceId eripInvoiceId = eripResult.invoiceId;
                    PurchaseId eripPurchaseId = eripResult.purchaseId;
                    eripAnalytics.getClass();
                    MutableStringMap eripParams = new MutableStringMap();
                    // Base parameters from the analytics provider are copied in first, and the
                    // purchase-specific keys are added after them.
                    eripParams.putAll(eripAnalytics.paramsProvider.get());
                    if (eripPaymentType != 0) {
                        eripParams.put("rustore_payment", Helpers.paymentLabel(eripPaymentType));
                    }
                    // Unlike the cancel branch (type 22), invoiceId and purchaseId are added
                    // without null checks. A null id object here throws NullPointerException,
                    // which invoke rethrows.
                    eripParams.put("invoiceId", eripInvoiceId.getValue());
                    eripParams.put("purchaseId", eripPurchaseId.getValue());
                    eripAnalytics.logger.log("PaySheetPaymentERIP.redirect.start", eripParams.toImmutable());
                    PurchaseTracker purchaseTracker = ((PurchaseViewModel) this.owner).tracker;
                    // The order id string goes to the tracker's reportError. Separately, the
                    // purchase id then goes to complete on the tracker field, read again from the
                    // owner.
                    String orderValue = eripResult.orderId.getValue();
                    purchaseTracker.getClass();
                    orderValue.getClass();
                    purchaseTracker.tracker.reportError(orderValue);
                    PurchaseTracker completionTracker = ((PurchaseViewModel) this.owner).tracker;
                    PurchaseId completedPurchaseId = eripResult.purchaseId;
                    completionTracker.getClass();
                    completionTracker.tracker.complete(completedPurchaseId);
                    return Unit.INSTANCE;
                case 8:
                    // Copies the owner's AppUpdateInfo into the given Intent as extras under fixed
                    // keys. The Intent is changed in place and Unit is returned.
                    Intent intent = (Intent) obj;
                    intent.getClass();
                    AppUpdateInfo appUpdateInfo = (AppUpdateInfo) this.owner;
                    appUpdateInfo.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putLong("APPLICATION_ID", appUpdateInfo.getAppId$sdk_public_appupdate_release());
                    bundle.putString("PACKAGE_NAME", appUpdateInfo.getPackageName());
                    bundle.putString("APP_NAME", appUpdateInfo.getAppName$sdk_public_appupdate_release());
                    bundle.putString("ICON_URL", appUpdateInfo.getIconUrl$sdk_public_appupdate_release());
                    bundle.putLong("FILE_SIZE", appUpdateInfo.getFileSize());
                    bundle.putString("AVAILABLE_VERSION_NAME", appUpdateInfo.getAvailableVersionName());
                    long availableVersionCode = appUpdateInfo.getAvailableVersionCode();
                    // AVAILABLE_VERSION_CODE holds the int value only when the long fits the int
                    // range, and 0 otherwise, while AVAILABLE_VERSION_CODE_LONG always holds the
                    // full long. For example, 42 gives 42 in both, but 3000000000 gives 0 and
                    // 3000000000.
                    bundle.putInt("AVAILABLE_VERSION_CODE", (-2147483648L > availableVersionCode || availableVersionCode > 2147483647L) ? 0 : (int) availableVersionCode);
                    bundle.putLong("AVAILABLE_VERSION_CODE_LONG", appUpdateInfo.getAvailableVersionCode());
                    bundle.putString("whatsNew", appUpdateInfo.getWhatsNew());
                    bundle.putString("UPDATED_AT", appUpdateInfo.getUpdatedAt());
                    // putExtras merges the bundle into the Intent. Existing extras under the same
                    // keys are overwritten and other extras are kept.
                    intent.putExtras(bundle);
                    return Unit.INSTANCE;
                case 9:
                    // Binds a PaymentMethodsState to the owner fragment's views, where visibility
                    // 0 is VISIBLE and 8 is GONE. LoadedMethods shows the header and list and
                    // picks action frames by provider, ErrorMethods hides everything but the
                    // footer, and any other state changes nothing. Each view is null-checked, so a
                    // missing view is skipped rather than failing.
                    PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) this.owner;
                    PaymentMethodsState paymentMethodsState = (PaymentMethodsState) obj;
                    paymentMethodsState.getClass();
                    // Loading returns early without touching any view. Whatever the previous state
                    // showed stays on screen.
                    if (paymentMethodsState instanceof LoadingMethods) {
                        return Unit.INSTANCE;
                    }
                    if (paymentMethodsState instanceof LoadedMethods) {
                        LoadedMethods loadedMethods = (LoadedMethods) paymentMethodsState;
                        BonusInfo bonusInfo = loadedMethods.bonus;
                        View footerLayout = paymentMethodsFragment.footerLayout;
                        if (footerLayout != null) {
                            footerLayout.setVisibility(8);
                        }
                        View headerLayout = paymentMethodsFragment.headerLayout;
                        if (headerLayout != null) {
                            headerLayout.setVisibility(0);
                        }
                        PaymentMethodsAdapter methodsAdapter = paymentMethodsFragment.adapter;
                        if (methodsAdapter != null) {
                            // The new method list goes to the adapter's items holder. With no
                            // adapter, the list is not stored anywhere by this branch.
                            methodsAdapter.items.setItems(loadedMethods.methods);
                        }
                        View methodsRecycler = paymentMethodsFragment.methodsRecycler;
                        if (methodsRecycler != null) {
                            methodsRecycler.setVisibility(0);
                        }
                        View errorView = paymentMethodsFragment.errorView;
                        if (errorView != null) {
                            // errorView is shown only when the bonus is a PercentBonus. Any other
                            // bonus, and a null one, hides it.
                            errorView.setVisibility(bonusInfo instanceof PercentBonus ? 0 : 8);
                        }
                        // The default text formats the amount value into a string resource. A
                        // non-null bonus replaces it entirely with BonusFormatter output.
                        String payButtonText = paymentMethodsFragment.getString(R.string.rustore_pay_methods_adapter_button_pay_format, loadedMethods.amountValue.getValue());
                        payButtonText.getClass();
                        if (bonusInfo != null) {
                            Resources resources = paymentMethodsFragment.getResources();
                            resources.getClass();
                            payButtonText = BonusFormatter.format(bonusInfo, resources);
                        }
                        // The same text goes to all four text views, so each of them shows either
                        // the pay label or the bonus text.
                        TextView addCardButton = paymentMethodsFragment.addCardButton;
                        if (addCardButton != null) {
                            addCardButton.setText(payButtonText);
                        }
                        TextView payText = paymentMethodsFragment.payText;
                        if (payText != null) {
                            payText.setText(payButtonText);
                        }
                        TextView bonusText = paymentMethodsFragment.bonusText;
                        if (bonusText != null) {
                            bonusText.setText(payButtonText);
                        }
                        TextView cardText = paymentMethodsFragment.cardText;
                        if (cardText != null) {
                            cardText.setText(payButtonText);
                        }
                        // provider and showBonus decide the four frame visibilities below. Each
                        // frame is set on its own, so a provider matching several checks can show
                        // several frames.
                        Provider provider = loadedMethods.provider;
                        boolean showBonus = loadedMethods.showBonus;
                        boolean bankOrCard = (provider instanceof BankProvider) || (provider instanceof CardProvider);
                        boolean allProviders = ObjectUtils.equals(provider, AllProviders.INSTANCE);
                        View progressContainer = paymentMethodsFragment.progressContainer;
                        if (progressContainer != null) {
                            // progressContainer shows for bank or card providers, for
                            // NoneProvider, or for AllProviders when showBonus is set. For
                            // AllProviders it is therefore never visible together with bonusFrame,
                            // which needs showBonus false.
                            progressContainer.setVisibility(bankOrCard || ObjectUtils.equals(provider, NoneProvider.INSTANCE) || (allProviders && showBonus) ? 0 : 8);
                        }
                        View payFrame = paymentMethodsFragment.payFrame;
                        if (payFrame != null) {
                            // payFrame shows for PhoneProvider or any ProviderSub. cardFrame
                            // further down shows only for DefaultInstance.instance.
                            payFrame.setVisibility(ObjectUtils.equals(provider, PhoneProvider.INSTANCE) || (provider instanceof ProviderSub) ? 0 : 8);
                        }
                        View bonusFrame = paymentMethodsFragment.bonusFrame;
                        if (bonusFrame != null) {
                            bonusFrame.setVisibility(allProviders && !showBonus ? 0 : 8);
                        }
                        View cardFrame = paymentMethodsFragment.cardFrame;
                        if (cardFrame != null) {
                            cardFrame.setVisibility(ObjectUtils.equals(provider, DefaultInstance.instance) ? 0 : 8);
                        }
                    } else if (paymentMethodsState instanceof ErrorMethods) {
                        View headerLayout = paymentMethodsFragment.headerLayout;
                        if (headerLayout != null) {
                            headerLayout.setVisibility(8);
                        }
                        View methodsRecycler = paymentMethodsFragment.methodsRecycler;
                        if (methodsRecycler != null) {
                            methodsRecycler.setVisibility(8);
                        }
                        View progressContainer = paymentMethodsFragment.progressContainer;
                        if (progressContainer != null) {
                            progressContainer.setVisibility(8);
                        }
                        View payFrame = paymentMethodsFragment.payFrame;
                        if (payFrame != null) {
                            payFrame.setVisibility(8);
                        }
                        View bonusFrame = paymentMethodsFragment.bonusFrame;
                        if (bonusFrame != null) {
                            bonusFrame.setVisibility(8);
                        }
                        View cardFrame = paymentMethodsFragment.cardFrame;
                        if (cardFrame != null) {
                            cardFrame.setVisibility(8);
                        }
                        View footerLayout = paymentMethodsFragment.footerLayout;
                        if (footerLayout != null) {
                            footerLayout.setVisibility(0);
                        }
                    }
                    return Unit.INSTANCE;
                case 10:
                    // Returns a composed operator rather than a value. The operator maps over
                    // DEFAULT_SOURCE, is scheduled on the coroutine dispatcher, and is wrapped in
                    // a LazyOperator whose ErrorCallback carries the owner, code 20 and the
                    // request string.
                    String requestValue = (String) obj;
                    requestValue.getClass();
                    ProvidersHolder providersHolder = (ProvidersHolder) this.owner;
                    providersHolder.getClass();
                    MapOperator sourceOperator = new MapOperator(SourceLambdas.DEFAULT_SOURCE, 1);
                    Scheduler scheduler = CoroutineSource.dispatcher();
                    ZipOperator scheduledOperator = Operators.scheduleOn(scheduler, sourceOperator, scheduler);
                    return new LazyOperator(scheduledOperator, new ErrorCallback(providersHolder, 20, requestValue), 1);
                case 11:
                    ApiResponse booleanResponse = (ApiResponse) obj;
                    booleanResponse.getClass();
                    BooleanParser booleanParser = ((BooleanHolder) this.owner).parser;
                    String booleanBody = booleanResponse.body;
                    booleanParser.getClass();
                    // Expects JSON shaped like {"body":{"value":true}}. A missing key, or a value
                    // org.json cannot read as a boolean, throws JSONException, and invoke rethrows
                    // it.
                    boolean booleanValue = new JSONObject(booleanBody).getJSONObject("body").getBoolean("value");
                    return new BooleanValue(booleanValue);
                case 12:
                    // Binds a PurchaseState to the product header. Any state other than
                    // SbpPurchase, UnsupportedPurchase included, leaves the views as they are.
                    // SbpPurchase shows or hides the primary panel by its hidden flag, loads the
                    // icon, sets the title and a subtitle chosen by visuals type, and hides the
                    // footer.
                    ProductView productView = (ProductView) this.owner;
                    PurchaseState purchaseState = (PurchaseState) obj;
                    purchaseState.getClass();
                    if (purchaseState instanceof UnsupportedPurchase) {
                        return Unit.INSTANCE;
                    }
                    if (purchaseState instanceof SbpPurchase) {
                        View primaryPanel = productView.primaryPanel;
                        if (primaryPanel != null) {
                            primaryPanel.setVisibility(((SbpPurchase) purchaseState).hidden ? 8 : 0);
                        }
                        ProductVisuals productVisuals = ((SbpPurchase) purchaseState).purchase.visuals;
                        ImageView iconView = productView.iconView;
                        if (iconView != null) {
                            // The icon load uses a fixed placeholder drawable id. The corner
                            // radius dimension is resolved from resources on every call.
                            StackTraces.loadImage(iconView, productVisuals.getIcon().getValue(), 2131231246, productView.getResources().getDimension(R.dimen.rustore_pay_product_icon_corner_radius));
                        }
                        TextView titleView = productView.titleView;
                        if (titleView != null) {
                            titleView.setText(productVisuals.getTitle().getValue());
                        }
                        TextView subtitleView = productView.subtitleView;
                        if (subtitleView != null) {
                            String subtitleText;
                            // BindingState visuals get the binding-card text and PlainState
                            // visuals get the pay text. Any other visuals type reaches
                            // FatalErrors.fail, and the footer is then left as it was.
                            if (productVisuals instanceof BindingState) {
                                subtitleText = productView.getString(R.string.rustore_pay_sbp_binding_card);
                            } else {
                                if (!(productVisuals instanceof PlainState)) {
                                    FatalErrors.fail();
                                    return null;
                                }
                                subtitleText = productView.getString(R.string.rustore_pay_sbp_pay);
                            }
                            subtitleView.setText(subtitleText);
                        }
                        View footerView = productView.footerView;
                        if (footerView != null) {
                            footerView.setVisibility(8);
                        }
                    }
                    return Unit.INSTANCE;
                // Checks only that the Unit argument is non-null. It then reports a fixed
                // card-payment error message through the owner's PurchaseResultFactory.
                case 13:
                    ((Unit) obj).getClass();
                    ((PurchaseResultFactory) this.owner).reportError("Error occurred during payment by card");
                    return Unit.INSTANCE;
                case 14:
                    ApiResponse statusResponse = (ApiResponse) obj;
                    statusResponse.getClass();
                    // A status code of 400 or above takes the error path. For example, 404 returns
                    // a MapOperator over an ErrorCallback holding the handler and the response. A
                    // code such as 200 or 399 returns a ZipOperator built from a LazyOperator,
                    // whose callbacks on the error mapper carry codes 13 and 29, and the coroutine
                    // dispatcher.
                    int statusCode = statusResponse.statusCode;
                    ApiResponseHandler responseHandler = (ApiResponseHandler) this.owner;
                    if (statusCode >= 400) {
                        return new MapOperator(new ErrorCallback(responseHandler, statusResponse, 1), 1);
                    }
                    ErrorMapper errorMapper = responseHandler.mapper;
                    errorMapper.getClass();
                    return new ZipOperator(new LazyOperator(new MapOperator(new ErrorCallback(errorMapper, 13, statusResponse), 1), new ErrorCallback(errorMapper, 29, statusResponse), 1), CoroutineSource.dispatcher(), 1);
                case 15:
                    // Parses a JSON whose "body" is an array of product objects into ProductDto
                    // items in array order. productId, type, amountLabel, currency, imageUrl and
                    // title are required, so one product lacking any of them fails the whole list.
                    // This branch produces the DTO list that type 6 maps to SDK products.
                    ApiResponse productsResponse = (ApiResponse) obj;
                    productsResponse.getClass();
                    ProductParser productParser = ((ProductParserHolder) this.owner).parser;
                    String productsBody = productsResponse.body;
                    productParser.getClass();
                    List productList = ListUtils.newList();
                    JSONArray productArray = new JSONObject(productsBody).getJSONArray("body");
                    int productCount = productArray.length();
                    for (int productIndex = 0; productIndex < productCount; productIndex++) {
                        JSONObject productJson = productArray.getJSONObject(productIndex);
                        String productId = productJson.getString("productId");
                        productId.getClass();
                        String productType = productJson.getString("type");
                        productType.getClass();
                        String amountLabel = productJson.getString("amountLabel");
                        amountLabel.getClass();
                        // price is null only when the key is absent. The int is boxed, so a
                        // missing price stays distinct from 0 and type 6 maps it to a null Price.
                        Integer price = productJson.has("price") ? Integer.valueOf(productJson.getInt("price")) : null;
                        String currency = productJson.getString("currency");
                        currency.getClass();
                        String imageUrl = productJson.getString("imageUrl");
                        imageUrl.getClass();
                        String promoImageUrl = DimensionBase.optNullableString(productJson, "promoImageUrl");
                        String title = productJson.getString("title");
                        title.getClass();
                        String description = DimensionBase.optNullableString(productJson, "description");
                        // A subscriptionInfo that is absent or JSON null gives a null DTO.
                        // Otherwise its periods array is required, and each period needs period
                        // and duration, while currency and price may be missing.
                        JSONObject subscriptionJson = (!productJson.has("subscriptionInfo") || productJson.isNull("subscriptionInfo")) ? null : productJson.getJSONObject("subscriptionInfo");
                        SubscriptionInfoDto subscriptionInfoDto;
                        if (subscriptionJson != null) {
                            JSONArray periodArray = subscriptionJson.getJSONArray("periods");
                            ArrayList periodDtos = new ArrayList();
                            int periodCount = periodArray.length();
                            for (int periodIndex = 0; periodIndex < periodCount; periodIndex++) {
                                JSONObject periodJson = periodArray.getJSONObject(periodIndex);
                                String period = periodJson.getString("period");
                                period.getClass();
                                String duration = periodJson.getString("duration");
                                duration.getClass();
                                String periodCurrency = DimensionBase.optNullableString(periodJson, "currency");
                                Integer periodPrice = periodJson.has("price") ? Integer.valueOf(periodJson.getInt("price")) : null;
                                // The PeriodDto constructor takes price first. Leaving price and
                                // currency null here only fails later, in type 6, and only for
                                // period types that require them.
                                periodDtos.add(new PeriodDto(periodPrice, period, duration, periodCurrency));
                            }
                            subscriptionInfoDto = new SubscriptionInfoDto(periodDtos);
                        } else {
                            subscriptionInfoDto = null;
                        }
                        productList.add(new ProductDto(productId, productType, amountLabel, price, currency, imageUrl, promoImageUrl, title, description, subscriptionInfoDto));
                    }
                    return ListUtils.toImmutable(productList);
                case 16:
                    // Validates every key before writing any. A key for which StringUtils.isBlank
                    // is true logs a warning and returns null with nothing saved, because writes
                    // happen only in the second loop over the already validated pairs.
                    List keyValues = (List) obj;
                    keyValues.getClass();
                    PreferencesSaver preferencesSaver = (PreferencesSaver) this.owner;
                    KeyValidator keyValidator = preferencesSaver.validator;
                    ArrayList keyValuePairs = new ArrayList(CollectionUtils.sizeOrDefault(keyValues, 10));
                    Iterator keyValueIterator = keyValues.iterator();
                    while (keyValueIterator.hasNext()) {
                        KeyValue keyValue = (KeyValue) keyValueIterator.next();
                        keyValidator.getClass();
                        keyValue.getClass();
                        String key = keyValue.key;
                        if (StringUtils.isBlank(key)) {
                            Log2.warn("Check failed.");
                            return null;
                        }
                        keyValuePairs.add(new KeyValuePair(key, keyValue.value));
                    }
                    PreferencesHolder preferencesHolder = preferencesSaver.prefs;
                    Iterator pairIterator = keyValuePairs.iterator();
                    while (pairIterator.hasNext()) {
                        KeyValuePair keyValuePair = (KeyValuePair) pairIterator.next();
                        preferencesHolder.getClass();
                        keyValuePair.getClass();
                        // Each pair gets its own editor and a synchronous commit, so pairs are
                        // written and persisted one at a time in list order. A later pair's write
                        // does not undo earlier ones.
                        SharedPreferences.Editor editor = preferencesHolder.prefs.edit();
                        editor.putString(keyValuePair.key, keyValuePair.value);
                        editor.commit();
                    }
                    // Returns the validated pairs in input order, the same list that was written.
                    return keyValuePairs;
                case 17:
                    // Binds a confirmation-screen state to the owner's views. LoadingResult and
                    // ContentResult set visibility, icon, title, subtitle and a cancel action
                    // directly. The payment results delegate to showPayment and the message
                    // results to showMessage, with the fifth argument false for the success types
                    // and true for the error types.
                    AppError appError = (AppError) obj;
                    appError.getClass();
                    ConfirmationBinder confirmationBinder = (ConfirmationBinder) this.owner;
                    if (appError instanceof LoadingResult) {
                        LoadingResult loadingResult = (LoadingResult) appError;
                        CardDetails cardDetails = loadingResult.details.details;
                        View contentView = confirmationBinder.contentView;
                        if (contentView != null) {
                            // contentView follows loadingResult.visible, while loadingView is
                            // always shown in this state.
                            contentView.setVisibility(loadingResult.visible ? 0 : 8);
                        }
                        View loadingView = confirmationBinder.loadingView;
                        if (loadingView != null) {
                            loadingView.setVisibility(0);
                        }
                        View emptyView = confirmationBinder.emptyView;
                        if (emptyView != null) {
                            emptyView.setVisibility(8);
                        }
                        View secondaryLayout = confirmationBinder.secondaryLayout;
                        if (secondaryLayout != null) {
                            secondaryLayout.setVisibility(8);
                        }
                        View footerView = confirmationBinder.footerView;
                        if (footerView != null) {
                            footerView.setVisibility(8);
                        }
                        ImageView iconView = confirmationBinder.iconView;
                        if (iconView != null) {
                            StackTraces.loadImage(iconView, cardDetails.iconUrl.getValue(), 2131231246, confirmationBinder.getResources().getDimension(R.dimen.rustore_pay_product_icon_corner_radius));
                        }
                        TextView titleView = confirmationBinder.titleView;
                        if (titleView != null) {
                            titleView.setText(cardDetails.title.getValue());
                        }
                        TextView subtitleView = confirmationBinder.subtitleView;
                        if (subtitleView != null) {
                            subtitleView.setText(confirmationBinder.getString(R.string.rustore_pay_purchase_wait));
                        }
                        View actionView = confirmationBinder.actionView;
                        if (actionView != null) {
                            actionView.setVisibility(0);
                        }
                        ImageView actionIcon = confirmationBinder.actionIcon;
                        if (actionIcon != null) {
                            actionIcon.setImageResource(R.drawable.rustore_pay_icon_close_brand);
                        }
                        TextView actionText = confirmationBinder.actionText;
                        if (actionText != null) {
                            actionText.setText(R.string.rustore_pay_alert_cancel_button);
                        }
                        // The loading state applies NoAction, whereas ContentResult further down
                        // applies its own actions list.
                        confirmationBinder.setActions(NoAction.INSTANCE);
                    } else if (appError instanceof ContentResult) {
                        ContentResult contentResult = (ContentResult) appError;
                        boolean showIcon = contentResult.showIcon;
                        ProductVisuals productVisuals = contentResult.details.visuals;
                        View contentView = confirmationBinder.contentView;
                        if (contentView != null) {
                            contentView.setVisibility(showIcon ? 0 : 8);
                        }
                        View loadingView = confirmationBinder.loadingView;
                        if (loadingView != null) {
                            // loadingView is visible exactly when contentResult.loading is false.
                            loadingView.setVisibility(!contentResult.loading ? 0 : 8);
                        }
                        View emptyView = confirmationBinder.emptyView;
                        if (emptyView != null) {
                            emptyView.setVisibility(8);
                        }
                        View secondaryLayout = confirmationBinder.secondaryLayout;
                        if (secondaryLayout != null) {
                            secondaryLayout.setVisibility(8);
                        }
                        ImageView iconView = confirmationBinder.iconView;
                        if (iconView != null) {
                            StackTraces.loadImage(iconView, productVisuals.getIcon().getValue(), 2131231246, confirmationBinder.getResources().getDimension(R.dimen.rustore_pay_product_icon_corner_radius));
                        }
                        TextView titleView = confirmationBinder.titleView;
                        if (titleView != null) {
                            titleView.setText(productVisuals.getTitle().getValue());
                        }
                        TextView subtitleView = confirmationBinder.subtitleView;
                        if (subtitleView != null) {
                            String subtitleText;
                            if (productVisuals instanceof BindingState) {
                                subtitleText = confirmationBinder.getString(R.string.rustore_pay_sbp_binding_card);
                            } else {
                                if (!(productVisuals instanceof PlainState)) {
                                    FatalErrors.fail();
                                    return null;
                                }
                                subtitleText = confirmationBinder.getString(R.string.rustore_pay_sbp_pay);
                            }
                            subtitleView.setText(subtitleText);
                        }
                        View actionView = confirmationBinder.actionView;
                        if (actionView != null) {
                            actionView.setVisibility(0);
                        }
                        ImageView actionIcon = confirmationBinder.actionIcon;
                        if (actionIcon != null) {
                            actionIcon.setImageResource(R.drawable.rustore_pay_icon_close_brand);
                        }
                        TextView actionText = confirmationBinder.actionText;
                        if (actionText != null) {
                            actionText.setText(R.string.rustore_pay_alert_cancel_button);
                        }
                        View footerView = confirmationBinder.footerView;
                        if (footerView != null) {
                            // footerView is visible exactly when contentResult.hidden is true.
                            // ContentResult also calls showStatus with null and false before
                            // applying its actions, which LoadingResult does not.
                            footerView.setVisibility(contentResult.hidden ? 0 : 8);
                        }
                        confirmationBinder.showStatus(null, false);
                        confirmationBinder.setActions(contentResult.actions);
                    } else if (appError instanceof PaymentResult) {
                        PaymentResult paymentResult = (PaymentResult) appError;
                        // The success payment passes successInfo with false, false. The error case
                        // below passes failureInfo with true and its own flag.
                        confirmationBinder.showPayment(paymentResult.orderId, paymentResult.details.successInfo, paymentResult.purchaseId, null, false, false);
                    } else if (appError instanceof PaymentErrorResult) {
                        PaymentErrorResult paymentErrorResult = (PaymentErrorResult) appError;
                        confirmationBinder.showPayment(paymentErrorResult.orderId, paymentErrorResult.details.failureInfo, paymentErrorResult.purchaseId, null, true, paymentErrorResult.flag);
                    } else if (appError instanceof MessageResult) {
                        MessageResult messageResult = (MessageResult) appError;
                        confirmationBinder.showMessage(messageResult.purchase, messageResult.message, false, null, false);
                    } else if (appError instanceof MessageErrorResult) {
                        MessageErrorResult messageErrorResult = (MessageErrorResult) appError;
                        confirmationBinder.showMessage(messageErrorResult.purchase, messageErrorResult.message, messageErrorResult.showAction, null, true);
                    }
                    return Unit.INSTANCE;
                case 18:
                    // Parses a "body" array of bank objects into BankAppDto items. Each object
                    // needs name, logoUrl, packageName and schema, and any missing field throws
                    // JSONException, so one bad entry fails the whole list.
                    ApiResponse banksResponse = (ApiResponse) obj;
                    banksResponse.getClass();
                    BankAppsSource bankAppsSource = ((BankAppsHolder) this.owner).source;
                    String banksBody = banksResponse.body;
                    List bankApps = ListUtils.newList();
                    JSONArray bankArray = new JSONObject(banksBody).getJSONArray("body");
                    int bankCount = bankArray.length();
                    for (int bankIndex = 0; bankIndex < bankCount; bankIndex++) {
                        JSONObject bankJson = bankArray.getJSONObject(bankIndex);
                        String name = bankJson.getString("name");
                        name.getClass();
                        String logoUrl = bankJson.getString("logoUrl");
                        logoUrl.getClass();
                        String packageName = bankJson.getString("packageName");
                        packageName.getClass();
                        String schema = bankJson.getString("schema");
                        schema.getClass();
                        bankApps.add(new BankAppDto(name, logoUrl, packageName, schema));
                    }
                    return ListUtils.toImmutable(bankApps);
                case 19:
                    // Forwards the request to the owner's repository and returns whatever execute
                    // returns, unchanged.
                    PurchaseRequest purchaseRequest = (PurchaseRequest) obj;
                    purchaseRequest.getClass();
                    return ((Store) this.owner).repository.execute(purchaseRequest);
                case 20:
                    // For each of the three known DetailsState types exactly one of the loading,
                    // content and error views is left visible. Any other state leaves all three
                    // untouched.
                    DetailsView detailsView = (DetailsView) this.owner;
                    DetailsState detailsState = (DetailsState) obj;
                    detailsState.getClass();
                    if (detailsState instanceof LoadingDetails) {
                        View errorView = detailsView.errorView;
                        if (errorView != null) {
                            errorView.setVisibility(8);
                        }
                        View contentView = detailsView.contentView;
                        if (contentView != null) {
                            contentView.setVisibility(8);
                        }
                        View loadingView = detailsView.loadingView;
                        if (loadingView != null) {
                            loadingView.setVisibility(0);
                        }
                    } else if (detailsState instanceof ContentDetails) {
                        View loadingView = detailsView.loadingView;
                        if (loadingView != null) {
                            loadingView.setVisibility(8);
                        }
                        View contentView = detailsView.contentView;
                        if (contentView != null) {
                            contentView.setVisibility(0);
                        }
                        View errorView = detailsView.errorView;
                        if (errorView != null) {
                            errorView.setVisibility(8);
                        }
                    } else if (detailsState instanceof ErrorDetails) {
                        View loadingView = detailsView.loadingView;
                        if (loadingView != null) {
                            loadingView.setVisibility(8);
                        }
                        View errorView = detailsView.errorView;
                        if (errorView != null) {
                            errorView.setVisibility(0);
                        }
                        View contentView = detailsView.contentView;
                        if (contentView != null) {
                            contentView.setVisibility(8);
                        }
                    }
                    return Unit.INSTANCE;
                // Works like type 13, but the owner is a PaymentFailureReporter and the message
                // names the mobile phone account payment.
                case 21:
                    ((Unit) obj).getClass();
                    ((PaymentFailureReporter) this.owner).reportFailure("Error occurred during payment by mobile phone account");
                    return Unit.INSTANCE;
                case 22:
                    // Logs a paySheetCancel analytics event. The cancelled purchase may be null,
                    // and then only the common, session and auth parameter groups are sent. The
                    // payment label, invoiceId and purchaseId are each added only when present.
                    PurchaseData cancelledPurchase = (PurchaseData) obj;
                    // The current params are read from the view model's flow. A null value throws
                    // NullPointerException at the getClass check below.
                    PaymentParams paymentParams = (PaymentParams) ((CancelHolder) this.owner).viewModelHolder.paramsFlow.getValue();
                    int cancelPaymentType = 0;
                    if (cancelledPurchase != null) {
                        ProductType cancelledProductType = cancelledPurchase.productType;
                        if (cancelledProductType != null) {
                            cancelPaymentType = PaymentTypeCodes.of(cancelledProductType);
                        }
                    }
                    InvoiceId cancelledInvoiceId = cancelledPurchase != null ? cancelledPurchase.invoiceId : null;
                    PurchaseId cancelledPurchaseId = cancelledPurchase != null ? cancelledPurchase.purchaseId : null;
                    paymentParams.getClass();
                    MutableStringMap cancelParams = new MutableStringMap();
                    ParamsSource paramsSource = paymentParams.paramsSource;
                    // The three parameter groups are merged in a fixed order: common, then
                    // session, then auth.
                    cancelParams.putAll(paramsSource.commonParams());
                    cancelParams.putAll(paramsSource.sessionParams());
                    cancelParams.putAll(paramsSource.authParams());
                    // A null purchase or a null product type leaves the code at 0. For example,
                    // cancelling before any purchase exists adds no rustore_payment key.
                    if (cancelPaymentType != 0) {
                        cancelParams.put("rustore_payment", Helpers.paymentLabel(cancelPaymentType));
                    }
                    if (cancelledInvoiceId != null) {
                        String invoiceValue = cancelledInvoiceId.getValue();
                        if (invoiceValue != null) {
                            cancelParams.put("invoiceId", invoiceValue);
                        }
                    }
                    if (cancelledPurchaseId != null) {
                        String purchaseValue = cancelledPurchaseId.getValue();
                        if (purchaseValue != null) {
                            cancelParams.put("purchaseId", purchaseValue);
                        }
                    }
                    paymentParams.analytics.log("paySheetCancel", cancelParams.toImmutable());
                    return Unit.INSTANCE;
                case 23:
                    // Turns each property of the "body" object into a KeyValue, using the same
                    // KeyValue type that type 16 validates and stores. Every value must be
                    // readable by getString, or the whole list fails with JSONException.
                    ApiResponse keysResponse = (ApiResponse) obj;
                    keysResponse.getClass();
                    KeyParser keyParser = ((KeyParserHolder) this.owner).parser;
                    String keysJson = keysResponse.body;
                    keyParser.getClass();
                    List keyValueList = ListUtils.newList();
                    JSONObject keysBody = new JSONObject(keysJson).getJSONObject("body");
                    Iterator<String> keyIterator = keysBody.keys();
                    while (keyIterator.hasNext()) {
                        String jsonKey = keyIterator.next();
                        jsonKey.getClass();
                        String jsonValue = keysBody.getString(jsonKey);
                        jsonValue.getClass();
                        keyValueList.add(new KeyValue(jsonKey, jsonValue));
                    }
                    return ListUtils.toImmutable(keyValueList);
                case 24:
                    // Binds a bank screen state. EMPTY shows only the footer, and LOADING shows
                    // the loading view and the primary panel. A BankListState hides the primary
                    // panel and the footer, shows the loading view and the secondary panel, and
                    // sets a new adapter over its banks.
                    EmptyStateFragment emptyStateFragment = (EmptyStateFragment) this.owner;
                    BankScreenState screenState = (BankScreenState) obj;
                    screenState.getClass();
                    // EMPTY and LOADING are matched with equals before the BankListState type
                    // check. A state of any other kind changes no view.
                    if (screenState.equals(EmptyStates.EMPTY)) {
                        View loadingView = emptyStateFragment.loadingView;
                        if (loadingView != null) {
                            loadingView.setVisibility(8);
                        }
                        View primaryPanel = emptyStateFragment.primaryPanel;
                        if (primaryPanel != null) {
                            primaryPanel.setVisibility(8);
                        }
                        View secondaryPanel = emptyStateFragment.secondaryPanel;
                        if (secondaryPanel != null) {
                            secondaryPanel.setVisibility(8);
                        }
                        View footerView = emptyStateFragment.footerView;
                        if (footerView != null) {
                            footerView.setVisibility(0);
                        }
                    } else if (screenState.equals(EmptyStates.LOADING)) {
                        View secondaryPanel = emptyStateFragment.secondaryPanel;
                        if (secondaryPanel != null) {
                            secondaryPanel.setVisibility(8);
                        }
                        View footerView = emptyStateFragment.footerView;
                        if (footerView != null) {
                            footerView.setVisibility(8);
                        }
                        View loadingView = emptyStateFragment.loadingView;
                        if (loadingView != null) {
                            loadingView.setVisibility(0);
                        }
                        View primaryPanel = emptyStateFragment.primaryPanel;
                        if (primaryPanel != null) {
                            primaryPanel.setVisibility(0);
                        }
                    } else if (screenState instanceof BankListState) {
                        ArrayList banks = ((BankListState) screenState).banks;
                        View primaryPanel = emptyStateFragment.primaryPanel;
                        if (primaryPanel != null) {
                            primaryPanel.setVisibility(8);
                        }
                        View footerView = emptyStateFragment.footerView;
                        if (footerView != null) {
                            footerView.setVisibility(8);
                        }
                        View loadingView = emptyStateFragment.loadingView;
                        if (loadingView != null) {
                            loadingView.setVisibility(0);
                        }
                        RecyclerView listView = emptyStateFragment.listView;
                        if (listView != null) {
                            BankViewModel bankViewModel = (BankViewModel) emptyStateFragment.viewModel.getValue();
                            // The DispatchFunction names the view model's selectBank method and
                            // its signature, and the adapter receives it as its callback. A new
                            // adapter is built on every BankListState.
                            DispatchFunction selectBank = new DispatchFunction(1, bankViewModel, BankViewModel.class, "selectBank", "selectBank(Lru/rustore/sdk/pay/internal/bank/domain/BankApp;)V", 0, 0, 29);
                            listView.setAdapter(new BankListAdapter(banks, selectBank));
                        }
                        View secondaryPanel = emptyStateFragment.secondaryPanel;
                        if (secondaryPanel != null) {
                            secondaryPanel.setVisibility(0);
                        }
                    }
                    return Unit.INSTANCE;
                case 25:
                    // Forwards the request in the same way as type 19, but through a
                    // PurchaseRequestHolder owner.
                    PurchaseRequest holderRequest = (PurchaseRequest) obj;
                    holderRequest.getClass();
                    return ((PurchaseRequestHolder) this.owner).repository.execute(holderRequest);
                // Types 26 to 28 go to the helpers above. None of them catches anything, so their
                // JSON and cast failures reach the catch below.
                case 26:
                    return parsePurchaseJson(obj);
                case 27:
                    return onPurchaseResult(obj);
                case 28:
                    return updateBankState(obj);
                default:
                    // Every other type lands here. A SuccessOutcome becomes a
                    // ProductPurchaseResult, and every other outcome is thrown as an exception, so
                    // this branch ends with either a result or a throw, never Unit.
                    PurchaseOutcome purchaseOutcome = (PurchaseOutcome) obj;
                    purchaseOutcome.getClass();
                    if (purchaseOutcome instanceof SuccessOutcome) {
                        PurchaseData purchaseData = ((SuccessOutcome) purchaseOutcome).data;
                        OrderId orderId = purchaseData.orderId;
                        PurchaseId purchaseId = purchaseData.purchaseId;
                        ProductId productId = purchaseData.productId;
                        InvoiceId invoiceId = purchaseData.invoiceId;
                        PurchaseType purchaseType = purchaseData.purchaseType;
                        ProductType productType = purchaseData.productType;
                        // Quantity comes from the nested product, not from the purchase data
                        // itself.
                        Quantity quantity = purchaseData.product.getQuantity();
                        boolean consumable = purchaseData.consumable;
                        return new ProductPurchaseResult(orderId, purchaseId, productId, invoiceId, purchaseType, productType, quantity, consumable);
                    }
                    if (purchaseOutcome instanceof CancelOutcome) {
                        CancelOutcome cancelOutcome = (CancelOutcome) purchaseOutcome;
                        // Cancellation is reported by throwing ProductPurchaseCancelled, which
                        // carries only the purchase id and the two types.
                        throw new RuStorePaymentException.ProductPurchaseCancelled(cancelOutcome.purchaseId, cancelOutcome.purchaseType, cancelOutcome.productType);
                    }
                    // An unknown outcome type is recorded to the owner's error sink before the
                    // throw, so only this path needs the owner to be an ErrorHolder. The success,
                    // cancel and error paths never touch owner.
                    if (!(purchaseOutcome instanceof ErrorOutcome)) {
                        // getSimpleName gives the bare class name. For example, an outcome class
                        // named Pending produces "Incorrect type of purchase result: Pending".
                        String errorMessage = "Incorrect type of purchase result: " + purchaseOutcome.getClass().getSimpleName();
                        RuStorePaymentException.RuStorePaymentCommonException commonError = new RuStorePaymentException.RuStorePaymentCommonException(errorMessage, null, 2, null);
                        ErrorSink errorSink = ((ErrorHolder) this.owner).errorSink;
                        errorSink.getClass();
                        TracerContext.record(errorSink.context, commonError);
                        throw commonError;
                    }
                    ErrorOutcome errorOutcome = (ErrorOutcome) purchaseOutcome;
                    OrderId failedOrderId = errorOutcome.orderId;
                    PurchaseId failedPurchaseId = errorOutcome.purchaseId;
                    ProductId failedProductId = errorOutcome.productId;
                    InvoiceId failedInvoiceId = errorOutcome.invoiceId;
                    Quantity failedQuantity = errorOutcome.quantity;
                    PurchaseType failedPurchaseType = errorOutcome.purchaseType;
                    ProductType failedProductType = errorOutcome.productType;
                    Boolean failedConsumable = errorOutcome.consumable;
                    Throwable failureCause = errorOutcome.cause;
                    // The exception takes consumable before productType, unlike the order in which
                    // the fields are read. The cause is passed last.
                    throw new RuStorePaymentException.ProductPurchaseException(failedOrderId, failedPurchaseId, failedProductId, failedInvoiceId, failedQuantity, failedPurchaseType, failedConsumable, failedProductType, failureCause);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached. It only marks
            // the path as ending.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the same two fields as the three-argument constructor, without a receiver argument.
     */
    public PaymentActionLambda(int type, Object owner) {
        super(1);
        this.type = type;
        this.owner = owner;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable, checked or not, is
        // thrown without wrapping.
        throw (T) thrown;
    }
}
