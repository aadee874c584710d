/*
 * A pill-shaped card button that opens the VIP purchase page with the source "template center"
 * when tapped. It is 50dp high and at least 247dp wide, and its corner radius is half its height,
 * so both ends are fully round. A 143dp-wide text view in the center carries the promotion string
 * with an icon at its start edge, and its text shrinks across up to two lines to fit.
 */
package com.selvanex.teldedex.module.iap.business.templatecenter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.selvanex.teldedex.module.util.DisplayUtils
import com.selvanex.teldedex.module.iap.IapManager3
import com.selvanex.teldedex.module.iap.R
import unnamed.AppStringIds
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import unnamed.EditorDrawableIds

class TemplateCenterVipBtn(context: Context) : CardView(context) {
    init {
        background = DrawableCompat.wrap(ContextCompat.getDrawable(context, EditorDrawableIds.iap_vip_bg_template_center)!!)
        setOnClickListener { IapManager3.getInstance().launchVipPage(context, "template center", -1) }
        preventCornerOverlap = false
        minimumWidth = DisplayUtils.dpIntToPx(247)
        // The params are set here so that the height can be read for the radius below; a parent
        // that adds this view with its own params replaces them.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.height = DisplayUtils.dpIntToPx(50)
        // At a density of 2, 50dp is 100px, which gives a 50px radius.
        radius = (layoutParams.height/2).toFloat()
        val btnContent = AppCompatTextView(context)
        btnContent.setText(AppStringIds.iap_become_vip_unlock_all)
        btnContent.maxLines = 2
        // The first call turns on uniform auto-size with default bounds, and the next call
        // replaces them with a step of 1 in dip units.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(btnContent, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        // auto-size the text between 10 and 16
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(btnContent, 10, 16, 1, TypedValue.COMPLEX_UNIT_DIP)
        val padding = DisplayUtils.dpIntToPx(9)
        btnContent.setPadding(0, padding, 0, padding)
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(btnContent, ContextCompat.getDrawable(context, EditorDrawableIds.iap_vip_icon_dark), null, null, null)
        btnContent.compoundDrawablePadding = DisplayUtils.dpIntToPx(5)
        btnContent.gravity = Gravity.CENTER
        btnContent.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        // While auto-size is on, setTextSize is ignored, so the bounds above set the size that is
        // shown.
        btnContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        // The text is 143dp wide and fills the card's height, and it is centered inside the wider
        // card.
        addView(btnContent, DisplayUtils.dpIntToPx(143), ViewGroup.LayoutParams.MATCH_PARENT)
        (btnContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
    }
}
