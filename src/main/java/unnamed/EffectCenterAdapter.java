package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galribex.videomaker.databinding.ItemEffectCenterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The effect center's list: one row per effect category, titled, opening that category's template
 * packages when tapped.
 */
public class EffectCenterAdapter extends RecyclerView.Adapter<EffectCenterAdapter.ItemHolder> {

    public interface OnItemClickListener {
        void onItemClick(EffectCenterItem item);
    }

    private final Context context;
    private final List<EffectCenterItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    public EffectCenterAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<EffectCenterItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEffectCenterBinding binding = ItemEffectCenterBinding.inflate(LayoutInflater.from(context));
        // The binding's inflate takes no parent, so the row gets the list's full width here.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        EffectCenterItem item = items.get(position);
        holder.binding.tvEffectTitle.setText(item.title);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ItemEffectCenterBinding binding;

        ItemHolder(ItemEffectCenterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
