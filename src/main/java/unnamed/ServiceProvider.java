/*
 * Builds one networking service per kind from the shared ServiceComponent, pulling its
 * dependencies from that component's lazy values. Kind 4 needs the user repository and the catalog
 * service, and kind 1 needs the auth service. Kind 2 needs the socket factory that the default
 * kind builds. The component's lazies therefore form a dependency graph that is resolved on the
 * first getValue of each. Every invoke constructs a new object.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class ServiceProvider extends LambdaBase implements ResultSupplier {

    public final int kind;
    public final ServiceComponent holder;

    public ServiceProvider(ServiceComponent holder, int kind) {
        super(0);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        ServiceComponent holder = this.holder;
        switch (kind) {
            case 0:
                CommandWriter commandWriter = holder.commandWriter;
                ServerConfig serverConfig = (ServerConfig) holder.serverConfig.getValue();
                return new CatalogService(commandWriter, serverConfig, holder.scheduler);
            case 1:
                CommandWriter commandWriter2 = holder.commandWriter;
                AuthService authService = (AuthService) holder.authService.getValue();
                // Composes the retry policy from the auth service, a logger over the command
                // writer, and the component's cache, logger and scheduler.
                return new RetryingClient(new RetryPolicy(authService, new RequestLogger(commandWriter2), holder.cache, holder.logger, holder.scheduler));
            case 2:
                Backoff backoff = new Backoff(3);
                Backoff backoff2 = new Backoff(14);
                Scheduler scheduler = holder.scheduler;
                SSLSocketFactory sSLSocketFactory = (SSLSocketFactory) holder.socketFactory.getValue();
                RequestDispatcher requestDispatcher = new RequestDispatcher(backoff, backoff2, scheduler, sSLSocketFactory);
                return new Transport(requestDispatcher);
            case 3:
                CommandWriter commandWriter4 = holder.commandWriter;
                ServerConfig serverConfig2 = (ServerConfig) holder.serverConfig.getValue();
                return new UserRepository(commandWriter4, serverConfig2);
            case 4:
                return new AuthService(holder.commandWriter, (UserRepository) holder.userRepository.getValue(), (CatalogService) holder.catalogService.getValue());
            default:
                // Any kind other than 0 through 4 builds the TLS socket factory from the
                // component's trust manager.
                X509TrustManager trustManager = (X509TrustManager) holder.trustManager.getValue();
                try {
                    // Pins the protocol to TLS 1.2; an unsupported protocol name throws
                    // NoSuchAlgorithmException, which is rethrown below.
                    SSLContext instance = SSLContext.getInstance("TLSv1.2");
                    // Null key managers mean no client certificate is offered, and a null
                    // SecureRandom lets the provider pick its default.
                    instance.init(null, new X509TrustManager[]{trustManager}, null);
                    SSLSocketFactory socketFactory = instance.getSocketFactory();
                    return socketFactory;
                } catch (GeneralSecurityException e) {
                    // Security failures leave as the original checked exception, unwrapped.
                    throw sneakyThrow(e);
                }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
        // Erased cast, so the checked exception is thrown as it is.
        throw (E) error;
    }
}
