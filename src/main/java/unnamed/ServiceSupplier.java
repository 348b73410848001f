/*
 * Builds one session service from a SessionFields instance, with kind choosing the product on each
 * invoke. Kind 0 gives a ServiceHandle from the connection settings and event sink. Kind 1 gives
 * an UpdateLogger from the handle, store, settings cache and context. Kind 2 gives a SettingsCache
 * over a StoreFactory for the context, and any other kind returns the event sink of the component
 * that SessionComponents.PROVIDER returns for the context.
 */
package unnamed;

import android.content.Context;

public final class ServiceSupplier extends LambdaBase implements ResultSupplier {
    public final SessionFields owner;
    public final int kind;

    public ServiceSupplier(SessionFields fields, int index) {
        super(0);
        this.kind = index;
        this.owner = fields;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SessionFields fields = this.owner;
        switch (i) {
            case 0:
                return new ServiceHandle(
                    (ConnectionSettings) ((LazyValue) fields.connectionSettings).getValue(),
                    (EventSink) ((LazyValue) fields.eventSink).getValue()
                );
            case 1:
                return new UpdateLogger(
                    (ServiceHandle) ((LazyValue) fields.serviceHandle).getValue(),
                    (SessionStore) ((LazyValue) fields.sessionStore).getValue(),
                    (SettingsCache) ((LazyValue) fields.settingsCache).getValue(),
                    (Context) fields.context
                );
            case 2:
                return new SettingsCache(
                    new StoreFactory((Context) fields.context, 21)
                );
            default:
                Context context = (Context) fields.context;
                return (EventSink) SessionComponents.PROVIDER.get(context).eventSink.getValue();
        }
    }
}
