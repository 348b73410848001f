/*
 * Runs one of many small deferred UI and background actions, picked by the kind fixed at
 * construction, with target cast to whatever type that branch expects. The actions include showing
 * the soft keyboard, refreshing lists, advancing scroll and progress-indicator frames, draining a
 * reference queue, running a task queue and rebuilding a panel menu. Several branches read or call
 * private members of library classes by name through LibraryAccess. A kind paired with the wrong
 * target type fails with ClassCastException inside run(). A kind with no branch reaches default,
 * where throw null raises a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Messenger;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;
import java.util.logging.Level;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyLogin;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have branches.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The owner is only checked for null and is not stored; the holder becomes the target.
     */
    public DispatchRunnable(final ActivityLifecycleOwner owner, final ActivityHolder holder) {
        this.kind = 29;
        Objects.requireNonNull(owner);
        this.target = holder;
    }

    /**
     * Fixes kind 28, whose branch fails the source's holder with a sign-in result, so a null
     * source is rejected here rather than at run time.
     */
    public DispatchRunnable(ResultSource injectionShallowProcessor) {
        this.kind = 28;
        this.target = Objects.requireNonNull(injectionShallowProcessor);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> ((AcGalaxyLogin) this.target).userAdapter.refresh();
            case 1 -> {
                var activity = (AcGalaxyPlanet) this.target;
                EditText editText = activity.findViewById(R.id.chatText);
                editText.requestFocus();
                var service = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                var manager = (InputMethodManager) service;
                // Focus is requested first so the keyboard attaches to the chat field; flag 1 is
                // SHOW_IMPLICIT.
                manager.showSoftInput(editText, 1);
            }
            case 2 -> ((WaitCallback) this.target).onWaitFinished();
            // The callback is wrapped one level deeper here, in the holder's target field.
            case 3 -> ((WaitCallback) ((WaitHolder) this.target).target).onWaitFinished();
            case 4 -> {
                if (this.target instanceof UserListSheet) {
                    // Posted from onResume once the sheet is laid out: it opens to its state.
                    UserListSheet sheet = (UserListSheet) this.target;
                    sheet.sheetBehavior.setState(sheet.expandedState);
                    return;
                }
                var connection = (DbConnection) this.target;

                // This loop keeps blocking on the reference queue, so this kind must run on a
                // thread of its own. An interrupt restores the flag and ends the loop.
                while (true) {
                    try {
                        // remove() blocks until the garbage collector enqueues a reference; the
                        // cast assumes every reference on this queue is a ReferenceWrapper.
                        var ref = connection.refQueue.remove();
                        var wrapper = (ReferenceWrapper) ref;
                        connection.removeRef(wrapper);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 5 -> {
                var fadingAnimation = (ScrollAnimator) this.target;

                var scrollView = fadingAnimation.scrollView;
                var timer = fadingAnimation.timer;
                // Runs each animation frame while running is set; once it is cleared the branch
                // does nothing and stops reposting itself.
                if (fadingAnimation.running) {
                    // First frame after a start: the timer restarts at the current time, pivotTime
                    // -1 marks no stop requested yet, and endTime doubles as the previous frame's
                    // time.
                    if (fadingAnimation.started) {
                        fadingAnimation.started = false;
                        timer.startTime = AnimationUtils.currentAnimationTimeMillis();
                        timer.pivotTime = -1L;
                        timer.endTime = timer.startTime;
                        timer.pivotFactor = 0.5f;
                    }

                    // Stops for good once a stop time is set and pivotDuration has passed since
                    // it, or once the list cannot scroll any further.
                    if (timer.pivotTime > 0L && AnimationUtils.currentAnimationTimeMillis() > timer.pivotTime + timer.pivotDuration || !fadingAnimation.canScroll()) {
                        fadingAnimation.running = false;
                        return;
                    }

                    // Sends a single ACTION_CANCEL (action 3) so the scroll view drops any touch
                    // in progress before it is scrolled by code.
                    if (fadingAnimation.touchCancelPending) {
                        fadingAnimation.touchCancelPending = false;
                        var uptime = SystemClock.uptimeMillis();
                        var cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                        scrollView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }

                    if (timer.endTime != 0L) {
                        final var now = AnimationUtils.currentAnimationTimeMillis();
                        final var curve = timer.computeAlpha(now);
                        final var dt = now - timer.endTime;
                        timer.endTime = now;
                        // The factor 4c − 4c² is 0 at curve 0 and 1 and peaks at 1 when curve is
                        // 0.5; for example dt 16 ms, curve 0.5 and endValue 2 give 16 × 1 × 2 =
                        // 32, and the int cast truncates toward zero.
                        final var scroll = (int) (dt * (-4.0f * curve * curve + 4.0f * curve) * timer.endValue);
                        fadingAnimation.list.scrollListBy(scroll);
                        final var on = ViewRegistry.VIEWS;
                        // Reposts this same runnable for the next animation frame, so scrolling
                        // continues until the stop test above ends it.
                        scrollView.postOnAnimation(this);
                        return;
                    }

                    // Only reached while endTime is still 0, meaning the timer has never been
                    // started.
                    Log2.warn("Cannot compute scroll delta before calling start()");
                }
            }
            case 6 -> {
                var behavior = (DelayedRunnable) this.target;

                // Cleared first so that a new post can be scheduled, including by the dispatch
                // below.
                behavior.posted = false;
                final var bottomSheetBehavior = (BottomSheetBehavior<?>) behavior.sheet;
                // Reads the behavior's private drag helper; continueSettling(true) returns true
                // while the sheet is still moving, so another frame is dispatched.
                final var sheetDelegate = (ViewDragHelper) LibraryAccess.get(bottomSheetBehavior, "viewDragHelper");
                if (sheetDelegate != null && sheetDelegate.continueSettling(true)) {
                    behavior.dispatch(behavior.state);
                } else if (bottomSheetBehavior.getState() == 2) {
                    LibraryAccess.call(bottomSheetBehavior, "setStateInternal", new Class<?>[] {int.class}, behavior.state);
                }
            }
            case 7 -> {
                var indeterminateDrawable = (IndicatorDrawable) this.target;

                var frameRunner = indeterminateDrawable.frameRunner;
                var idleTimeout = indeterminateDrawable.idleTimeout;
                var holdTime = indeterminateDrawable.holdTime;
                // Mode 0 only times the hold and idle phases; mode 1 also animates an arc through
                // four steps: 0 grow, 1 pause, 2 shrink, 3 pause.
                switch (indeterminateDrawable.mode) {
                    case 0 -> {
                        var now = SystemClock.uptimeMillis();
                        // State 1 switches to state 2 once holdTime has passed and returns without
                        // scheduling or invalidating; state 4 stops the drawable once idleTimeout
                        // has passed.
                        if (indeterminateDrawable.state == 1) {
                            if (now - indeterminateDrawable.startTime > holdTime) {
                                indeterminateDrawable.state = 2;
                                return;
                            }
                        } else if (indeterminateDrawable.state == 4 && now - indeterminateDrawable.startTime > idleTimeout) {
                            indeterminateDrawable.stop(false);
                            return;
                        }

                        if (indeterminateDrawable.isRunning()) {
                            // About one frame later (16 ms), and only while the drawable still
                            // reports running.
                            indeterminateDrawable.scheduleSelf(frameRunner, SystemClock.uptimeMillis() + 16L);
                        }

                        indeterminateDrawable.invalidateSelf();
                    }
                    case 1 -> {
                        var interpolator = indeterminateDrawable.interpolator;
                        var baseStart = indeterminateDrawable.baseStart;
                        int[] colors = indeterminateDrawable.colors;
                        int sweepDuration = indeterminateDrawable.sweepDuration;
                        int pauseTime = indeterminateDrawable.pauseTime;
                        var sweepAngle = indeterminateDrawable.sweepAngle;
                        long now = SystemClock.uptimeMillis();
                        // Degrees turned since the last frame; for example 16 ms with a 2000 ms
                        // period gives 16 × 360 / 2000 = 2.88°.
                        float sweep = (float) (now - indeterminateDrawable.lastFrame) * 360.0F / (float) indeterminateDrawable.period;
                        boolean reverse = indeterminateDrawable.reverse;
                        // Reverse mode negates the per-frame turn, and below it also negates the
                        // start and sweep angles.
                        float different = reverse ? -sweep : sweep;
                        indeterminateDrawable.lastFrame = now;
                        switch (indeterminateDrawable.step) {
                            case 0 -> {
                                if (sweepDuration > 0) {
                                    // Fraction of the grow phase elapsed; above 1 the step ends.
                                    float f4 = (float) (now - indeterminateDrawable.stepStart) / (float) sweepDuration;
                                    if (reverse) {
                                        baseStart = -baseStart;
                                    }

                                    if (reverse) {
                                        sweepAngle = -sweepAngle;
                                    }

                                    float alpha = interpolator.getInterpolation(f4);
                                    float newOffset = ProtoBuilder.blend(baseStart, sweepAngle, alpha, sweepAngle);
                                    indeterminateDrawable.rotation += different;
                                    indeterminateDrawable.offset = newOffset;
                                    // At the end of growth the offset snaps to the start angle,
                                    // possibly negated, and the pause step 1 begins.
                                    if (f4 > 1.0F) {
                                        indeterminateDrawable.offset = baseStart;
                                        indeterminateDrawable.step = 1;
                                        indeterminateDrawable.stepStart = now;
                                    }
                                } else {
                                    indeterminateDrawable.offset = reverse ? -sweepAngle : sweepAngle;
                                    indeterminateDrawable.step = 1;
                                    indeterminateDrawable.rotation += different;
                                    indeterminateDrawable.stepStart = now;
                                }
                            }
                            case 1 -> {
                                indeterminateDrawable.rotation += different;
                                // The pause only keeps rotating until pauseTime has elapsed, then
                                // the shrink step 2 starts.
                                if (now - indeterminateDrawable.stepStart > pauseTime) {
                                    indeterminateDrawable.step = 2;
                                    indeterminateDrawable.stepStart = now;
                                }
                            }
                            case 2 -> {
                                if (sweepDuration > 0) {
                                    float f5 = (float) (now - indeterminateDrawable.stepStart) / (float) sweepDuration;
                                    if (reverse) {
                                        baseStart = -baseStart;
                                    }

                                    if (reverse) {
                                        sweepAngle = -sweepAngle;
                                    }

                                    // Shrinking runs the interpolated value backwards, from 1 down
                                    // toward 0.
                                    float alpha = 1.0F - interpolator.getInterpolation(f5);
                                    float newOffset = ProtoBuilder.blend(baseStart, sweepAngle, alpha, sweepAngle);
                                    // Besides the frame's turn, rotation gains whatever the offset
                                    // lost this frame.
                                    indeterminateDrawable.rotation = different + indeterminateDrawable.offset - newOffset + indeterminateDrawable.rotation;
                                    indeterminateDrawable.offset = newOffset;
                                    if (f5 > 1.0F) {
                                        indeterminateDrawable.offset = sweepAngle;
                                        indeterminateDrawable.step = 3;
                                        indeterminateDrawable.stepStart = now;
                                        // Each completed shrink moves to the next color, wrapping
                                        // with the modulo, so colors must not be empty.
                                        indeterminateDrawable.colorIndex = (indeterminateDrawable.colorIndex + 1) % colors.length;
                                    }
                                } else {
                                    indeterminateDrawable.offset = reverse ? -sweepAngle : sweepAngle;
                                    indeterminateDrawable.step = 3;
                                    indeterminateDrawable.rotation += different;
                                    indeterminateDrawable.stepStart = now;
                                    indeterminateDrawable.colorIndex = (indeterminateDrawable.colorIndex + 1) % colors.length;
                                }
                            }
                            case 3 -> {
                                indeterminateDrawable.rotation += different;
                                if (now - indeterminateDrawable.stepStart > pauseTime) {
                                    indeterminateDrawable.step = 0;
                                    indeterminateDrawable.stepStart = now;
                                }
                            }
                        }

                        // Once the hold time is over, state 1 becomes state 3, and a step of -1 is
                        // reset before the arc steps run.
                        if (indeterminateDrawable.state == 1) {
                            if (now - indeterminateDrawable.startTime > holdTime) {
                                indeterminateDrawable.state = 3;
                                if (indeterminateDrawable.step == -1) {
                                    indeterminateDrawable.resetStep();
                                }
                            }
                        } else if (indeterminateDrawable.state == 4 && now - indeterminateDrawable.startTime > idleTimeout) {
                            indeterminateDrawable.stop(false);
                            return;
                        }

                        if (indeterminateDrawable.isRunning()) {
                            indeterminateDrawable.scheduleSelf(frameRunner, SystemClock.uptimeMillis() + 16L);
                        }

                        indeterminateDrawable.invalidateSelf();
                    }
                }
            }
            case 8 -> {
                var fragment = (BaseFragment) this.target;

                ((DialogInterface.OnDismissListener) LibraryAccess.get(fragment, "mOnDismissListener")).onDismiss((DialogInterface) LibraryAccess.get(fragment, "mDialog"));
            }
            case 9 -> {
                var buildWeakGraph = (AutoScrollListView) this.target;

                // Clearing pending first allows a later state change to post again.
                buildWeakGraph.pending = null;
                buildWeakGraph.drawableStateChanged();
            }
            case 10 -> {
                var fader = (ValueAnimatorHolder) this.target;

                final var valueAnimator = fader.animator;
                int stage = fader.stage;
                // Stage 1 cancels the running animator before fading, stage 2 fades directly, and
                // any other stage does nothing.
                if (stage == 1) {
                    valueAnimator.cancel();
                } else if (stage != 2) {
                    return;
                }
                fader.stage = 3;
                // After cancel() the animated value stays where it stopped, so the fade to 0 over
                // 500 ms starts from the current level without a jump.
                Float lastEndValue = (Float) valueAnimator.getAnimatedValue();
                float startValue = lastEndValue;
                valueAnimator.setFloatValues(startValue, 0.0F);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
            }
            case 11 -> {
                var fragment = (androidx.fragment.app.Fragment) this.target;

                if (LibraryAccess.get(fragment, "mAnimationInfo") != null) {
                    // Only the fragment's mAnimationInfo field is checked here; ensureAnimationInfo() is called for its effect
                    // and getClass() on the result throws if it returns null.
                    LibraryAccess.call(fragment, "ensureAnimationInfo", new Class<?>[0]).getClass();
                }
            }
            case 12 -> {
                var host = (androidx.fragment.app.FragmentManager) this.target;

                // Runs the fragment manager's queued transactions now through its private method.
                LibraryAccess.call(host, "execPendingActions", new Class<?>[] {boolean.class}, true);
            }
            case 13 -> {
                var coroutineCreator = (ChatController) this.target;

                var template = coroutineCreator.chatFilter;
                // Applies the blocked-user list to the chat filter, then marks it posted.
                template.schedule(coroutineCreator.blockedUsers);
                template.posted = true;
            }
            case 14 -> {
                var views = (MessengerRegistry) this.target;

                // Unregisters the client whose key is this messenger's binder.
                views.clients.map.remove(((Messenger) views.binding.messenger).getBinder());
            }
            case 15 -> {
                var focsProcessor = (ListFragment) this.target;

                ViewGroup view = (ViewGroup) LibraryAccess.get(focsProcessor, "mList");
                // Tells the private list view that a focusable view is available.
                view.focusableViewAvailable(view);
            }
            case 16 -> ((RefreshableHolder) this.target).refresh();
            case 17 -> {
                var checkMarker = (RequestManager) this.target;

                ((Lifecycle) LibraryAccess.get(checkMarker, "lifecycle")).addListener(checkMarker);
            }
            case 18 -> {
                var wrapped = (SearchView.SearchAutoComplete) this.target;

                // Shows the keyboard only if a request is pending, then clears the flag so a later
                // run does not show it again.
                if ((boolean) LibraryAccess.get(wrapped, "mHasPendingShowSoftInputRequest")) {
                    var imm = (InputMethodManager) wrapped.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(wrapped, 0);
                    LibraryAccess.set(wrapped, "mHasPendingShowSoftInputRequest", false);
                }
            }
            // Calls the layout manager's private gap check.
            case 19 -> LibraryAccess.call((StaggeredGridLayoutManager) this.target, "checkForGaps", new Class<?>[0]);
            case 20 -> {
                final var connectionManager = (TQConsumer) this.target;

                TQContainer task;
                // activeCount is raised and the first task taken under the consumer's lock, the
                // same lock finish() is called under.
                synchronized (connectionManager) {
                    ++connectionManager.activeCount;
                    task = connectionManager.poll();
                }
                if (task != null) {
                    final var thread = Thread.currentThread();
                    final var threadName = thread.getName();
                    try {
                        // run queued tasks until the queue is empty, naming the thread after each task
                        while (true) {
                            final var queue = (TQConsumer) this.target;
                            final var logger = queue.logger;
                            // Each task runs under its own thread name; the finally block restores
                            // the original name.
                            thread.setName(task.threadName);
                            final var source = task.source;
                            final var fine = logger.isLoggable(Level.FINE);
                            // The start time is only taken when FINE logging is on, and it is only
                            // used in that case.
                            long l = -1L;
                            if (fine) {
                                l = System.nanoTime();
                                TQJob.log(logger, task, source, "starting");
                            }
                            long l2;
                            try {
                                l2 = task.execute();
                            } catch (Throwable t) {
                                if (fine) {
                                    final var durationNanos = System.nanoTime();
                                    final var mlStringBuilder = new StringBuilder();
                                    mlStringBuilder.append("failed a run in ");
                                    mlStringBuilder.append(TQJob.formatDuration(durationNanos - l));
                                    TQJob.log(logger, task, source, mlStringBuilder.toString());
                                }
                                // Rethrown so the outer catch can report the task as failed.
                                throw t;
                            }
                            if (fine) {
                                final var durationNanos2 = System.nanoTime();
                                final var mlStringBuilder2 = new StringBuilder();
                                mlStringBuilder2.append("finished run in ");
                                mlStringBuilder2.append(TQJob.formatDuration(durationNanos2 - l));
                                TQJob.log(logger, task, source, mlStringBuilder2.toString());
                            }
                            // Completion is reported with the value execute() returned, and the
                            // next task is taken in the same locked section; the worker exits when
                            // the queue is empty.
                            synchronized (queue) {
                                TQConsumer.finish(queue, task, l2, true);
                                task = queue.poll();
                            }
                            if (task == null) {
                                return;
                            }
                        }
                    } catch (Throwable t2) {
                        // task still refers to the failed task because it is only reassigned after
                        // a successful finish, so that task is reported with -1 and false.
                        final var queue2 = (TQConsumer) this.target;
                        synchronized (queue2) {
                            TQConsumer.finish(queue2, task, -1L, false);
                        }
                        // Other throwables propagate; an interruption is absorbed and the thread's
                        // interrupt flag is set again.
                        if (!(t2 instanceof InterruptedException)) {
                            throw t2;
                        }
                        Thread.currentThread().interrupt();
                    } finally {
                        thread.setName(threadName);
                    }
                }
            }
            case 21 -> {
                var refactoredInputMethodManager = (TextInputLayout) this.target;
                // Reaches the end icon through the layout's private endLayout field, then its
                // endIconView field.
                var textInputView = (View) LibraryAccess.get(LibraryAccess.get(refactoredInputMethodManager, "endLayout"), "endIconView");
                textInputView.performClick();
                // Snaps the icon's drawables to their current state so no press animation is left
                // playing.
                textInputView.jumpDrawablesToCurrentState();
            }
            case 22 -> {
                var decorProcessor = (Toolbar) this.target;

                decorProcessor.showOverflowMenu();
            }
            case 23 -> {
                var delegate = (MenuDelegate) this.target;

                final var callback = delegate.windowCallback;
                var menu = delegate.createMenu();
                MenuBuilder shInternalMenu = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (shInternalMenu != null) {
                    // Item-change notifications are paused while the menu is rebuilt, and the
                    // finally block resumes them even if a callback throws.
                    shInternalMenu.stopDispatchingItemsChanged();
                }

                try {
                    menu.clear();
                    // onPreparePanel runs only if onCreatePanelMenu returned true; if either
                    // returns false the menu is cleared so no partly built menu remains.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (shInternalMenu != null) {
                        shInternalMenu.startDispatchingItemsChanged();
                    }
                }
            }
            case 24 -> ((SheetCallbacks) this.target).setState(0);
            case 25 -> {
                var viewPager = (ViewPager) this.target;
                // 0 is SCROLL_STATE_IDLE; the private scroll state is forced back to idle.
                if ((int) LibraryAccess.get(viewPager, "mScrollState") != 0) {
                    LibraryAccess.set(viewPager, "mScrollState", 0);
                }
            }
            case 26 -> ((ConnectionManager) this.target).connect();
            case 27 -> {
                var listener = ((ConnectionManager) ((TaskWrapper) this.target).delegate).logger;
                // The message names the runtime class of the logger object.
                var signedOut = listener.getClass().getName() + " disconnecting because it was signed out.";
                ((ConnectionClient) listener).logMessage(signedOut);
            }
            case 28 -> {
                // Status 4 is ConnectionResult.SIGN_IN_REQUIRED.
                var result = new ConnectionResult(4, null, null);
                var injection = (ResultSource) this.target;

                injection.holder.fail(result);
            }
            default -> throw null;
        }
    }
}
