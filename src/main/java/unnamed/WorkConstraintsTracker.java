/*
 * Combines seven WorkManager constraint controllers and tells a WorkConstraintsCallback which work
 * specs have every constraint satisfied. Controllers call back into onConstraintMet or
 * onConstraintNotMet; the met path re-checks each id against all controllers before forwarding,
 * while the not-met path forwards the list unchanged. replaceWorkSpecs hands the new specs to
 * every controller, and reset forwards to each controller's reset. One lock object serializes all
 * of these, so a check never interleaves with a replacement.
 */
package unnamed;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsCallback listener;
    public final ConstraintController<?>[] trackers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor workManagerTaskExecutor,
                                  WorkConstraintsCallback listener) {
        // Only the application context reaches the controllers, not the caller's own context.
        context = context.getApplicationContext();
        this.listener = listener;
        // This order is the order of checks in areConstraintsMet, so the first controller that
        // constrains an id is the one named in the log.
        trackers = new ConstraintController[]{
            new BatteryChargingController(context, workManagerTaskExecutor),
            new BatteryNotLowController(context, workManagerTaskExecutor),
            new StorageNotLowController(context, workManagerTaskExecutor),
            new NetworkConnectedController(context, workManagerTaskExecutor),
            new NetworkUnmeteredController(context, workManagerTaskExecutor),
            new NetworkNotRoamingController(context, workManagerTaskExecutor),
            new NetworkMeteredController(context, workManagerTaskExecutor)
        };
        lock = new Object();
    }

    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            // Filters the incoming ids: one controller reporting met does not mean the others
            // agree, e.g. charging may be met while storage is still low.
            List<String> list = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    list.add(workSpecId);
                }
            }
            // A null listener is allowed; the filtering and logging still run.
            if (listener != null) {
                // The listener can receive an empty list when no id passes every controller.
                listener.onAllConstraintsMet(list);
            }
        }
    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            if (listener != null) {
                listener.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    public boolean areConstraintsMet(String workSpecId) {
        // onConstraintMet already holds this lock when it calls here; Java monitors are reentrant,
        // so the same thread does not block.
        synchronized (lock) {
            for (ConstraintController<?> controller : trackers) {
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
        }
        return true;
    }

    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // Callbacks are detached first so no controller reports while others still hold the
            // old specs, and they are reattached only after every replacement is done.
            for (ConstraintController<?> controller : trackers) {
                controller.setCallback(null);
            }
            for (ConstraintController<?> controller : trackers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController<?> controller : trackers) {
                controller.setCallback(this);
            }
        }
    }

    public void reset() {
        synchronized (lock) {
            for (ConstraintController<?> controller : trackers) {
                controller.reset();
            }
        }
    }
}
