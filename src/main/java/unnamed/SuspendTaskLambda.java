/*
 * Packs nine two-argument suspend blocks into one class, with kind 0 to 8 selecting the body.
 * invoke builds a fresh instance through create and runs invokeSuspend on it once. For kinds 0 to
 * 2 and 8, create copies subject and captured; for kinds 3 to 7 it stores invoke's first argument
 * as subject. The bodies forward text or a chat message to a CallbackBridge, report a rate-app
 * result to a WebView as JSON, or compare counters. Others run a blocking action under a job,
 * apply a function to a ValueMap, test a ValueMap for missing keys, or show text in a TextView
 * pair.
 */
package unnamed;

import kotlin.Unit;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuspendTaskLambda extends SuspendLambdaBase implements Invoker2 {
    public final int kind;
    /**
     * Not final because create assigns it after construction for kinds 3 to 7, where it receives
     * the argument the block was invoked with.
     */
    public Object subject;
    public final Object captured;

    /**
     * Used by kinds 0 to 2 and 8, whose subject is already known when the lambda is made.
     */
    public SuspendTaskLambda(Object subject, Object captured, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.subject = subject;
        this.captured = captured;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (kind) {
            case 0:
                return new SuspendTaskLambda((CallbackBridge) subject, (String) captured, continuation, 0);
            case 1:
                return new SuspendTaskLambda((CallbackBridge) subject, (ChatMessage) captured, continuation, 1);
            case 2:
                return new SuspendTaskLambda((BrowserTab) subject, (RateAppResult) captured, continuation, 2);
            case 3:
                // For kinds 3 to 7 the invoke argument becomes subject on a new instance, so each
                // call works on its own copy rather than altering this one.
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((BaseCounter) captured, continuation, 3);
                suspendTaskLambda.subject = obj;
                return suspendTaskLambda;
            case 4:
                SuspendTaskLambda suspendTaskLambda2 = new SuspendTaskLambda((BlockingAction) captured, continuation, 4);
                suspendTaskLambda2.subject = obj;
                return suspendTaskLambda2;
            case 5:
                SuspendTaskLambda suspendTaskLambda3 = new SuspendTaskLambda((Function1) captured, continuation, 5);
                suspendTaskLambda3.subject = obj;
                return suspendTaskLambda3;
            case 6:
                SuspendTaskLambda suspendTaskLambda4 = new SuspendTaskLambda((DeferredTarget) captured, continuation, 6);
                suspendTaskLambda4.subject = obj;
                return suspendTaskLambda4;
            case 7:
                SuspendTaskLambda suspendTaskLambda5 = new SuspendTaskLambda((Set) captured, continuation, 7);
                suspendTaskLambda5.subject = obj;
                return suspendTaskLambda5;
            default:
                // Any kind outside 0 to 7 is rebuilt as kind 8.
                return new SuspendTaskLambda((TextViewPair) subject, (String) captured, continuation, 8);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Kinds 3 and 7 return invokeSuspend's result, a Boolean, while the other kinds discard it
        // and return Unit.
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((SuspendTaskLambda) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((SuspendTaskLambda) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((SuspendTaskLambda) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                BaseCounter baseCounter = (BaseCounter) obj;
                return ((SuspendTaskLambda) create((Continuation) obj2, baseCounter)).invokeSuspend(unit);
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((SuspendTaskLambda) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ValueMap valueMap = (ValueMap) obj;
                ((SuspendTaskLambda) create((Continuation) obj2, valueMap)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((SuspendTaskLambda) create((Continuation) obj2, scope)).invokeSuspend(unit);
                throw null;
            }
            case 7: {
                ValueMap valueMap = (ValueMap) obj;
                return ((SuspendTaskLambda) create((Continuation) obj2, valueMap)).invokeSuspend(unit);
            }
            default: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((SuspendTaskLambda) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        boolean result = true;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                // Throws if obj carries a failure result, so the body only runs on a normal
                // resume.
                Action.throwOnFailure(obj);
                ((CallbackBridge) subject).onTextReceived.invoke((String) captured);
                return unit;
            }
            case 1: {
                Action.throwOnFailure(obj);
                ((CallbackBridge) subject).onMessageReceived.invoke((ChatMessage) captured);
                return unit;
            }
            case 2: {
                Action.throwOnFailure(obj);
                // Builds the JSON reply. error and errorMessage are HTML-encoded when present, and
                // a null value leaves its key out of the object. A JSONException only leaves the
                // object partly filled.
                WebView webView = ((BrowserTab) subject).webView;
                RateAppResult rateAppResult = (RateAppResult) captured;
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("result", rateAppResult.result);
                    jSONObject.put("store", rateAppResult.store);
                    String str = rateAppResult.error;
                    String htmlEncode = str != null ? TextUtils.htmlEncode(str) : null;
                    jSONObject.put("error", htmlEncode);
                    String str2 = rateAppResult.errorMessage;
                    String htmlEncode2 = str2 != null ? TextUtils.htmlEncode(str2) : null;
                    jSONObject.put("errorMessage", htmlEncode2);
                } catch (JSONException unused) {
                }
                String jSONObject2 = jSONObject.toString();
                // Passes the JSON text as a single-quoted string argument to the page's
                // emitOpenRateApp2Result function through a javascript: URL.
                webView.loadUrl("javascript:emitOpenRateApp2Result('" + jSONObject2 + "');");
                return unit;
            }
            case 3: {
                Action.throwOnFailure(obj);
                BaseCounter baseCounter = (BaseCounter) subject;
                // True only when subject is a PendingSubscription whose count does not exceed the
                // captured counter's. For example, counts 3 and 5 give true, 6 and 5 give false,
                // and any other subject type gives false.
                return !(baseCounter instanceof PendingSubscription) || baseCounter.count > ((BaseCounter) captured).count ? false : result;
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) subject;
                Action.throwOnFailure(obj);
                CoroutineContext context = scope.getCoroutineContext();
                BlockingAction blockingAction = (BlockingAction) captured;
                try {
                    // the action may throw InterruptedException without declaring it; this keeps the handler below legal
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    BlockingJob blockingJob = new BlockingJob();
                    // The blocking job is registered on the context's Job to be told when it
                    // starts cancelling, or at once if it already is. With no Job the call fails
                    // immediately with IllegalStateException.
                    Job job = (Job) context.get(Job.Key);
                    if (job == null) {
                        throw new IllegalStateException("Current context doesn't contain Job in it: " + context);
                    }
                    blockingJob.handle = job.invokeOnCompletion(true, true, blockingJob);
                    AtomicIntegerFieldUpdater updater = BlockingJob.STATE;
                    int state;
                    // A compare-and-set confirms the state is still 0 and leaves the loop. States
                    // 2 and 3 also leave it, and any other value goes to invalidState.
                    do {
                        state = updater.get(blockingJob);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                BlockingJob.invalidState(state);
                                throw null;
                            }
                            break;
                        }
                    } while (!updater.compareAndSet(blockingJob, state, 0));
                    // finish runs whether or not the action throws.
                    try {
                        blockingAction.invoke();
                    } finally {
                        blockingJob.finish();
                    }
                    return unit;
                } catch (InterruptedException e) {
                    throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                }
            }
            case 5: {
                Action.throwOnFailure(obj);
                ValueMap valueMap = (ValueMap) subject;
                ((Function1) captured).invoke(valueMap);
                return unit;
            }
            case 6: {
                Action.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) subject;
                throw null;
            }
            case 7: {
                Action.throwOnFailure(obj);
                // Collects the name of each key in the map into names.
                Iterable keySet = ((ValueMap) subject).asMap().keySet();
                ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(keySet, 10));
                for (KeyEntry keyEntry : (Iterable<KeyEntry>) keySet) {
                    names.add(keyEntry.name);
                }
                Set keys = (Set) captured;
                // The ANY set short-circuits to true. An empty set skips the loop and yields
                // false, as does a set whose keys are all present, for example {a} against names
                // [a, b].
                if (keys != KeySelection.ANY) {
                    if (keys == null || !keys.isEmpty()) {
                        // true as soon as one requested key is missing
                        for (Object key : keys) {
                            if (!names.contains((String) key)) {
                                return result;
                            }
                        }
                    }
                    result = false;
                }
                return result;
            }
            default: {
                Action.throwOnFailure(obj);
                TextViewPair textViewPair = (TextViewPair) subject;
                // Shows both views of the pair and puts the captured text in the value view; 0 is
                // View.VISIBLE.
                TextView textView = (TextView) textViewPair.valueView;
                textView.setVisibility(0);
                textView.setText((String) captured);
                ((TextView) textViewPair.titleView).setVisibility(0);
                return unit;
            }
        }
    }

    /**
     * Used for kinds 3 to 7, which leave subject null until create assigns it.
     */
    public SuspendTaskLambda(Object captured, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.captured = captured;
    }
}
