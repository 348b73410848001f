/*
 * Shows an in-app browser page that depends on a session from the bound SvGalaxy service. onCreate
 * builds the HtmlTemplate command router and the BrowserTab that wraps the web view, its header
 * and its listeners. onResume binds the service, and onServiceConnected picks up the service's
 * ChatController, subscribes to its events, and then either waits for data or hands off to
 * AcGalaxyPlanet. Session callbacks such as bans, kicks and auth errors close the "dialogWaiting"
 * progress dialog and show a MessageDialog. Menu and server actions go through handleMenuAction
 * and onAction and become page loads, join requests or session commands.
 */
package ru.quarodex.andgalaxy.activities;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;
import ru.quarodex.andgalaxy.http.ActionModel;
import ru.quarodex.andgalaxy.http.BrowserMenuItem;
import ru.quarodex.andgalaxy.http.ConfirmationModel;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import ru.quarodex.andgalaxy.views.GalaxySwipeRefreshLayout;

import unnamed.RequestContext;
import unnamed.AppContext;
import unnamed.AppInfo;
import unnamed.AppServices;
import unnamed.ActivityRouter;
import unnamed.AstralActionHandler;
import unnamed.LayoutListener;
import unnamed.ActivityCallback;
import unnamed.AuthEventHandler;
import unnamed.BaseFragment;
import unnamed.BrowserHeader;
import unnamed.ClickCallback;
import unnamed.BrowserListeners;
import unnamed.BrowserTab;
import unnamed.Cancelable;
import unnamed.ChatController;
import unnamed.HtmlTemplate;
import unnamed.CommandRouterCommit;
import unnamed.ComponentAccessor;
import unnamed.ConfirmationDialogFragment;
import unnamed.CoroutineHolder;
import unnamed.UserCredentials;
import unnamed.WebViewCallback;
import unnamed.AppInfoProvider;
import unnamed.PlanetRenderer;
import unnamed.GameEventHandler;
import unnamed.ClientActionHandler;
import unnamed.HeaderMode;
import unnamed.ComponentRegistry;
import unnamed.InputDialogFragment;
import unnamed.Log2;
import unnamed.MenuAddonAdapter;
import unnamed.RemoteMenuItem;
import unnamed.MenuHost;
import unnamed.MenuSheetFragment;
import unnamed.ActionListener;
import unnamed.RawMenuItem;
import unnamed.PlanetInfoDialog;
import unnamed.MessageDialog;
import unnamed.MultiEventAdapter;
import unnamed.MultiRoleHolder;
import unnamed.NavigationHost;
import unnamed.NetRequest;
import unnamed.PageChain;
import unnamed.PostAction;
import unnamed.PrefsHolder;
import unnamed.FoldState;
import unnamed.FoldTiming;
import unnamed.ServiceHolder;
import unnamed.AutoDismissDialogFragment;
import unnamed.InsetsHolder;
import unnamed.ResourceSource;
import unnamed.ResultHolder;
import unnamed.ChatUser;
import unnamed.SchedulerProvider;
import unnamed.LocalServiceBinder;
import unnamed.SessionListener;
import unnamed.SheetListener;
import unnamed.SessionInfo;
import unnamed.StringUtils2;
import unnamed.ThemeHelper;
import unnamed.ToolbarHost;
import unnamed.UserRegistry;
import unnamed.ViewCompatUtils;
import unnamed.ViewDismisser;
import unnamed.BrowserAssetFile;
import unnamed.ViewRegistry;

public class AcAstral extends AppCompatActivity implements ServiceConnection, GameEventHandler, CoroutineHolder, NavigationHost, SheetListener, AuthEventHandler, ToolbarHost, ResourceSource, ComponentAccessor, SessionListener, MenuHost, FoldState, ActionListener, Handler.Callback {
	public static final int DEFAULT_VALUE = 0;

	public GalaxySwipeRefreshLayout swipeRefresh;
	/**
	 * Cancelled in onPause when it is set.
	 */
	public Cancelable pollTimer;

	/**
	 * Built in onCreate; back handling, page loads and the chain getters dereference it without a
	 * null check.
	 */
	public BrowserTab pageController;
	public HtmlTemplate commandRouter;
	/**
	 * Set when the service connects and cleared on disconnect; onPause checks it before unbinding.
	 */
	public LocalServiceBinder serviceBinder;
	/**
	 * Null until onServiceConnected and again after onServiceDisconnected; handlers that
	 * dereference it assume the service is bound.
	 */
	public ChatController session;
	public final InsetsHolder stateHolder = new InsetsHolder();
	/**
	 * Starts as id 0 with an empty password; onServiceConnected replaces it with the session's id
	 * and password.
	 */
	public UserCredentials userInfo = new UserCredentials(0, "");
	public Toolbar toolbar;


	/**
	 * Set by onAction only when a confirmation is needed; onCallback invokes it with no null
	 * check, so it must follow such a setup.
	 */
	public Function1 pendingCallback;
	/**
	 * Keeps the action that waits for the user's confirmation.
	 */
	public ActionModel pendingAction;
	public MultiEventAdapter pingAction;
	public MultiEventAdapter reloadAction;
	/**
	 * Lets onServiceConnected undo a bind that completes after onPause has run.
	 */
	public boolean paused = false;
	public float screenDensity = 1f;
	/**
	 * handleMessage keeps rescheduling itself until both this and serviceReady are true.
	 */
	public boolean dataReady;
	public boolean serviceReady;
	/**
	 * Makes sure the default menu entry is opened at most once per activity instance.
	 */
	public boolean autoMenuShown = false;
	/**
	 * Bound to the creating thread's looper with this activity as its callback, so poll messages
	 * arrive in handleMessage.
	 */
	public final Handler handler = new Handler(Looper.myLooper(), this);
	/**
	 * Identifies poll messages so that onDestroy can remove any that are still pending.
	 */
	public final int pollMessageId = 5553;
	/**
	 * Both routers share this activity and differ only by their selector; connectionHandler goes
	 * to BrowserTab and getHandlerHolder, and it is reset on reconnect.
	 */
	public final ActivityRouter connectionHandler = new ActivityRouter(this, 0);
	public final ActivityRouter sessionHandler = new ActivityRouter(this, 1);

	public AcAstral() {
		new ArrayList<>();
	}

	// Wraps each entry as a browser menu item.
	public static ArrayList wrapLegacyMenuItems(AcAstral astral, ArrayList list) {
		ArrayList items = new ArrayList<>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			// Each element must be a RemoteMenuItem, or the cast throws ClassCastException.
			RemoteMenuItem entry = (RemoteMenuItem) list.get(i);
			items.add(new BrowserMenuItem(entry));
		}
		return items;
	}

	// Wraps each option as a browser menu item.
	public static ArrayList wrapMenuItems(AcAstral astral, List list) {
		ArrayList items = new ArrayList<>(list.size());
		// This is an unchecked cast, so any element that is not a RawMenuItem throws
		// ClassCastException inside the loop.
		for (RawMenuItem option : (List<RawMenuItem>) list) {
			items.add(new BrowserMenuItem(option));
		}
		return items;
	}

	@Override
	public ComponentRegistry getCallbacks() {
		// The application object must be a GalaxyApplication for this cast and for the other
		// service getters.
		return ((GalaxyApplication) getApplication()).getNetService();
	}

	@Override
	public void onServerUnavailable() {
		// Closes the progress dialog first so that it does not stay up under the message box.
		dismissWaitingDialog();
		// The second argument becomes the dialog's "ondismiss" argument; callers that pass null
		// leave it unset.
		showMessageBox(getString(2131886325), "close");
	}

	@Override
	public void showAuthErrorWithText(String msgtitle, String message) {
		dismissWaitingDialog();
		showMessageBox(message, "old_close");
	}

	@Override
	public void onTooFast(String planetstr, String timestr) {
		dismissWaitingDialog();
		// Fills both placeholders; with timestr "30" and planetstr "Alpha", "%time%" becomes "30"
		// and "%planet%" becomes "Alpha".
		String msg = getString(2131886268).replace("%time%", timestr).replace("%planet%", planetstr);
		showMessageBox(msg, null);
	}

	@Override
	public PageChain getPrimaryChain() {
		return pageController.primaryChain;
	}

	@Override
	public void showAuthInUseWithText(String msgtitle, String message) {
		dismissWaitingDialog();
		showMessageBox(message, "close");
	}

	@Override
	public void showRateDialog(boolean b) {

	}

	@Override
	public void onConnected() {

	}

	@Override
	public void onBanned(String message) {
		dismissWaitingDialog();
		// A null or empty message falls back to a string resource.
		if (message == null || message.length() <= 0) {
			message = getString(2131886608);
		}
		showMessageBox(message, null);
	}

	@Override
	public void onGalaxyEvent() {

	}

	@Override
	public PageChain getSecondaryChain() {
		return pageController.secondaryChain;
	}

	@Override
	public void onLogout() {

	}

	@Override
	public void onNewConnection() {
		// Does nothing until a binder exists.
		if (serviceBinder != null) {
			ChatController current = serviceBinder.service.getSession();
			// Compares references, so it subscribes again only when the service has switched to a
			// different ChatController; this keeps repeated calls from adding duplicate
			// subscriptions.
			if (current != this.session) {
				this.session = current;
				current.events().observeOn(SchedulerProvider.main()).subscribe(new MultiEventAdapter(4, this));
			}
		}
	}

	@Override
	public MultiRoleHolder getPolicy() {
		return ((GalaxyApplication) getApplication()).getCacheStore();
	}

	@Override
	public RequestContext getScope() {
		return ((GalaxyApplication) getApplication()).getRequestFactory();
	}

	@Override
	public ToolbarHost getHost() {
		return this;
	}

	@Override
	public void onImprisoned(String playerName, String sessionInfo, String userName) {

	}

	@Override
	public void showCreatePlanet(boolean b) {
		// Restarts AcGalaxyPlanet in join mode with the current session's id, password and last
		// command, then finishes this activity; onServiceConnected uses the same hand-off.
		Intent intent = new Intent(this, AcGalaxyPlanet.class);
		intent.putExtra("action", "join");
		intent.putExtra("id", session.myUserId);
		intent.putExtra("pwd", session.password);
		intent.putExtra("name", session.lastCommand);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public ClientActionHandler getHandlerHolder() {
		return connectionHandler;
	}

	@Override
	public boolean onMenuItemSelected(int UserId, int ActionId, MenuAddonItem Action) {
		boolean b;
		// User id 0 stands for the current user; for example, with UserId 0 and myUserId 42, the
		// call becomes handleMenuAction(1, 42, ActionId, Action). Any other user's selection takes
		// no action and still returns true.
		if (UserId == 0 || UserId == session.myUserId) {
			b = true;
			int id;
			if (UserId == 0){
				id = session.myUserId;
			} else {
				id = UserId;
			}
			handleMenuAction(1, id, ActionId, Action);
		} else {
			b = true;
		}
		return b;
	}

	public void dismissWaitingDialog() {
		// Asks the options menu to be rebuilt before the waiting dialog is dismissed.
		getDelegate().invalidateOptionsMenu();
		// Looks up the tag that submitRequest uses when it shows the progress dialog.
		Fragment fm = getSupportFragmentManager().findFragmentByTag("dialogWaiting");
		if (fm != null) {
			// The exception is swallowed so that callers can still go on to show their message
			// box.
			try {
				((BaseFragment) fm).dismiss();
			} catch (IllegalStateException ise) {
			}
		}
	}

	@Override
	public AppInfo getJob() {
		return ((GalaxyApplication) getApplication()).getDeviceInfo();
	}

	public void submitRequest(final int n, final String paramString) {
		// A null or empty parameter does nothing: no dialog is shown and no join is sent.
		if ((paramString != null) && (paramString.length() != 0)) {
			FragmentManager fm_old = getSupportFragmentManager();
			FragmentTransaction ft = fm_old.beginTransaction();
			AutoDismissDialogFragment progressDialogFragment = new AutoDismissDialogFragment();
			// Makes the progress dialog non-cancelable, so only dismissWaitingDialog closes it.
			progressDialogFragment.setCancelable(false);
			// getDialog returns null before the fragment is shown, so the fragment-level
			// setCancelable above is what takes effect here.
			Dialog dialog = progressDialogFragment.getDialog();
			if (dialog != null) {
				dialog.setCancelable(false);
			}
			Bundle args = new Bundle();
			progressDialogFragment.setArguments(args);
			try {
				// The "dialogWaiting" tag is how dismissWaitingDialog finds this dialog later.
				progressDialogFragment.show(ft, "dialogWaiting");
			} catch (IllegalStateException e) {
			}
			// The join is sent even when showing the dialog failed.
			session.join(n, paramString);
		}
	}

	@Override
	public void onCallback(boolean value) {
		pendingCallback.invoke(value);
		// Cleared after the call, so each pending callback runs only once.
		pendingCallback = null;
	}

	@Override
	public void onReconnecting() {

	}

	/**
	 * ActionId picks the branch: 0 shows an info dialog listing the session's items of the
	 * action's id type; 1 builds a URL with credentials and loads it; 2 sends the action text as a
	 * session command; 3 does nothing; 4 opens an input dialog for action "24". Every branch
	 * returns true.
	 */
	public boolean handleMenuAction(final int MessageId, final int userCur,
							 final int ActionId, final MenuAddonItem Action) {
		int uCur;
		switch (ActionId){
			case 0:
				if (session != null) {
					ArrayList items = session.getItemsByType(Action.id);
					String username = Action.text;
					int rUId = session.myUserId;
					UserRegistry chatRef = session.dataModel;
					String user_s;
					ChatUser rUser;
					// Takes the name from the data model only when both the model and the user
					// exist; a user id of 0 gives an empty name.
					if (chatRef != null && (rUser = chatRef.findUser(rUId)) != null) {
						user_s = rUId == 0 ? "" : rUser.name;
					} else {
						user_s = "";
					}
					MenuAddonAdapter newstate = new MenuAddonAdapter(1, this, items, user_s, null);
					PlanetInfoDialog dialog = new PlanetInfoDialog();
					Bundle args = new Bundle();
					// The "title" flag is true only when the text is non-null and non-empty, while
					// the title text is stored whenever it is non-null.
					args.putBoolean("title", (username != null && !username.isEmpty()));
						if (username != null) {
							args.putString("titleText", username);
							args.putInt("titleGravity", 0);
							args.putInt("titleEmotion", 0);
						}
						args.putParcelableArrayList("adapter", items);
						// User fields are added only for positive ids.
						if (rUId > 0) {
							try {
								args.putString("user", session.dataModel.findUser(rUId).name);
							} catch (NullPointerException e) {
								e.printStackTrace();
								args.putString("user", "");
							}
							args.putInt("userId", rUId);
						}
						dialog.setArguments(args);
						// The adapter and listener go straight into the fragment's fields rather
						// than into its arguments bundle.
						dialog.adapter = newstate;
						dialog.listener = this;
						FragmentManager fm_old = getSupportFragmentManager();
						FragmentTransaction ft = fm_old.beginTransaction();
						try {
							dialog.show(ft, "dialogMenu");
						} catch (IllegalStateException e) {
						}
				}
				break;
			case 1:
				int uCurs = userCur;
				String act = Action.action;
				String param = "";
				if (!act.contains("usercur=")) {
					act += "&usercur=" + uCurs;
				}
				// An action with no http or https scheme gets https.
				if (!act.startsWith("http://") && !act.startsWith("https://")) {
					act = "https://" + act;
				}
				// Splits off the '#' fragment so the added query parameters come before it; the
				// fragment is put back at the end.
				if (act.indexOf("#") > -1) {
					param = act.substring(act.indexOf("#"));
					act = act.substring(0, act.indexOf("#"));
				}
					// This is a plain substring check, so any "userID" already in the URL stops
					// the id from being added.
					if (!act.contains("userID")) {
						act = StringUtils2.startBuilder(act, "&userID=").append(session.myUserId).toString();
					}
				if (!act.contains("password=")) {
					act = StringUtils2.startBuilder(act, "&password=").append(session.password).toString();
				}
				if (!act.contains("usercur=")) {
					act = StringUtils2.startBuilder(act, "&usercur=").append(session.myUserId).toString();
				}
				act += param;
				{
					BrowserTab tabAdapter = pageController;
					// The built URL is loaded in the page controller with the flag set to true, as
					// in the "get" action.
					tabAdapter.loadPage(act, true);
				}
				break;
			case 2:
				uCur = userCur;
				String strUrl = Action.action;
				// Sends the raw action text as a command for the user id passed in.
				session.sendMenuCommand(uCur, strUrl);
				break;
			case 3:
				break;
			case 4:
				// Only action "24" is handled; any other action in this branch does nothing.
				if (Action.action.equals("24")) {
					String username = Action.text;
					FragmentManager fm_old = getSupportFragmentManager();
					FragmentTransaction ft = fm_old.beginTransaction();
					InputDialogFragment dialogFragment = new InputDialogFragment();
					Bundle bundle = new Bundle();
					bundle.putString("title", username);
					// Unless the connection state is 4, the input dialog gets "close" as its
					// dismiss behaviour.
					if (session.connectionState != 4) {
						bundle.putString("ondismiss", "close");
					}
					dialogFragment.setArguments(bundle);
					// The dialog's result goes to a ResultHolder that uses selector 2 and this
					// activity.
					dialogFragment.handler = new ResultHolder(2, this);
					try {
						dialogFragment.show(ft, "dialogInput");
					} catch (IllegalStateException ignored) {}
				}
				break;
		}
		return true;
	}

	/**
	 * Uses the same "dialogMenu" tag as the info dialog that handleMenuAction opens.
	 */
	public void showMenuDialog(String title, ArrayList items) {
		MenuSheetFragment newsheet = new MenuSheetFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putParcelableArrayList("menu", items);
		newsheet.setArguments(args);
		FragmentManager fm_old = getSupportFragmentManager();
		FragmentTransaction ft = fm_old.beginTransaction();
		try {
			newsheet.show(ft, "dialogMenu");
		} catch (IllegalStateException e) {
		}
	}

	// Keeps polling until data and service are ready, then opens the automatic menu once.
	@Override
	public boolean handleMessage(Message message) {
		if (!this.dataReady || !this.serviceReady) {
			// Checks again every 10 ms, always with the same message id.
			handler.sendEmptyMessageDelayed(pollMessageId, 10L);
		} else if (autoMenuShown) {
			// Once the menu has been shown, the message is reported as not handled.
			return false;
		} else {
			// If there is no menu item 20, the method returns without setting the flag, so a later
			// poll message can try again.
			MenuAddonItem defaultMenu = this.session.getMenuItem(20);
			if (defaultMenu == null) {
				return true;
			}
			// The flag is set before the action runs, so a message arriving during the call cannot
			// open the menu twice.
			autoMenuShown = true;
			// The item's type becomes the action id, so the item itself selects the
			// handleMenuAction branch.
			handleMenuAction(1, session.myUserId, defaultMenu.type, defaultMenu);
		}
		return true;
	}

	@Override
	public void onAddonsUpdate() {

	}

	/**
	 * Stores the session's credentials as "authId" and "authPwd" in the dialog's arguments;
	 * without a session these are "0" and "".
	 */
	public void showMessageBox(String message, String msg) {
		FragmentManager fm_old = getSupportFragmentManager();
		FragmentTransaction ft = fm_old.beginTransaction();
		MessageDialog msgbox = MessageDialog.newInstance(message);
		Bundle args = msgbox.getArguments();
		if (msg != null) {
			args.putString("ondismiss", msg);
		}
		if (session != null) {
			args.putString("authId", String.valueOf(session.myUserId));
		} else {
			args.putString("authId", String.valueOf(0));
		}
		if (session != null) {
			args.putString("authPwd", session.password);
		} else {
			args.putString("authPwd", "");
		}
		if (session != null) {
			args.putString("authId", String.valueOf(session.myUserId));
			args.putString("authPwd", session.password);
		}
		msgbox.setArguments(args);
		try {
			msgbox.show(ft, "msgbox");
		} catch (IllegalStateException e) {
		}
	}

	@Override
	public void showAuthError(String message) {
		showAuthErrorWithText(message, "");
	}

	@Override
	public void showAuthInUse(String message) {
		showAuthInUseWithText(message, "");
	}

	@Override
	public void onPlanetClosed(String msg) {
		dismissWaitingDialog();
		if (msg == null || msg.length() <= 0) {
			msg = getString(2131886610);
		}
		showMessageBox(msg, null);
	}

	@Override
	public void onJailed(String msg) {
		dismissWaitingDialog();
		if (msg == null || msg.length() <= 0) {
			msg = getString(2131886611);
		}
		showMessageBox(msg, null);
	}

	@Override
	public ComponentRegistry getApiRequest() {
		return ((GalaxyApplication) getApplication()).getWebService();
	}

	@Override
	public ComponentRegistry getRegistry() {
		// Returns the same web service as getApiRequest.
		return getApiRequest();
	}

	@Override
	public void onKicked(String message, String url) {
		dismissWaitingDialog();
		showMessageBox(getString(2131886513), null);
	}

	@Override
	public void onAction(final ActionModel action, ConfirmationModel message) {
		// A confirmation postpones the action: the action and its callback are stored, the dialog
		// is shown, and nothing else runs now.
		if (message != null) {
			pendingAction = action;
			pendingCallback = new AstralActionHandler(this, 2);
			FragmentManager fm_old = getSupportFragmentManager();
			FragmentTransaction ft = fm_old.beginTransaction();
			BaseFragment confirmdialog = ConfirmationDialogFragment.newInstance(new ru.quarodex.andgalaxy.browser.ui.ConfirmationModel(message.title, message.message, message.buttonText));
			try {
				confirmdialog.show(ft, "confirmation");
			} catch (IllegalStateException ignored) {}
			return;
		}
		// Maps "get" to a page load, "join" to a join request and "post" to a bridged POST; any
		// other type stays at -1 and nothing happens.
		int actionCode = -1;
		switch (action.type) {
			case "get":
				actionCode = 0;
				break;
			case "join":
				actionCode = 1;
				break;
			case "post":
				actionCode = 2;
		}
		switch (actionCode){
			case 0:
				{
					final BrowserTab tabAdapter = this.pageController;
					final String loginUrl = action.target;
					tabAdapter.loadPage(loginUrl, true);
				}
				break;
			case 1:
				// Passes 0 and the target; an empty or null target makes submitRequest do nothing.
				this.submitRequest(0, action.target);
				break;
			case 2:
				BrowserTab pageController = this.pageController;
				String url = action.target;
				// Turns off the page chain before the POST command goes to the JavaScript bridge.
				pageController.setChainEnabled(false);
				pageController.jsBridge.dispatchCommand(new PostAction(url, false));
				break;
		}
	}

	@Override
	public void showPlanetNotice(String title) {

	}

	@Override
	public UserCredentials getCredentials() {
		return this.userInfo;
	}

	@Override
	public ViewDismisser getDispatcher() {
		return ((GalaxyApplication) getApplication()).getApiClient();
	}

	@Override
	public void onPlanetOverflow(String msg) {
		dismissWaitingDialog();
		if (msg == null || msg.length() <= 0) {
			msg = getString(2131886609);
		}
		showMessageBox(msg, null);
	}

	@Override
	public SessionInfo getStateInfo() {
		// Needs a connected session; it throws when session is null.
		return this.session.sessionInfo;
	}

	/** The browser's loading cover keeps its default timing here. */
	@Override
	public FoldTiming getTiming() {
		return null;
	}

	@Override
	public void onBackPressed() {
		// The page controller gets the back press first, and the activity's default back runs only
		// when it returns false.
		if (!pageController.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate so that it reaches the inflated views.
		ThemeHelper.applyTheme(this);
		super.onCreate(savedInstanceState);
		getResources().getColor(2131099651);
		getResources().getColor(2131099650);
		setContentView(2131558428);
		// This window call exists only on API 29 and later.
		if (Build.VERSION.SDK_INT >= 29) {
			getWindow().setNavigationBarContrastEnforced(false);
		}
        View root = this.findViewById(R.id.main_content);
		// Insets are requested once the root view is attached, and padding listeners apply them to
		// the root here and to the web view later.
		ViewCompatUtils.requestInsetsWhenAttached(root);
		Log2 rootInsets = new Log2(0);
		WeakHashMap viewMap = ViewRegistry.VIEWS;
		ViewCompatUtils.applyPaddingListener(root, rootInsets);
		// Caches the display density for later use.
		screenDensity = getResources().getDisplayMetrics().density;
		PreferenceManager.getDefaultSharedPreferences(this).getClass();
		getResources().getString(2131886743).getClass();
		AppInfo job = getJob();
		RequestContext accountInfo = getScope();
		ComponentRegistry webservice = new ComponentRegistry(this, job, accountInfo);
		AppInfoProvider err = new AppInfoProvider(this);
		// Reads two asset files with BrowserAssetFile selectors 1 and 0 and passes their contents
		// to the command router.
		String host = new BrowserAssetFile(this, 1).read();
		String prefix = new BrowserAssetFile(this, 0).read();
		// The router must exist before the two CommandRouterCommit objects and BrowserTab below,
		// which all receive it.
		commandRouter = new HtmlTemplate(webservice, err, host, prefix, 3);
		{
			AppContext instance = AppContext.getInstance();
			boolean portrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
			// Attaches this activity to the AppContext singleton and records the current
			// orientation as a string.
			AppContext.attach(this);
			instance.orientation = portrait?"portrait":"landscape";
		}
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		// The action bar shows only its custom view: no title, no home icon and no up arrow.
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
		TextView toolbarSubtitle = (TextView) toolbar.findViewById(R.id.toolbarSubtitle);
		ImageView toolbarIcon = (ImageView) toolbar.findViewById(R.id.toolbarIcon);
		toolbar.findViewById(R.id.toolbarRightText);
		this.swipeRefresh = (GalaxySwipeRefreshLayout) this.findViewById(R.id.swiperefresh);
		GalaxyWebView browserView = (GalaxyWebView) findViewById(R.id.my_browser);
		ViewCompatUtils.applyPaddingListener(browserView, new ClickCallback(0, this));
		View headerView = this.findViewById(R.id.browser_header_view);
		HeaderMode headerMode = HeaderMode.DEFAULT;
		TextView headerText0 = (TextView) this.findViewById(R.id.browser_header_text0);
		TextView headerText1 = (TextView) this.findViewById(R.id.browser_header_text1);
		BrowserHeader headerRef = new BrowserHeader(browserView, headerView, headerMode, headerText0, headerText1);
		AstralActionHandler opena = new AstralActionHandler(this, 0);
		WebViewCallback connown = new WebViewCallback(0);
		HtmlTemplate commandRouter2 = this.commandRouter;
		CommandRouterCommit commita = new CommandRouterCommit(commandRouter2, 0);
		HtmlTemplate commandRouter3 = this.commandRouter;
		CommandRouterCommit commitb = new CommandRouterCommit(commandRouter3, 0);
		AstralActionHandler openb = new AstralActionHandler(this, 1);
		WebViewCallback reloff = new WebViewCallback(1);
		// Gathers the web view callbacks, covering both activity handlers, both commits to the
		// command router and two WebViewCallback instances, into one listener set.
		BrowserListeners listeners = new BrowserListeners(browserView, opena, connown, commita, commitb, openb, reloff);
		// Resets the shared session state before the page controller is created.
		AppContext.getInstance().sessionState = 0;
		ViewDismisser dismisser = ((GalaxyApplication) this.getApplication()).getApiClient();
		PlanetRenderer settings = ((GalaxyApplication) this.getApplication()).getThemeSettings();
		MultiRoleHolder dynamicsoundmanager = ((GalaxyApplication) this.getApplication()).getCacheStore();
		HtmlTemplate commandRouter = this.commandRouter;
		ComponentRegistry apiClient = ((GalaxyApplication) this.getApplication()).getWebService();
		ActivityCallback f = new ActivityCallback(0, this);
		AppServices appcontext = (AppServices) this.getApplication();
		ServiceHolder sharedPrefs = ((GalaxyApplication) this.getApplication()).getApiService();
		ComponentRegistry webClient = ((GalaxyApplication) this.getApplication()).getHttpService();
		InsetsHolder commandSender = this.stateHolder;
		// BrowserTab receives this activity in several host roles, plus connectionHandler and
		// stateHolder, so its callbacks come back into this class.
		pageController = new BrowserTab(browserView, headerRef, null, listeners, dismisser, settings, dynamicsoundmanager, commandRouter, apiClient, this, f, this.connectionHandler, appcontext, sharedPrefs, webClient, null, null, commandSender);
		List defaultEntriesList = Arrays.asList(GalaxyApplication.ruFallbackLanguages);
		new HashSet(defaultEntriesList);
		List extraEntriesList = Arrays.asList(GalaxyApplication.esFallbackLanguages);
		new HashSet(extraEntriesList);
		PreferenceManager.getDefaultSharedPreferences(this);
		getApplicationContext().getResources();
		try {
			String pname = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			String.valueOf(795);
		} catch (PackageManager.NameNotFoundException ignored) {
			String.valueOf(795);
		}
		HashSet<String> languages = new HashSet<>();
		languages.add("ru");
		languages.add("en");
		languages.add("es");
		languages.add("pt");
		// Two event adapters on this activity, with selectors 18 and 26, are kept as the reload
		// and ping actions.
		this.reloadAction = new MultiEventAdapter(18, this);
		this.pingAction = new MultiEventAdapter(26, this);
		// Registers a global layout listener on the refresh layout.
		swipeRefresh.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(0, this));
	}

	@Override
	public void onDestroy() {
		pageController.pageHandler.destroyed = true;
		// Removes pending poll messages so that handleMessage does not run after destruction.
		handler.removeMessages(pollMessageId);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home maps to back handling; every other item is also reported as handled.
		if (item.getItemId() == android.R.id.home) {
			this.onBackPressed();
			return true;
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		this.paused = true;
		LocalServiceBinder serviceBinder = this.serviceBinder;
		if (serviceBinder != null && serviceBinder.service != null) {
			// Unbinds in onPause to match the bind in onResume, and sets the session to the
			// background. serviceBinder and session keep their values until the next
			// onServiceConnected replaces them.
			unbindService(this);
			serviceBinder.service.getSession().setForeground(false);
		}
		Cancelable timer = this.pollTimer;
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		this.paused = false;
		Intent serviceIntent = new Intent(this, SvGalaxy.class);
		serviceIntent.setAction("ru.quarodex.andgalaxy.background");
		// Binds on every resume; onServiceConnected or onServiceDisconnected then update the
		// fields.
		bindService(serviceIntent, this, 8);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// A bind that finishes after onPause is undone at once.
		if (this.paused) {
			this.unbindService(this);
		} else {
			this.serviceBinder = (LocalServiceBinder) service;
			this.session = this.serviceBinder.service.getSession();
			// A finishing activity keeps the binder but skips the subscription and the rest of the
			// setup.
			if (!this.isFinishing()) {
				ChatController session = this.session;
				// Session events are delivered on the main thread to a NetRequest that uses
				// selector 3.
				session.events().observeOn(SchedulerProvider.main()).subscribe(new NetRequest(3, this));
				this.session.setForeground(true);
				ChatController session2 = this.session;
				int id = session2.myUserId;
				String password = session2.password;
                // A null password is stored as "" in the credentials.
                if (password == null) {
					password = "";
				}
				this.userInfo = new UserCredentials(id, password);
				this.serviceReady = true;
				// State 5 keeps the user here and starts polling only if no page is loaded yet;
				// any other state hands off to AcGalaxyPlanet to join again.
				if (this.session.connectionState == 5) {
					if (this.pageController.currentPage == null) {
						handler.sendEmptyMessageDelayed(pollMessageId, 10L);
					}
				} else {
					Intent intent = new Intent(this, AcGalaxyPlanet.class);
					intent.putExtra("action", "join");
					intent.putExtra("id", this.session.myUserId);
					intent.putExtra("pwd", this.session.password);
					intent.putExtra("name", this.session.lastCommand);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.startActivity(intent);
					this.finish();
				}
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Drops both references so that later handlers see no session.
		this.serviceBinder = null;
		this.session = null;
	}

	@Override
	public ServiceHolder getCache() {
		return ((GalaxyApplication) getApplication()).getApiService();
	}

	@Override
	public FoldState getTipsSource() {
		return this;
	}

	@Override
	public void onReconnected() {
		// Resets the router that was handed to the page controller.
		this.connectionHandler.reset();
	}
}
