/*
 * One Function1 callback whose kind, fixed at construction, picks one of three behaviours on the
 * same activity. Kind 0 toggles pull-to-refresh from a nullable string, kind 1 shows an error
 * dialog for a request error, and every other kind consumes the activity's pending action. That
 * action is routed to the page controller, the client action handler or the request submitter.
 * Each branch returns Unit, so the result only signals completion.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcAstral;
import ru.quarodex.andgalaxy.http.ActionModel;

public final class AstralActionHandler implements Function1 {
    public final int kind;
    public final AcAstral activity;

    /**
     * The kind value is not range-checked; any value other than 0 or 1 selects the pending-action
     * branch.
     */
    public AstralActionHandler(AcAstral acAstral, int i) {
        this.kind = i;
        this.activity = acAstral;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AcAstral acAstral = this.activity;
        switch (this.kind) {
            case 0:
                SwipeRefreshLayout swipeRefreshLayout = acAstral.swipeRefresh;
                if (swipeRefreshLayout != null) {
                    // Refresh is enabled only when a non-null string arrives; null disables it,
                    // and a missing layout skips the step.
                    swipeRefreshLayout.setEnabled(((String) obj) != null);
                }
                return unit;
            case 1:
                // Only ConnectionError gets the connection message; every other RequestError gets
                // the redemption message, and both dialogs pass an empty second text.
                if (((RequestError) obj) instanceof ConnectionError) {
                    String string = acAstral.getString(R.string.err_connection);
                    int i = AcAstral.DEFAULT_VALUE;
                    acAstral.showMessageBox(string, "");
                } else {
                    String string2 = acAstral.getString(R.string.err_redemption);
                    int i2 = AcAstral.DEFAULT_VALUE;
                    acAstral.showMessageBox(string2, "");
                }
                return unit;
            default:
                ((Boolean) obj).getClass();
                // The argument was cast and null-checked just above, so a null or non-Boolean
                // value throws before any action runs.
                ClientActionHandler actions = acAstral.connectionHandler;
                ActionModel actionModel = acAstral.pendingAction;
                if (actionModel != null) {
                    // Clearing the field before dispatch makes each pending action run at most
                    // once, even if the callback fires again.
                    acAstral.pendingAction = null;
                    // A type with no matching case does nothing, while a null type throws
                    // NullPointerException from the string switch.
                    switch (actionModel.type) {
                        case "clientsettings":
                            actions.openClientSettings();
                            break;
                        case "recover":
                            // nothing is handled here; only the values are checked
                            String recoverExtra = actionModel.extra;
                            actions.getClass();
                            recoverExtra.getClass();
                            break;
                        case "join":
                            // a blank value leaves the id at 0
                            int joinValue = 0;
                            String joinExtra = actionModel.extra;
                            int length = joinExtra.length();
                            int codePoint;
                            // The loop walks code points only to find a non-whitespace one; once
                            // found, the whole untrimmed extra goes to parseInt, so "42" yields 42
                            // and a non-numeric value throws NumberFormatException.
                            for (int offset = 0; offset < length; offset += Character.charCount(codePoint)) {
                                codePoint = joinExtra.codePointAt(offset);
                                if (!Character.isWhitespace(codePoint)) {
                                    joinValue = Integer.parseInt(actionModel.extra);
                                    break;
                                }
                            }
                            acAstral.submitRequest(joinValue, actionModel.target);
                            break;
                        case "exit":
                            acAstral.pageController.close();
                            break;
                        case "back":
                            acAstral.pageController.navigateBack();
                            break;
                        case "get":
                            boolean flagOn = false;
                            BrowserTab getController = acAstral.pageController;
                            String getUrl = actionModel.target;
                            // A missing flag counts as on here, so a null flag or "1" loads with
                            // true and "0" loads with false.
                            if ("1".equals(actionModel.flag) || actionModel.flag == null) {
                                flagOn = true;
                            }
                            getController.loadPage(getUrl, flagOn);
                            break;
                        case "billing":
                            // nothing is handled here; only the values are checked
                            String billingPayload = actionModel.target;
                            actions.getClass();
                            billingPayload.getClass();
                            break;
                        case "register":
                        case "post":
                            BrowserTab postController = acAstral.pageController;
                            String postUrl = actionModel.target;
                            // Unlike the get case, a null flag means false here; only the exact
                            // string "1" sets it.
                            boolean equals = "1".equals(actionModel.flag);
                            postController.getClass();
                            postUrl.getClass();
                            // The chains are switched off before the post is queued on the
                            // bridge.
                            postController.setChainEnabled(false);
                            postController.jsBridge.dispatchCommand(new PostAction(postUrl, equals));
                            break;
                        case "extlinkpost":
                            // This call and both photo calls pass an empty list as their second
                            // argument.
                            actions.openExternalLinkPost(actionModel.target, Collections.EMPTY_LIST);
                            break;
                        case "extlink":
                            // nothing is handled here; only the values are checked
                            String linkPayload = actionModel.target;
                            actions.getClass();
                            linkPayload.getClass();
                            break;
                        case "photo":
                            // The flag is true only for "1"; null or any other value passes false.
                            actions.takePhoto(actionModel.target, Collections.EMPTY_LIST, "1".equals(actionModel.flag));
                            break;
                        case "pickphoto":
                            actions.pickPhoto(actionModel.target, Collections.EMPTY_LIST, "1".equals(actionModel.flag));
                            break;
                    }
                }
                return unit;
        }
    }
}
