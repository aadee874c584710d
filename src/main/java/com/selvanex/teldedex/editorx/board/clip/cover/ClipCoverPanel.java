/*
 * Shows the cover picker UI with two tabs: a frame taken from the video, or a gallery photo that
 * is then cropped. A tab index picks which of three content views is visible, whether the select
 * button is enabled and which tab controls look selected. updateTabState is the only code that
 * changes that index. Clicks are forwarded to the Listener: the cancel-id button calls onConfirm,
 * and the done button calls onModeChanged with whether the video tab is current. The owner pulls
 * the crop result through getCropBitmap, and setProject supplies the stream size given to the crop
 * view.
 */
package com.selvanex.teldedex.editorx.board.clip.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.BoardView;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.controller.clip.ClipController;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.project.EngineProject;
import com.bradalio.gallery.model.MediaModel;

import unnamed.LayoutIds2;
import unnamed.ClickBinder;
import unnamed.ViewIds;

public class ClipCoverPanel extends BoardView {

    private BoardController2 boardManager;
    private ClipController controller;
    private ConstraintLayout rootLayout;
    private ImageView confirmButton;
    private TextView titleText;
    private ImageView selectButton;

    /**
     * Only one of these three views is meant to be visible at a time, chosen by tabIndex.
     */
    private CoverVideoFrameView videoFrameView;
    private CoverPhotoView photoView;
    private CoverPhotoCutView photoCutView;

    private LinearLayout videoFrameTab;
    private LinearLayout tabContainer;

    private ImageView videoFrameButton;
    private ImageView importButton;

    private TextView videoFrameLabel;
    private TextView importLabel;

    private Listener listener;
    private EngineProject project;
    private VeMSize projectSize;

    /**
     * 0 is the video frame, 1 the gallery and 2 the crop step; the select click reads it to choose
     * between the video and photo paths.
     */
    private int tabIndex = 0;

    /**
     * Implemented by the owning board; both calls come from button clicks in bindClickListeners.
     */
    public interface Listener {
        void onConfirm();
        void onModeChanged(boolean isVideo);
    }

    public ClipCoverPanel(Context context, BoardController2 boardController, ClipController clipController) {
        super(context);
        this.boardManager = boardController;
        this.controller = clipController;

        // Has an effect only if videoFrameView is already assigned here; setUp is where it is
        // looked up.
        if (videoFrameView != null) {
            videoFrameView.setIClipCover(clipController);
        }
    }

    @Override
    public int getLayoutId() {
        // The inflated layout supplies every view that setUp looks up by id.
        return LayoutIds2.editorxCoverSelectView;
    }

    @Override
    public void setUp() {
        rootLayout = this.view.findViewById(ViewIds.coverLayoutRootId);
        confirmButton = this.view.findViewById(ViewIds.coverCancel);
        titleText = this.view.findViewById(ViewIds.coverTitle);
        selectButton = this.view.findViewById(ViewIds.coverDoneId);

        videoFrameView = this.view.findViewById(ViewIds.coverVideoFrameViewId);
        photoView = this.view.findViewById(ViewIds.coverPhotoView);

        videoFrameTab = this.view.findViewById(ViewIds.coverVideoFrameBtn);
        tabContainer = this.view.findViewById(ViewIds.coverPhotoBtn);

        photoCutView = this.view.findViewById(ViewIds.coverPhotoCut);
        videoFrameButton = this.view.findViewById(ViewIds.coverVideoFrameImgId);
        importButton = this.view.findViewById(ViewIds.coverPhotoImg);
        videoFrameLabel = this.view.findViewById(ViewIds.coverVideoFrameTextId);
        importLabel = this.view.findViewById(ViewIds.coverPhotoText);

        // Starts on the video-frame tab. Listeners are bound after the lookups because they
        // dereference these views.
        updateTabState(0);
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoFrameView != null) {
            // Pairs with restoreOnPause in isCancelable, which is called when the board is asked
            // to refresh.
            videoFrameView.restoreOnResume();
        }
    }

    @Override
    public boolean isCancelable() {
        if (videoFrameView != null) {
            videoFrameView.restoreOnPause();
        }
        return super.isCancelable();
    }

    // 0: video frame picker, 1: photo picker, 2: photo crop; any other value falls back to the video frame picker.
    private void updateTabState(int tabIndex) {
        // If any of these views is missing, nothing changes, not even tabIndex.
        if (videoFrameTab == null || photoView == null || videoFrameButton == null || importButton == null || videoFrameLabel == null || importLabel == null) {
            return;
        }
        // Stored as given, even when the default branch below displays the video frame.
        this.tabIndex = tabIndex;

        boolean showVideoFrame = false;
        boolean showGallery = false;
        boolean showCutView = false;
        switch (tabIndex) {
            case 0:
                showVideoFrame = true;
                break;
            case 1:
                showGallery = true;
                break;
            case 2:
                showCutView = true;
                break;
            default:
                showVideoFrame = true;
                break;
        }
        videoFrameView.setVisibility(showVideoFrame ? View.VISIBLE : View.GONE);
        photoView.setVisibility(showGallery ? View.VISIBLE : View.GONE);
        // Select stays disabled on the gallery tab because nothing is picked there yet. For
        // example, updateTabState(2) shows only the crop view, enables select and highlights the
        // import icon and label.
        selectButton.setEnabled(showVideoFrame || showCutView);
        photoCutView.setVisibility(showCutView ? View.VISIBLE : View.GONE);

        videoFrameButton.setSelected(showVideoFrame);
        // The import controls stay highlighted through the crop step, since cropping follows an
        // import pick.
        importButton.setSelected(showGallery || showCutView);
        videoFrameLabel.setSelected(showVideoFrame);
        importLabel.setSelected(showGallery || showCutView);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setProject(EngineProject engineProject) {
        this.project = engineProject;
        // A null project leaves projectSize at its previous value.
        if(this.project != null) {
            this.projectSize = this.project.getStoryboardApi().getStreamSize();
        }
    }


    private void bindClickListeners() {

        rootLayout.setOnClickListener(null);

        ClickBinder.bind(new ClickBinder.ClickListener<View>() {
            @Override
            public void onClick(View view) {
                // The video frame view is restored before the owner closes the board.
                if (listener != null && videoFrameView != null) {
                    videoFrameView.restoreViews();
                    listener.onConfirm();
                }
            }
        }, confirmButton);

        ClickBinder.bind(new ClickBinder.ClickListener<View>() {
            @Override
            public void onClick(View view) {
                if (listener != null && videoFrameTab != null && videoFrameView != null) {
                    videoFrameView.restoreViews();
                    // Index 0 takes the owner's video path; indexes 1 and 2 take the crop path.
                    // Select is disabled on 1, so the crop path normally comes from 2.
                    listener.onModeChanged(tabIndex == 0);
                }
            }
        }, selectButton);

        ClickBinder.bind(new ClickBinder.ClickListener<View>() {
            @Override
            public void onClick(View view) {
                // Clicking the container, the icon or the label all switch to the same tab.
                EditorXBehaviour.reportCoverTabClick("video_frame");
                updateTabState(0);
            }
        }, videoFrameTab, videoFrameButton, videoFrameLabel);

        ClickBinder.bind(new ClickBinder.ClickListener<View>() {
            @Override
            public void onClick(View view) {
                EditorXBehaviour.reportCoverTabClick("import");
                updateTabState(1);
            }
        }, tabContainer, importButton, importLabel);

        videoFrameView.setCallback(new CoverVideoFrameView.CoverFrameCallback() {
        });

        photoView.setCallback(new CoverPhotoView.MediaSelectListener() {
            @Override
            public void onMediaSelected(MediaModel media) {
                // The crop view receives projectSize, which stays null until setProject has been
                // given a non-null project. updateTabState(2) then re-applies these visibilities
                // and enables select.
                if (photoView != null && photoCutView != null) {
                    photoView.setVisibility(View.GONE);
                    photoCutView.setVisibility(View.VISIBLE);
                    photoCutView.setData(projectSize, media);
                    updateTabState(2);
                }
            }
        });

        photoCutView.setCallback(new CoverPhotoCutView.CutCallback() {
            @Override
            public void onCutChanged(boolean isCutView) {
                if (photoView != null && photoCutView != null) {
                    photoView.setVisibility(!isCutView ? View.VISIBLE : View.GONE);
                    photoCutView.setVisibility(isCutView ? View.VISIBLE : View.GONE);
                    selectButton.setEnabled(false);
                }
            }
        });
    }

    public Bitmap getCropBitmap() {
        // Called from the board's IO-thread step in saveCropBitmap; returns null when the crop
        // view is missing.
        if (photoCutView != null) {
            return photoCutView.getCropBitmap();
        }
        return null;
    }


}
