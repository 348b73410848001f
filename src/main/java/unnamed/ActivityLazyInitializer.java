/*
 * Lazily produces one of several activity-scoped objects each time invoke is called, chosen by the
 * kind passed at construction. Kind 0 builds a view-model factory from the activity. Kind 1
 * reports the activity as fully drawn. Kind 2 builds a DrawnReporter whose callback is a kind-1
 * initializer. Any other kind builds a BackDispatcher and, on API 33 and above, hooks it to the
 * activity through an observer added on the main thread.
 */
package unnamed;

import kotlin.Unit;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

public final class ActivityLazyInitializer extends LambdaBase implements ResultSupplier {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityLazyInitializer(ComponentActivity componentActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch (i) {
            case 0:
                // Extras are null when the activity has no intent, so the factory then gets no
                // default arguments.
                return new StateViewModelFactory(componentActivity.getApplication(), componentActivity, componentActivity.getIntent() != null ? componentActivity.getIntent().getExtras() : null);
            case 1:
                componentActivity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 2:
                // The nested kind-1 instance makes the reporter's callback end in
                // reportFullyDrawn.
                return new DrawnReporter(componentActivity.f, new ActivityLazyInitializer(componentActivity, 1));
            default:
                BackDispatcher backDispatcher = new BackDispatcher(new ActivityRunnable(componentActivity, 1));
                if (Build.VERSION.SDK_INT >= 33) {
                    // The observer is added directly only when the calling thread's looper is the
                    // main looper; on any other thread the same work is posted to the main looper.
                    if (ObjectUtils.equal(Looper.myLooper(), Looper.getMainLooper())) {
                        int i2 = ComponentActivity.r;
                        componentActivity.a_2.a(new DispatcherObserver(backDispatcher, componentActivity));
                    } else {
                        // Registration has to happen on the main thread
                        new Handler(Looper.getMainLooper()).post(new PostedTask(componentActivity, 9, backDispatcher));
                    }
                }
                // The dispatcher is returned at once, so when registration was posted the caller
                // may hold it before its observer is added.
                return backDispatcher;
        }
    }
}
