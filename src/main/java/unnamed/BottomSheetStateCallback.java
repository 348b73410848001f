/*
 * Relays BottomSheetBehavior state changes to one of several screens, chosen by kind, with target
 * holding that screen. States use the library codes 1 dragging, 2 settling, 3 expanded, 4
 * collapsed and 5 hidden. Each branch reads and updates flags stored on the target, so the target
 * passed in must match the kind. The list sheets set their peek height on the first settle, turn
 * collapsing from expanded into a full hide, and dismiss once hidden. The browser sheet runs a
 * pending URL action when it expands.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;
import java.util.Objects;

import ru.quarodex.andgalaxy.activities.AcGalaxyLogin;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Selects the onStateChanged branch. Values 0 to 5 map to specific sheets, and any other value
     * maps to ThemeSheetFragment.
     */
    public final int kind;
    /**
     * Cast to the class for kind inside each branch, so a mismatch throws ClassCastException on
     * the first state change.
     */
    public final Object target;

    public BottomSheetStateCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void onViewHidden(final View view) {
    }

    private final void onViewShown(final View view) {
    }

    private final void onViewDragged(final View view) {
    }

    private final void onViewSettled(final View view) {
    }

    private final void onViewExpanded(final View view) {
    }

    private final void onViewCollapsed(final View view) {
    }

    private final void onViewHalfExpanded(final View view) {
    }

    @Override
    public final void onSlide(final View view, final float f) {
        switch (this.kind) {
        }
    }


    @Override
    public final void onStateChanged(final View view, final int i) {
        switch (this.kind) {
            case 0: {
                AcGalaxyLogin acGalaxyLogin = (AcGalaxyLogin) this.target;
                // A hide while sheetState is 3 hides the content (8 is View.GONE) and sets
                // sheetState to 1; the next collapse restores 3. The two tests need different
                // values of i, so one call never runs both.
                if (acGalaxyLogin.sheetState == 3 && i == 5) {
                    acGalaxyLogin.contentView.setVisibility(8);
                    acGalaxyLogin.sheetState = 1;
                }
                if (acGalaxyLogin.sheetState == 1 && i == 4) {
                    acGalaxyLogin.sheetState = 3;
                    return;
                }
                return;
            }

            case 1:
                // Hiding the sheet cancels the owning dialog; other states are ignored.
                if (i == 5) {
                    ((SheetDialog) this.target).cancel();
                    return;
                }
                return;

            case 2: {
                OptionsBottomSheet optionsSheet = (OptionsBottomSheet) this.target;
                // Runs once per sheet, on the first settle. The peek height becomes the dimension
                // resource times the item count capped at six, e.g. 48 px and 10 items give 288
                // px. A non-positive dimension leaves the peek height unchanged.
                if (i == 2 && !optionsSheet.sheetFullExpanded) {
                    optionsSheet.sheetFullExpanded = true;
                    optionsSheet.adapter.notifyDataSetInvalidated();
                    int dimension = (int) optionsSheet.context.getResources().getDimension(2131165274);
                    if (dimension > 0) {
                        int count = optionsSheet.adapter.getCount();
                        if (count > 6) {
                            count = 6;
                        }
                        optionsSheet.sheetBehavior.setPeekHeight(dimension * count, true);
                    }
                }
                // hiddenState holds the last recorded collapsed or expanded state. Settling or
                // collapsing after expanded is turned into a hide, with expandedState 5 marking
                // that the hide is pending.
                if ((i == 4 || i == 2) && optionsSheet.hiddenState == 3) {
                    optionsSheet.expandedState = 5;
                    optionsSheet.sheetBehavior.setState(5);
                    return;
                }
                // Of the remaining states, only hidden acts here, and it dismisses if the sheet
                // had reached collapsed or expanded. Dragging, half expanded and other settles
                // return without change.
                if (!(i == 4 || i == 3)) {
                    if (i == 5) {
                        int i2 = optionsSheet.hiddenState;
                        if (i2 == 4 || i2 == 3) {
                            optionsSheet.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached only on a collapse or an expand not caught above. A pending hide is
                // requested again before the new state is recorded.
                optionsSheet.rootView.setOnClickListener(new ClickListener(1, this));
                optionsSheet.adapter.notifyDataSetInvalidated();
                if (optionsSheet.expandedState == 5) {
                    optionsSheet.sheetBehavior.setState(5);
                }
                optionsSheet.hiddenState = i;
                return;
            }



            case 3: {
                UserListSheet userListSheet = (UserListSheet) this.target;
                // Same flow as the options sheet, but it counts items with getItemCount and does
                // not invalidate the adapter.
                if (i == 2 && !userListSheet.sheetFullExpanded) {
                    userListSheet.sheetFullExpanded = true;
                    int dimension2 = (int) userListSheet.context.getResources().getDimension(2131165274);
                    if (dimension2 > 0) {
                        int count2 = userListSheet.adapter.getItemCount();
                        if (count2 > 6) {
                            count2 = 6;
                        }
                        userListSheet.sheetBehavior.setPeekHeight(dimension2 * count2, true);
                    }
                }
                if ((i == 4 || i == 2) && userListSheet.hiddenState == 3) {
                    userListSheet.expandedState = 5;
                    userListSheet.sheetBehavior.setState(5);
                    return;
                }
                if (!(i == 4 || i == 3)) {
                    if (i == 5) {
                        int i3 = userListSheet.hiddenState;
                        if (i3 == 4 || i3 == 3) {
                            // Closes the soft keyboard attached to the root view's window before
                            // dismissing; flag 0 passes no hide options.
                            InputMethodManager inputMethodManager = (InputMethodManager) userListSheet.context.getSystemService("input_method");
                            inputMethodManager.hideSoftInputFromWindow(userListSheet.rootView.getWindowToken(), 0);
                            userListSheet.dismiss();

                            return;
                        }
                        return;
                    }
                    return;
                }
                userListSheet.rootView.setOnClickListener(new ClickListener(2, this));
                if (userListSheet.expandedState == 5) {
                    userListSheet.sheetBehavior.setState(5);
                }
                userListSheet.hiddenState = i;


                return;
            }



            case 4: {
                MenuBottomSheet menuSheet = (MenuBottomSheet) this.target;
                // Same flow as the options sheet, with its own ClickListener kind 3.
                if (i == 2 && !menuSheet.sheetFullExpanded) {
                    menuSheet.sheetFullExpanded = true;
                    menuSheet.adapter.notifyDataSetInvalidated();
                    int dimension3 = (int) menuSheet.context.getResources().getDimension(2131165274);
                    if (dimension3 > 0) {
                        int count3 = menuSheet.adapter.getCount();
                        if (count3 > 6) {
                            count3 = 6;
                        }
                        menuSheet.sheetBehavior.setPeekHeight(dimension3 * count3, true);
                    }
                }
                if ((i == 4 || i == 2) && menuSheet.hiddenState == 3) {
                    menuSheet.expandedState = 5;
                    menuSheet.sheetBehavior.setState(5);
                    return;
                }
                if (!(i == 4 || i == 3)) {
                    if (i == 5) {
                        int i4 = menuSheet.hiddenState;
                        if (i4 == 4 || i4 == 3) {
                            menuSheet.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                menuSheet.rootView.setOnClickListener(new ClickListener(3, this));
                menuSheet.adapter.notifyDataSetInvalidated();
                if (menuSheet.expandedState == 5) {
                    menuSheet.sheetBehavior.setState(5);
                }
                menuSheet.hiddenState = i;
                return;
            }

            case 5: {
                BrowserBottomSheetFragment browserBottomSheetFragment = (BrowserBottomSheetFragment) this.target;
                // A hide while SHOWED dismisses the fragment. The first collapse while HIDDEN
                // marks it SHOWED, so only hides after that point dismiss.
                if (browserBottomSheetFragment.sheetState == PanelState.SHOWED && i == 5) {
                    browserBottomSheetFragment.dismiss();
                    return;
                }
                String pullUrl = browserBottomSheetFragment.pullUrl;
                // A pending action runs only when the sheet expands with pullUrl set. The fragment
                // is dismissed first, then pullAction picks the handler.
                if (i != 3 || pullUrl == null) {
                    if (browserBottomSheetFragment.sheetState == PanelState.HIDDEN && i == 4) {
                        browserBottomSheetFragment.sheetState = PanelState.SHOWED;
                        return;
                    }
                    return;
                }
                browserBottomSheetFragment.dismiss();
                String pullAction = browserBottomSheetFragment.pullAction;
                Locale ROOT = Locale.ROOT;
                // Locale.ROOT keeps the lowercasing independent of the device language, so "GET"
                // matches "get" on every device.
                String lowerCase = pullAction.toLowerCase(ROOT);
                switch (lowerCase) {
                    case "get": {
                        ActivityCallbacks actions = browserBottomSheetFragment.browserActions;
                        // A history equal to "1" gives true. Objects.equals returns false for a
                        // null history rather than throwing.
                        actions.onToggleChanged(pullUrl, Objects.equals(browserBottomSheetFragment.history, "1"));
                        break;
                    }
                    case "post": {
                        boolean historyFlag = Objects.equals(browserBottomSheetFragment.history, "1");
                        BrowserTab browserTab = browserBottomSheetFragment.browserUI;
                        PostRequestAction postAction = new PostRequestAction(browserBottomSheetFragment, pullUrl, historyFlag);
                        // The page's JavaScript supplies the POST parameters asynchronously. The
                        // result goes to a PostParamsCallback built with the tab and a
                        // PostRequestAction that carries the URL and history flag.
                        browserTab.webView.evaluateJavascript("javascript:getStringifiedJsonPostParams()",
                                new PostParamsCallback(browserTab, postAction, 0));
                        break;
                    }
                    case "extlink": {
                        ActivityCallbacks actions2 = browserBottomSheetFragment.browserActions;
                        actions2.openUrl(pullUrl);
                        break;
                    }
                    case "extlinkpost": {
                        BrowserTab browserTab2 = browserBottomSheetFragment.browserUI;
                        ExternalPostAction externalPostAction = new ExternalPostAction(browserBottomSheetFragment, 0, pullUrl);
                        // Same JavaScript call as post, with ExternalPostAction receiving the
                        // result alongside the URL.
                        browserTab2.webView.evaluateJavascript("javascript:getStringifiedJsonPostParams()",
                                new PostParamsCallback(browserTab2, externalPostAction, 0));
                        break;
                    }
                    default:
                        // An unknown action leaves the sheet dismissed with nothing launched.
                        break;
                }
                return;
            }

            default: {
                // Kinds outside 0 to 5 land here. sheetState 1 moves to 2 once the sheet collapses
                // or expands, and only after that does a hide dismiss the fragment.
                ThemeSheetFragment themeSheetFragment = (ThemeSheetFragment) this.target;
                int state = themeSheetFragment.sheetState;
                if (state == 2 && i == 5) {
                    themeSheetFragment.dismiss();
                    return;
                }
                if (state == 1 && (i == 4 || i == 3)) {
                    themeSheetFragment.sheetState = 2;
                    return;
                }
                return;
            }
        }
    }
}
