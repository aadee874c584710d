package com.selvanex.mobile.engine.template;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.index.TemplateIndex;

import teldedex.utils.QSize;

/** Stream sizes that templates ask for. */
public class TemplateUtils {
    /** The template type of the built-in blank themes, which set no stream size of their own. */
    public static final int TYPE_BLANK_THEME = 0;

    /** The stream size a template file declares; null when it declares none. */
    public static QSize getTemplateSize(String templatePath) {
        XytInfo info = templatePath == null ? null : XytFacade.findXytInfo(templatePath);
        if (info == null) {
            return null;
        }
        TemplateIndex.IndexEntry entry = TemplateIndex.findEntry(EffectIdHelper.formatId(info.ttidLong));
        if (entry == null || entry.streamWidth <= 0 || entry.streamHeight <= 0) {
            return null;
        }
        return new QSize(entry.streamWidth, entry.streamHeight);
    }

    /** Whether a template without its own size uses the default theme size. */
    public static boolean hasDefaultStreamSize(long templateId) {
        TemplateIndex.IndexEntry entry = TemplateIndex.findEntry(EffectIdHelper.formatId(templateId));
        return entry != null && (entry.streamWidth <= 0 || entry.streamHeight <= 0);
    }

    /** Blank themes do not set the stream size. */
    public static boolean isIgnoredTemplate(long templateId) {
        return templateId <= 0 || teldedex.engine.base.QStyle.QTemplateIDUtils.getTemplateType(templateId) == TYPE_BLANK_THEME;
    }
}
