// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The list of payment methods: one text row per item. */
public final class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.Holder> {
    public final kotlin.jvm.functions.Function0 onNewCard;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final Items items = new Items();

    public PaymentMethodsAdapter(kotlin.jvm.functions.Function0 onNewCard, kotlin.jvm.functions.Function1 onSelect) {
        this.onNewCard = onNewCard;
        this.onSelect = onSelect;
    }

    /** The shown items; setting them redraws the list. */
    public final class Items {
        public final List<Object> list = new ArrayList<>();

        public void setItems(List newItems) {
            list.clear();
            list.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.list.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.list.size();
    }
}
