/*
 * Lets the user enter or change the phone number or email that VIP notices go to, and hands the
 * chosen value back to the caller as an activity result. The caller passes noticeAccount and
 * noticeType (0 none, 1 phone, 2 email) as extras. refreshBindView picks either the bind layout or
 * the modify layout from those extras. A TextWatcher checks each edit with the phone or email
 * regex for the current noticeType, stores the value only when it is valid, and enables or
 * disables the finish button to match. The change-way and modify buttons switch noticeType or
 * reopen the input. The finish button returns the current noticeAccount and noticeType with
 * RESULT_OK.
 */
package com.selvanex.teldedex.module.iap.business.vip.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.router.user.UserServiceProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class BindVipNoticeActivityDialog extends Activity implements View.OnClickListener {

    private View bindLayout;
    private View modifyLayout;
    private ImageView closeButton; // 关闭图标
    private TextView titleText; // 标题文本
    private TextView finishButton;// 完成
    private TextView changeWayButton; // 使用另一种方式
    private TextView modifyButton; // 修改绑定方式
    private TextView currentBindWayText; // 当前已绑定的方式
    private TextView modifyMessageText; //已绑定的邮箱或手机号码
    private String noticeAccount; // 手机号或者邮箱
    private int noticeType; // 邮箱还是手机号

    private EditText accountInput;// 输入框

    /**
     * 刷新绑定状态
     */
    private void refreshBindView() {
        // 如果用户既不是手机号也不是邮箱号，则布局选择邮箱布局
        if (noticeType == 0) {
            // noticeType becomes 2 before setText("") runs, so the watcher checks the empty text
            // as an email, fails, and leaves the finish button disabled.
            noticeType = 2;
            // 绑定布局
            modifyLayout.setVisibility(View.GONE);
            bindLayout.setVisibility(View.VISIBLE);
            // 标题
            titleText.setText(getString(AppStringIds.xiaoying_str_vip_notice_email));
            changeWayButton.setText(getString(AppStringIds.xiaoying_str_vip_use_message_notice));
            accountInput.setText("");
            accountInput.setHint(getString(AppStringIds.xiaoying_str_vip_notice_email_hint));
        } else if (noticeType == 1) {
            modifyLayout.setVisibility(View.VISIBLE);
            bindLayout.setVisibility(View.GONE);
            titleText.setText(getString(AppStringIds.xiaoying_str_vip_already_bind_phone_number));
            currentBindWayText.setText(getString(AppStringIds.xiaoying_str_vip_current_bind_phone_number));
            // Types 1 and 2 show the already-bound value read-only, and the input stays hidden
            // until the modify button is pressed.
            modifyMessageText.setText(noticeAccount);
            modifyButton.setText(getString(AppStringIds.xiaoying_str_vip_change_bind_phone_number));
            accountInput.setHint(getString(AppStringIds.strVerifyPhonePageContentInput));
        } else if (noticeType == 2) {
            modifyLayout.setVisibility(View.VISIBLE);
            bindLayout.setVisibility(View.GONE);
            titleText.setText(getString(AppStringIds.xiaoying_str_vip_already_bind_email));
            currentBindWayText.setText(getString(AppStringIds.xiaoying_str_vip_current_bind_email));
            modifyMessageText.setText(noticeAccount);
            modifyButton.setText(getString(AppStringIds.xiaoying_str_vip_change_bind_email));
            accountInput.setHint(getString(AppStringIds.xiaoying_str_vip_notice_email_hint));
        }
    }

    /**
     * 设置监听
     */
    private void setupListeners() {
        closeButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        changeWayButton.setOnClickListener(this);
        modifyButton.setOnClickListener(this);

        // 输入框监听输入数据来控制完成按钮的可用性
        accountInput.addTextChangedListener(new TextWatcher() {
            // Every setText call in this activity also passes through this watcher, so each place
            // that fills the input also updates the finish button's state.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (noticeType == 1) {
                    if (isValidPhone(s.toString())) {
                        // noticeAccount changes only on valid input, so after an invalid edit it
                        // still holds the last valid value.
                        noticeAccount = (s.toString());
                        finishButton.setBackground(getDrawable(EditorDrawableIds.iap_vip_shape_bg_btn_new_gradient));
                        finishButton.setClickable(true);
                    } else {
                        finishButton.setBackground(getDrawable(EditorDrawableIds.iap_vip_shape_bg_btn_uncomplete));
                        // setOnClickListener makes a view clickable when the listener is set, so
                        // these setClickable(false) calls are what turn the finish button off
                        // afterward.
                        finishButton.setClickable(false);
                    }
                } else if (noticeType == 2) {
                    if (isValidEmail(s.toString())) {
                        noticeAccount = (s.toString());
                        finishButton.setBackground(getDrawable(EditorDrawableIds.iap_vip_shape_bg_btn_new_gradient));
                        finishButton.setClickable(true);
                    } else {
                        finishButton.setBackground(getDrawable(EditorDrawableIds.iap_vip_shape_bg_btn_uncomplete));
                        finishButton.setClickable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 准备更改绑定的方式
     */
    private void prepareModifyState() {
        changeWayButton.setVisibility(View.GONE);
        // 如果绑定方式原来是手机
        if (noticeType == 1) {
            modifyLayout.setVisibility(View.GONE);
            bindLayout.setVisibility(View.VISIBLE);
            titleText.setText(getString(AppStringIds.xiaoying_str_vip_notice_messge));
            // Prefilling the current account runs the watcher, which enables the finish button
            // straight away when the stored value still passes the regex.
            accountInput.setText(noticeAccount);
            accountInput.setHint(getString(AppStringIds.strVerifyPhonePageContentInput));
        } else if (noticeType == 2) { // 如果绑定方式原来是邮箱
            modifyLayout.setVisibility(View.GONE);
            bindLayout.setVisibility(View.VISIBLE);
            titleText.setText(getString(AppStringIds.xiaoying_str_vip_notice_email));
            accountInput.setText(noticeAccount);
            accountInput.setHint(getString(AppStringIds.xiaoying_str_vip_notice_email_hint));
        }
    }

    /**
     * 正则表达式 验证邮箱
     */
    public boolean isValidEmail(String email) {
        boolean flag = false;
        //1.设定邮箱格式
        try {
            String check = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        } catch (Exception ignored) {
        }
        return flag;
    }

    /**
     * 正则表达式 验证手机号
     */
    public boolean isValidPhone(String phoneNumber) {
        // Accepts exactly 11 digits, starting with 1 followed by 3, 4, 5, 7 or 8. For example,
        // "13812345678" matches and "12812345678" does not.
        String check = "^[1][34578][0-9]{9}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * 切换绑定的方式
     * 1 为手机号绑定
     * 2 为邮箱号绑定
     */
    public void switchBindWay(int previousNoticeType) {
        if (previousNoticeType == 1) {
            // Switching from phone clears the input, and the watcher then disables the finish
            // button because the empty text fails the email check.
            noticeType = 2;
            modifyLayout.setVisibility(View.GONE);
            bindLayout.setVisibility(View.VISIBLE);
            // 标题
            titleText.setText(getString(AppStringIds.xiaoying_str_vip_notice_email));
            changeWayButton.setText(getString(AppStringIds.xiaoying_str_vip_use_message_notice));
            accountInput.setText("");
            accountInput.setHint(getString(AppStringIds.xiaoying_str_vip_notice_email_hint));
        } else if (previousNoticeType == 2) { // 上次是邮箱绑定
            // noticeType is set before the input is filled, so the watcher checks the stored phone
            // number against the phone regex and not the email one.
            noticeType = 1;
            modifyLayout.setVisibility(View.GONE);
            // 绑定布局
            bindLayout.setVisibility(View.VISIBLE);
            // 标题
            titleText.setText(getString(AppStringIds.xiaoying_str_vip_notice_messge));
            String userPhone = UserServiceProxy.getAccountBindPhone(UserServiceProxy.getUserId());
            if (!TextUtils.isEmpty(userPhone)) {
                accountInput.setText(userPhone);
            } else {
                accountInput.setText("");
                // setText("") already runs the watcher, which disables the button for type 1. This
                // repeats that state explicitly for the empty case.
                finishButton.setBackground(getDrawable(EditorDrawableIds.iap_vip_shape_bg_btn_uncomplete));
                finishButton.setClickable(false);
            }
            changeWayButton.setText(getString(AppStringIds.xiaoying_str_vip_use_email_notice));
            accountInput.setHint(getString(AppStringIds.strVerifyPhonePageContentInput));
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // 收起软键盘
        View view = getCurrentFocus();
        if (view == null) {
            // When nothing has focus, a throwaway view stands in so getWindowToken has an object
            // to call.
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        // Closing without setResult leaves the activity's default result of RESULT_CANCELED for
        // the caller.
        if (v.equals(closeButton)) {
            hideKeyboard();
            finish();
        } else if (v.equals(changeWayButton)) {
            switchBindWay(noticeType);
        } else if (v.equals(modifyButton)) {
            prepareModifyState();
        } else if (v.equals(finishButton)) {
            // 返回参数
            hideKeyboard();
            Intent intent = new Intent();
            intent.putExtra("noticeAccount", noticeAccount);
            intent.putExtra("noticeType", noticeType);
            // The extra keys match the ones read in onCreate, so the caller can pass the returned
            // values straight back into this activity.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.iap_vip_act_bind_notice);

        // 用户绑定情况
        Intent intent = getIntent();
        // With no intent extras, noticeType stays 0, and refreshBindView turns that into the empty
        // email bind form.
        if (intent != null) {
            noticeAccount = intent.getStringExtra("noticeAccount"); // 手机号或者邮箱账号
            noticeType = intent.getIntExtra("noticeType", 0);
        }

        closeButton = findViewById(ViewIds.ivClose);
        bindLayout = findViewById(ViewIds.ll_bind_message);
        modifyLayout = findViewById(ViewIds.ll_modify_message);
        titleText = findViewById(ViewIds.tvTitle);
        accountInput = findViewById(ViewIds.et_bind_message);
        finishButton = findViewById(ViewIds.tv_btn_finish);
        changeWayButton = findViewById(ViewIds.tv_btn_change_way);
        currentBindWayText = findViewById(ViewIds.tv_current_bind_way);
        modifyMessageText = findViewById(ViewIds.tv_modify_message);
        modifyButton = findViewById(ViewIds.tv_btn_modify);

        // Both calls dereference the view fields, so they must run after every findViewById above.
        setupListeners();

        refreshBindView();
    }

    
}
