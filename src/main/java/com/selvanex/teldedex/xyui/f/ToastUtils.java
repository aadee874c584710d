/*
 * Shows a short toast in the centre of the screen, built from a custom layout with text and an
 * optional icon. The resource-based variants resolve the string and choose the success icon, the
 * fail icon or no icon. showToastText always uses the fail icon.
 */
package com.selvanex.teldedex.xyui.f;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ToastUtils {
    public static void showToastRes(Context context, int res){
        showToastResWithIcon(context,res, EditorDrawableIds.xyuiToastSuccessIcon);
    }

    public static void showIconToastRes(Context context, int res){
        showToastResWithIcon(context,res, EditorDrawableIds.xyuiToastFailIcon);
    }

    public static void showPlainToastRes(Context context, int res){
        // Passing 0 makes showToastWithIcon hide the icon view.
        showToastResWithIcon(context,res, 0);
    }

    private static void showToastResWithIcon(Context context, int res, int iconRes){
        showToastWithIcon(context,context.getString(res),iconRes);
    }


    public static void showToastText(Context context, CharSequence text){
        showToastWithIcon(context,text, EditorDrawableIds.xyuiToastFailIcon);
    }

    private static void showToastWithIcon(Context context, CharSequence text, int iconRes){
        View viewToast = LayoutInflater.from(context).inflate(LayoutIds2.layoutToast, null);
        ImageView imageViewIcon = viewToast.findViewById(ViewIds.imageToastIconId);
        // Any id that is not positive hides the icon instead of setting an image, so 0 means no
        // icon.
        if (iconRes > 0){
            imageViewIcon.setImageResource(iconRes);
        }else{
            imageViewIcon.setVisibility(View.GONE);
        }
        TextView textView = viewToast.findViewById(ViewIds.textToast);
        textView.setText(text);

        // Each call builds a new Toast with the freshly inflated view as its content.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(viewToast);
        toast.show();
    }
}
