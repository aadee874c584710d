/*
 * Sends analytics events describing the templates and effects used in a storyboard at export time.
 * reportAllOnExport runs eight report steps one after another on an RxJava io thread, and each
 * public report method delegates to a private helper. Each helper reads effects from the
 * storyboard and looks up template info by file path or ttid through XytFacade. When a lookup
 * succeeds it adds a localized title, a ttid string and a TemplateMgr category, then logs events
 * through Analytics. Some helpers leave out items with fixed paths or ttids, either entirely or
 * down to a path-only event.
 */
package com.selvanex.teldedex.editor.export;

import teldedex.engine.storyboard.QStoryboard;

import android.text.TextUtils;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.model.clip.FilterInfo;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.index.TemplateIndex;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ExportTemplateReporter {

    /**
     * Logs one Share_Export_Template_Transition event per clip transition; the do-while(false)
     * lets each break skip both the map fill and the log, so a path with no XytInfo or with the
     * fixed ttid produces no event.
     */
    private static void reportTransition(CrossInfo info) {
        if (info == null || TextUtils.isEmpty(info.crossPath)) {
            return;
        }
        //略过默认特效
        if (info.crossPath.equals("assets_android://teldedex/transition/0300000000000000.xyt")) {
            return;
        }

        // Template info is resolved from the transition's file path; a path XytFacade does not
        // know gives null and ends the report.
        XytInfo xytTransInfo = XytFacade.findXytInfo(info.crossPath);
        HashMap<String, String> map = new HashMap<>();

        do {
            if (xytTransInfo == null) {
                break;
            }
            //略过默认特效
            if (xytTransInfo.ttidLong == 216172782113783808L) {
                break;
            }
            // Titles are requested for Locale.CHINESE whatever the device locale; every helper
            // below does the same.
            map.put("name", TemplateIndex.getLocalizedTitle(xytTransInfo.getTitle(), Locale.CHINESE));
            map.put("ttid", EffectIdHelper.toTtidString(xytTransInfo.ttidLong));
            // category is added only when TemplateMgr knows the ttid under TRANSITION; otherwise
            // the event lacks that key.
            QETemplateInfo template = TemplateMgr.findTemplate(TemplateType.TRANSITION, xytTransInfo.ttidLong);
            if (template != null) {
                map.put("category", template.title);
            }
            map.put("filePath", info.crossPath);
            // Every event in this class is logged with the application context, so reporting needs
            // no activity.
            Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Share_Export_Template_Transition", map);
        } while (false);
    }

    /**
     * Unlike reportTransition, filePath and the log sit after the loop, so a filter path with no
     * XytInfo or with the fixed ttid still logs an event that holds only filePath.
     */
    private static void reportFilter(FilterInfo info) {
        if (info == null || TextUtils.isEmpty(info.filterPath)) {
            return;
        }
        XytInfo xytTransInfo = XytFacade.findXytInfo(info.filterPath);
        HashMap<String, String> map = new HashMap<>();
        do {
            if (xytTransInfo == null) {
                break;
            }
            //略过默认特效
            if (xytTransInfo.ttidLong == 288230376151711744L) {
                break;
            }
            map.put("name", TemplateIndex.getLocalizedTitle(xytTransInfo.getTitle(), Locale.CHINESE));
            map.put("ttid", EffectIdHelper.toTtidString(xytTransInfo.ttidLong));
            // Looked up as EFFECT_FILTER, while reportColorFilter uses FILTER for the same ttid
            // field.
            QETemplateInfo template = TemplateMgr.findTemplate(TemplateType.EFFECT_FILTER, xytTransInfo.ttidLong);
            if (template != null) {
                map.put("category", template.title);
            }
        } while (false);
        // filePath is set for every filter that passed the empty-path check.
        map.put("filePath", info.filterPath);
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Share_Export_Template_EffectFilter", map);

    }

    /**
     * Both observeOn and subscribeOn use Schedulers.io, so the caller returns at once and the
     * eight steps run later, in order, on a background thread.
     */
    public static void reportAllOnExport(QStoryboard storyboard) {
        io.reactivex.Observable.just(Boolean.TRUE)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean b) {
                        // Each step reads the storyboard on its own, so their order only decides
                        // the order in which events are logged.
                        reportClipEffects(storyboard);
                        reportTitles(storyboard);
                        reportStickers(storyboard);
                        reportBgm(storyboard);
                        reportMusicLayerCount(storyboard);
                        reportFx(storyboard);
                        reportTheme(storyboard);
                        reportLayerCount(storyboard);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each clip may yield up to three events, for its fx filter, color filter and transition in
     * that order; a null clip list sends nothing.
     */
    private static void sendClipEffects(QStoryboard storyboard) {
        List<ClipModelV2> clipList = ClipEditor.getClipList(storyboard);
        if (clipList != null) {
            for (ClipModelV2 clipInfo : clipList) {
                reportFilter(clipInfo.getFxFilterInfo());
                reportColorFilter(clipInfo.getFilterInfo());
                reportTransition(clipInfo.getCrossInfo());
            }
        }
    }

    private static void sendTitles(QStoryboard storyboard) {
        // Items of effect type 3 each yield one Share_Export_Template_Title event; a null list
        // sends nothing.
        List<EffectDataModel> subtitles = EffectUtils.getEffectList(storyboard, 3);
        if (subtitles != null) {
            for (EffectDataModel subtitle : subtitles) {

                XytInfo xytSubtitleInfo = XytFacade.findXytInfo(subtitle.getEffectPath());
                HashMap<String, String> map = new HashMap<>();
                // Without XytInfo the event still goes out with filePath and animation_ttid, but
                // no name, ttid or category.
                if (xytSubtitleInfo != null) {
                    map.put("name", TemplateIndex.getLocalizedTitle(xytSubtitleInfo.getTitle(), Locale.CHINESE));

                    map.put("ttid", EffectIdHelper.toTtidString(xytSubtitleInfo.ttidLong));
                    QETemplateInfo template1 = TemplateMgr.findTemplate(TemplateType.SUBTITLE, xytSubtitleInfo.ttidLong);
                    if (template1 != null) {
                        map.put("category", template1.title);
                    }
                }
                map.put("filePath", subtitle.getEffectPath());
                // Joins the in, out and loop animation ttids that are above zero, each after the
                // first prefixed by a comma: in and loop set gives "in,loop", only out set gives
                // ",out", and none set gives an empty string.
                StringBuilder animTtid = new StringBuilder();
                // mTextAnimInfo is read with no null check, so every item must carry one.
                if (subtitle.mTextAnimInfo.getAnimInId() > 0) {
                    animTtid.append(EffectIdHelper.toTtidString(subtitle.mTextAnimInfo.getAnimInId()));
                }
                if (subtitle.mTextAnimInfo.getAnimOutId() > 0) {
                    animTtid.append(",").append(EffectIdHelper.toTtidString(subtitle.mTextAnimInfo.getAnimOutId()));
                }
                if (subtitle.mTextAnimInfo.getAnimLoopId() > 0) {
                    animTtid.append(",").append(EffectIdHelper.toTtidString(subtitle.mTextAnimInfo.getAnimLoopId()));
                }
                map.put("animation_ttid", animTtid.toString());
                Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Share_Export_Template_Title", map);
            }
        }
    }

    private static void sendStickers(QStoryboard storyboard) {
        // Same shape as sendTitles for effect type 8, minus the animation field.
        List<EffectDataModel> stickers = EffectUtils.getEffectList(storyboard, 8);

        if (stickers != null) {
            for (EffectDataModel sticker : stickers) {
                XytInfo xytStickerInfo = XytFacade.findXytInfo(sticker.getEffectPath());
                HashMap<String, String> map = new HashMap<>();

                if (xytStickerInfo != null) {
                    map.put("name", TemplateIndex.getLocalizedTitle(xytStickerInfo.getTitle(), Locale.CHINESE));
                    map.put("ttid", EffectIdHelper.toTtidString(xytStickerInfo.ttidLong));
                    QETemplateInfo template1 = TemplateMgr.findTemplate(TemplateType.STICKER, xytStickerInfo.ttidLong);
                    if (template1 != null) {
                        map.put("category", template1.title);
                    }
                }
                map.put("filePath", sticker.getEffectPath());
                //上报
                Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Share_Export_Template_Sticker", map);
            }
        }
    }

    private static void sendBgm(QStoryboard storyboard) {
        List<EffectDataModel> bgms = EffectUtils.getEffectList(storyboard, 1);
        if (bgms != null) {
            for (EffectDataModel bgm : bgms) {
                XytInfo xytBgmInfo = XytFacade.findXytInfo(bgm.getEffectPath());
                HashMap<String, String> map = new HashMap<>();

                if (xytBgmInfo != null) {
                    // The title goes under BGM_name rather than name, and no ttid key is added for
                    // background music.
                    map.put("BGM_name", TemplateIndex.getLocalizedTitle(xytBgmInfo.getTitle(), Locale.CHINESE));
                    QETemplateInfo template1 = TemplateMgr.findTemplate(TemplateType.BACKGROUND, xytBgmInfo.ttidLong);
                    if (template1 != null) {
                        map.put("category", template1.title);
                    }
                }
                map.put("filePath", bgm.getEffectPath());
                // Concatenation with an empty string turns the flag into "true" or "false".
                map.put("isApplyByTheme", bgm.isApplyByTheme + "");
                //上报
                Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Share_Export_Template_BGM", map);
            }
        }
    }

    /**
     * Gathers the effect lists of types 1, 11 and 4, keyed by their type, and hands them to
     * EffectRangeUtils.dealList; the event's count is the number of keys in the returned map, and
     * a null result sends nothing.
     */
    private static void sendMusicLayerCount(QStoryboard storyboard) {
        List<EffectDataModel> effectDataModels1 = EffectUtils.getEffectList(storyboard, 1);
        List<EffectDataModel> effectDataModels2 = EffectUtils.getEffectList(storyboard, 11);
        List<EffectDataModel> effectDataModels3 = EffectUtils.getEffectList(storyboard, 4);
        HashMap<Integer, List<EffectDataModel>> listMap = new HashMap<>();
        listMap.put(1, effectDataModels1);
        listMap.put(11, effectDataModels2);
        listMap.put(4, effectDataModels3);

        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> layerEffectMap = EffectRangeUtils.dealList(listMap);
        if(layerEffectMap == null){
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("count", String.valueOf(layerEffectMap.size()));
        //上报
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Export_Music_Layer_Count", map);
    }

    private static void sendFx(QStoryboard storyboard) {
        // Same shape as sendStickers for effect type 6, logged as Share_Export_Template_FX.
        List<EffectDataModel> fxs = EffectUtils.getEffectList(storyboard, 6);

        if (fxs != null) {
            for (EffectDataModel fx : fxs) {
                XytInfo xytFxInfo = XytFacade.findXytInfo(fx.getEffectPath());
                HashMap<String, String> map = new HashMap<>();

                if (xytFxInfo != null) {
                    map.put("name", TemplateIndex.getLocalizedTitle(xytFxInfo.getTitle(), Locale.CHINESE));
                    map.put("ttid", EffectIdHelper.toTtidString(xytFxInfo.ttidLong));
                    QETemplateInfo template1 = TemplateMgr.findTemplate(TemplateType.FX, xytFxInfo.ttidLong);
                    if (template1 != null) {
                        map.put("category", template1.title);
                    }
                }
                map.put("filePath", fx.getEffectPath());
                //上报
                Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Share_Export_Template_FX", map);
            }
        }
    }

    private static void sendTheme(QStoryboard storyboard) {
        HashMap<String, String> map = new HashMap<>();

        // The theme ttid comes from the storyboard tag, and the theme is looked up by that ttid
        // with getXytInfo rather than by path.
        long themeTtid = CoverSubtitleUtil.getStoryboardTag(storyboard);

        // A storyboard carrying this fixed tag sends no theme event at all.
        if (themeTtid == 72057594037927936L) {
            return;
        }

        XytInfo xytThemeInfo = XytFacade.getXytInfo(themeTtid);
        if (xytThemeInfo != null) {
            map.put("theme_Name", TemplateIndex.getLocalizedTitle(xytThemeInfo.getTitle(), Locale.CHINESE));

            QETemplateInfo template1 = TemplateMgr.findTemplate(TemplateType.THEME, xytThemeInfo.ttidLong);
            if (template1 != null) {
                map.put("category", template1.title);
            }
        }
        // ttid is logged even when no XytInfo matches, so every theme event carries it.
        map.put("ttid", EffectIdHelper.toTtidString(themeTtid));

        //上报
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Share_Export_Template_Theme", map);
    }

    /**
     * Counts distinct layer ids across effect types 3, 8, 20, 6 and 40; the TreeSet drops
     * duplicates, so items on layers 5, 5 and 7 give a count of 2. Null lists and null items are
     * skipped.
     */
    private static void sendLayerCount(QStoryboard storyboard) {
        Set<Integer> layers = new TreeSet<>();

        int[] effectTypeArray = {3, 8, 20, 6, 40};
        for (int effectType : effectTypeArray) {
            List<EffectDataModel> effectDataList = EffectUtils.getEffectList(storyboard, effectType);
            if (effectDataList != null) {
                for (EffectDataModel effectDataModel : effectDataList) {
                    if (effectDataModel != null) {
                        layers.add((int) effectDataModel.effectLayerId);
                    }
                }
            }
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The count goes out as a decimal string, like every other value in these maps.
        hashMap.put("count", "" + layers.size());
        //上报
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "VE_Layer_count", hashMap);
    }

    /**
     * The public report methods each wrap one private helper and run on the caller's thread,
     * unlike reportAllOnExport.
     */
    public static void reportClipEffects(QStoryboard storyboard) {
        sendClipEffects(storyboard);
    }

    public static void reportTitles(QStoryboard storyboard) {
        sendTitles(storyboard);
    }


    public static void reportStickers(QStoryboard storyboard) {
        sendStickers(storyboard);
    }


    public static void reportBgm(QStoryboard storyboard) {
        sendBgm(storyboard);
    }

    public static void reportMusicLayerCount(QStoryboard storyboard) {
        sendMusicLayerCount(storyboard);
    }


    public static void reportFx(QStoryboard storyboard) {
        sendFx(storyboard);
    }


    public static void reportTheme(QStoryboard storyboard) {
        sendTheme(storyboard);
    }

    public static void reportLayerCount(QStoryboard storyboard) {
        sendLayerCount(storyboard);
    }

    /**
     * Logs Share_Export_Template_ColorFilter events and, like reportTransition, sends nothing when
     * the path is the fixed asset, the XytInfo is missing or the ttid matches the fixed value.
     */
    private static void reportColorFilter(FilterInfo info) {
        if (info == null || TextUtils.isEmpty(info.filterPath)) {
            return;
        }
        //略过默认特效
        if (info.filterPath.equals("assets_android://teldedex/imageeffect/0x0400000000000000.xyt")) {
            return;
        }
        XytInfo xytTransInfo = XytFacade.findXytInfo(info.filterPath);
        HashMap<String, String> map = new HashMap<>();
        do {
            if (xytTransInfo == null) {
                break;
            }
            //略过默认特效
            if (xytTransInfo.ttidLong == 288230376151711744L) {
                break;
            }

            map.put("name", TemplateIndex.getLocalizedTitle(xytTransInfo.getTitle(), Locale.CHINESE));
            map.put("ttid", EffectIdHelper.toTtidString(xytTransInfo.ttidLong));
            QETemplateInfo template = TemplateMgr.findTemplate(TemplateType.FILTER, xytTransInfo.ttidLong);
            if (template != null) {
                map.put("category", template.title);
            }
            map.put("filePath", info.filterPath);
            Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Share_Export_Template_ColorFilter", map);
        } while (false);
    }
}
