package com.selvanex.teldedex.editor.slideshow.funny.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.common.recycleviewutil.BaseHolder;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;
import com.selvanex.teldedex.editor.slideshow.funny.FunnyTemplateDetailActivity;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/** One template of a funny template group: cover, title and scene; a tap opens its detail page. */
public class FunnyTemplateItem extends EffectItem<TemplateInfo> {
    private final String groupCode;

    public FunnyTemplateItem(Context context, String groupCode, TemplateInfo info) {
        super(context, info);
        this.groupCode = groupCode;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editorFunnyTemplateInfoRecItem;
    }

    @Override
    public void onBindView(BaseHolder holder, int position) {
        TemplateInfo info = getItemData();
        ImageLoader.load(getContext(), info.strIcon, (ImageView) holder.findViewById(ViewIds.funny_template_img));
        ((TextView) holder.findViewById(ViewIds.funny_template_name_tv)).setText(info.strTitle);
        ((TextView) holder.findViewById(ViewIds.funnyTemplateTagTvId)).setText(info.strScene);
        holder.itemView.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), FunnyTemplateDetailActivity.class)
                .putExtra("intent_key_funny_template_group", groupCode)
                .putExtra("intent_key_funny_template_ttid", info.ttid)));
    }
}
