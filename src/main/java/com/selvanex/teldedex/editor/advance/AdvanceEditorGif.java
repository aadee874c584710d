/*
 * Lets the user trim the current storyboard and pick an output size and frame rate for a GIF
 * export, then returns those choices to the caller as an activity result. onCreate binds the views
 * and, when a storyboard is present, initEditor sets up the player, applies template defaults,
 * checks the duration-limit purchase and builds the trim view. Trim-view callbacks and engine
 * progress callbacks share volatile flags that decide when engine positions may move the trim
 * handle and when playback restarts. PlaybackHandler runs queued stream-reopen and resume messages
 * on the activity. Export, or a completed reward ad, ends in returnResult, which fills missing
 * defaults into expModel and finishes.
 */
package com.selvanex.teldedex.editor.advance;

import teldedex.engine.base.QSessionStream;
import teldedex.engine.clip.QClip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.teldedex.app.ActivityTracker;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.common.handler.WeakHandler;
import com.selvanex.teldedex.common.ui.popup.PopupMenuDialog;
import com.selvanex.teldedex.common.ui.popup.PopupMenuItem;
import com.selvanex.teldedex.device.PlaybackHelper;
import com.selvanex.teldedex.editor.videotrim.ui.VideoTrimView;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.module.iap.business.vip.RewardAdDialog;
import com.selvanex.teldedex.module.iap.business.event.EventState;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapVipTypes;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.EditorRouter;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.GifExpModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.movisvideo.videomaker.videoeffect.pro.R;

import unnamed.LayoutIds2;

/**
 * Uses editorEngine, mStoryBoard, seekThread, templateModel and the other engine fields inherited
 * from the base edit activity; none of them are declared here.
 */
public class AdvanceEditorGif extends AdvanceBaseEditActivity {

    private static final String TAG = EventActivity.TAG;
    /**
     * Handled by PlaybackHandler; every sender removes any queued copy first, so at most one
     * resume waits at a time.
     */
    protected static final int MSG_RESUME_EDITOR = 101;
    private ImageView backView;
    private Button exportButton;

    private RelativeLayout sizeLayout;
    private RelativeLayout fpsLayout;

    private RelativeLayout trimContainer;
    private ImageButton playButton;
    private Button unlockButton;
    /**
     * Set when a trim drag starts and cleared by the next onPlaybackResumed; while it is set,
     * updateTrimProgress ignores engine positions so the handle is not moved under the user's
     * finger.
     */
    private volatile boolean isGallerySeek;

    /**
     * Export settings handed back to the caller; size and fps come from the apply*Option methods,
     * and the range is filled in by returnResult.
     */
    private GifExpModel expModel = new GifExpModel();

    /**
     * Cleared when a trim drag begins, and set again when a seek starts or the engine reports
     * playback resumed.
     */
    private volatile boolean playable = true;

    /**
     * True when a trim started without manual trimming; onPlaybackResumed clears it at the end of
     * the gallery seek.
     */
    private volatile boolean seekPending;
    /**
     * Set by onSeekStart so that the next onPlaybackResumed outside a gallery seek queues
     * MSG_RESUME_EDITOR and playback restarts.
     */
    private volatile boolean pendingPlay;

    private volatile boolean trimTouched;

    private PlaybackHandler handler = new PlaybackHandler(this);
    private VideoTrimView trimView;

    /**
     * Positions of the chosen popup items (0 means 480P and 15F/s); they are passed back into the
     * dialogs so the current choice is preselected.
     */
    private int sizeIndex = 0;
    private int fpsIndex = 0;

    /**
     * Mirrors "duration-limit product not owned"; refreshDurationLimit compares against it so the
     * trim view is rebuilt only when ownership changes.
     */
    private boolean durationLimited = false;
    /**
     * Text of the unlock button; it is also copied into EventState.currentTitle before a purchase
     * is launched.
     */
    private String durationLimitText;

    /**
     * Dispatches on the identity of the clicked view, so every compared field must be assigned
     * before the first click; onCreate does this before any listener can fire.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (backView.equals(v)) {
                // Back first routes to the main editor (only when a template model exists) and
                // then closes this screen.
                launchEditor();
                finish();
            } else if (exportButton.equals(v)) {
                exportGif();
            } else if (playButton.equals(v)) {
                if (trimView != null) {
                    trimView.setPlaying(true);
                }
                // The trim range is pushed into the engine and the player seeks to its start
                // before play, so playback covers only the trimmed part.
                applyTrimRange(true);
                resumePlayback();
            } else if (pickCoverPreviewLayout.equals(v)) {
                // Tapping the preview pauses playback and clears the trim view's playing state.
                pausePlayback();
                if (trimView != null) {
                    trimView.setPlaying(false);
                }
            } else if (fpsLayout.equals(v)) {
                openFpsDialog();
            } else if (sizeLayout.equals(v)) {
                openSizeDialog();
            } else if (unlockButton.equals(v)){
                pausePlayback();
                if (trimView != null) {
                    trimView.setPlaying(false);
                }
                // Playback is paused and the EventState fields are set before the purchase starts;
                // request code 1000 comes back through onActivityResult.
                String durationId = IapProductType.DURATION_LIMIT.getId();
                EventState.currentTitle = durationLimitText;
                EventState.showDurationTip = true;
                EventState.setItemType(10);

                IapManager3.getInstance().launchPurchase(AdvanceEditorGif.this, IapVipTypes.getPlatinumVipType(), durationId, "gif", 1000);
            }
        }
    };

    // Static entry points for collaborating classes.
    public static void openUnlockDialog(AdvanceEditorGif gif, FragmentActivity activity) {
        gif.showUnlockDialog(activity);
    }

    public static void startRewardAd(AdvanceEditorGif gif, FragmentActivity activity) {
        gif.showRewardAd(activity);
    }

    /**
     * Only a rewarded outcome has any effect; see onAdRewarded.
     */
    public static void handleAdReward(AdvanceEditorGif gif, AdPositionInfo adPositionInfo, boolean rewarded) {
        gif.onAdRewarded(adPositionInfo, rewarded);
    }

    public static void finishWithResult(AdvanceEditorGif gif) {
        gif.returnResult();
    }

    /**
     * Drops the update while a gallery seek is in progress or no trim view exists; every caller
     * here passes false for fromUs.
     */
    private void updateTrimProgress(int progress, boolean fromUs) {
        LogUtils2.debug(TAG, "updateProgress before time =" + progress + ";isGallerySeek=" + isGallerySeek);
        if (!isGallerySeek && trimView != null) {
            trimView.setProgress(progress, fromUs);
        }
    }

    private void exportGif() {
        returnResult();
    }

    /**
     * Reports the template id, then fills gaps: fps 15, size 480x480, and a range of start plus
     * length read from the trim handles. For example, handles at 1200 and 4700 ms give
     * VeRange(1200, 3500); with no trim view the first 5000 ms are used. The result is RESULT_OK
     * with "gif_params".
     */
    private void returnResult() {
        String ttid = getIntent().getStringExtra("bgTTid");
        reportTemplateId(ttid);

        if (expModel != null) {
            // A zero or negative frame rate falls back to 15.
            if (expModel.expFps <= 0) {
                expModel.expFps = 15;
            }
            if (expModel.expSize == null) {
                expModel.expSize = new VeMSize(480, 480); // 480P
            }
            if (trimView != null) {
                int leftOffset = trimView.getTrimStart();
                // VeRange holds a start and a length, so the end handle is converted by
                // subtracting the start.
                expModel.mExpVeRange = new VeRange(leftOffset, trimView.getTrimEnd() - leftOffset);
            } else {
                expModel.mExpVeRange = new VeRange(0, 5 * 1000);
            }
        }

        Intent result = new Intent();
        result.putExtra("gif_params", expModel);
        // The project URL is added only when it is non-empty.
        if (!TextUtils.isEmpty(strPrjURL)) {
            result.putExtra("new_editor_prj_url", strPrjURL);
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private void pausePlayback() {
        if (editorEngine != null) {
            editorEngine.pause();
        }
    }

    private void resumePlayback() {
        if (editorEngine != null) {
            editorEngine.play();
        }
    }

    private void openSizeDialog() {
        // A new dialog is built on each open. Item indices equal array positions, and
        // applySizeOption maps these indices to pixel sizes, so the two lists must stay in the
        // same order.
        PopupMenuDialog mSizeDialog = new PopupMenuDialog(this, true, sizeIndex);
        mSizeDialog.setColorRes(R.color.popup_menu_color);
        mSizeDialog.setWidth(120);
        String[] sizeArr = new String[]{"480P", "320P", "240P"};
        for (int i = 0, index = 0; i < sizeArr.length; i++, index++) {
            mSizeDialog.addItem(index, sizeArr[i]);
        }
        mSizeDialog.setOnItemSelectedListener(new PopupMenuDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(PopupMenuItem info) {
                applySizeOption(info);
            }
        });
        // The dialog closes by itself once an item is picked.
        mSizeDialog.autoDismiss = true;
        mSizeDialog.show(sizeLayout);
    }

    private void openFpsDialog() {
        // Same pattern as the size dialog; the order of fpsArr must match the index mapping in
        // applyFpsOption.
        PopupMenuDialog mFPSDialog = new PopupMenuDialog(this, true, fpsIndex);
        mFPSDialog.setWidth(120);
        mFPSDialog.setColorRes(R.color.popup_menu_color);
        String[] fpsArr = new String[]{"15F/s", "10F/s", "5F/s"};
        for (int i = 0, index = 0; i < fpsArr.length; i++, index++) {
            mFPSDialog.addItem(index, fpsArr[i]);
        }
        mFPSDialog.setOnItemSelectedListener(new PopupMenuDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(PopupMenuItem info) {
                applyFpsOption(info);
            }
        });
        mFPSDialog.autoDismiss = true;
        mFPSDialog.show(fpsLayout);
    }

    /**
     * Maps index 0/1/2 to square 480, 320 or 240 pixels. Any other index keeps the old size but
     * still stores the index. The label is written into sizeLayout's first child, which must be a
     * TextView.
     */
    private void applySizeOption(PopupMenuItem info) {
        int index = info.getIndex();
        if (index == 0) {
            expModel.expSize = new VeMSize(480, 480);
        } else if (index == 1) {
            expModel.expSize = new VeMSize(320, 320);
        } else if (index == 2) {
            expModel.expSize = new VeMSize(240, 240);
        }
        sizeIndex = index;
        TextView sizeText = (TextView) sizeLayout.getChildAt(0);
        sizeText.setText(info.getText());
    }

    /**
     * Maps index 0/1/2 to 15, 10 or 5 frames per second and copies the label into fpsLayout's
     * first child, which must be a TextView.
     */
    private void applyFpsOption(PopupMenuItem info) {
        int index = info.getIndex();
        if (index == 0) {
            expModel.expFps = 15;
        } else if (index == 1) {
            expModel.expFps = 10;
        } else if (index == 2) {
            expModel.expFps = 5;
        }
        fpsIndex = index;
        TextView fpsText = (TextView) fpsLayout.getChildAt(0);
        fpsText.setText(info.getText());
    }

    /**
     * The play button is hidden only while the engine reports it is playing; it is shown when no
     * engine exists.
     */
    private void updateControlsVisibility() {
        if (null != editorEngine && editorEngine.isPlaying()) {
            playButton.setVisibility(View.INVISIBLE);
        } else {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nulls the engine after release so later pause and play calls skip it; a second call does
     * nothing.
     */
    private void releaseEditor() {
        if (editorEngine != null) {
            editorEngine.release();
            editorEngine = null;
        }
    }

    /**
     * Runs on each resume to pick up a purchase made meanwhile. If the state is unchanged it
     * returns; otherwise it updates the buttons and rebuilds the trim view, whose cap is given
     * only to its constructor. Example: after the unlock is bought, needLimit becomes false and
     * the new view has no 5000 ms cap.
     */
    private void refreshDurationLimit() {
        boolean isUnlocked = IapStateAccess.getVipState().isGoodsValid(IapProductType.DURATION_LIMIT.getId());
        boolean needLimit = !isUnlocked;
        if (durationLimited == needLimit) {
            return;
        }
        durationLimited = needLimit;
        applyDurationLimit(durationLimited);
        if (trimView != null) {
            trimView.destroy();
            trimView = null;
        }
        createTrimView(durationLimited);
    }

    /**
     * The dialog's callback holds both this activity and the host activity, so the reward flow can
     * return here.
     */
    private void showUnlockDialog(final FragmentActivity activity) {
        RewardAdDialog rewardedVideoDialog = new RewardAdDialog(activity);
        rewardedVideoDialog.setRewardCallback(new GifUnlockDialogListener(this, activity));
        rewardedVideoDialog.show();
    }

    private void showRewardAd(final FragmentActivity activity) {
        // Position 51 is the same slot that onAdRewarded releases.
        int adPosition = 51;
        AdManager.getInstance().showRewardAd(activity, adPosition,
                new GifRewardAdListener(this));
    }

    /**
     * After a completed reward, ad slot 51 is released, the activity that ActivityTracker reports
     * as current is finished, and this screen returns its result.
     */
    private void onAdRewarded(AdPositionInfo adPositionInfo, boolean rewarded) {
        if (rewarded) {
            AdManager.getInstance().releaseAd(51);
            Activity activity = ActivityTracker.getInstance().getCurrentActivity().get();
            activity.finish();
            returnResult();
        }
    }

    /**
     * The unlock button appears only when the limit applies and the storyboard is longer than 5000
     * ms. An 8000 ms clip shows it while locked; a 4000 ms clip keeps the plain export label even
     * when locked.
     */
    private void applyDurationLimit(boolean limit) {
        int duration = mStoryBoard.getDuration();
        if (limit && duration > 5 * 1000) {
            durationLimitText = getString(R.string.duration_limit_unlock, "5");
            unlockButton.setText(durationLimitText);
            unlockButton.setVisibility(View.VISIBLE);
            exportButton.setText(getString(R.string.export_within_limit, "5"));
        } else {
            unlockButton.setVisibility(View.GONE);
            exportButton.setText(R.string.export);
        }
    }

    /**
     * With usePlayer true the engine is narrowed to the trimmed range and seeks to its start; with
     * false it plays the whole storyboard again. The trim view's seek state is reset first in both
     * cases.
     */
    private void applyTrimRange(boolean usePlayer) {
        if (editorEngine != null && trimView != null) {
            trimView.resetSeekState();
            if (usePlayer) {
                int left = trimView.getTrimStart();
                VeRange range = new VeRange(left, trimView.getTrimEnd() - left);
                editorEngine.updateRange(range);
                editorEngine.seekTo(left);
            } else {
                if (mStoryBoard != null) {
                    editorEngine.setPlayRange(0, mStoryBoard.getDuration());
                }
            }
        }
    }

    /**
     * The cap is 5000 ms when limited and is otherwise left unbounded, and the minimum trim is 500
     * ms. Without a storyboard trimView stays null. The view is built on the parent of
     * trimContainer.
     */
    private void createTrimView(boolean limit) {
        if (mStoryBoard == null) {
            return;
        }
        int max = limit ? 5 * 1000 : Integer.MAX_VALUE;

        QClip clip = mStoryBoard.getDataClip();
        trimView = new VideoTrimView((View) trimContainer.getParent(), clip, max);
        trimView.setOnTrimListener(trimListener);
        trimView.setMinTrimLength(500);
        trimView.load();
    }

    @Override
    public void initEditor() {
        initPlayer();
        initTrimState();
        initSeekState();

        applyTemplateParams(templateModel);
        durationLimited = !IapStateAccess.getVipState().isGoodsValid(IapProductType.DURATION_LIMIT.getId());
        applyDurationLimit(durationLimited);
        createTrimView(durationLimited);
    }

    /**
     * Parses the template's JSON and applies it through the same apply methods, so the labels
     * update too. Parse errors are printed and the defaults stay. Unknown values fall back:
     * {"resolution":"240P","FPS":"12"} yields 240P and 15F/s.
     */
    private void applyTemplateParams(TODOParamModel templateModel) {
        if (templateModel == null) {
            return;
        }
        JSONObject editModel = null;
        try {
            String param = templateModel.mJsonParam;
            editModel = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (editModel != null) {
            String sizeStr = editModel.optString("resolution");
            String fpsStr = editModel.optString("FPS");
            PopupMenuItem sizeFps = new PopupMenuItem();
            if ("320P".equals(sizeStr)) {
                sizeFps.setIndex(1);
                sizeFps.setText("320P");
            } else if ("240P".equals(sizeStr)) {
                sizeFps.setIndex(2);
                sizeFps.setText("240P");
            } else {
                sizeFps.setIndex(0);
                sizeFps.setText("480P");
            }
            applySizeOption(sizeFps);

            sizeFps = new PopupMenuItem();
            if ("10".equals(fpsStr)) {
                sizeFps.setIndex(1);
                sizeFps.setText("10F/s");
            } else if ("5".equals(fpsStr)) {
                sizeFps.setIndex(2);
                sizeFps.setText("5F/s");
            } else {
                sizeFps.setIndex(0);
                sizeFps.setText("15F/s");
            }
            applyFpsOption(sizeFps);
        }
    }

    @Override
    public void onPlaybackResumed() {
        if (isGallerySeek) {
            isGallerySeek = false;
            if (seekPending) {
                seekPending = false;
            }
        } else {
            if (pendingPlay) {
                if (handler != null) {
                    handler.removeMessages(MSG_RESUME_EDITOR);
                    handler.sendEmptyMessage(MSG_RESUME_EDITOR);
                }
                pendingPlay = false;
            }
        }
        playable = true;
    }

    @Override
    public boolean isSeekEnabled() {
        return false;
    }

    @Override
    public int getPlayerInitTime() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1001 closes the screen here; request 1000 is the one the
        // unlock purchase uses.
        if (requestCode == 1000) {

        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        launchEditor();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.editorActAdvanceGif);

        // These two fields are inherited, and they are assigned here because the click listener
        // compares against pickCoverPreviewLayout.
        previewContainer = (RelativeLayout) findViewById(R.id.preview_layout);
        pickCoverPreviewLayout = (RelativeLayout) findViewById(R.id.pick_cover_preview_layout);

        backView = (ImageView) findViewById(R.id.back_button);
        backView.setOnClickListener(clickListener);
        ((TextView)findViewById(R.id.title_text)).setText(R.string.gif_title);

        ImageView hideView = findViewById(R.id.right_icon);
        hideView.setVisibility(View.INVISIBLE);
        exportButton = (Button) findViewById(R.id.export_button);
        exportButton.setOnClickListener(clickListener);

        sizeLayout = (RelativeLayout) findViewById(R.id.size_layout);
        fpsLayout = (RelativeLayout) findViewById(R.id.fps_layout);
        fpsLayout.setOnClickListener(clickListener);
        sizeLayout.setOnClickListener(clickListener);

        trimContainer = (RelativeLayout) findViewById(R.id.trim_container);
        playButton = (ImageButton) findViewById(R.id.play_button);
        playButton.setOnClickListener(clickListener);
        pickCoverPreviewLayout.setOnClickListener(clickListener);
        unlockButton = (Button) findViewById(R.id.unlock_button);
        unlockButton.setOnClickListener(clickListener);

        if (mStoryBoard != null) {
            initEditor();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mStoryBoard == null) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        releaseEditor();
    }

    @Override
    public void onPause() {
        if (mStoryBoard != null) {
            saveState();
            boolean isPlaying = false;
            if (editorEngine != null) {
                isPlaying = editorEngine.isPlaying();
                if (isPlaying) {
                    editorEngine.pause();
                }
                savedState = editorEngine.getCurrentPosition();
                editorEngine.deactivateStream();
            }
        }
        paused = true;
        if (isFinishing()) {
            releaseEditor();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mStoryBoard != null) {
            if (paused) {
                if (secondaryHandler != null) {
                    secondaryHandler.sendEmptyMessageDelayed(10001, 50L);
                }
            }

            if (paused) {
                handler.sendEmptyMessageDelayed(10301, 50L);
            }

            refreshDurationLimit();
        }
        paused = false;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////处理trimView 的 事件//////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    private VideoTrimView.OnTrimListener trimListener = new VideoTrimView.OnTrimListener() {
        // Forwards the new position to the seek thread only while it is alive, then moves the trim
        // view's progress unless a gallery seek is active.
        @Override
        public void onProgressChanged(int progress) {
            LogUtils2.debug(TAG, "onProgressChanged progress=" + progress);
            if (seekThread != null && seekThread.isAlive()) {
                seekThread.requestSeek(progress);
            }
            updateTrimProgress(progress, false);
        }

        // Stops playback and drops queued messages 102 and MSG_RESUME_EDITOR. It widens the engine
        // range back to the whole storyboard so seeks outside the old trim work, and sets
        // isGallerySeek so engine positions leave the handle alone. A non-manual start marks
        // seekPending.
        @Override
        public void onTrimStart(boolean startManualTrim, int progress) {
            playable = false;
            handler.removeMessages(102);
            seekPending = !startManualTrim;
            trimTouched = startManualTrim;
            pausePlayback();
            if (editorEngine != null && mStoryBoard != null) {
                editorEngine.setPlayRange(0, mStoryBoard.getDuration());
            }

            trimView.setPlaying(false);
            isGallerySeek = true;
            handler.removeMessages(MSG_RESUME_EDITOR);
            updatePlayState(false);
            updateTrimProgress(progress, false);
        }

        // Seeks 10 ms before the release point, clamped at zero (3000 gives 2990, 5 gives 0), then
        // finishes the seek and refreshes the play button.
        @Override
        public void onTrimEnd(int progress) {
            int seekProgress = progress;
            LogUtils2.debug(TAG, "onTrimEnd updateTrimTimeView onEndSeek progress=" + progress);
            if (seekThread != null && seekThread.isAlive()) {
                seekProgress = progress - 10;
                if (seekProgress <= 0) {
                    seekProgress = 0;
                }
                seekThread.requestSeek(seekProgress);
            }
            updateTrimProgress(progress, false);
            onSeekFinished();
            updateControlsVisibility();
        }

        // Sets pendingPlay so that playback restarts through onPlaybackResumed once the seek has
        // finished.
        @Override
        public void onSeekStart(int progress) {
            handler.removeMessages(102);
            pendingPlay = true;
            playable = true;
            pausePlayback();
            updatePlayState(false);
            updateTrimProgress(progress, false);
        }

        // Uses the same 10 ms back-off and zero clamp as onTrimEnd, but does not refresh the play
        // button.
        @Override
        public void onSeekEnd(int progress) {
            int seekProgress = progress;
            if (seekThread != null && seekThread.isAlive()) {
                seekProgress = progress - 10;
                if (seekProgress <= 0) {
                    seekProgress = 0;
                }
                seekThread.requestSeek(seekProgress);
            }
            updateTrimProgress(progress, false);
            onSeekFinished();
        }
    };

    /**
     * Sends the analytics event only when an id was passed in the launching intent.
     */
    private void reportTemplateId(String ttid) {
        if (ttid != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("ttid", ttid);
            Analytics.onEvent("Share_Export_Template_BGPic", params);
        }
    }

    /**
     * The position is not used; only the play button's visibility is refreshed.
     */
    private void updateProgress(int progress) {
        updateControlsVisibility();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////编辑引擎相关的定制回调//////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public int onProgressUpdate(int curPos) {
        // Every engine callback here returns 0 and feeds the position to both the trim view and
        // the play button.
        updateTrimProgress(curPos, false);
        updateProgress(curPos);
        return 0;
    }

    @Override
    public int onSeekProgress(int curPos) {
        updateProgress(curPos);
        updateTrimProgress(curPos, false);
        return 0;
    }

    @Override
    public int onPlaybackProgress(int curPos) {
        updateProgress(curPos);
        // This check repeats the gallery-seek guard that updateTrimProgress already applies.
        if (!isGallerySeek) {
            updateTrimProgress(curPos, false);
        }
        return 0;
    }

    @Override
    public int onPlaybackEnd(int curPos) {
        // When playback ends, the trim view's playing state is cleared before the final position
        // is applied.
        if (trimView != null) {
            trimView.setPlaying(false);
        }
        updateProgress(curPos);
        updateTrimProgress(curPos, false);
        return 0;
    }

    @Override
    public void launchEditor() {
        // Does nothing without a template model, so back from a non-template session only closes
        // this screen.
        if (templateModel != null) {
            EditorIntentInfo2 routerInfo = new EditorIntentInfo2();
            routerInfo.baseMode = 1;
            EditorRouter.launchEditorActivity(this, PassThoughUrlGenerator.generateUrl("/XYVideoEditor/VideoEditor", routerInfo, templateModel));
        }
    }

    /**
     * Reaches the activity through WeakHandler's owner; once getOwner returns null, messages are
     * dropped.
     */
    public static class PlaybackHandler extends WeakHandler<AdvanceEditorGif> {

        public PlaybackHandler(AdvanceEditorGif owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            AdvanceEditorGif activity = getOwner();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Sent from onResume. It opens a newly created stream at the position stored in
                // onPause when pendingStream is set; otherwise it reactivates the stream that
                // onPause deactivated.
                case 10301:
                    if (activity.editorEngine != null) {
                        QSessionStream stream;
                        if (activity.engineHolder != null) {
                            if (activity.pendingStream) {
                                activity.pendingStream = false;
                                stream = activity.engineHolder.createStream(activity.projectSession, 1, activity.streamParam);
                                activity.editorEngine.openStream(stream, activity.savedState);
                            } else {
                                activity.editorEngine.activateStream();
                            }
                        }
                    }
                    break;
                case MSG_RESUME_EDITOR:
                    // PlaybackHelper.beforePlay runs before playback restarts.
                    PlaybackHelper.beforePlay(activity);
                    activity.resumePlayback();
                    break;
            }
        }
    }
}
