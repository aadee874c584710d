/*
 * Adapts a list of StoryBoardItemInfo entries to a RecyclerView of thumbnails in which one entry
 * can be marked as selected. createHolder inflates each row and caches its container, thumbnail
 * and check views. A full bind loads the thumbnail and sets the check mark, while a bind with
 * payloads only refreshes the check mark. setSelectedIndex notifies the old and new positions with
 * a payload, so only those two check marks redraw. setItemInfoList stores the caller's list
 * reference without notifying, so the caller has to refresh the adapter itself.
 */
package com.selvanex.teldedex.editor.effects.bubble.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.editor.R;
import com.selvanex.teldedex.sdk.model.editor.StoryBoardItemInfo;
import com.selvanex.teldedex.template.model.StoryBoardXytItemInfo;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.ArrayList;
import java.util.List;

public class BubbleAdapter extends RecyclerView.Adapter {

    /**
     * Receives the clicked container view and the position captured when that row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        DynamicLoadingImageView thumbView;
        ImageView checkView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * -1 matches no row, so until a selection is made every check mark stays hidden.
     */
    private int selectedIndex = -1;
    /**
     * A null list gives zero rows through getItemCount, and bindItem reads entries from it
     * directly by position.
     */
    public List<StoryBoardItemInfo> mItemInfoList;
    private LayoutInflater inflater;

    @Override
    public int getItemCount() {
        if (mItemInfoList != null) {
            return mItemInfoList.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindItemWithPayloads((ViewHolder) holder, position, payloads);
    }

    public BubbleAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.editor_effect_anim_text_roll_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.container = view.findViewById(R.id.item_layout);
        viewHolder.thumbView = view.findViewById(R.id.div_roll_thumb);
        viewHolder.checkView = view.findViewById(R.id.iv_focus_id);
        return viewHolder;
    }

    public void bindItem(ViewHolder holder, final int position) {
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks, along with the position from this bind.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        StoryBoardItemInfo item = mItemInfoList.get(position);
        // A null entry returns before the thumbnail and check mark are set, so the holder keeps
        // whatever it showed for its previous row.
        if (item == null) {
            return;
        }
        loadThumbnail(item, holder.thumbView);
        holder.checkView.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
    }

    public void bindItemWithPayloads(ViewHolder holder, final int position, List<Object> payloads) {
        // An empty payload list asks for a full rebind; any payload, such as the "" sent by
        // setSelectedIndex, only updates the check mark.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            holder.checkView.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void loadThumbnail(StoryBoardItemInfo itemInfo, DynamicLoadingImageView imageView) {
        if (itemInfo instanceof StoryBoardXytItemInfo) {
            StoryBoardXytItemInfo storyBoardXytItemInfo = (StoryBoardXytItemInfo) itemInfo;
            // Local file or remote URL thumbnails go through the image loader
            if (!TextUtils.isEmpty(storyBoardXytItemInfo.mThumbPath) && (FileUtils.fileExists(storyBoardXytItemInfo.mThumbPath) || storyBoardXytItemInfo.mThumbPath.startsWith("http://") || storyBoardXytItemInfo.mThumbPath.startsWith("https://"))) {
                ImageLoader.loadImage(storyBoardXytItemInfo.mThumbPath, imageView);
                return;
            }
        }
        Bitmap bmpThumbnail = itemInfo.bmpThumbnail;
        // A null bitmap clears the image, so a recycled view does not keep the previous row's
        // thumbnail.
        imageView.setImageBitmap(bmpThumbnail == null ? null : bmpThumbnail);
    }

    public void setItemInfoList(ArrayList<StoryBoardItemInfo> list) {
        this.mItemInfoList = list;
    }

    public void setSelectedIndex(int index) {
        // For example, moving the selection from 2 to 5 notifies 2 and then 5 with a payload,
        // which hides the check at 2 and shows it at 5 without reloading either thumbnail.
        int tmp = selectedIndex;
        selectedIndex = index;
        notifyItemChanged(tmp, "");
        notifyItemChanged(selectedIndex, "");
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
