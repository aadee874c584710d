/*
 * Connects the app to the feedback component and its hybrid web pages. init registers a provider
 * that supplies UI settings, per-user details and one shared FeedbackItem callback, plus a
 * parameter provider for hybrid pages. The callback lists local projects as files that can be
 * attached, routes the library's upload requests, opens URLs in the hybrid app and forwards
 * analytics events. Uploads whose path ends in .prj go through the editor service to be zipped
 * before reaching OSS. Other files go straight to OSS under a name built from the upload uuid.
 * checkNewMessages runs the unread check off the main thread and broadcasts the result over
 * EventBus.
 */
package com.selvanex.teldedex.app.feedback;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.R;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.web.WebPageLauncher;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapVipTypes;
import com.selvanex.teldedex.router.app.device.DeviceUserProxy;
import com.selvanex.teldedex.router.app.event.FeedbackNewMsgEvent;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.iap.IapServiceProxy;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.router.user.model.LoginUserInfo;
import com.selvanex.teldedex.sdk.project.ProjectDataManager;
import com.selvanex.teldedex.channel.ChannelHelper;
import com.selvanex.mobile.component.oss.OssUploader;
import com.selvanex.mobile.component.oss.UploadFileEntity;
import com.selvanex.mobile.component.oss.callback.UploadListener;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.moblie.component.feedback.FeedbackItem;
import com.selvanex.moblie.component.feedback.FeedbackLauncher;
import com.selvanex.moblie.component.feedback.FeedbackProvider;
import com.selvanex.moblie.component.feedback.config.FeedbackConfig;
import com.selvanex.moblie.component.feedback.config.FeedbackConfig2;
import com.selvanex.moblie.component.feedback.detail.upload.UploadCallback;
import com.selvanex.moblie.component.feedback.detail.upload.UploadFileItem;
import com.selvanex.moblie.component.feedback.plugin.hybrid.FeedbackHybridApp;
import com.selvanex.moblie.component.feedback.plugin.hybrid.HybridParamsProvider;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfig;
import unnamed.HashUtils;
import unnamed.TitleBar;
import unnamed.PluginSpec;

public class FeedbackHelper {
    /**
     * One shared callback instance. init hands it to the launcher through getConfig, and
     * getCallback returns this same object.
     */
    private static FeedbackItem feedbackCallback = new FeedbackItem() {
        //上传工程文件
        @Override
        public List<UploadFileItem> getUploadFiles() {
            // Builds one upload entry per project, in the data manager's list order. The project
            // URL is the file, the thumbnail is the cover and the formatted duration is the title.
            List<DBProject> dbProjects = ProjectDataManager.getInstance().getProjectList();
            List<UploadFileItem> uploadFileItems = new ArrayList<>();
            for (DBProject dbProject : dbProjects) {
                UploadFileItem item = new UploadFileItem(dbProject.prj_url);
                item.setCoverUrl(dbProject.thumbnail);
                item.setTitle(ClickGuard.formatDuration(dbProject.duration));
                uploadFileItems.add(item);
            }
            return uploadFileItems;
        }

        @Override
        public String getExtraInfo() {
            return null;
        }

        @Override
        public void openUrl(Activity activity, String url) {
            FeedbackHybridApp.Companion.getInstance().showUrl(activity, url);
        }

        @Override
        public void openCustomerService(Context context) {
            // Outside China this opens the VIP purchase page for the platinum type, tagged with
            // the source customer_service. Inside China the call does nothing.
            if (!IapModule.getInstance().isInChina()) {
                IapManager.getInstance().launchVipPage(context,
                        IapVipTypes.getPlatinumVipType(),
                        "", "customer_service", -1);
            }
        }

        @Override
        public void onEvent(String event, HashMap<String, String> attrParams) {
            Analytics.logEvent(event, attrParams);
        }

        @Override
        public void uploadFile(String filePath, String uuid, UploadCallback uploadCallback) {
            // The suffix check is case-sensitive. A path like /x/demo.prj is zipped first through
            // uploadProject, while demo.PRJ or demo.mp4 is sent as it is.
            if (filePath.endsWith(".prj")) {
                FeedbackHelper.uploadProject(filePath, uuid, uploadCallback);
            } else {
                FeedbackHelper.uploadFile(filePath, uuid, uploadCallback);
            }
        }
    };

    public static void checkNewMessages() {
        FeedbackLauncher.INSTANCE.checkNewMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Boolean hasNewMessage) {
                        // The event is posted on the main thread whether the flag is true or
                        // false.
                        EventBus.getDefault().post(new FeedbackNewMsgEvent(hasNewMessage));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure no event is posted; the error is only printed.
                        throwable.printStackTrace();
                    }
                });
    }

    public static FeedbackItem getCallback() {
        return feedbackCallback;
    }

    public static void init() {
        // The channel is read once here and captured by the provider, so every later getUserInfo
        // call hashes the same value.
        final String channel = ChannelHelper.getChannel(VideoMasterBaseApplication.getBaseApplication());

        FeedbackLauncher.INSTANCE.initialize(new FeedbackProvider() {
            @Override
            public FeedbackConfig2 getSettings() {
                FeedbackConfig2 uiConfig = new FeedbackConfig2();
                uiConfig.setAppLogo(R.mipmap.ic_launcher);
                uiConfig.setCallEnabled(true);
                return uiConfig;
            }

            @Override
            public FeedbackConfig getUserInfo() {
                FeedbackConfig config = new FeedbackConfig();
                // Drops the last two characters of the channel before hashing, so a channel
                // "store12" is hashed as "store". A channel shorter than two characters makes
                // substring throw.
                config.setChannelKey(HashUtils.hash(channel.substring(0, channel.length() - 2)));
                config.setAppKey(AppConfig.getInstance().getAppKey());
                LoginUserInfo userInfo = UserServiceProxy.getUserInfo();
                // The member id is set only when a user is logged in; otherwise it is left unset.
                if (userInfo != null) {
                    config.setMemberId(Long.valueOf(userInfo.numberId));
                }
                config.setDuid(DeviceUserProxy.getDuid());
                config.setAppVersion(com.selvanex.mobile.platform.util.AppVersionHelper.getVersionName(VideoMasterBaseApplication.getBaseApplication()));
                config.setCountry(AppStateModel.getInstance().getCountryCode());
                config.setLanguage(ClickGuard.getLanguage());
                // The IAP service is called by name and returns an untyped Object. Anything other
                // than Boolean true, including null, counts as non-VIP.
                Object mVipObj = IapServiceProxy.execute("isVip");
                boolean bVip = (mVipObj instanceof Boolean) && (boolean) mVipObj;
                config.setVip(bVip);

                return config;
            }

            @Override
            public FeedbackItem getConfig() {
                return FeedbackHelper.getCallback();
            }
        });

        FeedbackHybridApp.Companion.getInstance().setParamProvider(new HybridParamsProvider() {
            @Override
            public List<PluginSpec> getPluginList() {
                // Each call creates a new H5PluginHost, so plugin lists fetched at different times
                // do not share a host.
                return WebPageLauncher.buildPluginList(WebPageLauncher.createPluginHost());
            }

            @Override
            public TitleBar getConfig() {
                return null;
            }

            @Override
            public String getCountryCode() {
                return AppStateModel.getInstance().getCountryCode();
            }

            @Override
            public String getLanguage() {
                return ClickGuard.getLanguage();
            }
        });
    }

    /**
     * Shows the FAQ screen of the feedback component.
     */
    public static void openFeedback(Activity activity) {
        FeedbackLauncher.INSTANCE.openFaq(activity);
    }

    /**
     * Opens the feedback detail screen of the feedback component.
     */
    public static void closeFeedback(Activity activity) {
        FeedbackLauncher.INSTANCE.openFeedbackDetail(activity);
    }


    private static void zipAndUploadProject(final String filePath, final String uuid, final UploadCallback uploadCallback) {
        // Looks up the editor module through ARouter. When it is not available, the .prj file is
        // uploaded without zipping.
        IEditorService editorService = ARouter.getInstance().navigation(IEditorService.class);
        if (editorService == null) {
            uploadFileToOss(filePath, uuid, uploadCallback);
            return;
        }
        // Zipping and the upload that follows both run on IO threads. Every path the source emits
        // is uploaded.
        editorService.zipPrjData(filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        // result is the path of the zipped project. It is sent through the
                        // plain-file route, so it is not zipped again.
                        uploadFile(result, uuid, uploadCallback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If zipping fails, the original project file is uploaded instead, so the
                        // upload still goes ahead.
                        uploadFile(filePath, uuid, uploadCallback);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //上传工程文件
    public static void uploadProject(String filePath, String uuid, UploadCallback uploadCallback) {
        zipAndUploadProject(filePath, uuid, uploadCallback);
    }

    //上传其他文件
    public static void uploadFile(String filePath, String uuid, UploadCallback uploadCallback) {
        uploadFileToOss(filePath, uuid, uploadCallback);
    }

    private static void uploadFileToOss(String filePath, String uuid, UploadCallback uploadCallback) {
        // Overwrite is turned on. The listener passes success, progress and failure straight to
        // the feedback callback with the file name unchanged.
        UploadFileEntity entity = new UploadFileEntity
                .Builder().setLocalFilePath(filePath)
                .setOverwrite(true)
                .setCountryCode(AppStateModel.getInstance().getCountryCode())
                .setUploadListener(new UploadListener() {
                    @Override
                    public void onUploadSuccess(String fileName, String result) {
                        uploadCallback.onSuccess(fileName, result);
                    }

                    @Override
                    public void onUploadProgress(String fileName, int progress) {
                        uploadCallback.onProgress(fileName, progress);
                    }

                    @Override
                    public void onUploadFailed(String fileName, int code, String result) {
                        uploadCallback.onFailure(fileName, code, result);
                    }
                }).build();
        // The first argument is "id_" followed by the uuid, so uuid abc gives id_abc.
        OssUploader.upload("id_" + uuid, entity);
    }
}
