/*
 * Starts a payment with a new card: it resets the payment state, announces the start when an
 * invoice is known, then builds a CARD request with fixed success and fail redirect URLs and the
 * current theme. The request is executed and its result is mapped in stages: network result to
 * payment DTO, DTO to a new-card payment, and finally through a pay-sheet lambda bound to the
 * purchase and this flow.
 */
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.SdkTheme;
import ru.rustore.sdk.pay.model.Url;

public final class NewCardPaymentFlow {

    public final PaymentGateway api;
    public final SuccessRedirect redirects;
    public final FailRedirect config;
    public final ThemeProvider themeProvider;
    public final PaymentStateHolder state;
    public final PaymentEventBus eventBus;
    public final PaymentAnalytics analytics;

    public NewCardPaymentFlow(
            PaymentStateHolder state,
            FailRedirect config,
            PaymentAnalytics analytics,
            PaymentGateway api,
            PaymentEventBus eventBus,
            ThemeProvider themeProvider,
            SuccessRedirect redirects
    ) {
        this.api = api;
        this.redirects = redirects;
        this.config = config;
        this.themeProvider = themeProvider;
        this.state = state;
        this.eventBus = eventBus;
        this.analytics = analytics;
    }

    public final MappedSingle createNewCardPayment(PurchaseId purchaseId, InvoiceId invoiceId) {
        // State returns to IDLE before any event or request, so the earlier payment's state does
        // not carry into this one.
        this.state.current = PaymentState.IDLE;
        // With no invoice id, no PaymentStarted event is emitted, but the request is still built
        // and returned.
        if (invoiceId != null) {
            this.eventBus.channel.events.emit(new PaymentStarted(purchaseId, invoiceId));
        }
        Url url = new Url("https://api-m.rustore.ru/payment/redirect/success");
        Url fail = new Url("https://api-m.rustore.ru/payment/redirect/fail");
        SdkTheme theme = this.themeProvider.getTheme();
        ServiceInfo dataSource = this.api.dataSource;
        RequestBuilder requestFactory = dataSource.requestBuilder;
        // The remaining builder arguments are passed as they stand; the payment method is the
        // literal CARD.
        ExecutedTask request = RequestBuilder.build(requestFactory, null, url, fail, null, theme, "CARD", purchaseId, 9);
        DispatchFunction createRequest = new DispatchFunction(1, requestFactory.executor, RequestExecutor.class, "createRequest",
                "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                0, 0, 20);
        // Each map runs on the previous Single's value, so the order is fixed: execute the
        // request, then getPaymentDto, then mapToPaymentWithNewCard, then the pay-sheet step.
        return Singles.map(Singles.map(Singles.map(new ChainedSingle(request, createRequest, 1),
                new DispatchFunction(1, dataSource, ServiceInfo.class, "getPaymentDto", "getPaymentDto(Lru/rustore/sdk/pay/internal/network/NetworkRequestResult;)Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;", 0, 0, 22)),
                new PaymentActionFunction(1, this.api.mapper, PaymentMapper.class, "mapToPaymentWithNewCard", "mapToPaymentWithNewCard(Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;)Lru/rustore/sdk/pay/internal/payment/domain/Payment$NewCard;", 0, 0, 9)),
                new PaySheetFlowLambda(purchaseId, 2, this));
    }
}
