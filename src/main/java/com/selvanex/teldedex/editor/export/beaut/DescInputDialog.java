/*
 * Full-screen dialog fragment for editing a video description, capped at 100 as measured by
 * TextLengthUtils, with hashtag highlighting and a live counter. setArguments supplies the
 * starting text and the puid/pver pair. onCreateView wires a text watcher and the confirm and
 * options buttons, and registers with EventBus so that export progress and completion events
 * update a status line until onDestroyView unregisters. Submitting pushes the text to the
 * community service when possible and hands it to the target fragment through onActivityResult.
 * Each close path in this class hides the keyboard before dismissing with state loss allowed.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.keyboard.KeyboardUtils;
import com.selvanex.teldedex.router.community.ICommunityAPI;
import com.selvanex.teldedex.text.TextLengthUtils;
import com.selvanex.teldedex.xyui.d.PopupAction;
import com.selvanex.teldedex.xyui.d.PopupHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class DescInputDialog extends DialogFragment {

    private final int highlightColor = Color.parseColor("#29B6F6");
    private ImageView optionsButton;
    private TextView countView;
    private EditText descEdit;
    private TextView statusView;

    /**
     * These three fields are filled only by setArguments, which defaults missing keys to an empty
     * string. They stay null if arguments are never set, and the TextUtils.isEmpty checks tolerate
     * that.
     */
    private String initialDesc;

    private String puid;
    private String pver;

    // Entry points used by the text watcher and the listener classes of this dialog.
    public static EditText getDescEdit(DescInputDialog dialog) {
        return dialog.descEdit;
    }

    public static void applyHashTagHighlight(DescInputDialog dialog, Spannable desc) {
        dialog.highlightHashTags(desc);
    }

    public static void onDescChanged(DescInputDialog dialog, String desc) {
        dialog.updateCount(desc);
    }

    public static void onMoreClicked(DescInputDialog dialog, View view) {
        dialog.handleMoreClick(view);
    }

    public static void onConfirmClicked(DescInputDialog dialog, View view) {
        dialog.confirmAndDismiss(view);
    }

    public static void onSubmitClicked(DescInputDialog dialog, View view) {
        dialog.submitAndDismiss(view);
    }

    public static void onDiscardClicked(DescInputDialog dialog, View view) {
        dialog.discardAndDismiss(view);
    }

    public static boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return isBackKey(dialog, keyCode, event);
    }

    /**
     * Both subscribers touch statusView, so they run on the main thread. They receive events only
     * between the register call in onCreateView and the unregister call in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExportDoneEvent event) {
        if (event != null) {
            statusView.setText(AppStringIds.strVeMsgVideoOrPrjExportSuccess);
        }
    }

    /**
     * Rebuilds the highlights from scratch. Removing every existing ForegroundColorSpan first
     * keeps colour off text that stopped forming a tag after an edit.
     */
    private void highlightHashTags(Spannable desc) {
        ForegroundColorSpan[] spans = desc.getSpans(0, desc.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : spans) {
            desc.removeSpan(span);
        }

        List<String> hashTags = HashTagUtils.extractHashTags(desc.toString(), false);

        if (hashTags != null && !hashTags.isEmpty()) {
            int startIndex = 0;
            // Each search resumes at the previous tag's end, so repeated tags map to successive
            // occurrences. In "#a x #a" the first "#a" spans 0..2, then the search from 2 finds
            // the second at 5..7. The loop also stops once the search start reaches the text
            // length.
            for (int i = 0; i < hashTags.size() && startIndex < desc.length(); i++) {
                startIndex = desc.toString().indexOf(hashTags.get(i), startIndex);
                int endIndex = startIndex + hashTags.get(i).length();
                desc.setSpan(new ForegroundColorSpan(highlightColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                startIndex = endIndex;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExportProgressEvent event) {
        if (event != null) {
            statusView.setText(event.statusText);
        }
    }

    /**
     * Without a target fragment nothing is sent anywhere. The community update runs only when the
     * routed ICommunityAPI exists and both puid and pver are non-empty; the result is delivered
     * whether or not that update ran.
     */
    private void submitResult() {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment == null) {
            return;
        }
        ICommunityAPI communityService = ARouter.getInstance().navigation(ICommunityAPI.class);
        if (!(communityService == null || TextUtils.isEmpty(puid) || TextUtils.isEmpty(pver))) {
            communityService.updateCommVideoDesc(puid, pver, descEdit.getText().toString());
        }
        Intent result = new Intent();
        result.putExtra("request_data", descEdit.getText().toString());
        // Calls the target's onActivityResult directly with the stored request code and -1, the
        // value of Activity.RESULT_OK, carrying the text under "request_data".
        targetFragment.onActivityResult(getTargetRequestCode(), -1, result);
    }

    private void discardAndDismiss(View view) {
        KeyboardUtils.hideKeyboard(VideoMasterBaseApplication.getBaseApplication(), descEdit);
        this.dismissAllowingStateLoss();
    }

    private void submitAndDismiss(View view) {
        submitResult();
        KeyboardUtils.hideKeyboard(VideoMasterBaseApplication.getBaseApplication(), descEdit);
        this.dismissAllowingStateLoss();
    }

    /**
     * Unlike the other close paths, this one hides the keyboard through the clicked view's
     * context, and does so before submitting.
     */
    private void confirmAndDismiss(View view) {
        KeyboardUtils.hideKeyboard(view.getContext(), descEdit);
        submitResult();
        this.dismissAllowingStateLoss();
    }

    private void handleMoreClick(View view) {
        showOptionsMenu();
    }

    /**
     * Renders the measured length against the fixed limit, e.g. a length of 37 shows "37/100". The
     * same 100 caps input in afterTextChanged.
     */
    private void updateCount(String desc) {
        int count = TextLengthUtils.getTextLength(desc);
        countView.setText(count + "/" + 100);
    }

    /**
     * Returns true for the back key on both press and release, so BackKeyListener consumes it;
     * together with setCancelable(false), back never closes this dialog. All other keys fall
     * through.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window == null) {
            super.onActivityCreated(savedInstanceState);
            return;
        }
        // requestFeature must come before the dialog's content is set, which DialogFragment does
        // inside super.onActivityCreated, so the no-title flag is requested first and the
        // background and full-screen size are applied after.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DescInputDialog dialog = this;
        // Keeps the soft keyboard shown while the dialog is up; onDestroyView switches the window
        // back to hidden.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // The dialog is not cancelable and the key listener consumes back, so neither back nor an
        // outside tap closes it.
        setCancelable(false);
        getDialog().setOnKeyListener(BackKeyListener.INSTANCE);
        // Registration here pairs with the unregister call in onDestroyView, so subscriptions
        // follow the view's lifetime.
        EventBus.getDefault().register(dialog);
        View rootView = inflater.inflate(LayoutIds2.editorDialogVideoDescEditor, container, false);
        countView = rootView.findViewById(ViewIds.tvLeftCountId);
        descEdit = rootView.findViewById(ViewIds.etDesc);
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter first, then re-highlights tags on the live Editable of the
                // field.
                DescInputDialog.onDescChanged(dialog, s.toString());
                applyHashTagHighlight(dialog, getDescEdit(dialog).getText());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Trims whatever TextLengthUtils reports past 100 by cutting that many chars off
                // the end, e.g. an overflow of 3 on a 104-char text deletes chars 101..104. The
                // delete runs the watcher again, and the count is then refreshed from the trimmed
                // text.
                int overflow = TextLengthUtils.getOverflowLength(text, 100);
                if (overflow > 0) {
                    s.delete(text.length() - overflow, text.length());
                }
                DescInputDialog.onDescChanged(dialog, s.toString());
            }
        });

        // setText fires the watcher, so the starting text is counted, highlighted and trimmed just
        // like typed input.
        if (!TextUtils.isEmpty(initialDesc)) {
            descEdit.setText(initialDesc);
            // Puts the cursor at the end of the argument text. If the watcher trimmed that text,
            // the length exceeds the field and setSelection throws, which is caught and logged.
            try {
                descEdit.setSelection(initialDesc.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateCount(descEdit.getText().toString());
        }
        statusView = rootView.findViewById(ViewIds.tvProgress);
        // The view found under btnCancelId opens the options popup and also serves as its anchor.
        optionsButton = rootView.findViewById(ViewIds.btnCancelId);
        optionsButton.setOnClickListener(new MoreClickListener(this));
        ImageView confirmButton = rootView.findViewById(ViewIds.btnConfirmId);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Returns the window to a hidden keyboard state before the view is torn down.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void showOptionsMenu() {
        // With no host activity the popup cannot be built, so the dialog only hides the keyboard
        // and closes without submitting.
        if (getActivity() == null) {
            KeyboardUtils.hideKeyboard(VideoMasterBaseApplication.getBaseApplication(), descEdit);
            this.dismissAllowingStateLoss();
            return;
        }
        List<PopupAction> actions = new ArrayList<>();
        PopupAction saveAction = new PopupAction();
        saveAction.text = getActivity().getString(AppStringIds.strNewPublishStoreChange);
        saveAction.icon = getActivity().getDrawable(EditorDrawableIds.editorIconDescMenuSave);
        saveAction.listener = new VideoDescFirstClickListener(this);
        actions.add(saveAction);

        PopupAction discardAction = new PopupAction();
        discardAction.text = getActivity().getString(AppStringIds.strNewPublishDiscardChange);
        discardAction.icon = getActivity().getDrawable(EditorDrawableIds.editorIconDescMenuDel);
        discardAction.listener = new VideoDescSecondClickListener(this);
        actions.add(discardAction);

        PopupHelper.ActionsBuilder builder = new PopupHelper.ActionsBuilder().setItems(actions);
        PopupHelper.showActionPopup(getActivity(), optionsButton, false, builder);
        KeyboardUtils.hideKeyboard(VideoMasterBaseApplication.getBaseApplication(), descEdit);
    }

    /**
     * Values are copied into fields at call time, so arguments must be set before onCreateView for
     * the starting text to appear. Null args leave earlier values untouched.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        initialDesc = args.getString("input_data_desc", "");
        puid = args.getString("input_data_puid", "");
        pver = args.getString("input_data_pver", "");
    }

    /**
     * Showing an instance that is already added first dismisses it, then adds it again under the
     * tag. commitAllowingStateLoss lets this run even after the host has saved its state.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
