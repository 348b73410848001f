/*
 * Synchronous font loading with an in-memory typeface cache. getFontSync first checks fontCache
 * under a caller-built key, which buildCacheKey can produce. On a miss it queries the font
 * provider, turns the query status and per-file result codes into one status, and builds a
 * Typeface from the returned file infos. Only successful typefaces are cached, so a failed key is
 * queried again on the next call. The class also holds a single-thread executor, a lock object and
 * an ExecutorLock for shared use.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader2 {
    public static final FontCacheKey fontCache = new FontCacheKey(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final ExecutorLock fontRequestLock;

    static {
        ThreadFactory2 threadFactory = new ThreadFactory2(2);

        // Core size 0, maximum 1 and an unbounded deque mean queued tasks run one at a time on a
        // single worker, which ends after 10000 ms idle.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(),
                threadFactory);
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
        lock = new Object();
        fontRequestLock = new ExecutorLock(0);
    }

    /**
     * Joins each font's identifier with the style, separated by semicolons; fonts "a" and "b" with
     * style 1 give "a-1;b-1", and an empty list gives "".
     */
    public static String buildCacheKey(List fonts, int style) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < fonts.size(); ++i) {
            String fontKey = ((FontEntry) fonts.get(i)).identifier;
            sb.append(fontKey).append("-").append(style);
            if (i < fonts.size() - 1) {
                sb.append(";");
            }
        }

        return sb.toString();
    }

    public static FontResult getFontSync(String cacheKey, Context context, List fonts, int style) {
        List fontResult;

        FontCacheKey cache = fontCache;
        // This trace section is closed by the outer finally, so every return path, including the
        // cache hit, ends it.
        PipeFactory.beginSection("getFontSync");

        FontResult outcome;
        Typeface resultTypeface;
        try {
            Typeface cachedTypeface = (Typeface) cache.get(cacheKey);
            if (cachedTypeface != null) {
                outcome = new FontResult(cachedTypeface);
                return outcome;
            }

            ActivityHolder result;
            try {

                result = FontProviderHelper.query(context, fonts);
            } catch (final PackageManager.NameNotFoundException e) {
                // A missing provider package maps to status -1 and is returned without caching.
                outcome = new FontResult(-1);
                return outcome;
            }

            fontResult = (List) result.payload;
            int s = result.statusCode;
            int status;
            // Query status 1 maps to -2 and any other non-zero status to -3; for example, status 2
            // gives -3.
            if (s != 0) {
                if (s != 1) {
                    status = -3;
                } else {
                    status = -2;
                }
            } else {
                FontFileInfo[] infos = (FontFileInfo[]) fontResult.get(0);
                if (infos != null && infos.length != 0) {
                    // the first non-zero result code decides; negative codes become -3
                    status = 0;
                    for (FontFileInfo info : infos) {
                        int code = info.resultCode;
                        if (code != 0) {
                            if (code >= 0) {
                                status = code;
                            } else {
                                status = -3;
                            }
                            break;
                        }
                    }
                } else {
                    // A null or empty first file-info array counts as status 1, not as success.
                    status = 1;
                }
            }

            if (status != 0) {
                outcome = new FontResult(status);
                return outcome;
            }

            // The fallback builder is used only when the provider returned more than one file-info
            // array and the platform is API 29 or later; otherwise only the first array is used.
            if (fontResult.size() > 1 && android.os.Build.VERSION.SDK_INT >= 29) {
                PipeFactory.beginSection("TypefaceCompat.createFromFontInfoWithFallback");

                try {
                    resultTypeface = TypefaceFactory.impl.createFromFontInfoWithFallback(context,
                            (List) fontResult,
                            style);
                } finally {
                    // Each nested trace section is ended in its own finally, keeping begin and end
                    // calls paired even if typeface creation throws.
                    Trace.endSection();
                }
            } else {
                FontFileInfo[] fileInfos = (FontFileInfo[]) fontResult.get(0);
                PipeFactory.beginSection("TypefaceCompat.createFromFontInfo");

                try {
                    resultTypeface = TypefaceFactory.impl.createFromFontInfo(context, fileInfos, style);
                } finally {
                    Trace.endSection();
                }
            }

            if (resultTypeface != null) {
                cache.put(cacheKey, resultTypeface);
                outcome = new FontResult(resultTypeface);
            } else {
                // A null typeface becomes status -3 and is left out of the cache.
                outcome = new FontResult(-3);
            }

            return outcome;
        } finally {
            Trace.endSection();
        }
    }
}
