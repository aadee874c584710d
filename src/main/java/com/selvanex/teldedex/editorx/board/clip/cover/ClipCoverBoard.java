/*
 * Hosts the clip-cover picker panel as an editor board and turns the panel's two callbacks into
 * project changes. Constructing it builds the panel, hides the title bar, and puts the stage
 * timeline into cover edit mode and layout. Release shows the title again and notifies the clip
 * board. A chosen video frame sets the cover from the current player time. A chosen photo is
 * cropped on an IO thread and handed to billingController on the main thread. Both choices first
 * stamp the project's modify time in the database, and each closes this board once the cover is
 * set.
 */
package com.selvanex.teldedex.editorx.board.clip.cover;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.graphics.Bitmap;
import android.view.View;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.supertimeline.callback.ViewConfigurator;
import com.selvanex.teldedex.supertimeline.view.TimelineView;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.mobile.engine.project.util.ProjectRecords;


import java.util.Date;
import java.util.HashMap;

public class ClipCoverBoard extends BaseBoard {

    private ClipCoverPanel panel;
    private ClipCoverPanel.Listener listener;
    public ClipCoverBoard(HashMap<Class, Object> hotHashMap) {
        super(hotHashMap);
        // The listener is built before the panel so it can be attached right after the panel is
        // constructed.
        this.listener = new ClipCoverPanel.Listener() {

            @Override
            public void onConfirm() {
                // Reports a cancel event and closes this board without touching the cover; with no
                // commandHub the click does nothing.
                if (commandHub != null) {
                    EditorXBehaviour.reportCoverCancel();
                    commandHub.close(BoardType.CLIP_COVER_SELECT);
                }
            }

            @Override
            public void onModeChanged(boolean isVideo) {
                // If any of the three is missing the click is ignored entirely: nothing is
                // reported, stamped or saved.
                if (commandHub != null && billingController != null && project != null) {
                    EditorXBehaviour.reportCoverDone(isVideo ? "video_frame" : "import");

                    // The timestamp is written before either branch, so it changes even if the
                    // crop later fails.
                    updateProjectTimestamp();

                    if (isVideo) {
                        // isVideo is true only for the video-frame tab, and the cover position is
                        // the player's current time at the moment of the click.
                        billingController.setCoverPosition(project.getPlayerApi().getPlayerControl().getCurrentPlayerTime(), true);
                        commandHub.close(BoardType.CLIP_COVER_SELECT);

                    } else {
                        // This branch closes the board only later, from onSuccess once the bitmap
                        // arrives.
                        saveCropBitmap();
                    }
                }
            }
        };
        // Passes the board's commandHub and billingController as the panel's BoardController2 and
        // ClipController.
        this.panel = new ClipCoverPanel(context, commandHub, billingController);
        this.panel.setListener(listener);
        titleController.setVisible(false);
        stageController.setEditMode(TimelineView.EditMode.Clip_Cover);
        stageController.setOtherListener(ViewConfigurator.LayoutMode.L82_NO_TOP);
    }

    @Override
    public View createView() {
        return panel.getView();
    }

    private void applyProject(EngineProject engineProject) {
        if (panel != null) {
            this.panel.setProject(engineProject);
        }
    }

    @Override
    public void bindProject(EngineProject engineProject) {
        // The panel gets the same project and reads from it the stream size the crop view uses.
        super.bindProject(engineProject);
        applyProject(engineProject);
    }

    @Override
    public void release() {
        super.release();
        // Undoes the constructor's hiding of the title bar.
        titleController.setVisible(true);
        if (panel != null) {
            // The panel's onResume restores the video frame view's state.
            panel.onResume();
        }
        // Tells the CLIP board that CLIP_COVER_SELECT has finished, with no payload.
        commandHub.dispatch(BoardType.CLIP, BoardType.CLIP_COVER_SELECT, null);
    }

    @Override
    public boolean needsRefresh() {
        if (panel != null) {
            // Called for its side effect of pausing the video frame view; the returned value comes
            // from super.
            panel.isCancelable();
        }

        // Reported on every call, whatever the outcome.
        EditorXBehaviour.reportCoverCancel();

        return super.needsRefresh();
    }

    private void updateProjectTimestamp() {
        if (project == null) {
            return;
        }
        // The row is found by project URL; if none matches, nothing is written.
        DBProject dbProject = ProjectDatabase.getInstance().getProjectDao().queryByUrl(project.getProjectUrl());
        if (dbProject != null) {
            dbProject.modifyTime = ProjectRecords.formatDate(new Date());
            ProjectDatabase.getInstance().getProjectDao().update(dbProject);
        }
    }

    // Crops the picked image off the main thread, then applies it as the cover on the main thread.
    private void saveCropBitmap() {
        if (panel == null) {
            return;
        }
        // Single.just(true) only seeds the chain; the first observeOn moves the map step onto an
        // IO thread, so the crop runs off the main thread.
        Single.just(true)
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, Bitmap>() {
                    @Override
                    public Bitmap apply(Boolean aBoolean) throws Exception {
                        // Returning null from map makes RxJava 2 signal a NullPointerException to
                        // onError, so a missing panel ends at the log line.
                        if(panel != null){
                            return panel.getCropBitmap();
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Tracking the subscription in the board's disposables lets disposing them
                        // drop a late result.
                        if(disposables != null){
                            disposables.add(disposable);
                        }
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The cover is applied and the board closed only when all three are
                        // present; otherwise the board stays open.
                        if (bitmap != null && billingController != null && commandHub != null) {
                            billingController.setCoverBitmap(true, bitmap);
                            commandHub.close(BoardType.CLIP_COVER_SELECT);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the board stays open and only the message is logged.
                        AppLog.log("CoverSelectTab : saveCropBitmap getCropBitmap error, onError msg = " + e.getMessage());
                    }
                });
    }


}
