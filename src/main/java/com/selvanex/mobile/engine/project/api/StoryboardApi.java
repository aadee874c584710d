package com.selvanex.mobile.engine.project.api;

import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;
import com.selvanex.mobile.engine.project.theme.ThemeClipHelper;

import java.util.ArrayList;
import java.util.List;

import teldedex.engine.storyboard.QStoryboard;

/** A project's storyboard as a whole: its duration, stream size and theme. */
public class StoryboardApi {
    /** The project's theme: its ID and its opening and closing clips. */
    public class ThemeApi {
        public long getThemeId() {
            return CoverSubtitleUtil.getStoryboardTag(storyboard);
        }

        public ClipModelV2 getThemeStartClip() {
            return ThemeClipHelper.getThemeStartClip(storyboard);
        }

        public ClipModelV2 getThemeEndClip() {
            return ThemeClipHelper.getThemeEndClip(storyboard);
        }

        public ClipModelV2 getCoverClip() {
            return getThemeStartClip();
        }

        public ClipModelV2 getBackCoverClip() {
            return getThemeEndClip();
        }

        public ClipModelV2 getTailClip() {
            return getThemeEndClip();
        }

        /** Where the closing theme clip starts: the duration less its length; 0 without one. */
        public int getBackCoverStartTime() {
            ClipModelV2 end = getThemeEndClip();
            return end == null ? 0 : Math.max(0, getDuration() - end.getClipTrueLength());
        }

        /** The titles of the theme's opening and closing clips, laid out for the size. */
        public List<EngineSubtitleInfoModel> getThemeSubtitles(VeMSize size) {
            return CoverSubtitleUtil.getSubtitleList(storyboard, size);
        }
    }

    private final QStoryboard storyboard;
    private final ThemeApi themeApi = new ThemeApi();

    public StoryboardApi(QStoryboard storyboard) {
        this.storyboard = storyboard;
    }

    public int getDuration() {
        return storyboard == null ? 0 : storyboard.getDuration();
    }

    public VeMSize getStreamSize() {
        return StoryboardUtil.getStoredStreamSize(storyboard);
    }

    public ThemeApi getThemeApi() {
        return themeApi;
    }
}
