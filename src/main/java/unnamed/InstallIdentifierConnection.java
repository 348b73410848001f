/*
 * ServiceConnection that asks a bound provider service for an install identifier for serviceName.
 * On connection it gets a provider from the binder, either the in-process local interface or a
 * proxy wrapping the binder. It then sends the request with a PaymentCallback built around this
 * connection. A disconnect, or any throwable raised while connecting or requesting, is reported to
 * onFailure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class InstallIdentifierConnection implements ServiceConnection
{
    public final String serviceName;
    public final PaymentLambda onSuccess;
    public final PaymentLambda onFailure;

    @Override
    public final void onServiceDisconnected(ComponentName name)
    {
        // A disconnect is reported as a failure that carries a RuntimeException named after the
        // callback.
        RuntimeException exception = new RuntimeException("onServiceDisconnected");

        (this.onFailure).invoke(exception);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service)
    {
        try {
            int transactionCode = InstallIdentifierProviderStub.TRANSACTION_CODE;
            // use the local provider when available, otherwise wrap the binder in a proxy
            InstallIdentifierProvider provider;
            if (service == null) {
                provider = null;
            } else {
                // queryLocalInterface returns an object only for an in-process Binder registered
                // under this descriptor; otherwise the binder is wrapped in a proxy that holds it
                // as remote.
                IInterface localInterface = service.queryLocalInterface("ru.vk.store.sdk.install.identifier.InstallIdentifierProvider");
                if (localInterface != null && localInterface instanceof InstallIdentifierProvider) {
                    provider = (InstallIdentifierProvider) localInterface;
                } else {
                    InstallIdentifierProviderProxy proxy = new InstallIdentifierProviderProxy();
                    provider = proxy;
                    proxy.remote = service;
                }
            }
            PaymentCallback callback = new PaymentCallback(this);
            ((InstallIdentifierProviderProxy) provider).requestInstallIdentifier(this.serviceName, callback);
        } catch (Throwable e) {
            PaymentLambda onFailure = this.onFailure;
            onFailure.invoke(e);
        }
    }

    public InstallIdentifierConnection(String serviceName,
                                       PaymentLambda onSuccess,
                                       PaymentLambda onFailure) {
        super();
        this.serviceName = serviceName;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }
}
