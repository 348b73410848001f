/*
 * Turns payment SDK data into app-side records and stores the results in holders shared through
 * one PurchaseDependencies object, with the variant fixed at construction choosing which of four
 * jobs invoke does. Variants 0 and 2 store their argument, a purchase response's payment info or a
 * finished PurchaseRecord, into the matching holder and return Unit. Variant 1 builds a
 * PurchaseRecord from a PurchaseResponse through the mappers held by the ResponseMapper, picking a
 * subscription or one-time item by product type. Any other variant takes a Throwable and returns
 * it, or a replacement carrying a Url for two network error codes.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.Price;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus;
import ru.rustore.sdk.pay.model.Title;
import ru.rustore.sdk.pay.model.Url;

public final class PurchaseMapper extends LambdaBase implements UnaryFunction {
    /**
     * Values 0, 1 and 2 select those branches of invoke; every other value falls to the default
     * branch, which casts its argument to Throwable.
     */
    public final int variant;
    
    public final PurchaseDependencies dependencies;
    public PurchaseMapper(PurchaseDependencies purchaseDependencies, int i) {
        super(1);
        this.variant = i;
        this.dependencies = purchaseDependencies;
    }
    
    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unitValue = Unit.INSTANCE;
        PurchaseDependencies purchaseDependencies = this.dependencies;
        switch (i) {
            case 0: {
                PurchaseResponse response = (PurchaseResponse) obj;
                // Calling getClass on the argument throws NullPointerException for a null response
                // before any field is read; the same pattern guards the mappers and holders below.
                response.getClass();
                PurchaseInfoHolder infoHolder = purchaseDependencies.infoHolder;
                PurchaseInfo info = new PurchaseInfo(response.payment.paymentInfo);
                infoHolder.getClass();
                // Overwrites whatever info the shared holder held before, so only the latest
                // response's payment info is kept.
                infoHolder.info = info;
                return unitValue;
            }
            
            case 1: {
                PurchaseResponse response = (PurchaseResponse) obj;
                response.getClass();
                ResponseMapper responseMapper = purchaseDependencies.responseMapper;
                responseMapper.getClass();
                int quantity = response.quantity;
                String statusText = response.status;
                String labelText = response.amountLabel;
                int valueMicros = response.price;
                ProductInfo product = response.product;
                String titleText = product.title;
                String urlText = product.url;
                ProductTypeMapper productTypeMapper = responseMapper.productTypeMapper;
                String typeId = response.productType;
                productTypeMapper.getClass();
                // The mapping is static; the instance is only null-checked above.
                ProductType type = ProductTypeMapper.map(typeId);
                String orderIdString = response.orderId;
                // Only the order id may be absent; the product, purchase and invoice ids are
                // wrapped even when their source fields are null.
                OrderId orderId = orderIdString != null ? new OrderId(orderIdString) : null;
                ProductId productId = new ProductId(product.productId);

                PurchaseId purchaseId2 = new PurchaseId(response.purchaseId);
                InvoiceId invoiceId2 = new InvoiceId(response.invoiceId);
                PurchaseType fiscalType = responseMapper.purchaseTypeMapper.map(response.purchaseType);

                PurchaseItem purchaseItem;
                // Any type other than SUBSCRIPTION, including a null result from the mapper, takes
                // the one-time branch.
                if (type == ProductType.SUBSCRIPTION) {
                    SubscriptionMapper subscriptionMapper = responseMapper.subscriptionMapper;
                    subscriptionMapper.getClass();
                    Url url = new Url(urlText);
                    Title title = new Title(titleText);
                    // Both Price values come from the same price field, so the item is given two
                    // equal prices.
                    Price price = new Price(valueMicros);
                    Price price2 = new Price(valueMicros);
                    AmountLabel amountLabel = new AmountLabel(labelText);
                    SubscriptionPurchaseStatus status = subscriptionMapper.statusMapper.map(statusText);
                    Quantity quantity2 = new Quantity(quantity);
                    Iterable tariffs = product.tariffs;
                    // Stays null when the product has no tariff collection, which leads to the
                    // error below.
                    ArrayList list = null;
                    if (tariffs != null) {
                        // The list is presized by CollectionUtils.sizeOrDefault, with 10 given as
                        // the default.
                        list = new ArrayList<>(CollectionUtils.sizeOrDefault(tariffs, 10));
                        for (Tariff tariff : (Iterable<Tariff>) tariffs) {
                            subscriptionMapper.periodMapper.getClass();
                            tariff.getClass();
                            String unit = tariff.periodUnit;
                            int count = tariff.periodCount;
                            Period period;
                            // A Java switch on a null String throws NullPointerException, so a
                            // tariff without a period unit fails here; an unrecognised unit gives
                            // a null period.
                            switch (unit) {
                                case "MONTH":
                                    period = new MonthPeriod(count);
                                    break;
                                case "YEAR":
                                    period = new YearPeriod(count);
                                    break;
                                case "DAY":
                                    period = new DayPeriod(count);
                                    break;
                                default:
                                    period = null;
                                    break;
                            }
                            // Tariffs with an unknown period or kind are kept as the unknown marker
                            Object tariffItem = UnknownTariff.INSTANCE;
                            if (period != null) {
                                Price tariffPrice = new Price(tariff.price);
                                // Only reached with a known period; an unrecognised type leaves
                                // the unknown marker in place, and a null type throws
                                // NullPointerException.
                                switch (tariff.type) {
                                    case "STANDARD":
                                        tariffItem = new StandardTariff(tariffPrice, period);
                                        break;
                                    case "START":
                                        tariffItem = new StartTariff(tariffPrice, period);
                                        break;
                                    case "PROMO":
                                        tariffItem = new PromoTariff(tariffPrice, period);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Each tariff adds exactly one entry, so the list is as long as the
                            // tariff collection.
                            list.add(tariffItem);
                        }
                        // Keeps the list if it has at least one known tariff. For MONTH/STANDARD
                        // and WEEK/PROMO the list is a StandardTariff plus the unknown marker, so
                        // it is kept with both entries; an empty collection or all-unknown entries
                        // null the list.
                        boolean hasKnownTariff = false;
                        for (int j = 0; j < list.size(); j++) {
                            if (!(list.get(j) instanceof UnknownTariff)) {
                                hasKnownTariff = true;
                                break;
                            }
                        }
                        if (!hasKnownTariff) {
                            list = null;
                        }
                    }
                    // Null, empty and all-unknown tariff lists end here alike: the error is logged
                    // through the reporter and then thrown, so no record is built.
                    if (list == null) {
                        IllegalArgumentException error = new IllegalArgumentException("Subscription tariffs is null or empty or unknown");
                        ErrorLogger errorLogger = subscriptionMapper.errorLogger;
                        errorLogger.getClass();
                        Logging.logError(errorLogger.reporter, error);
                        throw error;
                    }
                    // The list passed on may still hold unknown-marker entries next to the known
                    // ones.
                    purchaseItem = new SubscriptionItem(url, title, amountLabel, status, quantity2, price, price2, list);
                } else {
                    OneTimeMapper oneTimeMapper = responseMapper.oneTimeMapper;
                    oneTimeMapper.getClass();
                    oneTimeMapper.statusMapper.getClass();
                    // Unlike the subscription branch, the one-time status goes through a static
                    // mapper; the instance is only null-checked.
                    ProductPurchaseStatus status = ProductStatusMapper.map(statusText);
                    Url url = new Url(urlText);
                    Title title = new Title(titleText);
                    Price price = new Price(valueMicros);
                    Price price2 = new Price(valueMicros);
                    AmountLabel amountLabel = new AmountLabel(labelText);
                    Quantity quantity2 = new Quantity(quantity);
                    purchaseItem = new ProductItem(url, title, amountLabel, status, quantity2, price, price2);
                }

                PaymentMeta payment = response.payment;
                boolean authExpired = payment.authExpired;
                SourceMapper sourceMapper2 = responseMapper.sourceMapper;
                String account = payment.account;
                sourceMapper2.getClass();

                // An account of exactly "psp" gives 1 in the record; any other value gives 2.
                boolean accountPsp = Equality.areEqual(account, "psp");

                return new PurchaseRecord(
                        orderId, productId, purchaseId2,
                        invoiceId2, fiscalType, type,
                        purchaseItem,
                        authExpired, accountPsp ? 1 : 2
                );
            }
            case 2: {
                PurchaseRecord purchase = (PurchaseRecord) obj;
                purchase.getClass();
                PurchaseHolder purchaseHolder = purchaseDependencies.purchaseHolder;
                purchaseHolder.getClass();
                // Replaces the previously stored purchase in the shared holder.
                purchaseHolder.purchase = purchase;
                return unitValue;
            }
            
           default: {
                Throwable throwable = (Throwable) obj;
                throwable.getClass();
                ErrorMapper errorMapper = purchaseDependencies.errorMapper;
                errorMapper.getClass();
                // Two separate error codes are checked; the first returns at once, the second
                // replaces the throwable and falls through to the return.
                boolean isNetworkError = throwable instanceof RuStorePaymentException.RuStorePaymentNetworkException;
                if (isNetworkError) {
                    RuStorePaymentException.RuStorePaymentNetworkException networkError = (RuStorePaymentException.RuStorePaymentNetworkException) throwable;
                    if (Equality.areEqual(networkError.getCode(), "4030005")) {
                        // The text after the marker in the message is taken as the sign-in link.
                        String signInUrl = StringSearch.substringAfter(networkError.getMessage(), "Sign in url: ");
                        errorMapper.urlFilter.getClass();
                        // Only sign-in links on the RuStore site are passed on
                        String checkedUrl = !StringMatch.startsWith(signInUrl, "https://rustore.ru", false) ? "" : signInUrl;
                        return new ru.rustore.sdk.pay.internal.et(new Url(checkedUrl));
                    }
                }
                if (isNetworkError) {
                    RuStorePaymentException.RuStorePaymentNetworkException networkError = (RuStorePaymentException.RuStorePaymentNetworkException) throwable;
                    // For this code the entire exception message is used as the Url.
                    if (Equality.areEqual(networkError.getCode(), "4030009")) {
                        throwable = new ru.rustore.sdk.pay.internal.vo(new Url(networkError.getMessage()));
                    }
                }
                // The throwable is returned, not thrown, so the caller decides what to do with it;
                // errors of other kinds or codes come back unchanged.
                return throwable;
           }
        }
    }
}
