/*
 * Shows one template entry in one of three states: a retry view, a none-mode view, or a content
 * view with thumbnail, title, lock icon and download progress. setModel picks the state from the
 * model. setSelectedState then updates the focus marks based on which layout is visible, so it
 * must run after setModel. Views are recycled, so each bind resets the visibilities it relies on.
 */
package com.selvanex.teldedex.editorx.widget.magic.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.editorx.board.effect.thumbnail.EffectThumbnailModel;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateMagicModel;
import com.selvanex.teldedex.templatex.entity.TemplateMode;

import unnamed.EditorDrawableIds;
import unnamed.ImageLoader;
import unnamed.LayoutIds2;
import unnamed.UiUtils;
import unnamed.ViewIds;

public class TemplateMagicItemView extends LinearLayout {

    private TemplateMagicModel currentModel;

    TextView titleText;

    ImageView iapIcon;
    ImageView thumbnail;
    View lockIcon;
    View selectedMark;

    View checkMark;

    ProgressBar progressBar;

    ImageButton downloadButton;
    RelativeLayout contentLayout;
    RelativeLayout noneModeLayout;
    View retryLayout;
    ImageButton actionButton;

    public TemplateMagicItemView(Context context) {
        this(context, null);
    }

    public TemplateMagicItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateMagicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the item layout into this view and caches its child views; every other method
     * relies on these references being set.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxMagicTemplateItemLayout, this, true);
        titleText = this.<TextView>findViewById(ViewIds.itemTitleId);
        contentLayout = this.<RelativeLayout>findViewById(ViewIds.normalContentLayout);
        retryLayout = this.<View>findViewById(ViewIds.errorView);
        noneModeLayout = this.<RelativeLayout>findViewById(ViewIds.noneLayout);
        progressBar = this.<ProgressBar>findViewById(ViewIds.progressBar);
        lockIcon = this.<View>findViewById(ViewIds.focusMaskViewId);
        selectedMark = this.<View>findViewById(ViewIds.focusMaskViewNoneId);
        checkMark = this.<View>findViewById(ViewIds.tvNone);
        downloadButton = this.<ImageButton>findViewById(ViewIds.btnDownload);
        actionButton = this.<ImageButton>findViewById(ViewIds.titleEditBtn);
        iapIcon = this.<ImageView>findViewById(ViewIds.ivVip);
        thumbnail = this.<ImageView>findViewById(ViewIds.itemCover);
    }

    /**
     * In none mode only the title, check mark and selected mark respond, and the method returns
     * early. Otherwise the view held in lockIcon follows the selection, and the action button
     * appears only when selected and hasSubtitle are both true.
     */
    public void setSelectedState(boolean selected, boolean hasSubtitle, boolean anim) {
        titleText.setSelected(selected);
        if (noneModeLayout.getVisibility() == View.VISIBLE) {
            checkMark.setSelected(selected);
            selectedMark.setVisibility(selected ? View.VISIBLE : View.GONE);
            return;
        }

        lockIcon.setVisibility(selected ? View.VISIBLE : View.GONE);

        // show title button only if edit page has subtitle
        if (selected && hasSubtitle) {
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * A null model leaves the view as it was. A retry model shows only the retry layout and does
     * not replace currentModel.
     */
    public void setModel(TemplateMagicModel model) {
        if (model != null) {
            if (model.retry) {
                retryLayout.setVisibility(View.VISIBLE);
                noneModeLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            } else {
                retryLayout.setVisibility(View.GONE);
                bindTemplate(model);
            }
        }
    }

    private void bindTemplate(TemplateMagicModel model) {
        if (model != null) {
            currentModel = model;

            //standard item title
            titleText.setText(model.getTemplateChild().getTitle());
            // Resets to content mode first, since a recycled view may still show the none-mode
            // layout from an earlier item.
            contentLayout.setVisibility(View.VISIBLE);
            noneModeLayout.setVisibility(View.GONE);
            if (currentModel.getTemplateChild().getTemplateMode() == TemplateMode.None) {
                noneModeLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            } else {
                // The default cover is both placeholder and error image; for modes other than
                // None, Cloud and Local the thumbnail keeps whatever image it had.
                int drawId = EditorDrawableIds.editorxTemplateDefaultCover;
                if (currentModel.getTemplateChild().getTemplateMode() == TemplateMode.Cloud) {
                    ImageLoader.with(thumbnail)
                            .loadUrl(model.getTemplateChild().getQETemplateInfo().iconFromTemplate)
                            .placeholder(drawId)
                            .error(drawId)
                            .into(thumbnail);
                } else if (currentModel.getTemplateChild().getTemplateMode() == TemplateMode.Local) {
                    // Local templates load a thumbnail from the template file, requested at 50 by
                    // 50 dp converted to pixels.
                    EffectThumbnailModel thumbnailModel = new EffectThumbnailModel(currentModel.getTemplateChild().getXytInfo().getFilePath(), UiUtils.dpToPx(50.0F), UiUtils.dpToPx(50.0F));
                    ImageLoader.with(thumbnail)
                            .loadModel(thumbnailModel)
                            .placeholder(drawId)
                            .error(drawId)
                            .into(thumbnail);
                }
            }
            iapIcon.setImageDrawable(LockStateChecker.getLockIcon(this.currentModel.getTemplateId()));

            // Without XytInfo, progress strictly between 0 and 100 shows the bar, e.g. 40 shows it
            // at 40, while 0 or 100 shows the download button instead. INVISIBLE keeps the bar's
            // layout space, unlike GONE.
            if (currentModel.getTemplateChild().getXytInfo() == null) {
                if (currentModel.getTemplateChild().getProgress() < 100 && currentModel.getTemplateChild().getProgress() > 0) {
                    downloadButton.setVisibility(GONE);
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(currentModel.getTemplateChild().getProgress());
                } else {
                    progressBar.setVisibility(INVISIBLE);
                    downloadButton.setVisibility(VISIBLE);
                }
            } else {
                // With XytInfo present, both the bar and the download button are hidden.
                progressBar.setVisibility(INVISIBLE);
                downloadButton.setVisibility(GONE);
            }
        }
    }
}
