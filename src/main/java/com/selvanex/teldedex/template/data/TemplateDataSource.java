package com.selvanex.teldedex.template.data;

import android.content.Context;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.teldedex.sdk.model.TemplateConditionModel;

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

    /** Lists the installed templates of this type, oldest installed first. */
    public void load(Context context, long groupId, TemplateConditionModel condition, boolean inChina) {
        effects.clear();
        List<XytInfo> infos = new ArrayList<>(XytFacade.getAllXytInfo().values());
        java.util.Collections.sort(infos, (a, b) -> Long.compare(a.createTime, b.createTime));
        for (XytInfo info : infos) {
            if (info.templateType == templateType) {
                EffectInfoModel model = new EffectInfoModel(info.ttidLong, info.filePath);
                model.mName = info.title;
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
     * The template conditions of a project as the lists filter by them: its layout mode, with
     * 0x100000 set for a video (not photo) project, whose lists leave photo templates out.
     */
    public long getTemplateId(TemplateConditionModel condition) {
        return condition == null ? 0 : condition.mLayoutMode | (condition.isPhoto ? 0 : 0x100000L);
    }
}
