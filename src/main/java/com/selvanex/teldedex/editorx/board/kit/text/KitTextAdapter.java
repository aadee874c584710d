/*
 * Shows a kit's text effects as a list and tracks which one the user has chosen. Each row shows
 * the bubble text with chosen or plain styling. It also loads a thumbnail of the clip under the
 * effect's start position. A first tap on a row makes it the only chosen row and tells the host to
 * target that effect. A second tap on a chosen row opens the text keyboard. Selection changes
 * refresh rows through a "payload" notification, which reaches bindPayload and restyles rows
 * without reloading thumbnails.
 */
package com.selvanex.teldedex.editorx.board.kit.text;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.kit.text.model.EffectDataModelWrapper;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.clip.ClipQuery;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.util.List;

import unnamed.ColorResources;
import androidx.core.content.ContextCompat;
import unnamed.EditorDrawableIds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class KitTextAdapter extends BaseQuickAdapter<EffectDataModelWrapper, BaseViewHolder> {
    /**
     * Wrapper of the most recently tapped row, set on every tap whether or not it was already
     * chosen.
     */
    private EffectDataModelWrapper chosenWrapper;
    /**
     * Host that receives selection events and supplies the project, board state and thumbnail API;
     * binding a row with an effect model reads the project and thumbnail API from it.
     */
    private KitTextHost boardHost;

    /**
     * index where text being selected
     */
    private int mCurrentIndex;


    public KitTextAdapter(List<EffectDataModelWrapper> data) {
        super(LayoutIds.editorxLayoutKitAdapter, data);
    }


    /**
     * update all items' choose state to false
     */
    private void clearChoices() {
        // Entries that are null are skipped, so a list with gaps can still be cleared.
        for (EffectDataModelWrapper entity : mData) {
            if (entity == null) {
                continue;
            }
            entity.setChoose(false);
        }
    }

    public void setHost(KitTextHost boardHost) {
        this.boardHost = boardHost;
    }

    public EffectDataModelWrapper getChosenWrapper() {
        return chosenWrapper;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }


    @Override
    public void convert(BaseViewHolder p1, EffectDataModelWrapper effectDataModelWrapper) {
        bindView(p1, effectDataModelWrapper);
    }

    @Override
    public void convertPayloads(BaseViewHolder helper, EffectDataModelWrapper item, List<Object> payloads) {
        bindPayload(helper, item, payloads);
    }

    public void bindView(BaseViewHolder helper, EffectDataModelWrapper item) {
        final EffectDataModel effectDataModel = item.getEffectDataModel();
        TextView textView = helper.getView(ViewIds.tvContent2);
        DynamicLoadingImageView imageView = helper.getView(ViewIds.imageViewLowerId);
        ImageView checkImageView = helper.getView(ViewIds.ivEditId);
        LinearLayout layout = helper.getView(ViewIds.mainLayoutId);
        // Falls back to an empty string when the model or its view state is missing.
        textView.setText(effectDataModel != null && effectDataModel.getScaleRotateViewState() != null
                ? effectDataModel.getScaleRotateViewState().getTextBubbleText() : "");

        if (item.isChoose()) {
            layout.setBackgroundResource(EditorDrawableIds.editorxShapeKitTextAdapterChoose);
            textView.setTextColor(ContextCompat.getColor(mContext, ColorResources.colorE6e6e6));
            checkImageView.setVisibility(View.VISIBLE);
        } else {
            layout.setBackgroundResource(EditorDrawableIds.editorxShapeKitTextAdapter);
            textView.setTextColor(ContextCompat.getColor(mContext, ColorResources.color808080));
            checkImageView.setVisibility(View.INVISIBLE);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                chosenWrapper = item;
                // indexOf returns the first equal element's position, or -1 if the item is no
                // longer in the list.
                int index = mData.indexOf(item);
                mCurrentIndex = index;
                // A tap on the already chosen row opens the keyboard for its text; a tap on any
                // other row only moves the selection.
                if (item.isChoose()) {
                    if (boardHost != null) {
                        boardHost.onEffectModelChanged(effectDataModel);
                        boardHost.showTextKeyboard(effectDataModel.getScaleRotateViewState().getTextBubbleText(), index, item);
                    }
                } else {
                    clearChoices();
                    item.setChoose(true);
                    // Notifies every row, not just the old and new choice, because the previously
                    // chosen row's position is not tracked.
                    for (int i = 0, size = mData.size(); i < size; i++) {
                        notifyItemChanged(i, "payload");
                    }
                    if (boardHost != null) {
                        boardHost.onEffectModelChanged(effectDataModel);
                        // Switches the board into kit mode aimed at the effect's position info, so
                        // the tapped text can be edited on the preview.
                        boardHost.getBoardState().setMode(BoardModeHolder.BoardMode.KIT);
                        boardHost.getBoardState().setTarget(effectDataModel.getScaleRotateViewState().mEffectPosInfo);
                    }
                }
            }
        });
        // The click listener is attached before this check, but the thumbnail needs the effect's
        // destination range.
        if (effectDataModel == null) {
            return;
        }
        long currentTemplateStartTime = effectDataModel.getDestRange().getmPosition();
        ClipQuery query = boardHost.getCurrentProject().getClipQuery();
        // Finds the clip playing at the effect's start time and converts it to a bean whose path
        // and id key the thumbnail request.
        ClipBean bean = EffectClipFactory.toClipBean(query.getClipAt(currentTemplateStartTime));

        TimeLineBeanData beanData = new TimeLineBeanData(bean.filePath, bean.uniqueId, bean.getBeanType(), 0);
        boardHost.getBoardSettings().getThumbnailApi().loadThumbnails(beanData, new ThumbnailApi.ThumbnailCallback() {
            @Override
            public void onThumbnailLoaded(Bitmap bitmap) {
                // Runs the PNG compression and Glide load on the Android main thread, whatever
                // thread delivers the thumbnail.
                Observable.just(true).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean tar1) throws Exception {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bitmap != null && mContext != null && imageView != null) {
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                            byte[] bitmapByte = baos.toByteArray();
                            ((RequestBuilder) Glide.with(mContext).load(bitmapByte)).into(imageView);
                        }
                    }
                });
            }
        }, currentTemplateStartTime - bean.startTime);
    }

    /**
     * Restyles text, background and the check mark only; the click listener and thumbnail from the
     * last full bind stay in place.
     */
    public void bindPayload(BaseViewHolder helper, EffectDataModelWrapper item, List<Object> payloads) {
        EffectDataModel effectDataModel = item.getEffectDataModel();
        TextView textView = helper.getView(ViewIds.tvContent2);
        DynamicLoadingImageView imageView = helper.getView(ViewIds.imageViewLowerId);
        ImageView checkImageView = helper.getView(ViewIds.ivEditId);
        LinearLayout layout = helper.getView(ViewIds.mainLayoutId);
        textView.setText(effectDataModel != null && effectDataModel.getScaleRotateViewState() != null
                ? effectDataModel.getScaleRotateViewState().getTextBubbleText() : "");

        int checkViewVisibility = View.INVISIBLE;
        if (item.isChoose()) {
            layout.setBackgroundResource(EditorDrawableIds.editorxShapeKitTextAdapterChoose);
            textView.setTextColor(ContextCompat.getColor(mContext, ColorResources.colorE6e6e6));
            checkViewVisibility = View.VISIBLE;
        } else {
            layout.setBackgroundResource(EditorDrawableIds.editorxShapeKitTextAdapter);
            textView.setTextColor(ContextCompat.getColor(mContext, ColorResources.color808080));
        }
        checkImageView.setVisibility(checkViewVisibility);
    }


}
