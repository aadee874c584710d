/*
 * Shows a list of StoryBoardItemInfo entries as RecyclerView rows, each with a thumbnail, a
 * selection indicator and a clickable layout. The host passes the list to setItemInfoList and the
 * callback to setListener. onCreateViewHolder inflates a row and caches its three child views, and
 * both onBindViewHolder overloads route into bindItem, which chooses a thumbnail source through
 * loadThumbnail. The only selection state is selectedPosition. setSelectedPosition sends payload
 * notifications for the old and new rows, and those reach the payload overload of bindItem.
 */
package com.selvanex.teldedex.editor.effects.bubble.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.editor.effects.category.ThumbnailRequest;
import com.selvanex.teldedex.sdk.effect.util.ThumbnailSize;
import com.selvanex.teldedex.sdk.model.editor.StoryBoardItemInfo;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.model.StoryBoardXytItemInfo;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class StoryBoardItemAdapter extends RecyclerView.Adapter<StoryBoardItemAdapter.StoryBoardViewHolder> {
    private LayoutInflater inflater;
    /**
     * getItemCount treats a null list as empty, but bindItem indexes the list directly, so it must
     * be set before any row binds. A null entry leaves its row with only a click listener.
     */
    public List<StoryBoardItemInfo> mItemInfoList;
    /**
     * Both positions use -1 for "nothing selected". previousPosition only records which row to
     * notify when the selection moves.
     */
    private int previousPosition = -1;
    private int selectedPosition = -1;
    private StoryBoardItemClickListener listener;

    /**
     * position is the adapter position captured when the row was last fully bound.
     */
    public interface StoryBoardItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The fields are filled by inflateViewHolder, not by the constructor, so a holder built any
     * other way has null views.
     */
    public static class StoryBoardViewHolder extends RecyclerView.ViewHolder {
        ImageView selectIndicator;
        DynamicLoadingImageView thumbnailView;
        RelativeLayout itemLayout;

        public StoryBoardViewHolder(View view) {
            super(view);
        }
    }

    public void setListener(StoryBoardItemClickListener storyBoardItemClickListener) {
        this.listener = storyBoardItemClickListener;
    }

    /**
     * An empty payload list means a full bind. Any non-empty list, such as the "" payload from
     * setSelectedPosition, recomputes the indicator and then passes the call to
     * RecyclerView.Adapter's default payload handler.
     */
    public void bindItem(@NonNull final StoryBoardViewHolder storyBoardViewHolder, final int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindItem(storyBoardViewHolder, position);
        } else {
            // Payload update: only the selection indicator is refreshed
            StoryBoardItemInfo storyBoardItemInfo = this.mItemInfoList.get(position);
            // A null entry returns before the superclass call.
            if (storyBoardItemInfo == null) {
                return;
            }
            // A hidden indicator still keeps its layout space.
            storyBoardViewHolder.selectIndicator.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        }
        super.onBindViewHolder(storyBoardViewHolder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull StoryBoardViewHolder storyBoardViewHolder, int position) {
        bindItem(storyBoardViewHolder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull StoryBoardViewHolder storyBoardViewHolder, int position, @NonNull List<Object> payloads) {
        bindItem(storyBoardViewHolder, position, payloads);
    }

    /**
     * Sources are tried in a fixed order and the first that applies wins: a Xyt item's own
     * mThumbPath, then a template file found by template id, then the cached bitmap, and finally a
     * Glide thumbnail decoded from the effect file.
     */
    private void loadThumbnail(final StoryBoardItemInfo storyBoardItemInfo, DynamicLoadingImageView dynamicLoadingImageView) {
        if (storyBoardItemInfo == null) {
            return;
        }
        String thumbPath;
        if (storyBoardItemInfo instanceof StoryBoardXytItemInfo) {
            StoryBoardXytItemInfo storyBoardXytItemInfo = (StoryBoardXytItemInfo) storyBoardItemInfo;
            // Only a non-empty path can count as a remote http or https URL. The local-file check
            // also runs when the path is empty.
            if ((!TextUtils.isEmpty(storyBoardXytItemInfo.mThumbPath) && (storyBoardXytItemInfo.mThumbPath.startsWith("http://") || storyBoardXytItemInfo.mThumbPath.startsWith("https://"))) || FileUtils.isFileExisted(storyBoardXytItemInfo.mThumbPath)) {
                ImageLoader.loadImage(storyBoardXytItemInfo.mThumbPath, dynamicLoadingImageView);
                return;
            }
        }
        long templateId = storyBoardItemInfo.lTemplateId;
        // A non-positive lTemplateId falls back to the effect's id. For example, lTemplateId 0
        // with mEffectInfo.mTemplateId 42 gives 42. With no effect info the id stays 0, and the
        // template step is skipped.
        if (templateId <= 0) {
            templateId = storyBoardItemInfo.mEffectInfo == null ? 0 : storyBoardItemInfo.mEffectInfo.mTemplateId;
        }
        if (templateId > 0) {
            // The template manager resolves a file for the id, which is used only if it exists on
            // disk.
            thumbPath = TemplateManager.getInstance().getTemplateExternalFile(templateId, 0, 3);
            if (FileUtils.isFileExisted(thumbPath)) {
                ImageLoader.loadImage(thumbPath, dynamicLoadingImageView);
                return;
            }
        }
        if (storyBoardItemInfo.bmpThumbnail != null) {
            dynamicLoadingImageView.setImageBitmap(storyBoardItemInfo.bmpThumbnail);
            return;
        }
        // Fall back to decoding a thumbnail from the effect file
        thumbPath = storyBoardItemInfo.mEffectInfo != null ? storyBoardItemInfo.mEffectInfo.mPath : null;
        // The override makes Glide decode at ThumbnailSize's dimensions whatever the view
        // measures. thumbPath may be null here when there is no effect info.
        Glide.with(dynamicLoadingImageView.getContext()).load(new ThumbnailRequest(thumbPath, ThumbnailSize.thumbWidth, ThumbnailSize.thumbHeight)).override(ThumbnailSize.thumbWidth, ThumbnailSize.thumbHeight).into(dynamicLoadingImageView);
    }

    public StoryBoardItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The click listener captures position at bind time, so it reports the position from the latest full
     * bind.
     */
    public void bindItem(@NonNull StoryBoardViewHolder storyBoardViewHolder, final int position) {
        // A new listener replaces the old one on each full bind. The null check runs at click
        // time, so a listener set after binding still receives clicks.
        storyBoardViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StoryBoardItemAdapter.this.listener != null) {
                    StoryBoardItemAdapter.this.listener.onItemClick(view, position);
                }
            }
        });
        StoryBoardItemInfo storyBoardItemInfo = this.mItemInfoList.get(position);
        if (storyBoardItemInfo == null) {
            return;
        }
        loadThumbnail(storyBoardItemInfo, storyBoardViewHolder.thumbnailView);
        storyBoardViewHolder.selectIndicator.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
    }

    public StoryBoardViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = this.inflater.inflate(LayoutIds2.editorEffectBubbleRollItemLayout, viewGroup, false);
        StoryBoardViewHolder storyBoardViewHolder = new StoryBoardViewHolder(inflate);
        storyBoardViewHolder.itemLayout = (RelativeLayout) inflate.findViewById(ViewIds.itemLayout);
        storyBoardViewHolder.thumbnailView = (DynamicLoadingImageView) inflate.findViewById(ViewIds.divRollThumb);
        storyBoardViewHolder.selectIndicator = (ImageView) inflate.findViewById(ViewIds.ivFocusId);
        return storyBoardViewHolder;
    }

    @Override
    public int getItemCount() {
        if (this.mItemInfoList != null) {
            return this.mItemInfoList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public StoryBoardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    /**
     * The list is stored by reference and no notify call is made, so visible rows keep old content
     * until the host notifies the adapter.
     */
    public void setItemInfoList(ArrayList<StoryBoardItemInfo> arrayList) {
        this.mItemInfoList = arrayList;
    }

    /**
     * For example, moving from row 2 to row 5 sets previousPosition to 2, then notifies rows 2 and
     * 5 with a payload, so each refreshes only through the payload bind path.
     */
    public void setSelectedPosition(int position) {
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(this.previousPosition, "");
        notifyItemChanged(this.selectedPosition, "");
    }
}
