/*
 * OkHttp callback whose mode picks what a finished response does for its ChatController. Mode 0
 * saves a script body to the private file "web.js" and, on a bad response, reports failure and
 * requests a fallback script once. Mode 1 saves a stylesheet to "web.css" and ignores failures.
 * Any other mode reads a JSON object keyed by user id and copies each matching label into the
 * controller's loaded badges, its pending chat items and, for the current user, the saved
 * preferences. Those updates run while holding the controller's kickedUsers monitor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import ru.quarodex.andgalaxy.R;

public final class ResourceLoadCallback implements Callback {

    public final int mode;

    public final ChatController controller;

    public ResourceLoadCallback(ChatController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // Transport failures are not acted on in any mode; only onResponse reacts to results.
        int i = this.mode;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        int i = this.mode;

        switch (i) {
            case 0:
                ChatController owner = this.controller;
                ConnectionHelper subject = owner.messageSubject;
                Context context = owner.galaxyService;

                if (response == null || !response.isSuccessful()) {

                    if (response != null) {
                        // The failed body is closed before any return or retry so its connection
                        // is released.
                        response.body().close();
                        // a failed retry of the fallback script is not retried again
                        if (response.request().url().toString().equals("https://galaxy.example/services/js/browser.js")) {
                            return;
                        }
                    }
                    // The failure is reported before the fallback request is queued, and the
                    // request is handed to the controller's queue together with
                    // owner.planetLoader.
                    subject.notifyFailure();
                    Request.Builder builder = new Request.Builder();
                    builder.url("https://galaxy.example/services/js/browser.js");
                    Request request = builder.build();
                    ItemValue queue = owner.requestQueue;
                    ItemValue.enqueue(queue, request, owner.planetLoader);

                    return;
                }
                // bytes() reads the whole body into memory before anything is written to disk.
                byte[] bytes = response.body().bytes();
                try {
                    // Mode 0 is Context.MODE_PRIVATE, so each successful load replaces the
                    // previous file contents.
                    FileOutputStream openFileOutput = context.openFileOutput("web.js", 0);
                    openFileOutput.write(bytes);
                    openFileOutput.flush();
                    openFileOutput.close();
                } catch (IOException unused) {
                    // A write failure is reported through the same subject as a network failure.
                    subject.notifyFailure();
                    return;
                }
                context.getFileStreamPath("web.js");
                return;

            case 1:
                Context context2 = this.controller.galaxyService;
                // In mode 1, unsuccessful or missing responses return silently, with no failure
                // report and no retry.
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                byte[] bytes2 = response.body().bytes();
                try {
                    FileOutputStream openFileOutput2 = context2.openFileOutput("web.css", 0);
                    openFileOutput2.write(bytes2);
                    openFileOutput2.flush();
                    openFileOutput2.close();
                } catch (IOException unused2) {
                    return;
                }
                context2.getFileStreamPath("web.css");
                return;

            default:
                if (response != null) {
                    if (response.isSuccessful()) {
                        String string = response.body().string();
                        try {
                            JSONObject jSONObject = new JSONObject(string);
                            // The loop below reads and changes loadedUsers and
                            // pendingMessagesByObject while holding the monitor of kickedUsers.
                            synchronized (this.controller.kickedUsers) {
                                ArrayList<Integer> arrayList = new ArrayList<>();
                                for (int i3 = 0; i3 < this.controller.loadedUsers.size(); i3++) {
                                    int keyAt = this.controller.loadedUsers.keyAt(i3);
                                    // Keys are looked up as decimal strings, so user key 42 reads
                                    // the JSON member "42"; users with no member are left
                                    // unchanged.
                                    JSONObject optJSONObject = jSONObject.optJSONObject(String.valueOf(keyAt));
                                    if (optJSONObject != null) {
                                        BadgeConfig badge = (BadgeConfig) this.controller.loadedUsers.valueAt(i3);
                                        if (badge != null) {
                                            // optString returns an empty string when field "2" is
                                            // missing, so the label is still overwritten.
                                            badge.label = optJSONObject.optString("2");
                                            if (badge.id == this.controller.myUserId) {
                                                Context context3 = this.controller.galaxyService;
                                                SharedPreferences.Editor edit = context3.getSharedPreferences(context3.getString(R.string.preference_file_key), 0).edit();
                                                edit.putString(this.controller.galaxyService.getString(R.string.last_label_key), badge.label);
                                                // commit writes the preference synchronously before
                                                // the network request is built.
                                                edit.commit();
                                                try {
                                                    new RequestChain(0, new WaitTarget(this.controller.dataSource, new NetRequest(28, new AuthData(String.valueOf(this.controller.myUserId), this.controller.lastCommand, this.controller.password, badge.label)), 17, false)).subscribeOn(AppSettings2.getInstance().getDefaultSink()).subscribe(new ResultObserver(6));
                                                    ChatController chat = this.controller;
                                                    String str = badge.label;
                                                    Handler handler = chat.galaxyService.handler;
                                                    // The handler receives message code 20161209 with
                                                    // the new label as its object.
                                                    handler.sendMessage(Message.obtain(handler, 20161209, str));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // Chat items waiting for this user all receive the
                                            // label, and then the pending entry is dropped so they
                                            // are not updated twice.
                                            if (this.controller.pendingMessagesByObject.indexOfKey(keyAt) >= 0) {
                                                for (Object listener : (ArrayList) this.controller.pendingMessagesByObject.get(keyAt)) {
                                                    ((ChatItem) listener).setDetails(badge.label);
                                                }
                                                this.controller.pendingMessagesByObject.remove(keyAt);
                                            }
                                            // Keys are collected and removed after the loop,
                                            // because removing inside the index-based loop would
                                            // shift positions and skip entries.
                                            arrayList.add(Integer.valueOf(keyAt));
                                        }
                                    }
                                }
                                for (Integer intValue : arrayList) {
                                    this.controller.loadedUsers.remove(intValue);
                                }
                            }
                        } catch (JSONException e2) {
                            // Malformed JSON is printed and no user is updated.
                            e2.printStackTrace();
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
    private void handleException(IOException iOException) {
    }
    private void handleError(IOException iOException) {
    }
    private void handleFailure(IOException iOException) {
    }


}
