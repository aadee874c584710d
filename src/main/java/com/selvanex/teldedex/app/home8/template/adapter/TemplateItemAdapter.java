/*
 * Binds template items to a grid card layout for a multi-type quick adapter, but registers only
 * view type 1, so convert draws cards for type 1 and leaves any other type unbound. Each bind
 * sizes the cover image and its shade from the template's aspect ratio, sets the image and title,
 * and picks a corner marker state. Each bind also reports a show event, and a card bound again
 * after scrolling back into view is reported again.
 */
package com.selvanex.teldedex.app.home8.template.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.app.school.SchoolEventTracker;
import com.selvanex.teldedex.app.school.TemplateUseHelper;
import com.selvanex.teldedex.app.school.TemplateUsePresenter;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.view.TemplateCornerMarkerView;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TemplateItemAdapter extends BaseMultiItemQuickAdapter<QETemplateInfo, BaseViewHolder> {
    private String sourcePage;

    private void bindItemView(BaseViewHolder baseViewHolder, final QETemplateInfo info) {
        DynamicLoadingImageView imgCover = (DynamicLoadingImageView) baseViewHolder.getView(ViewIds.templateItemImg);
        View coverShade = baseViewHolder.getView(ViewIds.templateItemCover);
        ConstraintLayout.LayoutParams coverLayoutParams = (ConstraintLayout.LayoutParams) imgCover.getLayoutParams();
        ConstraintLayout.LayoutParams shadeLayoutParams = (ConstraintLayout.LayoutParams) coverShade.getLayoutParams();
        // Shade and image get the same height, so the shade always covers the whole cover.
        coverLayoutParams.height = calcItemHeight(info.getWidth(), info.getHeight());
        shadeLayoutParams.height = coverLayoutParams.height;
        imgCover.setLayoutParams(coverLayoutParams);
        coverShade.setLayoutParams(shadeLayoutParams);
        imgCover.setImageURI(info.getIconFromTemplate());
        
        baseViewHolder.setText(ViewIds.templateDesc, info.getTitleFromTemplate());
        TemplateCornerMarkerView cornerMarkerView = (TemplateCornerMarkerView) baseViewHolder.getView(ViewIds.temnplateItemRtIcon);
        cornerMarkerView.setVisibility(View.VISIBLE);
        int showVipIcon=0;

        // The first matching branch wins. A non-member user seeing template 1109 or 16003 gets
        // state 5 before any other check. New outranks hot, and with no match the marker is
        // hidden.
        if (!TemplateUsePresenter.isVip() && ((info.isVipTemplate(1109)) || (info.isVipTemplate(16003)))) {
            showVipIcon = 5;
        } else if (info.isVipTemplate(1110)) {
            showVipIcon = 1;
        } else if (info.isVipTemplate(1113)) {
            showVipIcon = 2;
        } else if (info.getNewFlag() == 1) {
            showVipIcon = 4;
        } else if (info.getHotFlag() == 1) {
            showVipIcon = 3;
        }else{
            cornerMarkerView.setVisibility(View.GONE);
        }

        // a hidden marker gets no state
        if (showVipIcon != 0) {
            cornerMarkerView.setState(showVipIcon);
        }

        // Runs on every bind, not once per item.
        reportTemplateExpose(info);

    }

    private void reportTemplateExpose(QETemplateInfo item){
        if(item == null) return;

        // The numeric template type is turned into a name before tracking.
        int templateType = TemplateUseHelper.getTemplateType(item);

        SchoolEventTracker.onTemplateShow(item.getTemplateCode(),item.getTitleFromTemplate(),SchoolEventTracker.getTemplateTypeName(templateType));
    }

    /**
     * Cards span half the width left after a 45 dp gap, scaled by height over width.
     */
    private int calcItemHeight(int srcWidth, int srcHeight) {
        final int GAP_VAL = DimenUtils.dp2px(45);
        // With an unknown size, the ratio 16 / 18 of the full usable width is used. For example, a
        // 1080 px screen where dp2px(45) gives 135 yields 16 * 945 / 18 = 840 px.
        if (srcWidth == 0 || srcHeight == 0) {
            return (16 * (ScreenMetrics.getInstance().width - GAP_VAL)) / 18;
        }
        // The halving is integer division before the float math. On the same screen, 945 / 2 =
        // 472, and a 300 x 400 source gives 400 / 300 * 472 = 629.3, cut to 629 px.
        return (int) ((((float) srcHeight) * 1.0f / ((float) srcWidth)) * ((float) ((ScreenMetrics.getInstance().width - GAP_VAL) / 2)));
    }

    public TemplateItemAdapter(List<QETemplateInfo> data,String pageType) {
        super(data);
        sourcePage = pageType;
        // Only type 1 has a layout, so items must report type 1 to be drawn.
        addItemType(1, LayoutIds2.appAdapterTemplateListItem);
    }

    public void convertTemplateItem(BaseViewHolder helper, final QETemplateInfo item) {
        // Other view types are left as inflated, with no data bound.
        switch (helper.getItemViewType()) {
            case 1:
                bindItemView(helper, item);
                return;
            default:
                return;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, QETemplateInfo item) {
        convertTemplateItem(helper, item);
    }
}
