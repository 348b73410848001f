/*
 * Chooses a planet account and hands off to AcGalaxyPlanet, either right away from saved
 * credentials or through a list and a recovery-code sheet. Unless it was opened with "afterExit",
 * onCreate first resets the application's network state. It then reads the saved id, name and
 * password from the private pref file. If the requested id matches, or auto-login applies, it
 * opens the planet screen before any layout is inflated. Otherwise it wires the click listeners
 * and sheet, and runs a background database query whose result goes to LoginObserver.
 * loadUserPictures fills the user list and posts the ids to fetch pictures, with the reply handled
 * by dismissListener. persistUsers writes a user list through the same DbConnection.
 */
package ru.quarodex.andgalaxy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.R;

import unnamed.ComponentRegistry;
import unnamed.AppContext;
import okhttp3.FormBody;
import unnamed.DividerDecoration;
import unnamed.AuthData;
import unnamed.ItemValue;
import unnamed.SchedulerProvider;
import unnamed.DbConnection;
import unnamed.ServerConfig;
import unnamed.RequestChain;
import unnamed.WaitTarget;
import unnamed.PendingRequest;
import unnamed.LoginAction;
import unnamed.SheetCallback;
import unnamed.LoginObserver;
import okhttp3.HttpUrl;
import unnamed.QueryCallable;
import unnamed.ServiceHolder;
import unnamed.DispatchRunnable;
import unnamed.ResultObserver;
import unnamed.ResponseHandler;
import unnamed.AssetVersion;
import unnamed.TextState;
import okhttp3.Request;
import unnamed.UserListTask;
import unnamed.UserAdapter;
import unnamed.Logger3;

public class AcGalaxyLogin extends AppCompatActivity {
    public static final int DEFAULT_STATE;

    /**
     * fullText and url come from the launching intent. openPlanetWithCredentials and openRecovery
     * pass them on to AcGalaxyPlanet only when they are non-null.
     */
    public String fullText;
    public String url;
    public int sheetState = 1;

    public ItemValue dataManager;

    public RecyclerView userList;
    public Group emptyGroup;
    public Group listGroup;

    /**
     * Created in onCreate and shared by the initial user query and persistUsers.
     */
    public DbConnection scheduler;

    public EditText passwordField;
    public View footerView;
    public View retryView;
    public View contentView;
    public View progressView;
    public View placeholderView;

    /**
     * Stays null until loadUserPictures gets a non-empty list and has a divider drawable.
     * markAllUsersSeen checks for that null.
     */
    public UserAdapter userAdapter;

    public BottomSheetBehavior sheetBehavior;

    /**
     * Holds the requested id from the intent and whether auto-login is allowed, which is the
     * opposite of "afterExit".
     */
    public TextState loginParams;

    public final LoginAction exitListener = new LoginAction(this, 0);
    public final LoginAction selectListener = new LoginAction(this, 2);
    public final LoginAction loginListener = new LoginAction(this, 3);
    public final LoginAction recoveryListener = new LoginAction(this, 4);
    public final SheetCallback sheetListener = new SheetCallback(0, this);
    public final LoginAction cancelListener = new LoginAction(this, 5);
    public final ResponseHandler dismissListener = new ResponseHandler(0, this);

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Static and null-tolerant: with no adapter, nothing happens. The entries are flagged where
     * they are, and the refresh is posted to the UI thread, so a background thread may call this.
     */
    public static void markAllUsersSeen(AcGalaxyLogin activity) {
        UserAdapter adapter = activity.userAdapter;
        if (adapter == null) return;
        for (Object user : (ArrayList) adapter.items) {
            ((AuthData) user).seen = true;
        }
        activity.runOnUiThread(new DispatchRunnable(0, activity));
    }

    public final void openPlanetWithCredentials(String id, String pwd, String name) {
        int planetId = -1;
        try {
            // A non-numeric id such as "abc" leaves planetId at -1 in the intent, while the raw id
            // string still drives the preference check below.
            planetId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
        }
        SharedPreferences sp = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE);
        // clear() wipes every key in the private pref file, not just the planet keys, including
        // the isFirstRun flag written by AcGalaxyBrowserStart. This happens only when the stored
        // planet id differs from id. A missing stored id counts as "".
        if (!sp.getString(getString(R.string.pref_planet_id), "").equals(id)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();
        }
        Intent intent = new Intent(this, AcGalaxyPlanet.class);
        intent.putExtra("action", "join");
        intent.putExtra("id", planetId);
        intent.putExtra("pwd", pwd);
        intent.putExtra("name", name);
        if (fullText != null) {
            intent.putExtra("full_text", fullText);
        }
        if (url != null) {
            intent.putExtra("url", url);
        }
        // CLEAR_TOP removes any activities above an existing AcGalaxyPlanet in the task. finish()
        // then drops this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public final void openRecovery(String recoveryKey) {
        // Keys shorter than 8 characters after trimming are rejected on the field. "  abc1234 "
        // trims to 7 characters and fails.
        if (recoveryKey.trim().length() < 8) {
            passwordField.setError(getString(R.string.passwordLengthError));
            return;
        }
        SharedPreferences planetPref = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = planetPref.edit();
        // The old id and password must be read before clear() runs, so they can travel to
        // AcGalaxyPlanet as historyId and historyPwd. The file is then wiped unconditionally.
        String historyId = planetPref.getString(getString(R.string.pref_planet_id), "");
        String historyPwd = planetPref.getString(getString(R.string.pref_planet_pwd), "");
        editor.clear();
        editor.commit();
        Intent intent = new Intent(this, AcGalaxyPlanet.class);
        intent.putExtra("action", "recovery");
        intent.putExtra("recovery", recoveryKey);
        intent.putExtra("historyId", historyId);
        intent.putExtra("historyPwd", historyPwd);
        if (fullText != null) {
            intent.putExtra("full_text", fullText);
        }
        if (url != null) {
            intent.putExtra("url", url);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Static helper that takes the activity. An empty list shows the empty group and returns
     * before any adapter or request is made. INVISIBLE keeps the list's layout space.
     */
    public static void loadUserPictures(AcGalaxyLogin activity, ArrayList users) {
        activity.emptyGroup = (Group) activity.findViewById(2131362232);
        activity.listGroup = (Group) activity.findViewById(2131362238);
        int size = users.size();
        Group group = activity.listGroup;
        int i = 0;
        if (size == 0) {
            group.setVisibility(View.INVISIBLE);
            activity.emptyGroup.setVisibility(View.VISIBLE);
            return;
        }
        group.setVisibility(View.VISIBLE);
        activity.emptyGroup.setVisibility(View.GONE);
        activity.userList = (RecyclerView) activity.findViewById(2131362239);
        // trailing empty entry for the extra row at the end of the list
        users.add(new AuthData(null, null, null, null));
        activity.userAdapter = new UserAdapter(activity, users);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        activity.userList.setLayoutManager(manager);
        DividerDecoration decoration = new DividerDecoration(activity);
        Drawable drawable = activity.getDrawable(2131230995);
        if (drawable != null) {
            decoration.divider = drawable;
            activity.userList.addItemDecoration(decoration);
            activity.userList.setAdapter(activity.userAdapter);
            if (activity.userAdapter == null) {
                return;
            }
            // Joins the ids of every entry with commas. The list always has at least one entry by
            // now, so the trailing comma that deleteCharAt removes is always there.
            StringBuilder idsBuilder = new StringBuilder();
            int count = users.size();
            while (i < count) {
                Object user = users.get(i);
                i++;
                idsBuilder.append(((AuthData) user).id);
                idsBuilder.append(",");
            }
            idsBuilder.deleteCharAt(idsBuilder.length() - 1);
            String ids = idsBuilder.toString();
            ArrayList names = new ArrayList<>();
            ArrayList values = new ArrayList<>();
            // Encodes the name and value the way a form field would be before building FormBody
            // directly from the two parallel lists.
            names.add(HttpUrl.Companion.canonicalize$okhttp("users_ids", 0, "users_ids".length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));
            values.add(HttpUrl.Companion.canonicalize$okhttp(ids, 0, ids.length(), " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null));
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url("https://service.example/services/?a=user_pics_ajax2&ajax=1");
            requestBuilder.method("POST", new FormBody(names, values));
            Request request = requestBuilder.build();
            ItemValue client = activity.dataManager;
            ResponseHandler handler = activity.dismissListener;
            // The request is sent asynchronously on the activity's client. dismissListener handles
            // the response.
            ItemValue.enqueue(client, request, handler);
            return;
        }
        // Reached only when the divider drawable is missing. In that case no adapter is set and no
        // picture request is sent.
        Logger3.fail("Drawable cannot be null.");
    }

    /**
     * Wraps the users in a UserListTask and runs it on the shared DbConnection in the background.
     * The result is observed on AppContext's scheduler.
     */
    public static void persistUsers(AcGalaxyLogin activity, ArrayList users) {
        DbConnection connection = activity.scheduler;
        UserListTask task = new UserListTask();
        task.users = users;
        WaitTarget target = new WaitTarget(connection, task, 17, false);
        new RequestChain(0, target).subscribeOn(SchedulerProvider.background())
                .observeOn(AppContext.getInstance().getScheduler()).subscribe(new ResultObserver(0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        this.scheduler = new DbConnection(this, 19);
        // A throwaway WebView gives the platform's default user agent, which is stored in
        // AppContext for later requests. It is built with the application context.
        WebView webView = new WebView(getApplicationContext());
        AppContext.getInstance().userAgent = webView.getSettings().getUserAgentString();
        this.dataManager = ((GalaxyApplication) getApplication()).getOkHttpClient();
        Intent intent = getIntent();
        this.fullText = intent.getStringExtra("full_text");
        this.url = intent.getStringExtra("url");
        String requestedId = intent.getStringExtra("id");
        boolean afterExit = intent.getBooleanExtra("afterExit", false);
        this.loginParams = new TextState();
        this.loginParams.requestedId = requestedId;
        this.loginParams.autoLogin = !afterExit;

        // Entered fresh rather than from the browser's exit: the client's ServerConfig is marked
        // closed, both asset versions are marked not ready, every pending request is flagged
        // cancelled, and the application's caches are cleared.
        if (!afterExit) {
            GalaxyApplication app = (GalaxyApplication) getApplication();
            ItemValue controller = app.okHttpClient;
            if (controller != null) {
                ServerConfig info = (ServerConfig) ((ComponentRegistry) controller.registry).target;
                if (info != null) {
                    info.closed = true;
                }
            }
            ServiceHolder imageCache = app.apiService;
            if (imageCache != null) {
                ((AssetVersion) imageCache.jsVersion).ready = false;
                ((AssetVersion) imageCache.cssVersion).ready = false;
            }
            // Entries are only flagged here, not removed. Each value is assumed non-null.
            HashMap<String, PendingRequest> cache = app.requestRegistry.requests;
            for (String key : cache.keySet()) {
                PendingRequest obj = cache.get(key);
                obj.cancelled = true;
            }
            app.clearCaches();
        }
        SharedPreferences planetPref = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE);
        AuthData data = null;
        String id = planetPref.getString(getString(R.string.pref_planet_id), null);
        // A saved account exists only when a planet id is stored. Its name and password may still
        // be null.
        if (id != null) {
            String name = planetPref.getString(getString(R.string.pref_planet_name), null);
            String pwd = planetPref.getString(getString(R.string.pref_planet_pwd), null);
            data = new AuthData(id, name, pwd, null);
        }
        TextState params = this.loginParams;
        String newLoginId = params.requestedId;
        // Examples: a requested id that matches the saved one opens the planet. A requested id
        // that differs shows this screen. With no requested id, a saved account plus autoLogin
        // opens it. Coming back from the browser, afterExit makes autoLogin false, so the screen
        // is shown.
        if (newLoginId != null) {
            if (data != null && newLoginId.equals(data.id)) {
                openPlanetWithCredentials(data.id, data.password, data.name);
                // Returning here skips setContentView and all listener wiring.
                // openPlanetWithCredentials has already finished this activity.
                return;
            }
        } else if (data != null && params.autoLogin) {
            openPlanetWithCredentials(data.id, data.password, data.name);
            return;
        }
        setContentView(R.layout.activity_login);

        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);

        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(false);

        if (Build.VERSION.SDK_INT >= 29) {
            getWindow().setNavigationBarContrastEnforced(false);
        }

        // The exit button, the empty list's way in for a new player, and the bottom sheet with the
        // recovery code, its button and cancel.
        findViewById(R.id.loginExit).setOnClickListener(exitListener);
        findViewById(R.id.loginEmptyText).setOnClickListener(loginListener);
        passwordField = findViewById(R.id.loginRecoveryCode);
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.loginRecoverySheet));
        // The recovery sheet starts hidden, and loginRecoveryOpen expands it. sheetListener sees
        // each state change.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.addBottomSheetCallback(sheetListener);
        findViewById(R.id.loginRecoveryOpen).setOnClickListener(view -> sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
        findViewById(R.id.loginRecoveryButton).setOnClickListener(recoveryListener);
        findViewById(R.id.loginRecoveryCancel).setOnClickListener(cancelListener);

        DbConnection connection = this.scheduler;
        QueryCallable queue = new QueryCallable(26);
        WaitTarget target = new WaitTarget(connection, queue, 17, false);
        RequestChain chain = new RequestChain(0, target);
        RequestChain subscribed = chain.subscribeOn(SchedulerProvider.background());
        RequestChain observed = subscribed.observeOn(AppContext.getInstance().getScheduler());
        // The user query runs on a background scheduler. LoginObserver gets the result on
        // AppContext's scheduler, and the list stays unset until then.
        observed.subscribe(new LoginObserver(this, 0));
    }
}
