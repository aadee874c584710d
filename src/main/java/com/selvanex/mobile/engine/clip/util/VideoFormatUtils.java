/*
 * Answers format questions for the engine. It maps a Locale's language to a numeric locale id,
 * fits a template's configured size to the square limit, and reads audio or video format codes
 * from a file through QUtils.getVideoInfo, using the shared engine from EngineHolder. The three
 * file probes share one guard chain, in which an empty path, no engine, no video info or any
 * thrown Throwable collapses to a fallback of false or -1.
 */
package com.selvanex.mobile.engine.clip.util;

import teldedex.engine.QEngine;
import teldedex.engine.base.QUtils;
import teldedex.engine.base.QVideoInfo;
import teldedex.utils.QSize;

import android.text.TextUtils;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.template.TemplateUtils;
import com.selvanex.mobile.engine.utils.LogUtils;
import com.selvanex.mobile.engine.geometry.SizeUtils;

import java.util.Locale;

public class VideoFormatUtils {
    private static final String TAG = "f";

    /**
     * Only the language part is compared: "zh" gives 4 and "ar" gives 1025, while "en", any other
     * language or a null locale gives 1033. For example, Locale("zh", "TW") gives 4.
     */
    public static int getLcid(Locale locale) {
        boolean matchEn = false;
        boolean matchZh = false;
        boolean matchAr = false;
        if (locale != null) {
            String lang = locale.getLanguage();
            if (TextUtils.equals(lang, "zh")) {
                matchZh = true;
            } else if (TextUtils.equals(lang, "en")) {
                matchEn = true;
            } else if (TextUtils.equals(lang, "ar")) {
                matchAr = true;
            }
        }
        if (matchZh) {
            return 4;
        } else if (matchAr) {
            return 1025;
        }
        return 1033;
    }

    /**
     * 获取模板配置的视频尺寸
     */
    public static VeMSize getThemeStreamSize(String templateFilePath) {
        // Both template sides must be positive, or else the result is null; the size is fitted to
        // SizeUtils.getSquareMaxSize and logged at verbose level under TAG.
        QSize xytSize = TemplateUtils.getTemplateSize(templateFilePath);
        if (xytSize != null && xytSize.mWidth > 0 && xytSize.mHeight > 0) {
            VeMSize customSize = SizeUtils.getSquareMaxSize();
            VeMSize resultSize = SizeUtils.fitSizeToBounds(new VeMSize(xytSize.mWidth, xytSize.mHeight), customSize);
            LogUtils.v(TAG, "getThemeStreamSize resultSize=" + resultSize);
            LogUtils.v(TAG, "getThemeStreamSize limitSize=" + customSize);
            LogUtils.v(TAG, "getThemeStreamSize xytSize=" + xytSize.mWidth + "," + xytSize.mHeight);
            return resultSize;
        }
        return null;
    }

    /**
     * 是否是支援导出到音乐库的格式
     */
    public static boolean canExportToMusic(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return false;
        } else {
            // The second catch turns Errors as well as Exceptions into false, and the same pattern
            // in the two probes below turns them into -1.
            try {
                QEngine qEngine = EngineHolder.getEngine();
                if (qEngine == null) {
                    return false;
                }
                QVideoInfo qVideoInfo = QUtils.getVideoInfo(qEngine, videoPath);
                if (qVideoInfo == null) {
                    return false;
                }
                // The result is true only when slot 2 of the video info is 6 or 4.
                int audioFormat = qVideoInfo.get(2);
                if (6 == audioFormat || 4 == audioFormat) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                LogUtils.v(TAG, "isCanExportVideoToMusic exception = " + e.getMessage());
                return false;
            } catch (Throwable e) {
                LogUtils.v(TAG, "isCanExportVideoToMusic error = " + e.getMessage());
                return false;
            }
        }
    }

    /**
     * Returns slot 2 of the video info as read, the slot that canExportToMusic tests, or -1 when
     * any guard fails or anything is thrown.
     */
    public static int getAudioFormat(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return -1;
        } else {
            try {
                QEngine qEngine = EngineHolder.getEngine();
                if (qEngine == null) {
                    return -1;
                }
                QVideoInfo qVideoInfo = QUtils.getVideoInfo(qEngine, videoPath);
                if (qVideoInfo == null) {
                    return -1;
                }
                int audioFormat = qVideoInfo.get(2);
                return audioFormat;
            } catch (Exception e) {
                LogUtils.v(TAG, "getAudioFormatInVideo exception = " + e.getMessage());
                return -1;
            } catch (Throwable e) {
                LogUtils.v(TAG, "getAudioFormatInVideo error = " + e.getMessage());
                return -1;
            }
        }
    }

    /**
     * Works like getAudioFormat but returns slot 1 of the video info.
     */
    public static int getVideoFormat(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return -1;
        } else {
            try {
                QEngine qEngine = EngineHolder.getEngine();
                if (qEngine == null) {
                    return -1;
                }
                QVideoInfo qVideoInfo = QUtils.getVideoInfo(qEngine, videoPath);
                if (qVideoInfo == null) {
                    return -1;
                }
                int videoFormat = qVideoInfo.get(1);
                return videoFormat;
            } catch (Exception e) {
                LogUtils.v(TAG, "getVideoFormatInVideo exception = " + e.getMessage());
                return -1;
            } catch (Throwable e) {
                LogUtils.v(TAG, "getVideoFormatInVideo error = " + e.getMessage());
                return -1;
            }
        }
    }

}
