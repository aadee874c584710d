/*
 * Drives the bottom panel of the export screen, which shows tips while a video exports and then a
 * share view with description, hashtag and share channels. onCreate must run first: it parses
 * exportModel from the "intent_model" JSON argument, registers for EventBus events and creates
 * compositeDisposable. onCreateView picks the project, then runs the hashtag lookup and the
 * channel-list build on the io scheduler. It applies each result on the main thread through small
 * package helper classes that call the static bridges at the end. EventBus events then start the
 * export in the share view, cross-fade from tips to sharing when done, and set the cover URL.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.gson.Gson;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.FragmentBase;
import com.selvanex.teldedex.common.SnsChannelConfig;
import com.selvanex.teldedex.common.analytics.EventTracker;
import com.selvanex.teldedex.common.event.JoinEventInfo;
import com.selvanex.teldedex.common.joinevent.JoinEventInfoMgr;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.mobile.platform.util.AppVersionHelper;
import com.selvanex.teldedex.editor.share.ExportShareView;
import com.selvanex.teldedex.editor.launch.EditorTodoLauncher;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.router.community.ICommunityAPI;
import com.selvanex.teldedex.router.editor.export.ExportVideoCoverEvent;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.sns.config.SnsDefaults;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectError;
import com.selvanex.mobile.engine.project.ProjectLoadCallback;
import com.selvanex.mobile.engine.project.ProjectManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LayoutIds2;
import unnamed.ViewIds;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BeautExportFragment extends FragmentBase {

    private VideoDescEditorView descEditorView;
    private ExportShareView shareView;
    private ExportTipsView tipsView;

    /**
     * Set in onCreate from the "intent_model" argument; the other methods read it without a null
     * check, so the fragment needs that argument before onCreateView.
     */
    private ExportActIntentModel exportModel;

    /**
     * Collects both background subscriptions so onDestroy can dispose them together; it must exist
     * before onCreateView adds to it, which is why onCreate creates it.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Chosen in initProjectAndDesc; it may be null, in which case both tag lookups return null and
     * the hashtag falls back to exportModel fields.
     */
    private DataItemProject project;

    /**
     * True from an ExportParamsEvent until the ExportDoneEvent; it only picks the label sent with
     * the description-click analytics event.
     */
    private boolean isExporting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View retView = inflater.inflate(LayoutIds2.editor_frag_beaut_export_bottom, container, false);
        descEditorView = retView.findViewById(ViewIds.layoutDesc);
        descEditorView.setOnDescEditorActionListener(new ExportFragmentDescActionListener(this));
        tipsView = retView.findViewById(ViewIds.layoutTips);

        shareView = retView.findViewById(ViewIds.layoutShareId);
        getLifecycle().addObserver(shareView);
        shareView.setExportActIntentModel(exportModel);
        // In show mode the share view is filled and shown at once; otherwise the tips view is
        // shown and animated, and the share view is faded in later by crossFadeViews when
        // ExportDoneEvent arrives.
        if (exportModel.isVideoShowMode) {
            tipsView.setVisibility(View.GONE);
            shareView.setVisibility(View.VISIBLE);
            shareView.applyIntentModel(exportModel);
            shareView.loadVideoCover();
            shareView.scrollToSharePosition();
        } else {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.playIntroAnimation();
        }
        shareView.setSlideVideo(exportModel.isSlideshowVideo);

        // Must run before observeDescChanges, because the hashtag lookup reads project, which is
        // set synchronously here.
        initProjectAndDesc();

        observeDescChanges();

        loadSnsList();

        return retView;
    }

    private void observeDescChanges() {
        // The hashtag is computed on the io scheduler and applied on the main thread; the value
        // true only triggers the map step and reaches getHashTagText as its argument.
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .map(new ExportFragmentHashTagFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept in compositeDisposable so that onDestroy drops a result still
                        // pending instead of letting it touch the views.
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(Object value) {
                        String valu = (String) value;
                        // A non-empty tag for a slideshow that is not in show mode becomes the
                        // whole description in both views; every other case, including an empty
                        // tag, only sets the editor's hashtag.
                        if (exportModel.isSlideshowVideo && !exportModel.isVideoShowMode && !TextUtils.isEmpty(valu)) {
                            descEditorView.setDesc(valu);
                            shareView.setVideoDesc(valu);
                        } else {
                            descEditorView.setHashTag(valu);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private String getHashTagText(Boolean success) throws Exception {
        String actTag = getProjectActivityData();
        if (TextUtils.isEmpty(actTag) && !TextUtils.isEmpty(exportModel.activityID)) {
            actTag = resolveActivityTag(exportModel.activityID);
        }
        if (TextUtils.isEmpty(actTag)) {
            String shareHashTag;
            if (TextUtils.isEmpty(exportModel.shareHashTag)) {
                shareHashTag = getProjectHashTag();
            } else {
                shareHashTag = exportModel.shareHashTag;
            }
            shareView.setHashTag(shareHashTag);
            actTag = shareHashTag;
        }
        return HashTagUtils.ensureHashTagFormat(actTag);
    }

    private void initProjectAndDesc() {
        // With no project URL, the current item comes from the slideshow or effect project
        // manager, depending on isSlideshowVideo. With a URL, the item is looked up by URL and the
        // engine project is loaded only to give its theme id to the share view.
        if (TextUtils.isEmpty(exportModel.prjUrl)) {
            project = (exportModel.isSlideshowVideo ?
                    SlideProjectMgr.getInstance()
                    : EffectProjectMgr.getInstance())
                    .getCurrentProjectDataItem();
        } else {
            project = LaunchCounter.getProjectByUrl(exportModel.prjUrl);
            ProjectManager.getInstance().loadProject(exportModel.prjUrl, new ProjectLoadCallback() {
                @Override
                public void onProjectLoaded(EngineProject prj) {
                    shareView.setThemeId(prj.getEngine().getThemeApi().getThemeId());
                }

                @Override
                public void onProjectLoadFailed(ProjectError error) {
                }
            });
        }
        // A description already stored on the published video info is shown in both the editor and
        // the share view; an empty one leaves both untouched.
        if (!TextUtils.isEmpty(exportModel.publishVideoInfo.videoDesc)) {
            descEditorView.setDesc(exportModel.publishVideoInfo.videoDesc);
            shareView.setVideoDesc(exportModel.publishVideoInfo.videoDesc);
        }
    }

    private String getProjectActivityData() {
        if (project == null) {
            return null;
        }
        // MV projects get a fixed, region-dependent tag instead of their stored activity data.
        if (project.isMVPrj()) {
            return AppStateModel.getInstance().isInChina() ? "相册MV" : "Slideshow";
        }
        return project.strActivityData;
    }

    private String getProjectHashTag() {
        if (project == null) {
            return null;
        }
        String hashTagJson = project.getPrjTodoContent();
        if (TextUtils.isEmpty(hashTagJson)) {
            return null;
        } else {
            try {
                JSONObject hashTagObj = new JSONObject(hashTagJson);
                return hashTagObj.optString("hashtag");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void loadSnsList() {
        // Built on the io scheduler and shown on the main thread; the disposable is kept so
        // onDestroy can cancel it.
        Disposable disposable = Observable.fromCallable(new ExportFragmentSnsListCallable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExportFragmentSnsListConsumer(this));
        compositeDisposable.add(disposable);

    }

    private List querySnsList() throws Exception {
        // The third argument is "4" for template-sourced exports and "1" otherwise.
        List<SnsChannelConfig.ShareItem> snsItems = SnsChannelConfig.getSnsList(VideoMasterBaseApplication.getBaseApplication(),
                AppStateModel.getInstance().getCountryCode(), exportModel.isTemplateSource ? "4" : "1");
        // A null or empty config list falls back to the SnsDefaults list, which gets no extra
        // type-100 entry.
        if (snsItems != null && snsItems.size() != 0) {
            String versionName = AppVersionHelper.getVersionName(getContext());
            // Keyed by type so that duplicates collapse while keeping the first position
            LinkedHashMap map = new LinkedHashMap<>();
            for (SnsChannelConfig.ShareItem item : snsItems) {
                // Type 57 is left out in China on versions newer than 8.5.6
                if (item.channel == 57 && IapModule.getInstance().isInChina() && compareVersion(versionName, "8.5.6") > 0) {
                    continue;
                }
                // For a repeated channel the position stays that of its first occurrence, but the
                // stored item is the last one seen; for example channels [3, 5, 3] give two
                // entries with the second 3 stored.
                map.put(item.channel, item);
            }
            List result = new ArrayList<>(map.values());
            // Extra trailing entry of type 100
            SnsChannelConfig.ShareItem extraItem = new SnsChannelConfig.ShareItem();
            extraItem.channel = 100;
            result.add(extraItem);
            return result;
        }
        return SnsDefaults.getDefaultSnsList();
    }

    // Compares dotted version names part by part as numbers; missing or non-numeric parts count as 0.
    private static int compareVersion(String a, String b) {
        // The split treats the dot literally. Example: "8.10" versus "8.9.1" compares 8 with 8,
        // then 10 with 9, and returns a positive result.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // Loops to the longer length; past the end a part reads as 0, so "8.5" equals "8.5.0".
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = Integer.compare(versionPart(pa, i), versionPart(pb, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        // Keeps only the leading digits of a part: "6-beta" gives 6 and "beta" gives 0. A digit
        // run too large for int makes parseInt throw NumberFormatException.
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private void showSnsList(List mSnsList) throws Exception {
        shareView.setSnsListData(mSnsList);
    }

    private void showDescEditorDialog() {
        // The click is tracked before the fragment-manager check, so it is counted even if no
        // dialog opens.
        EventTracker.trackExportDescribeClick(isExporting ? "导出中" : "导出完成后");

        if (getFragmentManager() == null) {
            return;
        }
        // The dialog gets the current description plus the published video's puid and pver.
        DescInputDialog descInputDialog = new DescInputDialog();
        Bundle argBundle = new Bundle();
        argBundle.putString("input_data_desc", descEditorView.getDesc());
        argBundle.putString("input_data_puid",exportModel.publishVideoInfo.puid);
        argBundle.putString("input_data_pver",exportModel.publishVideoInfo.pver);
        descInputDialog.setArguments(argBundle);
        // Request code 1 with this fragment as target routes the dialog's result to
        // onActivityResult.
        descInputDialog.setTargetFragment(this, 1);
        descInputDialog.show(getFragmentManager(), "VideoDescEditor");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the description dialog. Its "request_data" extra updates both the editor and
        // the share view, and data is read without a null check, so that dialog has to return an
        // Intent.
        if (requestCode == 1) {
            String newDesc = data.getStringExtra("request_data");
            descEditorView.setDesc(newDesc);
            shareView.setVideoDesc(newDesc);
        } else {
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    private void crossFadeViews() {
        // Both fades last 600 ms and keep their end state through setFillAfter, so the tips stay
        // invisible and the share view stays shown; visibility flags are not changed.
        AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0.0f);
        alphaOut.setDuration(600);
        alphaOut.setFillAfter(true);
        tipsView.startAnimation(alphaOut);

        AlphaAnimation alphaInAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaInAnim.setDuration(600);
        alphaInAnim.setFillAfter(true);
        alphaInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The share view scrolls to its share position only once it has fully faded in.
                shareView.scrollToSharePosition();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        shareView.startAnimation(alphaInAnim);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Disposing drops any hashtag or channel-list
        // result not yet delivered, so their main-thread steps do not run afterwards.
        EventBus.getDefault().unregister(this);
        compositeDisposable.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExportParamsEvent event) {
        if (event == null) {
            return;
        }
        // Marks the export as running; the ExportDoneEvent handler clears it.
        isExporting = true;
        String mStudioUrl = exportModel.prjUrl;
        // Without a project URL the share view prepares with no engine project. With a URL,
        // preparation waits for the load and does not happen if the load fails.
        if (TextUtils.isEmpty(mStudioUrl)) {
            shareView.prepareExport(exportModel, null, event.exportInfo);
        } else {
            ProjectManager.getInstance().loadProject(mStudioUrl, new ProjectLoadCallback() {
                @Override
                public void onProjectLoaded(EngineProject studioProject) {
                    shareView.prepareExport(exportModel, studioProject,
                            event.exportInfo);
                }

                @Override
                public void onProjectLoadFailed(ProjectError error) {
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExportDoneEvent event) {
        if (event == null) {
            return;
        }
        isExporting = false;
        // The cross-fade is skipped while an animation is set on the share view, for example one
        // started by an earlier done event.
        if (shareView.getAnimation() == null) {
            crossFadeViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExportVideoCoverEvent event) {
        // Events with no cover are ignored, so an empty URL never replaces the current cover.
        if (event == null || TextUtils.isEmpty(event.videoCover)) {
            return;
        }
        shareView.setVideoCoverUrl(event.videoCover);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String exportParam = args.getString("intent_model");
            // Gson returns null for a missing "intent_model" string, which leaves exportModel
            // null.
            exportModel = new Gson().fromJson(exportParam, ExportActIntentModel.class);
        }
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
    }

    public void setLocalVideoPath(String videoPath) {
        // Writes straight into exportModel, so it must not be called before onCreate has parsed
        // it.
        exportModel.localVideoPath = videoPath;
    }

    private String resolveActivityTag(String actData) {
        String result = null;
        JoinEventInfo joinInfo = JoinEventInfoMgr.getJoinEventInfo(getActivity(), actData);
        if (joinInfo != null) {
            result = joinInfo.activityTag;
        } else {
            result = EditorTodoLauncher.getInstance().getKey(actData);
            if (TextUtils.isEmpty(result)) {
                ICommunityAPI communityAPI = ARouter.getInstance().navigation(ICommunityAPI.class);
                result = communityAPI != null ? communityAPI.getActivityTag(getActivity(), actData) : null;
            }
        }
        return result;
    }

    /**
     * This and the following static methods let the package helper classes reach this fragment's
     * private fields and methods.
     */
    public static ExportShareView getShareView(BeautExportFragment fragment) {
        return fragment.shareView;
    }

    /**
     * Called from the io map step; any checked exception from getHashTagText passes through
     * rethrowUnchecked unchanged, and RxJava delivers it to the observer's onError.
     */
    public static String requestHashTagText(BeautExportFragment fragment, Boolean flag) {
        try {
            return fragment.getHashTagText(flag);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void deliverSnsList(BeautExportFragment fragment, List snsList) {
        try {
            fragment.showSnsList(snsList);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static ExportActIntentModel getExportModel(BeautExportFragment fragment) {
        return fragment.exportModel;
    }

    public static VideoDescEditorView getDescEditorView(BeautExportFragment fragment) {
        return fragment.descEditorView;
    }

    public static void showDescEditor(BeautExportFragment fragment) {
        fragment.showDescEditorDialog();
    }

    /**
     * Called on the io scheduler through ExportFragmentSnsListCallable; exceptions are rethrown
     * unchanged through rethrowUnchecked.
     */
    public static List buildSnsList(BeautExportFragment fragment) {
        try {
            return fragment.querySnsList();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw, and nothing is ever
        // returned.
        throw (T) thrown;
    }
}
