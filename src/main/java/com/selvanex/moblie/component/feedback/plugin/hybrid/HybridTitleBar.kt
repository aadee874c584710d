/*
 * Restyles the inherited title bar for hybrid pages: white background, a back icon with 10 dp of
 * left padding, and a bold 17 sp title in a fixed color resource.
 */
package com.selvanex.moblie.component.feedback.plugin.hybrid

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.selvanex.moblie.component.feedback.file.DensityUtil
import unnamed.ColorResources
import unnamed.DrawableIds
import unnamed.TitleBarBase

internal class HybridTitleBar(context: Context) : TitleBarBase(context) {

    init {
        rootLayout.setBackgroundColor(Color.WHITE)
        backButton.setImageResource(DrawableIds.qv_fbk_btn_back)
        backButton.setPadding(DensityUtil.Instance.dpToPx(context, 10), 0, 0, 0)
        tvTitle.setTextColor(
            AppCompatResources.getColorStateList(
                context, ColorResources.fbkColor333333)
        )
        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
        (tvTitle.layoutParams as RelativeLayout.LayoutParams)
            .addRule(RelativeLayout.CENTER_IN_PARENT)
    }
}
