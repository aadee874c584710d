/*
 * Builds share titles and descriptions for a social post. When the app state reports a China
 * region, fixed promotional texts are picked at random, or the title gets a mention prefix.
 * Otherwise the text comes from string resources and depends on the platform id, and some
 * platforms also get a share link.
 */
package com.selvanex.teldedex.sns;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.route.DispatchConstants;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.app.IAppService;

import java.util.Random;

import org.json.JSONArray;

import unnamed.AppStringIds;

public class ShareTextProvider {
    private static final String[] SHARE_TITLES = {"【@你】这个视频超有趣，不来看看么？", "【@你】超精彩的视频，点击查看>>", "【@你】这视频太赞了，你觉得呢？"};
    private static final String[] SHARE_DESCRIPTIONS = {"不要羡慕我，下载妙剪，全网最热最全的视频制作工具，吸赞神器！", "下载妙剪，人人都能制作出抖音网红视频！"};

    public static String getShareDescription(Context context, int snsType, String shareUrl, String description) {
        if (AppStateModel.getInstance().isInChina()) {
            Random random = new Random();
            try {
                // nextInt(100) % 2 is 0 or 1 and chooses one of the two fixed descriptions; the
                // other arguments are ignored in this branch.
                return SHARE_DESCRIPTIONS[random.nextInt(100) % 2];
            } catch (Exception unused) {
                return SHARE_DESCRIPTIONS[0];
            }
        }
        if (TextUtils.isEmpty(description)) {
            description = "";
        }
        String shareLink = ShareLinkBuilder.buildShareUrl(snsType, shareUrl, DispatchConstants.get(4));
        if (snsType == 1) {
            // Keep the whole text within 140 characters
            int maxLength = Math.max(0, 140 - context.getString(AppStringIds.xiaoying_str_new_share_my_video_desc, "", shareLink).length() - 1);
            if (description.length() > maxLength) {
                description = description.substring(0, maxLength);
            }
            return context.getString(AppStringIds.xiaoying_str_new_share_my_video_desc, description, shareLink);
        }
        if (snsType == 4) {
            return context.getString(AppStringIds.xiaoying_str_studio_sns_share_video_desc_01, description + " " + shareLink);
        }
        // Ids 28, 32 and 10 get the description alone. Ids 6, 7 and 11 fall through to the final
        // line. Any other id gets the description, a space and the link.
        if (snsType == 28 || snsType == 32) {
            return description;
        }
        if (snsType != 6 && snsType != 7) {
            if (snsType == 10) {
                return description;
            }
            if (snsType != 11) {
                return description + " " + shareLink;
            }
        }
        return TextUtils.isEmpty(description) ? context.getString(AppStringIds.xiaoying_str_i_found_good_video_desc) : context.getString(AppStringIds.xiaoying_str_studio_sns_share_video_desc_01, description);
    }

    /**
     * Prefers a JSON array of titles from IAppService and uses its element at index if the array
     * is long enough, otherwise the first built-in title. Without that text, the built-in title at
     * index is used. A parse failure also gives the first built-in title.
     */
    private static String pickShareTitle(int index) {
        String shareTitleNewYear;
        IAppService iAppService = BizServiceManager.getService(IAppService.class);
        if (iAppService != null) {
            shareTitleNewYear = iAppService.getShareTitleNewYear();
        } else {
            shareTitleNewYear = "";
        }
        try {
            if (!TextUtils.isEmpty(shareTitleNewYear)) {
                JSONArray jSONArray = new JSONArray(shareTitleNewYear);
                if (jSONArray.length() > index) {
                    return jSONArray.getString(index);
                }
                return SHARE_TITLES[0];
            }
            return SHARE_TITLES[index];
        } catch (Throwable unused) {
            return SHARE_TITLES[0];
        }
    }

    public static String getShareTitle(Context context, int snsType, String title) {
        if (AppStateModel.getInstance().isInChina()) {
            if (TextUtils.isEmpty(title)) {
                int index = 0;
                try {
                    // An index of 0 to 2 matches the three built-in titles.
                    index = new Random().nextInt(100) % 3;
                } catch (Throwable unused) {
                }
                return pickShareTitle(index);
            }
            return "【@你】" + title;
        } else if (snsType != 28) {
            return context.getString(AppStringIds.strStudioQqPrjShareTitle);
        } else {
            return "";
        }
    }
}
