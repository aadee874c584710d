/*
 * Shared base for template rows that bind TemplateItemData from TemplateGroupManager by position.
 * bindItem loads the icon through loadIcon and takes the title either from the TemplateInfo list
 * cached at construction or from the local manager in the current language. It also sets the intro
 * and scene views and wires the holder's applyButton to post message 36872 with the position.
 * Subclasses build a BaseHolder2, pass it to bindItem, and must call setHandler before any click,
 * because the listener reads the handler only when clicked.
 */
package com.selvanex.teldedex.template.info.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.sdk.model.editor.TemplateItemData;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.download.TemplateGroupManager;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.local.TemplateLocalManager;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.engine.clip.util.VideoFormatUtils;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import java.util.List;

import unnamed.EditorDrawableIds;

public class TemplateItemBase {

    protected Context mContext;
    public boolean useDefaultPoster = false;
    /**
     * Read once in the constructor; if it is null then, every bind uses the title in the current
     * language from TemplateLocalManager.
     */
    private List<TemplateInfo> templateInfos;
    private int thumbWidth;
    private int thumbHeight;
    private Handler mHandler;
    /**
     * Static accessor the anonymous click listener uses to read the handler at the moment of the
     * click.
     */
    public static Handler getHandler(TemplateItemBase thiz) {
        return thiz.mHandler;
    }

    private String groupId = "";

    public class BaseHolder2 {
        RelativeLayout rootLayout;
        DynamicLoadingImageView icon;
        TextView titleView;
        TextView introText;
        TextView sceneText;
        ImageView applyButton;
    }

    public void bindItem(BaseHolder2 holder, final int position) {

        // The position indexes TemplateGroupManager's item list, not the TemplateInfo list. A null
        // entry skips all icon and text work, but the click listener is still wired.
        final TemplateItemData itemData = (TemplateItemData) TemplateGroupManager.getInstance().getItemDataList().get(position);
        if (itemData != null) {
            loadIcon(holder.icon, itemData);
            String title = itemData.strTitle;
            // The downloaded-info title is used whenever that list is present. With no
            // ttid match, the item's own title stays.
            if (templateInfos != null) {
                for (TemplateInfo tempInfo : templateInfos) {
                    if (tempInfo.ttid.equals(EffectIdHelper.toTtid(itemData.lID))) {
                        title = tempInfo.strTitle;
                        break;
                    }
                }
            } else {
                // title of the template in the current language
                int languageId = VideoFormatUtils.getLcid(ScreenMetrics.getLocale());
                title = TemplateLocalManager.getInstance().getTitle(itemData.lID, languageId);
            }

            // A null or empty title is shown as an empty string, so a reused row does not keep its
            // previous title.
            holder.titleView.setText(TextUtils.isEmpty(title) ? "" : title);
            // The scene text is hidden whenever an item is bound here; a subclass that wants it
            // shown must do so after this call.
            holder.sceneText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(itemData.strIntro)) {
                holder.introText.setText(itemData.strIntro);
                holder.introText.setVisibility(View.VISIBLE);
            } else {
                holder.introText.setText("");
                holder.introText.setVisibility(View.GONE);
            }
        }

        // The position is copied into the listener's own field, so each row posts its own index.
        holder.applyButton.setOnClickListener(new View.OnClickListener() {
            int pos = position;
            @Override
            public void onClick(View v) {
            getHandler(TemplateItemBase.this).sendMessage(getHandler(TemplateItemBase.this).obtainMessage(
                    36872, pos, 0, null));
            }
        });

    }

    /**
     * Sources in order: the item's icon URL, then a local external file, then the local thumbnail
     * bitmap, then a default drawable chosen by useDefaultPoster.
     */
    public void loadIcon(DynamicLoadingImageView imageView, TemplateItemData itemData) {
        if (!TextUtils.isEmpty(itemData.strIcon)) {
            ImageLoader.loadUrl(mContext, itemData.strIcon, imageView);
        } else {
            // The thumbnail is requested at thumbWidth by thumbHeight before the file check, so it
            // is fetched even when a file is then found and used.
            Bitmap defaultImage = TemplateLocalManager.getInstance().getThumbnail(itemData.lID, thumbWidth, thumbHeight);
            String file = TemplateLocalManager.getInstance().getTemplateExternalFile(itemData.lID, 0, 3);
            if (!TextUtils.isEmpty(file)) {
                ImageLoader.loadFile(file, imageView);
            } else if (defaultImage != null) {
                imageView.setImageBitmap(defaultImage);
            } else {
                imageView.setImageResource(useDefaultPoster ? EditorDrawableIds.xiaoying_com_template_default_poster : EditorDrawableIds.xiaoying_com_template_manage_default_thumbnail);
            }
        }
    }

    public TemplateItemBase(Context context, RelativeLayout rootView) {
        mContext = context;
        // Thumbnails are square and a third of the screen width, for example 360 by 360 on a
        // 1080-pixel-wide screen.
        thumbWidth = ScreenMetrics.getScreenSize().width / 3;
        thumbHeight = ScreenMetrics.getScreenSize().width / 3;
        templateInfos = TemplateManager.getInstance().getTemplateInfoList();
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

}
