/*
 * Shows slide scenes as a RecyclerView list of thumbnails with their index and a focus mask, and
 * keeps at most one scene in focus. setScenes copies a new list and records which scene is
 * focused. A tap on a row calls selectPosition, which moves the focus flag on the models and
 * redraws just the two affected rows, then tells the listener. updateThumbnail swaps one row's
 * bitmap in place.
 */
package com.selvanex.teldedex.editor.slideshow.funny.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editor.slideshow.b.SlideItemListener;
import com.selvanex.teldedex.editor.slideshow.model.SlideSceneModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class FunnySceneAdapter extends RecyclerView.Adapter {
    private Context context;
    private SlideItemListener listener;
    private List<SlideSceneModel> scenes = new ArrayList<>();
    /**
     * Kept in step with the models' focus flags so selectPosition can clear the old focus without
     * scanning the list.
     */
    private int focusedPosition = -1;
    public FunnySceneAdapter (Context context) {
        this.context = context;
    }

    public void setListener(SlideItemListener listener) {
        this.listener = listener;
    }

    /**
     * focusedPosition is taken from the first focused scene in the new list, or -1 if none.
     * selectPosition bounds-checks it before touching a row.
     */
    public void setScenes(List<SlideSceneModel> scenes) {
        this.scenes.clear();
        this.scenes.addAll(scenes);
        focusedPosition = -1;
        for (int i = 0; i < this.scenes.size(); i++) {
            SlideSceneModel scene = this.scenes.get(i);
            if (scene != null && scene.isFocus()) {
                focusedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SceneViewHolder instances.
        bindScene((SceneViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return scenes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSceneViewHolder(parent, viewType);
    }

    /**
     * viewType is ignored: every row uses the same item layout.
     */
    public SceneViewHolder createSceneViewHolder(ViewGroup parent, final int viewType) {
        return new SceneViewHolder(LayoutInflater.from(context).inflate(LayoutIds.funnySceneItemLayout,parent,false));
    }
    /**
     * Moving focus from 2 to 4 clears scene 2's flag, sets scene 4's and refreshes only those
     * rows; an out-of-range position such as -1 just clears the old focus, and is still stored.
     */
    public void selectPosition(int position) {
        if (position == focusedPosition) {
            return;
        }
        if (focusedPosition >= 0 && focusedPosition < scenes.size()) {
            scenes.get(focusedPosition).setFocus(false);
            notifyItemChanged(focusedPosition);
        }

        if (position >= 0 && position < scenes.size()) {
            scenes.get(position).setFocus(true);
            notifyItemChanged(position);
        }
        this.focusedPosition = position;
    }

    public void bindScene(final SceneViewHolder holder, int i) {
        final SlideSceneModel model = scenes.get(i);
        // A null entry binds nothing, leaving the holder's views and click listener as they were.
        if(model != null) {
            if (model.getThumbnail() != null) {
                holder.thumbnail.setImageBitmap(model.getThumbnail());
            } else {
                holder.thumbnail.setImageDrawable(null);
            }

            holder.indexText.setText(String.valueOf(model.getIndex()));
            holder.focusMask.setVisibility(model.isFocus()?View.VISIBLE:View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current adapter position at click time rather than the
                    // bind-time index, so the right row is focused even if rows moved since
                    // binding; the listener still receives the model captured at bind.
                    selectPosition(holder.getAdapterPosition());
                    if (listener != null) {
                        listener.onItemClick(holder.getAdapterPosition(), model);
                    }
                }
            });
        }

    }

    public void updateThumbnail(int pos, SlideSceneModel item) {
        if (pos < 0 || pos >= scenes.size()) {
            return;
        }

        // Copies only the thumbnail, so other fields of item are ignored; item must not be null.
        scenes.get(pos).setThumbnail(item.getThumbnail());
        notifyItemChanged(pos);
    }

    public static class SceneViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        View focusMask;
        TextView indexText;
        public SceneViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(ViewIds.sceneThumb);
            focusMask = itemView.findViewById(ViewIds.sceneFocusBgId);
            indexText = (TextView) itemView.findViewById(ViewIds.sceneItemOrderId);
        }
    }
}
