/*
 * Keeps the chat connection running as an Android service. The ChatController is created lazily,
 * connected after the service config is fetched on a background scheduler, and its events are
 * turned into sound, vibration and notifications on three channels. A Handler built in onCreate
 * around handlerCallback carries delayed work keyed by message codes: reconnects, payer status
 * polls, pending work and a metrics check. Because of this, onCreate must run before any method
 * that posts to handler. Preferences are read in loadSettings and copied into the session when one
 * exists. The service also hands a request signer to the application's HTTP client, replays the
 * requests held back until then, and keeps a foreground notification whose text follows the
 * session status.
 */
package ru.quarodex.andgalaxy.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;

import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.http.GalaxyHttpErrorException;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;

import unnamed.ActionRouter;
import unnamed.AppInfo;
import unnamed.RequestContext;
import unnamed.Cancelable;
import unnamed.ChatCallback;
import unnamed.ChatController;
import unnamed.ConnectionHelper;
import unnamed.CoroutineHolder;
import unnamed.DispatchCallback;
import unnamed.FeatureFlag;
import unnamed.ForegroundHelper;
import unnamed.GalaxyHeaderInterceptor;
import unnamed.HandlerCallback;
import unnamed.IrcQuitThread;
import unnamed.LocalServiceBinder;
import unnamed.DisconnectedChatEvent;
import unnamed.ItemValue;
import unnamed.MenuView;
import unnamed.MultiAdapter;
import unnamed.RequestSigner;
import okhttp3.Callback;
import unnamed.ResponseHandler;
import unnamed.RetryCallback;
import unnamed.RingtoneTask;
import unnamed.ShortcutEntry;
import unnamed.ShortcutUpdateObserver;
import unnamed.ThrowHelper;
import unnamed.RequestChain;
import unnamed.ResultObserver;
import unnamed.SchedulerProvider;
import unnamed.TaskScheduler;
import okhttp3.Request;

/**
 * Acts as a CoroutineHolder by handing out the application's request factory and device info, so
 * helpers given this service work with application-wide objects.
 */
public class SvGalaxy extends Service implements SharedPreferences.OnSharedPreferenceChangeListener, CoroutineHolder {
    /**
     * A vibration pattern in milliseconds that starts with a wait of 0, then alternates on and
     * off: buzz 200, pause 100, buzz 300, pause 400. It is passed with repeat index -1, so it
     * plays once, about one second in all.
     */
    public static final long[] vibratePattern = new long[]{0, 200, 100, 300, 400};
    /**
     * Created lazily by getSession. Several methods read this field directly and so see null until
     * getSession or connect has run.
     */
    public ChatController session;
    // the own emotion (id and text) last set, kept for setting it again
    public String emotionText;
    /**
     * Read in loadSettings from a string preference parsed as a boolean, not from a boolean
     * preference.
     */
    public boolean emoFlyEnabled = false;
    // "pref_key_save_emo_action": the own emotion is set again after the server changed it
    public boolean keepEmotion = false;
    /**
     * Filled in onCreate and left null if the package lookup throws.
     */
    public PackageInfo buildInfo;
    /**
     * Besides its own use, loadSettings copies this into the session's notificationsEnabled and
     * its data model's weatherEnabled.
     */
    public boolean weatherEnabled = true;
    public boolean notificationsEnabled = true;
    public boolean soundEnabled = true;
    public boolean vibroReplyEnabled = true;
    public boolean vibroEventEnabled = false;
    /**
     * Chosen in onCreate from the saved preference, or the default notification sound, and
     * replaced by the chat_ringtone start action.
     */
    public Ringtone chatRingtone;
    /**
     * Same as chatRingtone, but for the event_ringtone start action and the event sound
     * preference.
     */
    public Ringtone eventRingtone;
    public int emotionId;
    public Vibrator vibrator;
    public NotificationManager notificationManager;
    /**
     * Built once by startForegroundNotification and reused by updateForegroundNotification, which
     * only changes its text and reposts it.
     */
    public NotificationCompat.Builder mainNotification;
    /**
     * The launcher bitmap, decoded on first use and then cached for later notifications.
     */
    public Bitmap largeIcon;
    /**
     * Created in onCreate and returned by getRequestManager, so it is null before onCreate.
     */
    public ConnectionHelper connectionHelper;
    /**
     * Background scheduler picked on the first connect and reused by later calls.
     */
    public TaskScheduler executor;
    /**
     * Router handed to DispatchCallback when shortcuts are rebuilt in updateShortcuts.
     */
    public final ActionRouter shortcutRunner = new ActionRouter(18);
    /**
     * Set by startForegroundNotification. onDestroy calls stopForeground only when it is true, and
     * onStartCommand ignores the background action while it is false.
     */
    public boolean foregroundStarted = false;
    /**
     * Callback of the service Handler; it receives the delayed message codes posted throughout
     * this class.
     */
    public final HandlerCallback handlerCallback = new HandlerCallback(3, this);
    public final RetryCallback retryCallback = new RetryCallback(1, this);
    /**
     * Passed together with payerStatusListener to enqueue for the payer status request.
     */
    public final MultiAdapter payerCallback = new MultiAdapter(21, this);
    public final ResponseHandler payerStatusListener = new ResponseHandler(2, this);
    /**
     * requestPayerStatus sends a new request only while this is null, and its failure path resets
     * it to null.
     */
    public Cancelable payerStatusRequest;
    /**
     * Returned by every onBind; it holds a reference back to this service.
     */
    public final LocalServiceBinder binder;
    /**
     * Created in onCreate, so posting to it from any method before then would dereference null.
     */
    public Handler handler;

    /**
     * The binder is created and linked here, before onCreate, so onBind can always return a binder
     * that reaches this instance.
     */
    public SvGalaxy() {
        new TreeSet<>();
        binder = new LocalServiceBinder();
        binder.service = this;
    }

    @Override
    public final RequestContext getScope() {
        return ((GalaxyApplication) getApplication()).getRequestFactory();
    }

    /**
     * Counterpart of saveSessionId. commit writes synchronously, so the key is gone when this
     * returns.
     */
    public final void clearSessionId() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        SharedPreferences.Editor edit = sp.edit();
        edit.remove("lastSessionId");
        edit.commit();
    }

    /**
     * Builds a chain seeded with the session, creating it if needed. The chain fetches the service
     * config on the background scheduler, then hands the session to a MenuView observer. It is
     * called by scheduleReconnect when the delay is 0 and by the reconnect start action.
     */
    public final void connect() {
        RequestChain obs = new RequestChain(1, this.getSession());
        // The chat servers come from the service schema, fetched on the background thread first.
        obs = obs.map(session -> {
            ((GalaxyApplication) getApplication()).getNetService().config();
            return session;
        });
        // The scheduler is chosen once and kept, so later connects reuse the same background
        // executor.
        if (executor == null) {
            executor = SchedulerProvider.background();
        }
        final MenuView observer = new MenuView(this);
        // Only success is forwarded to the MenuView observer; nothing else is overridden here.
        obs.subscribeOn(executor).subscribe(new ResultObserver(0) {
            @Override
            public void onSuccess(Object result) {
                observer.onSuccess(result);
            }
        });
    }

    /**
     * Makes sure the "galaxy_events" channel exists before showEventNotification posts to it.
     */
    public final void ensureEventsChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "galaxy_events";
        NotificationChannel chOther = notificationManager.getNotificationChannel(channelId);
        if (chOther == null) {
            CharSequence channelName = "Galaxy Events Channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel chOtherNew = new NotificationChannel(channelId, channelName, importance);
            // text only, without lights, sound or vibration
            chOtherNew.enableLights(false);
            chOtherNew.enableVibration(false);
            chOtherNew.setSound(null, null);
            // A NullPointerException thrown while creating the channel is swallowed, and execution
            // continues.
            try {
                notificationManager.createNotificationChannel(chOtherNew);
            } catch (NullPointerException e) {
            }
        } else {
            // an existing channel is reset to the same quiet settings
            chOther.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
            chOther.enableLights(false);
            chOther.enableVibration(false);
            chOther.setSound(null, null);
        }
    }

    /**
     * Synchronized, so two threads asking at the same time still share a single controller.
     */
    public final synchronized ChatController getSession() {
        if (session == null) {
            session = new ChatController(this);
        }
        return session;
    }

    /**
     * For the older start screen: the character whose connection is active (authorized), or the
     * one logged in whose connection is not active yet (pending).
     */
    public final synchronized ru.quarodex.andgalaxy.data.ServerResponse getServerResponse() {
        int personId = session == null ? 0 : session.myUserId;
        boolean authorized = session != null && session.isConnectionActive();
        // Pending means there is a user id but no active connection. Example: myUserId 42 with the
        // connection down gives (42, 42, false, true); with no session it gives (0, 0, false,
        // false).
        boolean pending = !authorized && personId != 0;
        return new ru.quarodex.andgalaxy.data.ServerResponse(personId, personId, authorized, pending);
    }

    /**
     * Starts from a fixed service URL and splits off any "#" fragment. It then appends userID,
     * password and usercur from the session, each only if not already present, and puts the
     * fragment back at the end. Example: user 7 with password "p" gives
     * "...&ajax=1&userID=7&password=p&usercur=7".
     */
    public final String buildPayerStatusUrl(String urlTemplate) throws GalaxyHttpErrorException {
        String url = "https://app.example/services/?a=get_payer_status&ajax=1";
        String hash = "";

        // The fragment is cut off first so that the added query parameters land before it, not
        // after it.
        if (url.indexOf("#") > -1) {
            hash = url.substring(url.indexOf("#"));
            url = url.substring(0, url.indexOf("#"));
        }

        int userId = 0;
        String password = "";
        ChatController session = this.session;
        if (session != null) {
            userId = session.myUserId;
            password = session.password;
        }

        // No session, or a user id of 0, ends here. requestPayerStatus catches this exception and
        // takes its fallback path.
        if (userId == 0) {
            throw new GalaxyHttpErrorException("user is null");
        }
        // These contains checks keep a parameter that is already in the URL from being appended a
        // second time.
        if (!url.contains("userID")) {
                url += "&userID=" + userId;
        }
        if (!url.contains("password=")) {
                url += "&password=" + password;
        }
        if (!url.contains("usercur=")) {
                url += "&usercur=" + userId;
        }
        url += hash;
        return url;
    }

    @Override
    public final AppInfo getJob() {
        return ((GalaxyApplication) getApplication()).getDeviceInfo();
    }

    /**
     * Reads "registration_id" from the "AcGalaxyPlanet" private preference file and returns ""
     * when the value is absent or empty.
     */
    public final String getPushRegistrationId() {
        Context context = getApplicationContext();
        String PREFS_NAME = "AcGalaxyPlanet";
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String registrationId = sp.getString("registration_id", "");
        if (registrationId.isEmpty()) {
            return "";
        } else {
            return registrationId;
        }
    }

    /**
     * Returns the helper created in onCreate, or null before onCreate has run.
     */
    public final ConnectionHelper getRequestManager() {
        return this.connectionHelper;
    }

    /**
     * Polls the payer status hourly until a positive value is stored under the pref_payer_status
     * key. Each call sends the request if none is marked in flight, then posts message 60065007
     * again after one hour. If building the request fails, the same message is also posted at
     * once, in addition to the hourly one.
     */
    public final void requestPayerStatus() {
        if (payerStatusRequest == null) {
            SharedPreferences sp = this.getSharedPreferences(this.getString(R.string.pref_file), 0);
            String payToken = this.getString(R.string.pref_payer_status);
            int lastPaymentTime = sp.getInt(payToken, 0);
            // Once a positive value has been stored, this returns before the hourly repost, so
            // polling stops for good.
            if (lastPaymentTime > 0) {
                return;
            }
            try {
                String url = "https://app.example/services/?a=get_payer_status&ajax=1";
                url = buildPayerStatusUrl(url);
                Request.Builder reqBuilder = new Request.Builder();
                reqBuilder.url(url);
                Request req = reqBuilder.build();
                ((GalaxyApplication) getApplication()).getOkHttpClient().enqueue(req, payerStatusListener, payerCallback);
            } catch (NullPointerException | GalaxyHttpErrorException e) {
                handler.sendMessage(handler.obtainMessage(60065007));
                payerStatusRequest = null;
            }
        }
        // 3600000 ms is one hour. This line is reached after a send and after the failure path
        // alike.
        handler.sendMessageDelayed(handler.obtainMessage(60065007), 3600000);
    }

    /**
     * Alerts the user about a mention. Sound is posted to the handler as a RingtoneTask, and
     * vibration is skipped in silent ringer mode. A notification follows unless the session's
     * bottom sheet is visible or notifications are off. With one new message it shows the given
     * text; otherwise it shows an inbox of up to five chat log lines. Both forms use request code
     * 1 and one fixed notification id, so each mention replaces the last.
     */
    public final void showMentionNotification(String mentionMessage) {
        if (this.soundEnabled)
            handler.post(new RingtoneTask(this, 0));
        if (this.vibroReplyEnabled) {
            // Cancelling first makes a new mention restart the pattern instead of overlapping a
            // running one.
            vibrator.cancel();
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // A missing AudioManager is treated as not silent, so the device still vibrates.
            if (audioManager == null || audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
                vibrator.vibrate(vibratePattern, -1);
            }
        }
            // Reads the session field directly, so the session must already exist when a mention
            // arrives.
            if (!session.bottomSheetVisible && notificationsEnabled) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "galaxy_mentions");
                int messageCount = session.newMessageCount;
                // Only exactly one message takes the plain form. A count of 0 goes to the inbox
                // branch, where start becomes -1 and no lines are added.
                if (messageCount == 1) {
                    builder.setSmallIcon(R.drawable.ic_stat_notify);
                    builder.setColor(getResources().getColor(R.color.material_cyan_700));
                    builder.setContentTitle(getText(R.string.app_name));
                    builder.setContentText(mentionMessage);
                    builder.setTicker(mentionMessage);
                    Intent intent = new Intent(this, AcGalaxyPlanet.class);
                    ArrayList<Intent> stack = new ArrayList<>();
                    ComponentName target = new ComponentName(this, AcGalaxyPlanet.class);
                    // The list is empty here, so insertAt is 0. Each parent is inserted at the
                    // front, which puts the root ancestor first and the nearest parent just before
                    // the target.
                    int insertAt = stack.size();
                    // parent activities of the target go in front of it
                    try {
                        for (Intent parent = NavUtils.getParentActivityIntent(this, target); parent != null; parent = NavUtils.getParentActivityIntent(this,
                                parent.getComponent())) {
                            stack.add(insertAt, parent);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                        throw new IllegalArgumentException(e);
                    }
                    stack.add(intent);
                    if (stack.isEmpty()) {
                        ThrowHelper.illegalState("No intents added to TaskStackBuilder; cannot getPendingIntent");
                        return;
                    }
                    Intent[] intents = stack.toArray(new Intent[0]);
                    // The first intent, the root of the stack, is copied before the flags are
                    // added, so the intent built from metadata is left unchanged.
                    intents[0] = new Intent(intents[0]).addFlags(268484608);
                    builder.setContentIntent(PendingIntent.getActivities(this, 1, intents, 201326592, null));
                } else {
                    NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
                    ArrayList<CharSequence> lines = new ArrayList<>();
                    // Shows at most the five newest entries, newest first. Example: count 3 gives
                    // start 2 and reads entries 2, 1, 0; count 8 gives start 4 and reads entries 4
                    // to 0.
                    int start = messageCount >= 5 ? 4 : messageCount - 1;
                    for (int i = start; i >= 0; i--) {
                        // chatLog must hold at least start+1 entries; null entries are skipped
                        // rather than shown.
                        String line = (String) session.chatLog.get(i);
                        if (line != null) {
                            style.addLine(line);
                        }
                    }
                    // The summary counts the messages beyond the five listed, so a count of 8
                    // shows "+3".
                    if (messageCount > 5) {
                        style.setSummaryText(String.format("+%d", messageCount - 5));
                    }

                    if (largeIcon == null) {
                        largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
                    }

                    builder.setSmallIcon(R.drawable.ic_stat_notify);
                    builder.setColor(getResources().getColor(R.color.material_cyan_700));

                    builder.setContentText(mentionMessage);
                    builder.setStyle(style);

                    // The notification itself stays silent because the sound was already played
                    // through RingtoneTask above.
                    builder.setSound(null);

                    Intent intent = new Intent(this, AcGalaxyPlanet.class);
                    // The "return" action extra tells the activity that this tap came from the
                    // multi-message form.
                    intent.putExtra("action", "return");
                    ArrayList<Intent> stack = new ArrayList<>();
                    ComponentName target = new ComponentName(this, AcGalaxyPlanet.class);
                    int insertAt = stack.size();
                    try {
                        for (Intent parent = NavUtils.getParentActivityIntent(this, target); parent != null; parent = NavUtils.getParentActivityIntent(this,
                                parent.getComponent())) {
                            stack.add(insertAt, parent);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                        throw new IllegalArgumentException(e);
                    }
                    stack.add(intent);
                    if (stack.isEmpty()) {
                        ThrowHelper.illegalState("No intents added to TaskStackBuilder; cannot getPendingIntent");
                        return;
                    }
                    Intent[] intents = stack.toArray(new Intent[0]);
                    intents[0] = new Intent(intents[0]).addFlags(268484608);
                    builder.setContentIntent(PendingIntent.getActivities(this, 1, intents, 201326592, null));
                }
                // The notification is dismissed when the user taps it.
                builder.setAutoCancel(true);

                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                String channelId = "galaxy_mentions";
                NotificationChannel chOther = notificationManager.getNotificationChannel(channelId);
                if (chOther == null) {
                    CharSequence channelName = "Galaxy Mentions Channel";

                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel chOtherNew = new NotificationChannel(channelId, channelName, importance);
                    // text only, without lights, sound or vibration
                    chOtherNew.enableLights(false);
                    chOtherNew.enableVibration(false);
                    chOtherNew.setSound(null, null);
                    try {
                        notificationManager.createNotificationChannel(chOtherNew);
                    } catch (NullPointerException e) {
                    };
                } else {
                    // an existing channel is reset to the same quiet settings
                    chOther.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
                    chOther.enableLights(false);
                    chOther.enableVibration(false);
                    chOther.setSound(null, null);
                }
                // A fixed id, shared by every mention, so a new mention overwrites the one already
                // shown.
                int NOTIFICATION_ID = 2131886666;
				// Any exception from build or notify is printed and dropped, so a failed post
				// never propagates to the caller.
				try {
					Notification n = builder.build();
					mNotificationManager.notify(NOTIFICATION_ID, n);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
            }
    }

    /**
     * Requires the session to exist. If it has a pending load, it flags announceReconnect,
     * broadcasts "reconnecting", and either connects at once (delay 0) or posts message 20191106
     * after delay ms. Otherwise it only broadcasts "server_unavailable". onDestroy removes any
     * 20191106 still queued.
     */
    public final void scheduleReconnect(int delay) {
        ChatController session = this.session;
        if (session.hasPendingLoad) {
            session.announceReconnect = true;
            session.sendEvent("ru.quarodex.andgalaxy.reconnecting");
            if (delay == 0) {
                this.connect();
            } else {
                Handler handler = this.handler;
                handler.sendMessageDelayed(Message.obtain(handler, 20191106), delay);
            }
        } else {
                this.session.sendEvent("ru.quarodex.andgalaxy.server_unavailable");
        }

    }

    /**
     * Every element must be a MenuAddonItem, or the cast throws. Each one becomes a ShortcutEntry,
     * with the addon text as title and its action as url. The list then passes through
     * DispatchCallback on a background scheduler, and the result is observed on the main thread by
     * ShortcutUpdateObserver. An empty input yields an empty entry list.
     */
    public final void updateShortcuts(ArrayList addons) {
        ArrayList entries = new ArrayList();
        int i = 0;
        int size = addons.size();
        while (i < size) {
            Object item = addons.get(i);
            i++;
            MenuAddonItem addon = (MenuAddonItem) item;

            ShortcutEntry entry = new ShortcutEntry();

            entry.id = addon.id;
            entry.title = addon.text;
            entry.url = addon.action;

            entries.add(entry);
        }
        Context context = this.getApplicationContext();

        ActionRouter router = this.shortcutRunner;
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        shortcutManager.getMaxShortcutCountPerActivity();
        RequestChain sequence = new RequestChain(1, entries).subscribeOn(SchedulerProvider.background());

        DispatchCallback operator = new DispatchCallback(router, 15, context);
        RequestChain lifter = sequence.map(operator);
        lifter.observeOn(SchedulerProvider.main()).subscribe(new ShortcutUpdateObserver(context, 4, false));
    }

    /**
     * Stored under "lastSessionId" in default preferences; commit writes it before this returns.
     */
    public final void saveSessionId(final String sessionId) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("lastSessionId", sessionId);
        edit.commit();
    }

    /**
     * Acts only when "ppewd9" is stored and "k1dees" is not. In that case any queued 20170306
     * message is removed and a new one posted 600000 ms (ten minutes) later, so at most one is
     * ever pending.
     */
    public final void scheduleAdjustCheck() {
        SharedPreferences settings = this.getSharedPreferences("ru.quarodex.andgalaxy.adjust_specific", 0);
        if (settings.contains("k1dees")) {
        } else if (settings.contains("ppewd9")) {
            this.handler.removeMessages(20170306);
            this.handler.sendEmptyMessageDelayed(20170306, 600000L);
        }

    }

    /**
     * Reports "return_day" through YandexMetrica at most once. It requires the "ppewd9" key, and
     * afterwards it stores "9colzu" so later calls skip the report.
     */
    public final void reportReturnDay() {
        SharedPreferences settings = this.getSharedPreferences("ru.quarodex.andgalaxy.adjust_specific", 0);
        if (!settings.contains("9colzu")) {
            if (settings.contains("ppewd9")) {
                SharedPreferences.Editor edit = settings.edit();
                edit.putBoolean("9colzu", true);
                YandexMetrica.reportEvent("return_day", (String) null);
                edit.commit();
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.connectionHelper = new ConnectionHelper(this.getBaseContext(), 2);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        String defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString();
        Uri chatRingtoneUri = Uri.parse(sp.getString("pref_key_sound_chat_ringtone", defaultUri));
        this.chatRingtone = RingtoneManager.getRingtone(this.getApplicationContext(), chatRingtoneUri);
        Uri eventRingtoneUri = Uri.parse(sp.getString("pref_key_sound_event_ringtone", defaultUri));
        this.eventRingtone = RingtoneManager.getRingtone(this.getApplicationContext(), eventRingtoneUri);
        this.loadSettings();
        this.vibrator = (Vibrator) this.getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
        this.notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        this.handler = new Handler(this.handlerCallback);
        ((GalaxyApplication) getApplication()).callback = new ChatCallback(this);
        try {
            // On a lookup failure buildInfo stays null and the service continues starting.
            this.buildInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    // Tells the session's listeners that the chat connection was lost.
    public final void sendEvent(DisconnectedChatEvent event) {
        ChatController session = this.session;
        if (session != null) {
            session.sendEvent("ru.quarodex.andgalaxy.disconnect");
        }
    }

    // The interface language the application resolved.
    public final String getLanguage() {
        return ((GalaxyApplication) getApplication()).language;
    }

    @Override
    public final void onDestroy() {
        if (this.foregroundStarted) {
            this.stopForeground(true);
        }

        ChatController session = this.session;
        if (session != null && session.isConnectionActive()) {
            this.session.disconnect();
        }

        this.stopSelf();
        this.handler.removeMessages(20191106);
    }

    @Override
    public final void onRebind(Intent intent) {
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if ("ru.quarodex.andgalaxy.foreground".equals(action)
                    || "ru.quarodex.andgalaxy.background".equals(action) && !this.foregroundStarted) {
                return 2;
            }

            if ("ru.quarodex.andgalaxy.chat_ringtone".equals(action)) {
                Uri chatRingtoneUri = Uri.parse(intent.getStringExtra("ringtone"));
                this.chatRingtone = RingtoneManager.getRingtone(this.getApplicationContext(), chatRingtoneUri);
            } else if ("ru.quarodex.andgalaxy.event_ringtone".equals(action)) {
                Uri eventRingtoneUri = Uri.parse(intent.getStringExtra("ringtone"));
                this.eventRingtone = RingtoneManager.getRingtone(this.getApplicationContext(), eventRingtoneUri);
            } else if ("ru.quarodex.andgalaxy.update_settings".equals(action)) {
                this.loadSettings();
            } else if ("ru.quarodex.andgalaxy.ack_new_mentions".equals(action)) {
            } else if ("ru.quarodex.andgalaxy.reconnect".equals(action)) {
                connect();
            }
        }
        return 2;
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        super.onTimeout(startId, fgsType);
        ChatController session = this.session;
        if (session != null) {
            synchronized(session.pendingLock) {
                session.shuttingDown = true;
            }

            (new IrcQuitThread(session)).start();
        }

        this.stopSelf();
    }

    /**
     * Debounces the work: each call removes the queued 20150604 and reposts it 3 s later, so a
     * burst of calls yields one message 3 s after the last call.
     */
    public final void schedulePending() {
        this.handler.removeMessages(20150604);
        this.handler.sendEmptyMessageDelayed(20150604, 3000L);
    }

    /**
     * A status of 0 cancels the event's notification; any other status may play a sound (chat
     * events only) and vibrate (when asked and enabled). Unless the bottom sheet is visible or
     * notifications are off, non-blank text is then posted. Both the notification id and the
     * request code are R.string.app_name + event_id, so each event id has its own notification,
     * which its later updates replace.
     */
    public final void showEventNotification(String text, int event_id, int status, String img, boolean isFromChat, boolean shouldVibrate) {
        if (status == 0) {
            this.notificationManager.cancel(event_id + R.string.app_name);
        } else {
            if (isFromChat && this.soundEnabled)
                this.handler.post(new RingtoneTask(this, 1));

            if (shouldVibrate && this.vibroEventEnabled) {
                vibrator.cancel();
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                if (audioManager == null || audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
                    vibrator.vibrate(vibratePattern, -1);
                }
            }
        }
        // Reads the session field directly, so the session must exist before any event is shown.
        if (!session.bottomSheetVisible && notificationsEnabled) {
            if (status == 0) {
                this.notificationManager.cancel(event_id + R.string.app_name);
            } else {
                if (text != null) {
                    String eventText = text;
                    // only text that is not blank is shown
                    for (int i = 0, len = eventText.length(); i < len;) {
                        int codePoint = eventText.codePointAt(i);
                        if (Character.isWhitespace(codePoint)) {
                            i += Character.charCount(codePoint);
                        } else {
                            NotificationCompat.Builder b = new NotificationCompat.Builder(this, "galaxy_events");

                            b.setSmallIcon(R.drawable.ic_stat_notify);
                            b.setColor(getResources().getColor(R.color.material_cyan_700));
                            b.setContentTitle(getText(R.string.app_name));
                            b.setContentText(text);
                            b.setTicker(text);
                            b.setGroup("events");

                            Intent intent = new Intent(this, AcGalaxyPlanet.class);
                            // A non-blank image value makes a tap open the activity with the
                            // "browser" action and the unchanged img string as url.
                            if (img != null) {
                                String eventImg = img;
                                for (int ii = 0, ilen = eventImg.length(); ii < ilen;) {
                                    int iCodePoint = eventImg.codePointAt(ii);
                                    if (Character.isWhitespace(iCodePoint)) {
                                        ii += Character.charCount(iCodePoint);
                                    } else {
                                        intent.putExtra("action", "browser");
                                        intent.putExtra("url", img);
                                        break;
                                    }
                                }
                            }
                            ArrayList<Intent> stack = new ArrayList<>();
                            ComponentName target = new ComponentName(this, AcGalaxyPlanet.class);
                            int insertAt = stack.size();
                            // parent activities of the target go in front of it
                            try {
                                for (Intent parent = NavUtils.getParentActivityIntent(this, target); parent != null; parent = NavUtils.getParentActivityIntent(this,
                                        parent.getComponent())) {
                                    stack.add(insertAt, parent);
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                                throw new IllegalArgumentException(e);
                            }
                            stack.add(intent);
                            if (stack.isEmpty()) {
                                ThrowHelper.illegalState("No intents added to TaskStackBuilder; cannot getPendingIntent");
                                break;
                            }
                            Intent[] intents = stack.toArray(new Intent[0]);
                            intents[0] = new Intent(intents[0]).addFlags(268484608);

                            // A per-event request code keeps the PendingIntents of different
                            // events from replacing each other.
                            b.setContentIntent(PendingIntent.getActivities(this, R.string.app_name + event_id, intents, 201326592, null));
                            b.setAutoCancel(true);

                            NotificationManager mNotificationManager =
                                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            // The events channel is ensured just before each post, so it exists
                            // even if it was never created earlier.
                            ensureEventsChannel();
                            int NOTIFICATION_ID = R.string.app_name + event_id;
				try {
									mNotificationManager.notify(NOTIFICATION_ID, b.build());
				}
				catch (Exception e) {
									e.printStackTrace();
				}
                            // Leaves the scan once the notification has been posted, so it is
                            // posted only once.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Installs the signer as the application's translator, the client's signer and the header
     * interceptor's signer. It then sends the single held request, if any, and re-enqueues every
     * queued request/callback pair.
     */
    public final void attachRequests(RequestSigner mgr) {
        GalaxyApplication application = (GalaxyApplication) getApplication();
        application.translator = mgr;
        ItemValue client = application.getOkHttpClient();
        client.signer = mgr;
        ((GalaxyHeaderInterceptor) client.headerInterceptor).signer = mgr;
        ArrayList pending = client.pendingRequests;
        Request activeRequest = client.activeRequest;
        Callback activeCallback = client.activeCallback;
        if (activeRequest != null) {
            // The held fields are cleared before the resend, so that request is sent only once
            // from here.
            client.activeRequest = null;
            client.activeCallback = null;
            ItemValue.send(client, activeRequest, activeCallback);
        }
        if (!pending.isEmpty()) {
            // Replays a copy of the list cleared first, so anything added to pendingRequests
            // during the replay is not walked again here.
            ArrayList list = new ArrayList(pending);
            pending.clear();
            int ii = 0, size = list.size();
            while (ii < size) {
                Pair pair = (Pair) list.get(ii++);
                client.enqueue((Request) pair.first, (Callback) pair.second, null);
            }
        }
    }

    /**
     * Looks up the flag by key and does nothing for an unknown key. Example: {"enable":true} sets
     * enabled to true, while "{}" or malformed JSON throws JSONException and leaves it false.
     */
    public final void setFeatureFlag(String checkedAt, String jsonValue) {
        GalaxyApplication application = (GalaxyApplication) getApplication();
        FeatureFlag setting = (FeatureFlag) application.flagSettings.flags.get(checkedAt);
        if (setting != null) {
            try {
                JSONObject value = new JSONObject(jsonValue);
                setting.enabled = value.getBoolean("enable");
                value.optInt("delay", -1);
                value.optInt("color", -1);
            } catch (JSONException e) {
                setting.enabled = false;
            }
        }
    }

    /**
     * Marks foregroundStarted, then builds an ongoing notification on the low-importance
     * "galaxy_main" channel that shows the session status text. A tap returns to the activity with
     * the user id, and an exit action sends ACTION_SHUTDOWN. The builder is kept in
     * mainNotification for later updates.
     */
    public final void startForegroundNotification() {
        this.foregroundStarted = true;
        if (this.largeIcon == null) {
            this.largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"galaxy_main");
        builder.setSmallIcon(R.drawable.ic_stat_notify_service);
        builder.setColor(getResources().getColor(R.color.material_cyan_700));
        builder.setOngoing(true);
        builder.setCategory("service");
        builder.setContentTitle(getText(R.string.app_name));
        // Dereferences session, so the session must already exist; a null status text is shown as
        // an empty line.
        String info = session.statusText;
        if (info == null) info = "";
        builder.setContentText(info);
        Intent intent = new Intent(this, AcGalaxyPlanet.class);
        intent.putExtra("action", "return");
        ChatController session = this.session;
        // The "id" extra is 0 when there is no session.
        intent.putExtra("id", session != null ? session.myUserId : 0);
        int flags;
        flags = 33554432;
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, flags));
        Intent shutdownIntent = new Intent(this, AcGalaxyPlanet.class);
        shutdownIntent.setAction("android.intent.action.ACTION_SHUTDOWN");
        int flags1;
        flags1 = 33554432;
        PendingIntent pi;
        // Request codes 0 and 1 keep the tap intent and the exit intent as two separate
        // PendingIntents to the same activity.
        pi = PendingIntent.getActivity(this, 1, shutdownIntent, flags1);
        String title = getString(R.string.exit);
        NotificationCompat.Action btn = new NotificationCompat.Action(0, title, pi);
		builder.addAction(btn);
		this.mainNotification = builder;
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "galaxy_main";

        NotificationChannel chMain = mNotificationManager.getNotificationChannel(channelId);
        if (chMain == null) {
            CharSequence channelName = "Galaxy Channel";

            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel chMainNew = new NotificationChannel(channelId, channelName, importance);
            // quiet channel without lights, sound, vibration or badge
            chMainNew.enableLights(false);
			chMainNew.enableVibration(false);
			chMainNew.setSound(null,null);
            chMainNew.setShowBadge(false);
            try {
                mNotificationManager.createNotificationChannel(chMainNew);
            } catch (NullPointerException e) {
            };
        }
        // From API 29 on, the start goes through ForegroundHelper; earlier versions use id
        // R.string.app_name, the same id that updateForegroundNotification and onDisconnected use.
        if (Build.VERSION.SDK_INT >= 29) {
            ForegroundHelper.startForeground(this, builder.build());
        } else {
            this.startForeground(R.string.app_name, builder.build());
        }
    }

    /**
     * Same as requestPayerStatus, including scheduling the next hourly poll.
     */
    public final void refreshPayerStatus() {
        this.requestPayerStatus();
    }

    /**
     * Leaves the foreground, stops the service and cancels the R.string.app_name notification. A
     * failure to cancel is printed and ignored.
     */
    public final void onDisconnected() {
        this.stopForeground(1);
        this.stopSelf();
        NotificationManager mNotificationManager1 = (NotificationManager) this.getSystemService("notification");
        int NOTIFICATION_ID = R.string.app_name;
				try {
				mNotificationManager1.cancel(NOTIFICATION_ID);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
    }

    /**
     * Reposts the kept builder under the same id with the current status text. Any exception,
     * including one from mainNotification or session not being set yet, is printed and dropped.
     */
    public final void updateForegroundNotification() {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            NotificationCompat.Builder b = this.mainNotification;
            String info = session.statusText;
            if (info == null) info = "";
            b.setContentText(info);
            int NOTIFICATION_ID = R.string.app_name;
            mNotificationManager.notify(NOTIFICATION_ID, this.mainNotification.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads all settings from default preferences. The two emotion settings are strings, so any
     * value other than "true" in any letter case gives false. It runs in onCreate, usually before
     * a session exists, and on the update_settings action, when session-dependent values are
     * copied too.
     */
    public final void loadSettings() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        emoFlyEnabled = Boolean.parseBoolean(sp.getString("pref_key_save_emo_fly", "true"));
        keepEmotion = Boolean.parseBoolean(sp.getString("pref_key_save_emo_action", "true"));
        notificationsEnabled = sp.getBoolean("pref_key_notification", true);
        soundEnabled = sp.getBoolean("pref_key_sound_boolean", true);
        vibroReplyEnabled = sp.getBoolean("pref_key_vibro_reply", false);
        vibroEventEnabled = sp.getBoolean("pref_key_b_vibro_event", false);
        Boolean.parseBoolean(sp.getString("pref_key_beseda", "false"));
        weatherEnabled = sp.getBoolean("pref_key_weather", true);
        boolean tipsEnabled  = sp.getBoolean("pref_key_tips", true);
        ChatController session = this.session;
        if (session != null) {
            this.session.notificationsEnabled = this.weatherEnabled;
			
            if (session.dataModel != null) {
                this.session.dataModel.weatherEnabled = this.weatherEnabled;
            }
            // The session's tipsState must be non-null whenever a session exists.
            session.tipsState.enabled = tipsEnabled;
        }
    }
}
