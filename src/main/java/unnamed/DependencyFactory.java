/*
 * Builds one dependency per call, and the integer fixed at construction chooses which, so one
 * class serves as a zero-argument factory for many types. invoke reads the collaborators it needs
 * from the shared ServiceLocator through getValue and passes them to the chosen constructor. Kinds
 * 0 to 28 each have their own case, and any other value falls to the default, which builds a
 * KeyPairSource. Every case except 11 creates a new object on each invoke.
 */
package unnamed;

public final class DependencyFactory extends LambdaBase implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28, including a negative one, produces
     * a KeyPairSource.
     */
    public final int kind;
    public final ServiceLocator serviceLocator;

    public DependencyFactory(ServiceLocator serviceLocator, int i) {
        // Passes 0 to the base, matching the no-argument invoke that Function0 requires.
        super(0);
        this.kind = i;
        this.serviceLocator = serviceLocator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each resolved value is cast to the constructor's parameter type, so a locator
                // entry holding another type fails here with ClassCastException.
                return new PaymentSettingsSource((SettingsProvider) this.serviceLocator.settingsProvider.getValue(), (ResultMapper) this.serviceLocator.resultMapper.getValue());
            case 1:
                return new ApiGateway((ApiService) this.serviceLocator.apiService.getValue());
            case 2:
                // Cases 2, 8 and 14 take the same networkClient and requestFactory pair and differ
                // only in the API class they build.
                return new PurchaseApi((NetworkClient) this.serviceLocator.networkClient.getValue(), (RequestFactory) this.serviceLocator.requestFactory.getValue());
            case 3:
                return new CatalogInteractor((CatalogSource) this.serviceLocator.catalogSource.getValue());
            case 4:
                return new OrderInteractor((OrderSource) this.serviceLocator.orderSource.getValue());
            case 5:
                // The dependency is resolved, but the instance takes no arguments.
                this.serviceLocator.payConfig.getValue();
                return new ConfigDefaults();
            case 6:
                return new UserInteractor((UserSource) this.serviceLocator.userSource.getValue());
            case 7:
                // The dependencies are resolved, but the instance takes no arguments.
                this.serviceLocator.payComponent.getValue();
                this.serviceLocator.sdkComponent.getValue();
                return new PaymentLauncher();
            case 8:
                return new ProductApi((NetworkClient) this.serviceLocator.networkClient.getValue(), (RequestFactory) this.serviceLocator.requestFactory.getValue());
            case 9:
                return new SettingsProvider((PayConfig) this.serviceLocator.payConfig.getValue());
            case 10:
                return new PayTaskRunner((PayConfig) this.serviceLocator.payConfig.getValue());
            case 11:
                // Returns the preferences object itself, not a new wrapper; mode 0 is
                // Context.MODE_PRIVATE, so only this app can access the file.
                return this.serviceLocator.context.getSharedPreferences("PublicCertificatePrefs", 0);
            case 12:
                return new PurchaseCache((PurchaseStore) this.serviceLocator.purchaseStore.getValue());
            case 13:
                // The dependency is resolved, but the instance takes no arguments.
                this.serviceLocator.sdkComponent.getValue();
                return new PurchaseLauncher();
            case 14:
                return new InvoiceApi((NetworkClient) this.serviceLocator.networkClient.getValue(), (RequestFactory) this.serviceLocator.requestFactory.getValue());
            case 15:
                // Uses the locator's context field directly instead of a getValue result, as case
                // 17 also does.
                return new SdkDeviceInfo(this.serviceLocator.context);
            case 16:
                return new HostProvider((HostResolver) this.serviceLocator.hostResolver.getValue());
            case 17:
                return new DeviceInfoReporter(this.serviceLocator.context, (SdkDeviceInfo) this.serviceLocator.deviceInfo.getValue());
            case 18:
                return new EventTracker((EventSender) this.serviceLocator.eventSender.getValue());
            case 19:
                // The dependencies are resolved, but the instance takes no arguments.
                this.serviceLocator.deeplinkHandler.getValue();
                this.serviceLocator.paymentMethodStore.getValue();
                this.serviceLocator.purchaseLauncher.getValue();
                this.serviceLocator.cardStore.getValue();
                this.serviceLocator.bankStore.getValue();
                this.serviceLocator.walletStore.getValue();
                this.serviceLocator.sessionStore.getValue();
                this.serviceLocator.sdkComponent.getValue();
                return new PaymentFlowCoordinator();
            case 20:
                // Wraps the PayTaskRunner in a TaskWrapper first, so TaskScheduler receives the
                // wrapper and not the runner itself.
                return new TaskScheduler(new TaskWrapper((PayTaskRunner) this.serviceLocator.payTaskRunner.getValue()));
            case 21:
                return new ErrorReporter((ErrorMapper) this.serviceLocator.errorMapper.getValue(), (AnalyticsTracker) this.serviceLocator.analyticsTracker.getValue());
            case 22:
                return new PurchaseSelector((PurchaseStore) this.serviceLocator.purchaseStore.getValue());
            case 23:
                // The second argument is built here rather than taken from the locator, so each
                // signer gets its own IndexedFunction.
                return new SdkRequestSigner((KeyPairSource) this.serviceLocator.keyPairSource.getValue(), new IndexedFunction(11));
            case 24:
                // The resolverSource and resolverCache entries are cast to ResolverConfig and
                // FallbackFlag, so those casts must match what the entries hold.
                return new ResolverInvoker((ResolverConfig) this.serviceLocator.resolverSource.getValue(), (HostProvider) this.serviceLocator.hostProvider.getValue(), (FallbackFlag) this.serviceLocator.resolverCache.getValue());
            case 25:
                return new ThemeProvider((ThemeSource) this.serviceLocator.themeSource.getValue());
            case 26:
                return new PaymentInteractor((PaymentSettingsSource) this.serviceLocator.paymentSettingsSource.getValue(), (PaymentStateStore) this.serviceLocator.paymentStateStore.getValue());
            case 27:
                return new PaySessionManager((SessionStore) this.serviceLocator.sessionStore.getValue());
            case 28:
                return new LocaleProvider((LocaleSource) this.serviceLocator.localeSource.getValue());
            // Reached for every kind not matched above, for example 29 or -1.
            default:
                return new KeyPairSource((PayConfig) this.serviceLocator.payConfig.getValue(), (KeyStorage) this.serviceLocator.keyStorage.getValue());
        }
    }
}
