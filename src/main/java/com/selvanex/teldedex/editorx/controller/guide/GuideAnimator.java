/*
 * Animates guide views: each public start method fades and scales a view in, then replays a
 * follow-up animation on a timer. Every start method builds a fresh main set that scales one view
 * from 0.6 to 1 and fades it in over 500 ms. When that fade ends, its listener checks that the
 * follow-up views and their activity are still usable. It then disposes any earlier timer and
 * starts an RxJava interval that ticks three times on the main thread. Each tick builds a new
 * auxiliary set through one of the private helpers. The two set fields and the subscription are
 * shared by every path, so the latest call replaces them, and release() cancels the sets and
 * disposes the timer.
 */
package com.selvanex.teldedex.editorx.controller.guide;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;


import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

public class GuideAnimator {

    /**
     * Holds the replay timer so that a later start call, or release(), can dispose it before its
     * remaining ticks fire.
     */
    private Disposable pendingSubscription;

    /**
     * Stops all running work by cancelling both animator sets and disposing the replay timer. The
     * timer is disposed last, after the cancels. Cancelling may run end listeners, and those
     * listeners can start a timer, so disposing last stops that timer too. Without the dispose,
     * the remaining ticks would keep building new auxiliary sets on the main thread. Calling this
     * with nothing started is harmless, because every field is null-checked.
     */
    public void release() {
        if (mainAnimatorSet != null) {
            mainAnimatorSet.cancel();
            mainAnimatorSet = null;
        }
        if (auxAnimatorSet != null) {
            auxAnimatorSet.cancel();
        }

        if (pendingSubscription != null) {
            pendingSubscription.dispose();
            pendingSubscription = null;
        }
    }

    /**
     * Holds the set built by the most recent public start call. Each start call replaces this
     * reference.
     */
    private AnimatorSet mainAnimatorSet;
    /**
     * Holds the set built by the latest timer tick. Each tick overwrites it, so release() reaches
     * only the most recent pass.
     */
    private AnimatorSet auxAnimatorSet;


    /**
     * Builds and starts one 1000 ms pass, the length of its longest child. During the first 300 ms
     * the view grows from 0.3 to full scale and fades in. For the whole 1000 ms it slides along X
     * from startX to endX. From 700 to 1000 ms it shrinks back to 0.3 and fades out. Called from a
     * 2000 ms timer, each pass ends before the next tick.
     */
    private void playScaleFadeAnimation(View view, int startX, int endX) {
        auxAnimatorSet = new AnimatorSet();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.3f, 1f);
        animator1.setDuration(300);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.3f, 1f);
        animator2.setDuration(300);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator3.setDuration(300);

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startX, endX);
        animator4.setDuration(1000);

        ObjectAnimator animator5 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.3f);
        // A 700 ms delay plus a 300 ms duration ends the shrink at 1000 ms, exactly when the slide
        // ends.
        animator5.setStartDelay(700);
        animator5.setDuration(300);

        ObjectAnimator animator6 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.3f);
        animator6.setStartDelay(700);
        animator6.setDuration(300);

        ObjectAnimator animator7 = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        animator7.setDuration(300);
        animator7.setStartDelay(700);


        auxAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The cast requires the view's context to be an Activity; any other context throws
                // ClassCastException here. The view is only touched while that activity is not
                // finishing.
                if (view != null && view.getContext() != null && !((Activity) view.getContext()).isFinishing()) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (view != null && view.getContext() != null && !((Activity) view.getContext()).isFinishing()) {
                    // INVISIBLE keeps the view's layout space between passes. The next pass's
                    // start listener shows it again.
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        auxAnimatorSet.playTogether(animator1, animator2, animator3, animator4, animator5, animator6, animator7);
        auxAnimatorSet.start();
    }

    /**
     * Builds and starts one 1900 ms pass. In the first 300 ms the view fades in while moving from
     * (startX, startY) to (endX, endY), then it holds. At 1300 ms it is marked selected. From 1600
     * to 1900 ms it fades out while sliding back to the start, and it ends GONE. With the 2900 ms
     * timer period, this leaves a 1000 ms gap between passes.
     */
    private void playTranslateFadeAnimation(View view, int startX, int endX, int startY, int endY) {
        // Unlike the other helpers, this returns before creating a set when the view or its
        // activity is unusable. In that case auxAnimatorSet keeps its previous value.
        if (view == null || view.getContext() == null || ((Activity) view.getContext()).isFinishing()) {
            return;
        }
        auxAnimatorSet = new AnimatorSet();
        // Each pass starts unselected, so the selected state shown at 1300 ms appears anew every
        // pass.
        view.setSelected(false);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator1.setDuration(300);
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Because this listener sits on the first alpha animator, the view becomes visible
                // on the first frame, even after the previous pass left it GONE.
                if (view != null && view.getContext() != null && !((Activity) view.getContext()).isFinishing()) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startX, endX);
        animator2.setDuration(300);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startY, endY);
        animator3.setDuration(300);

        // Alpha from 1 to 1 changes nothing on screen. It acts as a timer: its 1000 ms delay plus
        // 300 ms duration makes its end listener fire at 1300 ms.
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 1f);
        animator4.setDuration(300);
        animator4.setStartDelay(1000);
        animator4.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (view != null && view.getContext() != null && !((Activity) view.getContext()).isFinishing()) {
                    view.setSelected(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator animator5 = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        animator5.setDuration(300);
        animator5.setStartDelay(1600);

        // The reverse slides run from the end values back to the start values, so each pass
        // returns the view to where it began.
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, endX, startX);
        animator6.setDuration(300);
        animator6.setStartDelay(1600);

        ObjectAnimator animator7 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, endY, startY);
        animator7.setDuration(300);
        animator7.setStartDelay(1600);
        animator7.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (view != null && view.getContext() != null && !((Activity) view.getContext()).isFinishing()) {
                    // GONE gives up the view's layout space, unlike the INVISIBLE left by
                    // playScaleFadeAnimation.
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        auxAnimatorSet.playTogether(animator1, animator2, animator3, animator4, animator5, animator6, animator7);
        auxAnimatorSet.start();
    }


    /**
     * Scales view from 0.6 to 1 and fades it in over 500 ms, after a 500 ms delay. It then replays
     * playScaleFadeAnimation on viewImg. The interval's first tick has no delay and take(3) allows
     * three ticks, so passes start 0, 2000 and 4000 ms after the fade ends. Each 1000 ms pass
     * finishes before the next one begins.
     */
    public void startGuideEntryAnimation(View view, final View viewImg, int startx, int endx) {
        mainAnimatorSet = new AnimatorSet();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.6f, 1f);
        animator1.setDuration(500);
        animator1.setStartDelay(500);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.6f, 1f);
        animator2.setDuration(500);
        animator2.setStartDelay(500);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator3.setDuration(500);
        animator3.setStartDelay(500);
        animator3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (view != null && view.getContext() != null && !((Activity) view.getContext()).isFinishing()) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The guard checks viewImg rather than view, because viewImg is the view the timer
                // animates.
                if (viewImg != null && viewImg.getContext() != null && !((Activity) viewImg.getContext()).isFinishing()) {
                    if (pendingSubscription != null) {
                        pendingSubscription.dispose();
                        pendingSubscription = null;
                    }

                    // Re-run the follow-up animation on a timer; any earlier timer was disposed above
                    pendingSubscription = Flowable
                            .interval(0L, 2000, TimeUnit.MILLISECONDS)
                            .take(3L)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // Each tick checks the activity again, since up to 4000 ms can
                                // pass between the first tick and the last.
                                if (viewImg != null && viewImg.getContext() != null && !((Activity) viewImg.getContext()).isFinishing()) {
                                    playScaleFadeAnimation(viewImg, startx, endx);
                                }
                            });
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Chaining with() runs all three animators together, each after its own 500 ms delay.
        mainAnimatorSet.play(animator1).with(animator2).with(animator3);
        mainAnimatorSet.start();
    }

    /**
     * Builds and starts one 1000 ms pass. view2 flies in from the top right and view3 from the
     * bottom left, both ending at their layout positions. Each grows and fades in during the first
     * 300 ms, then shrinks and fades out from 700 ms. view itself is never animated; it is only
     * made visible when the pass starts.
     */
    private void playTripleStepAnimation(View view, View view2, View view3, int screenWidth) {
        auxAnimatorSet = new AnimatorSet();

        // 第一个View的动画
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view2, View.SCALE_X, 0.3f, 1f);
        animator1.setDuration(300);

        // This listener is attached to a view2 animator but acts on view, so view appears with the
        // pass's first frame.
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (view != null && view.getContext() != null && !((Activity) view.getContext()).isFinishing()) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view2, View.SCALE_Y, 0.3f, 1f);
        animator2.setDuration(300);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view2, View.ALPHA, 0f, 1f);
        animator3.setDuration(300);

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(view2, View.TRANSLATION_X, screenWidth, 0f);
        animator4.setDuration(1000);

        // Using screenWidth for both axes, with equal durations, gives a 45-degree diagonal path.
        // For example, 1080 starts view2 at offset (1080, -1080) and view3 at (-1080, 1080).
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(view2, View.TRANSLATION_Y, -screenWidth, 0f);
        animator5.setDuration(1000);

        ObjectAnimator animator6 = ObjectAnimator.ofFloat(view2, View.ALPHA, 1f, 0f);
        animator6.setDuration(300);
        animator6.setStartDelay(700);

        ObjectAnimator animator7 = ObjectAnimator.ofFloat(view2, View.SCALE_X, 1f, 0.3f);
        animator7.setDuration(300);
        animator7.setStartDelay(700);

        ObjectAnimator animator8 = ObjectAnimator.ofFloat(view2, View.SCALE_Y, 1f, 0.3f);
        animator8.setDuration(300);
        animator8.setStartDelay(700);

        // 第二个View的动画
        ObjectAnimator animator9 = ObjectAnimator.ofFloat(view3, View.SCALE_X, 0.3f, 1f);
        animator9.setDuration(300);

        ObjectAnimator animator10 = ObjectAnimator.ofFloat(view3, View.SCALE_Y, 0.3f, 1f);
        animator10.setDuration(300);

        ObjectAnimator animator11 = ObjectAnimator.ofFloat(view3, View.ALPHA, 0f, 1f);
        animator11.setDuration(300);

        ObjectAnimator animator12 = ObjectAnimator.ofFloat(view3, View.TRANSLATION_X, -screenWidth, 0f);
        animator12.setDuration(1000);

        ObjectAnimator animator13 = ObjectAnimator.ofFloat(view3, View.TRANSLATION_Y, screenWidth, 0f);
        animator13.setDuration(1000);

        ObjectAnimator animator14 = ObjectAnimator.ofFloat(view3, View.ALPHA, 1f, 0f);
        animator14.setDuration(300);
        animator14.setStartDelay(700);

        ObjectAnimator animator15 = ObjectAnimator.ofFloat(view3, View.SCALE_X, 1f, 0.3f);
        animator15.setDuration(300);
        animator15.setStartDelay(700);

        ObjectAnimator animator16 = ObjectAnimator.ofFloat(view3, View.SCALE_Y, 1f, 0.3f);
        animator16.setDuration(300);
        animator16.setStartDelay(700);

        // 将所有动画添加到AnimatorSet中
        auxAnimatorSet.playTogether(
                animator1, animator2, animator3, animator4, animator5,
                animator6, animator7, animator8, animator9, animator10,
                animator11, animator12, animator13, animator14, animator15, animator16
        );
        auxAnimatorSet.start();
    }

    /**
     * Scales and fades in viewGift over 500 ms after a 100 ms delay, then shows viewImg and
     * replays playTranslateFadeAnimation on viewText. With a 2900 ms period and three ticks,
     * passes start at 0, 2900 and 5800 ms. Each 1900 ms pass leaves viewText GONE for 1000 ms
     * before the next.
     */
    public void startGuideStepAnimation(View viewGift, View viewImg, final View viewText, int startx, int endx, int starty, int endy)
    {
        mainAnimatorSet = new AnimatorSet();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(viewGift, View.SCALE_X, 0.6f, 1f);
        animator1.setDuration(500);
        animator1.setStartDelay(100);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(viewGift, View.SCALE_Y, 0.6f, 1f);
        animator2.setDuration(500);
        animator2.setStartDelay(100);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(viewGift, View.ALPHA, 0f, 1f);
        animator3.setDuration(500);
        animator3.setStartDelay(100);
        animator3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (viewGift != null && viewGift.getContext() != null && !((Activity) viewGift.getContext()).isFinishing()) {
                    viewGift.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewGift != null && viewGift.getContext() != null && !((Activity) viewGift.getContext()).isFinishing()) {
                    // Only viewGift is checked here, so viewImg must be non-null when this
                    // listener fires.
                    viewImg.setVisibility(View.VISIBLE);
                    if (pendingSubscription != null) {
                        pendingSubscription.dispose();
                        pendingSubscription = null;
                    }

                    // Re-run the follow-up animation on a timer; any earlier timer was disposed above
                    pendingSubscription = Flowable
                            .interval(0L, 2900, TimeUnit.MILLISECONDS)
                            .take(3L)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                if (viewText != null && viewText.getContext() != null && !((Activity) viewText.getContext()).isFinishing()) {
                                    // The same start and end coordinates are passed to every tick.
                                    // Each pass therefore retraces the same path.
                                    playTranslateFadeAnimation(viewText,startx, endx, starty, endy);
                                }
                            });
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mainAnimatorSet.play(animator1).with(animator2).with(animator3);
        mainAnimatorSet.start();
    }

    /**
     * Gives viewGift the same 100 ms-delayed scale and fade entry, then replays
     * playTripleStepAnimation. That animation shows viewImg and flies in viewImg2 and viewText.
     * Passes start at 0, 2000 and 4000 ms, and each 1000 ms pass ends before the next.
     */
    public void startGuideLastAnimation(View viewGift, final View viewImg, final View viewImg2, final View viewText, int screenWidth)
    {
        mainAnimatorSet = new AnimatorSet();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(viewGift, View.SCALE_X, 0.6f, 1f);
        animator1.setDuration(500);
        animator1.setStartDelay(100);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(viewGift, View.SCALE_Y, 0.6f, 1f);
        animator2.setDuration(500);
        animator2.setStartDelay(100);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(viewGift, View.ALPHA, 0f, 1f);
        animator3.setDuration(500);
        animator3.setStartDelay(100);
        animator3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (viewGift != null && viewGift.getContext() != null && !((Activity) viewGift.getContext()).isFinishing()) {
                    viewGift.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // All three follow-up views must be non-null and viewText's activity must be
                // alive. Otherwise no timer starts and only viewGift is shown.
                if(viewImg != null && viewImg2 != null && viewText != null && viewText.getContext() != null && !((Activity) viewText.getContext()).isFinishing()) {
                    if (pendingSubscription != null) {
                        pendingSubscription.dispose();
                        pendingSubscription = null;
                    }

                    // Re-run the follow-up animation on a timer; any earlier timer was disposed above
                    pendingSubscription = Flowable
                            .interval(0L, 2000, TimeUnit.MILLISECONDS)
                            .take(3L)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                if (viewImg != null && viewImg2 != null && viewText != null && viewText.getContext() != null && !((Activity) viewText.getContext()).isFinishing()) {
                                    playTripleStepAnimation(viewImg, viewImg2, viewText, screenWidth);
                                }
                            });
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Replacing mainAnimatorSet here means release() reaches only this latest entry set.
        mainAnimatorSet.play(animator1).with(animator2).with(animator3);
        mainAnimatorSet.start();
    }
}
