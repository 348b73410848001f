package unnamed;

import android.view.View;

import java.text.Format;

/**
 * A panel that fades in over the planet with previous/next controls, shown when the navigator has
 * a marked item in that direction (MenuView.g).
 */
public abstract class ViewerPanel {
    public Format formatter;
    public View panelView;
    public PlanetFragment navigator;
    public View previousView;
    public View nextView;
    public View controlsView;

    public abstract void refresh();
}
