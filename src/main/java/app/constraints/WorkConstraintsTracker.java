/*
 * Decides which work items may run by checking each against seven constraint controllers, and
 * relays the controllers' met and not-met reports to a callback. Controllers call back into this
 * tracker as their listener; replaceWork swaps the tracked work and reattaches that listener, and
 * stopTracking resets every controller. One private lock guards every entry point, so reports,
 * checks and replacements never interleave.
 */
package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import androidx.work.Logger;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import executor.TaskExecutor;

public class WorkConstraintsTracker implements ConstraintController.Listener {
    private static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    private final ConstraintsCallback callback;
    private final ConstraintController[] controllers;
    private final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback constraintsCallback) {
        // Controllers get the application context, not the caller's, so none of them holds on to a
        // shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        this.callback = constraintsCallback;
        // The order here decides which controller isWorkEligible checks, and logs, first.
        this.controllers = new ConstraintController[]{new BatteryChargingController(applicationContext, taskExecutor), new BatteryNotLowController(applicationContext, taskExecutor), new StorageNotLowController(applicationContext, taskExecutor), new NetworkConnectedController(applicationContext, taskExecutor), new NetworkUnmeteredController(applicationContext, taskExecutor), new NetworkNotRoamingController(applicationContext, taskExecutor), new NetworkMeteredController(applicationContext, taskExecutor)};
        this.lock = new Object();
    }

    @Override // controllers.ConstraintController.Listener
    public void onConstraintsMet(List list) {
        synchronized (this.lock) {
            ArrayList arrayList = new ArrayList();
            for (String str : (List<String>) list) {
                // isWorkEligible takes the same lock; Java monitors are reentrant, so this nested
                // call does not block.
                if (isWorkEligible(str)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", str));
                    arrayList.add(str);
                }
            }
            ConstraintsCallback constraintsCallback = this.callback;
            // A null callback is allowed; reports are then dropped.
            if (constraintsCallback != null) {
                constraintsCallback.onConstraintsMet(arrayList);
            }
        }
    }

    @Override // controllers.ConstraintController.Listener
    public void onConstraintsNotMet(List list) {
        synchronized (this.lock) {
            ConstraintsCallback constraintsCallback = this.callback;
            if (constraintsCallback != null) {
                constraintsCallback.onConstraintsNotMet(list);
            }
        }
    }

    /**
     * Returns false at the first controller that constrains the id and true only when none does,
     * so a single blocking constraint holds the work back.
     */
    public boolean isWorkEligible(String str) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                if (constraintController.isConstrained(str)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", str, constraintController.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceWork(Iterable iterable) {
        synchronized (this.lock) {
            // Detach the listener while the tracked work is replaced, then attach it again.
            for (ConstraintController constraintController : this.controllers) {
                // With no callback set, no controller can call into this tracker while the others
                // still hold the old work.
                constraintController.setCallback(null);
            }
            for (ConstraintController constraintController2 : this.controllers) {
                constraintController2.replace(iterable);
            }
            for (ConstraintController constraintController3 : this.controllers) {
                constraintController3.setCallback(this);
            }
        }
    }

    public void stopTracking() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                constraintController.reset();
            }
        }
    }
}
