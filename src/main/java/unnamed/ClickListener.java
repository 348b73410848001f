/*
 * Click listener shared by many screens: each kind casts target to its own type, so kind and
 * target type must match or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

/**
 * One click listener type for several views; kind picks the target's type and what a click does.
 * Kinds 1-3: the options, user list and menu sheets' root (outside the sheet; target is their
 * BottomSheetStateCallback) hides the sheet; kind 4: BrowserBottomSheetFragment's root closes it;
 * kind 5: WebPageDialog's close button; kind 6: BrowserFragment's back button; kind 7: the chat's
 * "more below" view scrolls the chat to its last message; kind 15: EmptyStateFragment's close icon
 * leaves the screen. Kind 13 (SdkPaySwitchView) stays out of the build with that view.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // For kinds 1 to 3 the target is the sheet's BottomSheetStateCallback, whose own
            // target is the sheet; setting state 5 hides the sheet.
            case 1:
                ((OptionsBottomSheet) ((BottomSheetStateCallback) target).target).sheetBehavior.setState(5);
                return;
            case 2:
                ((UserListSheet) ((BottomSheetStateCallback) target).target).sheetBehavior.setState(5);
                return;
            case 3:
                ((MenuBottomSheet) ((BottomSheetStateCallback) target).target).sheetBehavior.setState(5);
                return;
            case 4:
                ((BrowserBottomSheetFragment) target).close();
                return;
            case 5:
                ((android.app.Dialog) ((WebPageDialog) target).dialog).dismiss();
                return;
            case 6:
                ((BrowserFragment) target).dismiss();
                return;
            case 7:
                ((ChatFragment) target).scrollToBottom();
                return;
            case 15:
                // A new PaymentClickListener of kind 0 is built on every click and given the same
                // view.
                new PaymentClickListener((EmptyStateFragment) target, 0).onClick(view);
                return;
            default:
                // Kind 13, like any other unlisted kind, throws, so a wrong kind fails on its
                // first click.
                throw new IllegalArgumentException("no click action for kind " + kind);
        }
    }
}
