package com.selvanex.teldedex.app.youngermode;

import android.app.Activity;
import android.content.Context;

import com.selvanex.teldedex.router.AppRouter;

import java.util.Calendar;

import unnamed.AppStringIds;
import unnamed.ColorResources;
import unnamed.MaterialDialog;
import unnamed.ne0;
import unnamed.qu;

public class YoungerModeHelper {
    /**
     * Opens the setting screen in mode 1, the first password step.
     */
    public static void openSettings(Activity activity) {
        AppRouter.startYoungerModeSetting(activity, 1);
    }

    /**
     * Mode 2 makes the dialog lead to the close flow.
     */
    public static void showCloseDialog(Context ctx) {
        new YoungerOpenDialog(ctx, 2).show();
    }

    public static boolean isNightTime() {
        // Field 11 is Calendar.HOUR_OF_DAY. Night runs from 22:00 to 05:59, so hour 21 gives
        // false, 22 gives true, 5 gives true and 6 gives false.
        int hour = Calendar.getInstance().get(11);
        return hour > 21 || hour < 6;
    }

    public static void showForgetPasswordDialog(Context context) {
        new MaterialDialog.Builder(context).I(context.getResources().getColor(ColorResources.white)).D("忘记密码").E(ColorResources.black).F(ne0.CENTER).i(AppStringIds.viva_younger_forget_content).hk(ColorResources.color_8e8e93).hl(AppStringIds.strComMsgGotIt).hn(ColorResources.colorFf5e13).x(new MaterialDialog.h() {
            @Override
            public void onClick(MaterialDialog dialog, qu dialogAction) {
                dialog.dismiss();
            }
        }).b().show();
    }
}
