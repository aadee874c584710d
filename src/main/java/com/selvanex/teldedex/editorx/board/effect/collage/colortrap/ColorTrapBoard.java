/*
 * Runs the editor panel that keys a colour out of a collage effect: the user picks a colour on the
 * preview and sets a precision value, and each change is sent to the project as a CollageEffectOp.
 * On restore it snapshots the incoming EffectDataModel, registers a project listener and runs a
 * SubItemEffectOp. When that op finishes, the listener copies a frame into colorBitmap and tries
 * to detect a solid background. The picker samples colorBitmap through findNearbyColor, and the
 * precision popup reapplies the stored colour with the new value. Playback and timeline listeners
 * enable or disable the buttons by playhead position, and release compares against the snapshot to
 * submit one final operation.
 */
package com.selvanex.teldedex.editorx.board.effect.collage.colortrap;

import teldedex.engine.base.QUtils;
import teldedex.engine.base.QVideoInfo;
import teldedex.utils.QBitmap;
import teldedex.utils.QBitmapFactory;
import teldedex.utils.QColorSpace;
import teldedex.utils.QPoint;

import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.audio.volume.PopVolumeDialog;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.EffectTimelineUtils;
import com.selvanex.teldedex.editorx.board.effect.util.EffectRangeMenu;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.timeline.TimelineListener2;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.CollageEffectOp;
import com.selvanex.teldedex.sdk.effect.SubItemEffectOp;
import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.PrecisionModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.HashMap;

import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.ColorResources;
import androidx.core.content.ContextCompat;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ColorTrapBoard extends BaseBoard {

   private RelativeLayout container;
   private SimpleIconTextView colorButton;
   private SimpleIconTextView precisionButton;
   private SimpleIconTextView resetButton;
   /**
    * Precision restored by resetEffect and shown on the button after a reset. It is also reported
    * to EditorEventRecorder when no solid background is found.
    */
   public int defaultPrecision = 10;
   /**
    * Live model that every picker, slider and reset action changes in place. It is set only in
    * onRestore, so most handlers assume it is non-null after that.
    */
   private EffectDataModel effectModel;
   /**
    * Index of effectModel in the project's effect API, looked up once in onRestore. applyArgb and
    * the SubItemEffectOp submissions reuse it.
    */
   private int effectIndex;
   private TimelineItem timelineItem;
   /**
    * Clone of effectModel taken in onRestore. commitChanges compares its argb with the live model
    * and passes it to CollageEffectOp alongside the edited model.
    */
   private EffectDataModel originModel;
   private View rootView;
   /**
    * Start time of the current timeline drag, captured on PlayState.Start and passed to every
    * later onPopMove step of the same drag.
    */
   private int currentTime;
   private PopVolumeDialog precisionPopup;
   /**
    * Clone of effectModel taken when a timeline drag starts. It lets EffectTimelineUtils work with
    * the pre-drag state for the whole gesture.
    */
   private EffectDataModel pendingModel;
   /**
    * Frame copy that findNearbyColor samples and QUtils.isPureBG inspects. It is recycled and
    * replaced by refreshBitmap and recycled again in release.
    */
   private QBitmap colorBitmap;
   private ProjectEventListener projectListener;
   private PlaybackListener playbackListener;
   private TimelineListener2 timelineListener;

   /**
    * Center drags do nothing. Left or right edge drags open the range menu at the touch point, and
    * isLeft is true only for a Left drag.
    */
   public void onTimelineTouch(TimelineItem timeline, PopListener.TimelineDragType dragType, float x, float y) {
      boolean isLeft;
      if(dragType != PopListener.TimelineDragType.Center) {
         isLeft = false;
         if (dragType == PopListener.TimelineDragType.Left) {
            isLeft = true;
         }

         EffectRangeMenu.showRangeMenu(this.effectIndex, this.project, this.effectModel, (FrameLayout) this.rootView.getRootView(), x, y, timeline, isLeft);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Registration here pairs with the unregistration in onDataChanged, so both listeners are
      // active only between those two calls.
      this.stageController.getPopApiHolder().setPopClickListener(this.timelineListener);
      this.project.getPlayerApi().getPlayerListeners().register(this.playbackListener);
   }

   @Override
   public void onRestore(Object data) {
      super.onRestore(data);
      // Keeps a reference to the incoming model rather than a copy, so edits made by this board
      // land directly on the caller's model.
      this.titleController.setVisible(false);
      if(data instanceof EffectDataModel) {
         this.effectModel = (EffectDataModel)data;
         this.effectIndex = this.project.getEffectApi().indexOfEffect(this.effectModel.getUniqueId(), this.effectModel.groupId);
         this.dataController.setTarget(this.effectModel.getScaleRotateViewState().mEffectPosInfo);
         this.dataController.setMode(BoardModeHolder.BoardMode.SELECT_NO_ACTION);
         // Shows the stored precision on the button before any popup is opened, so the label
         // matches the model from the start.
         this.precisionButton.setTopText(String.valueOf(this.effectModel.getKitEffectAttribute().getPrecisionModel().getPrecision()));

         try {
            // The snapshot must be taken before any edit, because commitChanges treats it as the
            // "before" state. If cloning fails, originModel stays null and commitChanges submits
            // nothing.
            this.originModel = this.effectModel.clone();
         } catch (CloneNotSupportedException e) {
            e.printStackTrace();
         }

         // The listener has to be registered before the SubItemEffectOp runs, because its
         // onTaskFinished is where the frame bitmap and background detection happen.
         this.project.addEventListener(this.projectListener);
         SubItemEffectOp subItemEffectOp = new SubItemEffectOp(this.effectIndex, this.effectModel, new SubItemEffectOp.MediaSourceInfo(5404319552844660737L, "assets_android://teldedex/collage/0x4B00000000010001.xyt"));
         this.project.execute(subItemEffectOp);
      } else {
         // Any other restore data closes the current board instead of editing.
         this.commandHub.close(this.commandHub.getCurrentType());
      }
   }

   /**
    * Used only for effects with key frames. It asks the effect API for the position info at the
    * current player time. A null result keeps the previous target, and a non-null one updates both
    * the overlay and the model's stored position.
    */
   public void updateTargetPosition() {
      if(this.project != null && this.effectModel != null && this.dataController != null) {
         int playerTime = this.project.getPlayerApi().getPlayerControl().getCurrentPlayerTime();
         EffectPosInfo effectPosInfo = this.project.getEffectApi().getEffectPosInfo(this.effectIndex, playerTime, this.effectModel);
         if(effectPosInfo == null) {
            return;
         }

         this.dataController.setTarget(effectPosInfo);
         this.effectModel.getScaleRotateViewState().mEffectPosInfo = effectPosInfo;
      }

   }

   /**
    * The view is inflated once in the constructor, so each call returns the same instance.
    */
   @Override
   public View createView() {
      return this.rootView;
   }

   @Override
   public void onDataChanged(Object data) {
      super.onDataChanged(data);
      // Undoes the registrations made in onResume. The pop click listener is cleared by passing
      // null.
      this.project.getPlayerApi().getPlayerListeners().unregister(this.playbackListener);
      this.stageController.getPopApiHolder().setPopClickListener((TimelineListener2) null);
   }

   // When the picked point is transparent, tries the neighbouring points around it.
   public int[] findNearbyColor(int x, int y, int width, int height) {
      if(this.colorBitmap == null) {
         return null;
      } else {
         int[] pos = this.colorBitmap.getBitmapPointColorValue(x, y);
         if(pos == null) {
            return null;
         } else if(pos[0] != 0) {
            return pos;
         } else {
            int offsetX = 10000 / width * 3;
            int offsetY = 10000 / height * 3;
            int[] nearPos = this.colorBitmap.getBitmapPointColorValue(x - offsetX, y);
            if(nearPos != null && nearPos[0] != 0) {
               return nearPos;
            } else {
               nearPos = this.colorBitmap.getBitmapPointColorValue(offsetX + x, y);
               if(nearPos != null && nearPos[0] != 0) {
                  return nearPos;
               } else {
                  nearPos = this.colorBitmap.getBitmapPointColorValue(x, y - offsetY);
                  if(nearPos != null && nearPos[0] != 0) {
                     return nearPos;
                  } else {
                     nearPos = this.colorBitmap.getBitmapPointColorValue(x, offsetY + y);
                     if(nearPos != null && nearPos[0] != 0) {
                        return nearPos;
                     } else {
                        nearPos = this.colorBitmap.getBitmapPointColorValue(x + offsetX, offsetY + y);
                        if(nearPos != null && nearPos[0] != 0) {
                           return nearPos;
                        } else {
                           nearPos = this.colorBitmap.getBitmapPointColorValue(x - offsetX, offsetY + y);
                           if(nearPos != null && nearPos[0] != 0) {
                              return nearPos;
                           } else {
                              nearPos = this.colorBitmap.getBitmapPointColorValue(x + offsetX, y - offsetY);
                              if(nearPos != null && nearPos[0] != 0) {
                                 return nearPos;
                              } else {
                                 nearPos = this.colorBitmap.getBitmapPointColorValue(x - offsetX, y - offsetY);
                                 // When all eight neighbours fail, the original sample is returned
                                 // even though its element 0 is zero, so callers still get a
                                 // four-value array.
                                 return nearPos != null && nearPos[0] != 0?nearPos:pos;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public boolean isEnabled() {
      return false;
   }

   @Override
   public void release() {
      super.release();
      // Commits before the project listener is removed and the bitmap is recycled, so the final
      // comparison still sees the live model.
      this.commitChanges();
      this.project.removeEventListener(this.projectListener);
      if(this.colorBitmap != null) {
         this.colorBitmap.recycle();
         this.colorBitmap = null;
      }

   }

   // Picks the background colour automatically when the image has a solid background.
   private void applyPureBackground() {
      if(this.effectModel.getKitEffectAttribute().getPrecisionModel().argb != null) {
         if(this.effectModel.getKitEffectAttribute().getPrecisionModel().argb != null && this.effectModel.getKitEffectAttribute().getPrecisionModel().argb.length > 0) {
            EditorEventRecorder.recordInImageCut(false, this.effectModel.getKitEffectAttribute().getPrecisionModel().argb[0], this.effectModel.getKitEffectAttribute().getPrecisionModel().getPrecision());
         }

      } else {
         int[] colorValue = new int[4];
         QPoint a2bRet = new QPoint();
         byte[] pcBMask = new byte[1];
         if(QUtils.isPureBG(this.colorBitmap, colorValue, a2bRet, pcBMask)) {
            this.applyArgb(colorValue, this.effectModel.getKitEffectAttribute().getPrecisionModel().getPrecision());
            this.effectModel.getKitEffectAttribute().getPrecisionModel().argb = colorValue;
            this.dataController.setMode(BoardModeHolder.BoardMode.COLOR_TRAP);
            this.dataController.setColorTripColor(colorValue[0]);
            this.dataController.setColorTripPosition(0.0F, 0.0F);
            this.updateColorButtons(true);
            if(this.effectModel.getKitEffectAttribute().getPrecisionModel().argb != null && this.effectModel.getKitEffectAttribute().getPrecisionModel().argb.length > 0) {
               EditorEventRecorder.recordInImageCut(true, this.effectModel.getKitEffectAttribute().getPrecisionModel().argb[0], this.effectModel.getKitEffectAttribute().getPrecisionModel().getPrecision());
            }
         } else {
            this.dataController.setMode(BoardModeHolder.BoardMode.SELECT_NO_ACTION);
            EditorEventRecorder.recordInImageCut(false, 0, this.defaultPrecision);
         }

      }
   }

   // Submits an undoable operation only when the picked colour differs from the original.
   private void commitChanges() {
      EffectDataModel model = this.originModel;
      if(model != null && this.effectModel != null) {
         int[] originArgb = model.kitEffectAttribute.getPrecisionModel().argb;
         int[] newArgb = this.effectModel.kitEffectAttribute.getPrecisionModel().argb;
         boolean unchanged;
         if(originArgb != null && newArgb != null) {
            unchanged = originArgb[0] == newArgb[0] && originArgb[1] == newArgb[1] && originArgb[2] == newArgb[2] && originArgb[3] == newArgb[3];
         } else {
            unchanged = originArgb == null && newArgb == null;
         }

         if(unchanged) {
            return;
         }

         CollageEffectOp collageEffectOp = new CollageEffectOp(this.project.getEffectApi().indexOfEffect(this.originModel.getUniqueId(), 20), this.effectModel, this.originModel);
         this.project.execute(collageEffectOp);
         if(this.effectModel.getKitEffectAttribute().getPrecisionModel().argb != null && this.effectModel.getKitEffectAttribute().getPrecisionModel().argb.length > 0) {
            EditorEventRecorder.recordFilterColor(this.effectModel.getKitEffectAttribute().getPrecisionModel().argb[0]);
         }
      }
   }

   /**
    * Grabs a fresh frame first so the picker samples what is currently shown. It then enters
    * picking mode and, if a full four-value colour is stored, restores the marker's colour and its
    * saved x/y position.
    */
   void onColorClick(View view) {
      this.refreshBitmap();
      this.dataController.setMode(BoardModeHolder.BoardMode.COLOR_TRAP);
      if(this.effectModel.getKitEffectAttribute().getPrecisionModel().argb != null && this.effectModel.getKitEffectAttribute().getPrecisionModel().argb.length == 4) {
         this.dataController.setColorTripColor(this.effectModel.getKitEffectAttribute().getPrecisionModel().argb[0]);
         this.dataController.setColorTripPosition(this.effectModel.getKitEffectAttribute().getPrecisionModel().getX(), this.effectModel.getKitEffectAttribute().getPrecisionModel().getY());
      }

      this.updateColorButtons(true);
      EditorEventRecorder.recordPipCutoutSecClick("选色器");
   }

   /**
    * Opening the precision popup leaves picking mode and un-highlights the colour button, so drags
    * on the preview no longer change the colour.
    */
   void onPrecisionClick(View view) {
      this.showPrecisionPopup();
      EditorEventRecorder.recordPipCutoutSecClick("精度");
      this.dataController.setMode(BoardModeHolder.BoardMode.SELECT_NO_ACTION);
      this.updateColorButtons(false);
   }

   /**
    * Clears the highlight before resetting. resetEffect then zeroes the marker and submits the
    * cleared model.
    */
   void onResetClick(View view) {
      this.updateColorButtons(false);
      this.resetEffect();
      EditorEventRecorder.recordPipCutoutSecClick("重置");
   }

   /**
    * Must run after the constructor has found the three buttons and the container, because it
    * binds clicks to those views.
    */
   private void bindListeners() {
      ClickBinder.bindClick(view -> this.onColorClick((View) view), this.colorButton);
      ClickBinder.bindClick(view -> this.onPrecisionClick((View) view), this.precisionButton);
      ClickBinder.bindClick(view -> this.onResetClick((View) view), this.resetButton);
      // A tap on the container closes this board's type and dispatches "refresh" to the collage
      // board, so the parent reloads after the cut board goes away.
      ClickBinder.bindClick(new ClickBinder.ClickListener() {
         @Override
         public void onViewClick(Object view) {
            onClick((View) view);
         }

         public void onClick(View view) {
            ColorTrapBoard.this.commandHub.close(BoardType.EFFECT_COLLAGE_IMAGE_CUT);
            ColorTrapBoard.this.commandHub.dispatch(BoardType.EFFECT_COLLAGE, BoardType.EFFECT_COLLAGE_IMAGE_CUT, "refresh");
         }
      }, this.container);
      this.dataController.setColorTripListener(new BoardModeHolder.ColorTripListener() {
         @Override
         public void onColorTripMove(float previewX, float previewY) {
            super.onColorTripMove(previewX, previewY);
            ColorTrapBoard.this.dataController.setColorTripPosition(previewX, previewY);
            ColorTrapBoard.this.effectModel.getKitEffectAttribute().getPrecisionModel().setX((int) previewX);
            ColorTrapBoard.this.effectModel.getKitEffectAttribute().getPrecisionModel().setY((int) previewY);
            PointF previewPointF = ColorTrapBoard.this.dataController.mapToSourcePoint(ColorTrapBoard.this.effectModel.getScaleRotateViewState().mEffectPosInfo, previewX, previewY);
            EffectPosInfo effectPosInfo = ColorTrapBoard.this.effectModel.getScaleRotateViewState().mEffectPosInfo;
            ColorTrapBoard.this.pickColorAt((int)previewPointF.x, (int)previewPointF.y, (int)effectPosInfo.width, (int)effectPosInfo.height);
         }

         @Override
         public void onTouchDown(EffectPosInfo posInfo) {
            super.onTouchDown(posInfo);
            ColorTrapBoard.this.updateColorButtons(true);
         }

         @Override
         public void onTouchUp(EffectPosInfo posInfo) {
            super.onTouchUp(posInfo);
         }
      });
      // The precision button starts out selected. The playback listeners later toggle it with the
      // playhead range.
      this.precisionButton.setSelected(true);
   }

   /**
    * Only a four-element result is accepted. Null or any other length leaves the model, the marker
    * and the project unchanged.
    */
   private void pickColorAt(int previewX, int previewY, int previewWidth, int previewHeight) {
      int[] colorValues = this.findNearbyColor(previewX, previewY, previewWidth, previewHeight);
      if(colorValues != null && colorValues.length == 4) {
         this.effectModel.getKitEffectAttribute().getPrecisionModel().setArgb(colorValues);
         this.dataController.setColorTripColor(colorValues[0]);
         this.applyArgb(colorValues, this.effectModel.getKitEffectAttribute().getPrecisionModel().getPrecision());
      }

   }

   /**
    * The popup is built once with a 0–100 range and reused afterwards. Each show resets the slider
    * to the model's current precision, so it never shows a stale value.
    */
   private void showPrecisionPopup() {
      if(this.precisionPopup == null) {
         this.precisionPopup = new PopVolumeDialog((FragmentActivity)this.context, 2);
         this.precisionPopup.setMaxProgress(100);
         this.precisionPopup.setTitle(this.context.getString(AppStringIds.strPrecisionChange));
         this.precisionPopup.setSeekListener(new PopSeekBar.PopCallback() {
            @Override
            public String formatLabel(int progress) {
               return String.valueOf(progress);
            }

            @Override
            public void onTrackingStart(int progress) {
               this.onTipReset();
            }

            @Override
            public void onTipReset() {
            }

            @Override
            public void onTrackingStop(int progress, boolean fromUser) {
               // On release the final value is applied again. This repeats the last
               // onProgressChanged step but makes sure the end value reaches the project.
               ColorTrapBoard.this.effectModel.getKitEffectAttribute().getPrecisionModel().setPrecision(progress);
               ColorTrapBoard.this.applyArgb(ColorTrapBoard.this.effectModel.getKitEffectAttribute().getPrecisionModel().argb, progress);
            }

            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
               ColorTrapBoard.this.precisionButton.setTopText(String.valueOf(progress));
               // Every slider step runs applyArgb, which sends a CollageEffectOp with the stored
               // colour. If no colour was picked yet, that colour is null.
               ColorTrapBoard.this.effectModel.getKitEffectAttribute().getPrecisionModel().setPrecision(progress);
               ColorTrapBoard.this.applyArgb(ColorTrapBoard.this.effectModel.getKitEffectAttribute().getPrecisionModel().argb, progress);
            }
         });
      }

      this.precisionPopup.setProgressValue(this.effectModel.getKitEffectAttribute().getPrecisionModel().getPrecision());
      this.precisionPopup.show();
   }

   /**
    * true highlights the colour button with the accent colour and the filter icon. false returns
    * it to the neutral colour and the unselected icon.
    */
   private void updateColorButtons(boolean addColorSelected) {
      if(addColorSelected) {
         this.colorButton.setBottomTextColor(ContextCompat.getColor(this.context, ColorResources.colorFf6333));
         this.colorButton.setImageViewRes(EditorDrawableIds.editorxIcoEffectCollageColorFilter);
      } else {
         this.colorButton.setBottomTextColor(ContextCompat.getColor(this.context, ColorResources.colorE6e6e6));
         this.colorButton.setImageViewRes(EditorDrawableIds.editorxImageCutColorUnchoose);
      }

   }

   /**
    * The listeners are created before the view is inflated, but they are only registered later, in
    * onRestore and onResume.
    */
   public ColorTrapBoard(HashMap<Class, Object> param) {
      super(param);
      this.projectListener = new ProjectEventListener() {
         @Override
         public void onTaskFinished(BaseTask task) {
            if(task instanceof SubItemEffectOp) {
               // A successful op leads to a new frame and solid-background detection. A failed op
               // is sent again as an identical SubItemEffectOp, so each failure starts another
               // attempt through this same listener.
               if(((SubItemEffectOp)task).success()) {
                  ColorTrapBoard.this.refreshBitmap();
                  ColorTrapBoard.this.applyPureBackground();
               } else {
                  SubItemEffectOp subItemEffectOp = new SubItemEffectOp(ColorTrapBoard.this.effectIndex, ColorTrapBoard.this.effectModel, new SubItemEffectOp.MediaSourceInfo(5404319552844660737L, "assets_android://teldedex/collage/0x4B00000000010001.xyt"));
                  ColorTrapBoard.this.project.execute(subItemEffectOp);
               }
            }

         }
      };
      this.playbackListener = new PlaybackListener() {
         @Override
         public void onSeekStart(int currentStreamPosition, PlayerCallback.SeekSource source) {
         }

         @Override
         public void onSeekProgress(int currentStreamPosition, PlayerCallback.SeekSource source) {
            // Seeks driven by the player switch the overlay to LOCATION mode. Timeline seeks are
            // handled in onSeekEnd instead.
            if(ColorTrapBoard.this.dataController != null && source == PlayerCallback.SeekSource.PLAYER) {
               ColorTrapBoard.this.dataController.setMode(BoardModeHolder.BoardMode.LOCATION);
            }

            if(source == PlayerCallback.SeekSource.PLAYER && ColorTrapBoard.this.effectModel != null) {
               // Inside the effect's destination range the target follows key frames when any
               // exist, or otherwise uses the stored position, and all three buttons are enabled.
               // Outside the range the target is cleared and the buttons are disabled and greyed.
               if(ColorTrapBoard.this.effectModel.getDestRange().contains(currentStreamPosition)) {
                  boolean hasKeyFrames = ColorTrapBoard.this.effectModel.keyFrameRanges != null && ColorTrapBoard.this.effectModel.keyFrameRanges.size() > 0;
                  if(hasKeyFrames) {
                     ColorTrapBoard.this.updateTargetPosition();
                  } else {
                     ColorTrapBoard.this.dataController.setTarget(ColorTrapBoard.this.effectModel.getScaleRotateViewState().mEffectPosInfo);
                  }

                  ColorTrapBoard.this.colorButton.setEnabled(true);
                  ColorTrapBoard.this.updateColorButtons(false);
                  ColorTrapBoard.this.precisionButton.setEnabled(true);
                  ColorTrapBoard.this.resetButton.setEnabled(true);
                  ColorTrapBoard.this.precisionButton.setSelected(true);
                  ColorTrapBoard.this.colorButton.setImageViewRes(EditorDrawableIds.editorxImageCutColorUnchoose);
                  ColorTrapBoard.this.resetButton.setImageViewRes(EditorDrawableIds.editorxIcoEffectReset);
               } else {
                  ColorTrapBoard.this.dataController.setTarget(null);
                  ColorTrapBoard.this.precisionButton.setSelected(false);
                  ColorTrapBoard.this.updateColorButtons(false);
                  ColorTrapBoard.this.colorButton.setBottomTextColor(ContextCompat.getColor(ColorTrapBoard.this.context, ColorResources.color666666));
                  ColorTrapBoard.this.colorButton.setTopTextColor(ContextCompat.getColor(ColorTrapBoard.this.context, ColorResources.color666666));
                  ColorTrapBoard.this.colorButton.setEnabled(false);
                  ColorTrapBoard.this.precisionButton.setEnabled(false);
                  ColorTrapBoard.this.resetButton.setEnabled(false);
                  ColorTrapBoard.this.colorButton.setImageViewRes(EditorDrawableIds.editorxIcoImageCutFilterDisable);
                  ColorTrapBoard.this.resetButton.setImageViewRes(EditorDrawableIds.editorxIcoEffectImageCutResetDisable);
               }
            }

         }

         @Override
         public void onSeekEnd(int currentStreamPosition, PlayerCallback.SeekSource source) {
            // Reacts only to timeline seeks. It applies the same in-range and out-of-range button
            // rules as onSeekProgress, then always returns the overlay to SELECT_NO_ACTION.
            if(source == PlayerCallback.SeekSource.TIME_LINE && ColorTrapBoard.this.effectModel != null) {
               if(ColorTrapBoard.this.effectModel.getDestRange().contains(currentStreamPosition)) {
                  boolean hasKeyFrames = ColorTrapBoard.this.effectModel.keyFrameRanges != null && ColorTrapBoard.this.effectModel.keyFrameRanges.size() > 0;
                  if(hasKeyFrames) {
                     ColorTrapBoard.this.updateTargetPosition();
                  } else {
                     ColorTrapBoard.this.dataController.setTarget(ColorTrapBoard.this.effectModel.getScaleRotateViewState().mEffectPosInfo);
                  }

                  ColorTrapBoard.this.colorButton.setEnabled(true);
                  ColorTrapBoard.this.updateColorButtons(false);
                  ColorTrapBoard.this.precisionButton.setEnabled(true);
                  ColorTrapBoard.this.resetButton.setEnabled(true);
                  ColorTrapBoard.this.precisionButton.setSelected(true);
                  ColorTrapBoard.this.colorButton.setImageViewRes(EditorDrawableIds.editorxImageCutColorUnchoose);
                  ColorTrapBoard.this.resetButton.setImageViewRes(EditorDrawableIds.editorxIcoEffectReset);
               } else {
                  ColorTrapBoard.this.dataController.setTarget(null);
                  ColorTrapBoard.this.dataController.setTarget(null);
                  ColorTrapBoard.this.colorButton.setEnabled(false);
                  ColorTrapBoard.this.updateColorButtons(false);
                  ColorTrapBoard.this.colorButton.setBottomTextColor(ContextCompat.getColor(ColorTrapBoard.this.context, ColorResources.color666666));
                  ColorTrapBoard.this.precisionButton.setSelected(false);
                  ColorTrapBoard.this.precisionButton.setEnabled(false);
                  ColorTrapBoard.this.resetButton.setEnabled(false);
                  ColorTrapBoard.this.colorButton.setImageViewRes(EditorDrawableIds.editorxIcoImageCutFilterDisable);
                  ColorTrapBoard.this.resetButton.setImageViewRes(EditorDrawableIds.editorxIcoEffectImageCutResetDisable);
               }

               ColorTrapBoard.this.dataController.setMode(BoardModeHolder.BoardMode.SELECT_NO_ACTION);
            }

         }

         @Override
         public void onSeekCancel(int currentStreamPosition, PlayerCallback.SeekSource source) {
         }
      };
      this.timelineListener = new TimelineListener2() {
         @Override
         public void onCancelSelect() {
         }

         @Override
         public void onPopClick(TimelineItem item) {
         }

         @Override
         public void onPopMove(TimelineItem item, long startTime, long duration, int trackIndex, int xInScreen, PlayState playState, PopListener.TimelineDragType dragType) {
            // Start captures the drag's start time and a pre-drag clone once. Later Move and End
            // steps reuse them, so the clone reflects the state before the whole gesture.
            if(playState == PlayState.Start) {
               ColorTrapBoard.this.currentTime = (int)startTime;

               try {
                  ColorTrapBoard.this.pendingModel = ColorTrapBoard.this.effectModel.clone();
               } catch (CloneNotSupportedException e) {
                  e.printStackTrace();
               }
            }

            EffectDataModel addedDataModel = EffectTimelineUtils.addEffectToTimeline(ColorTrapBoard.this.currentTime, item, startTime, duration, trackIndex, xInScreen, playState, dragType, ColorTrapBoard.this.project, ColorTrapBoard.this.stageController, ColorTrapBoard.this.pendingModel, ColorTrapBoard.this.effectModel);
            // After a drag that changed the effect, the timeline item is redrawn and onSeekEnd is
            // replayed as a timeline seek at the current player time. This brings button states in
            // line with the new range.
            if(playState == PlayState.End && addedDataModel != null) {
               ColorTrapBoard.this.stageController.refreshItem(ColorTrapBoard.this.timelineItem, false);
               ColorTrapBoard.this.playbackListener.onSeekEnd(ColorTrapBoard.this.project.getPlayerApi().getPlayerControl().getCurrentPlayerTime(), PlayerCallback.SeekSource.TIME_LINE);
            }

         }

         @Override
         public void onKeyFrameClick(TimelineItem item, KeyFrameItem keyFrame) {
         }

         @Override
         public void onPopDrag(TimelineItem item, PopListener.TimelineDragType type, float x, float y) {
            ColorTrapBoard.this.onTimelineTouch(item, type, x, y);
         }

         @Override
         public void onOutsideClick(boolean targetVisible) {
         }
      };
      // The lookups below must come before bindListeners, because it binds clicks to these views.
      this.rootView = LayoutInflater.from(this.context).inflate(LayoutIds2.editorxLayoutEffectCollageImageCut, null);
      this.container = (RelativeLayout)this.rootView.findViewById(ViewIds.layoutDoubleBackId);
      this.colorButton = (SimpleIconTextView)this.rootView.findViewById(ViewIds.sitvColorId);
      this.precisionButton = (SimpleIconTextView)this.rootView.findViewById(ViewIds.sitvPrecision);
      this.resetButton = (SimpleIconTextView)this.rootView.findViewById(ViewIds.sitvResetImage);
      this.dataController.setMode(BoardModeHolder.BoardMode.SELECT_NO_ACTION);
      this.bindListeners();
   }

   @Override
   public void bindProject(EngineProject project) {
      super.bindProject(project);

      // The selected item may not be a TimelineItem. The cast failure is caught and timelineItem
      // stays null, which onPopMove then passes to refreshItem.
      try {
         this.timelineItem = (TimelineItem)this.stageController.getSelectedItem();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Recycles the previous bitmap before allocating, so only one frame copy is held at a time. It
    * returns with colorBitmap null if the effect path gives no video info. The blank ARGB bitmap
    * is sized from two values of that info and handed to the player's onFrameAvailable for the
    * effect's index and group.
    */
   private void refreshBitmap() {
      if(this.colorBitmap != null) {
         this.colorBitmap.recycle();
         this.colorBitmap = null;
      }

      QVideoInfo videoInfo = QUtils.getVideoInfo(EngineHolder.getEngine(), this.effectModel.getEffectPath());
      if(videoInfo == null) {
         return;
      }

      this.colorBitmap = QBitmapFactory.createQBitmapBlank(videoInfo.get(3), videoInfo.get(4), QColorSpace.QPAF_RGB32_A8R8G8B8);
      if(this.project != null) {
         this.project.getPlayerApi().onFrameAvailable(this.project.getEffectApi().indexOfEffect(this.effectModel.getUniqueId(), this.effectModel.groupId), this.effectModel.groupId, this.colorBitmap);
      }

   }

   /**
    * Clears the colour, restores defaultPrecision and zeroes the stored and shown marker position,
    * but only if a precision model exists. The CollageEffectOp is submitted either way, looked up
    * by id in group 20 and passed null as its third argument.
    */
   public void resetEffect() {
      if(this.effectModel.getKitEffectAttribute().getPrecisionModel() != null) {
         this.effectModel.getKitEffectAttribute().getPrecisionModel().argb = null;
         this.effectModel.getKitEffectAttribute().getPrecisionModel().setPrecision(this.defaultPrecision);
         this.effectModel.getKitEffectAttribute().getPrecisionModel().setX(0);
         this.effectModel.getKitEffectAttribute().getPrecisionModel().setY(0);
         this.dataController.setColorTripPosition(0.0F, 0.0F);
         this.dataController.setColorTripColor(0);
         this.precisionButton.setTopText(String.valueOf(this.defaultPrecision));
      }

      CollageEffectOp collageEffectOp = new CollageEffectOp(this.project.getEffectApi().indexOfEffect(this.effectModel.getUniqueId(), 20), this.effectModel, null);
      this.project.execute(collageEffectOp);
   }

   /**
    * Creates a PrecisionModel if the kit attribute has none, so later calls never find it missing.
    * It stores the given array, which may be null, together with the precision, and submits a
    * CollageEffectOp at effectIndex with null as its third argument. Each call sends one op, so
    * the slider and picker each send one per event.
    */
   public void applyArgb(int[] argb, int precision) {
      if(this.effectModel.getKitEffectAttribute().getPrecisionModel() == null) {
         this.effectModel.getKitEffectAttribute().setPrecisionModel(new PrecisionModel());
      }

      this.effectModel.getKitEffectAttribute().getPrecisionModel().argb = argb;
      this.effectModel.getKitEffectAttribute().getPrecisionModel().setPrecision(precision);
      CollageEffectOp collageEffectOp = new CollageEffectOp(this.effectIndex, this.effectModel, null);
      this.project.execute(collageEffectOp);
   }

}
