/*
 * Shows clips as numbered thumbnails that can be dragged into a new order. A drag helper calls
 * swapPosition, and moveItem then reorders the data, notifies the RecyclerView, tells the
 * OnSceneActionListener and relabels the visible cells using the position tag that bindScene
 * stored on each cell. Press and release from SceneViewHolder change the cell foreground and
 * forward to the same listener, while updateDragPosition forwards drag updates to onItemClicked.
 * The listener is optional, and every callback checks it for null.
 */
package com.selvanex.teldedex.editorx.board.clip.order;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EditorDrawableIds;
import unnamed.FontIds;
import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.Glide;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class OrderSceneAdapter extends BaseQuickAdapter<ClipBean, OrderSceneAdapter.SceneViewHolder> implements OrderDragListener {

    /**
     * Maps a zero-based adapter position from before the last move to the cell's new one-based
     * number; moveItem fills it.
     */
    private Map<Integer, Integer> positionMap = new HashMap<>();

    /**
     * 位置表 1-n n是实际位置（1-n)顺序代表现在位置
     */
    private ArrayList<Integer> positions = new ArrayList<>();
    private boolean orderChanged = false;

    /**
     * 绑定场景
     */
    public void bindScene(SceneViewHolder helper, int position) {
        // The library's bind runs first and ends in convert; positions at or past the data size
        // get no tags and no font. The adapter-position tag must be set here, because moveItem
        // unboxes it for every visible cell.
        super.onBindViewHolder(helper, position);
        if (position < getData().size()) {
            helper.itemView.setTag(ViewIds.recyclerview_item_custom_tag, getData().get(position));
            helper.itemView.setTag(ViewIds.recycler_adapter_position, position);
            ((TextView) helper.getView(ViewIds.tvSceneNumId)).setTypeface(
                    ResourcesCompat.getFont(helper.itemView.getContext(), FontIds.fontRegular));
        }
    }

    @Override
    public void onBindViewHolder(SceneViewHolder holder, int position) {
        bindScene(holder, position);
    }

    public OrderSceneAdapter(List<ClipBean> data) {
        super(LayoutIds2.editorx_item_order_scene, data);
    }

    /**
     * Press feedback: the foreground highlight needs API 23, where View.setForeground was added,
     * while the listener is called on every version.
     */
    public class SceneViewHolder extends BaseViewHolder implements PressFeedback {

        public SceneViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPressed(View view) {
            if (Build.VERSION.SDK_INT >= 23)
                view.setForeground(view.getContext().getDrawable(EditorDrawableIds.editorxShapeOrderSceneFg));
            if (getListener(OrderSceneAdapter.this) != null){
                getListener(OrderSceneAdapter.this).onItemPressed(view);
            }
        }

        @Override
        public void clearPressed(View view) {
            if (Build.VERSION.SDK_INT >= 23)
                view.setForeground(null);
            if (getListener(OrderSceneAdapter.this) != null){
                getListener(OrderSceneAdapter.this).onItemReleased(view);
            }
        }
    }

    /**
     * Pads one-digit numbers with a leading zero: 7 gives 07, and 10 stays 10.
     */
    private String formatIndex(int index) {
        return (index > 9 ? index : "0" + index) + "";
    }

    @Override
    public void convert(SceneViewHolder helper, ClipBean item) {
        bindSceneItem(helper, item);
    }

    public void bindSceneItem(SceneViewHolder helper, ClipBean item) {
        helper.setText(ViewIds.tvSceneNumId, formatIndex(helper.getLayoutPosition() + 1));
        Glide.with(helper.itemView.getContext()).load(item.filePath).into((ImageView) helper.getView(ViewIds.imgRemainThumbId));
    }

    @Override
    public void swapPosition(int fromPos, int toPos) {
        moveItem(fromPos, toPos, true);
    }

    /**
     * Builds positions as 1..n, moves the entry for fromPos to toPos, then maps each old position
     * to its new number. Example with four clips moved from 0 to 2: [1,2,3,4] becomes [2,3,4],
     * then [2,3,1,4], so old 1 becomes 01, old 2 becomes 02, old 0 becomes 03 and old 3 stays 04.
     * Passing callClientMove as false skips onItemMoved.
     */
    public void moveItem(int fromPos, int toPos, boolean callClientMove) {
        positions.clear();
        for (int i = 1; i <= getData().size(); i++) {
            positions.add(i);
        }
        // The int argument selects ArrayList.remove by index, not by value.
        positions.remove(fromPos);
        positions.add(toPos, fromPos + 1);
        for (int i = 0; i < positions.size(); i++) {
            positionMap.put(positions.get(i) - 1, i + 1);
        }

        ClipBean removeBean = getItem(fromPos);
        getData().remove(fromPos);
        getData().add(toPos, removeBean);
        notifyItemMoved(fromPos, toPos);

        if (callClientMove) {
            if (listener != null) {
                listener.onItemMoved(fromPos, toPos);
            }
        }
        orderChanged = true;
        // Only attached cells are relabelled here, each from its stored tag. The tag is then moved
        // to the new position so the next move starts from the right key, and cells bound later
        // take their number from bindSceneItem.
        for (int i = 0; i < getRecyclerView().getChildCount(); i++) {
            if (getRecyclerView().getChildAt(i) != null) {
                SceneViewHolder holder = (SceneViewHolder) getRecyclerView().getChildViewHolder(getRecyclerView().getChildAt(i));
                int localTag = (int) holder.itemView.getTag(ViewIds.recycler_adapter_position);
                if (positionMap != null && positionMap.get(localTag) != null) {
                    // 数字前面赋值
                    holder.setText(ViewIds.tvSceneNumId, formatIndex(positionMap.get(localTag)));
                    //后面赋值
                    holder.itemView.setTag(ViewIds.recycler_adapter_position, positionMap.get(localTag) - 1);
                }
            }
        }
    }

    @Override
    public void updateDragPosition(View view, int motionAction, int direction) {
        if (listener != null) {
            listener.onItemClicked(view,motionAction,direction);
        }
    }

    public interface OnSceneActionListener {
        void onItemMoved(int fromPos, int toPos);

        void onItemReleased(View view);

        void onItemClicked(View view, int motionAction, int direction );

        void onItemPressed(View view);
    }

    private OnSceneActionListener listener;

    public static OnSceneActionListener getListener(OrderSceneAdapter sceneAdapter){
        return sceneAdapter.listener;
    }

    public void setListener(OnSceneActionListener listener) {
        this.listener = listener;
    }
}
