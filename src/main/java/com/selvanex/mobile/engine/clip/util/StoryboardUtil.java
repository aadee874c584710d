/*
 * Reads and writes settings kept as numbered properties on a QStoryboard, chiefly the output
 * stream size. getStoredStreamSize returns the QPoint cached in property 16395, or else computes a
 * size with getStreamSize and caches it through setStreamSize. getStreamSize prefers a cover
 * template's size and otherwise derives one from the first clip, capped by
 * SizeUtils.getSquareMaxSize and aligned to 16. The play range and start time skip a leading cover
 * clip, and the flag in property 16400 makes getStreamSizeOrNull return null.
 */
package com.selvanex.mobile.engine.clip.util;

import teldedex.engine.base.QRange;
import teldedex.engine.base.QVideoInfo;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.QPoint;
import teldedex.utils.QSize;

import com.selvanex.mobile.engine.BubbleTemplateUtil;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.template.TemplateUtils;
import com.selvanex.mobile.engine.utils.LogUtils;
import com.selvanex.mobile.engine.utils.ResolutionUtils;
import com.selvanex.mobile.engine.geometry.SizeUtils;

public class StoryboardUtil{

    /**
     * Stores the flag in property 16400, which isExtraFlagSet reads back; a null storyboard is
     * ignored.
     */
    public static void setExtraFlag(QStoryboard qStoryboard, boolean isExtraOp) {
        if (qStoryboard != null) {
            qStoryboard.setProperty(16400, isExtraOp);
        }
    }

    public static boolean applyEffectOffset(QStoryboard qStoryboard, long veserial) {
        // 序列号低于 (2 << 16) + 8 时重设特效层级
        boolean oldfilterlistversion = veserial < (2 << 16) + 8;
        // (2 << 16) + 8 is 131080; serials at or above it return true without touching any effect.
        if (!oldfilterlistversion) {
            return true;
        }

        try {
            // For effect groups 3 and then 8, each effect's property 4100 is set to the group's
            // max layer id plus 0.0005. getMaxLayerId is called again for every effect, after the
            // previous effect's write.
            int count = EffectUtils.getEffectCount(qStoryboard.getDataClip(), 3);
            for (int i = 0; i < count; i++) {
                QEffect qEffect = EffectUtils.getEffect(qStoryboard, 3, i);
                if (qEffect != null) {
                    qEffect.setProperty(4100, EffectUtils.getMaxLayerId(qStoryboard.getDataClip(), 3) + 0.0005f);
                }
            }

            count = EffectUtils.getEffectCount(qStoryboard.getDataClip(), 8);
            for (int i = 0; i < count; i++) {
                QEffect qEffect = EffectUtils.getEffect(qStoryboard, 8, i);
                if (qEffect != null) {
                    qEffect.setProperty(4100, EffectUtils.getMaxLayerId(qStoryboard.getDataClip(), 8) + 0.0005f);
                }
            }
        } catch (Exception e) {
            // Any exception ends the pass where it occurred and is only printed, so the method
            // returns true in every case.
            e.printStackTrace();
        }
        return true;
    }

    public static boolean setStreamSize(QStoryboard qStoryboard, VeMSize veMSize) {
        if (null == veMSize || null == qStoryboard) {
            return false;
        }
        // Stored as a QPoint in property 16395, the form that getStoredStreamSize reads back.
        QPoint point = new QPoint(veMSize.width, veMSize.height);
        qStoryboard.setProperty(16395, point);
        return true;
    }

    public static VeMSize getStreamSize(QStoryboard qStoryboard) {
        if (qStoryboard == null) {
            return null;
        }
        VeMSize resultSize = null;
        // With a cover, a positive, non-ignored template tag decides the result when its template
        // gives a size or has a default size; otherwise the first-clip path below runs.
        boolean isContainCover = CoverSubtitleUtil.hasCover(qStoryboard);
        if (isContainCover) {
            long templateID = CoverSubtitleUtil.getStoryboardTag(qStoryboard);
            if (templateID > 0 && !TemplateUtils.isIgnoredTemplate(templateID)) {
                resultSize = VideoFormatUtils.getThemeStreamSize(BubbleTemplateUtil.getTemplatePath(templateID));
                if (resultSize != null) {
                    return resultSize;
                } else {
                    if (TemplateUtils.hasDefaultStreamSize(templateID)) {
                        return SizeUtils.getDefaultSize();
                    }
                }
            }
        }
        // Starts from the first clip's size after ResolutionUtils conversion and adjustment; a
        // null clip size makes the method return null.
        VeMSize rawSize = ClipUtils.getClipSize(qStoryboard.getClip(0));
        if (rawSize != null) {
            VeMSize customSize = SizeUtils.getSquareMaxSize();
            rawSize = ResolutionUtils.adjustSize(ResolutionUtils.convertSize(rawSize));
            boolean landscape = rawSize.width > rawSize.height;
            // Clipping is needed when the area exceeds the limit's area or when a side exceeds the
            // matching limit side; a portrait size compares its height with the limit width and
            // its width with the limit height.
            boolean shouldClp = rawSize.width * rawSize.height > customSize.width * customSize.height;
            if (landscape) {
                shouldClp |= rawSize.width > customSize.width || rawSize.height > customSize.height;
            } else {
                shouldClp |= rawSize.height > customSize.width || rawSize.width > customSize.height;
            }

            if (shouldClp) {
                // Non-landscape sizes are swapped before the fit and swapped back after it, so
                // fitSizeKeepOrientation receives a width no smaller than the height.
                VeMSize resultSize1 = landscape ? rawSize : new VeMSize(rawSize.height, rawSize.width);
                rawSize = SizeUtils.fitSizeKeepOrientation(resultSize1, customSize);
                if (!landscape) {
                    rawSize = new VeMSize(rawSize.height, rawSize.width);
                }
            }
            if (isContainCover) {
                // 按限制尺寸的宽高比扩展
                VeMSize coverSize = landscape ? new VeMSize(customSize.width, customSize.height) : new VeMSize(customSize.height, customSize.width);
                int resultWidth = rawSize.width;
                int resultHeight = rawSize.height;
                int coverWidth = coverSize.width;
                int coverHeight = coverSize.height;

                // With a cover, one side grows so that the size takes the limit's aspect in its
                // own orientation, using truncating integer math. For example, with a 1920x1080
                // limit, 1280x600 becomes 1280x720 and 1000x720 becomes 1280x720.
                int tempHeight = resultHeight * coverWidth / coverHeight;
                if (tempHeight < resultWidth) {
                    resultHeight = resultWidth * coverHeight / coverWidth;
                } else {
                    resultWidth = tempHeight;
                }
                rawSize = new VeMSize(resultWidth, resultHeight);
            }
            resultSize = SizeUtils.alignSizeTo16(rawSize);
            // After alignment, a portrait result is overwritten field by field with
            // SizeUtils.getDeviceFitVerticalSize when clip 0's property 12289 equals 2 and that
            // size is positive on both sides.
            if (resultSize.width < resultSize.height) {
                QClip clip = qStoryboard.getClip(0);
                if (null != clip && ((Integer) clip.getProperty(12289)).intValue() == 2) {
                    VeMSize videoSize = SizeUtils.getDeviceFitVerticalSize();
                    if (null != videoSize && videoSize.width > 0 && videoSize.height > 0) {
                        resultSize.width = videoSize.width;
                        resultSize.height = videoSize.height;
                    }
                }
            }
        }
        return resultSize;
    }

    public static VeRange getPlayRange(QStoryboard qStoryboard) {
        if (qStoryboard == null) {
            return null;
        }
        VeRange resultPlayRange = null;
        // Only a storyboard with a cover and at least one clip is trimmed; otherwise the range
        // runs from 0 over the full duration.
        boolean isContainCover = CoverSubtitleUtil.hasCover(qStoryboard);
        if (isContainCover && qStoryboard.getClipCount() > 0) {
            boolean hasBackCover = CoverSubtitleUtil.hasBackCover(qStoryboard);
            // Inside this branch the index is always 1, so the range starts at clip 1's start, or
            // at 0 if that range is null.
            QRange playRange = qStoryboard.getClipTimeRange(isContainCover ? 1 : 0);
            int start = playRange == null ? 0 : playRange.get(0);

            boolean hasEnding = CoverSubtitleUtil.hasBackCover(qStoryboard);
            int end = 0;
            if (hasEnding) {
                // With a back cover, the end is the end of the clip at count minus 2; otherwise it
                // is the duration. For example, clip 1 starting at 2000 and that clip spanning
                // 9000 plus 3000 give start 2000 and length 10000.
                int endingLayoutIndex = qStoryboard.getClipCount() - 2;
                QRange endingRange = qStoryboard.getClipTimeRange(endingLayoutIndex);
                if (endingRange != null) {
                    end = endingRange.get(0) + endingRange.get(1);
                }
            } else {
                end = qStoryboard.getDuration();
            }
            if (end <= start || end > qStoryboard.getDuration()) { // 结束时间无效时只保留长度 1
                end = start + 1;
            }
            resultPlayRange = new VeRange(start, end - start);
        } else {
            resultPlayRange = new VeRange(0, qStoryboard.getDuration());
        }
        return resultPlayRange;
    }

    public static int getStartTime(QStoryboard qStoryboard) {
        if (qStoryboard == null)
            return 0;
        // Clip indexes shift by one past a cover, and the first non-negative start from
        // ClipUtils.getClipStartTime is kept; if none is found, the result is 0.
        boolean hasCover = CoverSubtitleUtil.hasCover(qStoryboard);
        int startTime = -1;
        for (int i = 0, count = qStoryboard.getClipCount(); i < count; i++) {
            int actuallyIndex = hasCover ? i + 1 : i;
            startTime = ClipUtils.getClipStartTime(qStoryboard, actuallyIndex);
            if (startTime >= 0) {
                break;
            }
        }
        if (hasCover) {
            // With a cover, the length of transition 0 is added to the start and kept only if the
            // sum stays below the duration; for example, a start of 2000 and a 500 transition give
            // 2500.
            QRange transitionRange = qStoryboard.getTransitionTimeRange(0);
            if (transitionRange != null) {
                int subStartTime = transitionRange.get(1);
                if (subStartTime > 0) {
                    subStartTime += startTime;
                    if (subStartTime < qStoryboard.getDuration()) {
                        startTime = subStartTime;
                    }
                }
            }
        }
        return startTime >= 0 ? startTime : 0;
    }

    public static Long getStoredLong(QStoryboard qStoryboard) {
        if (qStoryboard == null) {
            return 0L;
        }
        // Property 16394 is returned only when it holds a Long; a null storyboard or any other
        // value gives 0.
        Object property = qStoryboard.getProperty(16394);
        if (property instanceof Long) {
            return (Long) property;
        }
        return 0L;
    }

    public static QVideoInfo getVideoInfo(QStoryboard qStoryboard) {
        QVideoInfo qVideoInfo = null;
        if (qStoryboard == null) {
            return null;
        }
        if (qStoryboard.getDataClip() == null) {
            return null;
        }
        // Returns the data clip's property 12291 as a QVideoInfo, or null if the storyboard, the
        // data clip or the property is null.
        Object property = qStoryboard.getDataClip().getProperty(12291);
        if (property == null) {
            return null;
        }
        qVideoInfo = (QVideoInfo) property;
        return qVideoInfo;
    }

    private static VeMSize getStreamSizeById(long templateID) {
        // Applies the same template rule as the cover branch of getStreamSize, but through this
        // class's getThemeStreamSize. It returns null for an id of 0 or less, an ignored template,
        // or no size.
        if (templateID <= 0 || TemplateUtils.isIgnoredTemplate(templateID)) {
            return null;
        }
        VeMSize resultSize = getThemeStreamSize(BubbleTemplateUtil.getTemplatePath(templateID));
        if (resultSize == null && TemplateUtils.hasDefaultStreamSize(templateID)) {
            resultSize = SizeUtils.getDefaultSize();
        }
        return resultSize;
    }

    /**
     * 根据模板更新视频分辨率
     */
    public static boolean updateStreamResolutionWithTheme(QStoryboard prj, long templateID) {
        // A false result leaves property 16395 untouched.
        VeMSize size = getStreamSizeById(templateID);
        if (size == null) {
            return false;
        }
        LogUtils.d("QEStoryboardUtil", "updatePrjStreamResolutionWithTheme.streamSize width=" + size.width + ",height=" + size.height);
        setStreamSize(prj, size);
        return true;
    }

    /**
     * 获取模板配置的视频尺寸
     */
    public static VeMSize getThemeStreamSize(String templateFilePath) {
        QSize xytSize = TemplateUtils.getTemplateSize(templateFilePath);
        // Both template sides must be positive; the size is then fitted to
        // SizeUtils.getSquareMaxSize, as VideoFormatUtils.getThemeStreamSize does apart from
        // logging.
        if (xytSize != null && xytSize.mWidth > 0 && xytSize.mHeight > 0) {
            VeMSize customSize = SizeUtils.getSquareMaxSize();
            VeMSize resultSize = SizeUtils.fitSizeToBounds(new VeMSize(xytSize.mWidth, xytSize.mHeight), customSize);
            LogUtils.d("QEStoryboardUtil", "getThemeStreamSize resultSize=" + resultSize);
            LogUtils.d("QEStoryboardUtil", "getThemeStreamSize limitSize=" + customSize);
            LogUtils.d("QEStoryboardUtil", "getThemeStreamSize xytSize=" + xytSize.mWidth + "," + xytSize.mHeight);
            return resultSize;
        }
        return null;
    }


    public static boolean isExtraFlagSet(QStoryboard qStoryboard) {
        boolean result = false;
        if (qStoryboard != null) {
            // An absent property 16400 reads as false; a present one is cast to Boolean.
            Object property = qStoryboard.getProperty(16400);
            if (property != null) {
                result = (Boolean) property;
            }
        }
        return result;
    }

    public static VeMSize getStreamSizeOrNull(QStoryboard qStoryboard) {
        // Unlike getStoredStreamSize, this method does not cache the computed size.
        return isExtraFlagSet(qStoryboard) ? null : getStreamSize(qStoryboard);
    }

    public static VeMSize getStoredStreamSize(QStoryboard qStoryboard) {
        if (qStoryboard == null) {
            return null;
        }
        Object property = qStoryboard.getProperty(16395);
        // A stored QPoint wins. Otherwise the size is computed and cached only when both sides are
        // positive, so a null or zero result is computed again on the next call.
        if (property instanceof QPoint) {
            QPoint point = (QPoint) property;
            return new VeMSize(point.x, point.y);
        } else {
            VeMSize resultSize = getStreamSize(qStoryboard);
            if (resultSize != null && resultSize.height > 0 && resultSize.width > 0) {
                // 缓存一次
                setStreamSize(qStoryboard, resultSize);
            }
            return resultSize;
        }
    }

}
