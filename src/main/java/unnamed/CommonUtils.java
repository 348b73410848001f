/*
 * Static helpers for argument, index and state checks, lenient string formatting, theme attribute
 * lookup, file deletion and resuming coroutine continuations. The index checks build their
 * messages through formatIndexMessage and lenientFormat. Soft checks pass failures to Logger3,
 * ErrorLogger or FatalErrors instead of throwing here. resumeCoroutine uses undefinedMarker,
 * updateThreadContext, restoreThreadContext and dispatchRunnable to resume a continuation on its
 * dispatcher or on the current event loop. sharedSessionRepository is filled on the first call to
 * initSharedSessionRepository and reused after that.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import androidx.fragment.app.Fragment;

public abstract class CommonUtils {
    /**
     * Cached repository set by initSharedSessionRepository; once set it is never replaced.
     */
    public static SessionRepository sharedSessionRepository;

    /**
     * Returned by updateThreadContext and compared by identity in resumeCoroutine to tell whether
     * any thread context was installed.
     */
    public static final ParcelStringWriter undefinedMarker = new ParcelStringWriter("UNDEFINED", 2);
    public static final ParcelStringWriter reusableClaimedMarker = new ParcelStringWriter("REUSABLE_CLAIMED", 2);
    public static final PlanetComparator recyclerPool = new PlanetComparator(12);

    /**
     * Builds the message for an index that is out of range. A negative index is reported before
     * size is looked at. A negative size throws IllegalArgumentException instead of returning a
     * message.
     */
    // Converts dp to whole pixels for the context's screen density.
    public static int dpToPx(android.content.Context context, int dp) {
        // The cast truncates toward zero, e.g. dp 10 at density 2.625 gives 26.25, returned as 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Shared by checkPositionIndex and checkPositionIndexes. It only formats a message, so callers
     * call it once a check has already failed. Example: (7, "index", 5) gives "index (7) must not
     * be greater than size (5)".
     */
    public static String formatIndexMessage(int index, String str, int size) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", str, index);
        }
        if (size < 0) {
            StringBuilder sb = new StringBuilder(26);
            sb.append("negative size: ");
            sb.append(size);
            throw new IllegalArgumentException(sb.toString());
        }
        return lenientFormat("%s (%s) must not be greater than size (%s)", str, index, size);
    }

    public static void checkArgument(boolean expression) {
        if (expression) {
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * On failure the formatted message goes to Logger3.logError and this method returns normally
     * rather than throwing.
     */
    public static void checkArgumentMessage(boolean expression, String str, Object obj) {
        if (expression) {
            return;
        }
        Logger3.logError(lenientFormat(str, obj));
    }

    /**
     * Valid range is 0 to size - 1, so index 5 with size 5 fails with "index (5) must be less than
     * size (5)". A negative size is only reached when the index is not negative, and it then
     * throws IllegalArgumentException rather than IndexOutOfBoundsException.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = lenientFormat("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                StringBuilder sb = new StringBuilder(26);
                sb.append("negative size: ");
                sb.append(size);
                throw new IllegalArgumentException(sb.toString());
            } else {
                message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * A null future does not throw here; the message formatted from str and obj goes to
     * ErrorLogger.report.
     */
    public static void checkFutureNotNull(ListenableFuture<?> listenableFuture, String str, Object obj) {
        if (listenableFuture != null) {
            return;
        }
        ErrorLogger.report(lenientFormat(str, obj));
    }

    public static void checkNotNullValue(String str, Object obj) {
        if (obj != null) {
            return;
        }
        ErrorLogger.report(str);
    }

    /**
     * Unlike checkElementIndex, index equal to size is accepted, so (5, 5) passes and (6, 5)
     * fails. The failure is handed to FatalErrors.raise.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        FatalErrors.raise(formatIndexMessage(index, "index", size));
    }

    /**
     * Accepts 0 <= start <= end <= size; an empty range such as (3, 3, 5) passes.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start >= 0 && end >= start && end <= size) {
            return;
        }
        // The bad start is reported first, then a bad end, then the ordering. Example: (2, 1, 5)
        // gives "end index (1) must not be less than start index (2)", and (-1, 2, 5) gives "start
        // index (-1) must not be negative".
        throw new IndexOutOfBoundsException(start >= 0 && start <= size ? (end < 0 || end > size) ? formatIndexMessage(end, "end index", size) : lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)) : formatIndexMessage(start, "start index", size));
    }

    public static void checkState(String str, boolean expression) {
        if (expression) {
            return;
        }
        Logger3.logStateError(str);
    }

    /**
     * The extras producer is always FragmentProducer mode 0 for the fragment. A null
     * factoryProducer falls back to FragmentProducer mode 1. A null fragment throws
     * NullPointerException("fragment").
     */
    public static final LazyViewModel createFragmentViewModel(Fragment fragment, StoreOwner storeOwner, Producer storeProducer, Producer factoryProducer) {
        if (fragment != null) {
            FragmentProducer extrasProducer = new FragmentProducer(0, fragment);
            if (factoryProducer == null) {
                factoryProducer = new FragmentProducer(1, fragment);
            }
            return new LazyViewModel(storeOwner, storeProducer, factoryProducer, extrasProducer);
        }
        throw new NullPointerException("fragment");
    }

    /**
     * For a directory the children are deleted first, because a directory that still has entries
     * cannot be deleted. Returns false if the listing fails (null) or if any child or the
     * directory itself was not deleted.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return false;
            }
            boolean z = true;
            for (File file2 : listFiles) {
                // The recursive call comes before && so every child is attempted even after an
                // earlier one has failed.
                z = deleteRecursively(file2) && z;
            }
            return file.delete() && z;
        }
        // For a non-directory the result of delete() is ignored and true is returned.
        file.delete();
        return true;
    }

    /**
     * Looks only at direct children of the toolbar, not nested views. TextUtils.equals compares
     * the text as strings and treats two nulls as equal. Returns an empty list when nothing
     * matches.
     */
    public static ArrayList findTextViews(MaterialToolbar materialToolbar, CharSequence charSequence) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < materialToolbar.getChildCount(); i++) {
            View childAt = materialToolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    arrayList.add(textView);
                }
            }
        }
        return arrayList;
    }

    public static void requireTrue(boolean expression) {
        if (expression) {
            return;
        }
        Logger3.logError("Must be true");
    }

    /**
     * Each "%s" in str is replaced in order by the next argument, and no other format syntax is
     * read. Extra arguments are appended in brackets. Placeholders without an argument stay
     * literally. Example: ("a %s b %s", 1) gives "a 1 b %s", and ("a %s", 1, 2) gives "a 1 [2]".
     */
    public static String lenientFormat(String str, Object... objArr) {
        int i;
        String obj;
        int length = objArr.length;
        int i2 = 0;
        // This first pass replaces each element of objArr with its string form, writing into the
        // caller's array. A null becomes "null". A toString() that throws is logged and replaced
        // by a marker such as "<java.lang.Object@1a2b threw java.lang.RuntimeException>", so
        // formatting never fails because of an argument.
        while (i2 < length) {
            Object obj2 = objArr[i2];
            if (obj2 == null) {
                obj = "null";
            } else {
                try {
                    obj = obj2.toString();
                } catch (Exception e) {
                    String name = obj2.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj2));
                    StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 1 + String.valueOf(hexString).length());
                    sb.append(name);
                    sb.append('@');
                    sb.append(hexString);
                    String sb2 = sb.toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    String valueOf = String.valueOf(sb2);
                    logger.log(Level.WARNING, valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), (Throwable) e);
                    String name2 = e.getClass().getName();
                    StringBuilder sb3 = new StringBuilder(name2.length() + 9 + sb2.length());
                    sb3.append("<");
                    sb3.append(sb2);
                    sb3.append(" threw ");
                    sb3.append(name2);
                    sb3.append(">");
                    obj = sb3.toString();
                }
            }
            objArr[i2] = obj;
            i2++;
        }
        StringBuilder sb4 = new StringBuilder(str.length() + (objArr.length * 16));
        int i3 = 0;
        for (i = 0; i < objArr.length; i = i + 1) {
            // i3 marks where the unread tail of str begins; each match copies the text before "%s"
            // and then skips the two placeholder characters.
            int indexOf = str.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb4.append((CharSequence) str, i3, indexOf);
            sb4.append(objArr[i]);
            i3 = indexOf + 2;
        }
        // Appends the rest of the template after the last placeholder used, including any "%s"
        // that had no argument.
        sb4.append((CharSequence) str, i3, str.length());
        // i is below the argument count only when the placeholders ran out first; the unused
        // arguments are listed as " [x, y]".
        if (i < objArr.length) {
            sb4.append(" [");
            sb4.append(objArr[i]);
            for (int i4 = i + 1; i4 < objArr.length; i4++) {
                sb4.append(", ");
                sb4.append(objArr[i4]);
            }
            sb4.append(']');
        }
        return sb4.toString();
    }

    public static void checkNotEmpty(String str) {
        if (str != null && str.length() != 0) {
            return;
        }
        Logger3.logError("String must not be empty");
    }

    /**
     * Unlike checkNotEmpty, a failure here reports the caller's own message str2.
     */
    public static void checkNotEmptyMessage(String str, String str2) {
        if (str.length() != 0) {
            return;
        }
        Logger3.logError(str2);
    }

    public static void checkNotNull(Object obj) {
        if (obj != null) {
            return;
        }
        Logger3.logError("Object must not be null");
    }

    /**
     * On the first call the repository is taken from the default ComponentRegistry and cached.
     * Each call then clears its session, but only if the repository reports itself initialized.
     * Any exception on the way is swallowed, so a failed lookup leaves the field null and the next
     * call tries again.
     */
    public static final void initSharedSessionRepository() {
        try {
            if (sharedSessionRepository == null) {
                SessionRepository sessionRepository2 = (SessionRepository) ((SessionModule) (SessionComponent) ComponentRegistry.getDefault().get(SessionComponent.class)).repositoryProvider.get();
                sessionRepository2.getClass();
                sharedSessionRepository = sessionRepository2;
            }
            SessionRepository sessionRepository = sharedSessionRepository;
            if (sessionRepository == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedSessionRepository");
                throw null;
            }
            if (sessionRepository.initialized) {
                if (sessionRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedSessionRepository");
                    throw null;
                }
                sessionRepository.clearSession();
                return;
            }
        } catch (Exception ignored) {
        }
    }

    public static TypedValue resolveThemeAttribute(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }

    public static boolean getThemeBoolean(Resources.Theme theme, int i, boolean z) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(theme, i);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN, where any nonzero data means true. A missing
        // attribute or one of another type yields the default z.
        return (resolveThemeAttribute == null || resolveThemeAttribute.type != 18) ? z : resolveThemeAttribute.data != 0;
    }

    /**
     * str names the component that needs the attribute and is placed in the exception text
     * together with the attribute's resource name. The exception is thrown only when the theme
     * cannot resolve the attribute.
     */
    public static TypedValue requireThemeAttribute(Context context, String str, int attr) {
        TypedValue themeAttribute = resolveThemeAttribute(context.getTheme(), attr);
        if (themeAttribute != null) {
            return themeAttribute;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(attr)));
    }

    public static TypedValue requireViewThemeAttribute(View view, int attr) {
        // The view's canonical class name serves as the component name in the error message.
        return requireThemeAttribute(view.getContext(), view.getClass().getCanonicalName(), attr);
    }

    /**
     * A continuation that is not a DispatchedContinuation is resumed directly. Otherwise the
     * result is either handed to the dispatcher or run at once on the current thread's event loop.
     */
    public static final void resumeCoroutine(Continuation continuation, Object result) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            CoroutineDispatcher dispatcher = dispatchedContinuation.dispatcher;
            Operation operation = dispatchedContinuation.continuation.getContext();
            Throwable throwable = ResultUtils.exceptionOf(result);
            // A failed result is wrapped as ResumeState so the stored state can tell a failure
            // from a success value.
            Object pendingState = throwable == null ? result : new ResumeState(throwable, false);
            boolean dispatchNeeded;
            try {
                dispatchNeeded = dispatcher.isDispatchNeeded(operation);
            } catch (Throwable e) {
                throw rethrow(new DispatchException(e, dispatcher, operation));
            }
            // The result is stored and state is set to 1 before dispatch, because the dispatched
            // runnable reads them from the continuation later.
            if (dispatchNeeded) {
                dispatchedContinuation.result = pendingState;
                dispatchedContinuation.state = 1;
                dispatchRunnable(dispatcher, dispatchedContinuation.continuation.getContext(), dispatchedContinuation);
                return;
            }
            EventLoop eventLoop = EventLoopHolder.current();
            // A use count of at least 2^32 means the continuation is queued on this loop, whose
            // queue is created on first use, instead of being resumed on the current stack.
            if (eventLoop.useCount >= 4294967296L) {
                dispatchedContinuation.result = pendingState;
                dispatchedContinuation.state = 1;
                LogEntry queue = eventLoop.queue;
                if (queue == null) {
                    queue = new LogEntry();
                    eventLoop.queue = queue;
                }
                queue.addLast(dispatchedContinuation);
                return;
            }
            // Counts this run as loop use while it lasts; the decrement in finally keeps the count
            // balanced even when resumption throws.
            eventLoop.incrementUseCount(true);
            try {
                Job job = (Job) dispatchedContinuation.continuation.getContext().create(RequestBodies.key);
                // A cancelled job resumes the continuation with the job's exception instead of the
                // given result.
                if (job != null && job.isCancelled()) {
                    dispatchedContinuation.resumeWith(kotlin.ResultKt.createFailure(job.getException()));
                } else {
                    Object value = dispatchedContinuation.value;
                    Operation localCopy = dispatchedContinuation.continuation.getContext();
                    Object updateState = CommonUtils.updateThreadContext(localCopy, value);
                    // A thread-context wrapper is created only when updateThreadContext installed
                    // something, that is, when it returned a value other than undefinedMarker.
                    ThreadContextCoroutine threadContextCoroutine = updateState != CommonUtils.undefinedMarker ? TimeoutUtil.createThreadContext(dispatchedContinuation.continuation, localCopy, updateState) : null;
                    try {
                        dispatchedContinuation.continuation.resumeWith(result);
                    } finally {
                        // Restores the context if no wrapper exists or if the wrapper reports that
                        // its saved state was still set.
                        if (threadContextCoroutine == null || threadContextCoroutine.clearAndCheckChanged()) {
                            CommonUtils.restoreThreadContext(localCopy, updateState);
                        }
                    }
                }
                // Runs queued unconfined tasks until processUnconfined returns false, so
                // continuations queued by the branch above are run before the count is lowered.
                while (eventLoop.processUnconfined()) {
                }
            } catch (Throwable e) {
                // Any throwable from the resume or the drain is delivered to the continuation as a
                // failure rather than to the caller.
                dispatchedContinuation.resumeWithException(e);
            } finally {
                eventLoop.decrementUseCount(true);
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    // No element of the app's contexts keeps thread-local state, so nothing is installed and the
    // marker tells the caller there is nothing to restore.
    public static Object updateThreadContext(Operation context, Object countOrElement) {
        return undefinedMarker;
    }

    /**
     * Nothing to undo, since updateThreadContext installs no state.
     */
    public static void restoreThreadContext(Operation context, Object oldState) {
    }

    /**
     * Any throwable from dispatch is wrapped in DispatchException with the dispatcher and context,
     * then rethrown unchecked.
     */
    public static final void dispatchRunnable(CoroutineDispatcher coroutineDispatcher, Operation operation, Runnable runnable) {
        try {
            coroutineDispatcher.dispatch(operation, runnable);
        } catch (Throwable th) {
            throw rethrow(new DispatchException(th, coroutineDispatcher, operation));
        }
    }

    /**
     * Produces C-style escapes: quote, apostrophe and backslash get a backslash, bytes 7 to 13 get
     * their letter escapes, printable ASCII 32 to 126 is copied as is, and every other byte
     * becomes a three-digit octal escape.
     */
    public static String escapeBytes(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length);
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            if (b == 34) {
                sb.append("\\\"");
            } else if (b == 39) {
                sb.append("\\'");
            } else if (b == 92) {
                sb.append("\\\\");
            } else {
                switch (b) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        if (b >= 32 && b <= 126) {
                            sb.append((char) b);
                        } else {
                            // b is signed, so >>> works on the sign-extended int and the masks
                            // keep only the low 8 bits. For example -1 gives digits 3, 7, 7 and
                            // yields "\377", and 0 yields "\000".
                            sb.append('\\');
                            sb.append((char) (((b >>> 6) & 3) + 48));
                            sb.append((char) (((b >>> 3) & 7) + 48));
                            sb.append((char) ((b & 7) + 48));
                        }
                        break;
                }
            }
        }
        return sb.toString();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
        // knows the path ends.
        throw (T) th;
    }
}
