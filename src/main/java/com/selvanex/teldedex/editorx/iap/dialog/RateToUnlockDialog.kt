/*
 * Shows a full-width dialog anchored to the bottom that offers unlocking by rating the app in the
 * store. Tapping the rate button opens the store page and later reports success through
 * resultCallback. Any other bound button reports false. Every tap logs an event tagged with
 * sourceTag and then dismisses the dialog.
 */
package com.selvanex.teldedex.editorx.iap.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.selvanex.teldedex.common.analytics.EventTracker
import com.selvanex.teldedex.xyui.aexport.BaseDialog
import unnamed.LayoutIds2
import unnamed.ResStyle
import unnamed.ViewIds

class RateToUnlockDialog(private val activity: Activity, private val sourceTag: String) : BaseDialog(activity) {

    private lateinit var ivClose: ImageView
    private lateinit var tvPayVip: TextView
    private lateinit var tvRemoveEffect: TextView
    var resultCallback: ((Boolean) -> Unit)? = null

    init {
        setWidthRatio(1f)
    }

    override fun getLayoutResource(): Int = LayoutIds2.editorx_dialog_rate_unlock_layout

    override fun initView() {
        ivClose = rootView.findViewById<ImageView>(ViewIds.iv_close)!!
        tvPayVip = rootView.findViewById<TextView>(ViewIds.tv_pay_func)!!
        tvRemoveEffect = rootView.findViewById<TextView>(ViewIds.tv_remove_vip_func)!!
    }

    override fun bindClickListeners() {
        bindClickListener(ivClose)
        bindClickListener(tvPayVip)
        bindClickListener(tvRemoveEffect)
    }

    override fun getWindowAnimations(): Int {
        return ResStyle.editorx_common_bottom_dialog_anim
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Only tvPayVip counts as rating, so ivClose and tvRemoveEffect both decline. dismissDialog
     * runs on both paths.
     */
    public override fun onButtonClick(v: View) {
        if (v == tvPayVip) {
            openMarketRating()
        } else {
            resultCallback?.invoke(false)
            EventTracker.trackUnlockMaterialRate(activity, sourceTag + "+cancel", null)
        }
        dismissDialog()
    }

    private fun openMarketRating() {
        // This stays false until startActivity has been called. Adding an observer to an already
        // resumed lifecycle delivers ON_RESUME to it at once, and this flag keeps that first
        // delivery from counting as success.
        var shouldTrack = false
        // The cast requires the hosting activity to implement LifecycleOwner.
        val owner = activity as LifecycleOwner
        // Reports success once the user comes back from the store page.
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                if (shouldTrack) {
                    resultCallback?.invoke(true)
                    // The observer removes itself after the first success, so later resumes never
                    // invoke the callback again, even though the dialog is already dismissed.
                    owner.lifecycle.removeObserver(this)
                }
            }
        })
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=" + activity.packageName)
        activity.startActivity(intent)

        EventTracker.trackUnlockMaterialRate(activity, sourceTag + "+rate", null)
        shouldTrack = true
    }
}
