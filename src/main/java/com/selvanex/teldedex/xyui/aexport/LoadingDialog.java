/*
 * Shows a loading dialog fragment with an optional text label under the loadingStyle theme. show
 * resolves the string resource into the fragment arguments before showing the fragment, and
 * onCreate reads that text back and applies the style. onCreateView inflates the layout and keeps
 * the label view. onActivityCreated, which runs after onCreateView, then sets or hides the label.
 */
package com.selvanex.teldedex.xyui.aexport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class LoadingDialog extends DialogFragment {

    private static final String ARG_LOADING_STR = "ARG_LOADING_STR";
    private String loadingText;
    private TextView loadingTextView;

    /**
     * The text goes into the arguments rather than a field, so the fragment can read it again
     * after recreation; the fragment is added under the tag "Loading".
     */
    public static LoadingDialog show(FragmentActivity activity, int loadingStringId, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_LOADING_STR, activity.getString(loadingStringId));
        dialog.setArguments(arguments);
        dialog.setCancelable(cancelable);
        dialog.show(activity.getSupportFragmentManager(), "Loading");
        return dialog;
    }

    public static LoadingDialog showCancelable(FragmentActivity activity, int loadingStringId) {
        return show(activity, loadingStringId, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Empty or missing text hides the label entirely.
        if (TextUtils.isEmpty(this.loadingText)) {
            this.loadingTextView.setVisibility(View.GONE);
        } else {
            this.loadingTextView.setVisibility(View.VISIBLE);
            this.loadingTextView.setText(this.loadingText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.loadingText = getArguments().getString(ARG_LOADING_STR, null);
        }
        // The style is applied in onCreate, before the dialog is built, so that it takes effect.
        setStyle(STYLE_NORMAL, ResStyle.loadingStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds2.dialogLoading, container, false);
        this.loadingTextView = rootView.findViewById(ViewIds.textLoading);
        return rootView;
    }

}
