/*
 * Confirmation dialog for younger mode with two modes: 1 offers to turn the mode on, 2 offers to
 * turn it off. The mode picks the texts and what each button does. Enter opens a web page in mode
 * 1 or the setting screen in close mode 5 in mode 2. Cancel resets the daily shown flag in mode 1
 * or reports an error to the manager's shared callback in mode 2. Both buttons then dismiss.
 */
package com.selvanex.teldedex.app.youngermode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvanex.teldedex.common.ActionListener;
import com.selvanex.teldedex.router.AppRouter;
import com.selvanex.teldedex.app.youngermode.report.YoungerModeReporter;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class YoungerOpenDialog extends Dialog {
    /**
     * 1 for open, 2 for close; any other value gets the close texts, and its buttons only dismiss.
     */
    private int mode;
    private TextView contentView;
    private TextView enterButton;
    private TextView cancelButton;
    /**
     * Kept for reports and navigation; mode 1 casts it to Activity, so that path needs an Activity
     * context.
     */
    private Context ownerContext;

    private void refreshTexts() {
        if (this.mode == 1) {
            this.contentView.setText(AppStringIds.viva_younger_open_content);
            this.enterButton.setText(AppStringIds.viva_younger_into_mode);
        } else {
            this.contentView.setText(AppStringIds.viva_younger_close_content);
            this.enterButton.setText(AppStringIds.viva_younger_enter_password);
        }
    }

    public YoungerOpenDialog(Context context, int mode) {
        super(context, ResStyle.dialog_theme);
        this.mode = mode;
        this.ownerContext = context;
        // The back key dismisses but outside taps do not; a back dismissal skips the cancel
        // button's callback and report.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.dialog_younger_open);
        this.contentView = (TextView) findViewById(ViewIds.dialog_younger_content);
        this.enterButton = (TextView) findViewById(ViewIds.dialog_younger_enter);
        this.cancelButton = (TextView) findViewById(ViewIds.dialog_younger_cancel);
        this.enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YoungerOpenDialog.this.mode == 1) {
                    YoungerModeReporter.reportSwitch(YoungerOpenDialog.this.ownerContext, "on");
                    AppRouter.startWebPage((Activity) YoungerOpenDialog.this.ownerContext, "https://app.example", "");
                } else if (YoungerOpenDialog.this.mode == 2) {
                    AppRouter.startYoungerModeSetting(YoungerOpenDialog.this.ownerContext, 5);
                }
                YoungerOpenDialog.this.dismiss();
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (2 == YoungerOpenDialog.this.mode) {
                    ActionListener callback = YoungerModeManager.getInstance().getCallback();
                    if (callback != null) {
                        callback.onError(new Exception("b"));
                    }
                } else if (1 == YoungerOpenDialog.this.mode) {
                    YoungerModeReporter.reportSwitch(YoungerOpenDialog.this.ownerContext, "cancel");
                    // Clears the shown-today flag that the manager's night check reads.
                    YoungerModeSettings.getInstance().setShownToday(false);
                }
                YoungerOpenDialog.this.dismiss();
            }
        });
        // Runs after the views are found, since it writes into them.
        refreshTexts();
    }
}
