/*
 * Holds one of two callbacks bound to a BrowserTab, picked by kind. Kind 0 pauses the tab and
 * passes it a navigation event for the given page record. Any other kind refreshes web.js and
 * web.css: it first checks the stored files' MD5 against the held versions, falling back to
 * loadDefaultJs or loadDefaultCss on mismatch, then asks each configured API host for a manifest
 * until one answers. Changed assets are downloaded, checked against the manifest hash, written to
 * app-private files and recorded with version and hash in SharedPreferences. The held versions
 * live on the tab's historyManager and are marked ready at the end.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class WebAssetUpdater implements UnaryFunction {
    /**
     * Selects the branch of invoke: 0 handles a page opener, and any other value runs the asset
     * refresh.
     */
    public final int kind;
    public final BrowserTab target;

    public WebAssetUpdater(BrowserTab target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns Unit in every path; the result carries no data.
     */
    @Override
    public final Object invoke(Object p1) {
        BrowserTab target = this.target;
        switch (this.kind) {
            case 0: {
                // The argument must be a PageRecord; getClass fails fast with a
                // NullPointerException on null before the tab is touched.
                PageRecord targetOpener = (PageRecord) p1;
                targetOpener.getClass();
                // The tab is paused before the event is handled, so handleEvent sees it already
                // paused.
                target.paused = true;
                target.handleEvent(new NavigationEvent(targetOpener, false));
                return Unit.INSTANCE;
            }
            default: {
                ServiceHolder historyManager = target.historyManager;
                ComponentRegistry services = (ComponentRegistry) historyManager.source;
                WaitTarget assetPrefs = (WaitTarget) historyManager.target;
                // Nothing is done once both held versions are ready, which the end of this branch
                // sets, so a repeat call returns at once.
                if (!((AssetVersion) historyManager.jsVersion).ready || !((AssetVersion) historyManager.cssVersion).ready) {
                    assetPrefs.getClass();
                    Context context = (Context) assetPrefs.context;
                    String storedJs;
                    try {
                        // A missing or unreadable web.js raises IOException and leaves storedJs
                        // null; since md5.equals(null) is false, the held JS version is then
                        // replaced by the default.
                        FileInputStream stream = context.openFileInput("web.js");
                        storedJs = Utils.computeMd5(stream);
                        storedJs.getClass();
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException e) {
                        storedJs = null;
                    }
                    SharedPreferences prefs = (SharedPreferences) assetPrefs.prefs;
                    if (!((AssetVersion) historyManager.jsVersion).md5.equals(storedJs)) {
                        historyManager.jsVersion = assetPrefs.loadDefaultJs();
                    }
                    String storedCss;
                    try {
                        // Same check for web.css: a hash mismatch or a missing file swaps the held
                        // CSS version for the default.
                        FileInputStream stream = context.openFileInput("web.css");
                        storedCss = Utils.computeMd5(stream);
                        storedCss.getClass();
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException e) {
                        storedCss = null;
                    }
                    if (!((AssetVersion) historyManager.cssVersion).md5.equals(storedCss)) {
                        historyManager.cssVersion = assetPrefs.loadDefaultCss();
                    }
                    ComponentRegistry registry = (ComponentRegistry) services.registry;
                    // registry supplies the host list from its config, and fetcher performs the
                    // CDN downloads, while the manifest calls go through services.client directly.
                    HttpFetcher fetcher = (HttpFetcher) services.fetcher;
                    // ask each configured host for the current asset manifest until one answers
                    ArrayList urls = registry.config().apiProviders;
                    // Hosts are tried in list order; an empty list leaves manifest null and skips
                    // all downloads.
                    int size = urls.size();
                    int i = 0;
                    AssetManifest manifest;
                    while (true) {
                        if (i >= size) {
                            manifest = null;
                            break;
                        }
                        String host = (String) urls.get(i);
                        i++;
                        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                        urlBuilder.scheme("https");
                        urlBuilder.host(host);
                        urlBuilder.encodedPath("/");
                        urlBuilder.addPathSegment("v1");
                        urlBuilder.addPathSegment("browser");
                        try {
                            HttpUrl url = urlBuilder.build();
                            OkHttpClient client = (OkHttpClient) services.client;
                            Request.Builder requestBuilder = new Request.Builder();
                            requestBuilder.url(url);
                            Request request = requestBuilder.build();
                            Response response = client.newCall(request).execute();
                            // A non-2xx reply, an ok flag of false, or any IOException or
                            // JSONException moves on to the next host; the first parsed manifest
                            // ends the loop.
                            if (!response.isSuccessful()) {
                                continue;
                            }
                            ResponseBody body = response.body();
                            String text = body.string();
                            JSONObject object = new JSONObject(text);
                            if (!object.getBoolean("ok")) {
                                continue;
                            }
                            JSONObject data = object.getJSONObject("data");
                            manifest = ComponentRegistry.parseManifest(data);
                        } catch (IOException | JSONException e) {
                            continue;
                        }
                        break;
                    }
                    // With no manifest, the held versions stay as set above and are still marked
                    // ready below.
                    if (manifest != null) {
                        AssetVersion jsAsset = (AssetVersion) manifest.js;
                        int jsVersion = jsAsset.version;
                        String jsMd5 = jsAsset.md5;
                        AssetVersion currentJs = (AssetVersion) historyManager.jsVersion;
                        // download the script only when its version or hash changed
                        if (jsVersion != currentJs.version || !jsMd5.equals(currentJs.md5)) {
                            Request.Builder requestBuilder = new Request.Builder();
                            // The version number fills the %s, so version 12 gives browser-12.js;
                            // Locale.ROOT keeps the digits unlocalized.
                            requestBuilder.url(String.format(Locale.ROOT,
                                    "https://cdn.example/services/js/browser-%s.js",
                                    Arrays.copyOf(new Object[]{Integer.valueOf(jsVersion)}, 1)));
                            Response response = fetcher.fetch(requestBuilder.build());
                            byte[] bytes;
                            // A null response, a non-success status or a failed body read all
                            // leave bytes null.
                            if (response != null && response.isSuccessful()) {
                                try {
                                    ResponseBody body = response.body();
                                    bytes = body.bytes();
                                } catch (IOException e) {
                                    bytes = null;
                                }
                            } else {
                                bytes = null;
                            }
                            // The file is written only when checkBytesMd5 accepts the downloaded
                            // bytes against the manifest hash; otherwise the default JS version is
                            // held instead.
                            if (Utils.checkBytesMd5(jsMd5, bytes)) {
                                bytes.getClass();
                                SharedPreferences.Editor editor = prefs.edit();
                                try {
                                    // Mode 0 is private and replaces any existing web.js; version
                                    // and hash go into preferences only after the write succeeds.
                                    FileOutputStream stream = context.openFileOutput("web.js", 0);
                                    stream.write(bytes);
                                    stream.flush();
                                    stream.close();
                                    editor.putInt("js_version", jsVersion);
                                    editor.putString("js_md5", jsMd5);
                                } catch (IOException e) {
                                    // A failed write drops both keys so preferences don't keep a
                                    // version for a file that was not stored; commit in finally
                                    // saves whichever edit was made, synchronously.
                                    editor.remove("js_version");
                                    editor.remove("js_md5");
                                } finally {
                                    editor.commit();
                                }
                            } else {
                                jsAsset = assetPrefs.loadDefaultJs();
                            }
                            // The held JS version becomes the manifest's entry when the download
                            // passed its hash check, or the default when it did not.
                            historyManager.jsVersion = jsAsset;
                        }
                        AssetVersion cssAsset = (AssetVersion) manifest.css;
                        int cssVersion = cssAsset.version;
                        String cssMd5 = cssAsset.md5;
                        AssetVersion currentCss = (AssetVersion) historyManager.cssVersion;
                        // download the stylesheet only when its version or hash changed
                        if (cssVersion != currentCss.version || !cssMd5.equals(currentCss.md5)) {
                            Request.Builder requestBuilder = new Request.Builder();
                            requestBuilder.url(String.format(Locale.ROOT,
                                    "https://cdn.example/services/css/browser-%s.css",
                                    Arrays.copyOf(new Object[]{Integer.valueOf(cssVersion)}, 1)));
                            Response response = fetcher.fetch(requestBuilder.build());
                            byte[] bytes;
                            if (response != null && response.isSuccessful()) {
                                try {
                                    ResponseBody body = response.body();
                                    bytes = body.bytes();
                                } catch (IOException e) {
                                    bytes = null;
                                }
                            } else {
                                bytes = null;
                            }
                            // Here bytes are checked for null before the hash check; otherwise the
                            // stylesheet mirrors the script path above, using the web.css file and
                            // the css_ preference keys.
                            if (bytes != null && Utils.checkBytesMd5(cssMd5, bytes)) {
                                SharedPreferences.Editor editor = prefs.edit();
                                try {
                                    FileOutputStream stream = context.openFileOutput("web.css", 0);
                                    stream.write(bytes);
                                    stream.flush();
                                    stream.close();
                                    editor.putInt("css_version", cssVersion);
                                    editor.putString("css_md5", cssMd5);
                                } catch (IOException e) {
                                    editor.remove("css_version");
                                    editor.remove("css_md5");
                                } finally {
                                    editor.commit();
                                }
                            } else {
                                cssAsset = assetPrefs.loadDefaultCss();
                            }
                            // The held CSS version becomes the manifest's entry after a passing
                            // hash check, or the default otherwise.
                            historyManager.cssVersion = cssAsset;
                        }
                    }
                    ((AssetVersion) historyManager.jsVersion).ready = true;
                    ((AssetVersion) historyManager.cssVersion).ready = true;
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
