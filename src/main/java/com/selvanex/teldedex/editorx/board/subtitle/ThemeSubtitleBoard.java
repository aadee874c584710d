/*
 * Board for editing theme subtitle text. A title panel lists the project's theme subtitles.
 * Picking one pauses playback, seeks into that subtitle, loads its text into an input field, and
 * swaps to an edit panel with the soft keyboard. Each text change is written into the model and
 * run on the project as a ThemeModifyTitleOperate, and the list row is refreshed. A keyboard
 * height watcher moves the edit panel above the keyboard and brings back the title panel when the
 * keyboard hides. The views are built in the constructor, but the list only fills once bindProject
 * gives it a project.
 */
package com.selvanex.teldedex.editorx.board.subtitle;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.resouce.provider.ResUtils;
import unnamed.DisplayUtils;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.e.KeyboardHeightWatcher;
import com.selvanex.teldedex.module.ad.config.AdConfigStore;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.operate.ThemeModifyTitleOperate;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;

import java.util.HashMap;
import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 主题字幕面板
 */
public class ThemeSubtitleBoard extends BaseBoard {

    private View rootView;
    private RelativeLayout thirdPanel;
    private RelativeLayout titlePanel;
    private RelativeLayout editPanel;
    private EditText editText;

    private RecyclerView titleList;
    private SubtitleTitleAdapter titleAdapter;

    /**
     * 编辑弹窗距离底部的默认距离
     */
    private int defaultBottomMargin;

    /**
     * Set together with subtitleModel when a row is picked. It tells the adapter which row to
     * refresh after an edit.
     */
    private int currentIndex;
    /**
     * The model being edited, held by reference from the adapter's list. The text watcher and
     * confirmText read it, so it must be set before the input field gets text.
     */
    private EngineSubtitleInfoModel subtitleModel;

    /**
     * Screen height handed to the keyboard watcher when it is attached.
     */
    private int fullHeight;
    /**
     * Keyboard height read from config, defaulting to 0. Only a positive value lets
     * refreshKeyboardPadding place the panel before the watcher reports.
     */
    private int keyboardHeight;
    public KeyboardHeightWatcher keyboardWatcher;

    private KeyboardHeightWatcher.OnKeyboardChangeListener keyboardListener = new KeyboardHeightWatcher.OnKeyboardChangeListener() {
        @Override
        public void onKeyboardChanged(int keyboardHeight, boolean hasHardKey, boolean hideNavi, boolean isSpilt, boolean isShown) {
            if (isShown) {
                // When the keyboard appears and the navigation bar is not hidden, the panel's
                // bottom margin becomes the keyboard height, so the panel sits just above it. The
                // cast assumes the panel's parent is a FrameLayout.
                if (!hideNavi) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editPanel.getLayoutParams();
                    params.setMargins(0, 0, 0, keyboardHeight);
                    editPanel.setLayoutParams(params);
                    editPanel.setVisibility(View.VISIBLE);
                    titlePanel.setVisibility(View.GONE);
                }
            } else {
                // A hide event is ignored while a hardware keyboard is reported. Otherwise the 8dp
                // default margin comes back and the list is shown again.
                if (!hasHardKey) {
                    // 软键盘隐藏
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editPanel.getLayoutParams();
                    params.setMargins(0, 0, 0, defaultBottomMargin);
                    editPanel.setLayoutParams(params);
                    editPanel.requestLayout();

                    editPanel.setVisibility(View.GONE);
                    titlePanel.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * initViews runs before any project is bound, so it must not touch project. That is why
     * refreshTitles waits for bindProject.
     */
    public ThemeSubtitleBoard(HashMap<Class, Object> dataModel) {
        super(dataModel);
        initViews();
    }

    /**
     * 刷新字幕列表
     */
    private void refreshTitles() {
        // Subtitles are fetched for the project's export size, so their positions match the
        // exported frame.
        List<EngineSubtitleInfoModel> titleList = project.getThemeApi().getThemeSubtitles(project.getExportSize());
        titleAdapter.setTitles(titleList);
    }

    @Override
    public View createView() {
        return rootView;
    }

    @Override
    public void onShow() {
        super.onShow();
        if (createView() != null) {
            createView().requestLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the clip touch layer and the title overlay while this board is active.
        // onDataChanged sets both back.
        clipController.setTouchHidden(true);
        titleController.setVisible(false);
        clipController.setTouchHidden(true);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onDataChanged(Object object) {
        super.onDataChanged(object);
        clipController.setTouchHidden(false);
        titleController.setVisible(true);
        clipController.setTouchHidden(false);
    }

    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        // Titles are loaded only here, because refreshTitles dereferences project.
        refreshTitles();
    }

    private void initViews() {
        defaultBottomMargin = DimenUtils.dpToPx(context, 8);

        // Inflated with no parent, so the root layout params are set by whoever adds rootView.
        rootView = LayoutInflater.from(context).inflate(LayoutIds2.editorxThemeSubtitleLayout, null);
        editPanel = rootView.findViewById(ViewIds.moveLayout);
        titlePanel = rootView.findViewById(ViewIds.themeBottomBarId);
        thirdPanel = rootView.findViewById(ViewIds.layoutMainId);

        ImageView btnEdit = rootView.findViewById(ViewIds.btnDone);

        ImageView btnConfirm = rootView.findViewById(ViewIds.btnTitleOk);
        editText = rootView.findViewById(ViewIds.titleInputId);
        editText.setOnKeyListener((view, keyCode, event) -> {
            // Back on key up closes the edit panel and returns true to consume the event. Key down
            // and other keys return false, so they go on to default handling.
            if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                editPanel.setVisibility(View.GONE);
                titlePanel.setVisibility(View.VISIBLE);
                return true;
            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText in onItemSelect also fires this watcher. Comparing with the model's
                // current text turns that load into a no-op. Real edits are saved on every
                // keystroke.
                if (!editable.toString().equals(subtitleModel.mText)) {
                    updateSubtitleText(editable.toString(), currentIndex, subtitleModel);
                }
            }
        });
        btnConfirm.setOnClickListener(this::confirmText);
        btnEdit.setOnClickListener(this::openSubtitleBoard);

        titleList = rootView.findViewById(ViewIds.themeSubtitleList);
        // getActivity supplies the context for both the layout manager and the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        titleList.setLayoutManager(layoutManager);
        titleAdapter = new SubtitleTitleAdapter(getActivity(), new SubtitleTitleAdapter.ItemSelectListener() {
            @Override
            public void onItemSelect(int pos, EngineSubtitleInfoModel model) {
                Log.d("ThemeSubtitleTab", "onTitleItemClick pos=" + pos);
                subtitleModel = model;
                currentIndex = pos;
                // Playback is paused before seeking, so the preview stays on the chosen subtitle
                // while its text is edited.
                project.getPlayerApi().getPlayerControl().pause();

                int curPos = project.getPlayerApi().getPlayerControl().getCurrentPlayerTime();
                int startTime = computeStartTime(model);
                // 定位到当前字幕的开始时间
                if (curPos != startTime) {
                    // The seek is skipped when the player is already at the computed time.
                    project.getPlayerApi().getPlayerControl().seek(startTime, PlayerCallback.SeekSource.TIME_LINE);
                }
                refreshKeyboardPadding();

                // subtitleModel is already set at this point, so the watcher sees equal text and
                // saves nothing.
                editText.setText(model.mText);
                editText.setFocusable(true);
                // Selecting the whole text lets the first keystroke replace it.
                editText.setSelection(0, editText.getText().length());
            }
        });
        titleList.setAdapter(titleAdapter);

        // Empty click handlers make these panels clickable, so taps on their blank areas are
        // consumed instead of reaching views behind them.
        thirdPanel.setOnClickListener(ThemeSubtitleBoard::thirdBlankAction);
        titlePanel.setOnClickListener(ThemeSubtitleBoard::firstBlankAction);
        editPanel.setOnClickListener(ThemeSubtitleBoard::secondBlankAction);

        fullHeight = DisplayUtils.getScreenHeight(context);
        keyboardWatcher = new KeyboardHeightWatcher();
        keyboardWatcher.setCallback(keyboardListener);
        // The watcher reports on rootView against the full screen height and sends changes to
        // keyboardListener.
        keyboardWatcher.attach(editPanel.getContext(), rootView, fullHeight);

        keyboardHeight = AdConfigStore.getInstance().getInt("keyboard_height", 0);
    }

    private static void firstBlankAction(View v) {
    }

    private static void thirdBlankAction(View v) {
    }

    private static void secondBlankAction(View v) {
    }

    /**
     * 编辑字幕
     */
    private void openSubtitleBoard(View v) {
        commandHub.toTab(BoardType.THEME_SUBTITLE, null);
    }

    private void refreshKeyboardPadding() {
        // When a keyboard height is known from config, the panel is moved above it at once.
        // Otherwise only the watcher callback sets the margin.
        if (keyboardHeight > 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editPanel.getLayoutParams();
            params.setMargins(0, 0, 0, keyboardHeight);
            editPanel.setLayoutParams(params);
            editPanel.setVisibility(View.VISIBLE);
            titlePanel.setVisibility(View.GONE);
        }
        // Runs whether or not a stored height exists, so the edit panel always appears and asks
        // for the keyboard.
        showEditPanel();
    }

    private void showEditPanel() {
        editPanel.setVisibility(View.VISIBLE);
        titlePanel.setVisibility(View.GONE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard can only be shown once the field holds focus, which is why it is made
        // focusable and focused first.
        inputManager.showSoftInput(editText, 0);
    }

    // 保存文字到工程中
    private void saveText(EngineSubtitleInfoModel model, String oldText) {
        // The operate gets the model, its text before the edit, and the engine's export size.
        VeMSize streamSize = project.getEngine().getExportSize();
        project.execute(new ThemeModifyTitleOperate(model, oldText, streamSize));
    }

    private void updateSubtitleText(String text, int index, EngineSubtitleInfoModel model) {
        ScaleRotateViewState rotateViewState = model.state;
        // Models with no state, or whose bubble text already equals the new text, are skipped, so
        // nothing is saved for them.
        if (rotateViewState != null && (!TextUtils.equals(rotateViewState.getTextBubbleText(), text))) {
            rotateViewState.setTextBubbleText(text);
            // Shadow info is cleared whenever the text changes.
            rotateViewState.setShadowInfo(null);
            // The old text is captured before mText is overwritten, so the saved operate knows the
            // previous value.
            String oldText = model.mText;
            model.mText = rotateViewState.getTextBubbleText();
            titleAdapter.updateTitleText(index, rotateViewState.getTextBubbleText());
            saveText(model, oldText);
        }
    }

    private void showTitlePanel() {
        editPanel.setVisibility(View.GONE);
        titlePanel.setVisibility(View.VISIBLE);
        editText.clearFocus();
        ResUtils.hideSoftInputFromWindow(editText);
    }

    /**
     * Applies the field's current text, which is usually a no-op because the watcher already saved
     * it. It then returns to the title panel and hides the keyboard.
     */
    private void confirmText(View v) {
        String content = editText.getText().toString();
        updateSubtitleText(content, currentIndex, subtitleModel);
        showTitlePanel();
    }

    // 计算字幕开始时间
    private int computeStartTime(EngineSubtitleInfoModel model) {
        // Back cover subtitles are offset by the theme's back cover start. For example, with
        // startPos 2000, a non back cover group, effectLen 800 and duration 10000, shortPos is
        // 2000 + 800*3/4 = 2600, which is returned. With duration 2500 the result stays 2000.
        int startTime = (model.getGroupType() == EngineSubtitleInfoModel.GroupType.BackCover ? project.getThemeApi().getBackCoverStartTime() : 0) + model.getStartPos();
        int animLen = model.getEffectLen();
        if (animLen > 0) {
            int duration = project.getEngine().getDuration();
            // Integer math multiplies before dividing. For example, 5*3/4 is 3.
            int shortPos = startTime + animLen * 3 / 4;
            if (shortPos < duration) {
                startTime = shortPos;
            }
        }
        return startTime;
    }
}
