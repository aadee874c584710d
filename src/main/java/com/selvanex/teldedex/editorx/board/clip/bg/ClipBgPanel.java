/*
 * Lets the user choose a clip background from a list of items whose integer type decides the
 * action: no background, a single color, a color array with an angle, blur, a gallery photo or a
 * downloadable template. Each choice goes to the panel's callback, cast to BackgroundListener, as
 * a color, gradient or media call. bindView sets up the bottom bar and presenter and loads the
 * recent list on an io thread. The presenter then calls setGroupList and setSourceModels, which
 * restore focus from the current ClipBgData or from a pending item id. The constructor registers
 * with EventBus and the engine project, and release undoes both.
 */
package com.selvanex.teldedex.editorx.board.clip.bg;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.clip.BaseClipPanel;
import com.selvanex.teldedex.editorx.board.clip.bg.group.TemplateGroupPresenter;
import com.selvanex.teldedex.editorx.board.clip.bg.group.TemplateGroupView;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.BgSeekBarDialog;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.ColorPickerDialog;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.MagicBGSourceCallback;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.MagicBGSourceLayout;
import com.selvanex.teldedex.editorx.board.clip.widget.SelectActionBottomBar;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateGroupModel;
import com.selvanex.teldedex.editorx.widget.seekbar.ColorSeekBar;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.gallery.MediaGroup;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.teldedex.templatex.latest.LatestDataStore;
import com.selvanex.mobile.engine.geometry.FileUtils;
import com.selvanex.mobile.engine.model.clip.ClipBgData;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;
import com.bradalio.gallery.model.MediaModel;


import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.PurchaseCheck;
import unnamed.ViewIds;

public class ClipBgPanel extends BaseClipPanel implements TemplateGroupView {
    /**
     * Created on the first bindView only and reused on later calls; it reports group and item
     * lists back through the TemplateGroupView methods below.
     */
    private TemplateGroupPresenter bgPresenter;

    /**
     * Set in bindView; applyClipBg, refreshSelection and setGroupList use it without a null check,
     * so they need bindView to have run first.
     */
    private MagicBGSourceLayout sourceLayout;
    /**
     * Last item the user clicked or picked from the gallery, set before the type dispatch, so it
     * can also be an item that only started a download or reload; checkVipAndApply reports it as
     * applied.
     */
    private BackgroundItem currentModel;
    /**
     * Despite the name, setSourceModels looks this value up as an item id with
     * findSourceModelById; it is applied once and then cleared.
     */
    private String pendingSourcePath;
    /**
     * Inverse of the select bar's hidden flag; committing callback calls pass it, and re-enabling
     * resends the current background data.
     */
    private boolean bgEnabled = true;
    private EngineProject engineProject;
    private VipController vipController;
    /**
     * Assigned on the io thread by fetchLatestTemplates, so updateRecentList does nothing until
     * that finishes; release uninitialises it and sets it back to null.
     */
    private LatestDataStore latestManager;
    /**
     * Kept in a field so the same instance can be removed from the project in release and
     * setEngineProject; it marks each finished engine task as successful.
     */
    private ProjectEventListener engineListener = new ProjectEventListener() {
        @Override
        public void onTaskFinished(BaseTask task) {
            task.success();
        }
    };

    /**
     * The project may be null. The isRegistered check avoids the exception EventBus throws when
     * the same subscriber registers twice; registration is what delivers gallery picks to
     * onEventMainThread.
     */
    public ClipBgPanel(EngineProject engineProject, Context context, ViewGroup root, VipController vipController) {
        super(context, LayoutIds2.editorxViewBgSub, root);
        this.engineProject = engineProject;
        this.vipController = vipController;
        applyEngineProject();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * With a null project nothing is attached until setEngineProject supplies one.
     */
    private void applyEngineProject() {
        if (engineProject != null) {
            engineProject.addEventListener(engineListener);
        }
    }

    /**
     * Moves list focus to the item matching the background already on the clip. Branch order
     * matters: color effect first, then an external path, then blur, so data with both a path and
     * a blur length focuses the photo item, not the blur item. Missing data, an invalid path or no
     * match leaves focus unchanged.
     */
    private void applyClipBg() {
        ClipBgData bgData = ((BackgroundListener) getCallback()).getCurrentBgData();
        if (bgData == null) {
            return;
        }
        BackgroundItem model = null;
        if (bgData.isColorEffect) {
            model = sourceLayout.findSourceModelByValue(bgData.colorArray);
        } else if (!TextUtils.isEmpty(bgData.externalSourcePath)) {
            // A cloud template path is only looked up; a local photo path is always written onto
            // an item and inserted, so a photo missing from the list still appears.
            boolean isTemplate = ClipBgData.isCloudImgTemplate(bgData.externalSourcePath);
            if (FileUtils.isValidPath(bgData.externalSourcePath)) {
                model = sourceLayout.findSourceModel(isTemplate, bgData.externalSourcePath);
                if (!isTemplate) {
                    if (model == null) {
                        // Same id, title, tag and type as the item built for a gallery pick in
                        // onEventMainThread, so both routes produce identical items apart from the
                        // path.
                        model = new BackgroundItem.BackgroundItemBuilder()
                                .id("-2003")
                                .title(getContext().getString(AppStringIds.strVeGalleryFilterMenuItemPhotoOnly))
                                .tag("normal_template")
                                .type(3)
                                .build();
                    }
                    // Runs for a found item too, so its path is overwritten with the clip's
                    // current path before insertion.
                    model.setPath(bgData.externalSourcePath);
                    sourceLayout.insertSourceModel(model);
                }
            }
        } else if (bgData.blurLen > 0) {
            model = sourceLayout.getBlurSourceModel();
        }
        if (model != null) {
            sourceLayout.focusGroup(model.getId(), true);
        }
    }

    /**
     * Undoes the constructor's registrations; afterwards updateRecentList is a no-op because
     * latestManager is null.
     */
    public void release() {
        if (latestManager != null) {
            latestManager.unInit();
            latestManager = null;
        }
        if (engineProject != null) {
            engineProject.removeEventListener(engineListener);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only restores from the clip data when the list has no selection, so a choice the user
     * already made is not replaced.
     */
    public void refreshSelection() {
        if (!sourceLayout.hasSelection()) {
            applyClipBg();
        }
    }

    @Override
    public void bindView(View view) {
        // The hide toggle goes to setBgHidden and the action button to checkVipAndApply through
        // the small listener classes of this package.
        SelectActionBottomBar selectActionBar = view.findViewById(ViewIds.actionBottomBarId);
        selectActionBar.setSelect(false);
        selectActionBar.setOnSelectBtnListener(new SelectBarListener(this));
        selectActionBar.setOnActionListener(new BottomBarActionListener(this));

        sourceLayout = view.findViewById(ViewIds.magicLayout);
        // Loading stays visible until setGroupList calls showContent.
        sourceLayout.showLoading();
        // The presenter is created and initialised once, while its bindView runs on every call; a
        // type 7 click calls it again to reload.
        if (bgPresenter == null) {
            bgPresenter = new TemplateGroupPresenter();
            bgPresenter.attachView(this);
            bgPresenter.init(getContext());
        }
        bgPresenter.bindView(getContext());
        // The recent list is read on an io thread through TemplateMapFunction, which also assigns
        // latestManager, then converted and shown on the main thread. A failure only prints the
        // stack trace, leaving the recent row empty and latestManager possibly null.
        Observable
                .just(TemplateType.BACKGROUND)
                .subscribeOn(Schedulers.io())
                .map(new TemplateMapFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Observer is raw, so the value is cast back to the LinkedList that
                        // fetchLatestTemplates returns.
                        applyRecentData((LinkedList<LatestData>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    void applyRecentData(LinkedList<LatestData> o) {
                        sourceLayout.setRecentData(RecentDataConverter.toRecentList(o));
                    }
                });
    }

    /**
     * Static bridge for TemplateMapFunction, whose apply cannot declare checked exceptions;
     * anything fetchLatestTemplates throws is rethrown unchecked so RxJava routes it to onError.
     */
    public static LinkedList loadLatestTemplates(ClipBgPanel panel, TemplateType templateType) {
        try {
            return panel.fetchLatestTemplates(templateType);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) th;
    }

    /**
     * Called by the presenter with the loaded items. Without a pending id it restores focus from
     * the clip data; with one it applies that item and clears the id, so a later reload falls back
     * to the clip data. Calls before bindView are ignored.
     */
    @Override
    public void setSourceModels(List<BackgroundItem> models) {
        if (sourceLayout != null) {
            sourceLayout.setSourceModelList(models);
            if (TextUtils.isEmpty(pendingSourcePath)) {
                applyClipBg();
            } else {
                applySourceById(pendingSourcePath);
                pendingSourcePath = null;
            }
        }
    }

    /**
     * Assumes bindView already set sourceLayout; it swaps the loading view for the list.
     */
    @Override
    public void setGroupList(List<TemplateGroupModel> groupList) {
        bindTemplateGroups(groupList);
        sourceLayout.showContent();
    }

    /**
     * A new callback is set each time a group list arrives, replacing the earlier one.
     */
    private void bindTemplateGroups(List<TemplateGroupModel> models) {
        sourceLayout.setGroupList(models);
        sourceLayout.setMagicCallback(new MagicBGSourceCallback() {
            @Override
            public void onCloseClicked() {
                // Opens the template store for background templates with the editor as the entry
                // source; the context must be an Activity for the cast.
                Bundle params = new Bundle();
                params.putSerializable("MODEL_CODE", TemplateType.BACKGROUND);
                params.putString("TEMPLATE_FROM", "edit_store");
                TemplateXRouter.launchPackage((Activity) getContext(), params, TemplateType.BACKGROUND.getTypeCode());
                EditorXBehaviour.reportMaterialStoreEnter(TemplateType.BACKGROUND);
            }

            @Override
            public void onItemSelected(BackgroundItem model) {
            }

            // Opens the editor dialog for an item: type 4 gets the color picker, type 5 the angle
            // slider, types 1, 3 and 6 the blur slider, and other types nothing. The dialogs take
            // a FragmentActivity, so any other context is skipped.
            @Override
            public void onItemChanged(BackgroundItem model) {
                if (!(getContext() instanceof FragmentActivity)) {
                    return;
                }
                if (model.getType() == 4) {
                    showColorDialog(model);
                } else if (model.getType() == 5) {
                    showRotateDialog(model);
                } else if (model.getType() == 1 ||
                        model.getType() == 3 ||
                        model.getType() == 6) {
                    showBlurDialog(model);
                }
            }

            // Null items are ignored and every other item becomes currentModel first. The silent
            // flag only skips the recent-list update; the callback, focus change and click report
            // still run.
            @Override
            public void onItemClicked(boolean silent, int position, BackgroundItem model) {
                if (model == null) {
                    return;
                }
                currentModel = model;
                // Type 7 reloads the whole list through the presenter behind the loading view.
                if (model.getType() == 7) {
                    sourceLayout.showLoading();
                    bgPresenter.bindView(getContext());
                } else if (model.getType() == 6 && !model.isDownloaded()) {
                    bgPresenter.downloadTemplate(model.getTemplateCode(), model.getId());
                } else if (model.getType() == 2) {
                    GalleryRouter.getInstance().launchForGalleryModelType((Activity) getContext(), 2, 0);
                } else if (model.getType() == 1) {
                    ((BackgroundListener) getCallback()).onColorSelected(model.getId(), 50, bgEnabled, true);
                    // Type 1 was sent to onColorSelected with 50 in the slot the blur dialog fills
                    // with an engine blur value.
                    sourceLayout.setSourceFocus(model.getId());
                    reportSourceUsageFor(ClipBgPanel.this, model, false);
                    if (silent) {
                        return;
                    } else {
                        updateRecentListFor(ClipBgPanel.this, model);
                    }
                } else if (model.getType() == 6 ||
                        model.getType() == 3) {
                    // Photo items and downloaded templates are applied as media with zero blur.
                    if (getCallback() instanceof BackgroundListener) {
                        ((BackgroundListener) getCallback()).onMediaSelected(model.getId(), model.getPath(), 0, bgEnabled, true);
                    }
                    sourceLayout.setSourceFocus(model.getId());
                    reportSourceUsageFor(ClipBgPanel.this, model, false);
                    if (silent) {
                        return;
                    } else {
                        updateRecentListFor(ClipBgPanel.this, model);
                    }
                } else {
                    // Remaining types send a color array: BG_NONE for type 0, the item's single
                    // color for 4, its color list for 5, and an empty array for any other type;
                    // the angle argument is 0.
                    if (!(getCallback() instanceof BackgroundListener)) {
                        return;
                    }
                    int[] sourceArray = new int[0];
                    if (model.getType() == 0) {
                        sourceArray = ClipBgData.BG_NONE;
                    } else if (model.getType() == 4) {
                        sourceArray = new int[]{model.getColor()};
                    } else if (model.getType() == 5) {
                        sourceArray = model.getColors();
                    }
                    ((BackgroundListener) getCallback()).onGradientSelected(model.getId(), sourceArray, 0, bgEnabled, true);
                    sourceLayout.setSourceFocus(model.getId());
                    reportSourceUsageFor(ClipBgPanel.this, model, false);
                    if (silent) {
                        return;
                    } else {
                        updateRecentListFor(ClipBgPanel.this, model);
                    }
                }
            }
        });
    }

    /**
     * Applies a pending item by id: unknown ids are ignored, an undownloaded template only starts
     * its download, and anything else is sent as media with zero blur whatever its type. Unlike a
     * click, it neither sets currentModel nor updates the recent list.
     */
    private void applySourceById(String sourceId) {
        BackgroundItem sourceItem = sourceLayout.findSourceModelById(sourceId);
        if (sourceItem == null) {
            return;
        }
        sourceLayout.focusGroup(sourceItem.getId(), true);
        if (sourceItem.getType() == 6 && !sourceItem.isDownloaded()) {
            bgPresenter.downloadTemplate(sourceItem.getTemplateCode(), sourceItem.getId());
            return;
        }
        ((BackgroundListener) getCallback()).onMediaSelected(sourceItem.getId(), sourceItem.getPath(), 0, bgEnabled, true);
    }

    /**
     * Receives the gallery result on the main thread. Only the first media item is used; a missing
     * or empty list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaGroup event) {
        List<MediaModel> mediaList = event.getMediaList();
        if (mediaList == null || mediaList.isEmpty()) {
            return;
        }
        MediaModel mediaModel = mediaList.get(0);
        // Built like the photo item in applyClipBg, so a picked photo and a restored one look the
        // same to the list.
        BackgroundItem builtItem = new BackgroundItem.BackgroundItemBuilder()
                .id("-2003")
                .title(getContext().getString(AppStringIds.strVeGalleryFilterMenuItemPhotoOnly))
                .path(mediaModel.getFilePath())
                .tag("normal_template")
                .type(3)
                .build();
        currentModel = builtItem;
        sourceLayout.insertSourceModel(builtItem);
        sourceLayout.setSourceFocus(builtItem.getId());
        if (getCallback() instanceof BackgroundListener) {
            ((BackgroundListener) getCallback()).onMediaSelected(builtItem.getId(), mediaModel.getFilePath(), 0, bgEnabled, true);
        }
        updateRecentList(builtItem);
        // When the media carries extra info, it is written to eyeful_info.txt in the project
        // directory once the directory exists; this needs engineProject to be set.
        if (mediaModel.getEeyeFulTempInfo() != null) {
            List infoList = new ArrayList<>();
            infoList.add(mediaModel.getEeyeFulTempInfo());
            if (!infoList.isEmpty() && FileUtils.createMultilevelDirectory(engineProject.getProjectDir())) {
                PurchaseCheck.INSTANCE.savePurchaseInfo(infoList, engineProject.getProjectDir() + File.separator + "eyeful_info.txt");
            }
        }
    }

    private void showColorDialog(BackgroundItem sourceModel) {
        // Only colors present in a palette open the picker.
        Integer paletteIndex = ColorIndexMapper.indexOfColor(sourceModel.getColor());
        if (paletteIndex == null) {
            return;
        }
        // A missing or empty color array means no dialog opens; otherwise its first color is the
        // picker's starting value.
        ClipBgData bgData = ((BackgroundListener) getCallback()).getCurrentBgData();
        if (bgData == null || bgData.colorArray.length == 0) {
            return;
        }
        new ColorPickerDialog((FragmentActivity) getContext())
                .setColorOptions(paletteIndex, bgData.colorArray[0])
                .setColorCallback(new ColorSeekBar.ColorChangeCallback() {
                    // While dragging, the item's color is updated and the callback gets false for
                    // both trailing flags; only onReleased passes bgEnabled and true.
                    @Override
                    public void onColorChanged(int newColor, int percent) {
                        if (getCallback() instanceof BackgroundListener) {
                            sourceModel.setColor(newColor);
                            ((BackgroundListener) getCallback()).onGradientSelected(sourceModel.getId(), new int[]{newColor}, 0, false, false);
                        }
                    }

                    @Override
                    public void onPressed() {

                    }

                    @Override
                    public void onReleased(int newColor) {
                        if (getCallback() instanceof BackgroundListener) {
                            sourceModel.setColor(newColor);
                            ((BackgroundListener) getCallback()).onGradientSelected(sourceModel.getId(), new int[]{newColor}, 0, bgEnabled, true);
                        }
                    }
                })
                .setDismissListener(new ColorDismissListener(this, sourceModel))
                .show();
    }

    /**
     * The slider runs from 0 to 360, starting at the clip's current angle; the color array is
     * captured when the dialog opens and sent with every angle change.
     */
    private void showRotateDialog(BackgroundItem sourceModel) {
        ClipBgData bgData = ((BackgroundListener) getCallback()).getCurrentBgData();
        if (bgData == null) {
            return;
        }
        int[] colorArray = bgData.colorArray;
        new BgSeekBarDialog((FragmentActivity) getContext())
                .setProgress(bgData.colorAngle)
                .setMaxProgress(360)
                .setClickCallback(new PopSeekBar.PopCallback() {
                    @Override
                    public void onTrackingStart(int progress) {
                        // onTipReset is empty, so starting a drag has no effect.
                        onTipReset();
                    }

                    @Override
                    public String formatLabel(int value) {
                        return String.valueOf(value);
                    }

                    @Override
                    public void onProgressChanged(int progress, boolean fromUser) {
                        // Drag updates pass false for both trailing flags; onTrackingStop sends
                        // the final angle with bgEnabled and true.
                        if (!(getCallback() instanceof BackgroundListener)) {
                            return;
                        }
                        ((BackgroundListener) getCallback()).onGradientSelected(sourceModel.getId(), colorArray, progress, false, false);
                    }

                    @Override
                    public void onTrackingStop(int progress, boolean fromUser) {
                        if (!(getCallback() instanceof BackgroundListener)) {
                            return;
                        }
                        ((BackgroundListener) getCallback()).onGradientSelected(sourceModel.getId(), colorArray, progress, bgEnabled, true);
                    }

                    @Override
                    public void onTipReset() {

                    }
                })
                .setDismissListener(new AngleDismissListener(this, sourceModel))
                .show();
    }

    /**
     * Slider values are in dialog units: the start is the clip's blurLen converted with
     * exchange2BlurInProgress, the maximum is the converted value of 100, and each value is
     * converted back with exchange2BlurInEngine before it is sent.
     */
    private void showBlurDialog(BackgroundItem sourceModel) {
        ClipBgData bgData = ((BackgroundListener) getCallback()).getCurrentBgData();
        if (bgData == null) {
            return;
        }
        new BgSeekBarDialog((FragmentActivity) getContext())
                .setTextResId(AppStringIds.strBlurBackgroundTitle)
                .setProgress(ClipBgData.exchange2BlurInProgress(bgData.blurLen))
                .setMaxProgress(ClipBgData.exchange2BlurInProgress(100))
                .setClickCallback(new PopSeekBar.PopCallback() {
                    @Override
                    public void onTrackingStart(int progress) {
                        onTipReset();
                    }

                    @Override
                    public String formatLabel(int value) {
                        return String.valueOf(value);
                    }

                    @Override
                    public void onProgressChanged(int progress, boolean fromUser) {
                        if (!(getCallback() instanceof BackgroundListener)) {
                            return;
                        }
                        // Photo and template items keep their path through onMediaSelected; other
                        // items, such as type 1, go through onColorSelected with only the blur
                        // value. Both pass false for the trailing flags while dragging.
                        if (sourceModel.getType() == 3 ||
                                sourceModel.getType() == 6) {
                            ((BackgroundListener) getCallback()).onMediaSelected(sourceModel.getId(), sourceModel.getPath(), ClipBgData.exchange2BlurInEngine(progress), false, false);
                        } else {
                            ((BackgroundListener) getCallback()).onColorSelected(sourceModel.getId(), ClipBgData.exchange2BlurInEngine(progress), false, false);
                        }
                    }

                    @Override
                    public void onTrackingStop(int progress, boolean fromUser) {
                        if (!(getCallback() instanceof BackgroundListener)) {
                            return;
                        }
                        // On release the same split applies, now with bgEnabled and true.
                        if (sourceModel.getType() == 3 ||
                                sourceModel.getType() == 6) {
                            ((BackgroundListener) getCallback()).onMediaSelected(sourceModel.getId(), sourceModel.getPath(), ClipBgData.exchange2BlurInEngine(progress), bgEnabled, true);
                        } else {
                            ((BackgroundListener) getCallback()).onColorSelected(sourceModel.getId(), ClipBgData.exchange2BlurInEngine(progress), bgEnabled, true);
                        }
                    }

                    @Override
                    public void onTipReset() {

                    }
                })
                .setDismissListener(new BlurDismissListener(this, sourceModel))
                .show();
    }

    /**
     * Takes effect only if set before the presenter calls setSourceModels, where the value is
     * looked up as an item id.
     */
    public void setPendingSourcePath(String sourcePath) {
        pendingSourcePath = sourcePath;
    }

    /**
     * Runs when the color dialog closes; like the blur and angle handlers below, it refreshes the
     * list's selected entry for the edited item.
     */
    private void applyModelSource(BackgroundItem sourceModel) {
        sourceLayout.updateSelectedSource(sourceModel.getId());
    }

    private void onBlurDismissed(BackgroundItem sourceModel) {
        sourceLayout.updateSelectedSource(sourceModel.getId());
    }

    private void onAngleDismissed(BackgroundItem sourceModel) {
        sourceLayout.updateSelectedSource(sourceModel.getId());
    }

    /**
     * Package-visible static bridges that let the small listener classes call the private handlers
     * of a given panel.
     */
    public static void applyModelSourceFor(ClipBgPanel panel, BackgroundItem sourceModel) {
        panel.applyModelSource(sourceModel);
    }

    public static void onBlurDismissedFor(ClipBgPanel panel, BackgroundItem sourceModel) {
        panel.onBlurDismissed(sourceModel);
    }

    public static void onAngleDismissedFor(ClipBgPanel panel, BackgroundItem sourceModel) {
        panel.onAngleDismissed(sourceModel);
    }

    /**
     * Runs on the io thread from bindView; it replaces latestManager and returns its current list.
     */
    private LinkedList fetchLatestTemplates(TemplateType templateType) throws Exception {
        latestManager = TemplateMgr.getLegacyGroup(10, templateType);
        return latestManager.snapshotList();
    }

    /**
     * Skips until the recent store is loaded and skips type 0 items, so choosing no background
     * never enters the recent list. Otherwise the item is stored and the whole recent row is
     * rebuilt from a fresh snapshot.
     */
    private void updateRecentList(BackgroundItem param) {
        if (latestManager == null) {
            return;
        }
        if (param.getType() == 0) {
            return;
        }
        latestManager.put(RecentDataConverter.toLatestData(param));
        LinkedList<LatestData> dataList = latestManager.snapshotList();
        sourceLayout.setRecentData(RecentDataConverter.toRecentList(dataList));
    }

    public static void updateRecentListFor(ClipBgPanel panel, BackgroundItem sourceModel) {
        panel.updateRecentList(sourceModel);
    }

    /**
     * The listener is removed from the old project before being added to the new one, so only one
     * project holds it.
     */
    public void setEngineProject(EngineProject project) {
        if (engineProject != null) {
            engineProject.removeEventListener(engineListener);
        }
        engineProject = project;
        applyEngineProject();
    }

    /**
     * Hiding only clears the flag used by later calls; showing again resends the current clip data
     * through onBgDataChanged. Both cases are reported with the hidden state.
     */
    private void setBgHidden(boolean hidden) {
        bgEnabled = !hidden;
        if (bgEnabled) {
            ClipBgData bgData = ((BackgroundListener) getCallback()).getCurrentBgData();
            ((BackgroundListener) getCallback()).onBgDataChanged(bgData);
        }
        EditorXBehaviour.reportClipApply("背景", !bgEnabled);
    }

    public static void setBgHiddenFor(ClipBgPanel panel, boolean hidden) {
        panel.setBgHidden(hidden);
    }

    /**
     * When checkPurchase returns false, the current item is reported as applied and the callback's
     * onFinish runs; the purchase result listener passed in is VipCheckCallback. The method
     * returns true in every case.
     */
    public boolean checkVipAndApply() {
        if (!vipController.checkPurchase(getContext(), new VipCheckCallback(this), IapProduct.VIP_BACKGROUND)) {
            reportSourceUsage(currentModel, true);
            ((BackgroundListener) getCallback()).onFinish();
        }
        return true;
    }

    /**
     * Nothing is reported for a null item or before bindView. Applied items use the add event and
     * clicks the click event, both with the item's group title and a flag that is true only for
     * type 3.
     */
    private void reportSourceUsage(BackgroundItem sourceModel, boolean isApplied) {
        if (sourceModel == null || sourceLayout == null) {
            return;
        }
        String typeName = sourceLayout.getGroupTitle(sourceModel);
        if (isApplied) {
            EditorXBehaviour.reportBgPicAdd(sourceModel.getId(), typeName, 3 == sourceModel.getType());
        } else {
            EditorXBehaviour.reportBgPicClick(sourceModel.getId(), typeName, 3 == sourceModel.getType());
        }
    }

    public static void reportSourceUsageFor(ClipBgPanel panel, BackgroundItem sourceModel, boolean isApplied) {
        panel.reportSourceUsage(sourceModel, isApplied);
    }

    /**
     * Accessors that VipCheckCallback uses to reach the panel's private state.
     */
    public static MagicBGSourceLayout getSourceLayout(ClipBgPanel panel) {
        return panel.sourceLayout;
    }

    public static VipController getVipController(ClipBgPanel panel) {
        return panel.vipController;
    }

    public static boolean isBgEnabled(ClipBgPanel panel) {
        return panel.bgEnabled;
    }

    /**
     * Presenter callbacks; this one and the next two are ignored before bindView sets
     * sourceLayout.
     */
    @Override
    public void removeSource(String sourceId) {
        if (sourceLayout != null) {
            sourceLayout.clearGroupSelection(sourceId);
        }
    }

    @Override
    public void setSourceValue(String sourceId, int currentFocusedPos) {
        if (sourceLayout != null) {
            sourceLayout.scrollSourceTo(sourceId, currentFocusedPos);
        }
    }

    @Override
    public void applySourceFromPath(String sourceId, String sourcePath) {
        if (sourceLayout != null) {
            // Asks the list for the item matching this id and path, applies it as media with zero
            // blur and adds it to the recent list.
            BackgroundItem sourceModel = sourceLayout.selectSourceModel(sourceId, sourcePath);
            if (getCallback() instanceof BackgroundListener) {
                ((BackgroundListener) getCallback()).onMediaSelected(sourceModel.getId(), sourcePath, 0, bgEnabled, true);
            }
            updateRecentList(sourceModel);
        }
    }

    /**
     * The context comes from the root view, so the Activity and FragmentActivity casts elsewhere
     * depend on the view being inflated with one.
     */
    @Override
    public Context getContext() {
        return getRootView().getContext();
    }

    /**
     * The clicked view and the returned flag are not used.
     */
    private void onSelectClick(View view) {
        checkVipAndApply();
    }

    public static void handleSelectBarClick(ClipBgPanel panel, View view) {
        panel.onSelectClick(view);
    }
}
