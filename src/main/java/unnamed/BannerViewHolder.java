/*
 * Wraps a view inflated from a fixed layout resource into the parent and keeps a banner view
 * model, which must not be null.
 */
package unnamed;

import android.view.ViewGroup;

public final class BannerViewHolder extends ViewHolderBase {
    public final BannerViewModel viewModel;

    public BannerViewHolder(ViewGroup parent, BannerViewModel viewModel) {
        super(TimeoutUtil.inflate(parent, 2131558628));
        viewModel.getClass();
        this.viewModel = viewModel;
    }
}
