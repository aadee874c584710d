/*
 * Tile for a downloadable background. bindData fills in the title, the thumbnail, a purchase badge
 * and the action button. updateDownloadState then switches between the action button and a round
 * progress indicator, based on the bound item's download flags. Download state is read only from
 * bgData, so bindData must run before updateDownloadState can reflect an item.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget.background;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;
import com.selvanex.teldedex.editorx.widget.magic.RoundProgressView;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.mobile.component.utils.image.ImageLoader;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class DownloadBgView extends BgItemView {

    RelativeLayout contentRoot;
    View focusMaskView;
    TextView titleView;
    ImageView thumbImage;
    ImageView bgPreview;
    ImageButton actionButton;
    RoundProgressView progressView;

    public DownloadBgView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editor_gallery_layout_background_download_view, this, true);
        // The view with id iap_icon is held in bgPreview and receives the payment drawable in
        // bindData.
        bgPreview = findViewById(ViewIds.iap_icon);
        titleView = findViewById(ViewIds.title_view);
        thumbImage = findViewById(ViewIds.bg_image);
        focusMaskView = findViewById(ViewIds.focus_mask_view);
        contentRoot = findViewById(ViewIds.root_layout);
        container = findViewById(ViewIds.container);
        progressView = findViewById(ViewIds.progress_view);
        actionButton = findViewById(ViewIds.action_button);
    }

    @Override
    public ViewGroup getContentLayout() {
        return contentRoot;
    }

    @Override
    public View getFocusMask() {
        return focusMaskView;
    }

    @Override
    public void bindData(BackgroundItem data) {
        super.bindData(data);
        if (data == null) {
            return;
        }

        data.getColor();

        // An empty title or an empty thumbnail URL leaves the previous text or image in place.
        if (!TextUtils.isEmpty(data.getTitle())) {
            titleView.setText(data.getTitle());
        }

        String imageBitmapUrl = data.getThumbUrl();
        if (!TextUtils.isEmpty(imageBitmapUrl)) {
            ImageLoader.loadUrl(imageBitmapUrl, thumbImage);
        }

        // The badge is set only when the template code still needs a purchase; otherwise the
        // current drawable is left unchanged.
        if (IapManager3.getInstance().isNeedToPurchase(data.getTemplateCode())) {
            bgPreview.setImageDrawable(IapManager3.getInstance().getPaymentDrawable());
        }

        // Only the button is set here; the progress view is left to updateDownloadState.
        actionButton.setVisibility(data.isDownloaded() ? GONE : VISIBLE);
    }

    /**
     * Four cases: no item shows the button; a downloaded item hides both views; a downloading item
     * hides the button and shows the progress view; anything else shows the button. For example,
     * an item that is not downloaded but is downloading with a progress value of 40 shows the
     * progress view set to 40.
     */
    public void updateDownloadState() {
        if (bgData == null) {
            progressView.setVisibility(GONE);
            actionButton.setVisibility(VISIBLE);
        } else {
            if (bgData.isDownloaded()) {
                progressView.setVisibility(GONE);
                actionButton.setVisibility(GONE);
            } else {
                if (bgData.isDownloading()) {
                    actionButton.setVisibility(GONE);
                    progressView.setVisibility(VISIBLE);
                    progressView.setProgress(bgData.getDownloadProgress());
                } else {
                    progressView.setVisibility(GONE);
                    actionButton.setVisibility(VISIBLE);
                }
            }
        }
    }
}
