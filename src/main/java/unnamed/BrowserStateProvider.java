/*
 * Supplies the starting screen state: every call returns a new ScreenState built from 0 and an
 * empty string.
 */
package unnamed;

import ru.quarodex.andgalaxy.activities.AcGalaxyBrowserStart;

public final class BrowserStateProvider implements StateProvider {
    @Override
    public final ScreenState createState() {
        int i = AcGalaxyBrowserStart.DEFAULT_STATE;
        return new ScreenState(0, "");
    }
}
