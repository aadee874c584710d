package com.selvanex.teldedex.templatex.g;

import android.app.Activity;
import android.text.TextUtils;

import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.gallery.GalleryIntentInfo;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

public class TemplateGalleryLauncher {
    public static String subtitleTcid = "9";
    public static String backgroundTcid = "10";
    public static String fontTcid = "101";
    public static String presetTcid = "12";
    public static String subTcidOne = "1";
    public static String subTcidTwo = "2";
    public static String subTcidEight = "8";
    public static String subTcidEighteen = "18";
    public static String subTcid100 = "100";
    public static String subTcid101 = "101";
    public static String subTcidZero = "0";
    public static String themeTcid = "1";
    public static String transitionTcid = "3";
    public static String filterTcid = "4";
    public static String stickerTcid = "5";
    public static String fxTcid = "6";
    /**
     * Each category field is copied from its tcid field when the class initializes. Reassigning
     * themeTcid later does not change themeCategory, so parseTemplateType and isThemeSubTcid can
     * then disagree about which id means theme.
     */
    public static String themeCategory = themeTcid;
    public static String transitionCategory = transitionTcid;
    public static String filterCategory = filterTcid;
    public static String stickerCategory = stickerTcid;
    public static String fxCategory = fxTcid;
    public static String subtitleCategory = subtitleTcid;
    public static String backgroundCategory = backgroundTcid;
    public static String fontCategory = fontTcid;

    public static void launchGallery(Activity activity, TemplateType type, String templateId, String groupCode) {
        // If any argument is null or empty, the method returns before setting a result or routing.
        if (activity == null) return;
        if (type == null || TextUtils.isEmpty(templateId) || TextUtils.isEmpty(groupCode)) return;
        int RESULT_NEED_RESTART_HOME = 32768;
        // The result is set on the calling activity before routing, so it is already in place when
        // that activity finishes and returns to its caller.
        activity.setResult(RESULT_NEED_RESTART_HOME);

        // The builder is set up for a new project, with source mode, action and magic code all
        // zero.
        GalleryIntentInfo.Builder galleryBuilder = new GalleryIntentInfo.Builder()
                .setSourceMode(0)
                .setNewPrj(true)
                .setAction(0)
                .setMagicCode(0L);

        EditorIntentInfo2 editorIntentInfo2 = new EditorIntentInfo2();
        galleryBuilder.setSourceMode(0);
        editorIntentInfo2.baseMode = 0;
        // The template id and group code travel only in the editor info, not in the gallery info.
        editorIntentInfo2.templateId = templateId;
        editorIntentInfo2.groupCode = groupCode;

        int CODE_GALLERY_BACKGROUND = 450007;
        int CODE_GALLERY_THEME = 450008;
        int CODE_GALLERY_SUBTITLE = 450009;
        int CODE_GALLERY_FX = 450011;
        int CODE_GALLERY_STICKER = 450010;
        int CODE_GALLERY_TRANSITION = -990001;
        int CODE_GALLERY_FILTER = 450003;
        int CODE_GALLERY_EFFECT_FILTER = 450004;
        int CODE_GALLERY_FONT = 450006;

        switch (type) {
            case THEME:
                editorIntentInfo2.firstTab = BoardType.THEME;
                editorIntentInfo2.todoCode = CODE_GALLERY_THEME;
                break;
            case FILTER:
                editorIntentInfo2.firstTab = BoardType.FILTER;
                editorIntentInfo2.todoCode = CODE_GALLERY_FILTER;
                break;
            case EFFECT_FILTER:
                editorIntentInfo2.firstTab = BoardType.FILTER;
                editorIntentInfo2.todoCode = CODE_GALLERY_EFFECT_FILTER;
                break;
            case STICKER:
                editorIntentInfo2.firstTab = BoardType.EFFECT;
                editorIntentInfo2.todoCode = CODE_GALLERY_STICKER;
                break;
            case SUBTITLE:
                editorIntentInfo2.firstTab = BoardType.EFFECT;
                editorIntentInfo2.todoCode = CODE_GALLERY_SUBTITLE;
                break;
            case FX:
                editorIntentInfo2.firstTab = BoardType.EFFECT;
                editorIntentInfo2.todoCode = CODE_GALLERY_FX;
                break;
            case BACKGROUND:
                editorIntentInfo2.firstTab = BoardType.CLIP;
                editorIntentInfo2.todoCode = CODE_GALLERY_BACKGROUND;
                break;
            case TRANSITION:
                editorIntentInfo2.firstTab = BoardType.CLIP;
                editorIntentInfo2.todoCode = CODE_GALLERY_TRANSITION;
                break;
            case FONT:
                editorIntentInfo2.firstTab = BoardType.EFFECT;
                editorIntentInfo2.todoCode = CODE_GALLERY_FONT;
                break;
            default:
                break;
        }
        String url = PassThoughUrlGenerator.generateUrl("/gallery/entry", galleryBuilder.build(), editorIntentInfo2, new TODOParamModel());

        GalleryRouter.getInstance().launchActivity(activity,url,-1,false);
    }

    public static TemplateType parseTemplateType(String categoryId, String subCategoryId) {
        // Both ids must be non-empty, even though only the filter branch reads subCategoryId. For
        // example, ("5", "") returns null, not STICKER.
        if (TextUtils.isEmpty(categoryId) || TextUtils.isEmpty(subCategoryId)) return null;

        if (themeCategory.equals(categoryId)) {
            return TemplateType.THEME;
        } else if (transitionCategory.equals(categoryId)) {
            return TemplateType.TRANSITION;
        } else if (filterCategory.equals(categoryId)) {
            // Only within the filter category does the subcategory matter: ("4", "10") gives
            // EFFECT_FILTER, ("4", "3") gives FILTER.
            if ("10".equals(subCategoryId)) {
                return TemplateType.EFFECT_FILTER;
            }
            return TemplateType.FILTER;
        } else if (stickerCategory.equals(categoryId)) {
            return TemplateType.STICKER;
        } else if (fxCategory.equals(categoryId)) {
            return TemplateType.FX;
        } else if (subtitleCategory.equals(categoryId)) {
            return TemplateType.SUBTITLE;
        } else if (fontCategory.equals(categoryId)) {
            return TemplateType.FONT;
        } else if (backgroundCategory.equals(categoryId)) {
            return TemplateType.BACKGROUND;
        }

        // An unrecognised category id, for example "7", returns null.
        return null;
    }

    /**
     * Returns true only for the theme tcid with one of six subcategory ids. For example, ("1",
     * "18") is true, ("1", "3") is false, and ("5", "1") is false.
     */
    public static boolean isThemeSubTcid(String tcid, String subTcid) {
        if (TextUtils.isEmpty(tcid)) {
            return false;
        }
        if (TextUtils.isEmpty(subTcid)) {
            return false;
        }
        if (!themeTcid.equals(tcid)) {
            return false;
        }
        if (subTcidOne.equals(subTcid)
                || subTcidTwo.equals(subTcid)
                || subTcidEight.equals(subTcid)
                || subTcidEighteen.equals(subTcid)
                || subTcid100.equals(subTcid)
                || subTcid101.equals(subTcid)) {
            return true;
        }

        return false;
    }

    /**
     * Returns true only for presetTcid "12" paired with subTcid "0"; for example ("12", "1") is
     * false.
     */
    public static boolean isPresetTemplate(String tcid, String subTcid) {
        if (TextUtils.isEmpty(tcid)) {
            return false;
        }
        if (TextUtils.isEmpty(subTcid)) {
            return false;
        }
        if (!presetTcid.equals(tcid)) {
            return false;
        }
        if (subTcidZero.equals(subTcid)) {
            return true;
        }

        return false;
    }

    /**
     * This check is narrower than isThemeSubTcid, since only subcategory 100 or 101 counts. An
     * info with tcid "1" and subTcid "2" passes isThemeSubTcid but fails here.
     */
    public static boolean isThemeTemplateInfo(QETemplateInfo qeTemplateInfo) {
        if (qeTemplateInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(qeTemplateInfo.getTcid())) {
            return false;
        }
        if (TextUtils.isEmpty(qeTemplateInfo.getSubTcid())) {
            return false;
        }
        if (!themeTcid.equals(qeTemplateInfo.getTcid())) {
            return false;
        }
        if (subTcid100.equals(qeTemplateInfo.getSubTcid())
                || subTcid101.equals(qeTemplateInfo.getSubTcid())) {
            return true;
        }

        return false;
    }
}
