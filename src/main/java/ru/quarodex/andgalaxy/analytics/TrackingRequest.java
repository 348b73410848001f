/*
 * A mutable report: set referrer, code and androidId, then call send, which reads them at that
 * moment.
 */
package ru.quarodex.andgalaxy.analytics;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** An install-referrer report: the referrer and a result code, posted with the device's ANDROID_ID. */
final class TrackingRequest {
    private String referrer;
    private String code;
    private String androidId;

    void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    void setCode(String code) {
        this.code = code;
    }

    void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /** Posts the report in the background to url, which ends in "androidId=" and gets the id appended. */
    void send(String url, Context context) {
        // A null referrer or code is sent as an empty field rather than left out.
        FormBody body = new FormBody.Builder()
                .add("referrer", referrer == null ? "" : referrer)
                .add("code", code == null ? "" : code)
                .build();
        // The id is appended with no encoding; for example, a base ending in "androidId=" plus
        // "a1b2" ends in "androidId=a1b2".
        Request request = new Request.Builder()
                .url(url + androidId)
                .post(body)
                .build();
        // A new client is created for every send. The response body is never read, only closed so
        // the connection is released.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
