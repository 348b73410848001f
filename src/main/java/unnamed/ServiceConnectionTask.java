/*
 * Runnable that completes a pending service connection for the client held by a
 * ServiceConnectionHolder. Both kinds clear the holder's connecting flag under the holder's lock.
 * If the client is not yet connected, they log, check the thread, store the service, and run the
 * attach hook and then the pending work, in that order. Kind 0 stops there; any other kind then
 * also shuts down and clears the client's executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectionTask implements Runnable {
    public final int kind;
    public final RemoteService service;
    public final ServiceConnectionHolder connection;

    public ServiceConnectionTask(ServiceConnectionHolder holder, RemoteService remoteService, int i) {
        this.kind = i;
        this.service = remoteService;
        this.connection = holder;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ServiceConnectionHolder holder = this.connection;
        switch (i) {
            case 0:
                // Locking the holder keeps the connecting flag and the attach steps consistent
                // with other code that synchronizes on it.
                synchronized (holder) {
                    holder.connecting = false;
                    ServiceClient client = holder.client;
                    if (client.isConnected()) {
                        // If the client is already connected, this service is dropped and the
                        // current one is kept.
                        return;
                    }
                    ServiceLogger logger = ((ServiceHost) client.host).logger;
                    ServiceHost.requireInitialized(logger);
                    logger.verboseLog.log("Connected to service");
                    client.checkThread();
                    // The service is stored before onServiceAttached and processPending run, so
                    // both see it.
                    client.service = this.service;
                    client.onServiceAttached();
                    client.processPending();
                    return;
                }
            default:
                synchronized (holder) {
                    holder.connecting = false;
                    ServiceClient client2 = holder.client;
                    if (!client2.isConnected()) {
                        ServiceLogger logger2 = ((ServiceHost) client2.host).logger;
                        ServiceHost.requireInitialized(logger2);
                        logger2.debugLog.log("Connected to remote service");
                        client2.checkThread();
                        client2.service = this.service;
                        client2.onServiceAttached();
                        client2.processPending();
                    }
                }
                // This runs outside the lock and whether or not a service was attached;
                // shutdownNow tries to stop running tasks, and nulling the field means a later run
                // skips the shutdown.
                ServiceClient client3 = holder.client;
                ExecutorService executorService = client3.executor;
                if (executorService != null) {
                    executorService.shutdownNow();
                    client3.executor = null;
                    return;
                }
                return;
        }
    }
}
