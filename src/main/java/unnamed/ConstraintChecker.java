/*
 * Checks WorkManager work specs against a Boolean tracker fetched through
 * TrackerRegistry.getInstance, handing that tracker to the base class and inverting each tracked
 * value.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

public class ConstraintChecker extends ConstraintCheckerBase<Boolean> {
   public ConstraintChecker(Context context, TaskRunner taskRunner) {
      super(TrackerRegistry.getInstance(context, taskRunner).getTracker());
   }

   @Override
   public boolean meetsConstraints(WorkSpec spec) {
      return spec.constraints.g();
   }

   @Override
   public boolean invertValue(Boolean value) {
      boolean result;
      // A null value fails on unboxing before the branch is reached.
      if (!value) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
