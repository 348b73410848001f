/*
 * Lazy provider for the payment SDK's dependency graph. Each instance is bound to a ServiceLocator
 * and an index, and invoke switches on that index to build one object, mostly by reading other
 * container entries through getValue and passing them to a constructor. Case 1 shows how these
 * factories are meant to be used: wrapped in LazyValue, so a target is built only when it is first
 * read. Index 0 reports SDK information and returns Unit instead of an object. Any index outside 0
 * to 28 falls through to a shared preferences file.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlinx.coroutines.CoroutineDispatcher;

import javax.net.ssl.SSLSocketFactory;

import ru.rustore.sdk.pay.internal.network.ssl.CompositeX509TrustManagerApi24;

// Each index builds one dependency of the service locator.
public final class ProviderFactory extends LambdaBase implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the branch of invoke. It is fixed at construction, so one factory always builds the
     * same kind of object.
     */
    public final int index;

    /**
     * Supplies every dependency a branch needs; branches read its lazy fields with getValue
     * instead of constructing dependencies themselves.
     */
    public final ServiceLocator container;

    public ProviderFactory(ServiceLocator container, int index) {
        super(0);
        this.index = index;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        ServiceLocator container = this.container;
        // Every case returns directly, so indices never fall through into one another.
        switch (index) {
            case 0: {
                // Builds the SDK info payload: a fixed name and version, the SDK type from the
                // info provider, then the app version when it is known, then the host package
                // name.
                Pair[] pairs = new Pair[3];
                SdkComponent sdkComponent = (SdkComponent) container.sdkComponent.getValue();
                MapBuilder sdkInfo = new MapBuilder();
                SdkInfo info = sdkComponent.sdkInfoProvider.source.getSdkInfo();
                pairs[0] = new Pair("sdkName", "ru.rustore.sdk:pay");
                String type = info.type;
                pairs[1] = new Pair("sdkType", type);
                pairs[2] = new Pair("sdkVersion", "11.1.0");
                sdkInfo.putAll(MapsKt.mapOf(pairs));
                String currentVersionName = (String) sdkComponent.appInfoProvider.appInfo.versionName.getValue();
                if (currentVersionName == null) {
                    currentVersionName = null;
                }
                // appVersion is added only for a non-null version name, so the payload holds
                // either four or five keys.
                if (currentVersionName != null) {
                    sdkInfo.put("appVersion", currentVersionName);
                }
                // The package name comes from the SDK component's context and is always the last
                // key written.
                sdkInfo.put("package_name", sdkComponent.context.getPackageName());
                MapBuilder builtInfo = (MapBuilder) sdkInfo.build();
                ContextualFlow sendFlow = sdkComponent.sdkInfoClient.send(new SdkInfoRequest("sdkInfo", builtInfo));
                LazyValue lazyDispatcher = DispatcherHolder.lazyDispatcher;
                CoroutineDispatcher dispatcher = DispatcherHolder.dispatcher();
                // The send result is moved onto the shared dispatcher, buffered and collected with
                // Handlers.DEFAULT. The branch then returns Unit, so its effect is the report, not
                // a value for the container.
                ContextualFlow dispatchedFlow = new ContextualFlow(sendFlow, dispatcher, 1);
                BufferPolicy policy = new BufferPolicy(1, 24);
                EmojiUtils.collectWith(new BufferedFlow(dispatchedFlow, policy, 4), Handlers.DEFAULT);
                return Unit.INSTANCE;
            } case 1: {
                // Each LazyValue wraps the factory for one of indices 5 to 8, so the four group
                // members are read from the container only when the group first asks for them, not
                // when the group is built.
                return new TokenProviderGroup(new LazyValue(new ProviderFactory(container, 5)), new LazyValue(new ProviderFactory(container, 6)), new LazyValue(new ProviderFactory(container, 7)), new LazyValue(new ProviderFactory(container, 8)));
            } case 2: {
                // Dependencies are fetched in one order and passed in another. Keep the arguments
                // matching the CheckoutOrchestrator constructor, not the order of these reads.
                PaymentApi paymentApi = (PaymentApi) container.paymentApi.getValue();
                Orchestrator orchestrator = (Orchestrator) container.orchestrator.getValue();
                ResultMapper resultMapper = (ResultMapper) container.resultMapper.getValue();
                CardRepo cardRepo = (CardRepo) container.cardRepo.getValue();
                TokenStore tokenStore = (TokenStore) container.tokenStore.getValue();
                SessionRepo sessionRepo = (SessionRepo) container.sessionRepo.getValue();
                ConfigRepo configRepo = (ConfigRepo) container.configRepo.getValue();
                return new CheckoutOrchestrator(orchestrator, resultMapper, paymentApi, cardRepo, tokenStore, sessionRepo, configRepo);
            } case 3: {
                Validator offersInteractorMapper = (Validator) container.offersInteractorMapper.getValue();
                CheckoutOrchestrator checkoutOrchestrator = (CheckoutOrchestrator) container.checkoutOrchestrator.getValue();
                return new CheckoutFlowFactory();
            } case 4: {
                List trustManagers = (List) container.trustManagers.getValue();
                // Combines the container's list of trust managers into a single composite trust
                // manager.
                return new CompositeX509TrustManagerApi24(trustManagers);
            } case 5: {
                // Indices 5 to 8 hand back instances the container already holds, cast to the
                // named type. A value of another type throws ClassCastException when the lazy
                // value is first read.
                return (NetworkClient) container.hcepManager.getValue();
            } case 6: {
                return (SourceHolder) container.purchases.getValue();
            } case 7: {
                return (Router) container.rustorePayApi.getValue();
            } case 8: {
                return (Logger) container.httpClient.getValue();
            } case 9: {
                // Nine entries are read here, and sslSocketFactory is fetched before
                // checkoutOrchestrator but passed after it, so the constructor order differs from
                // the read order.
                HttpConfig httpConfig = (HttpConfig) container.httpConfig.getValue();
                SSLSocketFactory sslSocketFactory = (SSLSocketFactory) container.sslSocketFactory.getValue();
                CheckoutOrchestrator checkoutOrchestrator = (CheckoutOrchestrator) container.checkoutOrchestrator.getValue();
                HttpCallFactory callFactory = (HttpCallFactory) container.callFactory.getValue();
                EncryptionService encryption = (EncryptionService) container.encryption.getValue();
                PushService pushService = (PushService) container.pushService.getValue();
                PushManager pushManager = (PushManager) container.pushManager.getValue();
                AuthorizationInteractor authorizationInteractor = (AuthorizationInteractor) container.authorizationInteractor.getValue();
                ErrorMapper errorMapper = (ErrorMapper) container.errorMapper.getValue();
                return new CardTokenRequester(httpConfig, checkoutOrchestrator, sslSocketFactory, callFactory, encryption, pushService, pushManager, authorizationInteractor, errorMapper);
            } case 10: {
                OffersSource offersSource = (OffersSource) container.offersSource.getValue();
                ProductFactory productFactory = (ProductFactory) container.productFactory.getValue();
                JsonParser jsonParser = (JsonParser) container.jsonParser.getValue();
                UserDataService userService = (UserDataService) container.userService.getValue();
                ObjectJsonParser objectJsonParser = (ObjectJsonParser) container.objectJsonParser.getValue();
                return new CheckoutUseCase(offersSource, productFactory, jsonParser, userService, objectJsonParser);
            } case 11: {
                // Indices 11 and 15 read the same apiClientFactory entry, as indices 16 and 24
                // both read accountDeletionService.
                return new ApplicationCheckProcess((ApiClientFactory) container.apiClientFactory.getValue());
            } case 12: {
                InstalledAppChecker installedAppChecker = (InstalledAppChecker) container.installedAppChecker.getValue();
                WorkDispatcher workDispatcher = (WorkDispatcher) container.workDispatcher.getValue();
                return new ClientConfig(installedAppChecker, workDispatcher);
            } case 13: {
                return new UserServices((CardTokenRequester) container.cardTokenRequester.getValue());
            } case 14: {
                PaymentMethodsRepository paymentMethodsRepository = (PaymentMethodsRepository) container.paymentMethodsRepository.getValue();
                GuestService spcService = (GuestService) container.spcService.getValue();
                SpcApi spcApi = (SpcApi) container.spcApi.getValue();
                WorkDispatcher workDispatcher = (WorkDispatcher) container.workDispatcher.getValue();
                return new PaymentProcessor(paymentMethodsRepository, spcService, spcApi, workDispatcher);
            } case 15: {
                return new Controller((ApiClientFactory) container.apiClientFactory.getValue());
            } case 16: {
                return new AuthDataFactory((AccountDeletionService) container.accountDeletionService.getValue());
            } case 17: {
                UserManager userManager = (UserManager) container.userManager.getValue();
                PassportManager passportManager = (PassportManager) container.passportManager.getValue();
                return new AuthorizationOrchestrator();
            } case 18: {
                OrderInteractorMapper orderInteractorMapper = (OrderInteractorMapper) container.orderInteractorMapper.getValue();
                WorkDispatcher workDispatcher = (WorkDispatcher) container.workDispatcher.getValue();
                return new SberPayClient(orderInteractorMapper, workDispatcher);
            } case 19: {
                return new SberPayProcessor((PaymentLauncher) container.paymentLauncher.getValue());
            } case 20: {
                // The securePreferences value is cast, so the container must hold a
                // SharedPreferences there or this throws ClassCastException.
                Object preferencesValue = container.securePreferences.getValue();
                SharedPreferences preferences = (SharedPreferences) preferencesValue;
                return new LocalUserIdStorage(preferences);
            } case 21: {
                DeviceInfoSource deviceInfoSource = (DeviceInfoSource) container.deviceInfoSource.getValue();
                DeviceIdSource deviceIdSource = (DeviceIdSource) container.deviceIdSource.getValue();
                return new NotificationChecker(deviceInfoSource, deviceIdSource);
            } case 22: {
                // Reads the same entries as index 14 plus the payment status source, passed in
                // constructor order.
                PaymentMethodsRepository paymentMethodsRepository = (PaymentMethodsRepository) container.paymentMethodsRepository.getValue();
                PaymentStatusSource paymentStatusSource = (PaymentStatusSource) container.paymentStatusSource.getValue();
                GuestService spcService = (GuestService) container.spcService.getValue();
                SpcApi spcApi = (SpcApi) container.spcApi.getValue();
                WorkDispatcher workDispatcher = (WorkDispatcher) container.workDispatcher.getValue();
                return new CheckoutLifecycleManager(paymentMethodsRepository, paymentStatusSource, spcService, spcApi, workDispatcher);
            } case 23: {
                return new BillingService((BillingApi) container.billingApi.getValue());
            } case 24: {
                return new AccountService((AccountDeletionService) container.accountDeletionService.getValue());
            } case 25: {
                UserIdProvider userIdProvider = (UserIdProvider) container.userIdProvider.getValue();
                UserProfileSource userProfileSource = (UserProfileSource) container.userProfileSource.getValue();
                return new UserManager();
            } case 26: {
                // Passes the container's properties map itself rather than a value from a lazy
                // field.
                Map checkoutParams = container.properties;
                return new CheckoutParamsRegistry(checkoutParams);
            } case 27: {
                return new OrderInteractorMapper((WorkDispatcher) container.workDispatcher.getValue());
            } case 28: {
                return new PaymentMethodsManager((DataStoreProvider) container.dataStoreProvider.getValue());
            }
            // Any index not matched above, negatives included, opens the SecureLocalUserId
            // preferences file in private mode (0).
            default:
                return container.context.getSharedPreferences("SecureLocalUserId", 0);
        }
    }
}
