package com.selvanex.teldedex.module.widget;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.selvanex.teldedex.module.iap.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayProtectView extends FrameLayout {

    private Handler handler;

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    protected PlayProtectView() {
        super(null);
    }

    // Shows the view with an animation after one second and hides it five seconds later
    public final void show() {
        // Each call queues its own show and hide pair; nothing cancels earlier ones.
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                PlayProtectView.this.setVisibility(View.VISIBLE);
                // The 5 s hide timer runs independently of this animation's length.
                Animation animation = AnimationUtils.loadAnimation(PlayProtectView.this.getContext(), R.anim.secure_verify_play_protect);
                PlayProtectView.this.startAnimation(animation);
                // The hide is posted on the view itself and runs 5 s after it becomes visible, 6 s
                // after show().
                PlayProtectView.this.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        PlayProtectView.this.setVisibility(View.GONE);
                    }
                }, 5000L);
            }
        }, 1000L);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
