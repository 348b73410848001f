/*
 * Shows the emoji picker as a fragment whose whole view is one grid. The grid's adapter reports
 * each pick back to this fragment, and onEmojiSelected forwards the picked string to mCallBack.
 * mCallBack is a public field and may stay null.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * The smiley picker a browser page asks for ("smileBox"): the app's emoji grid, as the planet
 * screen's emoji panel shows it; each pick is inserted through mCallBack.
 */
public final class SmileDialog extends BaseFragment implements EmojiSelectionListener {
    public EmojiListener mCallBack;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(requireContext());
        grid.setNumColumns(GridView.AUTO_FIT);
        // Columns are 48 dp converted to pixels, so density 2.0 gives 96 px, and AUTO_FIT fits as
        // many columns as the width allows.
        grid.setColumnWidth((int) (48 * getResources().getDisplayMetrics().density));
        grid.setAdapter(new EmojiGridAdapter(requireContext(), this));
        return grid;
    }

    @Override
    public final void onEmojiSelected(String s) {
        // The callback is read once, and with no callback set the pick is dropped.
        EmojiListener listener = this.mCallBack;
        if (listener != null) {
            listener.insert(s);
        }
    }
}
