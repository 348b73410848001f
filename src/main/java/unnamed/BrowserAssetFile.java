/*
 * Describes one of two bundled web assets, a script or a stylesheet, chosen by kind, and returns
 * the path of its copy in app-private file storage. The constructor fixes the title, the
 * browser-side file name and the web-side file name once. getCachedFilePath then compares the
 * stored copy with the value saved under the title in the inherited preferences. It calls the
 * inherited refreshCache when the file is missing or does not match.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public final class BrowserAssetFile extends AnimUtils {
    public final String title;

    public String getTitle() {
        return this.title;
    }


    public final String browserFileName;

    @Override
    public String getBrowserFileName() {
        return this.browserFileName;
    }


    public final String webFileName;

    @Override
    public String getWebFileName() {
        return this.webFileName;
    }

    public final int kind;

    /**
     * Kind 1 selects the script pair; every other value, 0 included, falls to the stylesheet pair,
     * so all three fields are always set.
     */
    public BrowserAssetFile(Context context, int kind) {
        super(context, 4);
        this.kind = kind;

        switch(kind) {
            case 1:
                String scriptTitle = context.getResources().getString(2131886743);
                this.webFileName = "web.js";
                this.browserFileName = "browser_ios.js";
                this.title = scriptTitle;
                return;
            default:
                String styleTitle = context.getResources().getString(2131886740);
                this.webFileName = "web.css";
                this.browserFileName = "browser_new.css";
                this.title = styleTitle;
            }
        }


    public String getCachedFilePath() {
        // Kind 0 reads web.css and any other kind reads web.js; the absolute path is taken before
        // any refresh and is returned whether or not refreshCache ran.
        switch(this.kind) {
            case 0:
                File styleFile = ((Context)this.context).getFileStreamPath("web.css");
                String stylePath = styleFile.getAbsolutePath();
                if (!styleFile.exists()) {
                    this.refreshCache();
                } else if (!Prefs.matches(styleFile, ((SharedPreferences)this.prefs).getString(this.getTitle(), (String)null))) {
                    this.refreshCache();
                }

                return stylePath;
            default:
                File scriptFile = ((Context)this.context).getFileStreamPath("web.js");
                String scriptPath = scriptFile.getAbsolutePath();
                if (!scriptFile.exists()) {
                    this.refreshCache();
                } else if (!Prefs.matches(scriptFile, ((SharedPreferences)this.prefs).getString(this.getTitle(), (String)null))) {
                    this.refreshCache();
                }

                return scriptPath;
            }
        }
}
