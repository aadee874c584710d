/*
 * Runs when GuideManager's 100 ms trim-bar timer ends: the timer handle goes to the manager, and
 * on completion an unseen TRIM_BAR step opens a HintDialog whose close marks the step seen.
 */
package com.selvanex.teldedex.editorx.board.guide;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TrimBarObserver implements Observer {
    final GuideManager owner;

    public TrimBarObserver(GuideManager manager) {
        owner = manager;
    }

    void showTrimBarGuide() {
        owner.showTrimBar();
    }

    public void onTick(Long v) {

    }

    @Override
    public void onComplete() {
        GuideManager.BoardStep step = GuideManager.BoardStep.TRIM_BAR;
        if (step.shouldShow()) {
            owner.setCurrentStep(step);
            HintDialog dialog = new HintDialog();
            dialog.setListener(new TrimBarDialogListener(this));
            dialog.show(((FragmentActivity) owner.getContext()).getSupportFragmentManager());
        }

    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * The timer's single tick goes to the empty onTick; all the work happens in onComplete.
     */
    @Override
    public void onNext(Object obj) {
        onTick((Long) obj);
    }

    @Override
    public void onSubscribe(Disposable d) {
        owner.setSubscription(d);
    }
}
