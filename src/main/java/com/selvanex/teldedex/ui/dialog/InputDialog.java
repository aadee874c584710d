package com.selvanex.teldedex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Text input dialog with a cancel and an OK button. The listener gets action 0 for cancel and 1
 * for OK with the entered text; OK is refused while the validator rejects the text.
 */
public class InputDialog extends Dialog {

    public static final int ACTION_CANCEL = 0;
    public static final int ACTION_OK = 1;

    private final String initialText;
    private final OnActionListener listener;
    private final boolean singleLine;
    private TextValidator textValidator;
    private int cancelTextRes = android.R.string.cancel;
    private int okTextRes = android.R.string.ok;
    private EditText editText;

    public interface OnActionListener {
        void onAction(int action, CharSequence text);
    }

    public interface TextValidator {
        boolean isValid(String text);
    }

    public InputDialog(Context context, String text, OnActionListener listener, boolean singleLine) {
        super(context);
        this.initialText = text;
        this.listener = listener;
        this.singleLine = singleLine;
    }

    public void setTextValidator(TextValidator textValidator) {
        this.textValidator = textValidator;
    }

    public void setButtonTexts(int cancelTextRes, int okTextRes) {
        this.cancelTextRes = cancelTextRes;
        this.okTextRes = okTextRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(padding / 2f);
        root.setBackground(background);

        editText = new EditText(context);
        editText.setTextColor(Color.BLACK);
        if (singleLine) {
            editText.setSingleLine();
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.setMaxLines(4);
        }
        if (initialText != null) {
            editText.setText(initialText);
            editText.setSelection(editText.getText().length());
        }
        root.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancelButton = new Button(context);
        cancelButton.setText(cancelTextRes);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAction(ACTION_CANCEL, editText.getText());
                }
                dismiss();
            }
        });
        Button okButton = new Button(context);
        okButton.setText(okTextRes);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence text = editText.getText();
                if (textValidator != null && !textValidator.isValid(text.toString())) {
                    return;
                }
                if (listener != null) {
                    listener.onAction(ACTION_OK, text);
                }
                dismiss();
            }
        });
        buttons.addView(cancelButton);
        buttons.addView(okButton);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        editText.requestFocus();
    }
}
