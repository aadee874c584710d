/*
 * Shows a bottom-anchored confirmation dialog with cancel and confirm buttons. Confirm passes the
 * clicked view to the OnClickListener given at construction and then dismisses the dialog.
 * setArguments reads the payment flag, and it must run before onCreateView, because bindButtons
 * reads the flag only there to colour the confirm button. show replaces any dialog already
 * registered under the same tag.
 */
package unnamed

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class ConfirmDialog(private val onConfirmClick : View.OnClickListener) : DialogFragment() {

    companion object

    private var rootView: View? = null
    private var viewCache: HashMap<Any, Any>? = null

    /**
     * Read from the "isPaymentMode" argument and false when the key or the arguments are missing.
     * When true, the confirm text uses the blue fill colour.
     */
    private var isPaymentMode = false   // 支付模式

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, ResStyle.bottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView != null) {
            if (rootView!!.parent != null) {
                val parent = rootView!!.parent as ViewGroup
                parent.removeView(rootView)
            }
        }
        rootView = inflater.inflate(LayoutIds2.eeyeful_logout_confirm_dialog, container, false)

        val displayMetrics = DisplayMetrics()
        // The buttons are bound only when the dialog has a window. Otherwise the inflated layout
        // is returned without handlers.
        dialog?.window?.let {
            val windowManager = it.windowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            it.decorView.setPadding(0, 0, 0, 0)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
            dialog?.setCanceledOnTouchOutside(true)

            rootView?.let {
                bindButtons(it)

                // A tap on the root outside the buttons dismisses the dialog, just as cancel does.
                it.setOnClickListener {
                    dismissAllowingStateLoss()
                }
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private fun bindButtons(root: View) {
        root.apply {
            val cancel = findViewById<Button>(ViewIds.btnCancelId)
            cancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            val confirmBtn = findViewById<Button>(ViewIds.confirmBtn)
            if (isPaymentMode) {
                confirmBtn.setTextColor(confirmBtn.context.resources.getColor(ColorResources.vedsColorFillBlue50))
            }
            confirmBtn.setOnClickListener {
                // The listener runs before the dismissal and gets the button as its view argument.
                onConfirmClick.onClick(it)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        isPaymentMode = args?.getBoolean("isPaymentMode", false) ?: false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Dismisses this instance if it is already added, or an earlier dialog under the same tag,
        // and then adds this one. commitAllowingStateLoss avoids an exception when the host's
        // state was already saved.
        if (isAdded) {
            dismissAllowingStateLoss()
        } else if (manager.findFragmentByTag(tag) is DialogFragment) {
            val oldFragment = manager.findFragmentByTag(tag) as DialogFragment?
            oldFragment!!.dismissAllowingStateLoss()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
