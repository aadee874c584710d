/*
 * Tile for an image background. initViews picks the purchase badge once, from the status of the
 * customized-background product. bindData loads the item's path into the image and decides whether
 * the overlay stays visible.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget.background;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.mobile.component.utils.image.ImageLoader;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ImageBgView extends BgItemView {

    RelativeLayout contentRoot;
    View focusMaskView;
    TextView titleView;
    ImageView bgImage;
    ImageView overlayImage;
    private ImageView iapIcon;

    public ImageBgView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editor_gallery_layout_background_image_view, this, true);
        focusMaskView = findViewById(ViewIds.focus_mask_view);
        contentRoot = findViewById(ViewIds.root_layout);
        titleView = findViewById(ViewIds.title_view);
        bgImage = findViewById(ViewIds.bg_image);
        overlayImage = findViewById(ViewIds.overlay_image);
        container = findViewById(ViewIds.container);
        iapIcon = findViewById(ViewIds.iap_icon);
        // The premium icon wins when isTypeThree is true. The payment drawable is used only when
        // isTypeThree is false and isFreeOrUnlisted is true. If neither holds, the badge keeps the
        // layout's drawable. This choice is made once per view, not once per bound item.
        final IapProductType backgroundProType = IapProductType.CUSTOMIZED_BACKGROUND;
        if (IapManager3.getInstance().isTypeThree(backgroundProType.getId())) {
            iapIcon.setImageDrawable(IapManager3.getInstance().getPremiumIcon());
        } else if (IapManager3.getInstance().isFreeOrUnlisted(backgroundProType.getId())) {
            iapIcon.setImageDrawable(IapManager3.getInstance().getPaymentDrawable());
        }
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
        // The overlay is reset to visible on each bind, so a reused view does not keep it hidden
        // from an earlier item.
        overlayImage.setVisibility(VISIBLE);
        // Only type 3 items with a non-empty path load an image and hide the overlay. For example,
        // a type 3 item with an empty path keeps the overlay and the old image.
        if (data.getType() == 3 && !TextUtils.isEmpty(data.getPath())) {
            ImageLoader.loadUrl(data.getPath(), bgImage);
            overlayImage.setVisibility(GONE);
        }
        data.getColor();
        if (!TextUtils.isEmpty(data.getTitle())) {
            titleView.setText(data.getTitle());
        }
    }
}
