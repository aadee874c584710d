package com.selvanex.teldedex.template.data;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.index.TemplateIndex;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.sdk.model.TemplateConditionModel;

import teldedex.engine.base.QStyle;

import java.util.ArrayList;
import java.util.List;
import com.selvanex.teldedex.template.manager.TemplateManager;

/**
 * Looks up installed templates by ttid and by file path for the old editor screens.
 */
public final class TemplateDataSource {

    private TemplateDataSource() {
    }

    /** The file of the installed template; null when it is not installed. */
    public static String getTemplatePath(Long ttid) {
        return ttid == null ? null : TemplateManager.getInstance().getTemplatePath(ttid);
    }

    /** The ttid of the template file at path; 0 when it names no template. */
    public static long getTemplateIdByPath(String path) {
        return TemplateManager.getInstance().getTemplateID(path);
    }

    /** The file name (full path) of the installed template, which its callers treat as its download path. */
    public static String getTemplateName(Long ttid) {
        return getTemplatePath(ttid);
    }

    /** The ttid that a hex ("0x...") ttid text stands for. */
    public static long parseTemplateId(String ttid) {
        return XytFacade.ttidHexStrToLong(ttid);
    }

    /** The installed templates of one type (the ttid's top byte: 1 theme, 3 transition, 6 fx...). */
    private int templateType;
    private final List<EffectInfoModel> effects = new ArrayList<>();

    public TemplateDataSource(int templateType) {
        this.templateType = templateType;
    }

    /**
     * Lists the installed templates of this type that fit the project, oldest installed first: a
     * video project (condition not photo) leaves photo templates out, and a template that names its
     * layouts (layoutFlag) must name the project's. A template installed from another template's
     * package (xytZipttId) is of that group: listed for groupId -1 (every group) or that group's id.
     * Titles are in Chinese in China, else in the device's language.
     */
    public void load(Context context, long groupId, TemplateConditionModel condition, boolean inChina) {
        effects.clear();
        List<XytInfo> infos = new ArrayList<>(XytFacade.getAllXytInfo().values());
        java.util.Collections.sort(infos, (a, b) -> Long.compare(a.createTime, b.createTime));
        java.util.Locale locale = inChina ? java.util.Locale.CHINESE : ScreenMetrics.getLocale();
        for (XytInfo info : infos) {
            boolean fits = condition == null || (condition.isPhoto || !QStyle.QTemplateIDUtils.isPhotoTemplate(info.ttidLong))
                    && (info.layoutFlag == 0 || (info.layoutFlag & condition.mLayoutMode) != 0);
            boolean inGroup = groupId == -1L || TextUtils.isEmpty(info.xytZipttId) || XytFacade.ttidHexStrToLong(info.xytZipttId) == groupId;
            if (info.templateType == templateType && fits && inGroup) {
                EffectInfoModel model = new EffectInfoModel(info.ttidLong, info.filePath);
                model.mName = TemplateIndex.getLocalizedTitle(info.title, locale);
                effects.add(model);
            }
        }
    }

    public int getCount() {
        return effects.size();
    }

    public EffectInfoModel getEffect(int index) {
        return index >= 0 && index < effects.size() ? effects.get(index) : null;
    }

    public long getTemplateId(int index) {
        EffectInfoModel model = getEffect(index);
        return model == null ? 0 : model.mTemplateId;
    }

    /** The listed template with this ttid; null when it is not installed. */
    public EffectInfoModel findByTemplateId(Long ttid) {
        for (EffectInfoModel model : effects) {
            if (ttid != null && model.mTemplateId == ttid) {
                return model;
            }
        }
        return null;
    }

    /** The index of the listed template whose file (or title) is pathOrName; -1 when none is. */
    public int findIndex(String pathOrName) {
        for (int i = 0; pathOrName != null && i < effects.size(); i++) {
            if (pathOrName.equals(effects.get(i).mPath) || pathOrName.equals(effects.get(i).mName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The list flags of a project's conditions as the theme list reads them: 0x100000 (photo
     * templates left out) for a video project.
     */
    public long getTemplateId(TemplateConditionModel condition) {
        return condition != null && !condition.isPhoto ? 0x100000L : 0L;
    }
}
