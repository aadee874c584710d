package com.selvanex.teldedex.editorx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/** An EditText that tells its listener when the back key is released while it has the keyboard. */
public class UKeyBackEditText extends EditText {

    public interface OnKeyBackListener {
        void onKeyBack();
    }

    private OnKeyBackListener keyBackListener;

    public UKeyBackEditText(Context context) {
        super(context);
    }

    public UKeyBackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UKeyBackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyBackListener(OnKeyBackListener listener) {
        this.keyBackListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyBackListener != null) {
            keyBackListener.onKeyBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
