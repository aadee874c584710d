package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galribex.videomaker.databinding.ItemPremiumOfferBinding;

import java.util.List;

/**
 * The premium screen's offer list (item_premium_offer rows); a tap reports the row to the
 * listener, which updates the selection.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {
    public final List<ProductItem> items;
    private final OnProductSelected listener;

    public ProductAdapter(List<ProductItem> items, OnProductSelected listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemPremiumOfferBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProductItem item = items.get(position);
        ItemPremiumOfferBinding binding = holder.binding;
        binding.tvPremiumPeriod.setText(item.period);
        binding.tvPrice.setText(item.price);
        binding.tvPricePerMonth.setVisibility(View.GONE);
        binding.tvPriceNoSale.setVisibility(View.GONE);
        binding.tvMarker.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        binding.itemBackground.setSelected(item.selected);
        binding.getRoot().setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                listener.onSelected(index, items.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnProductSelected {
        void onSelected(int index, ProductItem item);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ItemPremiumOfferBinding binding;

        Holder(ItemPremiumOfferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
