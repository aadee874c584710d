/*
 * Supplies what a task runs against: the live storyboard, which BaseTask copies and swaps, the
 * project timeline, two query objects, and the preview, thumbnail and export sizes.
 */
package com.selvanex.mobile.engine.work;

import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.project.clip.ClipQuery;
import com.selvanex.mobile.engine.project.effect.EffectQuery;
import com.selvanex.mobile.engine.project.timeline.ProjectTimeline;

public interface TaskContext {

    ProjectTimeline getTimeline();

    ClipQuery getBackground();

    EffectQuery getSettings();

    QStoryboard getStoryboard();

    VeMSize getPreviewSize();

    VeMSize getThumbnailSize();

    VeMSize getExportSize();

}
