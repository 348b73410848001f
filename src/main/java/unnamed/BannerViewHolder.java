package unnamed;

import android.view.ViewGroup;

public final class BannerViewHolder extends ViewHolderBase {
    public final BannerViewModel viewModel;

    public BannerViewHolder(ViewGroup parent, BannerViewModel viewModel) {
        // The null check runs before inflation, so a null viewModel throws first.
        viewModel.getClass();
        super(TimeoutUtil.inflate(parent, 2131558628));
        this.viewModel = viewModel;
    }
}
