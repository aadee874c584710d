/*
 * Drives the board where the user picks how an effect blends over the video, as a mix asset path
 * plus an overlay degree held in alphaOverlay. onRestore looks up the live effect model and stores
 * its path and degree as the baseline. It also clones the model as a snapshot and builds the
 * PipMixTab panel, whose callback sends each selection through updatePipMixModel to PipMixHelper.
 * onRestore reads the project, so it expects bindProject to have run; bindProject also registers
 * the backup under tabName. Leaving through the title dismiss or needsRefresh calls applyMix,
 * which closes at once when nothing changed and otherwise shows a dialog that either rolls back to
 * that backup or keeps the edit.
 */
package com.selvanex.teldedex.editorx.board.effect.mix;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.BoardView;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.timeline.TimelineListener2;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.PipMixInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.effect.EffectQuery;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.ListenerSet;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.EngineController;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PipMixBoard extends BaseBoard {
   /**
    * Key for the engine backup: registered in bindProject, rolled back to in the dialog's
    * onConfirm, and unregistered in release.
    */
   private final String tabName = "Pip_Mix_Tab";
   private PipMixHelper mixHelper;
   private EffectDataModel currentModel;
   /**
    * Snapshot cloned in onRestore before any edit. It is passed as the undo target when an update
    * is applied with supportUndo, and applyPipMixPath does nothing while it is null.
    */
   private EffectDataModel originalModel;
   /**
    * Baseline path and degree, set only in onRestore. isModelChanged compares the panel against
    * them, so edits made on the panel do not move the baseline.
    */
   private String currentPath;
   private Integer currentDegree;
   private PipMixTab pipMixPanel;
   private final HoverCallback.DismissCallback titleListener;
   private ProjectEventListener operateListener;
   /**
    * Switches the board mode while the player seeks; registered on the project's group playback
    * listeners in bindProject.
    */
   private final PlaybackListener seekListener;

   @Override
   public View createView() {
      // The panel exists only after onRestore, so a view requested before that is null.
      BoardView panel = this.pipMixPanel;
      return panel != null ? panel.getView() : null;
   }

   @Override
   public void release() {
      super.release();
      if (this.project != null) {
         EngineController controller = this.project.getEngineController();
         if (controller != null) {
            controller.unregisterBackup(this.tabName);
         }
      }
   }

   /**
    * Static bridges let the anonymous callbacks below reach private members and fields inherited
    * from BaseBoard.
    */
   public static final void updateModel(PipMixBoard board, String path, int degree, boolean supportUndo) {
      board.updatePipMixModel(path, degree, supportUndo);
   }

   public static final boolean hasModelChanged(PipMixBoard board) {
      return board.isModelChanged();
   }

   /**
    * Reads the degree from the seek bar and maps the adapter selection to a path through the
    * helper; a missing panel, selection or helper gives null. Example: with a baseline of degree
    * 100 and path A, moving the slider to 80 gives true, while the same slider and the same
    * selection give false.
    */
   private final boolean isModelChanged() {
      PipMixTab panel = this.pipMixPanel;
      Integer degree = panel != null ? panel.getSeekBarProgress() : null;
      PipMixTab selectionPanel = this.pipMixPanel;
      String path;
      if (selectionPanel != null) {
         Number selection = selectionPanel.getAdapterSelection();
         if (selection != null) {
            int index = selection.intValue();
            PipMixHelper helper = this.mixHelper;
            if (helper != null) {
               path = helper.getModelPath(index);
            } else {
               path = null;
            }
         } else {
            path = null;
         }
      } else {
         path = null;
      }

      // Integer equality treats two nulls as equal. The path comparison is case-sensitive, and a
      // difference in either value counts as a change.
      return !Intrinsics.areEqual(degree, this.currentDegree) || !StringsKt.equals(path, this.currentPath, false);
   }

   @Override
   public boolean needsRefresh() {
      // Returns applyMix's result: false when the board closed with nothing changed, true when the
      // confirm dialog was shown instead.
      return this.applyMix();
   }

   @Override
   public void onResume() {
      super.onResume();
      TimelineApi timelineApi = this.stageController;
      Intrinsics.checkNotNullExpressionValue(timelineApi, "iTimelineApi");
      // Removes any pop click listener on the timeline, such as the one PipEffectBoard installs in
      // its own onResume.
      timelineApi.getPopApiHolder().setPopClickListener((TimelineListener2) null);
   }

   @Override
   public void bindProject(EngineProject workSpace) {
      super.bindProject(workSpace);
      this.project = workSpace;
      if (this.project != null) {
         this.project.addEventListener(this.operateListener);
      }

      if (this.project != null) {
         EngineController controller = this.project.getEngineController();
         if (controller != null) {
            // Records a backup point under tabName, so that undoToBackup in the dialog can return
            // the project to its state at bind time.
            controller.registerBackup(this.tabName);
         }
      }

      if (this.project != null) {
         PlayerCallback playerApi = this.project.getPlayerApi();
         if (playerApi != null) {
            ListenerSet<PlaybackListener> listeners = playerApi.getGroupListeners();
            if (listeners != null) {
               listeners.register(this.seekListener);
            }
         }
      }

   }

   @Override
   public void onRestore(Object obj) {
      super.onRestore(obj);
      // A new helper is made on each restore; the panel callbacks reach it through getMixHelperOf.
      this.mixHelper = new PipMixHelper();
      if (obj instanceof EffectDataModel) {
         EngineProject workSpace = this.project;
         Intrinsics.checkNotNullExpressionValue(workSpace, "iQeWorkSpace");
         EffectQuery effectQuery = workSpace.getEffectQuery();
         EffectDataModel restoredModel = (EffectDataModel)obj;
         // Takes the project's live model, found by unique id and group, instead of the passed
         // object. If obj is not an EffectDataModel, currentModel keeps any earlier value.
         this.currentModel = effectQuery.findEffect(restoredModel.getUniqueId(), restoredModel.groupId);
      }

      this.titleController.setVisible(true);
      this.titleController.detachCallback();
      this.titleController.attachCallback(this.titleListener);
      // The same mode that seekListener restores when a seek ends.
      this.dataController.setMode(BoardModeHolder.BoardMode.SELECT_NO_ACTION);
      EffectDataModel model = this.currentModel;
      String path = null;
      PipMixInfo pipMixInfo;
      if (model != null) {
         pipMixInfo = model.mPipMixInfo;
         if (pipMixInfo != null) {
            path = pipMixInfo.getPath();
         }
      }

      this.currentPath = path;
      // When the model stores no path, the helper reads the effect's current source path from the
      // storyboard. That path is written back into the model's PipMixInfo, so the baseline and the
      // model agree.
      if (TextUtils.isEmpty(this.currentPath)) {
         PipMixHelper helper = this.mixHelper;
         String defaultPath = null;
         if (helper != null) {
            defaultPath = helper.getPipMixPath(this.project, this.currentModel);
         }

         this.currentPath = defaultPath;
         model = this.currentModel;
         if (model != null) {
            pipMixInfo = model.mPipMixInfo;
            if (pipMixInfo != null) {
               pipMixInfo.setPath(defaultPath);
            }
         }
      }

      model = this.currentModel;
      Integer degree;
      if (model != null) {
         degree = model.alphaOverlay;
      } else {
         degree = null;
      }

      this.currentDegree = degree;

      try {
         model = this.currentModel;
         EffectDataModel copy;
         if (model != null) {
            // If cloning throws, originalModel keeps its earlier value and the error is only
            // logged.
            copy = model.clone();
         } else {
            copy = null;
         }

         this.originalModel = copy;
      } catch (CloneNotSupportedException e) {
         AppLog.log("PipMixTab : clone error msg : " + e.getMessage());
      }

      Context panelContext = this.context;
      Intrinsics.checkNotNullExpressionValue(panelContext, "context");
      (this.pipMixPanel = new PipMixTab(panelContext, new PipMixTab.Callback() {
         @Override
         public Integer getIndexByPath(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            // The helper maps an unknown path to position 0.
            PipMixHelper helper = PipMixBoard.getMixHelperOf(PipMixBoard.this);
            return helper != null ? Integer.valueOf(helper.getModelIndex(path)) : null;
         }

         @Override
         public void onMixChanged(int position, int degree, boolean supportUndo) {
            AppLog.log("PipMixTab : onModelChange position = " + position);
            PipMixHelper helper = PipMixBoard.getMixHelperOf(PipMixBoard.this);
            if (helper != null) {
               // getModelPath gives null for positions outside 0 to 11, and then nothing is
               // applied.
               String modelPath = helper.getModelPath(position);
               if (modelPath != null) {
                  PipMixBoard.updateModel(PipMixBoard.this, modelPath, degree, supportUndo);
               }
            }

         }

         @Override
         public boolean shouldApply() {
            return PipMixBoard.hasModelChanged(PipMixBoard.this);
         }

         @Override
         public void onClose() {
            BoardController2 boardController = PipMixBoard.getBoardController(PipMixBoard.this);
            if (boardController != null) {
               // Closing from the panel bypasses applyMix, so no change check runs on this path.
               boardController.close(BoardType.EFFECT_PIP_MIX);
            }

         }

         @Override
         public EffectDataModel getEffectDataModel() {
            return PipMixBoard.getCurrentModel(PipMixBoard.this);
         }
      })).initialize();
   }

   private final void updatePipMixModel(String path, int degree, boolean supportUndo) {
      AppLog.log("PipMixTab : updatePipMixModel path = " + path + " , degree = " + degree);
      PipMixHelper helper = this.mixHelper;
      if (helper != null) {
         // All changes go through the helper, which passes the project, the live model and the
         // snapshot together.
         helper.applyPipMixPath(this.project, this.currentModel, this.originalModel, path, degree, supportUndo);
      }

   }

   public static final PipMixHelper getMixHelperOf(PipMixBoard board) {
      return board.mixHelper;
   }

   public static final EngineProject getWorkSpace(PipMixBoard board) {
      return board.project;
   }

   public static final BoardController2 getBoardController(PipMixBoard board) {
      return board.commandHub;
   }

   public static final PipMixTab getPanel(PipMixBoard board) {
      return board.pipMixPanel;
   }

   public static final EffectDataModel getCurrentModel(PipMixBoard board) {
      return board.currentModel;
   }

   public static final String getTabName(PipMixBoard board) {
      return board.tabName;
   }

   public static final HoverCallback getTitleApi(PipMixBoard board) {
      return board.titleController;
   }

   public static final boolean applyMixIfChanged(PipMixBoard board) {
      return board.applyMix();
   }

   public static final BoardModeHolder getBoardMode(PipMixBoard board) {
      return board.dataController;
   }

   private final boolean applyMix() {
      EditorXBehaviour.reportClickExitSecondPage("混合模式");
      // With no change, the board closes and the title callback is detached without a dialog; the
      // false result tells needsRefresh callers that nothing is pending.
      if (!this.isModelChanged()) {
         this.commandHub.close(BoardType.EFFECT_PIP_MIX);
         this.titleController.detachCallback();
         return false;
      } else {
         BoardView panel = this.pipMixPanel;
         Context dialogContext;
         if (panel != null) {
            View view = panel.getView();
            // The dialog context is null if the panel or its view is missing.
            dialogContext = view != null ? view.getContext() : null;
         } else {
            dialogContext = null;
         }

         ConfirmDialogHelper.showConfirmDialog(dialogContext, new ConfirmDialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
               EngineProject workSpace = PipMixBoard.getWorkSpace(PipMixBoard.this);
               Intrinsics.checkNotNullExpressionValue(workSpace, "iQeWorkSpace");
               // Confirm rolls the project back to the backup made in bindProject, which discards
               // every mix change applied since then.
               workSpace.getEngineController().undoToBackup(PipMixBoard.getTabName(PipMixBoard.this));
               PipMixBoard.getTitleApi(PipMixBoard.this).detachCallback();
               PipMixBoard.getBoardController(PipMixBoard.this).close(BoardType.EFFECT_PIP_MIX);
            }

            @Override
            public void onCancel() {
               // Cancel keeps the edit: it re-applies the panel's current degree and path with
               // undo support, then closes. With no seek bar progress, nothing is re-applied but
               // the board still closes.
               PipMixTab mixPanel = PipMixBoard.getPanel(PipMixBoard.this);
               if (mixPanel != null) {
                  Number progress = mixPanel.getSeekBarProgress();
                  if (progress != null) {
                     int degree = progress.intValue();
                     PipMixTab selectionPanel = PipMixBoard.getPanel(PipMixBoard.this);
                     String path;
                     if (selectionPanel != null) {
                        Number selection = selectionPanel.getAdapterSelection();
                        if (selection != null) {
                           int index = selection.intValue();
                           PipMixHelper helper = PipMixBoard.getMixHelperOf(PipMixBoard.this);
                           if (helper != null) {
                              path = helper.getModelPath(index);
                           } else {
                              path = null;
                           }
                        } else {
                           path = null;
                        }
                     } else {
                        path = null;
                     }

                     // path may be null here; applyPipMixPath returns early on an empty uri.
                     PipMixBoard.updateModel(PipMixBoard.this, path, degree, true);
                  }
               }

               PipMixBoard.getBoardController(PipMixBoard.this).close(BoardType.EFFECT_PIP_MIX);
               PipMixBoard.getTitleApi(PipMixBoard.this).detachCallback();
            }
         });
         return true;
      }
   }

   public PipMixBoard(HashMap<Class<?>, Object> hashMap) {
      super((HashMap) hashMap);
      this.titleListener = new HoverCallback.DismissCallback() {
         @Override
         public final void onDismiss() {
            // Dismissing the title bar runs the same change check and dialog as needsRefresh.
            PipMixBoard.applyMixIfChanged(PipMixBoard.this);
         }
      };
      // One shared observer instance is added to the project in bindProject.
      this.operateListener = PipMixOperateObserver.INSTANCE;
      this.seekListener = new PlaybackListener() {
         @Override
         public void onSeekStart(int status, PlayerCallback.SeekSource seekBoy) {
            Intrinsics.checkNotNullParameter(seekBoy, "seekBoy");
         }

         @Override
         public void onSeekProgress(int status, PlayerCallback.SeekSource seekBoy) {
            Intrinsics.checkNotNullParameter(seekBoy, "seekBoy");
            // While the user drags the playhead the board is taken out of selection mode, and
            // onSeekEnd puts back SELECT_NO_ACTION.
            PipMixBoard.getBoardMode(PipMixBoard.this).setMode(BoardModeHolder.BoardMode.NULL);
         }

         @Override
         public void onSeekCancel(int status, PlayerCallback.SeekSource seekBoy) {
            Intrinsics.checkNotNullParameter(seekBoy, "seekBoy");
         }

         @Override
         public void onSeekEnd(int status, PlayerCallback.SeekSource seekBoy) {
            Intrinsics.checkNotNullParameter(seekBoy, "seekBoy");
            PipMixBoard.getBoardMode(PipMixBoard.this).setMode(BoardModeHolder.BoardMode.SELECT_NO_ACTION);
         }
      };
   }
}
