/*
 * Moves a six-stage guide overlay forward one stage per call. Each stage is a trio of mask, hint
 * and arrow views. The step field records the stage on screen: -1 means no guide is running.
 * Stages 0 to 4 hide the current trio and show the next one. Stage 5 ends the guide by storing
 * false under GUIDE_1_KEY, removing the overlay from its container and notifying the callback.
 * advanceStep uses the view fields without null checks, so they must be set before step leaves -1.
 */
package com.selvanex.teldedex.editorx.controller.guide;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.selvanex.teldedex.common.storage.FileStore;

import unnamed.ViewIds;

public class GuideHelperImpl implements GuideHelper {

    View firstMaskView;
    View firstHintView;
    View firstArrowView;

    View secondMaskView;
    View secondHintView;
    View secondArrowView;

    View thirdMaskView;
    View thirdHintView;
    View thirdArrowView;

    View fourthMaskView;
    View fourthHintView;
    View fourthArrowView;

    View fifthArrowView;
    View fifthHintView;
    View fifthMaskView;

    View sixthHintView;
    View sixthMaskView;
    View sixthArrowView;

    View stepIndicatorA;
    View stepIndicatorB;
    View overlayView;
    private Activity activity;
    /**
     * -1 means the guide is inactive; 0 to 5 is the stage currently on screen.
     */
    int step = -1;

    private Callback callback;


    @Override
    public boolean nextStep() {
        // Returns false only when no guide is running.
        return advanceStep();
    }

    @Override
    public boolean isNotBlockTodoCode(int todoCode) {
        Log.d("GuideHelperImpl", "isNotBlockTodoCode() called with: todoCode = [" + todoCode + "]");
        // Exactly four codes give true: 0, 401, 408 and 450006. Every other value, negatives
        // included, gives false.
        return todoCode == 0 || todoCode == 401 ||todoCode == 408 || todoCode == 450006;
    }

    /**
     * Returns false only at step -1. Any other value returns true, and values outside -1 to 5
     * change nothing. Cases 0 to 4 each hide the current trio with INVISIBLE, show the next trio,
     * and add one to step. For example, at step 2 the third trio is hidden, the fourth is shown,
     * and step becomes 3.
     */
    private boolean advanceStep() {
        switch (step) {
            case -1:
                return false;
            case 0:
                firstHintView.setVisibility(View.INVISIBLE);
                firstMaskView.setVisibility(View.INVISIBLE);
                firstArrowView.setVisibility(View.INVISIBLE);

                secondHintView.setVisibility(View.VISIBLE);
                secondMaskView.setVisibility(View.VISIBLE);
                secondArrowView.setVisibility(View.VISIBLE);

                // Indicator A stays shown for stages 1 to 4. Only the move to stage 5 swaps it for
                // indicator B.
                this.stepIndicatorA.setVisibility(View.VISIBLE);
                this.stepIndicatorB.setVisibility(View.GONE);

                step = 1;
                return true;
            case 1:
                secondHintView.setVisibility(View.INVISIBLE);
                secondMaskView.setVisibility(View.INVISIBLE);
                secondArrowView.setVisibility(View.INVISIBLE);

                thirdHintView.setVisibility(View.VISIBLE);
                thirdMaskView.setVisibility(View.VISIBLE);
                thirdArrowView.setVisibility(View.VISIBLE);

                this.stepIndicatorA.setVisibility(View.VISIBLE);
                this.stepIndicatorB.setVisibility(View.GONE);

                step = 2;
                return true;
            case 2:
                thirdHintView.setVisibility(View.INVISIBLE);
                thirdMaskView.setVisibility(View.INVISIBLE);
                thirdArrowView.setVisibility(View.INVISIBLE);

                fourthHintView.setVisibility(View.VISIBLE);
                fourthMaskView.setVisibility(View.VISIBLE);
                fourthArrowView.setVisibility(View.VISIBLE);

                this.stepIndicatorA.setVisibility(View.VISIBLE);
                this.stepIndicatorB.setVisibility(View.GONE);

                step = 3;
                return true;
            case 3:
                fourthHintView.setVisibility(View.INVISIBLE);
                fourthMaskView.setVisibility(View.INVISIBLE);
                fourthArrowView.setVisibility(View.INVISIBLE);

                fifthHintView.setVisibility(View.VISIBLE);
                fifthMaskView.setVisibility(View.VISIBLE);
                fifthArrowView.setVisibility(View.VISIBLE);

                this.stepIndicatorA.setVisibility(View.VISIBLE);
                this.stepIndicatorB.setVisibility(View.GONE);

                step = 4;
                return true;
            case 4:
                fifthHintView.setVisibility(View.INVISIBLE);
                fifthMaskView.setVisibility(View.INVISIBLE);
                fifthArrowView.setVisibility(View.INVISIBLE);

                sixthHintView.setVisibility(View.VISIBLE);
                sixthMaskView.setVisibility(View.VISIBLE);
                sixthArrowView.setVisibility(View.VISIBLE);

                this.stepIndicatorA.setVisibility(View.GONE);
                this.stepIndicatorB.setVisibility(View.VISIBLE);

                step = 5;
                return true;
            case 5:
                // Resetting step before the cleanup makes a later call return false, even if the
                // cleanup below throws.
                step = -1; // 结束

                // The flag is saved before the overlay is removed, so it is stored even when
                // removal fails.
                FileStore.putBoolean("GUIDE_1_KEY", false);
                try {
                    // Without an activity the overlay's own parent is used. If no container is
                    // found, the exception is swallowed. Removal is skipped and the guide still finishes.
                    ViewGroup parentViewGroup = (ViewGroup) (activity != null
                            ? activity.findViewById(ViewIds.contentLayout2) : overlayView.getParent());
                    parentViewGroup.removeView(overlayView);
                } catch (Exception ex) {
                }
                // After the callback, control falls through into default and returns true.
                if (callback != null) callback.onFinished();
            default:
                return true;
        }
    }
}
