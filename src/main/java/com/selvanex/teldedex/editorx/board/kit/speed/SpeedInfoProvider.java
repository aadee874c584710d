/*
 * Holds a MediaSpeedInfo and a kit-mode flag for the BoardKit interface, and looks up a media
 * item's duration by id by scanning the speed info list.
 */
package com.selvanex.teldedex.editorx.board.kit.speed;

import android.text.TextUtils;

import com.bradalio.gallery.model.MediaModel;
import com.bradalio.gallery.model.MediaSpeedInfo;

import java.util.List;

public class SpeedInfoProvider implements BoardKit {

    private MediaSpeedInfo speedInfo;
    /**
     * Off until setKitMode is called.
     */
    private boolean enabled = false;

    /**
     * Returns the first match's duration; no info, no list or no match gives 0, and entries with a
     * null or empty id are skipped.
     */
    @Override
    public long getDurationById(String id) {
        if (speedInfo == null) {
            return 0L;
        }
        List<MediaModel> list = speedInfo.getList();
        if (list == null) {
            return 0L;
        }
        for (MediaModel model : list) {
            if (model == null || TextUtils.isEmpty(model.getId())) {
                continue;
            }
            if (model.getId().equals(id)) {
                return model.getPitDuration();
            }
        }
        return 0L;
    }

    @Override
    public void setSpeedInfos(MediaSpeedInfo info) {
        speedInfo = info;
    }

    @Override
    public void setKitMode(boolean boo) {
        enabled = boo;
    }

    @Override
    public boolean isKitMode() {
        return enabled;
    }
}
