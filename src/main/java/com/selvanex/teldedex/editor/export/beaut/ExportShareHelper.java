/*
 * Records analytics for a project export from the share tool: the project export, the export type
 * with the fixed source "Share_Export_Tool", and the storyboard's info. If either the project or
 * the storyboard is null, nothing is recorded.
 */
package com.selvanex.teldedex.editor.export.beaut;

import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.analytics.AnalyticsTracker;
import com.selvanex.teldedex.editor.analytics.EditorEventTracker;
import com.selvanex.teldedex.editor.analytics.StoryboardEventTracker;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.storyboard.utils.StoryboardInfoUtils;

public class ExportShareHelper {
    public static void saveAndShareProject(DataItemProject dataItemProject, QStoryboard qStoryboard, String type) {
        if (dataItemProject != null && qStoryboard != null) {
            EditorEventTracker.trackProjectExport(VideoMasterBaseApplication.getBaseApplication(), dataItemProject, qStoryboard);
            // A clip count of zero or less adds an empty-storyboard event; the other events are
            // sent either way.
            if (qStoryboard.getClipCount() <= 0) {
                AnalyticsTracker.trackEmptyStoryboard(VideoMasterBaseApplication.getBaseApplication());
            }
            AnalyticsTracker.trackExportEvent(VideoMasterBaseApplication.getBaseApplication(), type, "Share_Export_Tool");
            StoryboardEventTracker.trackStoryboardInfo(VideoMasterBaseApplication.getBaseApplication(),
                    StoryboardInfoUtils.getStoryboardInfo(qStoryboard));
        }
    }
}
