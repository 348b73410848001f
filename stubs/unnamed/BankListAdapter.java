// Stands for the RuStore Pay SDK (internal part: the bank picker's list adapter); the payment service itself is not rebuilt.
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** One row per bank, showing its name; a tap hands the bank to onSelect. */
public final class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList banks;
    public final Function1 onSelect;

    public BankListAdapter(ArrayList banks, Function1 onSelect) {
        this.banks = banks;
        this.onSelect = onSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object bank = this.banks.get(position);
        ((TextView) holder.itemView).setText(bank instanceof BankAppDto ? ((BankAppDto) bank).name : String.valueOf(bank));
        holder.itemView.setOnClickListener(v -> this.onSelect.invoke(bank));
    }

    @Override
    public int getItemCount() {
        return this.banks.size();
    }
}
