/*
 * Renders one thumbnail frame of the storyboard at timeMs and size and keeps it as the cover
 * bitmap. executeSync works on a storyboard copy and uninitialises that copy once the thumbnail is
 * taken. It succeeds only if the engine returns a Bitmap, and getCoverBitmap returns null until
 * then. The task is untracked, reports no changes and requests no refresh.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

import android.graphics.Bitmap;
import android.util.Log;

import com.selvanex.mobile.engine.clip.util.ClipEngineUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;

import java.util.List;

public class CoverCapture extends ClipAddTask {
    private Bitmap coverBitmap;

    private VeMSize size;
    private String path;
    private long timeMs;
    private boolean fastMode;

    @Override
    public boolean isTrackable() {
        return false;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        return null;
    }

    @Override
    public int getOpType() {
        return 46;
    }

    @Override
    public boolean executeSync(TaskContext ctx) {
        // A null size or a negative time fails before any storyboard is copied.
        if(size==null||timeMs<0){
            return false;
        }

        QStoryboard storyboard = copyStoryboard(ctx.getStoryboard());
        if (storyboard == null) return false;

        QClip clip = storyboard.getDataClip();
        // The copy is uninitialised before the result type is checked, so it is released on both
        // outcomes.
        Object o = ClipEngineUtils.getClipThumbnail(clip, (int) timeMs,
                size.width, size.height,
                true, false, 65538, false, false);
        storyboard.unInit();
        if (!(o instanceof Bitmap)) {
            Log.e("TestCover: ","null 3");
            return false;
        }
        coverBitmap = (Bitmap) o;
        return true;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }


    public CoverCapture(VeMSize size, String path,long timeMs, boolean fastMode) {
        this.size = size;
        this.path = path;
        this.timeMs = timeMs;
        this.fastMode = fastMode;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext ctx) {
        return null;
    }

    @Override
    public boolean executeAsync(TaskContext ctx) {
        return false;
    }
}
