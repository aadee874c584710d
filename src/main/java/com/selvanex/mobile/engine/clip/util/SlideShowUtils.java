/*
 * Writes a resolution into a slideshow session and picks a preset output size from the theme and
 * HD configuration flags.
 */
package com.selvanex.mobile.engine.clip.util;

import teldedex.engine.slideshowsession.QSlideShowSession;
import teldedex.utils.QPoint;
import teldedex.utils.QSize;

import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.config.PresetSizes;
import com.selvanex.mobile.engine.entity.VeMSize;

public class SlideShowUtils {

    /*设置幻灯片分辨率*/
    public static boolean setSessionResolution(QSlideShowSession qSlideShowSession, VeMSize veMSize) {
        // If either argument is null, the method returns false and writes nothing; otherwise it
        // writes the same size to property 20484 as a QPoint and to 20485 as a QSize.
        if (null == veMSize || null == qSlideShowSession) {
            return false;
        }
        qSlideShowSession.setProperty(20484, new QPoint(veMSize.width, veMSize.height));
        qSlideShowSession.setProperty(20485, new QSize(veMSize.width, veMSize.height));
        return true;
    }

    public static VeMSize getPresetSize(boolean landscape) {
        // Theme sizing outranks HD, and the normal size is the fallback; each tier then picks its
        // landscape or portrait preset.
        Boolean isThemePSizes = ThemeConfig.isThemeSizeEnabled();
        if (isThemePSizes) {
            return landscape ? PresetSizes.themeSizeLandscape : PresetSizes.themeSize;
        } else {
            Boolean isHD = EngineConfig.isHdEnabled();
            if (isHD) {
                return landscape ? PresetSizes.hdSizeLandscape : PresetSizes.hdSize;
            }
            return landscape ? PresetSizes.normalSizeLandscape : PresetSizes.normalSize;
        }
    }
}
