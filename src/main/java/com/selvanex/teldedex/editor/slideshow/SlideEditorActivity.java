/*
 * Runs the slideshow template editor screen. It reads its setup from intent extras, builds the
 * views, and hands the work to a SlideEditorController, which calls back through the
 * SlideEditorView methods implemented here. When onEngineReady reports success, a SurfaceView is
 * added and its holder passed to the controller. setSlideNodes then fills the horizontal thumbnail
 * strip, and time and play state come back through updateTimeDisplay, updateProgress and
 * setPlayState. Tapping a focused thumbnail opens the gallery picker, and an OK result with
 * request code 36865 replaces that clip. The text panel's seeks and edits go back to the same
 * controller, whose release and destroy are tied to onPause and onDestroy.
 */
package com.selvanex.teldedex.editor.slideshow;

import teldedex.engine.base.QTextAnimationInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.analytics.AnalyticsTracker;
import com.selvanex.teldedex.editor.common.prefs.TipStateStore;
import com.selvanex.teldedex.editor.slideshow.adapter.SlideshowAdapter;
import com.selvanex.teldedex.editor.slideshow.adapter.SpacingItemDecoration;
import com.selvanex.teldedex.editor.slideshow.analytics.SlideEventTracker;
import com.selvanex.teldedex.editor.slideshow.b.SlideItemListener;
import com.selvanex.teldedex.editor.slideshow.listener.TextEditCallback;
import com.selvanex.teldedex.editor.slideshow.manager.SlideshowSaveManager;
import com.selvanex.teldedex.editor.slideshow.model.SlideModel;
import com.selvanex.teldedex.editor.slideshow.model.SlideNodeModel;
import com.selvanex.teldedex.editor.slideshow.controller.SlideEditorController;
import com.selvanex.teldedex.editor.slideshow.controller.SlideEditorView;
import com.selvanex.teldedex.editor.widget.title.EditorTitle;
import com.selvanex.teldedex.editor.widget.title.TitleListener;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.sdk.slide.thumbnail.SlideThemeParser;
import com.selvanex.teldedex.ui.view.drag.ItemDragCallback;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.xyui.TipPopup;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Implements SlideEditorView so the controller can push UI state here and read intent-derived
 * data. OnClickListener serves only the play/pause button.
 */
public class SlideEditorActivity extends EventActivity
        implements View.OnClickListener, SlideEditorView {

    /**
     * Created in onCreate after initView. Listeners built in initView read it only when they fire.
     * Several of them null-check it, while the lifecycle and view callbacks assume it exists.
     */
    private SlideEditorController controller;

    private EditorTitle slideTitleView;
    private RecyclerView rvScene;
    private RelativeLayout surfaceLayout;
    private RelativeLayout relativelayoutSeekbar;
    private SeekBar seekBar;
    private TextView txtviewCurTime;
    private TextView txtviewDurationTime;
    private ImageButton seekbarPlayId;
    private TextView tvDragTip;
    private SlideSubTextView textEditView;
    private SlideshowAdapter slideshowAdapter;

    private TODOParamModel todoParamModel;

    /**
     * Defaults to true when the extra is absent. It is passed to controller.init and picks the
     * "Edit" or "Draft" source label in onEngineReady.
     */
    private boolean newPrjFlag = true;
    private TipPopup tipPopup;

    /**
     * Taken straight from the intent and returned unchanged by getClipList, so it is null when the
     * extra is missing.
     */
    private ArrayList<TrimedClipItemDataModel> fileModelList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        waitForApplicationInit();
        super.onCreate(savedInstanceState);
        adjustNotchDevice();
        setContentView(LayoutIds2.editorActSlideEditor);

        newPrjFlag = getIntent().getBooleanExtra("key_intent_prj_new_flag", true);
        Object todoParam = getIntent().getExtras() == null ? null : getIntent().getExtras().get("intent_key_todoparam_model");
        todoParamModel = todoParam instanceof TODOParamModel ? (TODOParamModel) todoParam : null;
        fileModelList = getIntent().getParcelableArrayListExtra("key_intent_slide_file_model_list");
        boolean autoPlay = getIntent().getBooleanExtra("key_intent_auto_play", false);

        // Views are looked up before the controller is attached, because controller callbacks
        // write straight into these fields.
        initView();

        controller = new SlideEditorController();
        controller.attachView(this);

        // The page-from value is handed to the controller before init runs.
        if (todoParamModel != null) {
            controller.setPageFromParam(todoParamModel.getPageFromParam());
        }

        controller.init(this, newPrjFlag);
        controller.setAutoPlay(autoPlay);
        reportTemplateUse();
    }

    private void initView() {
        slideTitleView = (EditorTitle) findViewById(ViewIds.slideTitleViewId);
        textEditView = (SlideSubTextView) findViewById(ViewIds.textEditView);
        surfaceLayout = (RelativeLayout) findViewById(ViewIds.surfaceLayout);
        tvDragTip = (TextView) findViewById(ViewIds.tvDragTip);
        initThumbnailList();
        inflateControlPanel();

        // Save and draft both log template analytics only when template params exist, then
        // delegate to the controller. Back goes to handleBack.
        slideTitleView.setTitleListener(new TitleListener() {

            @Override
            public void onSaveClick() {
                if (todoParamModel != null) {
                    AnalyticsTracker.trackTemplateAction(todoParamModel.getId(), todoParamModel.getName(), "普通模板",
                            "保存");
                }
                if (controller != null) {
                    controller.save();
                }
            }

            @Override
            public void onBackClick() {
                controller.handleBack();
            }

            @Override
            public void onDraftClick() {
                if (todoParamModel != null) {
                    AnalyticsTracker.trackTemplateAction(todoParamModel.getId(), todoParamModel.getName(), "普通模板",
                            "存草稿");
                }
                if (controller != null) {
                    SlideEventTracker.trackDraftClick(getApplicationContext(),
                            EffectIdHelper.formatId(controller.getTemplateId()),
                            controller.getTemplateName(), "剪辑页按钮");
                    controller.saveDraft();
                }
            }
        });
        // Tapping the preview area pauses playback.
        surfaceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    controller.pause();
                }
            }
        });
    }

    private void reportTemplateUse() {
        if (todoParamModel != null) {
            AnalyticsTracker.trackTemplateEnter(todoParamModel.getId(), todoParamModel.getName(), "普通模板");
        }
    }

    /**
     * Thumbnails scroll horizontally with 10dp spacing between items.
     */
    private void initThumbnailList() {
        rvScene = findViewById(ViewIds.rcScene);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        rvScene.setLayoutManager(linearLayoutManager);
        rvScene.addItemDecoration(new SpacingItemDecoration(DimenUtils.dpToPx(10.0f)));
    }

    @Override
    public void setSlideNodes(List<SlideNodeModel> modelList) {
        // A null or empty list is ignored entirely. The old nodes stay and no drag tip is
        // scheduled.
        if (modelList == null || modelList.size() <= 0) {
            return;
        }
        // isEditable feeds two things: drag enabling, which is fixed when the adapter is first
        // built, and the drag-tip visibility, which is refreshed on every call.
        boolean canDragItem = controller.isEditable();
        // The adapter, its item listener and the ItemTouchHelper are created once. Later calls
        // only replace the node list.
        if (slideshowAdapter == null) {
            slideshowAdapter = new SlideshowAdapter(SlideEditorActivity.this);
            slideshowAdapter.setItemListener(new SlideItemListener() {

                @Override
                public void onItemClick(int position, SlideModel model) {
                    if (!(model instanceof SlideNodeModel)) {
                        return;
                    }
                    if (slideshowAdapter == null) {
                        return;
                    }
                    if (tipPopup != null) {
                        tipPopup.dismissImmediately();
                    }
                    // Selects the node first and then moves the preview to it.
                    controller.selectNode(position);

                    SlideNodeModel nodeModel = (SlideNodeModel) model;
                    int itemCount = slideshowAdapter.getItemCount();
                    // With a single item the preview restarts at 0 instead of going to the node's
                    // preview position.
                    if (itemCount == 1 && position == 0) {
                        // 如果只有一个媒体，点击后，重置预览的时间。
                        controller.seekTo(0);
                    } else {
                        controller.seekTo(nodeModel.getPreviewPos());
                    }

                    // Only a node already in focus state starts a replacement and opens the
                    // picker.
                    if (nodeModel.isFocus()) {
                        if (controller != null) {
                            controller.onReplaceStart();
                        }

                        ArrayList<TrimedClipItemDataModel> selectedMediaFiles = new ArrayList<>();
                        TrimedClipItemDataModel dataModel = nodeModel.getDataModel();
                        // Replace analytics fire only when the controller's lastPickedPath matches
                        // this node's raw path, ignoring case. The index is reported 1-based with
                        // the total, so tapping the third of five items reports 3 and 5.
                        if (dataModel != null && !TextUtils.isEmpty(dataModel.mRawFilePath)) {
                            if (!TextUtils.isEmpty(SlideEditorController.lastPickedPath)) {
                                if (SlideEditorController.lastPickedPath.equalsIgnoreCase(
                                        dataModel.mRawFilePath)) {
                                    SlideEventTracker
                                            .trackClipReplace(getApplicationContext(),
                                                    EffectIdHelper
                                                            .formatId(controller.getTemplateId()),
                                                    controller.getTemplateName(),
                                                    position + 1,
                                                    slideshowAdapter
                                                            .getItemCount());
                                }
                            }
                        }

                        // The current clip is preselected only if it has a non-empty path the
                        // controller accepts; otherwise the picker gets an empty list. The node's
                        // duration limit is passed along.
                        if (dataModel != null && (TextUtils.isEmpty(dataModel.mRawFilePath) ? false : controller.isValidFile(dataModel.mRawFilePath))) {
                            selectedMediaFiles.add(nodeModel.getDataModel());
                        }
                        boolean canEditVideo = controller.isEditable();
                        GalleryRouter.getInstance().launchSlideshowPicker(SlideEditorActivity.this, selectedMediaFiles, canEditVideo, 1,
                                nodeModel.getDurationLimit());
                    }
                }

                @Override
                public void onItemTextEdit(int position, SlideModel model) {
                    if (!(model instanceof SlideNodeModel)) {
                        return;
                    }
                    SlideEventTracker.trackTextEditClick(getApplicationContext());
                    SlideNodeModel nodeModel = (SlideNodeModel) model;
                    // Loads this node's text animations into the text panel, shows the panel, then
                    // seeks the preview to the node.
                    applyNodeModel(nodeModel);
                    controller.seekTo(nodeModel.getPreviewPos());
                }
            });
            rvScene.setAdapter(slideshowAdapter);

            // 支持item拖动
            ItemDragCallback itemDragCallback = new ItemDragCallback(slideshowAdapter, canDragItem);
            itemDragCallback.setDragListener(new ItemDragCallback.ItemDragRemoveListener() {
                @Override
                public void onItemMoved(int oldPos, int newPos) {
                    // Any drop pauses playback and logs whether the position changed. The
                    // controller reorders only on a real move while the activity is not finishing.
                    controller.pause();
                    SlideEventTracker.trackDrag(getApplicationContext(), oldPos != newPos);
                    if (oldPos != newPos && !isFinishing()) {
                        controller.moveNode(oldPos, newPos);
                    }
                }

                @Override
                public void onItemLongPress(View view, int position) {
                    // 长按的时候停止
                    controller.pause();
                    // The vibration of 100 ms is skipped when no vibrator service is returned.
                    Vibrator vib = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (null != vib) {
                        vib.vibrate(100);
                    }
                }
            });
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragCallback);
            itemTouchHelper.attachToRecyclerView(rvScene);
        }
        slideshowAdapter.setSlideNodes(modelList);

        tvDragTip.setVisibility(canDragItem ? View.VISIBLE : View.GONE);

        // 延迟500毫秒，首次进入时显示拖动提示
        rvScene.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TipStateStore.isDragTipShown()) {
                    showTipPopup();
                    TipStateStore.setDragTipShown(true);
                }
            }
        }, 500);
    }

    /**
     * The popup is reused across calls. It is anchored to the first fully visible thumbnail and
     * shown 36dp below its default offset.
     */
    private void showTipPopup() {
        if (tipPopup == null) {
            tipPopup = new TipPopup(this);
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvScene.getLayoutManager();
        if (layoutManager != null) {
            int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            View view = layoutManager.findViewByPosition(firstVisibleItemPosition);
            tipPopup.buildLayout(view, 3, ClickGuard.isRtl());
            tipPopup.setTipText(getResources().getString(AppStringIds.strSlideEditInsertFileTip));
            tipPopup.showWithOffsets(0, DimenUtils.dpToPx(36.0f));
        }
    }

    /**
     * A missing text panel is a no-op. The node's array is wrapped by Arrays.asList, so the panel
     * sees a fixed-size list backed by that array.
     */
    private void applyNodeModel(SlideNodeModel nodeModel) {
        if (textEditView == null) {
            return;
        }
        QTextAnimationInfo[] textAnimInfoArray = nodeModel.getTextAnimInfoArray();
        textEditView.setAnimationInfos(Arrays.asList(textAnimInfoArray));
        // Seeks from the panel move the preview and play it only when needPlay is true. Text
        // changes update the engine's animation and set auto-play from needPlay.
        textEditView.setTextEditCallback(new TextEditCallback() {
            @Override
            public void onPositionChanged(int currentPos, boolean needPlay) {
                if (controller != null) {
                    controller.seekTo(currentPos);
                    if (needPlay) {
                        controller.play();
                    }
                }
            }

            @Override
            public void onTextChanged(QTextAnimationInfo animationInfo, boolean needPlay) {
                if (controller != null) {
                    controller.updateTextAnimation(animationInfo);
                    controller.setAutoPlay(needPlay);
                }
            }
        });
        // Shows the panel only when it is not already active, so a repeated edit tap does not
        // replay the enter animation.
        if (!textEditView.isActive()) {
            textEditView.show();
        }
    }

    /**
     * Sizes the preview container to the controller's stream size, centred in its parent. It is
     * left unchanged when the size is null.
     */
    private void updatePreviewLayout() {
        MSize streamSize = controller.getStreamSize();
        if (streamSize != null) {
            RelativeLayout.LayoutParams surLayoutParams = new RelativeLayout.LayoutParams(streamSize.width, streamSize.height);
            surLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceLayout.setLayoutParams(surLayoutParams);
            surfaceLayout.invalidate();
        }
    }

    /**
     * If the stub is not found, every seek-bar field stays null. updateTimeDisplay checks for
     * that, but updateProgress and setPlayState expect the fields to be set.
     */
    private void inflateControlPanel() {
        ViewStub playerSeekViewStub = findViewById(ViewIds.playerSeekViewStub);
        if (playerSeekViewStub != null) {
            View stubView = playerSeekViewStub.inflate();
            relativelayoutSeekbar = stubView.findViewById(ViewIds.relativelayoutSeekbar);
            seekBar = stubView.findViewById(ViewIds.seekbarSimpleEditId);
            txtviewCurTime = stubView.findViewById(ViewIds.txtviewCurTime);
            txtviewDurationTime = stubView.findViewById(ViewIds.txtviewDurationId);
            seekbarPlayId = stubView.findViewById(ViewIds.seekbarPlayId);
            seekbarPlayId.setOnClickListener(this);
            // Keeps the seek bar drawn above the preview surface in the same parent.
            relativelayoutSeekbar.bringToFront();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        controller.onActivityResume();
    }

    /**
     * The popup is dismissed so it is not left attached to a pausing window. Engine resources are
     * released here only when finishing; destroy follows later in onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        controller.onActivityPause();
        if (tipPopup != null) {
            tipPopup.dismissImmediately();
        }
        if (isFinishing()) {
            controller.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.destroy();
    }

    @Override
    public void exitEditor() {
        finish();
    }

    @Override
    public RelativeLayout getPreviewContainer() {
        return surfaceLayout;
    }

    /**
     * Sets the range and position each time and reattaches the controller's seek listener. Both
     * labels use ClickGuard.formatDuration.
     */
    @Override
    public void updateTimeDisplay(int total, int current) {
        if (seekBar != null) {
            seekBar.setMax(total);
            seekBar.setProgress(current);
            seekBar.setOnSeekBarChangeListener(controller.getSeekBarListener());
        }
        if (null != txtviewDurationTime && null != txtviewCurTime) {
            txtviewDurationTime.setText(ClickGuard.formatDuration(total));
            txtviewCurTime.setText(ClickGuard.formatDuration(current));
        }
    }

    /**
     * The selected state of the play button is what onClick reads to choose between pause and
     * play.
     */
    @Override
    public void setPlayState(int engineState, int streamState) {
        // 状态3表示正在播放
        if (engineState == 3) {
            seekbarPlayId.setSelected(true);
        } else {
            seekbarPlayId.setSelected(false);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns the template title from the param JSON, or an empty string when there are no
     * template params.
     */
    @Override
    public String getJsonParam() {
        if (todoParamModel != null) {
            return SlideThemeParser.getTemplateTitle(todoParamModel.getJsonObj());
        }
        return "";
    }

    @Override
    public TODOParamModel getTodoParamModel() {
        return todoParamModel;
    }

    /**
     * Returns null both without template params and when mJsonParam is not valid JSON.
     */
    @Override
    public String getThemeName() {
        if (todoParamModel != null) {
            try {
                JSONObject jsonObject = new JSONObject(todoParamModel.mJsonParam);
                return SlideThemeParser.getThemeName(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Without template params, the theme id comes from the intent extra, defaulting to 0. A JSON
     * parse failure also yields 0.
     */
    @Override
    public long getThemeId() {
        try {
            if (todoParamModel != null) {
                JSONObject jsonObject = new JSONObject(todoParamModel.mJsonParam);
                return SlideThemeParser.getThemeId(jsonObject);
            } else {
                Intent intent = getIntent();
                return intent.getLongExtra("key_intent_apply_theme_id", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public ArrayList<TrimedClipItemDataModel> getClipList() {
        return fileModelList;
    }

    /**
     * Expects setSlideNodes to have created the adapter already.
     */
    @Override
    public int getFocusIndex() {
        return slideshowAdapter.getFocusPosition();
    }

    /**
     * Built from the adapter's current order, so it reflects any drag reordering. Returns null
     * before the first setSlideNodes.
     */
    @Override
    public ArrayList<TrimedClipItemDataModel> getSlideClips() {
        if (slideshowAdapter != null) {
            List<SlideNodeModel> slideNodes = slideshowAdapter.getSlideNodes();
            ArrayList<TrimedClipItemDataModel> clipList = new ArrayList<>();
            for (SlideNodeModel nodeModel : slideNodes) {
                clipList.add(nodeModel.getDataModel());
            }
            return clipList;
        }
        return null;
    }

    /**
     * The title is refreshed even when there is no adapter to update.
     */
    @Override
    public void updateClip(int position, TrimedClipItemDataModel model) {
        if (slideshowAdapter != null) {
            slideshowAdapter.updateDataModel(position, model);
        }

        slideTitleView.updateTitle(controller.getTitleInfo());
    }

    @Override
    public void selectItem(int position) {
        if (slideshowAdapter != null) {
            slideshowAdapter.setFocusPosition(position);
        }
    }

    /**
     * Unlike updateTimeDisplay, this expects the seek-bar views to exist and leaves the max
     * unchanged.
     */
    @Override
    public void updateProgress(int progress) {
        seekBar.setProgress(progress);
        txtviewCurTime.setText(ClickGuard.formatDuration(progress));
    }

    /**
     * On success, analytics are sent, a full-size SurfaceView is added and its holder handed over,
     * and then the container is resized to the stream size. On failure, the engine and saved state
     * are reset and the screen closes.
     */
    @Override
    public void onEngineReady(boolean success) {
        if (success) {
            slideTitleView.updateTitle(controller.getTitleInfo());

            String templateId = controller.getTemplateId();
            String engineId = EffectIdHelper.formatId(templateId);
            String jsonParam = getJsonParam();
            String from = "Edit";
            String from1 = "Draft";
            SlideEventTracker.trackEditorEnter(getApplicationContext(), engineId, jsonParam,
                    newPrjFlag ? from : from1);

            SurfaceView surfaceView = new SurfaceView(this);
            RelativeLayout.LayoutParams surfaceParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            surfaceLayout.addView(surfaceView, surfaceParams);
            controller.setSurfaceHolder(surfaceView.getHolder());
            updatePreviewLayout();

            // Eyeful data comes from the launching intent here; after a clip replacement it comes
            // from the picker result instead.
            if (getIntent() != null) {
                ArrayList objectInfoArrayList = getIntent().getParcelableArrayListExtra(
                        "extra_editor_eyeful_data");
                controller.setEyefulData(objectInfoArrayList);
            }
        } else {
            controller.release();
            SlideshowSaveManager.getInstance().reset(getApplicationContext());

            exitEditor();
        }
    }

    /**
     * Only an OK result with data and request code 36865 is handled. The first clip in the
     * returned range list replaces the current one, and the result's eyeful data is then
     * re-applied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 36865) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    ArrayList<TrimedClipItemDataModel> model = extras.getParcelableArrayList(
                            "intent_back_range_list_key");
                    if (model != null && model.size() > 0) {
                        controller.replaceClip(getApplicationContext(), model.get(0));
                        ArrayList objectInfoArrayList = data.getParcelableArrayListExtra(
                                "extra_editor_eyeful_data");
                        controller.setEyefulData(objectInfoArrayList);
                    }
                }
            }
        }
    }

    /**
     * Repeat clicks within 500 ms on the same view, keyed by its hashCode, are dropped.
     */
    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastDoubleClick(500, v.hashCode())) {
            return;
        }
        if (v == seekbarPlayId) {
            // 暂停或继续
            if (seekbarPlayId.isSelected()) {
                controller.pause();
            } else {
                controller.play();
            }
        }
    }

    /**
     * Back first closes an open text panel; only when the panel is not active does the controller
     * handle back.
     */
    @Override
    public void onBackPressed() {
        if (textEditView.isActive()) {
            textEditView.hide();
        } else {
            controller.handleBack();
        }
    }
}
