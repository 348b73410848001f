/*
 * Combines unrelated static helpers with an abstract base class whose plain instance methods
 * return null or false or do nothing and whose abstract methods subclasses must supply. The
 * helpers convert header directives to and from name-value headers, backport unhandled-key
 * handling and key dispatch below API 28 for Activity, Dialog and other window callbacks, and wrap
 * theme, attribute and complex-color lookups, set hashing and sizing, and flow or stream
 * scheduling. Key dispatch shares four static fields that cache a reflected action-bar method and
 * a Dialog field; each lookup is skipped once its flag is set, and the flag is set even when the
 * lookup fails. Two payment helpers write the same analytics keys and differ only in how a null
 * payment is handled.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.TypedArrayUtils;
import androidx.core.view.ViewCompat;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlPullParser;

import ru.rustore.sdk.pay.model.InvoiceId;

public abstract class ViewUtils {
    public static ExecutorService executor;

    public static final Object lock = new Object();

    public static final byte[] prefixC = {48, 49, 53, 0};
    public static final byte[] prefixD = {48, 49, 48, 0};
    public static final byte[] prefixE = {48, 48, 57, 0};
    public static final byte[] prefixF = {48, 48, 53, 0};
    public static final byte[] prefixG = {48, 48, 49, 0};
    public static final byte[] prefixH = {48, 48, 49, 0};
    public static final byte[] prefixI = {48, 48, 50, 0};

    /**
     * Writes both keys unconditionally, so a null payment is put as a null value; invoiceId must
     * be non-null because getValue is called on it.
     */
    public static void putPaymentParams(java.util.Map params, String payment, InvoiceId invoiceId) {
        params.put("rustore_payment", payment);
        params.put("invoiceId", invoiceId.getValue());
    }

    // Converts directives into header pairs, dropping pairs whose name is blank
    public static Map toHeaders(List directives) {
        Iterable iterable = (Iterable) directives;
        ArrayList headers = new ArrayList<>();
        // Each directive yields at most one pair, and unknown directive types yield EMPTY and add
        // nothing; e.g. RegPageDirective(true) becomes (X-Reg-Page, "true"), which parseDirectives
        // reads back as enabled.
        for (HeaderDirective directive : (Iterable<HeaderDirective>) iterable) {
            List entries;
            if (directive instanceof PullToRefreshDirective) {
                String value = ((PullToRefreshDirective) directive).value;
                entries = ListHelpers.listOf(new KeyValuePair("X-Pull-To-Refresh", value));
            } else if (directive instanceof RegPageDirective) {
                String value = String.valueOf(((RegPageDirective) directive).enabled);
                entries = ListHelpers.listOf(new KeyValuePair("X-Reg-Page", value));
            } else if (directive instanceof MenuSectionDirective) {
                String value = ((MenuSectionDirective) directive).value;
                entries = ListHelpers.listOf(new KeyValuePair("X-Galaxy-Menu-Section", value));
            } else if (directive instanceof JsLoaderControlDirective) {
                // Flag-only directives carry no data and always emit "1".
                entries = ListHelpers.listOf(new KeyValuePair("X-Galaxy-Js-Loader-Control", "1"));
            } else if (directive instanceof NavBarHiddenDirective) {
                entries = ListHelpers.listOf(new KeyValuePair("X-Galaxy-NavBar-Hidden", "1"));
            } else if (directive instanceof NavBarBackgroundColorDirective) {
                String value = ((NavBarBackgroundColorDirective) directive).value;
                entries = ListHelpers.listOf(new KeyValuePair("X-Galaxy-NavBar-Background-Color", value));
            } else if (directive instanceof NavBarMaskColorDirective) {
                String value = ((NavBarMaskColorDirective) directive).value;
                entries = ListHelpers.listOf(new KeyValuePair("X-Galaxy-NavBar-Mask-Color", value));
            } else if (directive instanceof NavBarTextColorDirective) {
                String value = ((NavBarTextColorDirective) directive).value;
                entries = ListHelpers.listOf(new KeyValuePair("X-Galaxy-NavBar-Text-Color", value));
            } else {
                entries = directive instanceof BackPressedControlDirective
                        ? ListHelpers.listOf(new KeyValuePair("X-Galaxy-On-Back-Pressed-Control", "1"))
                        : EmptyLists.EMPTY;
            }
            CollectionHelpers.addAll((Iterable) entries, headers);
        }
        ArrayList filtered = new ArrayList<>();
        int size = headers.size();
        int i = 0;
        while (i < size) {
            Object o = headers.get(i);
            i++;
            if (!TextHelpers.isBlank((CharSequence) ((KeyValuePair) o).first)) {
                filtered.add(o);
            }
        }
        return MapHelpers.toMap(filtered);
    }

    // Parses header pairs into directives; header names are matched case-insensitively
    public static ArrayList parseDirectives(List headers) {
        Map map = MapHelpers.toMap((Iterable) headers);
        int size = map.size();
        ArrayList directives = new ArrayList<>(size);
        Iterator iterator = map.entrySet().iterator();
        // i doubles as the X-Reg-Page flag inside the loop and as the filter index afterwards; it
        // is reset to 0 on each pass and the break follows that reset, so the filter loop starts
        // at 0.
        int i;
        while (true) {
            boolean hasNext = iterator.hasNext();
            i = 0;
            if (!hasNext) {
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Locale locale = Locale.ROOT;
            // Lowercasing with Locale.ROOT keeps matches independent of the device locale, where
            // for example Turkish rules would map "I" to a dotless i.
            String name = key.toLowerCase(locale);
            String value = (String) entry.getValue();
            String pullToRefresh = "X-Pull-To-Refresh".toLowerCase(locale);
            HeaderDirective directive;
            if (name.equals(pullToRefresh)) {
                directive = new PullToRefreshDirective(value);
            } else {
                String regId = "X-Reg-Id".toLowerCase(locale);
                if (name.equals(regId)) {
                    // A non-numeric X-Reg-Id makes parseInt throw NumberFormatException, which
                    // aborts the whole parse.
                    int parseInt = Integer.parseInt(value);
                    String regNick = "X-Reg-Nick".toLowerCase(locale);
                    String nick = (String) map.get(regNick);
                    String pass = "";
                    // Missing X-Reg-Nick or X-Reg-Pass entries default to empty strings; when the
                    // loop meets those headers themselves they become NoDirective and are filtered
                    // out.
                    if (nick == null) {
                        nick = "";
                    }
                    String regPass = "X-Reg-Pass".toLowerCase(locale);
                    String passValue = (String) map.get(regPass);
                    if (passValue != null) {
                        pass = passValue;
                    }
                    directive = new RegCredentialsDirective(parseInt, nick, pass);
                } else {
                    String regPage = "X-Reg-Page".toLowerCase(locale);
                    if (name.equals(regPage)) {
                        // Only the exact values "1" or "true" enable the page; "TRUE", "0" or
                        // anything else gives RegPageDirective(false).
                        if (Intrinsics.areEqual(value, "1") || Intrinsics.areEqual(value, "true")) {
                            i = 1;
                        }
                        directive = new RegPageDirective(i != 0);
                    } else {
                        String menuSection = "X-Galaxy-Menu-Section".toLowerCase(locale);
                        if (name.equals(menuSection)) {
                            directive = new MenuSectionDirective(value);
                        } else {
                            String jsLoaderControl = "X-Galaxy-Js-Loader-Control".toLowerCase(locale);
                            if (name.equals(jsLoaderControl)) {
                                directive = JsLoaderControlDirective.INSTANCE;
                            } else {
                                String navBarHidden = "X-Galaxy-NavBar-Hidden".toLowerCase(locale);
                                boolean equals = name.equals(navBarHidden);
                                NoDirective none = NoDirective.INSTANCE;
                                if (equals) {
                                    // A hidden-nav-bar header with any value other than "1" is
                                    // turned into the NoDirective placeholder and dropped.
                                    if ("1".equals(value)) {
                                        directive = NavBarHiddenDirective.INSTANCE;
                                    } else {
                                        directive = none;
                                    }
                                } else {
                                    String backgroundColor = "X-Galaxy-NavBar-Background-Color".toLowerCase(locale);
                                    if (name.equals(backgroundColor)) {
                                        directive = new NavBarBackgroundColorDirective(value);
                                    } else {
                                        String maskColor = "X-Galaxy-NavBar-Mask-Color".toLowerCase(locale);
                                        if (name.equals(maskColor)) {
                                            directive = new NavBarMaskColorDirective(value);
                                        } else {
                                            String textColor = "X-Galaxy-NavBar-Text-Color".toLowerCase(locale);
                                            if (name.equals(textColor)) {
                                                directive = new NavBarTextColorDirective(value);
                                            } else {
                                                String backPressed = "X-Galaxy-On-Back-Pressed-Control".toLowerCase(locale);
                                                if (name.equals(backPressed)) {
                                                    directive = BackPressedControlDirective.INSTANCE;
                                                } else {
                                                    directive = none;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            directives.add(directive);
        }
        ArrayList result = new ArrayList<>();
        int count = directives.size();
        // Drops the NoDirective placeholders; e.g. headers (X-Galaxy-NavBar-Hidden, "0") and
        // (X-Pull-To-Refresh, "a") parse to one PullToRefreshDirective.
        while (i < count) {
            Object o = directives.get(i);
            i++;
            if (!((HeaderDirective) o instanceof NoDirective)) {
                result.add(o);
            }
        }
        return result;
    }

/**
 * Below API 28, routes an event to the view cached for its key code on attachedView's tag and runs
 * that view's unhandled-key listeners; from API 28 on it always returns false. The result is true
 * whenever a cached reference for the key code is found, even if its view is gone or detached or
 * no listener consumes the event.
 */
public static boolean handleKeyForAttachedView(View attachedView, KeyEvent event) {
    WeakHashMap viewMap = ViewKeyCompat.viewMap;
    if (Build.VERSION.SDK_INT < 28) {
        ArrayList pending = ViewKeyTag.pendingViews;
        ViewKeyTag tag = (ViewKeyTag) attachedView.getTag(2131362734);
        Reference cachedRef = null;
        if (tag == null) {
            // The tag is created on first use and stored on the view, so later calls share its key
            // map and last-seen event.
            tag = new ViewKeyTag();
            tag.listenerViews = null;
            tag.keyViewMap = null;
            tag.cachedRoot = null;
            attachedView.setTag(2131362734, tag);
        }

        // Handle each event only once
        Reference cachedRoot = tag.cachedRoot;
        // The event is compared by identity through a weak reference, so a second call with the
        // same KeyEvent object returns false.
        if (cachedRoot == null || cachedRoot.get() != event) {
            tag.cachedRoot = new WeakReference<>(event);
            if (tag.keyViewMap == null) {
                tag.keyViewMap = new SparseArray<>();
            }
            SparseArray keyViewMap = tag.keyViewMap;

            // On key-up events, try to remove and get the cached request view.
            if (event.getAction() == 1) {
                int idx = keyViewMap.indexOfKey(event.getKeyCode());
                if (idx >= 0) {
                    cachedRef = (WeakReference) keyViewMap.valueAt(idx);
                    // Removing the entry on key-up means later events for that key code find no
                    // cached view until the map gets a new entry.
                    keyViewMap.removeAt(idx);
                }
            }

            // If we didn't get the view in the above step, get it from the map.
            if (cachedRef == null) {
                cachedRef = (WeakReference) keyViewMap.get(event.getKeyCode());
            }

            if (cachedRef != null) {
                View requestView = (View) cachedRef.get();
                // A collected or detached view skips its listeners but still counts as handled
                // below.
                if (requestView != null && requestView.isAttachedToWindow()) {
                    ArrayList cachedViews = (ArrayList) requestView.getTag(2131362735);
                    if (cachedViews != null) {
                        // The view's unhandled-key listeners, last added first, until one takes the event.
                        for (int current_position = cachedViews.size() - 1; current_position >= 0; current_position--) {
                            if (((ViewCompat.OnUnhandledKeyEventListenerCompat) cachedViews.get(current_position)).onUnhandledKeyEvent(requestView, event)) {
                                break;
                            }
                        }
                    }
                }
                return true;
            }
        }
    }

    return false;
}

    /**
     * Backports key dispatch below API 28; a null compat always gives false, and from API 28 the
     * call goes straight to compat.dispatchKeyEvent. For an Activity or Dialog callback the chain
     * is: special handling (the action-bar menu key or the dialog's key listener), the window's
     * superDispatchKeyEvent, dispatchBeforeHierarchy on the decor view, then KeyEvent.dispatch
     * with the decor view's dispatcher state. Any other callback tries dispatchBeforeHierarchy on
     * requestView, then compat.dispatchKeyEvent.
     */
    public static boolean dispatchKeyEventCompat(ComponentCompat compat, View requestView, Window.Callback callback, KeyEvent event) {
        boolean flagResult = false;

        if (compat != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                return compat.dispatchKeyEvent(event);
            }

            // handled starts true, so the Activity and Dialog paths report true when an earlier
            // step consumed the event, and only the final KeyEvent.dispatch can turn it false.
            boolean handled = true;
            if (callback instanceof Activity) {
                Activity activity = (Activity) callback;
                activity.onUserInteraction();
                Window window = activity.getWindow();

                // Give the action bar a chance to handle the menu key
                if (window.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (event.getKeyCode() == 82 && actionBar != null) {
                        // The reflective lookup runs only while the flag is unset, and the flag is
                        // set even when the method is missing, so a failed lookup is not retried
                        // and leaves the cached Method null.
                        if (!ViewUtils.menuKeyMethodResolved) {
                            try {
                                Class actionBarCls = actionBar.getClass();
                                ViewUtils.onMenuKeyEventMethod = actionBarCls.getMethod("onMenuKeyEvent", new Class[]{KeyEvent.class});
                            } catch (NoSuchMethodException exception) {
                            }
                            ViewUtils.menuKeyMethodResolved = true;
                        }

                        Method methodObject = ViewUtils.onMenuKeyEventMethod;
                        if (methodObject != null) {
                            try {
                                Object res = methodObject.invoke(actionBar, new Object[]{event});
                                // A null result or a thrown reflection exception leaves flagResult
                                // false, so the event continues down the window chain.
                                if (res != null) {
                                    flagResult = ((Boolean) res).booleanValue();
                                }
                            }catch (IllegalAccessException exception) {
                            }catch (InvocationTargetException exception) {
                            }
                        }
                        if (flagResult) {
                            return handled;
                        }
                    }
                }
                if (!window.superDispatchKeyEvent(event)) {
                    View decorView = window.getDecorView();
                    if (!ViewKeyCompat.dispatchBeforeHierarchy(decorView, event)) {
                        KeyEvent.DispatcherState dispatcherState = (decorView!=null) ? decorView.getKeyDispatcherState() : null;
                        handled = event.dispatch(activity, dispatcherState, activity);
                    }
                }
                return handled;

            }
            if (callback instanceof Dialog) {
                Dialog dialog = (Dialog) callback;
                // Same caching as for the menu method: the private mOnKeyListener field is looked
                // up once, and a missing field leaves onKeyListenerField null.
                if (!ViewUtils.onKeyListenerResolved) {
                    try {
                        Class dlgCls = Dialog.class;
                        ViewUtils.onKeyListenerField = dlgCls.getDeclaredField("mOnKeyListener");
                        ViewUtils.onKeyListenerField.setAccessible(true);
                    } catch (NoSuchFieldException exception) {}

                    ViewUtils.onKeyListenerResolved = true;
                }
                Field f = ViewUtils.onKeyListenerField;
                DialogInterface.OnKeyListener dialogListener;
                if (f != null) {
                    try {
                        dialogListener = (DialogInterface.OnKeyListener) (f.get(dialog));

                    } catch (IllegalAccessException exception) {
                        dialogListener = null;
                    }
                } else {
                    dialogListener = null;
                }
                // The dialog's own key listener goes first; only if it is absent or returns false
                // does the window chain run.
                if ((dialogListener == null) || !(dialogListener.onKey(dialog, event.getKeyCode(), event))) {
                    Window window = dialog.getWindow();
                    if (!window.superDispatchKeyEvent(event)) {
                        View decorView = window.getDecorView();
                        if (!ViewKeyCompat.dispatchBeforeHierarchy(decorView, event)) {
                            KeyEvent.DispatcherState dispatcherState = (decorView!=null) ? decorView.getKeyDispatcherState() : null;
                            handled = event.dispatch(dialog, dispatcherState, dialog);
                        }
                    }
                }
                return handled;
            }
            // Neither an Activity nor a Dialog: without a requestView, only
            // compat.dispatchKeyEvent decides.
            if (requestView != null && ViewKeyCompat.dispatchBeforeHierarchy(requestView, event) || compat.dispatchKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }//dispatchKeyEventCompat

    /**
     * Reflection caches shared by every dispatchKeyEventCompat call: the flags record that a
     * lookup was tried, and a null Method or Field means it failed.
     */
    public static boolean menuKeyMethodResolved;
    public static Field onKeyListenerField;
    public static boolean onKeyListenerResolved;
    public static Method onMenuKeyEventMethod;

    // Returns attr when the theme resolves it to a resource, otherwise fallback
    public static int resolveAttrOrDefault(Context ctx, int attr, int fallback) {
        TypedValue value = new TypedValue();
        ctx.getTheme().resolveAttribute(attr, value, true);
        // resourceId stays 0 when the theme lacks the attribute or resolves it to a literal value;
        // note that the attribute id itself is returned, not the resolved resource id.
        if (value.resourceId != 0) {
            return attr;
        }
        return fallback;
    }

    public static final UnwrapResult unwrapNested(Unwrappable value) {
        if (value instanceof Nested) {
            return unwrapNested(((Nested) value).inner);
        }
        return null;
     }

    public static ComplexColorCompat inflateComplexColor(TypedArray array, XmlPullParser parser, Resources.Theme theme, String name, int index) {
        // Only an android-namespace attribute present in the XML is read; otherwise the final call
        // runs with a default color of 0.
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null) {
            TypedValue value = new TypedValue();
            array.getValue(index, value);
            // Types 28 to 31 are TypedValue's color-integer range, so a literal color goes to
            // getNamedComplexColor with value.data as its default; other types are treated as a
            // resource reference to inflate.
            if (value.type >= 28 && value.type <= 31) {
                return TypedArrayUtils.getNamedComplexColor(array, parser, theme, name, index, value.data);
            } else {
                Resources resources = array.getResources();
                int resourceId = array.getResourceId(index, 0);

                ComplexColorCompat complexColor = null;

                try {
                    complexColor = ComplexColorCompat.inflate(resources, resourceId, theme);
                } catch (Exception exception) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", exception);
                }

                if (complexColor != null) {
                    return complexColor;
                }
            }

        }

        return TypedArrayUtils.getNamedComplexColor(array, parser, theme, name, index, 0);
    }

    /**
     * Looks in the android namespace only, so an attribute with the same name in another namespace
     * reports false.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attr) {
        boolean present;
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", attr) != null) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    /**
     * Sums element hashes with nulls counted as 0, the Set.hashCode rule, so order does not matter
     * and overflow wraps; ~~ is a double complement and leaves the sum unchanged. E.g. a set of
     * the Integers 1 and 2 gives 3.
     */
    public static int computeHash(Set set) {
        int i = 0;
        for (Object o : set) {
            i = ~~(i + (o != null ? o.hashCode() : 0));
        }
        return i;
    }

    /**
     * Sizes the set so expectedSize elements fit without a resize under the default 0.75 load
     * factor: 12 gives 12 / 0.75 + 1 = 17, and 2 gives 3.
     */
    public static HashSet newHashSetWithExpectedSize(int expectedSize) {
        int targetSize;
        if (expectedSize < 3) {
            NotUsed.checkNonNegative(expectedSize, "expectedSize");
            targetSize = expectedSize + 1;
        } else {
            // Very large sizes are capped to avoid overflow
            if (expectedSize < 1073741824) {
                targetSize = (int) ((float) expectedSize / 0.75F + 1.0F);
            } else {
                targetSize = Integer.MAX_VALUE;
            }
        }
        return new HashSet(targetSize);
    }

    public static kotlinx.coroutines.flow.Flow createDelegate(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext context) {
        // flowOn changes only the context the upstream flow runs in; collection downstream stays
        // in the collector's context.
        return kotlinx.coroutines.flow.FlowKt.flowOn(flow, context);
    }

    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        // Without a theme, attributes resolve from the Resources alone; with one, they are styled
        // by the theme with no default style attribute or resource (both 0).
        if (theme == null)
            return res.obtainAttributes(set, attrs);
        else
            return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    public TaskResult createFromParams(RequestTask param) {
        return null;
    }

    public boolean supportsFeature() {
        return false;
    }

    public boolean isAttached() {
        return false;
    }

    public void onDetachHook() {

    }

    public boolean onKeyDownCompat(KeyEvent param) {
        return false;

    }

    public boolean hasMenu() {
        return false;
    }

    public abstract void setEnabledState(boolean enabled);

    public abstract void onResumeHook();

    public abstract void onPauseHook();

    public abstract void onStopHook();

    public abstract int getItemCount();

    public abstract TypedIdentifier getItemAt(int index);

    public abstract Object getItemValue(int index);

    public abstract void setMenuVisible(boolean visible);

    public abstract Object findItemIndex(TypedIdentifier identifier);

    public abstract int getCurrentIndex();

    public abstract void setChecked(boolean checked);

    public abstract Context getContext();

    public abstract void setTitleText(CharSequence result);

    public abstract void setActive(boolean active);

    public abstract boolean handleKeyAt(int index, KeyEvent event);

    public abstract void refreshState();

    public abstract boolean isActive();

    /** Delivers a stream's items on the given scheduler (the reactive library's observeOn). */
    public static EventStream observeOn(EventStream source, TaskScheduler scheduler) {
        return StreamOps.observeOn(source, scheduler);
    }

    /** Puts a payment's analytics keys: its rustore_payment value (when it has one) and its invoice id. */
    public static void putInvoiceId(java.util.Map params, String payment, ru.rustore.sdk.pay.model.InvoiceId invoiceId) {
        // Unlike putPaymentParams, a null payment leaves any existing rustore_payment entry
        // untouched instead of writing null.
        if (payment != null) {
            params.put("rustore_payment", payment);
        }
        params.put("invoiceId", invoiceId.getValue());
    }
}
