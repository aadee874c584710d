/*
 * Shows the store entry of the theme list: a fixed store icon as the cover, plus a badge that is
 * visible only when the model's showBadge is set. Tapping the row reports a click statistic, then
 * opens the theme template page for SdkConstants.themeTemplateId, passing 3 when the model is pro
 * and 2 otherwise.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.effect.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.common.recycleviewutil.BaseHolder;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeStatistics;
import com.selvanex.teldedex.editor.preview.fragment.theme.effect.ThemeStoreModel;
import com.selvanex.teldedex.router.template.TemplateRouter;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ThemeStoreItem extends EffectItem<ThemeStoreModel> {

    public ThemeStoreItem(FragmentActivity activity, ThemeStoreModel data) {
        super(activity, data);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editor_listitem_get_more;
    }

    @Override
    public void onBindView(BaseHolder holder, int position) {
        RelativeLayout rootView = (RelativeLayout) holder.findViewById(ViewIds.itemRootView);
        DynamicLoadingImageView cover = (DynamicLoadingImageView) holder.findViewById(ViewIds.itemCover);
        ImageView badge = (ImageView) holder.findViewById(ViewIds.iconNewId);

        cover.setImageResource(EditorDrawableIds.cam_icon_filter_store);
        badge.setVisibility(this.getItemData().showBadge ? View.VISIBLE : View.GONE);

        // Keeps a reference to the item for use inside the anonymous click listener, where this
        // would refer to the listener instead.
        ThemeStoreItem t = this;
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeStatistics.reportClick(t.getContext());
                //启动某个主题的专题页面
                TemplateRouter.startTemplateInfoActivityByTheme(t.getActivity(), SdkConstants.themeTemplateId, t.getItemData().isPro ? 3 : 2);
            }
        });
    }
}
