/*
 * Drives the collage effect board. A pager adapter and two EventBus subscriptions feed a file
 * path, pan type and range into loadFile. loadFile either replaces the media of the effect being
 * edited or adds a new effect through the controller, then points the fake layer's target at the
 * current effect's position. The centre, left and bottom-right buttons duplicate, start replacing
 * or remove an effect and record the tap. refresh registers with EventBus and detachFromProject
 * unregisters, so picked media reaches the board only between those calls.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.util.EffectAudioUtils;
import com.selvanex.teldedex.editorx.board.effect.ui.BaseEffectBoardView;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.widget.viewpager.EffectViewPager;
import com.selvanex.teldedex.explorer.FileChooseEvent;
import com.selvanex.teldedex.gallery.MediaGroup;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.bradalio.gallery.model.GRange;
import com.bradalio.gallery.model.MediaModel;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollageBoard extends BaseEffectBoardView {
    private CollageEffectBoard2 controller;
    private CollageEffectPagerAdapter pageAdapter;
    private SimpleIconTextView alphaTextView;//不透明度显示值

    protected CollageBoard() {
        super(null, null, null, null, null, null, null);
    }

    /**
     * Builds the adapter on the first call and returns the same one afterwards. Selecting an item
     * loads it with the download progress as pan type and an empty range. Clicking loads it with
     * pan type 1 and a range from 0 whose length is the download progress.
     */
    @Override
    public EffectViewPager.PagerAdapterBase createPageAdapter(Context context) {
        if (pageAdapter == null) {
            pageAdapter = new CollageEffectPagerAdapter(this, context);
            pageAdapter.setCallback(new CollageEffectPagerAdapter.CollageItemListener() {
                @Override
                public void onItemSelected(String path, LatestData latestData, int downloadProgress) {
                    loadFile(path, downloadProgress, new VeRange(0, 0), latestData,false);
                }

                @Override
                public void onItemClicked(String path, LatestData latestData, int downloadProgress) {
                    loadFile(path, 1, new VeRange(0, downloadProgress), latestData, false);
                }

            });
        }
        return pageAdapter;
    }

    /**
     * Seeks to the effect's bounds and swaps the second view for the chooser before telling the
     * controller to start replacing.
     */
    @Override
    public void onLeftClick() {
        seekToEffectBounds();
        setChooseViewShow(true);
        setSecondViewShow(false);
        getController().startReplace();
        EditorEventRecorder.recordPipTabClick("更换");
    }

    /**
     * An empty path, or a path with no file on disk, only shows a short toast and changes nothing.
     * While editing, the current effect's media is replaced and its scale/rotate state is kept.
     * The fake layer target then moves only if the replace succeeded and
     * CollageFlags.keepsTarget() is false. Otherwise a new effect is added: on failure the adapter
     * selection is reset to the empty code, and on success the target follows the new effect.
     */
    public void loadFile(String path, int panType, VeRange newRange, LatestData template, boolean isChooseTemplate) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtils.show(getContext(), "File is not exist", Toast.LENGTH_SHORT);
            return;
        }
        boolean result;
        if (controller.isEditing()) {
            result = controller.replaceMediaEffect(path, controller.getCurrentEffect().getScaleRotateViewState(),
                    panType, newRange, isChooseTemplate);
            if (result && !CollageFlags.keepsTarget()) {
                fakeLayerApi.setTarget(controller.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
            }
        } else {
            result = controller.addEffect(path, panType, newRange, isChooseTemplate);
            if (!result) {
                pageAdapter.setSelectedCode("");
            } else {
                fakeLayerApi.setTarget(controller.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
            }

        }
        // Runs after either branch, whether the load succeeded or failed.
        pageAdapter.releaseViews();
        pageAdapter.pauseCustomView();

    }

    /**
     * Returns early unless project, button, controller and a non-empty guid are all present. The
     * value from getAudioVolumeByName for this guid becomes the right button's top text. The
     * button is then shown only when hasAudio reports audio in the project.
     */
    private void updateEffectCount(String effectGuid, boolean updateTimelineProgress) {
        if (project == null || rightButton == null || controller == null || TextUtils.isEmpty(effectGuid))
            return;
        int effectCount = EffectAudioUtils.getAudioVolumeByName(controller.project, getTimelineApi(), 20, effectGuid);
        rightButton.setTopText(String.valueOf(effectCount));
        boolean hasAudioEffect = EffectAudioUtils.hasAudio(project, getTimelineApi(), 20);
        rightButton.setVisibility(hasAudioEffect ? View.VISIBLE : View.GONE);
    }


    /**
     * Copies the current effect's alphaOverlay into the opacity text. It returns silently if the
     * project, the text view, the controller or its current effect is missing.
     */
    private void toggleKeyFrameMode() {
        if (project == null || alphaTextView == null || getController() == null || getController().getCurrentEffect() == null)
            return;
        alphaTextView.setTopText(String.valueOf(getController().getCurrentEffect().alphaOverlay));
    }

    /**
     * Reloads alphaOverlay from the project's stored EffectDataModel, found by the current
     * effect's unique id and group id, into the in-memory effect and redisplays it. A missing
     * effect, an empty id or an absent model leaves everything unchanged.
     */
    private void clearTouchBackground() {
        if (getController() == null || getController().getCurrentEffect() == null || TextUtils.isEmpty(getController().getCurrentEffect().getUniqueId()))
            return;
        String templateCode = getController().getCurrentEffect().getUniqueId();
        EffectDataModel dataModel = project.getEffectApi().getEffect(templateCode, getController().getCurrentEffect().groupId);
        if (dataModel == null) {
            return;
        }
        getController().getCurrentEffect().alphaOverlay = dataModel.alphaOverlay;
        toggleKeyFrameMode();
    }

    /**
     * After duplicating and recording the tap, applyTrim runs on the current pop bean with a
     * right-side drag type.
     */
    @Override
    public void onCenterClick() {
        controller.duplicateEffect();
        EditorEventRecorder.recordPipTabClick("复制");
        applyTrim(this.getCurrentPopbean(), false, PopListener.TimelineDragType.Right);
    }

    /**
     * Focus is cleared before the effect is removed, and edit mode is exited only after removal.
     */
    @Override
    public void onBottomRightClick() {
        controller.setEffectFocus(false);
        controller.removeEffect(false);
        EditorEventRecorder.recordPipTabClick("删除");
        exitEditMode();
    }

    @Override
    public void showKeyFrame() {
        super.showKeyFrame();
        EditorEventRecorder.recordPipTabClick("关键帧");
    }

    @Override
    public void finishEdit() {
        super.finishEdit();
    }

    @Override
    public void detachFromProject() {
        super.detachFromProject();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts the fake layer in delete/flip/scale mode and subscribes this board to media events. It
     * then restores the displayed opacity from the project's stored effect.
     */
    @Override
    public void refresh() {
        super.refresh();
        getFakeLayerApi().setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
        EventBus.getDefault().register(this);
        clearTouchBackground();
    }

    @Override
    public BoardType getBoardType() {
        return BoardType.EFFECT_COLLAGE;
    }

    public CollageEffectPagerAdapter getCollagePageAdapter() {
        return pageAdapter;
    }

    @Override
    public BaseEffectBoard getController() {
        return controller;
    }

    @Override
    public ViewGroup getMainLayout() {
        return this;
    }

    @Override
    public BoardController2 getTabHelper() {
        return boardManager;
    }

    @Override
    public TemplateType getTemplateModel() {
        return TemplateType.LOCAL_COLLAGE;
    }

    /**
     * Only the first entry of a non-empty media list is used. The board collapses first if it is
     * expanded. The path is marked selected, then loaded with no template and isChooseTemplate
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaGroup mediaGroup) {
        List<MediaModel> list = mediaGroup.getMediaList();
        if (list != null && !list.isEmpty()) {
            MediaModel localMediaBean = list.get(0);
            if (expanded) {
                animateExpand(expanded);
            }
            pageAdapter.setSelectedCode(localMediaBean.getFilePath());
            // Position 8 gives pan type 1, and every other position gives 0; for example, 6 gives
            // 0 and 3 gives 0.
            int position = mediaGroup.getPosition() == 6 || mediaGroup.getPosition() != 8 ? 0 : 1;
            // With a range in file, the VeRange is its left value and length; without one, it runs
            // from 0 with the media duration cast to int.
            GRange rangeInFile = localMediaBean.getRangeInFile();
            loadFile(localMediaBean.getFilePath(), position, rangeInFile == null ? new VeRange(0, (int) localMediaBean.getDuration()) : new VeRange(localMediaBean.getRangeInFile().getLeftValue(), localMediaBean.getRangeInFile().getLength()), null,true);
            pageAdapter.pauseViews();
        }
    }

    /**
     * Follows the same flow as gallery media, but always with pan type 0, an empty range and no
     * template; loadFile's existence check is the only path validation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileChooseEvent(FileChooseEvent event) {
        if (expanded) {
            animateExpand(expanded);
        }
        pageAdapter.setSelectedCode(event.getFilePath());
        loadFile(event.getFilePath(), 0, new VeRange(0,0),null,true);
        pageAdapter.pauseViews();
    }

    /**
     * The base class stores the item first; then the right button and opacity text are refreshed
     * for the item's unique id.
     */
    @Override
    public void setPopBean(TimelineItem popBean) {
        super.setPopBean(popBean);
        if (rightButton == null || controller == null || popBean == null)
            return;
        updateEffectCount(popBean.uniqueId, false);
        toggleKeyFrameMode();

    }

    /**
     * Showing the second view re-checks whether the right button should be visible, using the same
     * audio test as updateEffectCount; hiding leaves the button untouched.
     */
    @Override
    public void setSecondViewShow(boolean secondViewShow) {
        super.setSecondViewShow(secondViewShow);
        if (!secondViewShow)
            return;
        if (rightButton != null && project != null) {
            boolean hasAudioEffect = EffectAudioUtils.hasAudio(project, getTimelineApi(), 20);
            rightButton.setVisibility(hasAudioEffect ? View.VISIBLE : View.GONE);
        }
    }
}
