package com.selvanex.teldedex.app.youngermode;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.EditorDrawableIds;

/**
 * Four-digit password entry. The typed value is read back through getStrPassword.
 */
public class PasswordInputView extends RelativeLayout {
    private ImageView[] dotViews;
    private EditText editText;
    private StringBuffer buffer;
    private String password;
    private InputCompleteListener listener;
    private TextView[] digitViews;

    /**
     * Assumes both view arrays hold at least four entries. It resets the password to "" and starts
     * a fresh buffer, so the next entry starts empty.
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

    /**
     * After clear() this returns "" rather than the previous entry.
     */
    public String getStrPassword() {
        return this.password;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void setContent(String content) {
        this.editText.setText(content);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    protected PasswordInputView() {
        super(null);
    }

    public interface InputCompleteListener {
    }
}
