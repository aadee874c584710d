package com.selvanex.teldedex.module.iap.business.exchange;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Detects the soft keyboard from how much the content view shrinks under adjustResize.
 */
public class KeyboardWatcher {

    /**
     * The activity hosts the keyboard.
     */
    private WeakReference<Activity> activityRef;

    /**
     * The root view of the activity. We assume that it is activity.findViewById(android.R.id.content)
     */
    private WeakReference<View> contentView;

    /**
     * The listener.
     */
    private WeakReference<KeyboardListener> listenerRef;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Height of the content view at its first layout, before the keyboard is shown.
         */
        int initialHeight;

        /**
         * Whether a layout pass after the initial one has been handled.
         */
        boolean hasLaidOut;

        /**
         * The flag that indicates whether the keyboard is shown.
         */
        boolean keyboardShown;

        private KeyboardLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            // The first layout pass only records the full height. While the height is still 0, it
            // is recorded again on the next pass.
            if (initialHeight == 0) {
                initialHeight = contentView.get().getHeight();
                return;
            }
            // A shorter view means the keyboard is up. With an initial height of 1800 and 1100
            // now, 700 is reported.
            if (initialHeight > contentView.get().getHeight()) {
                // Before the first comparison, either state fires once. After that, each callback
                // fires only on a change.
                if (listenerRef.get() != null && (!hasLaidOut || !keyboardShown)) {
                    keyboardShown = true;
                    listenerRef.get().onKeyboardShown(initialHeight - contentView.get().getHeight());
                }
            } else if (!hasLaidOut || keyboardShown) {
                keyboardShown = false;
                // The hidden callback is posted so it runs after the current layout pass.
                contentView.get().post(new Runnable() {
                    @Override
                    public void run() {
                        if (listenerRef.get() != null) {
                            listenerRef.get().onKeyboardHidden();
                        }
                    }
                });
            }
            hasLaidOut = true;
        }
    }

    public static interface KeyboardListener {

        public void onKeyboardShown(int keyboardHeight);

        public void onKeyboardHidden();
    }

    public void setListener(KeyboardListener listener) {
        // Held weakly, so the caller must keep its own reference to the listener.
        this.listenerRef = new WeakReference<>(listener);
    }


    public KeyboardWatcher(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.initialize();
    }

    private boolean isAdjustResizeSet() {
        return (activityRef.get().getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    /**
     * Initialize resources.
     */
    private void initialize() {
        // Without adjustResize, the content view never shrinks and no event would fire.
        if (!isAdjustResizeSet()) {
            throw new IllegalArgumentException(
                    String.format("Activity %s should have windowSoftInputMode=\"adjustResize\"" +
                            "to make KeyboardWatcher working. You can set it in AndroidManifest.xml", activityRef.get().getClass().getSimpleName()));
        }

        layoutListener = new KeyboardLayoutListener();
        this.contentView = new WeakReference<>(activityRef.get().findViewById(android.R.id.content));
        contentView.get().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Notice:
     * If you don't call this method , the system may consider this watcher is leaked.
     */
    public void destroy() {
        if (contentView.get() != null) {
            contentView.get().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

}
