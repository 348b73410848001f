/*
 * Fragment that shows a list area with loading, icon, title, panel and footer views. It observes
 * an EmptyStateViewModel. Views are looked up in onViewCreated. A coroutine then collects the view
 * model's state as a shared flow, and its Job is stored so onDestroyView can cancel it. This keeps
 * the collector from running against a torn-down view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyStateFragment extends androidx.fragment.app.Fragment {
    /**
     * Created lazily on first getValue. Until then no view model exists.
     */
    public final kotlin.Lazy viewModel;

    public RecyclerView listView;

    public View loadingView;

    public ImageView iconView;

    public TextView titleView;

    public LinearLayout primaryPanel;

    public LinearLayout secondaryPanel;

    public View footerView;

    public kotlinx.coroutines.Job pendingJob;

    public EmptyStateFragment() {
        // Passes the layout resource to Fragment, so the view is inflated without overriding
        // onCreateView.
        super(2131558612);
        final PurchaseIdArgumentFactory ownerProducer = new PurchaseIdArgumentFactory(this, 1);
        final PurchaseIdArgumentFactory argumentProducer = new PurchaseIdArgumentFactory(this, 0);
        // NewInstanceFactory builds the view model through its no-argument constructor, so
        // EmptyStateViewModel must have one.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EmptyStateViewModel.class), new DispatchTask(28, argumentProducer), this::getDefaultViewModelCreationExtras, () -> new androidx.lifecycle.ViewModelProvider.NewInstanceFactory());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final kotlinx.coroutines.Job job = this.pendingJob;
        if (job != null) {
            // Cancelling here stops state updates from reaching views that no longer exist.
            job.cancel(null);
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        this.loadingView = view.findViewById(2131362498);
        this.iconView = view.findViewById(2131362636);
        this.titleView = view.findViewById(2131362637);
        this.primaryPanel = view.findViewById(2131362546);
        this.secondaryPanel = view.findViewById(2131362495);
        this.listView = view.findViewById(2131362496);
        this.footerView = view.findViewById(2131362497);
        final TextView title = this.titleView;
        // Views looked up by id can be null if the layout lacks them, so each use is guarded.
        if (title != null) {
            title.setText(this.getString(2131886897));
        }
        final View icon = this.iconView;
        if (icon != null) {
            icon.setOnClickListener(new ClickListener(15, this));
        }

        // Each new view replaces the stored Job, and that Job is cancelled when the view is
        // destroyed.
        this.pendingJob = ErrorTypeResolver.launch(kotlinx.coroutines.flow.FlowKt.asSharedFlow(((EmptyStateViewModel) this.viewModel.getValue()).state), null, new PaymentActionLambda(24, this), 3);
    }
}
