/*
 * Shows a themed dialog whose body is a GalaxyWebView driven by a BrowserTab, with OK and Cancel
 * buttons below it. Android calls onAttach, then onCreate, then onCreateView and onViewCreated,
 * and the code relies on that order. onAttach pulls collaborators from interfaces the host context
 * implements, onCreate reads the ConfirmationModel from the arguments set by newInstance, and
 * onViewCreated combines both into the BrowserTab. The model's message is then opened in the tab,
 * and its two strings, when non-null, replace the button labels. A collaborator still unset when
 * onViewCreated runs stops it through ObjectUtils.fail.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.browser.ui.ConfirmationModel;
import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

public final class ConfirmationDialogFragment extends BaseFragment {
    /**
     * Read from the arguments in onCreate; it stays null when no arguments were set, and
     * onViewCreated then leaves the web view empty and the button labels unchanged.
     */
    public ConfirmationModel confirmationModel;
    /**
     * Built in onViewCreated from the web view and the collaborators gathered in onAttach.
     */
    public BrowserTab browserUI;

    /**
     * Set in onAttach only when the context is a ComponentAccessor; onViewCreated cannot proceed
     * without it.
     */
    public ComponentRegistry systemDataSource;
    public ActivityCallbacks browserActions;

    public ServiceHolder webFilesRepository;

    public HtmlTemplate template;
    public MultiRoleHolder storageRepository;

    public AppServices signManager;
    /**
     * Android recreates fragments through a public no-argument constructor, so state travels in
     * the arguments Bundle rather than in constructor parameters.
     */
    public ConfirmationDialogFragment() {

    }

    /**
     * The "confirmationModel" key must match the one onCreate reads back.
     */
    public static final ConfirmationDialogFragment newInstance(ConfirmationModel confirmationModel) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("confirmationModel", confirmationModel);

        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_confirmation, viewGroup, false);
    }

    /**
     * Filled in onAttach from a ComponentAccessor context, like ktmlConverter, storageRepository
     * and webFilesRepository.
     */
    public ViewDismisser ktmlRepository;

    public ReportManagerHolder ktmlConverter;
    public TextView buttonOk;
    public TextView buttonCancel;
    /**
     * Set in onAttach when the context is a ToolbarHost, and left null otherwise.
     */
    public ToolbarHost hostActivity;
    /**
     * staticPart and dynamicPart come from a CoroutineHolder context, and onAttach needs both to
     * build the ComponentRegistry.
     */
    public AppInfo staticPart;
    public RequestContext dynamicPart;
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        View viewFindViewById = view.findViewById(R.id.cardRoot);
        // Calling getClass() on each lookup result acts as a null check, so a missing view id
        // throws NullPointerException here instead of at a later use.
        viewFindViewById.getClass();
        CardView cardView = (CardView) viewFindViewById;
        InsetsCallback insetsPolicy = new InsetsCallback(1);
        // keep the card's original margins when applying insets
        Rect rect = new Rect(0, 0, 0, 0);
        // If the card's layout params carry no margins, the zero Rect is passed on unchanged.
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            rect = new Rect(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
        }
        DispatchCallback insetsCallback = new DispatchCallback(insetsPolicy, 9, rect);
        WeakHashMap weakHashMap = ViewRegistry.VIEWS;
        ViewCompat.setOnApplyWindowInsetsListener(cardView, insetsCallback);
        // Insets are dispatched only to an attached view, so a card that is not yet attached gets
        // an InsetsAttachListener instead of an immediate request.
        if (cardView.isAttachedToWindow()) {
            cardView.requestApplyInsets();
        } else {
            cardView.addOnAttachStateChangeListener(new InsetsAttachListener(1));
        }
        View viewFindViewById2 = view.findViewById(R.id.webView);
        viewFindViewById2.getClass();
        GalaxyWebView galaxyWebView = (GalaxyWebView) viewFindViewById2;
        WebViewContainer contentRouter = new WebViewContainer(galaxyWebView);
        ViewDismisser ktmlRepository = this.ktmlRepository;
        // Each required collaborator is checked in turn; if onAttach could not fill it,
        // ObjectUtils.fail is called with the field name, and throw null raises a
        // NullPointerException should that call return.
        if (ktmlRepository == null) {
            ObjectUtils.fail("ktmlRepository");
            throw null;
        }
        ReportManagerHolder ktmlConverter = this.ktmlConverter;
        if (ktmlConverter == null) {
            ObjectUtils.fail("ktmlConverter");
            throw null;
        }
        MultiRoleHolder storageRepository = this.storageRepository;
        if (storageRepository == null) {
            ObjectUtils.fail("storageRepository");
            throw null;
        }
        HtmlTemplate template = this.template;
        if (template == null) {
            ObjectUtils.fail("template");
            throw null;
        }
        ComponentRegistry systemDataSource = this.systemDataSource;
        if (systemDataSource == null) {
            ObjectUtils.fail("systemDataSource");
            throw null;
        }
        FragmentCallback callbackHolder = new FragmentCallback(6, this);
        ActivityCallbacks browserActions = this.browserActions;
        if (browserActions == null) {
            ObjectUtils.fail("browserActions");
            throw null;
        }
        AppServices signManager = this.signManager;
        if (signManager == null) {
            ObjectUtils.fail("signManager");
            throw null;
        }
        ServiceHolder webFilesRepository = this.webFilesRepository;
        if (webFilesRepository == null) {
            ObjectUtils.fail("webFilesRepository");
            throw null;
        }
        // The null arguments and the final int are passed through as they are; callbackHolder
        // carries a reference to this fragment into the tab.
        this.browserUI = new BrowserTab(galaxyWebView, contentRouter, null, ktmlRepository, ktmlConverter, storageRepository, template, systemDataSource, null, callbackHolder, browserActions, signManager, webFilesRepository, null, 245760);
        View viewFindViewById3 = view.findViewById(R.id.btnOk);
        viewFindViewById3.getClass();
        this.buttonOk = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.btnCancel);
        viewFindViewById4.getClass();
        this.buttonCancel = (TextView) viewFindViewById4;
        TextView textView = this.buttonOk;
        if (textView == null) {
            ObjectUtils.fail("buttonOk");
            throw null;
        }
        // Both buttons use ButtonClickListener, differing only in the int argument: 0 for OK and 1
        // for Cancel.
        textView.setOnClickListener(new ButtonClickListener(this, 0));
        TextView textView2 = this.buttonCancel;
        if (textView2 == null) {
            ObjectUtils.fail("buttonCancel");
            throw null;
        }
        textView2.setOnClickListener(new ButtonClickListener(this, 1));
        // Content and labels are applied only after the tab and both buttons exist, since all
        // three are used below.
        ConfirmationModel model = this.confirmationModel;
        if (model != null) {
            BrowserTab browserTab = this.browserUI;
            if (browserTab == null) {
                ObjectUtils.fail("browserUI");
                throw null;
            }
            browserTab.openUrl(model.message);
            // A non-null title replaces the OK button's text and a non-null buttonText replaces
            // the Cancel button's; a null value leaves the layout's text in place.
            String str = model.title;
            if (str != null) {
                TextView textView3 = this.buttonOk;
                if (textView3 == null) {
                    ObjectUtils.fail("buttonOk");
                    throw null;
                }
                textView3.setText(str);
            }
            String str2 = model.buttonText;
            if (str2 != null) {
                TextView textView4 = this.buttonCancel;
                if (textView4 != null) {
                    textView4.setText(str2);
                    return;
                } else {
                    ObjectUtils.fail("buttonCancel");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // getClass() serves as a null check before delegating to the superclass.
        dialogInterface.getClass();
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onAttach(Context context) {
        context.getClass();
        super.onAttach(context);
        // Each interface test below is optional: a field is filled only if the context implements
        // the matching type, and otherwise it keeps its previous value, which onViewCreated later
        // rejects if null.
        Object dependenciesContext = (context instanceof ComponentAccessor) ? (ComponentAccessor) context : null;
        if (dependenciesContext != null) {
            ComponentAccessor dependencies = (ComponentAccessor) dependenciesContext;
            this.ktmlRepository = dependencies.getDispatcher();
            this.ktmlConverter = new ReportManagerHolder(dependencies.getCallbacks(), new CacheHolder(5));
            this.storageRepository = dependencies.getPolicy();
            this.webFilesRepository = dependencies.getCache();
        }
        Object actionsContext = (context instanceof ItemProvider) ? (ItemProvider) context : null;
        if (actionsContext != null) {
            this.browserActions = ((ItemProvider) actionsContext).getConfig();
        }
        Object hostContext = (context instanceof ToolbarHost) ? (ToolbarHost) context : null;
        if (hostContext != null) {
            this.hostActivity = (ToolbarHost) hostContext;
        }
        // Unlike the other fields, these two are needed right away, so without a CoroutineHolder
        // context the checks below fail during attach.
        Object coroutineContext = (context instanceof CoroutineHolder) ? (CoroutineHolder) context : null;
        if (coroutineContext != null) {
            CoroutineHolder coroutineHolder = (CoroutineHolder) coroutineContext;
            this.staticPart = coroutineHolder.getJob();
            this.dynamicPart = coroutineHolder.getScope();
        }
        // A StateProvider context is used if present; otherwise a new BrowserStateProvider stands
        // in.
        StateProvider signedUsers = (context instanceof StateProvider) ? (StateProvider) context : null;
        if (signedUsers == null) {
            signedUsers = new BrowserStateProvider();
        }
        AppInfo staticPart = this.staticPart;
        if (staticPart == null) {
            ObjectUtils.fail("staticPart");
            throw null;
        }
        RequestContext dynamicPart = this.dynamicPart;
        if (dynamicPart == null) {
            ObjectUtils.fail("dynamicPart");
            throw null;
        }
        ComponentRegistry dataSource = new ComponentRegistry(signedUsers, staticPart, dynamicPart);
        AppInfoProvider appInfoProvider = new AppInfoProvider(context);
        // Two BrowserAssetFile instances, created with 1 and 0, supply the cached file paths
        // handed to the template in that order.
        BrowserAssetFile assetFile = new BrowserAssetFile(context, 1);
        String cachedPath = assetFile.getCachedFilePath();
        BrowserAssetFile assetFile2 = new BrowserAssetFile(context, 0);
        String cachedPath2 = assetFile2.getCachedFilePath();
        this.template = new HtmlTemplate(dataSource, appInfoProvider, cachedPath, cachedPath2, 2);
        // systemDataSource depends on the same ComponentAccessor test as the first block.
        Object systemDataContext = context instanceof ComponentAccessor ? (ComponentAccessor) context : null;
        if (systemDataContext != null) {
            this.systemDataSource = ((ComponentAccessor) systemDataContext).getRegistry();
        }
        // The application context must be an AppServices, or this cast throws ClassCastException.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.signManager = (AppServices) applicationContext;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs after onAttach; the arguments are absent when the fragment was not created
        // through newInstance.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.confirmationModel = arguments.getParcelable("confirmationModel");
        }
        // The themed dialog style is applied through BaseFragment here, before any view is
        // created.
        this.setStyleResource(R.style.Theme_ThemedDialog);
    }
}
