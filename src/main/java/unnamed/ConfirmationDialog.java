/*
 * Builds and shows a non-cancelable confirmation dialog anchored to the bottom of the screen, with
 * its body drawn by an embedded web view. The constructor inflates the layout once. It takes the
 * job, scope and component registry from the host context and wires a BrowserTab to the web view.
 * It throws unless the context supplies all three. show then wraps the same root view in a new
 * AlertDialog, sizes and places its window, loads the message into the web view and applies any
 * button labels. It also uses the stored scope to set a bottom margin from the navigation bar
 * height.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.browser.ui.ConfirmationModel;
import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

public final class ConfirmationDialog {
    public final Context context;
    public AlertDialog dialog;
    public final View rootView;
    public final TextView titleView;
    public final BrowserTab webPresenter;
    public final DialogKind dialogStyle;
    public AppInfo staticPart;
    public RequestContext dynamicPart;
    public AcGalaxyPlanet planetActivity;
    public ComponentRegistry systemDataSource;
    public ToolbarHost hostActivity;
    public final TextView okButton;
    public final TextView cancelButton;

    public ConfirmationDialog(Context context, LayoutInflater layoutInflater, ViewDismisser viewDismisser, ReportManagerHolder clickHandler, MultiRoleHolder multiRoleHolder, ServiceHolder fontRequest, ScreenHolder screenHolder) {
        StateProvider contextSource;
        this.context = context;
        // The layout is inflated with a null parent, so the root view stays unattached until show
        // gives it to the dialog builder.
        View inflate = layoutInflater.inflate(2131558487, (ViewGroup) null);
        this.rootView = inflate;
        this.dialogStyle = DialogKinds.DEFAULT;
        View findViewById = inflate.findViewById(2131362843);
        GalaxyWebView galaxyWebView = (GalaxyWebView) findViewById;
        View findViewById2 = this.rootView.findViewById(2131362087);
        this.titleView = (TextView) findViewById2;
        // The same view gets listener kind 2 further down; a View holds only one click listener,
        // so that later call replaces this one.
        this.rootView.findViewById(2131362077).setOnClickListener(new ConfirmClickListener(this, 0));
        // The job and scope come only from a CoroutineHolder context; with any other context
        // staticPart stays null and the constructor throws.
        if (context instanceof CoroutineHolder) {
            CoroutineHolder coroutineHolder = (CoroutineHolder) context;
            this.staticPart = coroutineHolder.getJob();
            this.dynamicPart = coroutineHolder.getScope();
        }
        if (context instanceof AcGalaxyPlanet) {
            this.planetActivity = (AcGalaxyPlanet) context;
        }
        // Screen dimensions come from the context when it is a StateProvider, otherwise from a new
        // BrowserStateProvider.
        if (context instanceof StateProvider) {
            contextSource = (StateProvider) context;
        } else {
            contextSource = new BrowserStateProvider();
        }
        AppInfo appInfo = this.staticPart;
        if (appInfo != null) {
            RequestContext dynamicPart = this.dynamicPart;
            if (dynamicPart != null) {
                ComponentRegistry registry = new ComponentRegistry(contextSource, appInfo, dynamicPart);
                AppInfoProvider contextHelper = new AppInfoProvider(context);
                // The two asset files, read with indexes 1 and 0, become the template's two text
                // parts in that order.
                String firstAsset = new BrowserAssetFile(context, 1).read();
                String secondAsset = new BrowserAssetFile(context, 0).read();
                HtmlTemplate assetLoader = new HtmlTemplate(registry, contextHelper, firstAsset, secondAsset, 1);
                // The registry is taken only from a ComponentAccessor context; any other context
                // leaves it null, and the check below then throws.
                if (context instanceof ComponentAccessor) {
                    this.systemDataSource = ((ComponentAccessor) context).getRegistry();
                }
                ParentSource screenAware = context instanceof ParentSource ? (ParentSource) context : null;
                WebViewContainer contentRouter = new WebViewContainer(galaxyWebView);
                ComponentRegistry dataSource = this.systemDataSource;
                if (dataSource == null) {
                    ObjectUtils.throwUninitialized("systemDataSource");
                    throw null;
                }
                FragmentCallback callback = new FragmentCallback(5, this);
                Context applicationContext = context.getApplicationContext();
                // The application context must be an AppServices, or this cast throws
                // ClassCastException.
                this.webPresenter = new BrowserTab(galaxyWebView, contentRouter, null, viewDismisser, clickHandler, multiRoleHolder, assetLoader, dataSource, null, callback, screenHolder, (AppServices) applicationContext, fontRequest, screenAware, 196608);
                ScreenState dimensions = contextSource.createState();
                int width = dimensions.first;
                // The width is passed in both the first and the third position, and the height in
                // the second.
                this.webPresenter.setCustomRequest(width, dimensions.second, width);
                if (context instanceof ToolbarHost) {
                    this.hostActivity = (ToolbarHost) context;
                }
                View findViewById3 = this.rootView.findViewById(2131362080);
                this.okButton = (TextView) findViewById3;
                View findViewById4 = this.rootView.findViewById(2131362077);
                this.cancelButton = (TextView) findViewById4;
                // The number tells the shared listener class which button was tapped: 1 for the ok
                // button, 2 for the cancel button.
                this.okButton.setOnClickListener(new ConfirmClickListener(this, 1));
                this.cancelButton.setOnClickListener(new ConfirmClickListener(this, 2));
                return;
            }
            ObjectUtils.throwUninitialized("dynamicPart");
            throw null;
        }
        ObjectUtils.throwUninitialized("staticPart");
        throw null;
    }

    /**
     * Each call builds a new AlertDialog around the same root view and stores it in dialog; it
     * needs a constructor that completed.
     */
    public final void show(ConfirmationModel confirmationModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        // The back key and touches outside do not close the dialog, so it stays open until code
        // dismisses it.
        builder.setCancelable(false);
        View view = this.rootView;
        builder.setView(view);
        builder.setOnDismissListener(new DismissCallback(1, this));
        AlertDialog popup = builder.create();
        popup.show();
        // The window is adjusted after show: it copies the attributes the shown dialog already has
        // and overrides three of them.
        Window window = popup.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = window.getContext().getResources().getDimensionPixelSize(2131166342);
            // Gravity 80 is Gravity.BOTTOM; clearing bit 2 removes FLAG_DIM_BEHIND, so the screen
            // behind the dialog is not darkened.
            layoutParams.gravity = 80;
            layoutParams.flags &= -3;
            window.setAttributes(layoutParams);
        }
        this.dialog = popup;
        // Visibility 8 is View.GONE, so the title takes no space and the web view carries the
        // message instead.
        this.titleView.setVisibility(8);
        this.webPresenter.openUrl(confirmationModel.message);
        String str = confirmationModel.title;
        // The model's title labels the ok button and its buttonText labels the cancel button; a
        // null value leaves the layout's text as it is.
        if (str != null) {
            TextView okButton = this.okButton;
            if (okButton != null) {
                okButton.setText(str);
            } else {
                ObjectUtils.throwUninitialized("buttonOk");
                throw null;
            }
        }
        String str3 = confirmationModel.buttonText;
        if (str3 != null) {
            TextView textView2 = this.cancelButton;
            if (textView2 != null) {
                textView2.setText(str3);
            } else {
                ObjectUtils.throwUninitialized("buttonCancel");
                throw null;
            }
        }
        ViewGroup.LayoutParams layoutParams2 = view.findViewById(2131362042).getLayoutParams();
        // This view's layout params must be MarginLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
        RequestContext dynamicPart = this.dynamicPart;
        if (dynamicPart != null) {
            // The nav bar height is treated as dp, converted to pixels and rounded by adding 0.5
            // before truncating; 21 dp at density 2.5 is 52.5, plus 0.5 gives 53.
            marginLayoutParams.bottomMargin = (int) (TypedValue.applyDimension(1, 0.0f + dynamicPart.getNavBarHeight(), this.context.getResources().getDisplayMetrics()) + 0.5f);
        } else {
            ObjectUtils.throwUninitialized("dynamicPart");
            throw null;
        }
    }
}
