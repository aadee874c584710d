/*
 * Shows a text-entry bar over the editor for changing the bubble text of one text effect. Each
 * edit writes the trimmed text into the bound effect's ScaleRotateViewState and runs a
 * TextBubbleEditAction on the current project; when that task succeeds, the host is asked to
 * refresh the item at the bound index. Callers set the host, then call bindEffect,
 * registerListeners and showPanel. The panel closes from the confirm button or when the layout
 * listener sees the keyboard go from shown to hidden. Both paths hide the view, drop the listeners
 * and record a subtitle change if the text differs from the bound original.
 */
package com.selvanex.teldedex.editorx.board.kit.text;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.resouce.provider.ResUtils;
import unnamed.DisplayUtils;
import com.selvanex.teldedex.common.navbar.NavBarInsetProvider;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.module.ad.config.AdConfigStore;
import com.selvanex.teldedex.sdk.effect.TextBubbleEditAction;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.model.effect.TextBubbleInfo;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class KitTextKeyboardView extends FrameLayout {

  private EditText editText;
  private ImageView confirmButton;
  /**
   * Text passed to bindEffect; on close it is compared with the editor text, and a null or empty
   * original never records a change.
   */
  private String originalText;
  private EffectDataModel effectModel;
  /**
   * Set only once a layout pass measures a keyboard; showPanel clears it so the panel closes only
   * after the keyboard has first appeared.
   */
  private boolean keyboardVisible;
  private LinearLayout container;
  /**
   * Last measured keyboard inset in pixels, persisted across sessions; 0 means unknown, and
   * showPanel then leaves the container margin unchanged.
   */
  private int keyboardHeight;
  private int screenHeight;
  private int index;
  private KitTextHost boardHost;
  /**
   * Built once and reused so unregisterListeners removes the same instance that was added.
   */
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  public KitTextKeyboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  private ProjectEventListener editorListener = new ProjectEventListener() {
    @Override
    public void onTaskFinished(BaseTask baseTask) {
      // Failed tasks are ignored; only a successful TextBubbleEditAction triggers a refresh of the
      // bound row.
      if (!baseTask.success()){
        return;
      }
      if (baseTask instanceof TextBubbleEditAction){
        if (boardHost != null) {
          boardHost.onPositionChanged(index);
        }
      }
    }
  };

  @Override
  public void onVisibilityAggregated(boolean isVisible) {
    super.onVisibilityAggregated(isVisible);
  }

  public void registerListeners() {
    // Needs boardHost already set; with no current project neither the project listener nor the
    // layout listener is added.
    if (boardHost.getCurrentProject() != null) {
      boardHost.getCurrentProject().addEventListener(editorListener);
      addLayoutListener();
    }

  }

  public void unregisterListeners() {
    // Both removals happen only while the host has a current project.
    if (boardHost.getCurrentProject() != null) {
      boardHost.getCurrentProject().removeEventListener(editorListener);
      getViewTreeObserver()
          .removeOnGlobalLayoutListener(layoutListener);
    }
  }

  private void initViews(Context context) {
    screenHeight = DisplayUtils.getScreenHeight(getContext());
    // Starts from the persisted height so the first showPanel can place the bar before any
    // keyboard is measured.
    keyboardHeight = AdConfigStore.getInstance().getInt("keyboard_height", 0);
    LayoutInflater.from(context)
        .inflate(LayoutIds2.editorxLayoutKitTextKeyboard, this, true);

    container = findViewById(ViewIds.layoutKeyboard);

    editText = findViewById(ViewIds.etEdit);
    confirmButton = findViewById(ViewIds.ivFinishId2);
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // With no bound effect, edits only refresh the host row; with one, updateEffectText also
        // runs a full edit action, so typing " hi " stores "hi".
        if (effectModel != null) {
          effectModel.getScaleRotateViewState().setTextBubbleText(editable.toString().trim());
          updateEffectText(editable.toString(), false);
        }
        if (boardHost != null) {
          boardHost.onPositionChanged(index);
        }
      }
    });

    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView view, int id, KeyEvent event) {
        // IME action buttons deliver no key event
        if (event == null) {
          return false;
        }
        int keyCode = event.getKeyCode();
        // Swallow the enter key
        return keyCode == KeyEvent.KEYCODE_ENTER;
      }
    });

    confirmButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Listeners are dropped within this click, before the layout pass that follows the
        // keyboard closing, so the layout listener's close path cannot report the change a second
        // time.
        KitTextKeyboardView.this.setVisibility(GONE);
        hideKeyboard();
        unregisterListeners();
        reportTextChange();
      }
    });
  }

  private void reportTextChange() {
    // Compares the untrimmed editor text, and records nothing when the effect's template info
    // cannot be found by its path.
    if (!TextUtils.isEmpty(originalText) && !originalText.equals(editText.getText().toString())){
      XytInfo info = XytFacade.findXytInfo(effectModel.getEffectPath());
      if (info != null){
        EditorEventRecorder.recordKitSubtitleChange(EffectIdHelper.formatTtid(info.ttidLong), info.title);
      }
    }
  }

  public void setBoardHost(KitTextHost boardHost) {
    this.boardHost = boardHost;
  }

  /**
   * Lays the bubble out with the default layout at the player's current preview size; null states
   * are ignored.
   */
  public void renderTextState(ScaleRotateViewState srcState) {
    if (srcState == null) {
      return;
    }
    srcState.setTextBubbleText(srcState.getTextBubbleText());
    VeMSize streamSize = boardHost.getCurrentProject().getPlayerApi().getPreviewSize();
    BubbleTextUtil.layoutBubbleTextDefault(srcState, srcState.mStylePath, streamSize);
  }

  /**
   * Pauses playback first, then lays the state out again and stores it on the model before running
   * the action; effectModel and a current project must be present.
   */
  public void applyTextBubbleCommand(ScaleRotateViewState srcState,
      TextBubbleInfo.TextBubble dstTextBubble, TextBubbleEditAction.TextEditType type) {
    boardHost.getCurrentProject().getPlayerApi().getController().pause();
    renderTextState(srcState);
    effectModel.setScaleRotateViewState(srcState);
    // Uses group 3, the same group whose effects the list panel loads.
    int groupId = boardHost.getCurrentProject().getEffectApi()
        .indexOfEffect(effectModel.getUniqueId(), 3);

    // The action goes from the state's default bubble to dstTextBubble, which is null when called
    // from the text editor.
    TextBubbleEditAction
        dataAction = new TextBubbleEditAction(groupId, type, effectModel, effectModel.getScaleRotateViewState()
        .mTextBubbleInfo.getDftTextBubble(),
        dstTextBubble);
    boardHost.getCurrentProject().execute(dataAction);

  }


  public void bindEffect(String text, int index, EffectDataModel effectModel) {
    this.originalText = text;
    this.effectModel = effectModel;
    // setText fires the TextWatcher; because effectModel is already assigned, binding itself runs
    // an edit action on the new effect.
    editText.setText(text);
    this.index = index;
    // Puts the cursor after the last character so typing appends.
    editText.setSelection(editText.getText().length());
  }

  private void updateEffectText(String str, boolean fromCover){
    // Without a model or state, the text is not applied and the board target is left alone.
    if (effectModel == null || effectModel.getScaleRotateViewState() == null) {
      return;
    }
    ScaleRotateViewState srcState = effectModel.getScaleRotateViewState();
    if (srcState != null) {
      srcState.setTextBubbleText(str.trim());
      applyTextBubbleCommand(srcState, null, TextBubbleEditAction.TextEditType.TEXT_EDITOR);
      // Points the board selection at the effect's updated position so the selection frame follows
      // the edited text.
      boardHost.getBoardState().setTarget(srcState.mEffectPosInfo);
    }

  }


  public void addLayoutListener() {

    if (layoutListener == null) {
      layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          Rect r = new Rect();
          getWindowVisibleDisplayFrame(r);
          // The bottom inset measures how much of the screen bottom is covered, which is large
          // while the keyboard is open.
          int bottom = NavBarInsetProvider.getInstance().getBottomInset(getContext(), r);

          Log.d("jdoe", "needChangeLayout1"+ keyboardVisible);
          // The threshold is one sixth of the screen: for a 2400 px screen it is 400, so an inset
          // of 900 counts as shown and 48 counts as hidden; exactly 400 matches neither branch.
          if (bottom > screenHeight / 6) {
            // Keyboard is shown: remember its height
            keyboardHeight = bottom;
            // Persisted so a later showPanel can offset the container before the keyboard opens.
            AdConfigStore.getInstance().putInt("keyboard_height", keyboardHeight);

            keyboardVisible = true;
            Log.d("jdoe", "needChangeLayout2"+ keyboardVisible);
          } else if (bottom < screenHeight / 6) {
            Log.d("jdoe", "needChangeLayout3"+ keyboardVisible);
            // Keyboard is hidden
            if (keyboardVisible) {
              setVisibility(GONE);
              boardHost.getPlaybackController().setTipVisible(true);
              boardHost.getPlaybackController().setVisible(true);
              unregisterListeners();
              reportTextChange();
            } else {

              return;
            }
          }

        }
      };
    }
    getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  private void showKeyboard() {
    if (editText == null) {
      return;
    }
    // The view is made focusable and focused before showSoftInput, because the input method opens
    // only for the focused view.
    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);
    editText.requestFocus();
    editText.findFocus();
    InputMethodManager imm = (InputMethodManager) editText.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(editText, 0
    );
    EditorEventRecorder.recordSubtitleMainTabChange("键盘");
    // Playback controls stay hidden while typing; hideKeyboard and the layout listener's close
    // path show them again.
    boardHost.getPlaybackController().setTipVisible(false);
    boardHost.getPlaybackController().setVisible(false);
  }

  public void hideKeyboard() {
    editText.clearFocus();
    ResUtils.hideSoftInputFromWindow(editText);
    boardHost.getPlaybackController().setTipVisible(true);
    boardHost.getPlaybackController().setVisible(true);
  }

  public void showPanel() {
    // Cleared so the layout listener waits for this session's keyboard before it can close the
    // panel.
    keyboardVisible = false;
    if (keyboardHeight > 0) {
      // Place the input bar above the last known keyboard height
      LayoutParams params = (LayoutParams) container.getLayoutParams();
      // A bottom margin equal to the last keyboard height, e.g. 900 px, lifts the bar to where the
      // keyboard will end.
      params.setMargins(0, 0, 0, keyboardHeight);
      container.setLayoutParams(params);
      requestLayout();
    }
    showKeyboard();
  }

}
