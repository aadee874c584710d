/*
 * Binds one effect entry into a single-span grid cell and picks a thumbnail source based on the
 * effect's path. onBindView first drops items with no data, and drops items with no scale/rotate
 * state unless their groupId is 6. Two exact sticker paths get bundled drawables. Other .xyt
 * templates use the template's icon file or a rendered ThumbnailRequest, and everything else goes
 * through a plain thumbnail load. The thumbnail size is read once in the constructor and reused as
 * a square size for every load.
 */
package com.selvanex.teldedex.editor.effects.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.common.recycleviewutil.BaseHolder;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;
import com.selvanex.teldedex.editor.R;
import com.selvanex.teldedex.editor.effects.category.ThumbnailRequest;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;


/**
 * 特效效果选择item
 */

public class EffectThumbItem extends EffectItem<EffectDataModel> {


    private int styleIndex;
    private int thumbSize;
    /**
     * Rewritten on each bind of an .xyt item, so it only holds the style path of the most recent
     * such bind.
     */
    private String stylePath;

    public EffectThumbItem(Context context, EffectDataModel data) {
        super(context, data);
        // The dimension resource is converted to pixels and truncated to an int, then used as both
        // width and height.
        thumbSize = (int) context.getResources().getDimension(R.dimen.editor_effect_thumb_size);
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    private EffectItemListener listener;

    public void setListener(EffectItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.editor_effect_select_recycle_image_item;
    }

    @Override
    public void onBindView(BaseHolder holder, int position) {
        final EffectDataModel itemData = getItemData();
        if (itemData == null) {
            return;
        }
        // Items without a ScaleRotateViewState are only drawn when groupId is 6, and the branches
        // below then fall back to getEffectPath() for them.
        if (itemData.getScaleRotateViewState() == null && itemData.groupId != 6) {
            return;
        }
        DynamicLoadingImageView dynamicLoadingImageView = holder.findViewById(R.id.select_item);
        // These two exact paths are checked before the general .xyt case, because both also
        // contain ".xyt" and would otherwise go through the template lookup.
        if(itemData.getEffectPath().contains("teldedex/sticker/0x0500000000300001.xyt")){
            dynamicLoadingImageView.setVisibility(View.VISIBLE);
            dynamicLoadingImageView.setImageResource(R.drawable.editor_btn_effect_mosaic_pixel_big);
        }else if(itemData.getEffectPath().contains("teldedex/sticker/0x0500000000300002.xyt")){
            dynamicLoadingImageView.setVisibility(View.VISIBLE);
            dynamicLoadingImageView.setImageResource(R.drawable.editor_btn_effect_mosaic_gaussian_big);
        }  else if (itemData.getEffectPath().contains(".xyt")) {
            // The style path comes from the view state when one exists, otherwise from the effect
            // path itself.
            ScaleRotateViewState scaleRotateViewState = itemData.getScaleRotateViewState();
            if (scaleRotateViewState != null) {
                stylePath = scaleRotateViewState.mStylePath;
            } else {
                stylePath = itemData.getEffectPath();
                styleIndex = 0;
            }
            // The path is resolved to a template ID, and the template's external icon file is
            // preferred when the lookup returns a non-empty URL.
            long templateId = TemplateManager.getInstance().getTemplateID(stylePath);
            String iconFileUrl = TemplateManager.getInstance().getTemplateExternalFile(templateId, 0, 3);
            if (!TextUtils.isEmpty(iconFileUrl)) {
                dynamicLoadingImageView.setFailureImage(R.mipmap.ic_launcher);
                ImageLoader.loadImage(iconFileUrl, dynamicLoadingImageView);
            } else {
                // Without an icon file, the thumbnail is rendered from the style path through
                // unnamed.ImageLoader at thumbSize by thumbSize.
                ThumbnailRequest request = new ThumbnailRequest(stylePath, thumbSize, thumbSize);
                unnamed.ImageLoader.with(getContext())
                        .load(request)
                        .override(thumbSize, thumbSize)
                        .into(dynamicLoadingImageView);
            }
        } else {
            // Non-.xyt effects load from the view state's style path, or from the effect path when
            // the state is null (the groupId 6 case).
            ScaleRotateViewState viewState = itemData.getScaleRotateViewState();
            String thumbPath = viewState != null ? viewState.mStylePath : itemData.getEffectPath();
            ImageLoader.loadThumbnail(getContext(), thumbPath, dynamicLoadingImageView, thumbSize, thumbSize);
        }
        dynamicLoadingImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int groupId = itemData.groupId;
                }
            }
        });
    }
}
