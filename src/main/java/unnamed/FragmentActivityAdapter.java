/*
 * Adapts a FragmentActivity to the host interfaces used by fragment code: the view-model store,
 * lifecycle reference, child registry and view lookup are all read straight from the wrapped
 * activity. The constructor creates a Handler on the calling thread's looper, so it must be built
 * on a thread that has one.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityAdapter extends HostCallback
        implements ModelStoreOwner, LifecycleRefOwner, HostRegistryOwner, ViewContainer {
    public final ChildManager registry;
    public final FragmentActivity context, activity;
    public final Handler handler;
    public final FragmentActivity fragmentActivity;

    public FragmentActivityAdapter(FragmentActivity activity) {
        this.fragmentActivity = activity;
        Handler handler1 = new Handler();
        this.registry = new ChildManager();
        this.context = activity;
        this.handler = handler1;
        this.activity = activity;
    }

    @Override
    public ModelStore getViewModelStore() {
        return fragmentActivity.I();
    }

    @Override
    public void onCleared() {
    }


    @Override
    public LifecycleRef getLoader() {
        return fragmentActivity.t;
    }

    @Override
    public HostRegistry getFragmentManager() {
        return (HostRegistry) fragmentActivity.d.d;
    }

    @Override
    public View findViewById(int id) {
        return fragmentActivity.findViewById(id);
    }

    @Override
    public boolean hasDecorView() {
        Window window = fragmentActivity.getWindow();
        // peekDecorView returns null until the decor view exists, so this reports false early on
        // without forcing the decor view to be created.
        return (window != null && window.peekDecorView() != null);
    }
}
