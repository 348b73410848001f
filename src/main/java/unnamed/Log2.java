/*
 * Serves three roles by constructor. Built with a kind, it pads views for window insets; built
 * with a step, it acts as a one-argument Kotlin function that forwards to that step. Its static
 * helpers throw the matching exception or write one error log line. The insets path adds bar
 * heights to the padding passed in rather than the view's current padding, so repeated passes with
 * the same base do not stack.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function1;

/**
 * Padding listener picked by kind: 1 adds the status bar's height to the top padding (a toolbar
 * under the status bar); 2 adds the navigation bar's and keyboard's height to the bottom padding
 * (a web view above them). The other sides keep their own padding.
 */
public final class Log2 implements PaddingListener, Function1 {
    public final int kind;
    /** As a mapping step (BrowserTab.loadSavedPages): the step it applies. */
    public final Function1 step;

    /**
     * Kind constructor: step stays null, so an instance built this way must not be invoked as a
     * function.
     */
    public Log2(int kind) {
        this.kind = kind;
        this.step = null;
    }

    /**
     * Step constructor: kind -1 sends any insets call to the default bottom-padding branch.
     */
    public Log2(Function1 step) {
        this.kind = -1;
        this.step = step;
    }

    /**
     * Returns whatever the step returns, unchanged.
     */
    @Override
    public Object invoke(Object value) {
        return step.invoke(value);
    }

    /** A failed state check (kotlin's check()): throws IllegalStateException with the given text. */
    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed state check: throws IllegalStateException with the given text. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed argument check: throws IllegalArgumentException with the given text. */
    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed state check: throws IllegalStateException with the given text. */
    public static void invalidState(String message) {
        throw new IllegalStateException(message);
    }

    /** An error of the payment SDK's mapping, written to the log. */
    public static void error(String message) {
        android.util.Log.e("RuStorePay", message);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, Rect padding) {
        switch (this.kind) {
            case 1: {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                // Only the top grows: for example, top padding 8 and a 24-pixel status bar give
                // 32.
                view.setPadding(padding.left, padding.top + bars.top, padding.right, padding.bottom);
                // The same insets are returned unconsumed, so child views still receive them.
                return insets;
            }
            // Any kind other than 1 lands here, including 2 and the -1 of the step constructor.
            default: {
                // The union takes the larger bottom inset of the two types, so with the keyboard
                // open its height replaces the navigation bar's.
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars() | WindowInsetsCompat.Type.ime());
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom + bars.bottom);
                return insets;
            }
        }
    }
}
