/*
 * Builds a non-cancelable bottom dialog showing the user agreement text with three clickable
 * entries: two open web pages through AppRouter and one opens a mail client. Button clicks and
 * link clicks arrive through the small listener classes, which call the static invoke methods that
 * forward to private handlers here. Texts and listeners are collected in params by fluent setters
 * and read once when initContentView inflates the layout.
 */
package com.selvanex.teldedex.app.privacy;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.common.ui.EntryGroup;
import com.selvanex.teldedex.common.ui.SpannableTextView;
import com.selvanex.teldedex.router.AppRouter;
import com.selvanex.teldedex.xyui.aexport.DialogParams;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class UserAgreementDialog extends XYBottomDialog.XYDialogBuilder {
    /**
     * May stay null; onPositiveClick passes it to the dialog as is, without the null check that
     * PrivacyAgreementDialog makes.
     */
    private XYBottomDialog.DismissListener dismissListener;
    private DialogParams params = new DialogParams();

    public UserAgreementDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public View initContentView() {
        View contentView = LayoutInflater.from(activity).inflate(LayoutIds2.app_dialog_gdpr_cn_confirm, null);

        TextView tvTitle = (TextView) contentView.findViewById(ViewIds.tvTitle3);
        SpannableTextView spannableTextView = contentView.findViewById(ViewIds.tvDesc2);
        TextView tvPositive = contentView.findViewById(ViewIds.tvPositive);
        TextView tvNegative = contentView.findViewById(ViewIds.tvNegativeId);
        View divider = contentView.findViewById(ViewIds.viewDivider2);

        tvTitle.setText("星剪使用协议");

        EntryGroup entryGroup = new EntryGroup("欢迎您使用星剪APP！\n" +
                "我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请" +
                "务必审慎阅读《用户协议》与《“星剪”隐私权政策》内的所有条款，以帮助您了解我们收集、使用、" +
                "存储和共享个人信息的情况，以及您享有的相关权利。《“星剪”隐私权政策》要点如下：\n" +
                "1、为帮助您注册、使用星剪产品或服务，我们可能收集与提供服务相关的个人信息，您有权拒绝或撤回授权；\n" +
                "2、相册、麦克风、录音、存储等权限均不会默认开启，只有经过您的明示授权才会在实现特定功能/服务时使用。\n" +
                "3、您可以通过本隐私政策说明的方式访问、管理您的信息，改变您授权同意的范围，注销您的帐号，我们为您提供了行使这些权利的途径。\n" +
                "4、我们会采取互联网业内标准的安全措施以保护您的个人信息安全。\n" +
                "如您对以上协议有任何疑问、意见或建议，您可以通过电子邮箱：helpdesk.teams@mail.example与我们取得联系。\n" +
                "如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务！");

        // Each entry is highlighted starting at the given character offset in the text
        int color = Color.parseColor("#2b9df7");
        // The offsets must match where each label occurs in the text above, so editing the text
        // means recounting them. The label strings must also stay equal to those compared in
        // onLinkClick.
        entryGroup.addEntry("《用户协议》", 62, color);
        entryGroup.addEntry("《“星剪”隐私权政策》", 69, color);
        entryGroup.addEntry("helpdesk.teams@mail.example", 368, color);
        // This handler ties span taps to onLinkClick, and the LinkMovementMethod set next is what
        // lets the TextView deliver clicks on its spans.
        spannableTextView.setSpanText(entryGroup, new LinkClickHandler(this), false);
        spannableTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // With a null or empty positive text, the button keeps its layout text and gets no
        // listener, so tapping it does nothing here.
        if (!TextUtils.isEmpty(params.positiveText)) {
            tvPositive.setText(params.positiveText);
            tvPositive.setOnClickListener(new PositiveClickListener(this));
        }

        // Without negative text, both the negative button and its divider are removed, leaving a
        // single-button layout.
        if (!TextUtils.isEmpty(params.negativeText)) {
            tvNegative.setText(params.negativeText);
            tvNegative.setOnClickListener(new NegativeClickListener(this));
        } else {
            tvNegative.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        return contentView;
    }

    /**
     * These setters return this for chaining and, unlike PrivacyAgreementDialog's, accept null.
     */
    public UserAgreementDialog setPositiveListener(View.OnClickListener positiveListener) {
        params.positiveListener = positiveListener;
        return this;
    }

    public UserAgreementDialog setPositiveText(String positiveText) {
        params.positiveText = positiveText;
        return this;
    }

    public UserAgreementDialog setNegativeText(String negativeText) {
        params.negativeText = negativeText;
        return this;
    }

    public UserAgreementDialog setNegativeListener(View.OnClickListener negativeListener){
        params.negativeListener = negativeListener;
        return this;
    }

    public UserAgreementDialog setDismissListener(XYBottomDialog.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isClickRootDismiss() {
        return false;
    }

    public static void invokePositiveClick(UserAgreementDialog dialog, View view) {
        dialog.onPositiveClick(view);
    }

    public static void invokeNegativeClick(UserAgreementDialog dialog, View view) {
        dialog.onNegativeClick(view);
    }

    public static void invokeLinkClick(UserAgreementDialog dialog, View view, String text) {
        dialog.onLinkClick(view, text);
    }

    /**
     * The dismiss listener is attached before the caller's listener runs and before hide(); the
     * negative path never attaches it.
     */
    private void onPositiveClick(View view){
        getXYDialog().setDismissListener(dismissListener);
        if(params.positiveListener != null){
            params.positiveListener.onClick(view);
        }
        hide();
    }

    private void onNegativeClick(View view){
        if(params.negativeListener != null){
            params.negativeListener.onClick(view);
        }
        hide();
    }

    /**
     * Chooses an action by the exact text of the clicked entry: the two bracketed titles open
     * their web pages, the contact entry starts a mail intent, and any other text is ignored.
     */
    private void onLinkClick(View widget, String text){
        String webUrl;
        if(TextUtils.equals(text, "《用户协议》")){
            webUrl = "https://docs.example/user-agreement/index.html";
        }else if(TextUtils.equals(text, "《“星剪”隐私权政策》")){
            webUrl = "https://docs.example/privacy-policy/index.html";
        }else if(TextUtils.equals(text, "helpdesk.teams@mail.example")){
            // ACTION_SENDTO with a mailto URI targets mail apps. A null from resolveActivity means
            // no such app is installed, and the tap is then dropped instead of letting
            // startActivity throw ActivityNotFoundException.
            Intent intent=new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:helpdesk.teams@mail.example"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"helpdesk.teams@mail.example"});
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                return;
            }
            return;
        }else{
            return;
        }
        // Reached only from the two web branches that set webUrl; the mail branch and unknown text
        // return earlier.
        AppRouter.startWebPage(activity, webUrl, null);
    }
}
