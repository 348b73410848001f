package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Screen driven by a view model whose state flow is collected once the view exists.
 */
public final class EmptyStateFragment extends androidx.fragment.app.b {
    public final HeadersBuilder viewModel;

    public RecyclerView listView;

    public View loadingView;

    public ImageView iconView;

    public TextView titleView;

    public LinearLayout primaryPanel;

    public LinearLayout secondaryPanel;

    public View footerView;

    public DeferredTaskHandle pendingJob;

    public EmptyStateFragment() {
        super(2131558612);
        final PurchaseIdArgumentFactory ownerProducer = new PurchaseIdArgumentFactory(this, 1);
        final PurchaseIdArgumentFactory argumentProducer = new PurchaseIdArgumentFactory(this, 0);
        // View model created lazily with its own owner and argument producers from this fragment.
        this.viewModel = ViewModelLazies.create(this, TypeUtil.classOf(EmptyStateViewModel.class), new DispatchTask(28, argumentProducer), ownerProducer);
    }

    @Override
    public final void B() {
        C = true;
        // Cancels the state collection when the view goes away so updates no longer reach released
        // views.
        final DeferredTaskHandle job = this.pendingJob;
        if (job != null) {
            job.cancel();
        }
    }

    @Override
    public final void K(final View view, final Bundle savedInstanceState) {
        this.loadingView = view.findViewById(2131362498);
        this.iconView = view.findViewById(2131362636);
        this.titleView = view.findViewById(2131362637);
        this.primaryPanel = view.findViewById(2131362546);
        this.secondaryPanel = view.findViewById(2131362495);
        this.listView = view.findViewById(2131362496);
        this.footerView = view.findViewById(2131362497);
        final TextView title = this.titleView;
        // Views are looked up by id and may be null if the layout lacks them, hence the checks.
        if (title != null) {
            title.setText(this.m(2131886897));
        }
        final View icon = this.iconView;
        if (icon != null) {
            icon.setOnClickListener(new ClickListener(15, this));
        }

        // The handle is kept so the teardown hook can cancel it; a second view creation replaces
        // it without cancelling the earlier one.
        this.pendingJob = ErrorTypeResolver.launch(FlatMapLatest.wrap(((EmptyStateViewModel) this.viewModel.getValue()).state), null, new PaymentActionLambda(24, this), 3);
    }
}
