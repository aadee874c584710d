/*
 * Hosts the subtitle text field of the effect board and drives the soft keyboard for it. Typed
 * text goes from a TextWatcher to the KeyboardCallback. Programmatic writes can hold that back by
 * clearing updateEffect, and a tap on the field is reported as onHide. The keyboard height is read
 * from AdConfigStore. initKeyboard and openKeyboard size the board's spacer view to that height
 * and then attach a KeyboardHeightWatcher, whose listener turns off touch focusability that
 * showSoftInput turns back on. Call setBoardController first: showKeyboard, openKeyboard,
 * hideKeyboard and applyPendingKeyboard use the board host without a null check, and so does
 * initKeyboard whenever the stored height is positive.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.resouce.provider.ResUtils;
import com.selvanex.teldedex.common.AppLog;
import unnamed.DisplayUtils;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.editorx.e.KeyboardHeightWatcher;
import com.selvanex.teldedex.module.ad.config.AdConfigStore;
import com.selvanex.teldedex.ui.view.TextSeekBar;

import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SubtitleKeyboardView extends FrameLayout {

    private EditText editText;
    /**
     * Read once in initView and passed to the keyboard watcher on every attach.
     */
    private int statusBarHeight;
    private KeyboardHeightWatcher keyboardHelper;
    /**
     * Taken from the "keyboard_height" config value, which defaults to 280dp in pixels. A value of
     * zero or less makes the init paths skip resizing the spacer view.
     */
    private int keyboardHeight;

    private EffectBoardHost boardController;
    /**
     * One-shot request that setNeedShowkey sets and applyPendingKeyboard consumes.
     */
    private boolean needShowKey;
    // while false, text changes are not forwarded to the callback
    private boolean updateEffect = true;

    /**
     * Receives typed text and hide requests. The only call in this view passes false for isRtl.
     */
    public interface KeyboardCallback {
        void onTextChanged(String inputText, boolean isRtl);

        void onHide();
    }

    private KeyboardCallback callback;

    public void setCallback(KeyboardCallback callback) {
        this.callback = callback;
    }

    public SubtitleKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Only events with findVideoView false have an effect. The field then stays clickable but
     * loses touch focusability until showSoftInput turns it back on.
     */
    private KeyboardHeightWatcher.OnKeyboardChangeListener keyboardListener = new KeyboardHeightWatcher.OnKeyboardChangeListener() {
        @Override
        public void onKeyboardChanged(int height, boolean isOpen, boolean needScroll, boolean restoreLastScrollPos, boolean findVideoView) {
            if (!findVideoView) {
                if (editText == null) {
                    return;
                }
                editText.setClickable(true);
                editText.setFocusableInTouchMode(false);
            }
        }
    };

    /**
     * Uses 280dp converted to pixels when the stored height is zero or negative. For example, a
     * config value of 0 yields the 280dp default, while 600 yields 600.
     */
    public int getDefaultKeyboardHeight(Context context) {
        return keyboardHeight <= 0 ? DensityUtil.dpToPx(context, 280.0f) : keyboardHeight;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds2.editorxEffectSubtitleKeyboardView, this, true);
        editText = findViewById(ViewIds.etEdit);
        editText.setHint(getContext().getString(AppStringIds.subtitleDefaultTitle));
        setBackgroundColor(-15592942);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Both checks matter. release nulls the callback, and setTextNotUpdateEffect and
                // resetInput clear updateEffect around their writes so those writes are not
                // reported.
                if (callback != null && updateEffect) {
                    callback.onTextChanged(editable.toString(), false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // A tap on the field itself is turned into an onHide request to the callback.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void accept(Object var) {
                onClick((View) var);
            }

            public void onClick(View view) {
                if (callback != null) {
                    callback.onHide();
                }
            }
        }, editText);
        statusBarHeight = DisplayUtils.getStatusBarHeight(getContext());
        keyboardHeight = AdConfigStore.getInstance().getInt("keyboard_height", TextSeekBar.dpToPx(context, 280.0f));
        keyboardHelper = new KeyboardHeightWatcher();
        keyboardHelper.setCallback(keyboardListener);
    }

    public void setBoardController(EffectBoardHost controller) {
        boardController = controller;
    }

    /**
     * With a positive stored height, this sizes the board's spacer view first and attaches the
     * watcher 200 ms later, after the relayout has been requested. Otherwise it attaches at once.
     * The spacer's layout params must be ConstraintLayout params or the cast throws.
     */
    public void initKeyboard() {
        AppLog.log("SubtitleKeyboardView: initKey");
        if (keyboardHeight > 0) {
            View keyboardSpaceView = boardController.getKeyBoardSpaceView();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) keyboardSpaceView.getLayoutParams();
            layoutParams.height = keyboardHeight;
            keyboardSpaceView.setLayoutParams(layoutParams);
            requestLayout();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    keyboardHelper.attach(getContext(), SubtitleKeyboardView.this, statusBarHeight);
                }
            }, 200L);
        } else {
            keyboardHelper.attach(getContext(), this, statusBarHeight);
        }
    }

    /**
     * Shows the soft keyboard and hides the board's mini progress bar; hideKeyboard reverses both.
     */
    public void showKeyboard() {
        showSoftInput();
        boardController.getMiniMiniProgressBarHelper().setVisible(false);
    }

    /**
     * Same sizing and delayed attach as initKeyboard. Because showKeyboard runs synchronously at
     * the end, the keyboard is requested before the 200 ms attach fires.
     */
    public void openKeyboard() {
        if (keyboardHeight > 0) {
            View keyboardSpaceView = boardController.getKeyBoardSpaceView();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) keyboardSpaceView.getLayoutParams();
            layoutParams.height = keyboardHeight;
            keyboardSpaceView.setLayoutParams(layoutParams);
            requestLayout();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    keyboardHelper.attach(getContext(), SubtitleKeyboardView.this, statusBarHeight);
                }
            }, 200L);
        } else {
            keyboardHelper.attach(getContext(), this, statusBarHeight);
        }
        showKeyboard();
    }

    public void dismissKeyboard() {
        hideKeyboard();
    }

    public void hideKeyboard() {
        // Focus is dropped together with the soft input, so the next show has to request focus
        // again through showSoftInput.
        editText.clearFocus();
        ResUtils.hideSoftInputFromWindow(editText);
        boardController.getMiniMiniProgressBarHelper().setVisible(true);
    }

    private void showSoftInput() {
        if (editText == null) {
            return;
        }
        // Turns back on the touch focusability that the watcher's listener removes; without it,
        // requestFocus in touch mode would not take the field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
        // Logs a main-tab change event each time the keyboard is shown this way.
        EditorEventRecorder.recordSubtitleMainTabChange("\u952e\u76d8");
    }

    /**
     * Acts only after setNeedShowkey(true). It notifies the board of the height change, sizes and
     * attaches the watcher, and shows the keyboard. The flag is then cleared, so a second call
     * does nothing.
     */
    public void applyPendingKeyboard() {
        if (needShowKey) {
            boardController.onKeyboardHeightChanged();
            initKeyboard();
            showKeyboard();
            needShowKey = false;
        }
    }

    /**
     * Passing the default title empties the field so the hint shows instead of that title as real
     * text. The whole text is then selected: "Hello" selects 0..5, and the empty case selects
     * 0..0. The change is forwarded to the callback while updateEffect is true.
     */
    public void setText(String inputText) {
        if (getContext().getString(AppStringIds.subtitleDefaultTitle).equals(inputText)) {
            editText.setHint(getContext().getString(AppStringIds.subtitleDefaultTitle));
            editText.setText("");
        } else {
            editText.setText(inputText);
        }
        editText.setSelection(0, editText.getText().length());
    }

    /**
     * Works like setText, but updateEffect is false during the write, so the watcher does not
     * forward the new text to the callback. The flag is back to true before the selection is set.
     */
    public void setTextNotUpdateEffect(String inputText) {
        updateEffect = false;
        if (getContext().getString(AppStringIds.subtitleDefaultTitle).equals(inputText)) {
            editText.setHint(getContext().getString(AppStringIds.subtitleDefaultTitle));
            editText.setText("");
        } else {
            editText.setText(inputText);
        }
        updateEffect = true;
        editText.setSelection(0, editText.getText().length());
    }

    /**
     * Returns null only when the field or its editable is missing; otherwise it returns the
     * current text, which may be empty.
     */
    public String getText() {
        if (editText == null || editText.getText() == null) {
            return null;
        }
        return editText.getText().toString();
    }

    public void setNeedShowkey(boolean need) {
        needShowKey = need;
    }

    /** The board closes: the soft keyboard goes and the field stops reporting text. */
    public void release() {
        callback = null;
        if (editText != null) {
            editText.clearFocus();
            ResUtils.hideSoftInputFromWindow(editText);
        }
    }

    /** Empties the field without changing the effect; the hint shows until new text is set. */
    public void resetInput() {
        if (editText == null) {
            return;
        }
        updateEffect = false;
        editText.setText("");
        updateEffect = true;
    }
}
