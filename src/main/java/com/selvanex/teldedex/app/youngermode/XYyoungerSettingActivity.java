/*
 * Runs the younger-mode password screen, choosing its behaviour from an integer mode in the
 * launching intent. Mode 1 sets a new password, 2 asks for it again, 3 and 4 are locked states
 * with no confirm button and no way back, and 5 turns the mode off. The password view's listener
 * enables confirm only at four digits. Confirming in mode 1 stores the entry and moves to mode 2,
 * while a matching entry in mode 2, or any entry in mode 5, is sent with an on or off flag to the
 * younger-mode API on an I/O thread. A true state in the reply updates the shared settings and
 * manager, broadcasts a local open or close action and closes the screen.
 */
package com.selvanex.teldedex.app.youngermode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.ActionListener;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.util.SpanUtils;
import com.google.gson.JsonObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.selvanex.teldedex.app.youngermode.report.YoungerModeReporter;
import com.selvanex.teldedex.app.youngermode.api.YoungerModeApi;

import java.util.concurrent.TimeUnit;

import unnamed.AppStringIds;
import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class XYyoungerSettingActivity extends EventActivity {
    /**
     * Values 1 to 5 as above; any other value leaves the layout's own texts and views untouched.
     */
    private int mode;
    private ImageView backButton;
    private TextView titleView;
    private TextView subtitleView;
    private TextView confirmButton;
    private TextView forgetPasswordView;
    private PasswordInputView passwordInput;
    /**
     * Entry from mode 1, compared against the mode-2 entry; in mode 5 it only carries the typed
     * password to the request.
     */
    private String firstPassword;
    /**
     * Cleared for modes 3 and 4, so onBackPressed then ignores the back key.
     */
    private boolean backAllowed = true;

    /**
     * Only the two locked modes report a reason, each with its own label; other modes report
     * nothing.
     */
    private void showLockMessage() {
        if (mode == 3) {
            YoungerModeReporter.reportReason(this, "超时");
            return;
        }
        if (mode == 4) {
            YoungerModeReporter.reportReason(this, "宵禁");
        }
    }

    /**
     * Modes 1, 2 and 5 reach the end, which shows the confirm button disabled until four digits
     * arrive; modes 3 and 4 return early with confirm and back hidden and back presses blocked.
     */
    private void updateStateViews() {
        int i = mode;
        if (i != 1) {
            if (i == 2) {
                titleView.setText(AppStringIds.viva_younger_sure_password);
                subtitleView.setText(AppStringIds.viva_younger_open_content2);
                forgetPasswordView.setVisibility(View.GONE);
            } else if (i == 3) {
                titleView.setText(AppStringIds.viva_younger_input_password);
                subtitleView.setText(AppStringIds.viva_younger_allow_time_content);
                forgetPasswordView.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                backAllowed = false;
                titleView.setText(AppStringIds.viva_younger_input_password);
                subtitleView.setText(AppStringIds.viva_younger_allow_time_content);
                forgetPasswordView.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                return;
            } else if (i == 4) {
                titleView.setText(AppStringIds.viva_younger_input_password);
                subtitleView.setText(AppStringIds.viva_younger_allow_time_content2);
                forgetPasswordView.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                backAllowed = false;
                return;
            } else if (i == 5) {
                titleView.setText(AppStringIds.viva_younger_close_mode_title);
                subtitleView.setText(AppStringIds.viva_younger_close_mode_content);
                forgetPasswordView.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        } else {
            titleView.setText(AppStringIds.viva_younger_set_password);
            subtitleView.setText(AppStringIds.viva_younger_open_content2);
            forgetPasswordView.setVisibility(View.GONE);
        }
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setEnabled(false);
        confirmButton.setSelected(false);
    }

    private void readModeFromIntent() {
        if (getIntent() != null) {
            // Without the extra the screen opens in mode 1; with a null intent mode keeps its
            // default 0, which matches no branch.
            this.mode = getIntent().getIntExtra("intent_extra_key_mode_type", 1);
        }
    }

    private void setListener() {
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared callback hears of the abandoned screen through onError before the
                // screen closes.
                ActionListener callback = YoungerModeManager.getInstance().getCallback();
                if (callback != null) {
                    callback.onError(new Exception("a"));
                }
                XYyoungerSettingActivity.this.finish();
            }
        });
        this.forgetPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows in every mode; only modes 3, 4 and 5 also report, each with its
                // own label.
                YoungerModeHelper.showForgetPasswordDialog(XYyoungerSettingActivity.this);
                if (XYyoungerSettingActivity.this.mode == 5) {
                    YoungerModeReporter.reportEvent(XYyoungerSettingActivity.this, "找回密码", "手动关闭");
                } else if (XYyoungerSettingActivity.this.mode == 4) {
                    YoungerModeReporter.reportEvent(XYyoungerSettingActivity.this, "找回密码", "宵禁");
                } else if (XYyoungerSettingActivity.this.mode == 3) {
                    YoungerModeReporter.reportEvent(XYyoungerSettingActivity.this, "找回密码", "超时");
                }
            }
        });
        // Confirm is usable only while all four digits are in.
        this.passwordInput.setInputCompleteListener(new PasswordInputView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                confirmButton.setEnabled(true);
                confirmButton.setSelected(true);
            }

            @Override
            public void invalidContent() {
                confirmButton.setEnabled(false);
                confirmButton.setSelected(false);
            }
        });
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XYyoungerSettingActivity.this.mode == 1) {
                    XYyoungerSettingActivity xYyoungerSettingActivity = XYyoungerSettingActivity.this;
                    // Read now because the delayed clear() empties the view's password.
                    xYyoungerSettingActivity.firstPassword = xYyoungerSettingActivity.passwordInput.getStrPassword();
                    // After a short delay, clear the input and ask for the password a second time
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            XYyoungerSettingActivity.this.passwordInput.clear();
                            XYyoungerSettingActivity.this.mode = 2;
                            XYyoungerSettingActivity.this.updateStateViews();
                        }
                    }, 500L, TimeUnit.MILLISECONDS);
                    YoungerModeReporter.reportStep(XYyoungerSettingActivity.this, "第一次输入密码");
                    return;
                }
                if (XYyoungerSettingActivity.this.mode == 2) {
                    YoungerModeReporter.reportStep(XYyoungerSettingActivity.this, "再次输入密码");
                    // On a mismatch the second entry stays in the field and mode stays 2, so only
                    // the confirmation is retried, against the same first entry.
                    if (!XYyoungerSettingActivity.this.firstPassword.equals(XYyoungerSettingActivity.this.passwordInput.getStrPassword())) {
                        ToastUtils.show(XYyoungerSettingActivity.this, AppStringIds.viva_younger_two_input_error);
                        return;
                    } else {
                        // Flag "1" asks to turn the mode on. There is no branch for a false state,
                        // so that case leaves the screen open without a message. A failed request
                        // shows a network error.
                        YoungerModeApi.requestState(XYyoungerSettingActivity.this.firstPassword, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<JsonObject>() {
                            @Override
                            public void onError(Throwable th) {
                                ToastUtils.show(XYyoungerSettingActivity.this, AppStringIds.gallery_network_error);
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onSuccess(JsonObject jsonObject) {
                                if (jsonObject.get("state").getAsBoolean()) {
                                    YoungerModeReporter.reportOpened(XYyoungerSettingActivity.this);
                                    ToastUtils.show(XYyoungerSettingActivity.this, AppStringIds.viva_younger_open_success);
                                    YoungerModeManager.getInstance().setActive(true);
                                    // init runs before setEnabled(true) below, so whether it
                                    // starts polling at once depends on the enabled flag already
                                    // stored; the lifecycle callbacks it registers start polling
                                    // on the next resumed activity once both flags are set.
                                    YoungerModeManager.getInstance().init(XYyoungerSettingActivity.this.getApplicationContext());
                                    YoungerModeSettings.getInstance().setShownToday(false);
                                    YoungerModeSettings.getInstance().setEnabled(true);
                                    YoungerModeManager.getInstance().setActive(true);
                                    Intent intent = new Intent();
                                    // Local receivers learn the mode is on; the close path sends a
                                    // separate action.
                                    intent.setAction("action_younger_mode_open");
                                    LocalBroadcastManager.getInstance(VideoMasterBaseApplication.getBaseApplication()).sendBroadcast(intent);
                                    XYyoungerSettingActivity.this.finish();
                                }
                            }
                        });
                        return;
                    }
                }
                if (XYyoungerSettingActivity.this.mode == 5) {
                    XYyoungerSettingActivity xYyoungerSettingActivity2 = XYyoungerSettingActivity.this;
                    xYyoungerSettingActivity2.firstPassword = xYyoungerSettingActivity2.passwordInput.getStrPassword();
                    // Flag "0" asks to turn the mode off; a false state is shown as a wrong
                    // password and the screen stays open for another try.
                    YoungerModeApi.requestState(XYyoungerSettingActivity.this.firstPassword, "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<JsonObject>() {
                        @Override
                        public void onError(Throwable th) {
                            ToastUtils.show(XYyoungerSettingActivity.this, AppStringIds.gallery_network_error);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onSuccess(JsonObject jsonObject) {
                            if (jsonObject.get("state").getAsBoolean()) {
                                YoungerModeReporter.reportEvent(XYyoungerSettingActivity.this, "输入密码", "手动关闭");
                                YoungerModeSettings.getInstance().setShownToday(false);
                                ToastUtils.show(XYyoungerSettingActivity.this, AppStringIds.viva_younger_close_mode);
                                YoungerModeSettings.getInstance().setEnabled(false);
                                YoungerModeManager.getInstance().setActive(false);
                                // The callback gets onSuccess only on this path; the back button
                                // and the dialog's cancel send onError instead.
                                ActionListener callback = YoungerModeManager.getInstance().getCallback();
                                if (callback != null) {
                                    callback.onSuccess("success");
                                }
                                Intent intent = new Intent();
                                intent.setAction("action_younger_mode_close");
                                LocalBroadcastManager.getInstance(VideoMasterBaseApplication.getBaseApplication()).sendBroadcast(intent);
                                XYyoungerSettingActivity.this.finish();
                                return;
                            }
                            ToastUtils.show(XYyoungerSettingActivity.this, AppStringIds.viva_younger_password_error);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.activity_younger_setting);
        // Must run before updateStateViews and showLockMessage, both of which branch on mode.
        readModeFromIntent();
        this.backButton = (ImageView) findViewById(ViewIds.younger_back);
        this.titleView = (TextView) findViewById(ViewIds.younger_title);
        this.subtitleView = (TextView) findViewById(ViewIds.younger_subtitle);
        this.confirmButton = (TextView) findViewById(ViewIds.younger_finish_confirm);
        this.forgetPasswordView = (TextView) findViewById(ViewIds.younger_forget_password);
        this.passwordInput = (PasswordInputView) findViewById(ViewIds.younger_input_password);
        setListener();
        updateStateViews();
        try {
            String textViewContent = this.forgetPasswordView.getText().toString();
            // Splits after the first full-width question mark: "A？B" gives "A？" and "B"; with no
            // mark indexOf is -1, so the first part is empty and the second is the whole text.
            String textViewContent1 = textViewContent.substring(0, textViewContent.indexOf("？") + 1);
            String textViewContent2 = textViewContent.substring(textViewContent.indexOf("？") + 1);
            SpanUtils mSpanUtils = new SpanUtils();
            mSpanUtils.append(textViewContent1).append(textViewContent2).setUnderline().setForegroundColor(getResources().getColor(ColorResources.colorFf5e13)).setFontSize(17);
            this.forgetPasswordView.setText(mSpanUtils.create());
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLockMessage();
    }

    @Override
    public void onBackPressed() {
        // False only in modes 3 and 4, so the back key cannot leave a lock screen, where the back
        // button is also hidden.
        if (this.backAllowed) {
            super.onBackPressed();
        }
    }
}
