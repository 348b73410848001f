package unnamed;

import android.content.DialogInterface;

/** Kind 0: a dismissed WebPageDialog closes the browser it showed the link in. */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;

    public DismissCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((BrowserTab) ((WebPageDialog) owner).presenter).close();
    }
}
