/*
 * Shows a view passed in by the caller as a full-width dialog anchored to the bottom of a
 * transparent window. The view is placed in a container with side and bottom margins, inside an
 * inflated root layout. Tapping the root around the container dismisses the dialog, while touches
 * on the container itself are consumed. The dialog depends on contentView being passed to the
 * constructor and closes itself when it is absent.
 */
package com.selvanex.moblie.component.feedback.widget

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.selvanex.moblie.component.feedback.file.DensityUtil
import unnamed.LayoutIds2
import unnamed.ResStyle
import unnamed.ViewIds

internal class BottomDialogFragment(
    private var contentView: View? = null,
) : DialogFragment() {
    private var rootView : FrameLayout ?=null
    private var contentContainer : RelativeLayout ?= null
    private var cache : HashMap<Any,Any> ? = null
    private fun attachContentView(){
        // A view can have only one parent, so it is detached from any earlier container before it
        // is added here.
        if (contentView!!.parent != null) {
            (contentView!!.parent as ViewGroup).removeView(contentView)
        }
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
        contentContainer!!.addView(contentView,layoutParams)
    }
    fun clearCache(){
        cache?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE,ResStyle.bottomDialogStyle)
        // Re-created by the system (rotation, process restore) through the no-argument
        // constructor, it has lost its content view, so it closes.
        if (contentView == null) {
            dismissAllowingStateLoss()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A root layout left over from an earlier onCreateView is removed from its old parent
        // before a fresh one is inflated.
        rootView?.let { rootView ->
            if (rootView.parent != null) {
                (rootView.parent as ViewGroup).removeView(this.rootView)
            }
        }
        val dm = DisplayMetrics()
        rootView = inflater.inflate(LayoutIds2.qv_fbk_bottom_dialog_layout,container,false) as FrameLayout
        dialog!!.window?.let { window->
            val windowManager = window.windowManager
            val display = windowManager.defaultDisplay
            display.getMetrics(dm)
            window.decorView.setPadding(0,0,0,0)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }.also {
                // Assigning the attributes back is what makes the window apply the new gravity and
                // width.
                window.attributes = it
            }
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.setCancelable(true)
            contentContainer = rootView!!.findViewById(ViewIds.layoutContent)
            (contentContainer!!.layoutParams as FrameLayout.LayoutParams).apply {
                // Margins of 15 dp on each side and 32 dp below keep the content off the screen
                // edges.
                setMargins(DensityUtil.Instance.dpToPx(context,15),0,DensityUtil.Instance.dpToPx(context,15),DensityUtil.Instance.dpToPx(context,32))
            }
            attachContentView()
            // This makes the container clickable, so touches on its empty parts are consumed here
            // instead of reaching the root listener, which would dismiss the dialog.
            contentContainer!!.setOnClickListener(NoOpClickListener)
            rootView!!.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied each time the view is torn down, so its entries never outlive one
        // view.
        clearCache()
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }
}
