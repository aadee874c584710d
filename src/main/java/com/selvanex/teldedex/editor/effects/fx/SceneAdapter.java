/*
 * Shows the scene list as tabs, frames the selected one, loads each tab's icon and reports taps
 * and code-based selections to the listener. The selection is held as a scene reference, but rows
 * compare it by code when drawn. Every selection change redraws all rows with
 * notifyDataSetChanged.
 */
package com.selvanex.teldedex.editor.effects.fx;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.mobile.component.imageview.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorResources;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SceneAdapter extends RecyclerView.Adapter {


    private static final int itemLayoutId = LayoutIds2.editorEffectFxRecyclerItemCategoryGroup;


    private Context context;
    private List<EffectScene> scenes = new ArrayList<>();
    private EffectScene selectedScene;
    private SelectionListener<EffectScene> listener;

    public void setListener(SelectionListener<EffectScene> listener) {
        this.listener = listener;
    }

    /**
     * Redraws all rows but does not call the listener, unlike a tap or selectSceneByCode.
     */
    public void setSelectedScene(EffectScene selectedScene) {
        this.selectedScene = selectedScene;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored and the previous scenes and selection stay. Otherwise the
     * list is copied, and the given scene, or the first one when none is given, becomes the
     * selection.
     */
    public void updateScenes(EffectScene selectedScene, List<EffectScene> scenes) {
        if (scenes == null || scenes.isEmpty()) {
            return;
        }

        if (this.scenes == null) {
            this.scenes = new ArrayList<>(scenes);
        } else {
            this.scenes.clear();
            this.scenes.addAll(scenes);
        }

        if (selectedScene != null) {
            this.selectedScene = selectedScene;
        } else {
            this.selectedScene = scenes.get(0);
        }

        notifyDataSetChanged();
    }

    /**
     * The frame is set only when the selected scene has a non-empty code; otherwise a reused
     * holder keeps its previous background.
     */
    public void bindItem(final EffectViewHolder viewHolder, int position) {
        final EffectScene scene = scenes.get(position);
        if (scene == null) {
            return;
        }
        ImageView ivThumb = (ImageView) viewHolder.findView(ViewIds.ivThumbId);
        // 场景分组 选中外框背景设置
        if (selectedScene != null && !TextUtils.isEmpty(selectedScene.getCode())) {
            if (selectedScene.getCode().equals(scene.getCode())) {
                ivThumb.setBackgroundResource(ColorResources.whiteP10);
            } else {
                ivThumb.setBackgroundResource(ColorResources.transparent);
            }
        }
        if (!TextUtils.isEmpty(scene.getIcon())) {
            ImageLoader.loadImage(context, scene.getIcon(), ivThumb);
        } else {
            // The loading placeholder is requested first; two specific scene codes then request
            // their own default icons instead.
            ImageLoader.loadImage(context, EditorDrawableIds.editorIconEffectBubbleLoading, ivThumb);
            if ("20190919170488".equals(scene.getCode())) {
                ImageLoader.loadImage(context, EditorDrawableIds.editorEffectBubbleDftStickerIcon, ivThumb);
            } else if ("20160224184948".equals(scene.getCode())) {
                ImageLoader.loadImage(context, EditorDrawableIds.editorEffectBubbleDftSubtitleIcon, ivThumb);
            }
        }
        ((TextView) viewHolder.findView(ViewIds.tvTitle)).setText(scene.getName());

        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped scene is selected, all rows are redrawn, and then the listener is
                // told.
                selectedScene = scene;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelected(scene);
                }
            }
        });
    }

    /**
     * Returns 0 for an empty code or no match, so selectSceneByCode falls back to the first scene.
     * It also returns 0 for an empty list; the bounds check in selectSceneByCode catches that
     * case.
     */
    private int findSceneIndexByCode(String code) {
        if (scenes != null && scenes.isEmpty() == false) {
            if (TextUtils.isEmpty(code)) {
                return 0;
            }
            for (int i = 0; i < scenes.size(); i++) {
                if (code.equals(scenes.get(i).getCode())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public SceneAdapter(Context context) {
        this.context = context;
    }

    public EffectViewHolder createHolder(ViewGroup parent, int viewType) {

        return new EffectViewHolder(LayoutInflater.from(context).inflate(itemLayoutId, parent, false));
    }

    /**
     * Matches by code and returns -1 when not found, unlike findSceneIndexByCode, which falls back
     * to 0.
     */
    public int findSceneIndex(EffectScene scene) {
        if (scene == null || TextUtils.isEmpty(scene.getCode())) {
            return -1;
        }

        if (getItemCount() <= 0) {
            return -1;
        }

        for (int i = 0; i < getItemCount(); i++) {
            EffectScene item = scenes.get(i);
            if (item == null) {
                continue;
            }
            if (scene.getCode().equals(item.getCode())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Selects and redraws without notifying the listener.
     */
    public void selectFirst() {
        if (this.scenes == null || this.scenes.isEmpty()) {
            return;
        }

        this.selectedScene = this.scenes.get(0);
        notifyDataSetChanged();
    }


    public EffectScene getFirstScene() {
        if (this.scenes == null || this.scenes.isEmpty()) {
            return null;
        }
        return this.scenes.get(0);
    }

    @Override
    public int getItemCount() {
        int count = scenes == null ? 0 : scenes.size();
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((EffectViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * With three scenes and an unknown code, the index is 0, so the first scene is selected and
     * reported. With no scenes, 0 >= 0 fails the bounds check and nothing happens.
     */
    public void selectSceneByCode(String code) {
        int index = findSceneIndexByCode(code);
        if (index < 0 || index >= scenes.size()) {
            return;
        }
        selectedScene = scenes.get(index);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelected(selectedScene);
        }
    }

    /**
     * Passes null as the selection, so the first scene of a non-empty list always becomes
     * selected.
     */
    public void setDataList(List<EffectScene> dataList) {
        updateScenes(null, dataList);
    }
}
