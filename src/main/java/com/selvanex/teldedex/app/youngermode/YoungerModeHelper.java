/*
 * Static entry points for younger mode: opening the password screen in set-password mode, showing
 * the close-mode dialog, testing the device clock for night hours and showing a forgotten-password
 * dialog.
 */
package com.selvanex.teldedex.app.youngermode;

import android.app.Activity;
import android.content.Context;

import com.selvanex.teldedex.router.AppRouter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;

import unnamed.AppStringIds;
import unnamed.ColorResources;

public class YoungerModeHelper {
    public static void openSettings(Activity activity) {
        AppRouter.startYoungerModeSetting(activity, 1);
    }

    public static void showCloseDialog(Context ctx) {
        new YoungerOpenDialog(ctx, 2).show();
    }

    public static boolean isNightTime() {
        // Field 11 is Calendar.HOUR_OF_DAY, 0 to 23 in the default time zone.
        int hour = Calendar.getInstance().get(11);
        // Night is 22:00 through 05:59; hour 21 gives false, hours 23 and 3 give true, and hour 6
        // gives false.
        return hour > 21 || hour < 6;
    }

    public static void showForgetPasswordDialog(Context context) {
        new MaterialDialog.Builder(context).backgroundColor(context.getResources().getColor(ColorResources.white)).title("忘记密码").titleColorRes(ColorResources.black).titleGravity(GravityEnum.CENTER).content(AppStringIds.viva_younger_forget_content).contentColorRes(ColorResources.color_8e8e93).positiveText(AppStringIds.strComMsgGotIt).positiveColorRes(ColorResources.colorFf5e13).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                // The only button just closes the dialog.
                dialog.dismiss();
            }
        }).build().show();
    }
}
