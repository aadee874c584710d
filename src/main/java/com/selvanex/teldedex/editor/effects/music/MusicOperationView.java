/*
 * Editing panel for multi-segment background music. The action text's job depends on currentState:
 * in 0 it opens the music explorer fragment, in 1 it logs a deletion and exits edit mode, and in 2
 * it confirms the clip being added. Picking an existing file in the explorer calls addMusicItem,
 * which places a clip at the playhead that fills the free space and enters state 2. confirmMusic
 * then resizes that last model to the timeline's adding range, while deleteMusic removes it and
 * seeks back to pendingPosition. Both finish through updateStateForPosition, which reselects the
 * clip under the playhead and lets setState redraw the buttons, waveform and fade toggles.
 */
package com.selvanex.teldedex.editor.effects.music;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.model.Range;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.EffectChangedEvent;
import com.selvanex.teldedex.explorer.listener.MusicSelectListener;
import com.selvanex.teldedex.explorer.music.MusicExplorerFragment;
import com.selvanex.teldedex.router.explorer.MusicDataItem;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnimRes;
import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MusicOperationView extends AudioEditBaseView<MusicEffectEditor> {

    protected ImageView deleteIcon;
    protected ImageView firstToggleView;
    protected ImageView secondToggleView;
    protected TextView actionText;
    /**
     * Non-null from the first openMusicSelector call until removeMusicFragment; while set, later
     * calls only show it again.
     */
    protected MusicExplorerFragment musicFragment;
    /**
     * Every click pauses playback first, then dispatches on which view was tapped.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((MusicEffectEditor) MusicOperationView.this.getEditor()).pausePlayback();
            if (view.equals(MusicOperationView.this.actionText)) {
                // States other than 0, 1 and 2 make the action text do nothing.
                if (MusicOperationView.this.currentState == 0) {
                    MusicOperationView.this.openMusicSelector();
                } else if (MusicOperationView.this.currentState == 1) {
                    MusicEditEvents.onDeleted(MusicOperationView.this.getContext());
                    MusicOperationView.this.exitEditMode();
                } else if (MusicOperationView.this.currentState == 2) {
                    MusicOperationView.this.confirmMusic();
                }
            } else if (view.equals(MusicOperationView.this.deleteIcon)) {
                MusicOperationView.this.deleteMusic();
            } else if (view.equals(MusicOperationView.this.firstToggleView)) {
                MusicOperationView.this.toggleFlag(true);
            } else if (view.equals(MusicOperationView.this.secondToggleView)) {
                MusicOperationView.this.toggleFlag(false);
            }
        }
    };

    public MusicOperationView(Activity activity) {
        super(activity, MusicEffectEditor.class);
    }

    /**
     * Returns true only when a fragment was attached, so onBackPressed consumes the back press
     * only then. Dropping the listener and the reference makes the next openMusicSelector build a
     * new fragment.
     */
    private boolean removeMusicFragment() {
        if (null != this.musicFragment) {
            ((FragmentActivity) getActivity()).getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(AnimRes.fragment_enter, AnimRes.fragment_exit)
                    .remove(this.musicFragment)
                    .commitAllowingStateLoss();
            this.musicFragment.setSelectListener((MusicSelectListener) null);
            this.musicFragment = null;
            return true;
        }
        return false;
    }

    /**
     * z true works on the first (fade-in) toggle, false on the second (fade-out) one.
     */
    private void toggleFlag(boolean z) {
        if (getEditor().getSelectedModel() == null) {
            return;
        }
        VeRange destRange = getEditor().getSelectedModel().getDestRange();
        if (destRange == null) {
            return;
        }
        Range range = new Range(destRange.getmPosition(), destRange.getmTimeLength());
        // Clips of 1000 ms or less only get a toast: 1000 is rejected, 1001 goes on.
        if (range.getmTimeLength() <= 1000) {
            ToastUtils.show(getContext(), AppStringIds.editor_bgm_duration_short_for_fade, 0);
            return;
        }
        // z2 is the value the chosen flag would take. The flag, icon and toast change only if
        // checkToggle accepts it.
        boolean z2 = z ? !((MusicEffectEditor) getEditor()).firstToggleOn : !((MusicEffectEditor) getEditor()).secondToggleOn;
        if (getEditor().checkToggle(z, z2, range)) {
            Context context;
            int i;
            if (z) {
                ((MusicEffectEditor) getEditor()).firstToggleOn = !((MusicEffectEditor) getEditor()).firstToggleOn;
                // After the flip, the icon and message are chosen from the new flag value, with
                // the same icon choice as updateToggleIcons.
                this.firstToggleView.setImageResource(((MusicEffectEditor) getEditor()).firstToggleOn
                        ? EditorDrawableIds.editor_selector_music_fade_in_off
                        : EditorDrawableIds.editor_selector_music_fade_in_on);
                context = getContext();
                i = ((MusicEffectEditor) getEditor()).firstToggleOn
                        ? AppStringIds.str_eidtor_fx_volume_fade_in_close
                        : AppStringIds.str_eidtor_fx_volume_fade_in;
            } else {
                ((MusicEffectEditor) getEditor()).secondToggleOn = !((MusicEffectEditor) getEditor()).secondToggleOn;
                this.secondToggleView.setImageResource(((MusicEffectEditor) getEditor()).secondToggleOn
                        ? EditorDrawableIds.editor_selector_music_fade_out_off
                        : EditorDrawableIds.editor_selector_music_fade_out_on);
                context = getContext();
                i = ((MusicEffectEditor) getEditor()).secondToggleOn
                        ? AppStringIds.str_eidtor_fx_volume_fade_out_close
                        : AppStringIds.str_eidtor_fx_volume_fade_out;
            }
            // MusicToast cancels any earlier toast, so rapid taps show only the latest message.
            MusicToast.showToast(context, i, 0);
        }
    }

    public final void openMusicSelector() {
        getEditor().pausePlayback();
        int currentPosition = getEditor().getCurrentPosition();
        // At least 500 ms must be free at the playhead: 400 shows a toast and opens nothing, 500
        // proceeds.
        if (getEditor().getAvailableLength(currentPosition) < 500) {
            ToastUtils.show(getContext().getApplicationContext(), AppStringIds.str_ve_msg_duration_not_long_enough, 0);
            return;
        }
        FragmentTransaction transaction;
        // The fragment is built once through ARouter with the category id and a source tag, then
        // added to the container; later calls only show it again.
        if (this.musicFragment == null) {
            this.musicFragment = (MusicExplorerFragment) ARouter.getInstance().build("/Explorer/MusicNew").withString("extra_category_id", this.categoryId).withString("extra_from", "多段配乐").navigation();
            this.musicFragment.setSelectListener(new MusicSelectListener() {
                @Override
                public void onDismissed() {
                    MusicOperationView.this.removeMusicFragment();
                }

                @Override
                public void onItemChosen(MusicDataItem musicDataItem) {
                    // Items without a path, or whose file is missing, are ignored with no message.
                    if (musicDataItem != null && !TextUtils.isEmpty(musicDataItem.filePath) && new File(musicDataItem.filePath).exists()) {
                        MusicOperationView.this.addMusicItem(musicDataItem);
                    }
                }

                @Override
                public void onSearchChanged(boolean z) {
                }
            });
            transaction = ((FragmentActivity) getActivity()).getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimRes.fragment_enter, AnimRes.fragment_exit).add(ViewIds.flContainerId, this.musicFragment);
        } else {
            transaction = ((FragmentActivity) getActivity()).getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimRes.fragment_enter, AnimRes.fragment_exit).show(this.musicFragment);
        }
        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onBackPressed() {
        return removeMusicFragment();
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void initViews() {
        this.deleteIcon = (ImageView) findViewById(ViewIds.ivEditorAudioOperationCancelId);
        this.actionText = (TextView) findViewById(ViewIds.tvEditorAudioOperation);
        this.firstToggleView = (ImageView) findViewById(ViewIds.ivEditorMusicFadeInId);
        this.secondToggleView = (ImageView) findViewById(ViewIds.ivEditorMusicFadeOut);
        // With a category id set, the selector opens by itself 300 ms after the views are bound.
        if (!TextUtils.isEmpty(this.categoryId)) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    MusicOperationView.this.openMusicSelector();
                }
            }, 300);
        }
    }

    @Override
    public void initTitle() {
        this.toolBar.setTitle(AppStringIds.str_ve_multi_bgm_title);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        this.actionText.setOnClickListener(this.clickListener);
        this.deleteIcon.setOnClickListener(this.clickListener);
        this.firstToggleView.setOnClickListener(this.clickListener);
        this.secondToggleView.setOnClickListener(this.clickListener);
    }

    @Override
    public void onShow() {
        MusicEditEvents.onShown(getContext());
    }

    @Override
    public boolean canDismiss() {
        // Always false, so the panel reports that it cannot be dismissed.
        return false;
    }

    @Override
    public void notifyChanged() {
        EventBus.getDefault().post(new EffectChangedEvent());
    }

    @Override
    public void confirmMusic() {
        // Only a clip being added (state 2) can be confirmed; in other states the call does
        // nothing.
        if (this.currentState == 2) {
            getEditor().pausePlayback();
            Range addingRange = this.timeline.getAddingRange();
            // A missing adding range, or one under 500 ms, drops the pending clip through
            // deleteMusic (still in state 2) and shows a toast.
            if (addingRange == null || addingRange.getmTimeLength() < 500) {
                deleteMusic();
                ToastUtils.show(getContext(), AppStringIds.str_ve_msg_duration_not_long_enough, 0);
                return;
            }
            int size = ((MusicEffectEditor) getEditor()).getEffectModels().size();
            // The last model is the one addMusicItem appended; the timeline keeps a copy of the
            // range only if the resize commits.
            if (size > 0 && getEditor().resizeEffect(size - 1, addingRange)) {
                this.timeline.setAddingRange(new Range(addingRange));
            }
            getEditor().refreshTimeline(true);
            int limitValue = addingRange.getLimitValue();
            // Steps back by one when a clip starts exactly at limitValue, e.g. 7000 becomes 6999,
            // so the seek and reselection below do not land on that clip's start.
            if (getEditor().hasEffectAt(limitValue)) {
                limitValue--;
            }
            getEditor().applyTimeRange(0, getEditor().getStoryboard().getDuration(), false, limitValue);
            getEditor().seekTo(limitValue, false);
            updateStateForPosition(limitValue);
            notifyChanged();
            // pendingPosition matters only while a clip is pending, so it is reset once the clip
            // is confirmed.
            this.pendingPosition = 0;
        }
    }

    @Override
    public boolean addMusicItem(MusicDataItem musicDataItem) {
        // A theme dummy storyboard has group 1 cleared before the new clip goes in.
        if (EffectUtils.isThemeDummy(getEditor().getStoryboard())) {
            EffectUtils.clearGroupOf(getEditor().getStoryboard(), 1);
        }
        int currentPosition = getEditor().getCurrentPosition();
        int availableLength = getEditor().getAvailableLength(currentPosition);
        int srcLen = musicDataItem.getSrcLen();
        int startTimeStamp = musicDataItem.startTimeStamp;
        // Saved so deleteMusic can seek back to where the clip was started.
        this.pendingPosition = currentPosition;
        // The clip starts at the playhead and fills the free length, reading srcLen from
        // startTimeStamp at volume 50. For example, playhead 3000 with 12000 free covers 3000 to
        // 15000, the same span given to the timeline's adding range below.
        EffectDataModel addMusicEffect = getEditor().addMusicEffect(musicDataItem.filePath, currentPosition, availableLength, startTimeStamp, srcLen, 50);
        if (addMusicEffect == null) {
            return false;
        }
        getEditor().refreshTimeline(false);
        getEditor().setEffectRange(currentPosition, availableLength, true);
        this.timeline.setAddingRange(currentPosition, currentPosition + availableLength);
        setState(2);
        return true;
    }

    @Override
    public int getOperationViewLayout() {
        return LayoutIds2.editorEffectAudioMusicOptionLayout;
    }

    @Override
    public void setMusicMuted(boolean z) {
        MusicEditEvents.onMuteChanged(getContext().getApplicationContext(), z);
    }

    @Override
    public void setMusicLocked(boolean z) {
        MusicEditEvents.onLockChanged(getContext().getApplicationContext(), z);
    }

    public void updateToggleIcons(boolean z) {
        // 0 and 8 are View.VISIBLE and View.GONE. Icons are picked from the editor's flags each
        // time the toggles are shown.
        if (z) {
            this.firstToggleView.setVisibility(0);
            this.secondToggleView.setVisibility(0);
            this.firstToggleView.setImageResource(((MusicEffectEditor) getEditor()).firstToggleOn
                    ? EditorDrawableIds.editor_selector_music_fade_in_off
                    : EditorDrawableIds.editor_selector_music_fade_in_on);
            this.secondToggleView.setImageResource(((MusicEffectEditor) getEditor()).secondToggleOn
                    ? EditorDrawableIds.editor_selector_music_fade_out_off
                    : EditorDrawableIds.editor_selector_music_fade_out_on);
            return;
        }
        this.firstToggleView.setVisibility(8);
        this.secondToggleView.setVisibility(8);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        removeMusicFragment();
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        // A pending clip is confirmed when the activity pauses, so it is not left half-added.
        if (this.currentState == 2) {
            confirmMusic();
        }
        this.timeline.setFineTuningEnable(true);
    }

    @Override
    public void releaseAll() {
    }

    @Override
    public void deleteMusic() {
        // Only the pending clip (state 2) can be removed: the last model of group 1.
        if (this.currentState == 2) {
            getEditor().pausePlayback();
            int size = ((MusicEffectEditor) getEditor()).getEffectModels().size();
            if (size > 0) {
                EffectDataModel effectDataModel = ((MusicEffectEditor) getEditor()).getEffectModels().get(size - 1);
                // The model is removed from the list, and the timeline and playhead move back,
                // only when the storyboard reports 0 for the removal.
                if (EffectUtils.removeEffectAt(getEditor().getStoryboard(), 1, size - 1) == 0) {
                    ((MusicEffectEditor) getEditor()).getEffectModels().remove(effectDataModel);
                    getEditor().refreshTimeline(true);
                    getVideoOperator().seek(this.pendingPosition, null, false);
                    getEditor().applyTimeRange(0, getEditor().getStoryboard().getDuration(), false, this.pendingPosition);
                    updateStateForPosition(this.pendingPosition);
                    this.pendingPosition = 0;
                }
            }
        }
    }

    // States: 0 nothing selected, 1 a music clip selected, 2 a music clip being added.
    @Override
    public final void setState(int i) {
        // Redraws when the state differs or selectEffect has set stateChanged, so picking another
        // clip in state 1 still updates the waveform anchor and timeline selection. The flag is
        // then cleared.
        if (this.currentState != i || ((MusicEffectEditor) getEditor()).stateChanged) {
            this.currentState = i;
            ((MusicEffectEditor) getEditor()).stateChanged = false;
            int i2 = this.currentState;
            if (i2 == 0) {
                this.waveformView.setVisibility(8);
                this.deleteIcon.setVisibility(8);
                this.toolBar.setBtnVisibility(true);
                this.actionText.setText(AppStringIds.str_editor_sticker_add_new);
                this.actionText.setVisibility(0);
                updateToggleIcons(false);
                this.timeline.clearSelection();
            } else if (i2 == 1) {
                // anchorPosition carries the selected clip's volume from computeTrackIndex.
                this.waveformView.setAnchorPosition(((MusicEffectEditor) getEditor()).anchorPosition);
                this.waveformView.setVisibility(0);
                this.deleteIcon.setVisibility(8);
                this.toolBar.setBtnVisibility(true);
                this.actionText.setText(AppStringIds.str_person_video_delete);
                this.actionText.setVisibility(0);
                updateToggleIcons(true);
                this.timeline.setSelectedIndex(((MusicEffectEditor) getEditor()).selectedIndex);
            } else if (i2 == 2) {
                // State 2 hides the toolbar buttons and waveform and shows the delete icon, with
                // the action text now finishing the add.
                getEditor().refreshTimeline(false);
                this.toolBar.setBtnVisibility(false);
                this.waveformView.setVisibility(8);
                this.deleteIcon.setVisibility(0);
                this.actionText.setText(AppStringIds.str_ve_trim_finish_btn_title);
                this.actionText.setVisibility(0);
                updateToggleIcons(false);
            }
        }
    }

    @Override
    public final void updateStateForPosition(int i) {
        // The position is converted by the timeline before selection. A selected clip gives state
        // 1; otherwise state 0.
        setState(((MusicEffectEditor) getEditor()).selectEffect(this.timeline.toTimelinePosition(i)) ? 1 : 0);
    }
}
