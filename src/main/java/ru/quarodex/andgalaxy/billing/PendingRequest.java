/*
 * Base of every billing call. A subclass supplies run(), which builds a bundle with makeRequest
 * and sends it. execute() either sends at once through the service's shared static binder, or
 * starts a bind and parks the request in the service's static queue. A sent request whose id is
 * non-negative is filed in the service's id map, so the asynchronous answer can find its request.
 */
package ru.quarodex.andgalaxy.billing;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * A request to the Market billing service. It runs at once when the service is bound; otherwise it
 * waits in the service's queue until the connection is made.
 */
abstract class PendingRequest {
    final GalaxyBillingService service;
    private final int startId;
    /**
     * Set only by isReady, and it stays 0 until the request has been sent.
     */
    long requestId;

    PendingRequest(GalaxyBillingService service, int startId) {
        this.service = service;
        this.startId = startId;
    }

    int getStartId() {
        return startId;
    }

    /** Runs the request, or queues it and binds to the Market; false when neither is possible. */
    boolean execute() {
        if (isReady()) {
            return true;
        }
        if (service.bindToMarket()) {
            // The request is queued only when the bind was started. If the bind fails, the request
            // is not kept and the caller gets false.
            GalaxyBillingService.pendingRequests.add(this);
            return true;
        }
        return false;
    }

    /** Sends the request if the service is bound; the Market's later response is matched by its request id. */
    boolean isReady() {
        if (GalaxyBillingService.billingService == null) {
            return false;
        }
        try {
            requestId = run();
            // A negative id, such as run's -1 default, means no answer will be matched, so nothing
            // is filed.
            if (requestId >= 0) {
                GalaxyBillingService.requestsById.put(requestId, this);
            }
            return true;
        } catch (RemoteException e) {
            // The dead binder is cleared so later requests take the bind-and-queue path instead of
            // failing on it again.
            GalaxyBillingService.billingService = null;
        }
        return false;
    }

    /** A request bundle for the given billing method. */
    Bundle makeRequest(String method) {
        Bundle request = new Bundle();
        request.putString("BILLING_REQUEST", method);
        request.putInt("API_VERSION", 1);
        request.putString("PACKAGE_NAME", service.getPackageName());
        return request;
    }

    /** Sends the request; returns its request id, or -1 when the Market answers without one. */
    abstract long run() throws RemoteException;

    /** The Market's answer to this request. */
    void setResponseCode(ResponseCode responseCode) {
    }
}
