/*
 * Renders one frame of a project as a cover image, saves it to a file, and hands that file path to
 * the view and to EventBus listeners. Each load method builds a single-value Observable whose body
 * runs on the io scheduler: it picks the cover path, works out the frame time, sizes the output,
 * asks the view to show that size, then renders and saves the bitmap before emitting the path. The
 * observer runs on the main thread. It writes the path and time position back into the project
 * data item, shows the cover and posts ExportVideoCoverEvent. Any exception in the body turns the
 * emitted path into null.
 */
package com.selvanex.teldedex.editor.export.preview;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.DeviceUtils;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.sdk.slide.thumbnail.ThumbnailHelper;
import com.selvanex.teldedex.editor.export.ExportPathUtils;
import com.selvanex.teldedex.router.editor.export.ExportVideoCoverEvent;
import com.selvanex.teldedex.sdk.project.BaseProjectItem;
import com.selvanex.teldedex.sdk.editor.ProjectExtraUtils;
import com.selvanex.teldedex.sdk.theme.TemplateSubTypeChecker;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.slide.SlideProjectItem;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.engine.clip.util.ClipEngineUtils;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Renders a project's cover frame on the stream's subscribe thread and publishes the saved path.
 */
public class CoverPresenter extends BasePresenter {
    /**
     * Holds the subscription of the most recent load; each onSubscribe overwrites it, so release
     * only ever disposes the latest one.
     */
    private Disposable disposable;

    /**
     * Attaches through the base class directly; attachView delegates here, so calling super rather
     * than this.attachView avoids looping back into the override.
     */
    public void bindView(CoverView coverView) {
        super.attachView(coverView);
    }

    /**
     * Loads the cover for a project item that carries its own storyboard; the ImageView is not
     * touched here and is only passed on to the view's showCover.
     */
    public void loadCover(final BaseProjectItem projectSource, final ImageView imageView) {
        // One-element array so the anonymous subscribe body can record the chosen time position
        // and the observer can read it afterwards when it writes strExtra.
        final int[] coverTimePos = new int[1];
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String coverPath = null;
                try {
                    coverPath = projectSource.mProjectDataItem.strCoverURL;
                    // Only an empty stored URL falls back to a path built from the project URL;
                    // unlike loadCoverFromStoryboard, a non-empty stored path is kept even if
                    // FileUtils would reject it.
                    if (TextUtils.isEmpty(coverPath)) {
                        coverPath = ExportPathUtils.getCoverPath(projectSource.mProjectDataItem.strPrjURL);
                    }
                    int timePos = 0;
                    // When this check passes, projectSource must be a SlideProjectItem or the cast
                    // throws, and the catch then emits null.
                    if (TemplateSubTypeChecker.check(projectSource.mProjectDataItem.prjThemeType)) {
                        long themeId = ((SlideProjectItem) projectSource).session.GetTheme();
                        String templateCode = TemplateManager.getInstance().getTemplateCode(themeId);
                        // An empty template code clears the path, so no update reaches the
                        // observer even though the steps below still run.
                        if (TextUtils.isEmpty(templateCode)) {
                            coverPath = null;
                        }
                        timePos = EffectIdHelper.parseTimePos(templateCode);
                    } else {
                        // load time pos
                        long targetId = CoverSubtitleUtil.getStoryboardTag(projectSource.getStoryboard());
                        String effectID = TemplateManager.getInstance().getTemplateCode(targetId);
                        int loadTimePos = EffectIdHelper.parseTimePos(effectID);
                        AppLog.d("loadTimePos=" + loadTimePos);
                        if (loadTimePos <= 0) {
                            loadTimePos = StoryboardUtil.getStartTime(projectSource.getStoryboard());
                        }
                        timePos = loadTimePos;
                    }
                    // Written only after the whole time branch succeeds; if anything earlier
                    // throws, it stays 0, but the path is then null and the value is never read.
                    coverTimePos[0] = timePos;
                    // load cover
                    QClip dataClip = projectSource.getStoryboard().getDataClip();
                    VeMSize streamSize = null;
                    // Saved stream dimensions are used only when both are non-zero; otherwise the
                    // storyboard's own stream size is requested.
                    if (projectSource.mProjectDataItem.streamWidth != 0 && projectSource.mProjectDataItem.streamHeight != 0) {
                        streamSize = new VeMSize(
                                projectSource.mProjectDataItem.streamWidth,
                                projectSource.mProjectDataItem.streamHeight
                        );
                    } else {
                        streamSize = StoryboardUtil.getStreamSize(projectSource.getStoryboard());
                    }
                    // 480 by 640 is the fallback when no stream size is known at all.
                    int width = 480, height = 640;
                    if (streamSize != null) {
                        width = streamSize.width;
                        height = streamSize.height;
                    }
                    // Shifting right then left by two clears the low two bits, rounding down to a
                    // multiple of 4: 1082 becomes 270, then 1080, while 1080 stays 1080.
                    width = width >> 2 << 2;
                    height = height >> 2 << 2;

                    VeMSize outSize;
                    // Devices with a CPU level below 4 size the output through
                    // ClipEngineUtils.calcSize; the others pass the rounded size and a 720 by 720
                    // bound to EngineConfig.fitSize.
                    if (DeviceUtils.getCpuLevel() < 4) {
                        outSize = ClipEngineUtils.calcSize(width, height);
                    } else {
                        outSize = EngineConfig.fitSize(new VeMSize(width, height), new VeMSize(720, 720));
                    }
                    // The view is told the final size before rendering; if no view is attached,
                    // the cast call just below throws, and the catch turns that into a null path.
                    width = outSize.width;
                    height = outSize.height;
                    // show video demonsion
                    ((CoverView) getMvpView()).showSize(width, height);
                    // save cover to file
                    Bitmap bitmap = (Bitmap) ClipEngineUtils.renderCover(dataClip, timePos, width, height, true, false, false);
                    if (bitmap != null) {
                        ThumbnailHelper.saveBitmap(coverPath, bitmap);
                    }
                } catch (Exception e) {
                    // Any failure above, including a ClassCastException from the slide cast, ends
                    // with a null path.
                    coverPath = null;
                }
                // RxJava 2's create emitter turns a null item into a NullPointerException error,
                // so a failed load reaches only the empty onError and leaves the view and data
                // item unchanged; a successful load emits exactly once.
                emitter.onNext(coverPath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Replaces any earlier load's subscription in the shared field.
                        CoverPresenter.this.disposable = disposable;
                    }

                    @Override
                    public void onNext(Object coverPath) {
                        // Returns before any field of the data item is changed when FileUtils
                        // rejects the emitted path.
                        if (projectSource == null || !FileUtils.isValidPath((String) coverPath)) {
                            return;
                        }
                        try {
                            // save cover url to data item
                            projectSource.mProjectDataItem.strCoverURL = (String) coverPath;
                            // Stores the cover time position in strExtra next to the new cover
                            // URL, so both refer to the same rendered frame.
                            projectSource.mProjectDataItem.strExtra = ProjectExtraUtils.putTimePos(projectSource.mProjectDataItem.strExtra, coverTimePos[0]);
                            // show cover
                            ((CoverView) getMvpView()).showCover(imageView, (String) coverPath);
                            // send event
                            EventBus.getDefault().post(new ExportVideoCoverEvent((String) coverPath));
                        } catch (Exception e) {
                            // Failures while showing the cover or posting the event are only
                            // logged; by then the data item may already hold the new path.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pipeline as loadCover, but for a bare data item and storyboard. There is no slide-theme
     * branch, and the time always comes from the storyboard's template tag. A stored cover URL
     * that FileUtils rejects is also replaced by the derived path.
     */
    public void loadCoverFromStoryboard(final DataItemProject projectItem,
                                        final QStoryboard storyboard,
                                        final ImageView imageView) {
        // Same one-element capture as in loadCover, shared between the subscribe body and the
        // observer.
        final int[] coverTimePos = new int[1];
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String coverPath = null;
                try {
                    coverPath = projectItem.strCoverURL;
                    if (TextUtils.isEmpty(coverPath) || !FileUtils.isValidPath(coverPath)) {
                        coverPath = ExportPathUtils.getCoverPath(projectItem.strPrjURL);
                    }
                    int timePos = 0;
                    // load time pos
                    long targetId = CoverSubtitleUtil.getStoryboardTag(storyboard);
                    String effectID = TemplateManager.getInstance().getTemplateCode(targetId);
                    // A template code that yields no time above zero falls back to the
                    // storyboard's start time, e.g. a parsed 0 uses getStartTime instead.
                    int loadTimePos = EffectIdHelper.parseTimePos(effectID);
                    AppLog.d("loadTimePos=" + loadTimePos);
                    if (loadTimePos <= 0) {
                        loadTimePos = StoryboardUtil.getStartTime(storyboard);
                    }
                    timePos = loadTimePos;
                    coverTimePos[0] = timePos;
                    // load cover
                    QClip dataClip = storyboard.getDataClip();
                    VeMSize streamSize;
                    // Both saved dimensions must be non-zero to be trusted; otherwise the
                    // storyboard reports its stream size, which may be null and then leaves 480 by
                    // 640.
                    if (projectItem.streamWidth != 0 && projectItem.streamHeight != 0) {
                        streamSize = new VeMSize(projectItem.streamWidth, projectItem.streamHeight);
                    } else {
                        streamSize = StoryboardUtil.getStreamSize(storyboard);
                    }
                    int width = 480, height = 640;
                    if (streamSize != null) {
                        width = streamSize.width;
                        height = streamSize.height;
                    }
                    // Same multiple-of-4 rounding as in loadCover, e.g. 722 becomes 720.
                    width = width >> 2 << 2;
                    height = height >> 2 << 2;

                    VeMSize outSize;
                    // Same CPU-level split as in loadCover: below 4 uses calcSize, otherwise the
                    // size is fitted against 720 by 720.
                    if (DeviceUtils.getCpuLevel() < 4) {
                        outSize = ClipEngineUtils.calcSize(width, height);
                    } else {
                        outSize = EngineConfig.fitSize(new VeMSize(width, height), new VeMSize(720, 720));
                    }
                    width = outSize.width;
                    height = outSize.height;
                    // show video demonsion
                    ((CoverView) getMvpView()).showSize(width, height);
                    // save cover to file
                    Bitmap bitmap = (Bitmap) ClipEngineUtils.renderCover(dataClip, timePos, width, height, true, false, false);
                    if (bitmap != null) {
                        ThumbnailHelper.saveBitmap(coverPath, bitmap);
                    }
                } catch (Exception e) {
                    coverPath = null;
                }
                // As in loadCover, a null path becomes an error that the empty onError ignores.
                emitter.onNext(coverPath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        CoverPresenter.this.disposable = disposable;
                    }

                    @Override
                    public void onNext(Object coverPath) {
                        // Only the path is checked here; projectItem was already used in the
                        // subscribe body, where a null item would have produced a null path.
                        if (!FileUtils.isValidPath((String) coverPath)) {
                            return;
                        }
                        try {
                            // save cover url to data item
                            projectItem.strCoverURL = (String) coverPath;
                            // Time position and cover URL are written together, matching what
                            // loadCover stores.
                            projectItem.strExtra = ProjectExtraUtils.putTimePos(projectItem.strExtra, coverTimePos[0]);
                            // show cover
                            ((CoverView) getMvpView()).showCover(imageView, (String) coverPath);
                            // send event
                            EventBus.getDefault().post(new ExportVideoCoverEvent((String) coverPath));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void attachView(BaseView mvpView) {
        // Narrows the view to CoverView; any other BaseView throws ClassCastException here.
        bindView((CoverView) mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Cancels only the latest load, if one was started; detaching the view is a separate call to
     * detachView.
     */
    public void release() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
