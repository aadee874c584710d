package com.selvanex.mobile.engine.util;

import android.text.TextUtils;

import com.selvanex.mobile.component.template.util.TtidUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.index.TemplateIndex;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

import teldedex.engine.base.QStyle;
import teldedex.engine.cover.QTitleInfo;

/** Template ID formats and facts read from template IDs and files. */
public class EffectIdHelper {
    /** getPathType results. */
    public static final int PATH_OK = 0;
    public static final int PATH_EMPTY = 11;
    public static final int PATH_MISSING = 13;
    /** Template sub-type of animated texts. */
    public static final int SUBTYPE_ANIM_TEXT = 2;

    /** "0x" and 16 upper-case hex digits. */
    public static String formatId(long id) {
        return String.format(Locale.US, "0x%016X", id);
    }

    public static String formatId(String id) {
        return formatId(TtidUtils.ttidHexStrToLong(id));
    }

    public static String formatTemplateId(long id) {
        return formatId(id);
    }

    public static String formatTemplateId(Long id) {
        return formatId(id == null ? 0 : id);
    }

    public static String formatTtid(long id) {
        return formatId(id);
    }

    public static String toTtidCode(long id) {
        return formatId(id);
    }

    public static String ttidToString(long id) {
        return formatId(id);
    }

    public static String toTtid(long id) {
        return formatId(id);
    }

    public static String toTtidHex(long id) {
        return formatId(id);
    }

    public static String toTtidString(long id) {
        return formatId(id);
    }

    public static String toTemplateIdString(long id) {
        return formatId(id);
    }

    public static String getTemplateIdString(long id) {
        return formatId(id);
    }

    public static String getTemplateHexId(long id) {
        return formatId(id);
    }

    public static String getTemplateCode(long id) {
        return formatId(id);
    }

    public static String toTemplateCode(long id) {
        return formatId(id);
    }

    public static String getEffectKey(long id) {
        return formatId(id);
    }

    public static int getTemplateSubType(long id) {
        return QStyle.QTemplateIDUtils.getTemplateSubType(id);
    }

    public static boolean isAnimatedText(long id) {
        return getTemplateSubType(id) == SUBTYPE_ANIM_TEXT;
    }

    public static boolean isAnimSubtitle(long id) {
        return isAnimatedText(id);
    }

    /** The cover time a template's index entry gives ("timePos" in its extra info); 0 when none. */
    public static int parseTimePos(String templateCode) {
        TemplateIndex.IndexEntry entry = TemplateIndex.findEntry(templateCode);
        if (entry == null || TextUtils.isEmpty(entry.extraInfo)) {
            return 0;
        }
        try {
            return new JSONObject(entry.extraInfo).optInt("timePos", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /** How many configurations a template offers, from its index entry; 0 when unknown. */
    public static int getConfigCount(String templatePath) {
        long id = TtidUtils.ttidHexStrToLong(new File(String.valueOf(templatePath)).getName().replaceFirst("\\.[^.]*$", ""));
        TemplateIndex.IndexEntry entry = id == 0 ? null : TemplateIndex.findEntry(formatId(id));
        return entry == null ? 0 : entry.configureCount;
    }

    public static int getCfgCount(String templatePath) {
        return getConfigCount(templatePath);
    }

    public static int getChildCount(String templatePath) {
        return getConfigCount(templatePath);
    }

    /** Transitions without their own length last this long, in ms. */
    public static int getTransitionDuration(String templatePath) {
        return TextUtils.isEmpty(templatePath) ? 0 : 1000;
    }

    /** A media file's duration in ms. */
    public static int getDuration(String filePath) {
        return MediaTypeUtils.getVideoDuration(filePath);
    }

    public static int getPathType(String path) {
        if (TextUtils.isEmpty(path)) {
            return PATH_EMPTY;
        }
        if (!path.startsWith(MediaTypeUtils.ENGINE_ASSET_PREFIX) && !new File(path).exists()) {
            return PATH_MISSING;
        }
        return PATH_OK;
    }

    public static boolean isPathValid(String path) {
        return getPathType(path) == PATH_OK;
    }

    /** The range a cover title shows in: the whole cover, as the engine reports no own range. */
    public static VeRange toVeRange(QTitleInfo info) {
        return new VeRange(0, -1);
    }
}
