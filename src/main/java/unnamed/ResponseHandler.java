/*
 * OkHttp callback whose behaviour depends on mode, with the target object cast to match it. Mode 0
 * refreshes stored user nicknames on the login activity from a JSON response and then marks all
 * users seen; mode 1 passes the body, request URL and headers, or a classified failure, to a
 * Kotlin function. Mode 2 reads a payer status, stores it in shared preferences and, when
 * positive, reports revenue and a payers event through Yandex Metrica; any other mode posts a
 * successful body to a Handler. Failures are ignored in mode 2 and above.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.yandex.metrica.Revenue;
import com.yandex.metrica.YandexMetrica;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.quarodex.andgalaxy.activities.AcGalaxyLogin;
import ru.quarodex.andgalaxy.net.CancelException;
import ru.quarodex.andgalaxy.net.PayloadTooBigException;
import ru.quarodex.andgalaxy.services.SvGalaxy;

public final class ResponseHandler implements Callback {
    public Object target;
    public final int mode;

    public ResponseHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public ResponseHandler() {
        // The no-argument form leaves target null and selects the default branch of onResponse.
        mode = 3;
    }

    private final void ignoreFailure(IOException e) {}

    private final void ignoreError(IOException e) {}

    @Override
    public final void onResponse(Call call, Response res) throws IOException {
        switch (mode) {
            case 0: {
                AcGalaxyLogin activity = (AcGalaxyLogin) this.target;
                if (res != null && res.isSuccessful()) {
                    String data = res.body().string();
                    try {
                        JSONObject json = new JSONObject(data);
                        UserAdapter userAdapter = activity.userAdapter;
                        // No adapter means nothing to refresh; this return also skips
                        // markAllUsersSeen.
                        if (userAdapter == null) {
                            return;
                        }
                        ArrayList items = (ArrayList) userAdapter.items;
                        int size = items.size();
                        boolean updated = false;
                        // refresh the stored nicknames from the response
                        for (int i = 0; i < size; i++) {
                            AuthData authData = (AuthData) items.get(i);
                            // The response is keyed by user id, and users it does not list keep
                            // their name; optString returns an empty string when key 2 is missing,
                            // so a listed user without it gets an empty name.
                            JSONObject userJson = json.optJSONObject(authData.id);
                            if (userJson == null) {
                                continue;
                            }
                            String nick = userJson.optString("2");
                            if (!nick.equals(authData.name)) {
                                authData.name = nick;
                                updated = true;
                            }
                        }

                        // The list is persisted only when at least one nickname changed.
                        if (updated) {
                            AcGalaxyLogin.persistUsers(activity, (ArrayList) activity.userAdapter.items);
                        }
                    } catch (JSONException e) {
                        // a malformed response leaves the list unchanged
                    }
                }

                // Reached after a failed HTTP status or a JSON error too, so users are marked seen
                // in every case except a null adapter.
                AcGalaxyLogin.markAllUsersSeen(activity);
                return;
            }
            case 1: {
                // Headers are copied into a list of name-value pairs.
                ArrayList headers = new ArrayList(kotlin.collections.CollectionsKt.toList(res.headers()));
                Function1 callback = (Function1) this.target;
                ResponseBody body = res.body();
                String data;
                // A missing body or null text is passed on as an empty string.
                if (body == null || (data = body.string()) == null) {
                    data = "";
                }
                String url = res.request().url().toString();
                ResponseData responseData = new ResponseData(data, url);
                callback.invoke(new ResponseEvent(responseData, headers));
                return;
            }
            case 2: {
                SvGalaxy service = (SvGalaxy) this.target;
                // The request field is cleared before parsing, so a later response arriving while
                // it is null is ignored.
                if (service.payerStatusRequest != null && res != null && res.isSuccessful()) {
                    service.payerStatusRequest = null;
                    String data = res.body().string();
                    int payerStatus = 0;
                    try {
                        // A missing payer_status or malformed JSON leaves the status at 0.
                        payerStatus = new JSONObject(data).optInt("payer_status", 0);
                    } catch (JSONException e) {
                        // keep the default status
                    }

                    // The preferences file and key names come from string resources; mode 0 is
                    // private access, and apply writes in the background.
                    SharedPreferences.Editor editor = service.getSharedPreferences(service.getString(2131887016), 0).edit();
                    editor.putInt(service.getString(2131887018), payerStatus);
                    editor.apply();
                    if (payerStatus > 0) {
                        // Pending handler messages with this code are removed before reporting.
                        service.handler.removeMessages(60065007);
                        // Revenue is given in micros: 1000000 micros is 1.00 USD.
                        YandexMetrica.reportRevenue(Revenue.newBuilderWithMicros(1000000L,
                                Currency.getInstance("USD")).build());
                        HashMap map = new HashMap<>();
                        map.put("user_id", service.session.myUserId);
                        YandexMetrica.reportEvent("payers", map);
                    }
                }
                return;
            }
            default: {
                if (res != null) {
                    boolean successful = res.isSuccessful();
                    ResponseBody body = res.body();
                    // A failed response's body is closed unread; string() reads and closes a
                    // successful one.
                    if (!successful) {
                        body.close();
                    } else {
                        String data = body.string();
                        // The body text goes out as the message object, with both int arguments 0.
                        Message.obtain((Handler) this.target, 24101987, 0, 0, data).sendToTarget();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, IOException err) {
        switch(mode) {
            case 0: {
                // A failed request also marks all users seen, as a completed one does.
                AcGalaxyLogin.markAllUsersSeen((AcGalaxyLogin) target);
                return;
            }
            case 1: {
                ((Function1) target)
                        .invoke(new FailureEvent(err instanceof CancelException ? ErrorKind.CANCELED
                        : err instanceof PayloadTooBigException ? PayloadErrorKind.INSTANCE : ErrorKind.NETWORK));
                return;
            }
            default: {
                return;
            }
        }
    }
}
