/*
 * Builds the effect scenes (categories) from three template sources and indexes every created item
 * by template id and by path. loadScenes fills everything. The getters return null until it has
 * run. It first initializes TemplateDataSource with the project's engine, then adds downloaded
 * templates under scene "-1", then the TemplateCache templates (remembered in templateInfoById and
 * counted per scene), then the TemplateManager2 effect templates. The returned list follows the
 * order of TemplateUtils.getScenes and holds only scenes that received at least one template.
 */
package com.selvanex.teldedex.editor.effects.fx;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.selvanex.teldedex.PlatformHelper;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.editor.base.EditorPresenter;
import com.selvanex.teldedex.editor.export2.TemplateCache;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseScene;
import com.selvanex.teldedex.template.download.DownloadedTemplateStore;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.teldedex.template.download.TemplateUtils;
import com.selvanex.teldedex.template.data.TemplateDataSource;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class EffectRepository {

    // key: template category code, value: category
    // used to separate categories
    private Map<String, EffectScene> scenesByCode = new HashMap<>();

    // key: template id, value: template info
    private Map<String, TemplateInfo> templateInfoById = new HashMap<>();

    // key: template id, value: effect item
    private Map<Long, EffectItem> itemsById = new HashMap<>();

    // key: path, value: effect item
    private Map<String, EffectItem> itemsByPath = new HashMap<>();

    /**
     * Supplies effect models, thumbnails, paths and names. It is initialized at the start of
     * loadScenes, and every lookup through it there comes after that call.
     */
    private TemplateDataSource templateHelper = new TemplateDataSource(6);

    /**
     * The first template with a code creates the scene, using that template's name and icon; later
     * templates with the same code reuse it unchanged.
     */
    private EffectScene addTemplateToScene(TemplateInfo info) {
        EffectScene scene = scenesByCode.get(info.strSceneCode);
        if (scene == null) {
            scene = new EffectScene(info.strSceneCode, info.strSceneName);
            scene.setIcon(info.strSceneIcon);
            scenesByCode.put(info.strSceneCode, scene);
        }

        EffectItem item = createItem(info);

        scene.addEffect(item);
        return scene;
    }

    /**
     * Long.decode accepts decimal and "0x"-prefixed ids and throws NumberFormatException for a
     * malformed ttid. A second template with the same id replaces the earlier entry in itemsById,
     * and in the scene as well if it is the same scene.
     */
    private EffectItem createItem(TemplateInfo info) {
        EffectItem item;
        String icon;

        long templateId = Long.decode(info.ttid);
        // Ids in templateInfoById get a fresh model, with URL and icon from the cached config. Its
        // download flags come from TemplateDataSource, or default to need-download when that
        // source has no model.
        if (templateInfoById.containsKey(info.ttid)) {

            EffectInfoModel model = new EffectInfoModel();
            model.mTemplateId = templateId;
            model.mPath = TemplateDataSource.getTemplatePath(templateId);
            TemplateInfo config = templateInfoById.get(info.ttid);
            model.setmUrl(config.strUrl);
            EffectInfoModel templateModel = templateHelper.getEffectInfo(templateId);
            if (templateModel != null) {
                model.setDownloaded(templateModel.isDownloaded());
                model.setbNeedDownload(templateModel.isbNeedDownload());
            } else {
                model.setbNeedDownload(true);
                model.setDownloaded(false);
            }
            model.setDownloading(false);

            item = new EffectItem(model);
            icon = config.strIcon;
        } else {
            // The downloaded and TemplateManager2 loops skip ids whose getEffectInfo is null, so
            // the model here is non-null for them; the icon is the model's thumbnail URL.
            EffectInfoModel model = templateHelper.getEffectInfo(templateId);
            Bitmap thumb = templateHelper.getThumbnail(templateId);
            item = new EffectItem(model);
            item.setBitmap(thumb);
            icon = model.mThumbUrl;
        }

        item.setIcon(icon);
        item.setSceneCode(info.strSceneCode);

        itemsById.put(templateId, item);

        // Items without a path are left out of the path index, so getItemByPath never finds them.
        if (item.getModel() != null && !TextUtils.isEmpty(item.getModel().mPath)) {
            itemsByPath.put(item.getModel().mPath, item);
        }
        return item;
    }


    public long parseTemplateId(String ttid) {
        return TemplateDataSource.parseTemplateId(ttid);
    }

    public EffectItem getItemById(long id) {
        return itemsById.get(id);
    }

    public EffectItem getItemByPath(String path) {
        return itemsByPath.get(path);
    }

    public EffectScene getSceneByCode(String code) {
        return scenesByCode.get(code);
    }

    /**
     * Returns whatever getNameAt gives for the index that indexOfTemplate finds.
     */
    public String getTemplateName(String ttid) {
        if (templateHelper == null) {
            return null;
        }

        int index = templateHelper.indexOfTemplate(ttid);
        return templateHelper.getNameAt(index);
    }

    /**
     * get scene list
     */
    public List<EffectScene> loadScenes(final EditorPresenter presenter) {
        // Must come before the getEffectInfo filters below, which depend on this initialization.
        templateHelper.init(VideoMasterBaseApplication.getBaseApplication(), -1L,
                presenter.getProjectMgr().getEngine(), AppStateModel.getInstance().isInChina());

        DownloadedTemplateStore store = new DownloadedTemplateStore();
        int count = store.getCount(VideoMasterBaseApplication.getBaseApplication());
        if (count > 0) {
            List<TemplateInfo> infoList = store.getTemplates(VideoMasterBaseApplication.getBaseApplication());
            for (TemplateInfo info : infoList) {
                if (info == null) {
                    continue;
                }
                if (templateHelper.getEffectInfo(Long.decode(info.ttid)) == null) {
                    continue;
                }
                // Downloaded templates are forced into scene "-1", whatever scene code they carry.
                info.strSceneCode = "-1";
                addTemplateToScene(info);
            }
        }

        for (TemplateInfo localTemplate : TemplateCache.getInstance().getCategoryE()) {
            if (localTemplate == null) {
                continue;
            }

            // Registered before countTemplate, so createItem takes the cached-config branch for
            // this id.
            templateInfoById.put(localTemplate.ttid, localTemplate);
            if (TextUtils.isEmpty(localTemplate.strSceneCode)) {
                localTemplate.strSceneCode = "-1";
            }
            // Only these cached templates raise a scene's count, the key that EffectScene sorts
            // by.
            countTemplate(localTemplate);
        }

        TemplateManager2.getInstance().loadTemplates(VideoMasterBaseApplication.getBaseApplication(),
                SdkConstants.EFFECT_CATEGORY);
        for (TemplateInfo config : TemplateManager2.getInstance().getTemplates(SdkConstants.EFFECT_CATEGORY)) {
            if (config == null) {
                continue;
            }
            if (templateHelper.getEffectInfo(Long.decode(config.ttid)) == null) {
                continue;
            }

            if (TextUtils.isEmpty(config.strSceneCode)) {
                config.strSceneCode = "-1";

            }
            addTemplateToScene(config);
        }

        List<EffectScene> scenes = new ArrayList<>();
        // Scenes built above but missing from this configured list are dropped from the result.
        for (TemplateResponseScene.Scene sceneConfig : TemplateUtils.getScenes()) {
            if (scenesByCode.containsKey(sceneConfig.index)) {
                scenes.add(scenesByCode.get(sceneConfig.index));
            }
        }

        // When enabled, the "-1" scene moves from the front to the end; it moves only when it is
        // first.
        if (PlatformHelper.isEnabled(VideoMasterBaseApplication.getBaseApplication())) {
            if (!scenes.isEmpty() && "-1".equals(scenes.get(0).getCode())) {
                EffectScene recent = scenes.remove(0);
                scenes.add(recent);
            }
        }

        return scenes;
    }

    private void countTemplate(TemplateInfo info) {
        EffectScene category = addTemplateToScene(info);
        category.incrementCount();
    }
}
