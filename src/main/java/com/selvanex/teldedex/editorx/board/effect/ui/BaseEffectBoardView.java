/*
 * Provides the shared panel view for effect-type editing boards. It inflates a resizable chooser
 * with a paged template picker and a second row of edit buttons, and it routes taps to abstract
 * hooks and to the board returned by getController(). setPopBean starts editing of a timeline
 * item: it clones the engine's effect, hands one clone to the controller, and swaps the chooser
 * for the edit row. From then on, the player listener and handleEngineEvent keep the transform
 * overlay, the keyframe markers and the button icons in step with the playhead. setProject or
 * refresh must supply and wire the project before most methods run, and detachFromProject removes
 * those listeners again. Leaving goes through exitEditMode, which keeps changes, or exitBoard,
 * which undoes to the backup registered in onEnter.
 */
package com.selvanex.teldedex.editorx.board.effect.ui;

import teldedex.engine.clip.QKeyFrameMaskData;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import unnamed.DisplayUtils;
import com.selvanex.teldedex.common.ui.RtlViewPager;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.EffectTimelineUtils;
import com.selvanex.teldedex.editorx.board.effect.EffectChangeChecker;
import com.selvanex.teldedex.editorx.board.effect.EffectPageAdapter;
import com.selvanex.teldedex.editorx.board.effect.collage.CollageBoard;
import com.selvanex.teldedex.editorx.board.effect.collage.CollageEffectPagerAdapter;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.collage.event.HideKeyboardEvent;
import com.selvanex.teldedex.editorx.board.effect.keyframe.KeyFrameContext;
import com.selvanex.teldedex.editorx.board.effect.keyframe.KeyFrameManager;
import com.selvanex.teldedex.editorx.board.effect.subtitle.SubtitleEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.ui.effectTab.EffectTabView;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.editorx.widget.trimBar.TrimBarEffectHelper;
import com.selvanex.teldedex.editorx.widget.trimBar.TrimBarView;
import com.selvanex.teldedex.editorx.widget.viewpager.EffectViewPager;
import com.selvanex.teldedex.editorx.widget.viewpager.TabTransitionListener;
import com.selvanex.teldedex.editorx.widget.viewpager.RecyclerIndicatorView;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.KeyFrameCommand;
import com.selvanex.teldedex.sdk.effect.KeyFrameResetOp;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.latest.LatestDataStore;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import androidx.core.content.ContextCompat;
import unnamed.ColorResources;
import unnamed.EditorDrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds2;
import unnamed.AppStringIds;
import unnamed.ClickBinder;

public abstract class BaseEffectBoardView extends RelativeLayout implements CollageView {
   /**
    * The timeline item whose effect is being edited. setPopBean, setCurrentPopBean,
    * setSecondViewShow and onEffectSelected set it, and resetPopBean clears it. Keyframe marker
    * updates are skipped while it is null.
    */
   public TimelineItem popBean;
   /**
    * The left, top, center, keyframe and third button handlers check this gate, and do nothing
    * while it is false. The reset button and the close area ignore it.
    */
   public boolean clickEnabled = true;
   protected boolean initFirstItem = true;
   protected TimelineApi timelineApi;
   protected BoardController2 boardManager;
   protected BottomController controller;
   protected BoardModeHolder fakeLayerApi;
   protected VipController vipApi;
   /**
    * Baseline clone of the effect, taken in setPopBean. The controller edits a separate clone, and
    * onBackPressed compares the two to decide whether to ask before discarding.
    */
   protected EffectDataModel dataModel;
   protected EngineProject project;
   /**
    * Wraps the indicator and the pager; it gets its adapter in initView and again in
    * releaseResources.
    */
   protected EffectViewPager pagerHelper;
   protected RtlViewPager viewPager;
   protected EffectTabView tabView;
   /**
    * Latest-used template group, loaded in initView from TemplateMgr with group 30 and the
    * subclass's template type.
    */
   protected LatestDataStore recent;
   private GuideManager guideManager;
   /**
    * Raw Y coordinates of a touch-bar drag. touchStartY moves forward after each applied step, so
    * touchDeltaY is always measured from the last step rather than from the first touch.
    */
   private int touchCurrentY;
   private int screenHeight;
   private int touchStartY;
   /**
    * Upper bound for the chooser height, computed in initView as seven eighths of the screen
    * height minus 44dp. The lower bound is a fixed 242dp used by the drag and by animateExpand.
    */
   private int maxHeight;
   private int touchDeltaY;
   private ImageView floatImage;
   protected LinearLayout chooseView;
   private RelativeLayout touchBar;
   private RecyclerIndicatorView indicatorView;
   protected SimpleIconTextView topButton;
   protected SimpleIconTextView mixModelButton;
   protected SimpleIconTextView leftButton;
   protected SimpleIconTextView rightButton;
   protected SimpleIconTextView centerButton;
   protected SimpleIconTextView removeButton;
   protected SimpleIconTextView maskButton;
   protected SimpleIconTextView keyFrameButton;
   protected SimpleIconTextView thirdButton;
   /**
    * Created in the constructor by initKeyFrameHelper. Its modified flag is set with a time when
    * the playhead sits on a keyframe, and toggleKeyFrameMode and showKeyFrame branch on it.
    */
   protected KeyFrameManager keyFrameHelper;
   /**
    * After animateExpand runs, true means the chooser is being animated up to maxHeight. During a
    * touch-bar drag it temporarily holds the opposite value, which ACTION_UP feeds to
    * animateExpand so the inversion there lands on the right state.
    */
   protected boolean expanded;
   private RelativeLayout touchBackground;
   private TrimBarView trimBar;
   private RelativeLayout closeArea;
   protected HoverCallback titleApi;
   private LinearLayout secondViewContainer;
   /**
    * True while the edit row is visible. onBackPressed and onClose branch on it, and refresh keeps
    * the mini timeline hidden while it is set.
    */
   protected boolean secondViewShown;
   /**
    * Engine task events go to handleEngineEvent. bindProjectListener adds this listener and
    * detachFromProject removes it.
    */
   private ProjectEventListener projectListener = task -> handleEngineEvent(task);
   /**
    * Listener for the mini progress bar; dragging it moves the start of the selected effect across
    * the storyboard.
    */
   private BottomController.Listener controllerListener = new BottomController.Listener() {
      // Saves a VeRange built from the current range in pendingRange, then stretches the model's
      // range to start at 0 and cover the whole storyboard. It executes a range operation with
      // that stretched range, then puts the saved range back on the model. While the drag lasts,
      // the engine holds the full-length range and the model holds the real one for
      // onProgressChanged to move.
      @Override
      public void onStartTrackingTouch(int progress) {
         EffectDataModel eventCurrentEffectDataModel = getController().getEffectModel();
         if (eventCurrentEffectDataModel == null) {
            return;
         }
         pendingRange = new VeRange(eventCurrentEffectDataModel.getDestRange());
         eventCurrentEffectDataModel.getDestRange().setmPosition(0);
         eventCurrentEffectDataModel.getDestRange().setmTimeLength(project.getStoryboard().getDuration());
         EffectRangeOperate effectRangeOperate = new EffectRangeOperate(getController().getEffectType(), getController().getEffectModel(), null);
         project.execute(effectRangeOperate);
         getController().updateEditState();
         // The engine keeps the full-length range until onStopTrackingTouch executes the final
         // one.
         getController().getEffectModel().setDestRange(pendingRange);
         Log.d("devuser", "onStartTrackingTouch() called with: progress = [" + progress + "]");
      }

      // Seeks the player to the dragged time, using the project's own player when it has one and
      // the engine's otherwise. It then moves the effect's start to that time if the effect still
      // fits before the end.
      @Override
      public void onProgressChanged(int progress) {
         if (project != null) {
            PlayerCallback player = project.hasPlayer() ? project.getPlayerApi() : project.getEngine() == null ? null : project.getEngine().getPlayerApi();
            if (player != null) {
               player.getPlayer().prepareSeek();
               player.getPlayer().seekTo(progress, PlayerCallback.SeekSource.MINI_PROGRESS_BAR);
            }
         }

         if (getController().getEffectModel() == null) {
            return;
         }
         VeRange range = getController().getEffectModel().getDestRange();
         // Rejects a start that would push the end past the storyboard. With duration 10000 and
         // length 3000, progress 7000 gives 3000 <= 3000 and is rejected, while 6999 gives 3001
         // and moves the start.
         if (project.getStoryboard().getDuration() - progress <= range.getmTimeLength()) {
            return;
         }

         EffectDataModel model = getController().getEffectModel();
         // The old start is read before setmPosition overwrites it, because shiftKeyFrames needs
         // both the old and the new start to move the keyframes with the effect.
         int oldStart = model.getDestRange().getmPosition();
         int newStart = progress;
         range.setmPosition(progress);
         EffectTimelineUtils.shiftKeyFrames(model, oldStart, newStart, timelineApi, popBean);
         Log.d("devuser", "onProgressChanged() called with: progress = [" + progress + "]");
      }

      // Lets EffectRangeUtils recompute the model against the storyboard duration and the existing
      // effect map, using the layer id from getLayerIdInit(false). It then executes the range
      // operation, so the engine gets the final range in place of the full-length one set at touch
      // start.
      @Override
      public void onStopTrackingTouch(int progress) {
         EffectDataModel eventCurrentEffectDataModel = getController().getEffectModel();
         if (eventCurrentEffectDataModel == null) {
            return;
         }
         EffectRangeUtils.updateEffectDataModel(project.getStoryboard().getDuration(), eventCurrentEffectDataModel, project.getEffectApi().getEffectMap(), EffectRangeUtils.getLayerIdInit(false));
         EffectRangeOperate operate = new EffectRangeOperate(getController().getEffectType(), eventCurrentEffectDataModel, null);
         project.execute(operate);
         getController().updateEditState();
         Log.d("devuser", "onStopTrackingTouch() called with: progress = [" + progress + "]");
      }
   };
   /**
    * Keeps the transform overlay and the keyframe, mask and reset buttons in step with the
    * playhead. setProject, refresh and onEnter register it on the player's observer registry, and
    * detachFromProject unregisters it.
    */
   protected PlaybackListener playListener = new PlaybackListener() {
      @Override
      public void onSeekStart(int toTime, PlayerCallback.SeekSource seekBoy) {
      }

      // Runs while a seek is in progress. A seek from the player itself first switches the overlay
      // to LOCATION mode. Button updates happen only for PLAYER seeks, and only when a controller,
      // an effect model and a range all exist.
      @Override
      public void onSeekProgress(int progress, PlayerCallback.SeekSource seekBoy) {
         Log.d("devuser", "onPlayerPlaying() called with: progress = [" + progress + "], seekBoy = [" + seekBoy + "]");
         if (fakeLayerApi != null && seekBoy == PlayerCallback.SeekSource.PLAYER) {
            fakeLayerApi.setMode(BoardModeHolder.BoardMode.LOCATION);
         }
         if (getController() == null || getController().getEffectModel() == null || getController().getEffectModel().getDestRange() == null) {
            return;
         }
         if (fakeLayerApi == null) {
            return;
         }
         //区域控制代码
         if (seekBoy == PlayerCallback.SeekSource.PLAYER ) {
            // Inside the effect's range the mask button is enabled and the overlay follows the
            // effect. With keyframes, the position comes from the engine at the current time;
            // otherwise it comes from the model's stored position. Group id 6 gets no overlay
            // target and no keyframe handling.
            if(getController().getEffectModel().getDestRange().contains(progress)){
               maskButton.setEnabled(true);
               maskButton.setImageViewRes(EditorDrawableIds.editorxEffectCollageImageCut);
               if(keyFrameHelper.hasKeyFrames() && getController().getGroupId() != 6){
                  refreshScaleRotateTarget();
               }else if(getController().getGroupId() != 6) {
                  fakeLayerApi.setTarget(getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo);
               }
               //关键帧区域控制代码
               if(getController().getGroupId() != 6 && popBean != null) {
                  keyFrameButton.setClickable(true);
                  keyFrameButton.setEnabled(true);
                  maskButton.setEnabled(true);
                  maskButton.setImageViewRes(EditorDrawableIds.editorxEffectCollageImageCut);  //遮罩图安
                  // getKeyFrame returns the marker at this time, if there is one. A hit switches
                  // the keyframe button to delete and leaves only that marker selected. A miss
                  // switches the button to add and clears every selection, both on the timeline
                  // and in the model's keyframe ranges.
                  KeyFrameItem selectedFrame = timelineApi.getPopApiHolder().getKeyFrame(popBean,progress);
                  if(selectedFrame != null){
                     if(keyFrameHelper != null) {
                        // 修改keyFrame按钮状态
                        keyFrameHelper.setModified(true, (int) selectedFrame.time);
                        keyFrameButton.setImageViewRes(EditorDrawableIds.editorxIconKeyframeDelete);  // 删除关键帧图安
                        // 选择关键帧
                        clearSelectedKeyFrames(popBean.keyFrames);
                        selectedFrame.selected = true;
                        keyFrameHelper.selectKeyFrameAt(getController().getEffectModel().keyFrameRanges, selectedFrame);
                        timelineApi.getPopApiHolder().setPopKeyFrames(popBean,popBean.keyFrames);
                     }
                  }else{
                     if(keyFrameHelper != null) {
                        keyFrameHelper.setModified(false, 0);
                        keyFrameButton.setImageViewRes(EditorDrawableIds.editorxIconKeyframeAdd); // 添加关键帧图安
                        //拖动时间轨删除选择状态
                        clearSelectedKeyFrames(popBean.keyFrames);
                        timelineApi.getPopApiHolder().setPopKeyFrames(popBean,popBean.keyFrames);
                        keyFrameHelper.clearSelection(getController().getEffectModel().keyFrameRanges);
                     }
                  }
               }
            }else{
               // Outside the range, the keyframe and mask buttons are disabled with their disabled
               // icons and the overlay loses its target.
               keyFrameButton.setClickable(false);
               keyFrameButton.setEnabled(false);
               keyFrameButton.setImageViewRes(EditorDrawableIds.editorxIcoEffectKeyDisable); //禁用关键帧图安
               fakeLayerApi.setTarget(null);
               maskButton.setEnabled(false);
               maskButton.setImageViewRes(EditorDrawableIds.editorxIcoImageCutDisable);  //禁止遮罩图安
            }
         }
      }

      // Handles finished seeks. Seeks from the timeline or from an effect action re-evaluate the
      // whole edit row, while player seeks only restore the overlay mode. setPopBean,
      // handleEngineEvent and notifyPlayerSeek also call this directly, without a real seek.
      @Override
      public void onSeekEnd(int progress, PlayerCallback.SeekSource seekBoy) {
         if (getController() == null || getController().getEffectModel() == null || getController().getEffectModel().getDestRange() == null) {
            return;
         }
         if (fakeLayerApi == null) {
            return;
         }
         if (seekBoy == PlayerCallback.SeekSource.TIME_LINE || seekBoy == PlayerCallback.SeekSource.EFFECT) {
            // Outside the range the reset button is hidden as well, and the method returns before
            // any overlay mode is set.
            if (!getController().getEffectModel().getDestRange().contains(progress)) {
               removeButton.setVisibility(View.GONE);
               keyFrameButton.setClickable(false);
               keyFrameButton.setEnabled(false);
               maskButton.setEnabled(false);
               maskButton.setImageViewRes(EditorDrawableIds.editorxIcoImageCutDisable); //禁止遮罩图安
               keyFrameButton.setImageViewRes(EditorDrawableIds.editorxIcoEffectKeyDisable); //禁用关键帧图安
               fakeLayerApi.setTarget(null);
               return;
            }

            // The reset button shows only when the effect has moved away from the overlay's
            // default position.
            if (!fakeLayerApi.isDefaultPosition(getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo)) {
               removeButton.setVisibility(View.VISIBLE);
            } else {
               removeButton.setVisibility(View.GONE);
            }

            if (keyFrameHelper.hasKeyFrames() && getController().getGroupId() != 6) {
                refreshScaleRotateTarget();
            } else if (getController().getGroupId() != 6) {
               fakeLayerApi.setTarget(getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo);
            }
            if (getController().getGroupId() != 6 && popBean != null) {
               keyFrameButton.setClickable(true);
               keyFrameButton.setEnabled(true);
               maskButton.setEnabled(true);
               maskButton.setImageViewRes(EditorDrawableIds.editorxEffectCollageImageCut); //遮罩图安

               KeyFrameItem selectedFrame = timelineApi.getPopApiHolder().getKeyFrame(popBean, progress);
               if (selectedFrame != null) {
                  if (keyFrameHelper != null) {
                     // 修改keyFrame按钮状态
                     keyFrameHelper.setModified(true, (int) selectedFrame.time);
                     keyFrameButton.setImageViewRes(EditorDrawableIds.editorxIconKeyframeDelete);  // 删除关键帧图安
                     // 选择关键帧
                     clearSelectedKeyFrames(popBean.keyFrames);
                     selectedFrame.selected = true;
                     keyFrameHelper.selectKeyFrameAt(getController().getEffectModel().keyFrameRanges, selectedFrame);
                     timelineApi.getPopApiHolder().setPopKeyFrames(popBean, popBean.keyFrames);
                  }
               } else {
                  if (keyFrameHelper != null) {
                     keyFrameHelper.setModified(false, 0);
                     keyFrameButton.setImageViewRes(EditorDrawableIds.editorxIconKeyframeAdd); // 添加关键帧图安
                     //拖动时间轨删除选择状态
                     clearSelectedKeyFrames(popBean.keyFrames);
                     timelineApi.getPopApiHolder().setPopKeyFrames(popBean, popBean.keyFrames);
                     keyFrameHelper.clearSelection(getController().getEffectModel().keyFrameRanges);
                  }
               }
            }
            // The overlay mode is chosen by the template's isDftTemplate flag, after all button
            // states are set.
            if(getController().getEffectModel().getScaleRotateViewState().isDftTemplate){
               fakeLayerApi.setMode(BoardModeHolder.BoardMode.DELETE_SCALE);
            }else{
               fakeLayerApi.setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
            }
         }else if (seekBoy == PlayerCallback.SeekSource.PLAYER) {
            if (getController() == null || getController().getEffectModel() == null || getController().getEffectModel().getScaleRotateViewState() == null) {
               return;
            }
            if(getController().getEffectModel().getScaleRotateViewState().isDftTemplate){
               fakeLayerApi.setMode(BoardModeHolder.BoardMode.DELETE_SCALE);
            }else{
               fakeLayerApi.setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
            }
         }
      }

      @Override
      public void onSeekCancel(int index, PlayerCallback.SeekSource seekBoy) {

      }
   };
   /**
    * Range saved when a mini progress-bar drag starts; it is put back on the model right after the
    * full-length range has been sent to the engine.
    */
   private VeRange pendingRange;


   /**
    * Stores the collaborators, builds the views, then creates the keyframe manager. initView calls
    * getTemplateModel and createPageAdapter, so subclass overrides of those run before the
    * subclass's own field initializers. project is still null at this point and must be supplied
    * through setProject.
    */
   public BaseEffectBoardView(Context context, TimelineApi timelineApi, BoardModeHolder fakeLayerApi, BoardController2 boardManager, VipController vipApi, BottomController controller,GuideManager guideManager) {
      super(context);
      this.timelineApi = timelineApi;
      this.boardManager = boardManager;
      this.fakeLayerApi = fakeLayerApi;
      this.controller = controller;
      this.guideManager = guideManager;
      this.vipApi = vipApi;
      initView(context);
      initKeyFrameHelper();
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
   }

   /**
    * Returns the same field as getSelfPopbean and getPopBean.
    */
   public TimelineItem getCurrentPopbean(){
      return popBean;
   }

   public TimelineItem getSelfPopbean() {
      return popBean;
   }

   /**
    * Called from initView during construction, and from releaseResources and getPageAdapter.
    * loadEffectModel and resetPopBean cast its result to EffectPageAdapter or
    * CollageEffectPagerAdapter, depending on the group.
    */
   public abstract EffectViewPager.PagerAdapterBase createPageAdapter(Context context);

   /**
    * The context reads project and the controller at call time, so the manager follows later
    * setProject calls. It reports a fixed 100 percent scale and no mask value, and the status
    * callback ignores every status.
    */
   public void initKeyFrameHelper() {
      keyFrameHelper = new KeyFrameManager(new KeyFrameContext() {
         @Override
         public EngineProject getProject() {
            return project;
         }
            @Override
            public BaseEffectBoard getEffectApi() {
                return getController();
            }
         @Override
         public EffectDataModel getEffectModel() {
                return getController().getEffectModel();
         }

         @Override
         public int getCurrentTime() {
            return project.getPlayerApi().getPlayer().getCurrentPosition();
         }

         @Override
         public int getScalePercent() {
            return 100;
         }

         @Override
         public QKeyFrameMaskData.Value getMaskValue(boolean curTime, boolean scale) {
            return null;
         }
      },
              status -> {
              });
   }

   /**
    * Clamps the playhead into the half-open range [start, start + length). With start 1000 and
    * length 2000, time 500 seeks to 1000, time 3000 seeks to 2999, and time 2000 stays where it
    * is.
    */
   public void seekToEffectBounds() {
      //强制移动到区间
      EffectDataModel effectDataModel = getController().getEffectModel();
      if (effectDataModel != null) {
         int currentTime = getController().getPlayerPosition();
         if (currentTime < effectDataModel.getDestRange().getmPosition()) {
            project.getPlayerApi().getPlayer().seekTo(effectDataModel.getDestRange().getmPosition(), PlayerCallback.SeekSource.EFFECT);
         } else if (currentTime >= effectDataModel.getDestRange().getmPosition() + effectDataModel.getDestRange().getmTimeLength()) {
            project.getPlayerApi().getPlayer().seekTo(effectDataModel.getDestRange().getmPosition() + effectDataModel.getDestRange().getmTimeLength() - 1, PlayerCallback.SeekSource.EFFECT);
         }
      }
   }

   /**
    * Connects overlay gestures to the controller; refresh calls this each time the board is shown.
    * Group id 6 gets no listener and has its target cleared, so it handles no overlay gestures.
    */
   private void setupActionListener() {
      if (getController().getGroupId() == 6) {
         fakeLayerApi.setTarget(null);
         return;
      }
      fakeLayerApi.setActionListener(new BoardModeHolder.ActionListener() {
         // When a drag gesture ends, the new position is either written as a keyframe or applied
         // directly; toggleKeyFrameMode makes that choice.
         @Override
         public void onPosEnd(EffectPosInfo target) {
            super.onPosEnd(target);
            toggleKeyFrameMode();
         }

         // Passes the pre-flip position to recordPosInfo, then steps the flip state through a
         // four-step cycle: none, both axes, horizontal only, vertical only, and back to none. For
         // example, horizontal only (true, false) becomes (false, true).
         @Override
         public void onFlip(EffectPosInfo target) {
            if (getController() == null || getController().getEffectModel() == null || getController().getEffectModel().getScaleRotateViewState() == null) {
               return;
            }
            getController().recordPosInfo(getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo);
            if (target.isHorFlip) {
               if (!target.isVerFlip) {
                  target.isHorFlip = false;
                  target.isVerFlip = true;
               } else {
                  target.isVerFlip = false;
               }
            } else {
               if (!target.isVerFlip) {
                  target.isHorFlip = true;
                  target.isVerFlip = true;
               } else {
                  target.isVerFlip = false;
               }
            }

            getController().applyPosInfo(true);
         }

         // Passes the position from before the gesture to recordPosInfo. With keyframes, the
         // effect is refreshed before the gesture moves it.
         @Override
         public void onPosStart(EffectPosInfo target) {
            super.onPosStart(target);
            if (getController() == null || getController().getEffectModel() == null || getController().getEffectModel().getScaleRotateViewState() == null) {
               return;
            }
            getController().recordPosInfo(getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo);
            if (keyFrameHelper.hasKeyFrames()) {
                keyFrameHelper.refreshEffect();
            }
         }

         // Shows or hides the reset button as the gesture requests, and changes visibility only
         // when it differs. The position is applied only for updates that are not seeking, so
         // applyPosInfo always receives false here; onScale and onRotate follow the same rule.
         @Override
         public void onMove(EffectPosInfo target, boolean isSeeking, boolean hideDeleteButton) {
            super.onMove(target, isSeeking, hideDeleteButton);
            int visibility = removeButton.getVisibility();
            if (hideDeleteButton) {
               if (visibility != View.GONE)
                  removeButton.setVisibility(View.GONE);
            } else {
               if (visibility != View.VISIBLE)
                  removeButton.setVisibility(View.VISIBLE);
            }

            if (isSeeking) return;
            getController().applyPosInfo(isSeeking);
         }

         @Override
         public void onScale(EffectPosInfo target, boolean isSeeking, boolean hideDeleteButton) {
            super.onScale(target, isSeeking, hideDeleteButton);
            int visibility = removeButton.getVisibility();
            if (hideDeleteButton) {
               if (visibility != View.GONE)
                  removeButton.setVisibility(View.GONE);
            } else {
               if (visibility != View.VISIBLE)
                  removeButton.setVisibility(View.VISIBLE);
            }
            if (isSeeking) return;
            getController().applyPosInfo(isSeeking);
         }

         @Override
         public void onRotate(EffectPosInfo target, boolean isSeeking, boolean hideDeleteButton) {
            super.onRotate(target, isSeeking, hideDeleteButton);
            int visibility = removeButton.getVisibility();
            if (hideDeleteButton) {
               if (visibility != View.GONE) removeButton.setVisibility(View.GONE);
            } else {
               if (visibility != View.VISIBLE) removeButton.setVisibility(View.VISIBLE);
            }
            if (isSeeking) return;
            getController().applyPosInfo(isSeeking);
         }

         // Tapping the target runs the left-button action only for group id 3; other groups ignore
         // the tap.
         @Override
         public void onTargetClick() {
            if(getController().getGroupId() != 3){
               return;
            }
            BaseEffectBoardView.this.onLeftClick();
         }

            // If the style editor board is open, it is closed and edit mode is exited. If the edit
            // row is shown, focus and selection are dropped before exiting. Otherwise only the
            // item selection is reset and the board stays open.
            @Override
            public void onClose(EffectPosInfo target) {
                if (boardManager.getCurrentType() == BoardType.EFFECT_STYLE_EDIT) {
                    getController().setEffectFocus(false);
                    getController().releaseSelection();
                    boardManager.close(BoardType.EFFECT_STYLE_EDIT);
                } else {
                    if (secondViewShown) {
                        getController().setEffectFocus(false);
                        getController().releaseSelection();
                    } else {
                        resetPopBean();
                        return;
                    }
                }
                exitEditMode();
            }
      });
   }

   /**
    * Points the template picker at the effect being edited. Group id 20 sets the collage adapter's
    * selected code. Every other group looks up the effect's template and selects the tab for its
    * ttid in hex. An effect path with no known template leaves the picker unchanged.
    */
   private void loadEffectModel(EffectDataModel dataModel) {
      if (dataModel == null) return;
      if (dataModel.groupId == 20) {
         CollageEffectPagerAdapter adapter = (CollageEffectPagerAdapter) createPageAdapter(getContext());
         adapter.setSelectedCode(dataModel.getEffectPath());
         adapter.pauseViews();
      } else {
         XytInfo xytInfo = XytFacade.findXytInfo(dataModel.getEffectPath());
         if (xytInfo == null) return;
         String ttid = XytFacade.ttidLongToHex(xytInfo.ttidLong);
         EffectPageAdapter pageAdapter = (EffectPageAdapter) createPageAdapter(getContext());
         pageAdapter.setTabId(ttid);
         pageAdapter.refreshSelectionOfAdapters();
      }
   }

   /**
    * Builds a subtitle board on the current project to create a view state from the effect's path.
    * It then stores on the model a font model computed from the effect's position.
    */
   private void setupSubtitleModel(EffectDataModel dataModel) {
      if (dataModel == null) return;
      SubtitleEffectBoard subtitleEffectBoard = new SubtitleEffectBoard(getContext(), boardManager);
      subtitleEffectBoard.project = project;
      subtitleEffectBoard.createViewState(false,dataModel.getEffectPath(), null);
      dataModel.subtitleFontModel = SubtitleEffectBoard.createFontModel(project, dataModel.getScaleRotateViewState().mEffectPosInfo, getContext());
   }

   /**
    * Runs the seek-end handling for a given time and source without an actual seek.
    */
   public void notifyPlayerSeek(int progress,PlayerCallback.SeekSource seekBoy){
      if (playListener != null) {
         playListener.onSeekEnd(progress, seekBoy);
      }
   }

   /**
    * The argument is inverted. false animates the chooser up to maxHeight and hides the mini
    * timeline. true animates it down to 242dp, posts a HideKeyboardEvent and shows the mini
    * timeline. expanded is updated at the start, and the expand icon and the dim background follow
    * it when the 200 ms animation ends.
    */
   public void animateExpand(boolean expand) {
      boolean isExpand = !expand;
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chooseView.getLayoutParams();
      expanded = isExpand;
      ValueAnimator va;
      if (isExpand) {
         va = ValueAnimator.ofInt(params.height, maxHeight);
         controller.setMiniTimelineShow(false);
      } else {
         va = ValueAnimator.ofInt(params.height, TextSeekBar.dpToPx(getContext(), 242.0F));
         EventBus.getDefault().post(new HideKeyboardEvent(true));
         controller.setMiniTimelineShow(true);
      }
      va.addUpdateListener(animation -> updateHeight(params, animation));
      va.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            floatImage.setSelected(expanded);
            // The background is dimmed only while expanded; colour 0 is fully transparent.
            touchBackground.setBackgroundColor(expanded ? ContextCompat.getColor(getContext(), ColorResources.color99000000) : 0);
         }

      });
      va.setDuration(200L);
      va.start();
   }

   /**
    * Applies each animated height to the chooser; setLayoutParams is what makes the new height
    * take effect in layout.
    */
   void updateHeight(RelativeLayout.LayoutParams params, ValueAnimator va) {
      params.height = (Integer) va.getAnimatedValue();
      chooseView.setLayoutParams(params);
      Log.d("devuser", "height:" + ((Integer) va.getAnimatedValue()).intValue());
   }

   /**
    * Reacts only to the item this board is editing, and refreshes its trim bar with seeking
    * allowed.
    */
   public void onPopBeanSelected(TimelineItem popBean) {
      if (popBean != this.popBean) return;
      applyTrim(this.popBean, true, null);
   }

   /**
    * Makes the given marker the only selected one on the item and shows the delete icon. It marks
    * the manager as positioned on that keyframe's time and moves the timeline there; the last two
    * steps are skipped when there is no keyframe manager.
    */
   public void onKeyFrameChanged(TimelineItem item, KeyFrameItem keyFrameItem) {
      clearSelectedKeyFrames(item.keyFrames);
      keyFrameItem.selected = true;
      timelineApi.getPopApiHolder().setPopKeyFrames(item, item.keyFrames);

      if (keyFrameHelper != null) {
         // 修改keyFrame按钮状态
         keyFrameHelper.setModified(true, (int) keyFrameItem.time);
         keyFrameButton.setImageViewRes(EditorDrawableIds.editorxIconKeyframeDelete);  // 删除关键帧图安
         // 修改进度条
         timelineApi.seekTo((int) keyFrameItem.time, PlayerCallback.SeekSource.EFFECT);
      }
   }

   /**
    * Only edge drags trim; moving the whole item is ignored, and trimming happens only when the
    * root view is a FrameLayout.
    */
   public void onPopBeanDragEnd(TimelineItem popBean, PopListener.TimelineDragType type, float startValue, float endValue) {
      if (type == PopListener.TimelineDragType.Center) return;
      if (getRootView() instanceof FrameLayout) {
         applyTrim(popBean, false, type);
      }
   }

   @Override
   public boolean getIsInitFirstItem() {
      return initFirstItem;
   }

   @Override
   public void setIsInitFirstItem(boolean isInitFirstItem) {
      this.initFirstItem = isInitFirstItem;
   }

   /**
    * Gives the pager the adapter returned by createPageAdapter.
    */
   @Override
   public void releaseResources() {
      pagerHelper.setAdapter(createPageAdapter(getContext()));
   }

   /**
    * All trim handling lives in TrimBarEffectHelper. This method passes it the current effect type
    * and model, the project, the trim bar and the timeline, with seekTime and dragType unchanged.
    */
   public void applyTrim(TimelineItem popBean, boolean seekTime, PopListener.TimelineDragType dragType) {
       TrimBarEffectHelper.INSTANCE.handleTrimAction(getController().getEffectType(), project, getController().getEffectModel(), popBean,  trimBar, timelineApi, seekTime,  dragType);
   }

   public RecyclerIndicatorView getIndicatorView() {
      return indicatorView;
   }

   @Override
   public PlaybackListener getPlayListener() {
      return playListener;
   }

   /**
    * Ends editing. It releases the title hover callback, drops the undo backup registered under
    * the group id in onEnter, ends the controller's edit state and unblocks the mini timeline.
    */
   public void finishEdit() {
      titleApi.detachCallback();
      project.getEngineController().unregisterBackup(String.valueOf(getController().getGroupId()));
      getController().releaseEditState();
      getController().onBoardFinish();
      setMiniTimelineBlock(false);
   }

   @Override
   public void setMiniTimelineBlock(boolean isBlock){
      controller.setTouchHidden(isBlock);
   }

   /**
    * Failed tasks are ignored. Keyframe commands fall through to refresh the overlay and rebuild
    * the markers, unless they are flagged skipUpdate or the group id is 6. Path updates fall
    * through the same way when the effect has keyframes. Range operations are handled in place and
    * always return, a keyframe reset exits edit mode, and every other task type is ignored.
    */
   void handleEngineEvent(BaseTask task) {
      if (!task.success()) return;
      if (task instanceof KeyFrameCommand) {
         if (((KeyFrameCommand) task).skipUpdate) return;
         if (getController().getGroupId() == 6) return;

      } else if (task instanceof EffectRangeOperate) {
         // A range change on an effect without keyframes re-targets the overlay to the operation's
         // position if the playhead is still inside the range. It replays the seek-end logic as a
         // timeline seek to refresh the buttons, and writes that position back to the current
         // model.
         if (getController() != null && getController().getGroupId() != 6 && getController().getEffectModel() != null) {
            if (keyFrameHelper.hasKeyFrames()) return;
            EffectRangeOperate operate = (EffectRangeOperate) task;
            if (operate.getEffectDataModel() != null && operate.getEffectDataModel().getScaleRotateViewState() != null) {
               project.getEffectApi().refreshEffects();
               EffectPosInfo target = operate.getEffectDataModel().getScaleRotateViewState().mEffectPosInfo;
               if(getController().getEffectModel().getDestRange().contains(getController().getPlayerPosition())){
                  fakeLayerApi.setTarget(target);
               }else{
                  fakeLayerApi.setTarget(null);
               }
               notifyPlayerSeek(project.getPlayerApi().getPlayer().getCurrentProgress(), PlayerCallback.SeekSource.TIME_LINE);
               getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo = target;
               return;
            }
         }
         return;
      } else if (task instanceof KeyFrameResetOp) {
         exitEditMode();
         return;
      } else if (task instanceof EffectPathUpdateOperate) {
          if (!keyFrameHelper.hasKeyFrames()) return;
      } else {
         return;
      }
      refreshScaleRotateTarget();
      syncKeyFrames();
   }

   /**
    * With keyframes, the effect's position depends on time. So the engine is asked for the
    * position at the current progress, and both the overlay and the model take it. Without
    * keyframes, or when the engine returns null, nothing changes.
    */
   public void refreshScaleRotateTarget() {
      if (project == null || getController() == null || getController().getEffectModel() == null || keyFrameHelper == null || fakeLayerApi == null) {
         return;
      }
      int currentTime = project.getPlayerApi().getPlayer().getCurrentProgress();
      if (keyFrameHelper.hasKeyFrames()) {
         EffectPosInfo target = project.getEffectApi().getEffectPosInfo(getController().getEffectType(), currentTime,getController().getEffectModel());
         if (target == null) return;
         fakeLayerApi.setTarget(target);
         getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo = target;
      }
   }

   /**
    * Decides where a new position goes. Without keyframes it is applied to the effect directly.
    * With keyframes, it replaces the keyframe at the playhead when the manager is marked modified;
    * otherwise it adds a keyframe at the current progress and records a gesture-made add.
    */
   private void toggleKeyFrameMode() {
      if (keyFrameHelper.hasKeyFrames()) {
         getController().prepareKeyFrame();
         if (keyFrameHelper.modified) {
            keyFrameHelper.replaceKeyFrame(0, false);
         } else {
            keyFrameHelper.addKeyFrame(project.getPlayerApi().getPlayer().getCurrentProgress(), 0, false);
            showKeyFrameTip(false);
         }
      } else {
         getController().applyPosInfo(true);
      }
   }

   /**
    * Called when the board is shown again. It rewires overlay gestures and notifies the
    * controller. It shows the mini timeline only when neither the edit row nor the expanded
    * chooser covers it. Finally it registers the player and project listeners and shows the trim
    * bar.
    */
   public void refresh() {
      setupActionListener();
      getController().onBoardShow();
      controller.setMiniTimelineShow(!secondViewShown && !expanded);
      if (project != null) {
         project.getPlayerApi().getObserverRegistry().register(playListener);
         bindProjectListener();
      }
      showTrimBar();
   }

   private void bindProjectListener() {
      project.addEventListener(projectListener);
   }

   /**
    * Counterpart of refresh and setProject. It removes the listeners they added, hides the mini
    * timeline and the trim bar, and re-enables the other timeline items. project must be set.
    */
   public void detachFromProject() {
      getController().onBoardHide();
      controller.setMiniTimelineShow(false);
      timelineApi.setOtherEnabled(true);
      project.getPlayerApi().getObserverRegistry().unregister(playListener);
      fakeLayerApi.setActionListener(null);
      project.removeEventListener(projectListener);
      trimBar.hide();
   }

   public void setTabListener(EffectTabView.TabListener listener) {
      tabView.setTabListener(listener);
   }

   @Override
   public void refreshView() {

   }

   /**
    * Registers a backup under the group id as a string, so exitBoard can later undo everything
    * done on this board. It then forwards the entry data to the controller.
    */
   public void onEnter(Object data) {
      if (project != null) {
         project.getPlayerApi().getObserverRegistry().register(playListener);
         project.getEngineController().registerBackup(String.valueOf(getController().getGroupId()));
      }
      if (getController() != null) {
         getController().onEnter(data);
      }
   }

   /**
    * Opens the board of the given type for a template id. If the database has a record for the
    * template, its group code goes into the intent info. The board of that type is closed and then
    * reopened as a tab. An empty id, a null type or an unknown template does nothing.
    */
   public void openEditorForTemplate(String ttid, BoardType type) {
      if (TextUtils.isEmpty(ttid) || type == null) {
         return;
      }
      XytInfo xytInfo = XytFacade.findXytInfo(ttid);
      if (xytInfo == null) return;
      QETemplateInfo dataItemByTemplateID = TemplateDatabase.getInstance().getTemplateDao().queryTemplate(EffectIdHelper.formatTtid(xytInfo.ttidLong));
      EditorIntentInfo2 editorIntentInfo2 = new EditorIntentInfo2();
      if (dataItemByTemplateID != null) {
         editorIntentInfo2.groupCode = dataItemByTemplateID.groupCode;
      }
      boardManager.close(type);
      boardManager.toTab(type, editorIntentInfo2);
   }

   public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
      return false;
   }

   /**
    * True when the list holds the VIP_KEY_FRAME product; a null or empty list gives false.
    */
   public boolean hasVipKeyFrame(ArrayList<IapProduct> vipList) {
      if (vipList != null) {
         for (IapProduct vip : vipList) {
            if (vip == IapProduct.VIP_KEY_FRAME) return true;
         }
      }
      return false;
   }

   /**
    * With the edit row shown, back keeps the changes and exits edit mode. Otherwise the baseline
    * clone from setPopBean is compared with the controller's model. If it changed, a dialog lets
    * the user discard through exitBoard or keep through exitEditMode; if not, the board is left
    * through exitBoard. The hover callback is detached on every path, and back is always consumed.
    */
   public boolean onBackPressed() {
      reportEditorTip();
      if (secondViewShown) {
         exitEditMode();
      } else {
         if (EffectChangeChecker.hasChanged(dataModel, getController().getEffectModel(), getController().getGroupId())) {
            ConfirmDialogHelper.showConfirmDialog(getContext(), new ConfirmDialogHelper.ConfirmListener() {
               @Override
               public void onConfirm() {
                  exitBoard();
                  titleApi.detachCallback();
               }

               @Override
               public void onCancel() {
                  exitEditMode();
                  titleApi.detachCallback();
               }
            });
            return true;
         }
         exitBoard();
      }
      titleApi.detachCallback();
      return true;
   }

   /**
    * The keyframe button toggles. If the playhead sits on a keyframe, that keyframe is removed;
    * otherwise one is added at the current progress and recorded as a button-made add.
    */
   public void showKeyFrame() {
      if (keyFrameHelper.modified) {
         keyFrameHelper.removeCurrentKeyFrame();
      } else {
         keyFrameHelper.addKeyFrame(getController().getProject().getPlayerApi().getPlayer().getCurrentProgress(), 0, false);
         showKeyFrameTip(true);
      }
   }

   /**
    * Reports leaving the edit page with a page label for group ids 8, 6 and 20; other groups
    * report nothing.
    */
   private void reportEditorTip() {
      String page = "";
      if (getController().getGroupId() == 8) {
         page = "贴纸";
      } else if (getController().getGroupId() == 6) {
         page = "特效";
      } else if (getController().getGroupId() == 20) {
         page = "画中画";
      } else {
         return;
      }
      EditorXBehaviour.reportClickExitSecondPage(page);
   }

   /**
    * Records keyframe events only for group ids 8 and 20. add is true for the keyframe button and
    * false for keyframes made by overlay gestures or the reset button.
    */
   private void showKeyFrameTip(boolean add) {
      String page = "";
      if (getController().getGroupId() == 8) {
         page = "贴纸";
      } else if (getController().getGroupId() == 20) {
         page = "画中画";
      } else {
         return;
      }
      EditorEventRecorder.recordKeyframe(add, page);
   }

   /**
    * Refreshes the trim bar's cursor buttons for the current item and effect.
    */
   public void trimToCurrent() {
      TrimBarEffectHelper.INSTANCE.updateCursorButtons(getCurrentPopbean(), trimBar, getController().getEffectModel(), timelineApi);
   }

   /**
    * Rebuilds the item's timeline markers from the model's keyframe ranges, clearing each range's
    * select flag. A marker is selected when its time equals that of the keyframe found at the
    * playhead. The keyframe button then shows delete if any marker matched, and add otherwise.
    */
   private void syncKeyFrames() {
      if (getController().getEffectModel() == null || popBean == null) {
         return;
      }
      List<EffectKeyFrameRange> keyFrameRanges = getController().getEffectModel().keyFrameRanges;
      if (keyFrameRanges == null) {
         return;
      }
      int currentTime = project.getPlayerApi().getPlayer().getCurrentPosition();
      List<KeyFrameItem> itemList = new ArrayList<>();
      boolean contains = false;
      for (EffectKeyFrameRange keyFrameRange : keyFrameRanges) {
         keyFrameRange.select = false;
         KeyFrameItem item = new KeyFrameItem(keyFrameRange.curTime);
         // The lookup depends only on the playhead, so it returns the same item on every pass of
         // the loop.
         KeyFrameItem selectedItem =timelineApi.getPopApiHolder().getKeyFrame(popBean, currentTime);
         if (selectedItem != null && selectedItem.time == item.time) {
            contains = true;
            item.selected = true;
            // Only a match marks the manager as positioned on a keyframe; without a match its
            // modified state stays as it was.
            keyFrameHelper.setModified(true,currentTime);
         }
         itemList.add(item);
      }
      timelineApi.getPopApiHolder().setPopKeyFrames(popBean, itemList);
      keyFrameButton.setImageViewRes(contains ? EditorDrawableIds.editorxIconKeyframeDelete : EditorDrawableIds.editorxIconKeyframeAdd);
   }

   /**
    * Toggles the edit row. popBean is first re-resolved from the current effect's unique id so
    * that it matches the controller. While the row shows, the mini timeline is hidden and the
    * other timeline items are disabled.
    */
   public void setSecondViewShow(boolean show) {
      if (getController().getEffectModel() != null) {
         popBean = timelineApi.getPopApiHolder().findPop(getController().getEffectModel().getUniqueId());
      }
      secondViewContainer.setVisibility(show ? VISIBLE : GONE);
      this.secondViewShown = show;
      controller.setMiniTimelineShow(!show);
      timelineApi.setOtherEnabled(!show);
   }

   /**
    * Showing the chooser restores the controller's edit state, enables the other timeline items
    * and hides the trim bar; hiding it does the reverse. Hidden views become INVISIBLE rather than
    * GONE, so they keep their space in the layout.
    */
   public void setChooseViewShow(boolean show) {
      if (show) {
         chooseView.setVisibility(VISIBLE);
         tabView.setVisibility(VISIBLE);
         if (getController() != null) {
            getController().updateEditState();
         }
         timelineApi.setOtherEnabled(true);
         trimBar.hide();
      } else {
         chooseView.setVisibility(INVISIBLE);
         tabView.setVisibility(INVISIBLE);
         if (getController() != null) {
            getController().releaseEditState();
         }
         timelineApi.setOtherEnabled(false);
         showTrimBar();
      }
   }

   /**
    * Entry point for editing a timeline item. The item is selected on the timeline even when it is
    * already current, but the rest runs only for a new item. The engine's effect is cloned twice:
    * one clone becomes the controller's working model, and the other is kept in dataModel as the
    * baseline for onBackPressed. The picker, the subtitle font model for group id 3, the edit row,
    * the overlay target, the buttons and the trim bar then follow the new effect.
    */
   public void setPopBean(TimelineItem popBean) {
      if (popBean == null) return;
      timelineApi.selectItem(popBean, true);
      if (popBean == this.popBean) return;
      this.popBean = popBean;
      EffectDataModel clone = null;
      try {
         // An item with no engine effect in this group stops here, after popBean has already been
         // set.
         if (project.getEffectApi().getEffect(popBean.uniqueId, getController().getGroupId()
         ) == null){
            return;
         }
         clone = project.getEffectApi().getEffect(popBean.uniqueId, getController().getGroupId()
         ).clone();
         dataModel = project.getEffectApi().getEffect(popBean.uniqueId, getController().getGroupId()
         ).clone();
      } catch (CloneNotSupportedException e) {
         e.printStackTrace();
      }
      if (clone == null) return;
      loadEffectModel(clone);
      int uniqueId = project.getEffectApi().indexOfEffect(popBean.uniqueId, getController().getGroupId()
      );
      if (clone.groupId == 3) {
         setupSubtitleModel(clone);
      }
      // The controller receives the clone together with the effect's index in its group.
      getController().setCurrentEffect(clone, uniqueId);
      clone.getDestRange().getmPosition();
      project.getPlayerApi().getPlayer().getCurrentPosition();
      setSecondViewShow(true);
      setChooseViewShow(false);
      // With keyframes, the overlay takes the engine's position at the playhead and the markers
      // are rebuilt; without them, it uses the stored position. Group id 6 gets neither.
      if(getController().getGroupId() != 6 && clone.keyFrameRanges != null && clone.keyFrameRanges.size() > 0){
         refreshScaleRotateTarget();
         syncKeyFrames();
      }else if(getController().getGroupId() != 6){
         fakeLayerApi.setTarget(clone.getScaleRotateViewState().mEffectPosInfo);
      }
      setMiniTimelineBlock(true);
      if (!fakeLayerApi.isDefaultPosition(clone.getScaleRotateViewState().mEffectPosInfo)) {
         removeButton.setVisibility(View.VISIBLE);
      } else {
         removeButton.setVisibility(View.GONE);
      }
      // Replays the seek-end logic as an effect seek, so the keyframe, mask and reset buttons and
      // the overlay mode match the current playhead.
      if (playListener != null) {
         playListener.onSeekEnd(project.getPlayerApi().getPlayer().getCurrentProgress(), PlayerCallback.SeekSource.EFFECT);
      }
      applyTrim(popBean,false,null);
   }

   /**
    * The trim bar is never shown for CollageBoard subclasses or for picture-in-picture items.
    */
   private void showTrimBar() {
      if (this instanceof CollageBoard) return;
      if (isPipPopBean()) return;
      trimBar.show();
   }

   /**
    * True for items of type Pic_pip, Video_pip or Gif_pip; false when no item is set.
    */
   private boolean isPipPopBean() {
      if(popBean == null) return false;
      return TimelineItem.ItemType.Pic_pip.equals(popBean.type) ||
              TimelineItem.ItemType.Video_pip.equals(popBean.type) ||
              TimelineItem.ItemType.Gif_pip.equals(popBean.type);
   }

   @Override
   public BaseEffectBoard getController() {
      return null;
   }

   @Override
   public TimelineApi getTimelineApi() {
      return timelineApi;
   }

   @Override
   public KeyFrameManager getKeyFrameHelper() {
      return keyFrameHelper;
   }

   @Override
   public EffectViewPager getViewPager() {
      return pagerHelper;
   }

   @Override
   public EffectViewPager.PagerAdapterBase getPageAdapter() {
      return createPageAdapter(getContext());
   }

   /**
    * Template type used to load the latest-used group in initView, so it is called during
    * construction.
    */
   public abstract TemplateType getTemplateModel();

   public TimelineItem getPopBean() {
      return popBean;
   }

   @Override
   public boolean getExpandStatus() {
      return expanded;
   }

   @Override
   public LatestDataStore getRecent() {
      return recent;
   }

   @Override
   public String getEditText() {
      return null;
   }

   /**
    * Passes enable straight to animateExpand, so false expands the chooser and true collapses it.
    */
   @Override
   public void setControllerEnabled(boolean enable) {
      animateExpand(enable);
   }

   /**
    * Sets the item without the timeline selection, cloning and view switching that setPopBean
    * does.
    */
   @Override
   public void setCurrentPopBean(TimelineItem item) {
      this.popBean = item;
   }

   @Override
   public BoardModeHolder getFakeLayerApi() {
      return fakeLayerApi;
   }

   /**
    * Must run before the methods that use project. It registers the play listener and the project
    * listener, and hands the project to the controller when there is one.
    */
   public void setProject(EngineProject project) {
      this.project = project;
      project.getPlayerApi().getObserverRegistry().register(playListener);
      if (getController() != null) {
         getController().setProject(project);
      }
      bindProjectListener();
   }

   public abstract void onLeftClick();

   public void onTopClick() {

   }

   public abstract void onCenterClick();

   public abstract void onBottomRightClick();

   public abstract BoardType getBoardType();

   /**
    * Inflates the layout into this view, looks up every child view, and wires the touch, key and
    * click handling. The page adapter is also created here, so subclasses must be able to build it
    * during construction.
    */
   private void initView(Context context) {
      recent = TemplateMgr.getLegacyGroup(30, getTemplateModel());
      screenHeight = DisplayUtils.getScreenHeight(getContext());
      View rootView = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorx_layout_speech_dialog, this, true);
      viewPager = rootView.findViewById(ViewIds.viewPagerId);
      indicatorView = rootView.findViewById(ViewIds.rlvIndicator);
      tabView = rootView.findViewById(ViewIds.etvTab);
      tabView.setVip(vipApi);
      floatImage = rootView.findViewById(ViewIds.btnExpand);
      secondViewContainer = rootView.findViewById(ViewIds.layoutSecondId);
      closeArea = rootView.findViewById(ViewIds.layoutBackId);
      mixModelButton = rootView.findViewById(ViewIds.sitvMixModelId);
      topButton = rootView.findViewById(ViewIds.sitvAdd);
      leftButton = rootView.findViewById(ViewIds.sitvEditId);
      rightButton = rootView.findViewById(ViewIds.sitvVolume);
      centerButton = rootView.findViewById(ViewIds.sitvCopyId);

      keyFrameButton = rootView.findViewById(ViewIds.sitvKeyframeId);
      thirdButton = rootView.findViewById(ViewIds.sitvDeleteId);
      removeButton = rootView.findViewById(ViewIds.sitvReset);
      // Marks the keyframe button as a VIP feature for the KEY_FRAME product type.
      keyFrameButton.setVipShow(IapProductType.KEY_FRAME);
      maskButton = rootView.findViewById(ViewIds.sitvImageCutId);

      touchBar = rootView.findViewById(ViewIds.boardTopId);
      touchBackground = rootView.findViewById(ViewIds.mainLayoutId);
      trimBar = rootView.findViewById(ViewIds.trimBarViewId);

      leftButton.setBottomText(AppStringIds.strEditorStickerAddReplace);  // 设置按钮文字
      // Dragging the top bar resizes the chooser; on release, animateExpand snaps it fully open or
      // closed.
      touchBar.setOnTouchListener(new OnTouchListener() {
         @Override
         public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                  touchStartY = (int) event.getRawY();
                  break;
               case MotionEvent.ACTION_MOVE:
                  touchBackground.setBackgroundColor(0);
                  touchCurrentY = (int) event.getRawY();
                  touchDeltaY = touchCurrentY - touchStartY;
                  // Moves are applied only in steps larger than one hundredth of the screen
                  // height; on a 2000 px screen that means more than 20 px.
                  if (Math.abs(touchDeltaY) > screenHeight / 100) {
                     touchStartY = touchCurrentY;
                     RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chooseView.getLayoutParams();
                     // A downward finger move gives a positive delta and shrinks the chooser. A
                     // step that would leave the band from 242dp to maxHeight is dropped, but
                     // touchStartY has already moved on.
                     if (params.height - touchDeltaY > maxHeight||params.height - touchDeltaY <TextSeekBar.dpToPx(getContext(),242.0F)) {
                     } else {
                        params.height = params.height - touchDeltaY;
                        chooseView.setLayoutParams(params);
                        // During the drag, expanded is set opposite to its meaning after
                        // animateExpand, because ACTION_UP passes it to animateExpand, which
                        // inverts it.
                        if (params.height > screenHeight * 1.0F / 2.0F) {
                           expanded = false;
                        } else {
                           expanded = true;
                        }
                        // The mini timeline is visible only while the chooser is at its 242dp
                        // minimum.
                        if(params.height > TextSeekBar.dpToPx(getContext(),242.0F)){
                           controller.setMiniTimelineShow(false);
                        }else {
                           controller.setMiniTimelineShow(true);
                        }
                     }
                  }
                  break;
               case MotionEvent.ACTION_UP:
                  RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chooseView.getLayoutParams();
                  // Release snaps by height: a chooser taller than half the screen animates up to
                  // maxHeight, otherwise down to 242dp. With a 2000 px screen and a height of 1200
                  // px, expanded becomes false, and animateExpand(false) expands it.
                  if (params.height > screenHeight * 1.0F / 2.0F) {
                     expanded = false;
                  } else {
                     expanded = true;
                  }
                  animateExpand(expanded);
                  break;
            }
            return true;
         }

      });

      // Reset button: moves the effect's position to 5000 on both axes and hides the button. It
      // routes the new position through toggleKeyFrameMode, so it becomes a keyframe when
      // keyframes exist, and re-targets the overlay. Nothing happens without a current model or
      // position.
      ClickBinder.bind(new ClickBinder.ClickListener() {
         @Override
         public void accept(Object source) {
            onClick((View) source);
         }

         public void onClick(View view) {
            if (getController().getEffectModel() == null) {
               return;
            }

            EffectPosInfo effectPosInfo = getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo;
            if (effectPosInfo == null) {
               return;
            }

            removeButton.setVisibility(View.GONE);
            effectPosInfo.centerPosY = 5000F;
            effectPosInfo.centerPosX = 5000F;

            toggleKeyFrameMode();
            fakeLayerApi.setTarget(effectPosInfo);
         }
      }, removeButton);

      // Tapping the close area keeps the changes and leaves edit mode.
      ClickBinder.bind(new ClickBinder.ClickListener() {
         @Override
         public void accept(Object source) {
            onClick((View) source);
         }

         public void onClick(View view) {
            exitEditMode();
         }
      }, closeArea);
      // The touch listener installed above reads chooseView only when a touch arrives, which is
      // after this lookup.
      chooseView = rootView.findViewById(ViewIds.layoutExpand);
      int primaryColor = ContextCompat.getColor(getContext(), ColorResources.colorPrimary);
      int white = ContextCompat.getColor(getContext(), ColorResources.white);
      indicatorView.setOnTransitionListener(new TabTransitionListener().setColors(primaryColor, white));
      // Keeps two pages on each side of the current one alive in the pager.
      viewPager.setOffscreenPageLimit(2);
      pagerHelper = new EffectViewPager(indicatorView, viewPager);
      pagerHelper.setAdapter(createPageAdapter(context));
      createPageAdapter(context).attachTo(viewPager);
      if (ClickGuard.isEnabled()){
         viewPager.validateDatasetObserver();
      }

      // Example: a 2000 px screen gives an upper limit of 1750 px minus 44dp.
      maxHeight = (int) (screenHeight * 7.0 / 8.0) - TextSeekBar.dpToPx(getContext(), 44.0F);
      // Back key: the view removes itself from its parent when the key is released, and consumes
      // that event. The key press itself and every other key pass through.
      this.setOnKeyListener(new OnKeyListener() {
         @Override
         public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getKeyCode() != KeyEvent.KEYCODE_BACK)
               return false;
            if (event.getAction() == KeyEvent.ACTION_UP) {
               ((ViewGroup) getParent()).removeView(BaseEffectBoardView.this);
               return true;
            }
            return false;
         }
      });
      // An empty click listener makes the chooser clickable, so taps on its empty areas are
      // consumed instead of reaching the views behind it.
      chooseView.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
         }
      });
      // The left, top, center, keyframe and third buttons all check clickEnabled first, then call
      // their hook.
      ClickBinder.bind(new ClickBinder.ClickListener() {
         @Override
         public void accept(Object source) {
            onClick((View) source);
         }

         public void onClick(View view) {
            if(!clickEnabled){
               return;
            }
            BaseEffectBoardView.this.onLeftClick();
         }
      }, leftButton);

      ClickBinder.bind(new ClickBinder.ClickListener() {
         @Override
         public void accept(Object source) {
            onClick((View) source);
         }

         public void onClick(View view) {
            if(!clickEnabled){
               return;
            }
            BaseEffectBoardView.this.onTopClick();
         }
      }, topButton);

      ClickBinder.bind(new ClickBinder.ClickListener() {
         @Override
         public void accept(Object source) {
            onClick((View) source);
         }

         public void onClick(View view) {
            if(!clickEnabled){
               return;
            }
            BaseEffectBoardView.this.onCenterClick();
         }
      }, centerButton);
      /**
       * 关键帧按钮
       */
      ClickBinder.bind(new ClickBinder.ClickListener() {
         @Override
         public void accept(Object source) {
            onClick((View) source);
         }

         public void onClick(View view) {
            if(!clickEnabled){
               return;
            }
            BaseEffectBoardView.this.showKeyFrame();
         }
      }, keyFrameButton);
      ClickBinder.bind(new ClickBinder.ClickListener() {
         @Override
         public void accept(Object source) {
            onClick((View) source);
         }

         public void onClick(View view) {
            if(!clickEnabled){
               return;
            }
            BaseEffectBoardView.this.onBottomRightClick();

         }
      }, thirdButton);

      // As with the chooser, the empty listener makes the edit row consume taps on its empty
      // areas.
      secondViewContainer.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View view) {

         }
      });
   }

   /**
    * If the controller reports editing, this switches to the edit row, re-resolves popBean, pauses
    * playback and applies the trim bar as for a right-edge drag. It then advances the guide to
    * step 1, unless the item is picture-in-picture. Otherwise it leaves edit mode.
    */
   public void onEffectSelected(){
      clearTouchBackground();
      if(getController().isEditing()){

         setChooseViewShow(false);
         setSecondViewShow(true);

         TimelineItem selected = popBean = timelineApi.getPopApiHolder().findPop(getController().getEffectModel().getUniqueId());
         project.getPlayerApi().getPlayer().pause();
         applyTrim(selected,false,PopListener.TimelineDragType.Right);
         if (guideManager != null) {
            if (isPipPopBean()) {
               return;
            }
            guideManager.onPositionChanged(1);
         }
      }else{
         exitEditMode();
      }

   }

   private void clearTouchBackground() {
      touchBackground.setBackgroundColor(0);
   }

   /**
    * Leaves the board keeping all changes. It pauses playback, resets and clears the overlay,
    * deselects the timeline item, drops focus and selection, reports the chosen template, and
    * closes the board type from getBoardType.
    */
   public void exitEditMode() {
      project.getPlayerApi().getPlayer().pause();
      fakeLayerApi.setMode(BoardModeHolder.BoardMode.LOCATION);
      fakeLayerApi.setTarget(null);
      timelineApi.selectItem(null, true);
      getController().setEffectFocus(false);
      getController().releaseSelection();
      reportTemplateUsage();
      boardManager.close(getBoardType());
   }

   /**
    * Leaves the board discarding changes by undoing to the backup registered under the group id in
    * onEnter. Unlike exitEditMode, it reports no template usage.
    */
   private void exitBoard() {
      project.getEngineController().undoToBackup(String.valueOf(getController().getGroupId()));
      project.getPlayerApi().getPlayer().pause();
      fakeLayerApi.setMode(BoardModeHolder.BoardMode.LOCATION);
      fakeLayerApi.setTarget(null);
      timelineApi.selectItem(null, true);
      getController().setEffectFocus(false);
      getController().releaseSelection();
      boardManager.close(getBoardType());
   }

   /**
    * For group ids 3, 8 and 6, looks up the current effect's template in the database and reports
    * its hex ttid with the record's two title fields. Group 3 reports through trackAnimation. A
    * template with no record reports nothing.
    */
   private void reportTemplateUsage(){
      if (getController().getGroupId() == 3 || getController().getGroupId() == 8 || getController().getGroupId() == 6) {
         if (getController().getEffectModel() == null) {
            return;
         }
         XytInfo xytInfo = XytFacade.findXytInfo(getController().getEffectModel().getEffectPath());
         if (xytInfo != null) {
            QETemplateInfo templateInfo = TemplateDatabase.getInstance().getTemplateDao()
                    .queryTemplate(EffectIdHelper.formatTtid(xytInfo.ttidLong));
            if (templateInfo != null) {
               if (getController().getGroupId() == 8) {
                  EditorEventRecorder.recordStickerChooseInfo(XytFacade.ttidLongToHex(xytInfo.ttidLong),
                          templateInfo.titleFromTemplate, templateInfo.title);
               } else if (getController().getGroupId() == 3) {
                  trackAnimation(XytFacade.ttidLongToHex(xytInfo.ttidLong),
                          templateInfo.titleFromTemplate, templateInfo.title);
               } else if (getController().getGroupId() == 6) {
                  EditorEventRecorder.recordFxChooseInfo(XytFacade.ttidLongToHex(xytInfo.ttidLong),
                          templateInfo.titleFromTemplate, templateInfo.title);
               }
            }
         }
      }
   }

   private static final String SEGMENT_SEPARATOR = ",";

   /**
    * Builds two comma-joined lists for the in, out and loop animation ids. Example: an in id set,
    * an out id of 0 and a loop id set give ids "A,,C" and flags "pA,false,pC", where A and C are
    * the formatted ids and pA and pC their purchase-needed results. Any exception, including a
    * null mTextAnimInfo, leaves both strings empty, because they are assigned only after all three
    * parts succeed.
    */
   private void trackAnimation(String inTtid, String outTtid, String loopTtid) {
      EffectDataModel effectDataModel = getController().getEffectModel();

      String ids = "";
      String isSpec = "";
      if (effectDataModel != null) {
         try {
            TextAnimInfo textAnimInfo = getController().getEffectModel().mTextAnimInfo;
            StringBuilder tempIds = new StringBuilder();
            StringBuilder tempSpec = new StringBuilder();

            if (textAnimInfo.getAnimInId() > 0L) {
               tempIds.append(EffectIdHelper.formatTtid(textAnimInfo.getAnimInId()));
               tempSpec.append(IapManager3.getInstance()
                       .isNeedToPurchase(EffectIdHelper.formatTtid(textAnimInfo.getAnimInId())));
            } else {
               tempSpec.append("false");
            }
            tempIds.append(SEGMENT_SEPARATOR);
            tempSpec.append(SEGMENT_SEPARATOR);

            if (textAnimInfo.getAnimOutId() > 0L) {
               tempIds.append(EffectIdHelper.formatTtid(textAnimInfo.getAnimOutId()));
               tempSpec.append(IapManager3.getInstance()
                       .isNeedToPurchase(EffectIdHelper.formatTtid(textAnimInfo.getAnimOutId())));
            } else {
               tempSpec.append("false");
            }
            tempIds.append(SEGMENT_SEPARATOR);
            tempSpec.append(SEGMENT_SEPARATOR);

            if (textAnimInfo.getAnimLoopId() > 0L) {
               tempIds.append(EffectIdHelper.formatTtid(textAnimInfo.getAnimLoopId()));
               tempSpec.append(IapManager3.getInstance()
                       .isNeedToPurchase(EffectIdHelper.formatTtid(textAnimInfo.getAnimLoopId())));
            } else {
               tempSpec.append("false");
            }

            ids = tempIds.toString();
            isSpec = tempSpec.toString();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      EditorEventRecorder.recordSubtitleChooseInfo(inTtid, outTtid, loopTtid, ids, isSpec);
   }

   /**
    * Drops the current item and clears the picker's selection by setting an empty tab id or
    * selected code, depending on which adapter type getPageAdapter returns.
    */
   public void resetPopBean() {
      getController().releaseSelection();
      getController().releaseEditState();
      popBean = null;
      if (getPageAdapter() instanceof EffectPageAdapter) {
         EffectPageAdapter effectPageAdapter = (EffectPageAdapter) getPageAdapter();
         effectPageAdapter.setTabId("");
         effectPageAdapter.refreshSelectionOfAdapters();
      } else if (getPageAdapter() instanceof CollageEffectPagerAdapter) {
         CollageEffectPagerAdapter collageAdapter = (CollageEffectPagerAdapter) getPageAdapter();
         collageAdapter.setSelectedCode("");
         collageAdapter.pauseViews();
      }
   }

   /**
    * Unselects every marker in the list; a null list is ignored.
    */
   private void clearSelectedKeyFrames(List<KeyFrameItem> keyFrameList) {
      if (keyFrameList == null) return;
      for (KeyFrameItem keyFrame : keyFrameList) {
         keyFrame.selected = false;
      }
   }

   /**
    * Dismissing the title hover runs the same path as the back button.
    */
   public void setTitleApi(HoverCallback titleApi) {
      this.titleApi = titleApi;
      titleApi.attachCallback(new HoverCallback.DismissCallback() {
         @Override
         public void onDismiss() {
            onBackPressed();
         }
      });
   }
}
