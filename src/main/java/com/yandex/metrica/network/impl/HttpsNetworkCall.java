/*
 * Sends one HTTPS request built from a Request and the settings of a NetworkClient, and wraps the
 * outcome in a Response. execute opens the connection and applies headers and client settings
 * through applyConnectionSettings. It then writes the body for POST and reads the status, the
 * headers and both streams through BoundedStreamReader, capped at the client's maxResponseSize. An
 * error before a connection exists returns a Response holding only the exception; a later error is
 * stored in the Response beside whatever was already read.
 */
package com.yandex.metrica.network.impl;

import com.yandex.metrica.network.Call;
import com.yandex.metrica.network.NetworkClient;
import com.yandex.metrica.network.Request;
import com.yandex.metrica.network.Response;

import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import unnamed.ObjectUtils;
import unnamed.Logger2;
import unnamed.StringUtils2;
import unnamed.ConnectionStreamSupplier;

public final class HttpsNetworkCall implements Call {

    public final NetworkClient networkClient;
    public final Request request;

    public HttpsNetworkCall(NetworkClient networkClient, Request request, CallFactory callFactory) {
        this.networkClient = networkClient;
        this.request = request;
    }

    @Override
    public final Response execute() {
        int readLimitBytes = networkClient.maxResponseSize;
        String urlString = this.request.url;

        byte[] answer = new byte[0];
        byte[] error = new byte[0];
        boolean responseOk = false;
        int code = 0;
        Map<String, List<String>> headers = null;
        Throwable exception = null;

        URLConnection connection;
        try {
            connection = new URL(urlString).openConnection();
        } catch (Throwable throwable) {
            return new Response(throwable);
        }
        HttpsURLConnection httpsConnection = connection instanceof HttpsURLConnection ?
            (HttpsURLConnection) connection :
            null;

        // A URL with another scheme, such as http, gives a connection that is not HTTPS and is
        // rejected here, before any network traffic happens.
        if (httpsConnection == null) {
            return new Response(
                new IllegalArgumentException(
                    StringUtils2.concat("Connection created for ", urlString, " does not represent https connection")
                )
            );
        }

        try {
            applyConnectionSettings(httpsConnection);
            // Only the exact string "POST" sends a body, and output must be enabled before
            // getOutputStream is requested.
            if (ObjectUtils.areEqual(request.method, "POST")) {
                httpsConnection.setDoOutput(true);
                OutputStream os = httpsConnection.getOutputStream();
                if (os != null) {
                    try {
                        os.write(request.body);
                        os.flush();
                    } catch (Throwable writeError) {
                        Logger2.closeFinally(os, writeError);
                        // The error is rethrown so the outer catch records the write failure in
                        // the Response.
                        throw writeError;
                    }
                    os.close();
                }
            }

            code = httpsConnection.getResponseCode();
            headers = httpsConnection.getHeaderFields();
            // Both reads use the same limit and return empty arrays on their own failures, so only
            // earlier steps can leave responseOk false.
            answer = BoundedStreamReader.instance.readBytes(readLimitBytes, new ConnectionStreamSupplier(httpsConnection, 0));
            error = BoundedStreamReader.instance.readBytes(readLimitBytes, new ConnectionStreamSupplier(httpsConnection, 1));
            responseOk = true;
        } catch (Throwable exc) {
            exception = exc;
        }
        // The connection is released on both the success and the failure paths, and a disconnect
        // error is ignored.
        try {
            httpsConnection.disconnect();
        } catch (Throwable disconnect) {}

        return new Response(responseOk, code, answer, error, headers, exception);
    }

    /**
     * Copies the request headers, then applies each client setting only when it is non-null, so
     * unset options keep the connection's defaults.
     */
    public final void applyConnectionSettings(HttpsURLConnection httpsUrlConnection) throws ProtocolException {
        for (Map.Entry<String, String> entyr : request.headers.entrySet()) {
            httpsUrlConnection.addRequestProperty(entyr.getKey(), entyr.getValue());
        }
        if (networkClient.readTimeout != null) {
            httpsUrlConnection.setReadTimeout(networkClient.readTimeout);
        }
        if (networkClient.connectTimeout != null) {
            httpsUrlConnection.setConnectTimeout(networkClient.connectTimeout);
        }
        if (networkClient.useCaches != null) {
            httpsUrlConnection.setUseCaches(networkClient.useCaches);
        }
        if (networkClient.instanceFollowRedirects != null) {
            httpsUrlConnection.setInstanceFollowRedirects(networkClient.instanceFollowRedirects);
        }
        // setRequestMethod throws ProtocolException for a method HttpURLConnection does not
        // support, and execute catches and stores it.
        httpsUrlConnection.setRequestMethod(request.method);
        if (networkClient.sslSocketFactory != null) {
            httpsUrlConnection.setSSLSocketFactory(networkClient.sslSocketFactory);
        }
    }

}
