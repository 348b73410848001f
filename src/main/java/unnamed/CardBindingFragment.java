/*
 * Shows a card-binding screen and starts the binding payment for the current purchase.
 * onViewCreated binds the views, launches a coroutine job in the view model's owner scope, then
 * reads the binding id from the arguments. With an active purchase and invoice info present, it
 * builds a CARD_BINDING request and subscribes to a chain that sends it, maps the network result
 * to a payment DTO and then to a saved-card payment, and hands the outcome to the view model.
 * onDestroyView cancels that job, and onSaveInstanceState stores the web view's state.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SdkTheme;
import ru.rustore.sdk.pay.model.Url;

public final class CardBindingFragment extends androidx.fragment.app.Fragment {
    /**
     * Created on the first getValue through createViewModelLazy, with the store owner coming from
     * the ArgFunction producers built in the constructor and the creation extras from this
     * fragment.
     */
    public final kotlin.Lazy viewModel;

    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public WebView webView;
    public View progressView;
    public TextView amountView;
    public ImageView closeView;
    public LinearLayout retryLayout;
    public TextView retryText;
    public ImageView retryIcon;

    public String savedBindingId;

    /**
     * Job of the coroutine started in onViewCreated; null until then and cancelled in
     * onDestroyView.
     */
    public kotlinx.coroutines.Job job;

    public CardBindingFragment() {
        // The int goes to the Fragment constructor as its content layout resource.
        super(2131558646);
        ArgFunction ownerProducer = new ArgFunction(5,this);

        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ThreeDsViewModel.class),
                new ArgFunction(6, ownerProducer),
                this::getDefaultViewModelCreationExtras,
                null
        );
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancels the coroutine started in onViewCreated so it stops once the views are gone; a
        // null job means onViewCreated never ran.
        kotlinx.coroutines.Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The web view state is written into a nested bundle under webViewState; when the web view
        // is null an empty bundle is stored.
        Bundle bundle = new Bundle();
        WebView webView = this.webView;
        if (webView != null) {
            webView.saveState(bundle);
        }

        outState.putBundle("webViewState", bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Dereferences view so a null argument fails at once with a NullPointerException.
        view.getClass();
        this.iconView = view.findViewById(2131362578);
        this.titleView = view.findViewById(2131362580);
        this.subtitleView = view.findViewById(2131362579);
        this.webView = view.findViewById(2131362571);
        this.progressView = view.findViewById(2131362581);
        this.amountView = view.findViewById(2131362569);
        this.closeView = view.findViewById(2131362603);

        LinearLayout layout = (LinearLayout) view.findViewById(2131362642);
        this.retryLayout = layout;
        // The retry text and icon are looked up inside the retry layout and stay null when that
        // layout is missing.
        this.retryText = layout != null ? (TextView) layout.findViewById(2131362644) : null;
        View retryLayout = this.retryLayout;
        this.retryIcon = retryLayout != null ? (ImageView) retryLayout.findViewById(2131362641) : null;

        // The launched block also gets savedInstanceState; its job is kept so onDestroyView can
        // cancel it.
        this.job = ErrorTypeResolver.launch(
                ViewModelKt.getViewModelScope(((ThreeDsViewModel) this.viewModel.getValue()).owner),
                null,
                new PaySheetFlowLambda(this, 4, savedInstanceState),
                3
        );

        String bindingId = this.requireArguments().getString("bindingIdKey");
        ThreeDsViewModel model = (ThreeDsViewModel) this.viewModel.getValue();
        ServiceLocator locator = model.locator;
        // A null or blank id skips the whole request and reports InvalidCardBindingIdException at
        // the end.
        if (bindingId != null && !StringUtils.isBlank(bindingId)) {
            ActivePurchase purchase = ((PurchaseHolder) locator.purchaseHolder.getValue()).holder.inner.purchaseInfo;
            // A missing active purchase reports an invalid-active-purchase error; with a purchase
            // but no invoice info the method returns without a request or an error.
            if (purchase != null) {
                InvoiceInfo invoiceInfo = ((InvoiceStateHolder) locator.serviceHolder.getValue()).store.state.invoiceInfo;
                if (invoiceInfo != null) {
                    PurchaseId purchaseId = invoiceInfo.purchaseId;
                    InvoiceId invoiceId = invoiceInfo.invoiceId;
                    PurchaseContext purchaseContext = new PurchaseContext(invoiceInfo);
                    PaymentInteractor interactor = (PaymentInteractor) locator.interactorHolder.getValue();
                    SettingsHolder settings = interactor.settings;
                    // The interactor is switched to the card-binding state and an invoice event is
                    // posted before the request is built.
                    settings.state = CardBindingState.INSTANCE;

                    InvoiceEvent clickListener = new InvoiceEvent(purchaseId, invoiceId);
                    interactor.events.channel.sink.post(clickListener);

                    PaymentRequests repository = interactor.repository;
                    // The getClass calls only null-check the URL configs; the success and fail
                    // URLs themselves are fixed constants.
                    interactor.successUrlSource.config.getClass();
                    Url successUrl = new Url("https://api-m.rustore.ru/payment/redirect/success");
                    interactor.failUrlSource.config.getClass();
                    Url failUrl = new Url("https://api-m.rustore.ru/payment/redirect/fail");
                    SdkTheme theme = interactor.themeProvider.getTheme();
                    ServiceInfo dtoMapper = repository.repository;
                    RequestBuilder requestFactory = dtoMapper.requestBuilder;
                    // The request carries the binding id, the current SDK theme, both redirect
                    // URLs, the CARD_BINDING type and the purchase id.
                    ExecutedTask request = RequestBuilder.build(
                            requestFactory,
                            null,
                            successUrl,
                            failUrl,
                            bindingId,
                            theme,
                            "CARD_BINDING",
                            purchaseId,
                            1
                    );
                    DispatchFunction createRequest = new DispatchFunction(
                            1, requestFactory.executor,
                            RequestExecutor.class, "createRequest",
                            "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                            0, 0, 23
                    );
                    // The steps apply in order: the built request goes through the executor's
                    // createRequest, the network result becomes a payment DTO, the DTO becomes a
                    // saved-card payment, and a final lambda holding the purchase id and
                    // interactor handles that payment.
                    MappedSingle payment = Singles.map(
                        Singles.map(
                            Singles.map(
                                new MappedSingle(request, createRequest, 1),
                                new DispatchFunction(
                                    1, dtoMapper,
                                    ServiceInfo.class,
                                    "getPaymentDto",
                                    "getPaymentDto(Lru/rustore/sdk/pay/internal/network/NetworkRequestResult;)Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;",
                                    0, 0, 25
                                )
                            ),
                            new PaymentActionFunction(
                                1, repository.mapper,
                                PaymentMapper.class, "mapToPaymentWithSavedCard",
                                "mapToPaymentWithSavedCard(Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;)Lru/rustore/sdk/pay/internal/payment/domain/Payment$SavedCard;",
                                0, 0, 11
                            )
                        ), new PaySheetFlowLambda(purchaseId, 10, interactor)
                    );
                    Scheduler scheduler = Schedulers.main();
                    // The chain is subscribed with the main scheduler; both handlers act on the
                    // view model, and the second also gets the purchase id and the purchase
                    // context built from the invoice info.
                    MultiModeObserver observer = SingleSubscriptions.subscribe(
                        new SubscribeOnSingle(payment, scheduler, 0),
                        new ResultHandler1(model, 1),
                        new PaymentLambda(model, purchaseId, purchaseContext, 5)
                    );
                    // Adding the subscription to the view model's disposables ties its lifetime to
                    // the view model.
                    model.disposables.add(observer);
                    return;
                }
            } else {
                model.onError(new RuStorePaymentException.RuStorePayInvalidActivePurchase(null, null, 3, null));
            }

            return;
        }
        model.onError(new RuStorePaymentException.InvalidCardBindingIdException());
    }
}
