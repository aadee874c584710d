package com.selvanex.mobile.engine.config;

import com.selvanex.mobile.engine.entity.VeMSize;

/** Stream sizes of slideshow projects: portrait and landscape for theme, HD and normal quality. */
public class PresetSizes {
    public static final VeMSize themeSize = new VeMSize(1080, 1920);
    public static final VeMSize themeSizeLandscape = new VeMSize(1920, 1080);
    public static final VeMSize hdSize = new VeMSize(720, 1280);
    public static final VeMSize hdSizeLandscape = new VeMSize(1280, 720);
    public static final VeMSize normalSize = new VeMSize(480, 854);
    public static final VeMSize normalSizeLandscape = new VeMSize(854, 480);
}
