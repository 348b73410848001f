/*
 * Static helpers shared across the program: reading an HTTPS response body, building a multipart
 * form-data part, attaching window-inset listeners to views, adjusting TextView baselines and line
 * height, bridging EdgeEffect differences between API levels, resolving JSON element names through
 * a per-descriptor cache, setting up a serializer registry, and checking index bounds. The three
 * inset methods share one sequence: snapshot the view's padding and/or margins, install a
 * DispatchCallback with ViewCompat, then call requestInsetsWhenAttached. cacheKeyA is the shared
 * key under which getCachedValue stores each descriptor's name map. The bound checks build their
 * messages with lenientFormat, and checkPositionIndexes delegates to badPositionIndex.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.EdgeEffectCompat;
import androidx.core.widget.TextViewCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class ViewCompatUtils {
    /**
     * Key under which getCachedValue stores a descriptor's name-to-index map inside that
     * descriptor's cache entry.
     */
    public static final KeyTag cacheKeyA = new KeyTag(9);
    public static final TagKeyB cacheKeyB = new TagKeyB(1);
    /**
     * Installed as the fallback of every registry built by createKeyMap.
     */
    public static final TagKeyC cacheKeyC = new TagKeyC(1);

    // Reads the whole body; for status codes of 400 and above the error stream is read instead.
    public static final HttpResponse readResponse(HttpsURLConnection connection, ResponseParser parser) throws IOException {
        // The outer try lets rethrow pass any Throwable out unchanged, including checked ones.
        try {
            // getResponseCode sends the request if needed; getInputStream throws for error
            // statuses, so their body must come from the error stream.
            if (connection.getResponseCode() >= 400) {
                InputStream errorStream = connection.getErrorStream();
                Throwable failure = null;
                try {
                    InputStreamReader reader = new InputStreamReader(errorStream);
                    String body;
                    try {
                        body = kotlin.io.TextStreamsKt.readText(reader);
                    } catch (Throwable readFailure) {
                        // closeFinally closes the reader and attaches any close failure as
                        // suppressed to readFailure before it propagates.
                        kotlin.io.CloseableKt.closeFinally(reader, readFailure);
                        throw readFailure;
                    }
                    reader.close();
                    // requireNonNull throws NullPointerException if the connection reports no URL.
                    return new HttpResponse(Objects.requireNonNull(connection.getURL()), connection.getResponseCode(), body);
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    // Closes the error stream on both the return and the throw path, passing any
                    // pending failure so a close error is suppressed rather than lost.
                    kotlin.io.CloseableKt.closeFinally(errorStream, failure);
                }
            }
            InputStream inputStream = connection.getInputStream();
            Throwable failure = null;
            try {
                InputStreamReader reader = new InputStreamReader(inputStream);
                String body;
                try {
                    body = kotlin.io.TextStreamsKt.readText(reader);
                } catch (Throwable readFailure) {
                    kotlin.io.CloseableKt.closeFinally(reader, readFailure);
                    throw readFailure;
                }
                reader.close();
                return new HttpResponse(Objects.requireNonNull(connection.getURL()), connection.getResponseCode(), body);
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                kotlin.io.CloseableKt.closeFinally(inputStream, failure);
            }
        } catch (Throwable thrown) {
            // rethrow throws the original object itself; its return type exists only so this line
            // compiles as a throw.
            throw rethrow(thrown);
        }
    }

    public static final void checkRadix(int radix) {
        // Accepts 2 through 36 inclusive; 1 or 37 throws with the allowed progression appended to
        // the message.
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(MessageBuilder.withValue(radix, "radix ", " was not in valid range ")
                    .append(new IntProgression(2, 36, 1)).toString());
        }
    }

    /**
     * For fieldName "file" and filename "a.txt" the header value becomes form-data; name="file";
     * filename="a.txt", with appendQuotedString adding the quotes and escaping special characters.
     */
    public static final MultipartBody.Part buildFormDataPart(String fieldName, String filename, RequestBody contentProvider) {
        StringBuilder builder = new StringBuilder();
        builder.append("form-data; name=");
        MultipartBody.Companion companion = MultipartBody.Companion;
        companion.appendQuotedString$okhttp(builder, fieldName);
        if (filename != null) {
            builder.append("; filename=");
            companion.appendQuotedString$okhttp(builder, filename);
        }

        String disposition = builder.toString();
        // Holds alternating header names and values, the layout Headers.of expects.
        ArrayList list = new ArrayList<>(20);
        list.add("Content-Disposition");
        list.add(kotlin.text.StringsKt.trim((CharSequence) disposition).toString());
        Headers headers = Headers.of((String[]) list.toArray(new String[0]));
        // Part.create throws IllegalArgumentException for these two headers; here they are logged
        // and null is returned instead.
        if (headers.get("Content-Type") != null) {
            Logger3.warn("Unexpected header: Content-Type");
            return null;
        } else {
            if (headers.get("Content-Length") != null) {
                Logger3.warn("Unexpected header: Content-Length");
                return null;
            } else {
                return MultipartBody.Part.create(headers, contentProvider);
            }
        }
    }

    public static final void applyMarginAndPaddingListener(View view, PlanetPresenter outlineView) {
        // Padding and margins are copied into new Rects now, so later changes to the view are not
        // reflected in what the listener receives.
        Rect padding = getPaddingRect(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Rect margins;
        // Views whose layout params carry no margins are treated as having zero margins.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            margins = new Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        } else {
            margins = new Rect(0, 0, 0, 0);
        }
        DispatchCallback listener = new DispatchCallback(outlineView, padding, margins);
        WeakHashMap views = ViewRegistry.VIEWS;
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        // Insets may already have been dispatched before the listener was set, so a new dispatch
        // is requested.
        requestInsetsWhenAttached(view);
    }

    /**
     * Same margin snapshot as getMarginRect, but no padding is captured.
     */
    public static final void applyMarginListener(View view, MarginListener outlineView) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Rect margins;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            margins = new Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        } else {
            margins = new Rect(0, 0, 0, 0);
        }
        DispatchCallback listener = new DispatchCallback(outlineView, 6, margins);
        WeakHashMap views = ViewRegistry.VIEWS;
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        requestInsetsWhenAttached(view);
    }

    /**
     * Captures only padding; margins are not passed to the listener.
     */
    public static final void applyPaddingListener(View view, PaddingListener outlineView) {
        Rect padding = getPaddingRect(view);
        DispatchCallback listener = new DispatchCallback(outlineView, 7, padding);
        WeakHashMap views = ViewRegistry.VIEWS;
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        requestInsetsWhenAttached(view);
    }

    public static final boolean charsEqual(char c, char other, boolean ignoreCase) {
        // Identical characters match even when ignoreCase is false.
        if (c == other) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char upper = Character.toUpperCase(c);
            char otherUpper = Character.toUpperCase(other);
            // Comparing the lowercase forms of the uppercased characters catches pairs whose
            // uppercase forms differ but whose lowercase forms agree; 'a' and 'A' already match at
            // the first test, both becoming 'A'.
            return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper);
        }
    }

    public static final float getEdgeDistance(EdgeEffect effect) {
        // Stretch distance exists only from API 31; older versions report 0.
        return Build.VERSION.SDK_INT >= 31 ? EdgeEffectCompat.getDistance(effect) : 0.0F;
    }

    public static final int getCachedValue(kotlinx.serialization.descriptors.SerialDescriptor descriptor, kotlinx.serialization.json.Json codec, String name) {
        kotlinx.serialization.json.JsonConfiguration registry = codec.getConfiguration();
        validateTarget(codec, descriptor);
        // getElementIndex returns -3 for names the descriptor does not declare.
        int index = descriptor.getElementIndex(name);
        // -3 marks a name the descriptor does not know; only then is the cached name map consulted
        if (index != -3 || !registry.getUseAlternativeNames()) {
            return index;
        }
        kotlinx.serialization.json.internal.DescriptorSchemaCache cache = codec.get_schemaCache$kotlinx_serialization_json();
        NameIndexFactory factory = new NameIndexFactory(descriptor, 3, codec);
        // entries maps each descriptor to its own map of cache keys to cached values.
        ConcurrentHashMap entries = (ConcurrentHashMap) LibraryAccess.get(cache, "map");
        Map cached = (Map) entries.get(descriptor);
        KeyTag key = ViewCompatUtils.cacheKeyA;
        Object value = cached != null ? cached.get(key) : null;
        // On a miss the factory builds the name map and stores it under cacheKeyA, creating the
        // descriptor's entry map first when absent; later lookups reuse it.
        if (value == null) {
            value = factory.invoke();
            Object descriptorEntries = entries.get(descriptor);
            if (descriptorEntries == null) {
                descriptorEntries = new ConcurrentHashMap<>(2);
                entries.put(descriptor, descriptorEntries);
            }
            ((Map) descriptorEntries).put(key, value);
        }
        Integer cachedIndex = (Integer) ((Map) value).get(name);
        // A name found in neither the descriptor nor the alternative-name map still yields -3.
        return cachedIndex != null ? cachedIndex : -3;
    }

    public static final RippleDrawable createRippleDrawable(int backgroundColor, int rippleColor, int radius) {
        // A single empty state set matches every state, so the ripple always uses rippleColor; the
        // ColorDrawable is the content layer, and with a null mask the ripple is masked by that
        // content.
        RippleDrawable drawable = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{rippleColor}),
                new ColorDrawable(backgroundColor), null);
        // Zero or negative radius keeps the drawable's default radius.
        if (radius > 0) {
            drawable.setRadius(radius);
        }

        return drawable;
    }

    public static final boolean isWhitespace(char c) {
        // isSpaceChar adds Unicode space separators such as the non-breaking space, which
        // isWhitespace excludes.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final void validateTarget(kotlinx.serialization.json.Json codec, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        if (Intrinsics.areEqual(descriptor.getKind(), kotlinx.serialization.descriptors.StructureKind.CLASS.INSTANCE)) {
            codec.getConfiguration().getClass();
        }
    }

    public static final float onEdgePull(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            // From API 31 the effect reports how much of the pull it consumed, which can differ
            // from deltaDistance.
            return EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement);
        } else {
            effect.onPull(deltaDistance, displacement);
            // Older versions apply the pull and report the whole delta as consumed.
            return deltaDistance;
        }
    }

    public static final Rect getPaddingRect(View view) {
        return new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static final Rect getMarginRect(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            return new Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        }
        return new Rect(0, 0, 0, 0);
    }

    public static final void requestInsetsWhenAttached(View view) {
        // A detached view defers the request to an attach-state listener.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new InsetsAttachListener(0));
        }

    }

    public static final void setFirstBaselineHeight(TextView textView, final int height) {
        // Negative heights are rejected before any metrics are read.
        androidx.core.util.Preconditions.checkArgumentNonnegative(height);
        if (Build.VERSION.SDK_INT >= 28) {
            TextViewCompat.setFirstBaselineToTopHeight(textView, height);
        } else {
            final Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            // top and ascent are negative, measured upward from the baseline; includeFontPadding
            // decides which one bounds the first line.
            final int top = textView.getIncludeFontPadding() ? fontMetricsInt.top : fontMetricsInt.ascent;
            // Example: height 40 with top -30 sets top padding to 10; a height of 30 or less
            // leaves padding untouched.
            if (height > Math.abs(top)) {
                textView.setPadding(textView.getPaddingLeft(), height + top, textView.getPaddingRight(), textView.getPaddingBottom());
            }
        }

    }

    public static final void setLastBaselineHeight(TextView textView, int height) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(height);
        final Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        // bottom and descent are positive, measured downward from the baseline.
        final int descDistance = textView.getIncludeFontPadding() ? fontMetricsInt.bottom : fontMetricsInt.descent;
        if (height > Math.abs(descDistance)) {
            // Example: height 20 with descent 6 sets bottom padding to 14; other padding edges are
            // preserved.
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), height - descDistance);
        }

    }

    public static final void setLineHeight(TextView textView, int height) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(height);
        // getFontMetricsInt(null) returns the font's recommended line spacing in pixels.
        final int nativeHeight = textView.getPaint().getFontMetricsInt(null);
        if (height != nativeHeight) {
            // The difference becomes extra spacing with multiplier 1; for height 24 and native 19
            // it adds 5, and a smaller height gives a negative extra.
            textView.setLineSpacing((float) (height - nativeHeight), 1.0F);
        }

    }

    public static final ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        // Returns the inner callback if it was wrapped, otherwise the argument itself.
        return callback instanceof WrappedCallback ? ((WrappedCallback) callback).wrapped : callback;
    }

    public static final ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView textView) {
        // Wraps only on API 27 and lower, never wraps a callback twice, and passes null through
        // unchanged.
        return Build.VERSION.SDK_INT <= 27 && !(callback instanceof WrappedCallback) && callback != null ? new WrappedCallback(callback, textView) : callback;
    }

    public static final SerializerRegistry createKeyMap(Set keys) {
        SerializerRegistry registry = new SerializerRegistry();
        registry.fallback = ViewCompatUtils.cacheKeyC;
        for (TypedIdentifier element : (Set<TypedIdentifier>) keys) {
            Checks.checkNotNull("key", element);
            // Repeatable keys get the default collection writer; every other key gets the default
            // value writer.
            boolean repeating = element.repeatable;
            HashMap collectionAdapters = registry.collectionAdapters;
            HashMap typeAdapters = registry.typeAdapters;
            if (repeating) {
                if (repeating) {
                    // Removing from the other map keeps each key in exactly one of the two maps.
                    typeAdapters.remove(element);
                    collectionAdapters.put(element, SerializerRegistry.defaultCollectionWriter);
                    continue;
                }
                Logger3.warn("key must be repeating");
                return null;
            }
            collectionAdapters.remove(element);
            typeAdapters.put(element, SerializerRegistry.defaultValueWriter);
        }

        return registry;
    }

    public static final void checkElementIndex(int index, int size) {
        // Valid indexes run from 0 to size - 1; index 5 with size 5 throws "index (5) must be less
        // than size (5)".
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            // A non-negative index with a negative size is logged as a warning and the method
            // returns without throwing.
            if (size < 0) {
                int capacity = String.valueOf(size).length() + 15;
                Logger3.warn(StringUtils2.appendMessage(size, "negative size: ", new StringBuilder(capacity)));
                return;
            }
            message = CommonUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = CommonUtils.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static final void checkPositionIndexes(int start, int end, int size) {
        // Valid ranges satisfy 0 <= start <= end <= size, so an empty range such as start 3, end
        // 3, size 5 passes.
        if (start >= 0 && end >= start && end <= size) {
            return;
        }

        String message;
        // Start is checked first; start 2, end 1, size 5 reaches the end-before-start message,
        // while start 6, size 5 goes to badPositionIndex for start.
        if (start >= 0 && start <= size) {
            if (end >= 0 && end <= size) {
                message = CommonUtils.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            } else {
                // With a negative size badPositionIndex returns null, so the exception below is
                // thrown without a message.
                message = badPositionIndex(end, "end index", size);
            }
        } else {
            message = badPositionIndex(start, "start index", size);
        }

        throw new IndexOutOfBoundsException(message);
    }

    public static final String badPositionIndex(int index, String desc, int size) {
        // Negative indexes are reported before size is examined; a negative size only logs a
        // warning and yields null.
        if (index < 0) {
            return CommonUtils.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            int length = String.valueOf(size).length();
            Logger3.warn(StringUtils2.appendMessage(size, "negative size: ", new StringBuilder(length + 15)));
            return null;
        } else {
            return CommonUtils.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    /**
     * The cast to T is erased, so checked exceptions leave without being declared, and the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
