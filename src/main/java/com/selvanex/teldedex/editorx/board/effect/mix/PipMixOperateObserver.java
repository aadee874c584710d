package com.selvanex.teldedex.editorx.board.effect.mix;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.sdk.effect.EffectModelUpdateOperate;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

/**
 * Project event listener that only writes a log line when an EffectModelUpdateOperate task
 * finishes successfully; failed tasks and other task types are ignored. PipMixBoard registers the
 * shared INSTANCE when a project is bound.
 */
final class PipMixOperateObserver implements ProjectEventListener {
   public static final PipMixOperateObserver INSTANCE = new PipMixOperateObserver();

   public PipMixOperateObserver() {
   }

   @Override
   public final void onTaskFinished(BaseTask task) {
      if (task.success()) {
         if (task instanceof EffectModelUpdateOperate) {
            AppLog.log("PipMixTab : Observer EffectOperatePipMixModel");
         }
      }

   }
}
