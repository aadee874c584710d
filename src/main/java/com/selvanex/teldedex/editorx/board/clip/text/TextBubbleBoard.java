/*
 * A board for typing the text of a bubble effect on the project's last clip. Construction builds
 * the input view, sets the data controller's mode and opens the soft keyboard, keeping the input
 * row above it with a bottom margin. bindProject then finds the effect and loads its text. Every
 * text change runs commitText, which executes an EffectTextAction and lays the bubble out at its
 * default position. The done button, a keyboard hide, onPause and needsRefresh all end the same
 * way: clear the target, switch to LOCATION mode and close the CLIP_END board.
 */
package com.selvanex.teldedex.editorx.board.clip.text;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.resouce.provider.ResUtils;
import unnamed.DisplayUtils;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.e.KeyboardHeightWatcher;
import com.selvanex.teldedex.module.ad.config.AdConfigStore;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.edit.action.EffectTextAction;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;
import com.selvanex.mobile.engine.clip.util.ClipEndUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.HashMap;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TextBubbleBoard extends BaseBoard {
    public KeyboardHeightWatcher keyboardHelper;
    private int effectIndex;
    private int bottomMarginPx;
    private EngineProject project4;
    private EditText editText;
    private ImageView iconView;
    private RelativeLayout inputContainer;
    private View rootView;
    private EffectDataModel currentEffect;
    private int keyboardHeight;

    /**
     * Inside this callback, keyboardHeight is the argument, not the field. On the first report the
     * bottom margin follows the keyboard unless forceIgnore is set. Later reports of an open
     * keyboard change nothing, and a closed report resets the margin to bottomMarginPx.
     */
    private KeyboardHeightWatcher.OnKeyboardChangeListener keyboardListener = new KeyboardHeightWatcher.OnKeyboardChangeListener() {
        @Override
        public void onKeyboardChanged(int keyboardHeight, boolean isOpen, boolean forceIgnore, boolean keyboardHide, boolean isFirst) {
            if (isFirst) {
                if (!forceIgnore) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) inputContainer.getLayoutParams();
                    lp.setMargins(0, 0, 0, keyboardHeight);
                    inputContainer.setLayoutParams(lp);
                }
                return;
            }
            if (!isOpen) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) inputContainer.getLayoutParams();
                lp.setMargins(0, 0, 0, bottomMarginPx);
                inputContainer.setLayoutParams(lp);
                inputContainer.requestLayout();
                // Only a close with keyboardHide set ends the board; any other close just moves
                // the input row back down.
                if (keyboardHide) {
                    dataController.setTarget(null);
                    dataController.setMode(BoardModeHolder.BoardMode.LOCATION);
                    commandHub.close(BoardType.CLIP_END);
                }
            }
        }
    };
    private int screenHeight;

    public TextBubbleBoard(HashMap<Class, Object> serviceMap) {
        super(serviceMap);
        // Computed before initView because the keyboard callback reads it. This 8dp is the margin
        // used while no keyboard is shown.
        bottomMarginPx = DimenUtils.dpToPx(context, 8);
        initView();
        // Paired with release, which turns touch hiding back off.
        clipController.setTouchHidden(true);
    }

    // Consumes clicks on the input area.
    public static void onRootClicked(View view) {
    }

    /**
     * The static entry point for DoneClickListener, which passes in the board instance it holds.
     */
    public static void onDoneClicked(TextBubbleBoard board, View view) {
        board.exitEditMode(view);
    }

    private void initView() {
        // Inflated with no parent; createView returns this view for the host to place.
        rootView = LayoutInflater.from(context).inflate(LayoutIds2.editorxClipEndLayout, null);
        inputContainer = rootView.findViewById(ViewIds.moveLayout);
        editText = (EditText) rootView.findViewById(ViewIds.titleInputId);
        iconView = (ImageView) rootView.findViewById(ViewIds.btnTitleOk);
        // The back key hides the keyboard when released and returns true, which consumes the
        // event. Other keys go to the default handling.
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText in loadCurrentText, so each keystroke
                // executes its own EffectTextAction.
                commitText(s.toString());
            }
        });
        inputContainer.setOnClickListener(TextBubbleBoard::onRootClicked);
        ClickBinder.bind(new DoneClickListener(this), iconView);

        // While editing, the mode is SELECT_NO_ACTION; every exit path switches it to LOCATION.
        dataController.setMode(BoardModeHolder.BoardMode.SELECT_NO_ACTION);
        screenHeight = DisplayUtils.getScreenHeight(context);
        // Reads a height saved under keyboard_height in AdConfigStore, or 0 if absent. When a
        // height exists, the margin is set before the keyboard appears and the watcher attaches
        // after the 100ms delay. Otherwise the watcher attaches at once and only the keyboard
        // waits.
        keyboardHeight = AdConfigStore.getInstance().getInt("keyboard_height", 0);
        keyboardHelper = new KeyboardHeightWatcher();
        keyboardHelper.setCallback(keyboardListener);
        if (keyboardHeight > 0) {
            // This cast requires inputContainer's parent in the layout to be a FrameLayout, as
            // does the cast in the keyboard callback.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) inputContainer.getLayoutParams();
            lp.setMargins(0, 0, 0, keyboardHeight);
            inputContainer.setLayoutParams(lp);
            rootView.requestLayout();
            keyboardHelper.setHideNotified(true);
            inputContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                    keyboardHelper.attach(inputContainer.getContext(), rootView, screenHeight);
                }
            }, 100L);
        } else {
            keyboardHelper.setHideNotified(false);
            keyboardHelper.attach(inputContainer.getContext(), rootView, screenHeight);
            inputContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                }
            }, 100L);
        }
    }

    private void showKeyboard() {
        // The field is made focusable and focused first, so showSoftInput has a focused editor to
        // open for.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    private void hideKeyboard() {
        editText.clearFocus();
        ResUtils.hideSoftInputFromWindow(editText);
    }

    private void loadCurrentText() {
        // Uses the index of the last clip; with no clips this is -1.
        effectIndex = project4.getClipApi().getClipList().size() - 1;
        List<EffectDataModel> effectList = project4.getEffectApi().getEffectList(effectIndex, 3);
        editText.setHint(context.getString(AppStringIds.editorx_viva_subtitle_default_title));
        // The hint is set first, so it stays when no effect is found. Text equal to the default
        // text leaves the field empty to show the hint. Any other text is filled in and fully
        // selected, so typing replaces it.
        if (effectList != null && effectList.size() != 0) {
            currentEffect = effectList.get(0);
            if (currentEffect.getScaleRotateViewState().getTextBubbleText().equals(
                    currentEffect.getScaleRotateViewState().getTextBubbleDftText())) {
                editText.setHint(context.getString(AppStringIds.editorx_viva_subtitle_default_title));
            } else {
                editText.setText(currentEffect.getScaleRotateViewState().getTextBubbleText());
                if (currentEffect.getScaleRotateViewState().getTextBubbleText() != null) {
                    editText.setSelection(0, currentEffect.getScaleRotateViewState().getTextBubbleText().length());
                }
            }
        }
        // currentEffect stays null when no effect is found, and then no target is set.
        if (currentEffect != null && currentEffect.getScaleRotateViewState() != null) {
            dataController.setTarget(currentEffect.getScaleRotateViewState().mEffectPosInfo);
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public View createView() {
        return rootView;
    }

    @Override
    public void release() {
        super.release();
        if (clipController != null) {
            clipController.setTouchHidden(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume shows the clip controller and hides the title controller; onDataChanged does the
        // reverse.
        clipController.setVisible(true);
        titleController.setVisible(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the board the same way the done button does.
        hideKeyboard();
        dataController.setTarget(null);
        dataController.setMode(BoardModeHolder.BoardMode.LOCATION);
        commandHub.close(BoardType.CLIP_END);
    }

    private void exitEditMode(View view) {
        hideKeyboard();
        dataController.setTarget(null);
        dataController.setMode(BoardModeHolder.BoardMode.LOCATION);
        commandHub.close(BoardType.CLIP_END);
    }

    @Override
    public void onDataChanged(Object data) {
        super.onDataChanged(data);
        clipController.setVisible(false);
        titleController.setVisible(true);
    }

    @Override
    public boolean needsRefresh() {
        // Closes the board before reporting true.
        dataController.setTarget(null);
        dataController.setMode(BoardModeHolder.BoardMode.LOCATION);
        commandHub.close(BoardType.CLIP_END);
        return true;
    }

    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        // project4 must be set before loadCurrentText, which reads clips and effects from it.
        project4 = project;
        loadCurrentText();
    }

    private void commitText(String text) {
        // The text is trimmed, and blank input such as three spaces becomes the default title
        // string, so the bubble never gets empty text.
        String textNew = text.trim();
        if (TextUtils.isEmpty(textNew)) {
            textNew = context.getString(AppStringIds.editorx_viva_subtitle_default_title);
        }
        // With no effect loaded, nothing is applied; this also covers edits made before
        // bindProject.
        if (currentEffect == null) {
            return;
        }
        // The previous text is read here, before execute, so the action carries both the new and
        // the old text.
        EffectTextAction textAction = new EffectTextAction(effectIndex, currentEffect.groupId, currentEffect, textNew,
                currentEffect.getScaleRotateViewState().getTextBubbleText());
        project4.execute(textAction);
        // The position is recalculated from the engine surface size on every commit. When
        // calcDefaultPosInfo returns null, this method leaves the stored position, bubble text and
        // layout untouched.
        EffectPosInfo posInfo = ClipEndUtils.calcDefaultPosInfo(project4.getEngine().getSurfaceSize());
        EffectPosInfo savedPosInfo = currentEffect.getScaleRotateViewState().mEffectPosInfo;
        if (posInfo != null) {
            savedPosInfo.save(posInfo);
            currentEffect.getScaleRotateViewState().mTextBubbleInfo.setTextBubbleText(textNew);
            BubbleTextUtil.layoutBubbleTextDefault(currentEffect.getScaleRotateViewState(), currentEffect.getEffectPath(),
                    project4.getEngine().getSurfaceSize());
        }
        // Points the data controller at the effect's position again after the layout update.
        dataController.setTarget(currentEffect.getScaleRotateViewState().mEffectPosInfo);
    }
}
