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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.b;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;
import ru.quarodex.andgalaxy.http.ActionModel;
import ru.quarodex.andgalaxy.http.BrowserMenuItem;
import ru.quarodex.andgalaxy.http.ConfirmationModel;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import ru.quarodex.andgalaxy.views.GalaxySwipeRefreshLayout;

import unnamed.AccountInfo;
import unnamed.AppContext;
import unnamed.AppInfo;
import unnamed.ApplicationHost;
import unnamed.ArgsHolder;
import unnamed.AstralActionHandler;
import unnamed.AstralLayoutListener;
import unnamed.AstralPageCallback;
import unnamed.AuthEventHandler;
import unnamed.BarController;
import unnamed.BaseFragment;
import unnamed.BrowserHeader;
import unnamed.BrowserInsetsListener;
import unnamed.BrowserListeners;
import unnamed.BrowserTab;
import unnamed.Cancelable;
import unnamed.ChatController;
import unnamed.CommandRouter;
import unnamed.CommandRouterCommit;
import unnamed.ComponentAccessor;
import unnamed.ConfirmationCallback;
import unnamed.ConfirmationDialog;
import unnamed.CoroutineHolder;
import unnamed.Credentials;
import unnamed.DefaultBrowserHook;
import unnamed.DialogHost;
import unnamed.ErrorReporter;
import unnamed.FragmentRegistry;
import unnamed.GalaxySettings;
import unnamed.GameEventHandler;
import unnamed.HandlerHolder;
import unnamed.HeaderMode;
import unnamed.HttpRequest;
import unnamed.InputDialogFragment;
import unnamed.InsetsApplier;
import unnamed.InsetsHelper;
import unnamed.Log2;
import unnamed.MenuAddonAdapter;
import unnamed.MenuEntry;
import unnamed.MenuHost;
import unnamed.MenuListDialog;
import unnamed.MenuOption;
import unnamed.MenuSheetFragment;
import unnamed.MessageBoxFragment;
import unnamed.MultiEventAdapter;
import unnamed.MultiRoleHolder;
import unnamed.NavigationHost;
import unnamed.NetRequest;
import unnamed.PageChain;
import unnamed.PageLoadRequest;
import unnamed.PendingTransaction;
import unnamed.PrefsHolder;
import unnamed.ProgressDialogFragment;
import unnamed.Reader2;
import unnamed.ResourceSource;
import unnamed.ResultHolder;
import unnamed.RoomObject;
import unnamed.SchedulerProvider;
import unnamed.ServiceBinder;
import unnamed.ServiceHost;
import unnamed.SessionListener;
import unnamed.SheetListener;
import unnamed.StateInfo;
import unnamed.StringUtils2;
import unnamed.ThemeHelper;
import unnamed.ToolbarHost;
import unnamed.TransactionHelper;
import unnamed.UserRegistry;
import unnamed.ViewCompatUtils;
import unnamed.ViewDismisser;
import unnamed.ViewWrapper;
import unnamed.WindowCompatState;
import unnamed.WindowHelper;

public class AcAstral extends AppCompatActivity implements ServiceConnection, GameEventHandler, CoroutineHolder, NavigationHost, SheetListener, AuthEventHandler, ToolbarHost, ResourceSource, ComponentAccessor, SessionListener, ServiceHost, MenuHost, DialogHost, Handler.Callback {
	public static final int DEFAULT_VALUE = 0;

	public GalaxySwipeRefreshLayout swipeRefresh;
	public Cancelable pollTimer;

	public BrowserTab pageController;
	public CommandRouter commandRouter;
	public ServiceBinder serviceBinder;
	public ChatController session;
	public final Reader2 stateHolder = new Reader2();
	public Credentials userInfo = new Credentials(0, "");
	public Toolbar toolbar;


	public ConfirmationCallback pendingCallback;
	public ActionModel pendingAction;
	public MultiEventAdapter pingAction;
	public MultiEventAdapter reloadAction;
	public boolean paused = false;
	public float screenDensity = 1f;
	public boolean dataReady;
	public boolean serviceReady;
	public boolean autoMenuShown = false;
	public final Handler handler = new Handler(Looper.myLooper(), this);
	public final int pollMessageId = 5553;
	public final ArgsHolder connectionHandler = new ArgsHolder(this, 0);
	public final ArgsHolder sessionHandler = new ArgsHolder(this, 1);

	public AcAstral() {
		new ArrayList<>();
	}

	// Wraps each entry as a browser menu item.
	public static ArrayList mapMenuEntries(AcAstral astral, ArrayList list) {
		ArrayList items = new ArrayList<>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			MenuEntry entry = (MenuEntry) list.get(i);
			items.add(new BrowserMenuItem(entry));
		}
		return items;
	}

	// Wraps each option as a browser menu item.
	public static ArrayList mapMenuOptions(AcAstral astral, List list) {
		ArrayList items = new ArrayList<>(list.size());
		for (MenuOption option : (List<MenuOption>) list) {
			items.add(new BrowserMenuItem(option));
		}
		return items;
	}

	@Override
	public HttpRequest getHttpRequest() {
		return ((GalaxyApplication) getApplication()).getNetService();
	}

	@Override
	public void showCloseDialog() {
		dismissWaitingDialog();
		showMessageBox(getString(2131886325), "close");
	}

	@Override
	public void showOldCloseDialog(String msgtitle, String message) {
		dismissWaitingDialog();
		showMessageBox(message, "old_close");
	}

	@Override
	public void showTimeoutDialog(String planetstr, String timestr) {
		dismissWaitingDialog();
		String msg = getString(2131886268).replace("%time%", timestr).replace("%planet%", planetstr);
		showMessageBox(msg, null);
	}

	@Override
	public PageChain getPrimaryChain() {
		return pageController.primaryChain;
	}

	@Override
	public void showCloseWithText(String msgtitle, String message) {
		dismissWaitingDialog();
		showMessageBox(message, "close");
	}

	@Override
	public void onSessionChanged(boolean b) {

	}

	@Override
	public void onReady() {

	}

	@Override
	public void showError(String message) {
		dismissWaitingDialog();
		if (message == null || message.length() <= 0) {
			message = getString(2131886608);
		}
		showMessageBox(message, null);
	}

	@Override
	public void onRefreshDone() {

	}

	@Override
	public PageChain getSecondaryChain() {
		return pageController.secondaryChain;
	}

	@Override
	public void onCleared() {

	}

	@Override
	public void observeSession() {
		if (serviceBinder != null) {
			ChatController current = serviceBinder.sessionRef.get();
			if (current != this.session) {
				this.session = current;
				current.observeChanges().observeOn(SchedulerProvider.main()).subscribe(new MultiEventAdapter(4, this));
			}
		}
	}

	@Override
	public MultiRoleHolder getCacheStore() {
		return ((GalaxyApplication) getApplication()).getCacheStore();
	}

	@Override
	public AccountInfo getScope() {
		return ((GalaxyApplication) getApplication()).getRequestFactory();
	}

	@Override
	public ToolbarHost getHost() {
		return this;
	}

	@Override
	public void onDataLoaded(String playerName, String sessionInfo, String userName) {

	}

	@Override
	public void openPlanetActivity(boolean b) {
		Intent intent = new Intent(this, AcGalaxyPlanet.class);
		intent.putExtra("action", "join");
		intent.putExtra("id", session.userId);
		intent.putExtra("pwd", session.password);
		intent.putExtra("name", session.userName);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public HandlerHolder getHandlerHolder() {
		return connectionHandler;
	}

	@Override
	public boolean onMenuAction(int UserId, int ActionId, MenuAddonItem Action) {
		boolean b;
		if (UserId == 0 || UserId == session.userId) {
			b = true;
			int id;
			if (UserId == 0){
				id = session.userId;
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
		Z().b();
		b fm = X().findByTag("dialogWaiting");
		if (fm != null) {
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
		if ((paramString != null) && (paramString.length() != 0)) {
			FragmentRegistry fm_old = X();
			PendingTransaction ft = TransactionHelper.begin(fm_old, fm_old);
			ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
			progressDialogFragment.cancelable = false;
			Dialog dialog = progressDialogFragment.dialog;
			if (dialog != null) {
				dialog.setCancelable(false);
			}
			Bundle args = new Bundle();
			progressDialogFragment.setArguments(args);
			try {
				progressDialogFragment.show(ft, "dialogWaiting");
			} catch (IllegalStateException e) {
			}
			session.sendJoin(n, paramString);
		}
	}

	@Override
	public void onCallback(boolean value) {
		pendingCallback.invoke(value);
		pendingCallback = null;
	}

	@Override
	public void onStartHook() {

	}

	public boolean handleMenuAction(final int MessageId, final int userCur,
							 final int ActionId, final MenuAddonItem Action) {
		int uCur;
		switch (ActionId){
			case 0:
				if (session != null) {
					ArrayList items = session.getItemsByType(Action.menuType);
					String username = Action.title;
					int rUId = session.userId;
					UserRegistry chatRef = session.users;
					String user_s;
					RoomObject rUser;
					if (chatRef != null && (rUser = chatRef.findUser(rUId)) != null) {
						user_s = rUId == 0 ? "" : rUser.name;
					} else {
						user_s = "";
					}
					MenuAddonAdapter newstate = new MenuAddonAdapter(1, this, items, user_s, null);
					MenuSheetFragment dialog = new MenuSheetFragment();
					Bundle args = new Bundle();
					args.putBoolean("title", (username != null && !username.isEmpty()));
						if (username != null) {
							args.putString("titleText", username);
							args.putInt("titleGravity", 0);
							args.putInt("titleEmotion", 0);
						}
						args.putParcelableArrayList("adapter", items);
						if (rUId > 0) {
							try {
								args.putString("user", session.users.findUser(rUId).name);
							} catch (NullPointerException e) {
								e.printStackTrace();
								args.putString("user", "");
							}
							args.putInt("userId", rUId);
						}
						dialog.setArguments(args);
						dialog.adapter = newstate;
						dialog.listener = this;
						FragmentRegistry fm_old = X();
						PendingTransaction ft = TransactionHelper.begin(fm_old, fm_old);
						try {
							dialog.show(ft, "dialogMenu");
						} catch (IllegalStateException e) {
						}
				}
				break;
			case 1:
				int uCurs = userCur;
				String act = Action.value;
				String param = "";
				if (!act.contains("usercur=")) {
					act += "&usercur=" + uCurs;
				}
				if (!act.startsWith("http://") && !act.startsWith("https://")) {
					act = "https://" + act;
				}
				if (act.indexOf("#") > -1) {
					param = act.substring(act.indexOf("#"));
					act = act.substring(0, act.indexOf("#"));
				}
					if (!act.contains("userID")) {
						act = StringUtils2.startBuilder(act, "&userID=").append(session.userId).toString();
					}
				if (!act.contains("password=")) {
					act = StringUtils2.startBuilder(act, "&password=").append(session.password).toString();
				}
				if (!act.contains("usercur=")) {
					act = StringUtils2.startBuilder(act, "&usercur=").append(session.userId).toString();
				}
				act += param;
				{
					BrowserTab tabAdapter = pageController;
					tabAdapter.loadUrl(act, true);
				}
				break;
			case 2:
				uCur = userCur;
				String strUrl = Action.value;
				session.sendCommand(uCur, strUrl);
				break;
			case 3:
				break;
			case 4:
				if (Action.value.equals("24")) {
					String username = Action.title;
					FragmentRegistry fm_old = X();
					PendingTransaction ft = TransactionHelper.begin(fm_old, fm_old);
					InputDialogFragment dialogFragment = new InputDialogFragment();
					Bundle bundle = new Bundle();
					bundle.putString("title", username);
					if (session.state != 4) {
						bundle.putString("ondismiss", "close");
					}
					dialogFragment.setArguments(bundle);
					dialogFragment.resultCallback = new ResultHolder(2, this);
					try {
						dialogFragment.show(ft, "dialogInput");
					} catch (IllegalStateException ignored) {}
				}
				break;
		}
		return true;
	}

	public void showMenuDialog(String title, ArrayList items) {
		MenuListDialog newsheet = new MenuListDialog();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putParcelableArrayList("menu", items);
		newsheet.setArguments(args);
		FragmentRegistry fm_old = X();
		PendingTransaction ft = TransactionHelper.begin(fm_old, fm_old);
		try {
			newsheet.show(ft, "dialogMenu");
		} catch (IllegalStateException e) {
		}
	}

	// Keeps polling until data and service are ready, then opens the automatic menu once.
	@Override
	public boolean handleMessage(Message message) {
		if (!this.dataReady || !this.serviceReady) {
			Handler handler = this.handler;
			int message_id = this.pollMessageId;
			handler.sendEmptyMessageDelayed(message_id, 10L);
		} else if (autoMenuShown) {
			return false;
		} else {
			MenuAddonItem defaultMenu = this.session.getMenuItem(20);
			if (defaultMenu == null) {
				return true;
			}
			autoMenuShown = true;
			handleMenuAction(1, session.userId, defaultMenu.actionType, defaultMenu);
		}
		return true;
	}

	@Override
	public void onDetachHook() {

	}

	public void showMessageBox(String message, String msg) {
		FragmentRegistry fm_old = X();
		PendingTransaction ft = TransactionHelper.begin(fm_old, fm_old);
		MessageBoxFragment msgbox = MessageBoxFragment.newInstance(message);
		Bundle args = new Bundle();
		if (msg != null) {
			args.putString("ondismiss", msg);
		}
		if (session != null) {
			args.putString("authId", String.valueOf(session.userId));
		} else {
			args.putString("authId", String.valueOf(0));
		}
		if (session != null) {
			args.putString("authPwd", session.password);
		} else {
			args.putString("authPwd", "");
		}
		if (session != null) {
			args.putString("authId", String.valueOf(session.userId));
			args.putString("authPwd", session.password);
		}
		msgbox.setArguments(args);
		try {
			msgbox.show(ft, "msgbox");
		} catch (IllegalStateException e) {
		}
	}

	@Override
	public void showDialog(String message) {
		showOldCloseDialog(message, "");
	}

	@Override
	public void showOldDialog(String message) {
		showCloseWithText(message, "");
	}

	@Override
	public void showUnknownDialog(String msg) {
		dismissWaitingDialog();
		if (msg == null || msg.length() <= 0) {
			msg = getString(2131886610);
		}
		showMessageBox(msg, null);
	}

	@Override
	public void showRejectedDialog(String msg) {
		dismissWaitingDialog();
		if (msg == null || msg.length() <= 0) {
			msg = getString(2131886611);
		}
		showMessageBox(msg, null);
	}

	@Override
	public HttpRequest getApiRequest() {
		return ((GalaxyApplication) getApplication()).getWebService();
	}

	@Override
	public void showNotFound(String message, String url) {
		dismissWaitingDialog();
		showMessageBox(getString(2131886513), null);
	}

	@Override
	public void handleAction(final ActionModel action, ConfirmationModel message) {
		if (message != null) {
			pendingAction = action;
			pendingCallback = new AstralActionHandler(this, 2);
			FragmentRegistry fm_old = X();
			PendingTransaction ft = TransactionHelper.begin(fm_old, fm_old);
			BaseFragment confirmdialog = ConfirmationDialog.newInstance(new ru.quarodex.andgalaxy.browser.ui.ConfirmationModel(message.title, message.message, message.buttonText));
			try {
				confirmdialog.show(ft, "confirmation");
			} catch (IllegalStateException ignored) {}
			return;
		}
		int actionCode = -1;
		switch (action.method) {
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
					final String loginUrl = action.url;
					tabAdapter.loadUrl(loginUrl, true);
				}
				break;
			case 1:
				this.submitRequest(0, action.url);
				break;
			case 2:
				BrowserTab pageController = this.pageController;
				String url = action.url;
				pageController.setChainEnabled(false);
				pageController.jsBridge.send(new PageLoadRequest(url, false));
				break;
		}
	}

	@Override
	public void onPageTitle(String title) {

	}

	@Override
	public Credentials getCredentials() {
		return this.userInfo;
	}

	@Override
	public ViewDismisser getViewDismisser() {
		return ((GalaxyApplication) getApplication()).getViewDismisser();
	}

	@Override
	public void showSessionError(String msg) {
		dismissWaitingDialog();
		if (msg == null || msg.length() <= 0) {
			msg = getString(2131886609);
		}
		showMessageBox(msg, null);
	}

	@Override
	public StateInfo getStateInfo() {
		return this.session.stateInfo;
	}

	@Override
	public void onBackPressed() {
		if (!pageController.handleBack()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ThemeHelper.applyTheme(this);
		super.onCreate(savedInstanceState);
		getResources().getColor(2131099651);
		getResources().getColor(2131099650);
		setContentView(2131558428);
		if (Build.VERSION.SDK_INT >= 29) {
			WindowHelper.applyStatusBar(getWindow());
		}
        View root = this.findViewById(R.id.main_content);
		InsetsHelper.requestFitSystem(root);
		Log2 rootInsets = new Log2(0);
		WeakHashMap viewMap = WindowCompatState.viewMap;
		InsetsApplier.applyWindowInsets(root, rootInsets);
		screenDensity = getResources().getDisplayMetrics().density;
		PreferenceManager.getDefaultSharedPreferences(this).getClass();
		getResources().getString(2131886743).getClass();
		AppInfo job = getJob();
		AccountInfo accountInfo = getScope();
		HttpRequest webservice = new HttpRequest(this, job, accountInfo);
		ErrorReporter err = new ErrorReporter(this);
		String host = new ViewWrapper(this, 1).read();
		String prefix = new ViewWrapper(this, 0).read();
		commandRouter = new CommandRouter(webservice, err, host, prefix, 3);
		{
			AppContext instance = AppContext.getInstance();
			boolean portrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
			AppContext.init(this);
			instance.orientationName = portrait?"portrait":"landscape";
		}
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		BarController actionBar = a0();
		actionBar.initTitle();
		actionBar.setEnabledState(false);
		actionBar.initHome();
		actionBar.initCustomView();
		TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
		TextView toolbarSubtitle = (TextView) toolbar.findViewById(R.id.toolbarSubtitle);
		ImageView toolbarIcon = (ImageView) toolbar.findViewById(R.id.toolbarIcon);
		toolbar.findViewById(R.id.toolbarRightText);
		this.swipeRefresh = (GalaxySwipeRefreshLayout) this.findViewById(R.id.swiperefresh);
		GalaxyWebView browserView = (GalaxyWebView) findViewById(R.id.my_browser);
		ViewCompatUtils.applyPaddingListener(browserView, new BrowserInsetsListener(0, this));
		View headerView = this.findViewById(R.id.browser_header_view);
		HeaderMode headerMode = HeaderMode.DEFAULT;
		TextView headerText0 = (TextView) this.findViewById(R.id.browser_header_text0);
		TextView headerText1 = (TextView) this.findViewById(R.id.browser_header_text1);
		BrowserHeader headerRef = new BrowserHeader(browserView, headerView, headerMode, headerText0, headerText1);
		AstralActionHandler opena = new AstralActionHandler(this, 0);
		DefaultBrowserHook connown = new DefaultBrowserHook(0);
		CommandRouter commandRouter2 = this.commandRouter;
		CommandRouterCommit commita = new CommandRouterCommit(commandRouter2, 0);
		CommandRouter commandRouter3 = this.commandRouter;
		CommandRouterCommit commitb = new CommandRouterCommit(commandRouter3, 0);
		AstralActionHandler openb = new AstralActionHandler(this, 1);
		DefaultBrowserHook reloff = new DefaultBrowserHook(1);
		BrowserListeners listeners = new BrowserListeners(browserView, opena, connown, commita, commitb, openb, reloff);
		AppContext.getInstance().sessionState = 0;
		ViewDismisser dismisser = ((GalaxyApplication) this.getApplication()).getViewDismisser();
		GalaxySettings settings = ((GalaxyApplication) this.getApplication()).getThemeSettings();
		MultiRoleHolder dynamicsoundmanager = ((GalaxyApplication) this.getApplication()).getCacheStore();
		CommandRouter commandRouter = this.commandRouter;
		HttpRequest apiClient = ((GalaxyApplication) this.getApplication()).getWebService();
		AstralPageCallback f = new AstralPageCallback(0, this);
		ApplicationHost appcontext = (ApplicationHost) this.getApplication();
		PrefsHolder sharedPrefs = ((GalaxyApplication) this.getApplication()).getPrefsHolder();
		HttpRequest webClient = ((GalaxyApplication) this.getApplication()).getHttpService();
		Reader2 commandSender = this.stateHolder;
		pageController = new BrowserTab(browserView, headerRef, null, listeners, dismisser, settings, dynamicsoundmanager, commandRouter, apiClient, this, f, this.connectionHandler, appcontext, sharedPrefs, webClient, null, null, commandSender);
		List defaultEntriesList = Arrays.asList(PrefsHolder.defaultEntries);
		new HashSet(defaultEntriesList);
		List extraEntriesList = Arrays.asList(PrefsHolder.extraEntries);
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
		this.reloadAction = new MultiEventAdapter(18, this);
		this.pingAction = new MultiEventAdapter(26, this);
		swipeRefresh.getViewTreeObserver().addOnGlobalLayoutListener(new AstralLayoutListener(0, this));
	}

	@Override
	public void onDestroy() {
		pageController.pageHandler.destroyed = true;
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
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
		ServiceBinder serviceBinder = this.serviceBinder;
		if (serviceBinder != null && serviceBinder.sessionRef != null) {
			unbindService(this);
			serviceBinder.sessionRef.get().setForeground(false);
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
		bindService(serviceIntent, this, 8);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		if (this.paused) {
			this.unbindService(this);
		} else {
			this.serviceBinder = (ServiceBinder) service;
			this.session = this.serviceBinder.sessionRef.get();
			if (!this.isFinishing()) {
				ChatController session = this.session;
				session.observeChanges().observeOn(SchedulerProvider.main()).subscribe(new NetRequest(3, this));
				this.session.setForeground(true);
				ChatController session2 = this.session;
				int id = session2.userId;
				String password = session2.password;
                if (password == null) {
					password = "";
				}
				this.userInfo = new Credentials(id, password);
				this.serviceReady = true;
				if (this.session.state == 5) {
					if (this.pageController.currentPage == null) {
						Handler handler = this.handler;
						int message_id = this.pollMessageId;
						handler.sendEmptyMessageDelayed(message_id, 10L);
					}
				} else {
					Intent intent = new Intent(this, AcGalaxyPlanet.class);
					intent.putExtra("action", "join");
					intent.putExtra("id", this.session.userId);
					intent.putExtra("pwd", this.session.password);
					intent.putExtra("name", this.session.userName);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.startActivity(intent);
					this.finish();
				}
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		this.serviceBinder = null;
		this.session = null;
	}

	@Override
	public PrefsHolder getPrefsHolder() {
		return ((GalaxyApplication) getApplication()).getPrefsHolder();
	}

	@Override
	public void onConnectionReset() {
		this.connectionHandler.reset();
	}
}
