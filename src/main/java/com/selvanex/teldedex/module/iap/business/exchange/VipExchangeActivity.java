/*
 * Screen where a user enters an exchange key and redeems it with the keyboard's Done action or the
 * exchange button. requestExchange checks login and the key, shows a waiting dialog, calls
 * ExchangeManager and turns the result code into a success screen, a toast or a dialog.
 * bindListeners builds a KeyboardWatcher during onCreate, whose show and hide callbacks shift the
 * root layout by 38dp. onDestroy relies on that watcher existing and detaches it.
 */
package com.selvanex.teldedex.module.iap.business.exchange;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.vip.dialog.VipOpenSuccActivityStyle;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.afollestad.materialdialogs.MaterialDialog;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class VipExchangeActivity extends Activity implements KeyboardWatcher.KeyboardListener {
    private ViewGroup rootLayout;
    private ViewGroup blankArea;
    private ImageButton closeButton;
    private EditText keyEditText;
    private TextView exchangeButton;

    /**
     * True while the root layout is shifted up, so each show or hide callback applies its 38dp
     * shift only once and the shifts stay paired.
     */
    private boolean keyboardVisible;
    private KeyboardWatcher keyboardWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, since every findViewById there reads from
        // it.
        setContentView(LayoutIds2.iap_vip_act_exchange_layout);
        initViews();
    }

    @Override
    public void onDestroy() {
        // Never null here, as onCreate always builds the watcher; destroy removes its layout
        // listener from the content view.
        keyboardWatcher.destroy();
        super.onDestroy();
    }

    private void initViews() {
        closeButton = findViewById(ViewIds.btnBack);

        rootLayout = findViewById(ViewIds.root_layout);
        blankArea = findViewById(ViewIds.contentLayout2);
        keyEditText = findViewById(ViewIds.et_exchange_key);
        exchangeButton = findViewById(ViewIds.btn_exchange);

        keyEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && keyEditText != null) {
                    String key = keyEditText.getText().toString();
                    requestExchange(key);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        bindListeners();
    }

    private void bindListeners() {
        // 监听键盘弹起/收起
        keyboardWatcher = new KeyboardWatcher(this);
        keyboardWatcher.setListener(this);

        // 点击兑换按钮
        exchangeButton.setOnClickListener(v -> {
            String key = keyEditText.getText().toString();
            requestExchange(key);
            // An empty key keeps the keyboard open, since requestExchange sends nothing for it.
            if (!TextUtils.isEmpty(key)) {
                hideKeyboard();
            }
        });

        // 关闭页面
        closeButton.setOnClickListener(v -> {
            finish();
        });

        // 空白处点击收起键盘
        blankArea.setOnTouchListener((v, event) -> {
            hideKeyboard();
            // Returning false lets the touch carry on to other handlers.
            return false;
        });
    }

    private void hideKeyboard() {
        // Focus is cleared before hiding so the field does not keep the cursor.
        keyEditText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(keyEditText.getWindowToken(), 0);
        }
    }

    private void requestExchange(String key) {
        // Login is checked before the key, so a logged-out user is sent to account binding even
        // with an empty field.
        if (!UserServiceProxy.isLogin()) {
            IapModule.getInstance().startBindAccount();
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // Read before the request so the success screen receives the VIP state from before this
        // exchange.
        boolean oldIsVip = IapStateAccess.getVipState().isVip();
        IapModule.getInstance().showWaitingDialog(this, true);
        ExchangeManager.getInstance().exchange(key, new ExchangeManager.ExchangeListener() {
            @Override
            public void onResult(final ExchangeResult exchangeResult) {
                // Hidden first, whatever the outcome.
                IapModule.getInstance().hideWaitingDialog();
                // Only the code "0" counts as success; a null code falls through to the generic
                // invalid toast.
                if ("0".equals(exchangeResult.code)) {
                    ToastUtils.show(VipExchangeActivity.this, getString(AppStringIds.iap_vip_exchange_result_success), Toast.LENGTH_SHORT);
                    VipOpenSuccActivityStyle.Companion.start(VipExchangeActivity.this, oldIsVip, false, true);
                } else {
                    if ("10005001".equals(exchangeResult.code)) {
                        ToastUtils.show(VipExchangeActivity.this, getString(AppStringIds.iap_vip_exchange_result_had_used), Toast.LENGTH_SHORT);
                    } else if ("10005004".equals(exchangeResult.code)) {
                        // Code 10005004 gets a dialog with title and content instead of a toast.
                        MaterialDialog dialog = new MaterialDialog.Builder(VipExchangeActivity.this)
                                .title(AppStringIds.iap_vip_exchange_result_invalid)
                                .content(AppStringIds.iap_vip_exchange_result_usage_exceeds_limit)
                                .positiveText("ok")
                                .build();
                        // A failure while showing the dialog is printed rather than thrown out of
                        // the callback.
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.show(VipExchangeActivity.this, getString(AppStringIds.iap_vip_exchange_result_invalid), Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }

    @Override
    public void onKeyboardHidden() {
        if (keyboardVisible) {
            keyboardVisible = false;
            // The negative 38dp scroll undoes the one from onKeyboardShown, bringing the layout
            // back to its start.
            rootLayout.scrollBy(0, -DisplayUtils.dpIntToPx(38));
        }
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        if (!keyboardVisible) {
            keyboardVisible = true;
            // Scrolls the content up by 38dp converted to pixels, whatever keyboardHeight is
            // reported.
            rootLayout.scrollBy(0, DisplayUtils.dpIntToPx(38));
        }
    }
}
