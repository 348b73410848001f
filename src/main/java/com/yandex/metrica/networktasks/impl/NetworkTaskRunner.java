/*
 * Runs one network task against its list of hosts. run checks that the core is running and that
 * the execution and backoff policies allow work, then calls startTask once per host until an
 * attempt succeeds, no host is left, or the core or a policy stops it. startTask forms the URL for
 * the next host, sends an HTTPS request with headers and an optional POST body, stores the
 * response in the task's holder and moves the task's state. canTryNextHost then decides whether
 * another host may follow. core.running is always read under the core's lock, and combined state
 * checks run under the task's lock.
 */
package com.yandex.metrica.networktasks.impl;

import android.net.Uri;
import android.text.TextUtils;

import com.yandex.metrica.network.NetworkClient;
import com.yandex.metrica.network.Request;
import com.yandex.metrica.network.Response;
import com.yandex.metrica.networktasks.api.ExponentialBackoffPolicy;
import com.yandex.metrica.networktasks.api.FullUrlFormer;
import com.yandex.metrica.networktasks.api.NetworkCore;
import com.yandex.metrica.networktasks.api.NetworkTask;
import com.yandex.metrica.networktasks.api.RequestDataHolder;
import com.yandex.metrica.networktasks.api.ResponseDataHolder;
import com.yandex.metrica.networktasks.api.UnderlyingNetworkTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.StringUtils;
import unnamed.CollectionUtils;

public final class NetworkTaskRunner implements Runnable {

    public final NetworkTask task;
    public final NetworkCore core;

    public NetworkTaskRunner(NetworkTask task, NetworkCore core, CallFactory callFactory) {
        this.task = Objects.requireNonNull(task);
        this.core = core;
    }

    /**
     * Runs once per task; when the preconditions fail at the start, the task is only moved to
     * state 7 and told it should not execute.
     */
    @Override
    public final void run() {
        ExponentialBackoffPolicy backoffPolicy = this.task.exponentialBackoffPolicy;
        boolean coreRunning;
        synchronized (this.core) {
            coreRunning = this.core.running;
        }
        boolean z = coreRunning
            && this.task.executionPolicy.canBeExecuted()
            && backoffPolicy.canBeExecuted(this.task.underlyingTask.getRetryPolicyConfig());
        if (z) {
            // If the task cannot enter state 3, the loop below stops before any attempt, so no
            // backoff callback is made.
            boolean isPreparedForHostChoosing = this.task.trySetState(3)
                ? this.task.underlyingTask.onCreateTask()
                : false;
            Boolean lastTaskResult = null;
            // Each pass is one host attempt. The core and the backoff policy are checked again
            // before every attempt, so stopping the core ends the loop between hosts.
            while (true) {
                synchronized (this.core) {
                    coreRunning = this.core.running;
                }
                if (!coreRunning
                    || !isPreparedForHostChoosing
                    || !backoffPolicy.canBeExecuted(this.task.underlyingTask.getRetryPolicyConfig())
                ) {
                    break;
                }
                boolean taskResult = startTask();
                lastTaskResult = taskResult;
                if (!taskResult) {
                    isPreparedForHostChoosing = canTryNextHost();
                } else {
                    // A success ends the loop, because no further host is needed.
                    isPreparedForHostChoosing = false;
                }
                backoffPolicy.onHostAttemptFinished(taskResult);
            }
            // lastTaskResult stays null when no attempt ran, so the all-hosts callback only
            // follows at least one attempt and receives the last attempt's result.
            if (lastTaskResult != null) {
                backoffPolicy.onAllHostsAttemptsFinished(lastTaskResult);
                return;
            }
            return;
        }
        if (this.task.trySetState(7)) {
            this.task.underlyingTask.onShouldNotExecute();
        }
    }

    // Moves to the next host, sends the request and reports the outcome to the underlying task.
    private boolean startTask() {
        UnderlyingNetworkTask underlyingTask = this.task.underlyingTask;
        // A task that cannot move to state 4 is moved to state 6 if possible, and its error
        // callback receives a null cause.
        if (!this.task.trySetState(4)) {
            if (this.task.trySetState(6)) {
                underlyingTask.onRequestError(null);
            }
            return false;
        }
        // The index is advanced before the host is read. This matches canTryNextHost, which allows
        // an attempt only while hostIndex + 1 is still inside hosts.
        underlyingTask.getFullUrlFormer().hostIndex++;
        FullUrlFormer urlFormer = underlyingTask.getFullUrlFormer();
        Uri.Builder uriBuilder = Uri.parse((String) urlFormer.hosts.get(urlFormer.hostIndex)).buildUpon();
        Object config = urlFormer.configProvider.getConfig();
        urlFormer.paramsAppender.appendParams(uriBuilder, config);
        urlFormer.fullUrl = uriBuilder.build().toString();
        underlyingTask.onPerformRequest();

        FullUrlFormer fullUrlFormer = underlyingTask.getFullUrlFormer();
        String url = new HttpsUrlNormalizer(fullUrlFormer.fullUrl).url;
        // An http URL has already become https at this point; a null or blank URL fails the
        // attempt with a message that lists all hosts.
        if (url == null || TextUtils.isEmpty(StringUtils.trim(url).toString())) {
            StringBuilder message = new StringBuilder("Task ").append(underlyingTask.description())
                    .append(" url is `").append(url).append("`. All hosts = ");
            List hosts = underlyingTask.getFullUrlFormer().hosts;
            IllegalArgumentException error = new IllegalArgumentException(
                    message.append(hosts != null ? hosts.toString() : null).toString());
            if (this.task.trySetState(6)) {
                underlyingTask.onRequestError(error);
            }
            return false;
        }

        Request.Builder requestBuilder = new Request.Builder(url);
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("User-Agent", this.task.userAgent);
        RequestDataHolder requestDataHolder = underlyingTask.getRequestDataHolder();
        HashMap<String, List<String>> headers = requestDataHolder.headers;
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            requestBuilder.addHeader(entry.getKey(),
                    CollectionUtils.joinToString(entry.getValue(), ",", null, null, null, 62));
        }
        if (NetworkTask.Method.POST == requestDataHolder.method) {
            byte[] postData = requestDataHolder.postData;
            if (postData != null && postData.length != 0) {
                requestBuilder.body = postData;
                requestBuilder.method = "POST";
                Long sendTimestamp = requestDataHolder.sendTimestamp;
                if (sendTimestamp != null) {
                    // The timestamp is divided by 1000 with integer division, so 12345 becomes
                    // "12".
                    requestBuilder.addHeader("Send-Timestamp", String.valueOf(sendTimestamp.longValue() / 1000L));
                }
                Integer sendTimezone = requestDataHolder.sendTimezone;
                if (sendTimezone != null) {
                    requestBuilder.addHeader("Send-Timezone", String.valueOf(sendTimezone.intValue()));
                }
            }
        }
        NetworkClient.Builder clientBuilder = new NetworkClient.Builder();
        clientBuilder.connectTimeout = 30000;
        clientBuilder.readTimeout = 30000;
        clientBuilder.sslSocketFactory = underlyingTask.getSslSocketFactory();
        // A new client is built for every attempt, with 30000 ms connect and read timeouts and the
        // task's socket factory.
        Response response = clientBuilder.build().newCall(requestBuilder.build()).execute();
        int responseCode = response.code;
        ResponseDataHolder responseDataHolder = underlyingTask.getResponseDataHolder();
        responseDataHolder.responseCode = responseCode;
        responseDataHolder.responseHeaders = response.headers;
        // Response data is stored only when the checker accepts the code; otherwise responseData
        // keeps its earlier value, while the code and headers are always overwritten.
        if (responseDataHolder.responseValidityChecker.isResponseValid(responseCode)) {
            responseDataHolder.responseData = response.responseData;
        }
        if (!response.completed) {
            Throwable exception = response.exception;
            if (this.task.trySetState(6)) {
                underlyingTask.onRequestError(exception);
            }
            return false;
        }
        boolean requestComplete;
        boolean stateChanged;
        // Locking the task keeps the state check, onRequestComplete and the final state write
        // together, so canTryNextHost, which takes the same lock, never sees a half-finished
        // change. onPostRequestComplete runs after the lock is released.
        synchronized (this.task) {
            if (this.task.canSetState(5, 6)) {
                requestComplete = underlyingTask.onRequestComplete();
                if (requestComplete) {
                    this.task.state = 5;
                } else {
                    this.task.state = 6;
                }
                stateChanged = true;
            } else {
                stateChanged = false;
                requestComplete = false;
            }
        }
        if (stateChanged) {
            underlyingTask.onPostRequestComplete(requestComplete);
        }
        return requestComplete;
    }

    // Another host is tried only if one is left, every condition allows it and the task is not finished.
    private boolean canTryNextHost() {
        synchronized (this.task) {
            FullUrlFormer fullUrlFormer = this.task.underlyingTask.getFullUrlFormer();
            // With three hosts, an attempt at index 1 allows another, since 2 < 3, while an
            // attempt at index 2 does not, since 3 < 3 is false.
            boolean hasMoreHosts = fullUrlFormer.hostIndex + 1 < fullUrlFormer.hosts.size();
            int responseCode = this.task.underlyingTask.getResponseDataHolder().responseCode;
            boolean allConditionsAllow = true;
            for (NetworkTask.ShouldTryNextHostCondition condition : this.task.shouldTryNextHostConditions) {
                if (!condition.shouldTryNextHost(responseCode)) {
                    allConditionsAllow = false;
                    break;
                }
            }
            int state = this.task.state;
            // States 8 and 9 block further hosts even when hosts remain and every condition allows
            // another try.
            return state != 9 && state != 8 && hasMoreHosts && allConditionsAllow;
        }
    }
}
