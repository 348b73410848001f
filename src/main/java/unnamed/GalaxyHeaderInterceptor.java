/*
 * OkHttp interceptor that copies each outgoing request and adds client, device, screen, language
 * and display headers from the injected AppInfo and RequestContext, then passes the copy down the
 * chain. When the signer field holds anything other than NoSigner, it also gathers query
 * parameters, form fields and a map tag into one sorted map. It canonicalizes that map and sends
 * the signer's result as a signature header. The signer starts as NoSigner and is public and
 * mutable, so signing begins only once a real signer is assigned.
 */
package unnamed;

import android.os.Build;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class GalaxyHeaderInterceptor implements Interceptor {

    public final AppInfo appInfo;
    public final RequestContext screenInfo;
    public RequestSigner signer;

    public GalaxyHeaderInterceptor(AppInfo appInfo, RequestContext screenInfo) {
        this.appInfo = appInfo;
        this.screenInfo = screenInfo;
        this.signer = NoSigner.INSTANCE;
    }

    @Override
    public final Response intercept(Chain chain) {
        try {
            Request request = chain.request();
            Request.Builder newBuilder = request.newBuilder();
            AppInfo info = this.appInfo;
            String kbv = info.kbv;
            String carrier = info.carrier;
            newBuilder.header("X-Galaxy-Kbv", kbv);
            newBuilder.header("X-Galaxy-Platform", "android");
            newBuilder.header("X-Galaxy-Client-Ver", "10.0.12");
            // Spaces in the device model become underscores before URL-encoding, so a model such
            // as "Pixel 7" is sent as Pixel_7.
            String encodedModel = URLEncoder.encode(StringsKt.replace(Build.MODEL, " ", "_", false), "UTF-8");
            newBuilder.header("X-Galaxy-Model", encodedModel);
            newBuilder.header("X-Galaxy-Os-Ver", StringsKt.replace(info.osVersion, " ", "_", false));
            newBuilder.header("X-Galaxy-App-Source-Id", String.valueOf(795));
            RequestContext screen = this.screenInfo;
            newBuilder.header("X-Galaxy-Scr-W", String.valueOf(screen.getScreenWidth()));
            newBuilder.header("X-Galaxy-Scr-H", String.valueOf(screen.getScreenHeight()));
            newBuilder.header("X-Galaxy-Scr-Dpi", String.valueOf(screen.getScreenDpi()));
            newBuilder.header("X-Galaxy-Lng", info.language);
            // A NavBar-Height header the caller already set is kept, and the screen value is used
            // only when none is present.
            String navBarHeight = request.header("X-Galaxy-NavBar-Height");
            if (navBarHeight == null) {
                navBarHeight = String.valueOf(screen.getNavBarHeight());
            }
            newBuilder.header("X-Galaxy-NavBar-Height", navBarHeight);
            String orientation = screen.getOrientation();
            // Orientation, and carrier below, are left out entirely when blank rather than sent as
            // empty headers.
            if (!StringsKt.isBlank(orientation)) {
                newBuilder.header("X-Galaxy-Orientation", orientation);
            }
            if (carrier != null && !StringsKt.isBlank(carrier)) {
                String encodedCarrier = URLEncoder.encode(carrier, "UTF-8");
                newBuilder.header("X-Galaxy-Carrier", encodedCarrier);
            }
            if (!StringsKt.isBlank("rustore")) {
                newBuilder.header("X-Galaxy-Iap", "rustore");
            }
            String userAgent = screen.getUserAgent();
            if (!StringsKt.isBlank(userAgent)) {
                // OkHttp's header() throws IllegalArgumentException for characters it does not
                // allow in a header value, and the user agent is then sent percent-encoded with
                // the platform default charset.
                try {
                    newBuilder.header("X-Galaxy-User-Agent", userAgent);
                } catch (IllegalArgumentException unused) {
                    String encodedUserAgent = URLEncoder.encode(userAgent);
                    newBuilder.header("X-Galaxy-User-Agent", encodedUserAgent);
                }
            }
            newBuilder.header("X-Galaxy-Js-Ver", screen.getJsVersion());
            newBuilder.header("X-Galaxy-Current-Chat-Theme", String.valueOf(screen.getCurrentChatTheme()));
            newBuilder.header("X-Galaxy-Current-Dark-Mode", String.valueOf(screen.isDarkMode()));
            if (!(this.signer instanceof NoSigner)) {
                // Keys stay sorted, so the signed data does not depend on parameter order. Later
                // puts overwrite earlier ones, so tag entries beat form fields and form fields
                // beat query parameters: query b=2&a=1 plus form a=3 gives {a=3, b=2}.
                TreeMap<String, String> treeMap = new TreeMap<>();
                HttpUrl url = request.url();
                int count = url.querySize();
                for (int i = 0; i < count; i++) {
                    String name = url.queryParameterName(i);
                    // Parameters with an empty name are skipped, and a name with no value, such as
                    // ?flag, is signed as an empty string.
                    if (name.length() != 0) {
                        String value = url.queryParameterValue(i);
                        if (value == null) {
                            value = "";
                        }
                        treeMap.put(name, value);
                    }
                }
                RequestBody requestBody = request.body();
                if (requestBody instanceof FormBody) {
                    FormBody formBody = (FormBody) requestBody;
                    int size = formBody.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        if (formBody.name(i2).length() != 0) {
                            treeMap.put(formBody.name(i2), formBody.value(i2));
                        }
                    }
                }
                // Reads the tag stored under the Object key, which is the same slot request.tag()
                // returns.
                KClass type = Reflection.getOrCreateKotlinClass(Object.class);
                Class<?> rawType = JvmClassMappingKt.getJavaObjectType(type);
                Object tag = rawType.cast(request.tag(rawType));
                if (tag instanceof Map) {
                    Map map = (Map) tag;
                    // Keys and values are cast to String, so a tag map holding other types throws
                    // ClassCastException. Keys beginning with the app package prefix are kept out
                    // of the signature.
                    for (String key : (Set<String>) map.keySet()) {
                        if (!StringsKt.startsWith(key, "ru.quarodex.andgalaxy", false) && key.length() != 0) {
                            String value = (String) map.get(key);
                            if (value == null) {
                                value = "";
                            }
                            treeMap.put(key, value);
                        }
                    }
                }
                newBuilder.header("X-Galaxy-Http-Sign", this.signer.sign(MapUtils.canonicalize(treeMap)));
            }
            Request build = newBuilder.build();
            System.nanoTime();
            Response proceed = chain.proceed(build);
            System.nanoTime();
            return proceed;
        } catch (Throwable thrown) {
            // Any failure, including the checked UnsupportedEncodingException from URLEncoder, is
            // rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from URLEncoder) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an erased type parameter is unchecked, so the original throwable itself
        // propagates.
        throw (T) thrown;
    }
}
