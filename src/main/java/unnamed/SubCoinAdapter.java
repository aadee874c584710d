/*
 * Adapter for a list of CoinSku rows plus one trailing tips row. getItemViewType gives type 0 to
 * position 0 when hasHeader is set, 2 to the last position and 1 otherwise; onCreateViewHolder
 * inflates the main SKU layout for 0, the regular one for 1 and builds a text view in code for 2.
 * onBindViewHolder fills only ItemViewHolder rows from items at the same position, and each click
 * passes that row's CoinSku to the listener from setListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SubCoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final boolean hasHeader;
    public List<CoinSku> items;
    public OnItemClickListener listener;

    public SubCoinAdapter(List<CoinSku> dataList, boolean hasHeader) {
        super();
        this.items = dataList;
        this.hasHeader = hasHeader;
    }

    public final void setListener(OnItemClickListener listener) {
        OnItemClickListener newListener = listener;
        this.listener = newListener;
    }

    @Override
    public int getItemCount() {
        // One extra position for the tips row, whether or not hasHeader is set.
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test runs first: three SKUs give types 0, 1, 1, 2 with hasHeader and 1, 1, 1,
        // 2 without.
        return (this.hasHeader && position == 0) ? 0 : position == this.getItemCount() - 1 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The tips row gets its text at construction, so it skips binding.
        if (!(holder instanceof ItemViewHolder)) {
            return;
        }

        final CoinSku coinSku = items.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.getCoinView().setText(String.valueOf(coinSku.getAmount()));
        itemHolder.getPriceView().setText(coinSku.getRecord().getPrice());
        AppCompatTextView oriPriceView = itemHolder.getOriPriceView();
        // Discount, original-price and or views are null-checked since an id absent from a layout
        // leaves them null; coin and price views are used unchecked, so both layouts need them.
        if (oriPriceView != null) {
            AppCompatTextView oriPrice = oriPriceView;
            // A positive discount shows the original price and the discount cast to int, dropping
            // any fraction so 15.7 would show 15; otherwise both are hidden, and setting
            // visibility both ways keeps reused holders correct.
            if (coinSku.getRecord().getDiscount() > 0) {
                oriPrice.setText(coinSku.getRecord().getOriginalPrice());
                Paint paint = oriPrice.getPaint();
                // setFlags replaces the paint's whole flag set with this one value.
                paint.setFlags(16);
                TextView discountText = itemHolder.getDiscountView();
                if (discountText != null) {
                    discountText.setText((int) coinSku.getRecord().getDiscount() + "");
                }

                View discountView = itemHolder.getDiscountView();
                if (discountView != null) {
                    View shownDiscount = discountView;
                    shownDiscount.setVisibility(View.VISIBLE);
                }

                oriPrice.setVisibility(View.VISIBLE);
            } else {
                View discountView = itemHolder.getDiscountView();
                if (discountView != null) {
                    View hiddenDiscount = discountView;
                    hiddenDiscount.setVisibility(View.GONE);
                }

                oriPrice.setVisibility(View.GONE);
            }
        }

        // The or view is hidden only when hasHeader is set and the sole SKU sits at position 0;
        // every other row shows it again for the same reuse reason.
        if (this.hasHeader && position == 0 && this.items.size() == 1) {
            View orView = itemHolder.getOrView();
            if (orView != null) {
                View hiddenOr = orView;
                hiddenOr.setVisibility(View.GONE);
            }
        } else {
            View orView = itemHolder.getOrView();
            if (orView != null) {
                View shownOr = orView;
                shownOr.setVisibility(View.VISIBLE);
            }
        }

        View itemView = holder.itemView;
        // Each bind installs a listener capturing this row's CoinSku; the listener field is read
        // at click time, so one set later still receives clicks and a null one ignores them.
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                OnItemClickListener clickListener = listener;
                if (clickListener != null)
                    clickListener.onItemClick(coinSku);
            }

        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        if (viewType != 0) {
            if (viewType != 2) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.eeyeful_view_sub_coin_sku, parent, false);
                holder = new ItemViewHolder(itemView);
            } else {
                // The tips row is a text view built in code with the tips style, size 12 and a
                // fixed color, passed to HeaderViewHolder as both its text view and its item view.
                AppCompatTextView tipsView = new AppCompatTextView(parent.getContext());
                tipsView.setTextAppearance(parent.getContext(), ResStyle.tipsTextAppearance);
                tipsView.setTextSize(2, 12.0F);
                Context context = parent.getContext();
                tipsView.setTextColor(context.getResources().getColor(ColorResources.vedsColorFillWhite4));
                View tipsItemView = tipsView;
                holder = new HeaderViewHolder(tipsView, tipsItemView);
            }
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.eeyeful_view_main_coin_sku, parent, false);
            holder = new ItemViewHolder(itemView);
        }
        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(CoinSku item);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView coinView;
        public final AppCompatTextView priceView;
        public final AppCompatTextView discountView;
        public final AppCompatTextView oriPriceView;
        public AppCompatTextView orView;

        /**
         * Views are found by id and cast to AppCompatTextView; an id missing from the inflated
         * layout leaves its field null.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(ViewIds.tvCoin);
            this.coinView = (AppCompatTextView) view;
            view = itemView.findViewById(ViewIds.tvPrice);
            this.priceView = (AppCompatTextView) view;
            view = itemView.findViewById(ViewIds.tvDiscount);
            this.discountView = (AppCompatTextView) view;
            view = itemView.findViewById(ViewIds.tvOriPrice);
            this.oriPriceView = (AppCompatTextView) view;
            view = itemView.findViewById(ViewIds.tvOr);
            this.orView = (AppCompatTextView) view;
        }

        public AppCompatTextView getCoinView() {
            return this.coinView;
        }

        public AppCompatTextView getPriceView() {
            return this.priceView;
        }

        public AppCompatTextView getDiscountView() {
            return this.discountView;
        }

        public AppCompatTextView getOriPriceView() {
            return this.oriPriceView;
        }

        public AppCompatTextView getOrView() {
            return this.orView;
        }
    }
}
