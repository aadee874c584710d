/*
 * Shows a four-cell PIN entry. A transparent numeric EditText laid over a row of cells takes the
 * keystrokes. Its text watcher copies each change into the password field and a buffer, puts a
 * bullet in one cell per typed digit, and tells the registered listener whether all four digits
 * are in. clear() resets the cells and empties the field, which runs the same watcher and so also
 * signals incomplete input.
 */
package com.selvanex.teldedex.app.youngermode;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.EditorDrawableIds;

public class PasswordInputView extends RelativeLayout {
    /**
     * One dot image per cell, set to the empty-cell drawable at construction and again by clear();
     * the text watcher does not change them.
     */
    private ImageView[] dotViews;
    private EditText editText;
    /**
     * Rebuilt from the field text on every change, so it always mirrors password.
     */
    private StringBuffer buffer;
    /**
     * Field text as of the last change; empty until a digit is typed, and readable through
     * getStrPassword().
     */
    private String password;
    private InputCompleteListener listener;
    private TextView[] digitViews;

    /**
     * Setting the field to empty fires afterTextChanged, so the listener gets invalidContent
     * before password and buffer are reset here as well.
     */
    public void clear() {
        for (int i = 0; i < 4; i++) {
            this.digitViews[i].setText("");
            this.digitViews[i].setVisibility(View.VISIBLE);
            this.dotViews[i].setImageResource(EditorDrawableIds.app_bg_no_password);
        }
        this.editText.setText("");
        this.password = "";
        this.buffer = new StringBuffer();
    }

    public EditText getEditText() {
        return this.editText;
    }

    public String getStrPassword() {
        return this.password;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Goes through the text watcher, so the cells and the listener update as if the text were
     * typed; the length filter keeps at most four characters.
     */
    public void setContent(String content) {
        this.editText.setText(content);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    protected PasswordInputView() {
        super(null);
    }

    /**
     * Inflated from a layout: four cells, each a digit over a dot, and a transparent number field
     * over them that takes the typing. The typed digits are the password.
     */
    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.digitViews = new TextView[4];
        this.dotViews = new ImageView[4];
        this.password = "";
        this.buffer = new StringBuffer();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 48 dp converted to pixels; at density 2.0, for example, each cell is 96 px square.
        int cell = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 4; i++) {
            FrameLayout box = new FrameLayout(context);
            this.dotViews[i] = new ImageView(context);
            this.dotViews[i].setImageResource(EditorDrawableIds.app_bg_no_password);
            box.addView(this.dotViews[i], new FrameLayout.LayoutParams(cell, cell, Gravity.CENTER));
            this.digitViews[i] = new TextView(context);
            this.digitViews[i].setGravity(Gravity.CENTER);
            this.digitViews[i].setTextColor(Color.BLACK);
            this.digitViews[i].setTextSize(22);
            box.addView(this.digitViews[i], new FrameLayout.LayoutParams(cell, cell, Gravity.CENTER));
            // Width 0 with weight 1 splits the row evenly among the four cells.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, cell, 1f);
            row.addView(box, params);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.editText = new EditText(context);
        this.editText.setId(com.movisvideo.videomaker.videoeffect.pro.R.id.younger_password_edit);
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the entry at four characters, one per cell.
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        this.editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background, plus the hidden cursor, leave only the cells visible
        // while the field still takes the input.
        this.editText.setTextColor(Color.TRANSPARENT);
        this.editText.setCursorVisible(false);
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString();
                buffer = new StringBuffer(password);
                for (int i = 0; i < 4; i++) {
                    // After typing "12", for example, cells 0 and 1 show a bullet and cells 2 and
                    // 3 are blank.
                    digitViews[i].setText(i < password.length() ? "\u2022" : "");
                }
                // Four digits complete the entry; fewer (a digit deleted, or clear()) withdraw it.
                if (listener != null) {
                    if (password.length() == 4) {
                        listener.inputComplete();
                    } else {
                        listener.invalidContent();
                    }
                }
            }
        });
        // Added after the row with no position rules, so it sits at the top, over the cells, at
        // cell height, and is drawn above them.
        addView(this.editText, new LayoutParams(LayoutParams.MATCH_PARENT, cell));
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
