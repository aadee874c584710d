/*
 * Runs off the main thread: it imports up to five photos from the media store into a new effect
 * project and tries to apply a randomly chosen MV theme that is already available. It reports the
 * outcome through the emitter. false means no photos or no project was found. true is emitted
 * either right after the project is saved, when no theme could be applied, or later by
 * ThemeApplyReceiver once the theme broadcast arrives. The shared EffectProjectMgr singleton
 * carries the project from this step to NotificationMvLauncher.
 */
package com.selvanex.teldedex.editor.toolmenu;

import teldedex.engine.base.QUtils;

import android.app.Activity;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.editor.service.StoryboardOpService;
import com.selvanex.teldedex.explorer.media.ExplorerUtils;
import com.selvanex.teldedex.sdk.util.PathUtils;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.sdk.model.TemplateConditionModel;
import com.selvanex.teldedex.template.data.TemplateDataSource;
import com.selvanex.teldedex.videoeditor.model.BROWSE_TYPE;
import com.selvanex.teldedex.videoeditor.model.MEDIA_TYPE;
import com.selvanex.teldedex.videoeditor.model.MediaGroupItem;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * RxJava 订阅者，从图库导入图片并应用 MV 模板
 * Subscriber that imports photos and applies an MV theme
 */
final class MvImportSubscriber implements ObservableOnSubscribe<Boolean> {

    final Activity activity;

    public MvImportSubscriber(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        BROWSE_TYPE browseType = BROWSE_TYPE.PHOTO;
        ExplorerUtils explorerUtils = new ExplorerUtils();
        explorerUtils.loadMedia(activity.getApplication(), MEDIA_TYPE.MEDIA_TYPE_FROM_MEDIASTORE, browseType);

        MediaGroupItem mediaGroup = explorerUtils.getMediaGroup();

        ArrayList<TrimedClipItemDataModel> selectedItems = new ArrayList<>();

        if (mediaGroup != null && mediaGroup.mediaItemList != null && mediaGroup.mediaItemList.size() > 0) {
            // Takes at most the first five media items in the order the loader returns them.
            for (int i = 0; i < mediaGroup.mediaItemList.size() && i < 5; i++) {
                TrimedClipItemDataModel clipData = NotificationMvLauncher.wrapClip(mediaGroup.mediaItemList.get(i).path);
                selectedItems.add(clipData);
            }

            // 初始化项目
            EffectProjectMgr projectManager = EffectProjectMgr.getInstance();
            // currentProject is set to -1 before init, and that same field is later passed through
            // resolveIndex when the project is saved.
            projectManager.currentProject = -1;
            projectManager.init(activity.getApplicationContext(), null, false, ClickLogger.forActivity(activity));

            int itemIndex = 0;
            for (TrimedClipItemDataModel clipData : selectedItems) {
                // A photo whose path cannot be resolved is skipped, and itemIndex advances only on
                // added clips, so the clips stay contiguous. For example, if the second of three
                // photos fails, the other two go in at positions 0 and 1.
                String resolvedPath = PathUtils.resolveFile(
                    clipData.mExportPath, projectManager.getTempDir(), true);
                if (resolvedPath == null) {
                    continue;
                }
                projectManager.addClip(resolvedPath, itemIndex, -1, -1, clipData.mRotate);
                itemIndex++;
            }

            TemplateDataSource templateSource = new TemplateDataSource(1);
            TemplateConditionModel condition = new TemplateConditionModel();
            // Without a project there is nothing to theme or save, so the flow ends with false.
            if (projectManager.getProject() == null) {
                emitter.onNext(false);
                return;
            }
            // Asks the engine for a layout mode from the project's stream width and height, so the
            // templates loaded below match the project's shape.
            condition.mLayoutMode = QUtils.getLayoutMode(
                projectManager.getProject().streamWidth, projectManager.getProject().streamHeight);
            condition.isPhoto = true;

            boolean isInChina = AppStateModel.getInstance().isInChina();
            templateSource.load(activity.getApplication(), -1L, condition, isInChina);

            int templateCount = templateSource.getCount();
            boolean themeApplied = false;
            ThemeApplyReceiver receiver = new ThemeApplyReceiver(this, emitter);
            // The scan starts at index 1, so the template at index 0 is never picked, and at least
            // two templates are needed before any can be chosen.
            if (templateCount > 1) {
                List<EffectInfoModel> availableEffects = new ArrayList<>();
                for (int i = 1; i < templateCount; i++) {
                    // Only templates that need no download are candidates. If none qualify, the
                    // flow falls through to saving the project without a theme.
                    if (!templateSource.getEffect(i).isbNeedDownload()) {
                        availableEffects.add(templateSource.getEffect(i));
                    }
                }

                if (availableEffects.size() > 0) {
                    if (projectManager.getProject() == null) {
                        emitter.onNext(false);
                        return;
                    }
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("action_theme_apply_suc");
                    intentFilter.addAction("action_theme_apply_fail");
                    // The receiver is registered before applyTheme starts, so a result broadcast
                    // cannot arrive before anyone is listening. The receiver handles both actions
                    // the same way.
                    LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(receiver, intentFilter);

                    Random random = new Random();
                    // Picks one candidate uniformly at random and applies it to the project
                    // identified by its URL.
                    StoryboardOpService.applyTheme(activity.getApplication(),
                            projectManager.getProject().strPrjURL,
                            availableEffects.get(random.nextInt(availableEffects.size())).mPath);
                    // Once a theme is requested, this method emits nothing more. The result comes
                    // only from ThemeApplyReceiver.
                    themeApplied = true;
                }
            }
            if (!themeApplied) {
                // Without a theme, the project is saved here directly, and the result is then
                // reported as true.
                projectManager.update(true, null, projectManager.resolveIndex(projectManager.currentProject));
                emitter.onNext(true);
            }
            return;
        }
        // Reached only when the media store yields no photos.
        emitter.onNext(false);
    }
}
