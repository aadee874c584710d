package com.selvanex.teldedex.module.iap.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * The goods cards of the renew page, one per goods of the VipGoodsManager; a tap selects the
 * card and tells the listener. The selected goods id resolves, through the manager, to the
 * subscription counterpart when the goods is in continuous mode.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {

    public interface GoodsSelectListener {
        void onGoodsSelected(String goodsId, boolean trackEvent);
    }

    private final Context context;
    private final VipGoodsManager goodsManager;
    private final GoodsSelectListener listener;
    private int selectedPosition = -1;

    public GoodsAdapter(Context context, VipGoodsManager goodsManager, GoodsSelectListener listener) {
        this.context = context;
        this.goodsManager = goodsManager;
        this.listener = listener;
    }

    /** Selects the goods with this id (or the manager's default) without a tracking event. */
    public void setDefaultGoodsId(String goodsId) {
        selectedPosition = goodsManager.selectGoods(goodsId);
        notifyDataSetChanged();
        String current = getCurrentGoodsId();
        if (current != null && listener != null) {
            listener.onGoodsSelected(current, false);
        }
    }

    /** Moves the selection to the goods with this id and sets its continuous mode. */
    public void updateSelection(String goodsId, boolean continuous) {
        int position = goodsManager.selectGoods(goodsId);
        if (position >= 0 && position < getItemCount()) {
            selectedPosition = position;
        }
        String current = getCurrentGoodsId();
        if (current != null) {
            goodsManager.setSelected(current, continuous);
        }
        notifyDataSetChanged();
    }

    /** The goods of the selected card, as listed. */
    public String getCurrentGoodsId() {
        VipGoodsManager.GoodsInfo goods = getSelectedGoods();
        return goods == null ? null : goods.id;
    }

    /** The goods to pay for: the selected card's goods or its subscription counterpart. */
    public String getSelectedGoodsId() {
        String current = getCurrentGoodsId();
        return current == null ? null : goodsManager.resolveGoodsId(current);
    }

    public VipGoodsManager.GoodsInfo getSelectedGoods() {
        if (selectedPosition < 0 || selectedPosition >= getItemCount()) {
            return null;
        }
        return goodsManager.getGoods(selectedPosition);
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.iap_vip_item_renew_goods, parent, false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, final int position) {
        VipGoodsManager.GoodsInfo goods = goodsManager.getGoods(position);
        holder.itemView.setSelected(position == selectedPosition);
        holder.title.setText(goods == null ? "" : goods.title);
        holder.price.setText(goods == null ? "" : goods.price);
        holder.label.setText(goods == null ? "" : goods.label);
        holder.label.setVisibility(goods == null || TextUtils.isEmpty(goods.label) ? View.INVISIBLE : View.VISIBLE);
        holder.extra.setText(goods == null ? "" : goods.extra);
        // The tag holds the position for the click listener (GoodsAdapter$1).
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new GoodsAdapter$1(this));
    }

    @Override
    public int getItemCount() {
        return goodsManager.getGoods(0) == null ? 0 : goodsManager.getSize();
    }

    static final class GoodsHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView label;
        final TextView extra;

        GoodsHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.iap_vip_goods_title);
            price = itemView.findViewById(R.id.iap_vip_goods_price);
            label = itemView.findViewById(R.id.iap_vip_goods_label);
            extra = itemView.findViewById(R.id.iap_vip_goods_extra);
        }
    }

    static int setSelectedIndex(GoodsAdapter adapter, int position) {
        return adapter.selectedPosition = position;
    }

    static GoodsSelectListener getListener(GoodsAdapter adapter) {
        return adapter.listener;
    }

    static VipGoodsManager getGoods(GoodsAdapter adapter) {
        return adapter.goodsManager;
    }

    /** Shows the goods of the manager (the adapter's own) again, with the current selection. */
    static void setGoods(GoodsAdapter adapter, VipGoodsManager goods) {
        adapter.notifyDataSetChanged();
    }
}
