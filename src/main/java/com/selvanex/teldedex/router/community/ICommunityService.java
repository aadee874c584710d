/*
 * Declares the video community module's services as an ARouter provider, so other modules can
 * reach its share and download dialogs, the studio fragment, publish-task control and to-do
 * handling without depending on its classes.
 */
package com.selvanex.teldedex.router.community;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.selvanex.teldedex.router.community.publish.PublishProjectInfo;
import com.selvanex.teldedex.router.community.publish.PublishVideoInfo;
import com.selvanex.teldedex.router.community.publish.VideoUploadAndShareInfo;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

/**
 * 提供视频社区业务模块接口
 */
public interface ICommunityService extends IProvider {
    /**
     * Route path for looking up this provider; it must match the path the implementation is
     * registered under.
     */
    String URL = "/VideoCommunity/CommunityService";

    //分享相关
    DialogFragment getVideoShareProgressDialog(boolean isSelfVideo, VideoUploadAndShareInfo videoInfo, String identifier);

    DialogFragment getVideoDownloaderDialog(PublishVideoInfo info);

    //切换当前页签
    void setStudioIndex(Fragment fragment, StudioIndex studioIndex);

    //调用工作室Fragment
    Fragment createStudioFragment();

    //停止所有发布任务
    void stopAllPublish(Context context);

    //通过工程id获取发布工程信息
    PublishProjectInfo getPublishProjectInfoByPrjId(long prjId);

    DialogFragment createCloseServiceTipDialog(DialogInterface.OnDismissListener dismissListener);

    //获取是否半社区
    boolean isHalfCommunity();

    boolean executeTodo(Activity activity, TODOParamModel paramModel);

    //切换界面编号
    enum StudioIndex {
        /**
         * Only one studio page is defined, so setStudioIndex can select only the draft page.
         */
        Draft   //草稿待发页面
    }
}
