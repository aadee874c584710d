package unnamed

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * The pay-with-balance sheet shown at the bottom of the screen.
 *
 * The caller sets the pay click listener with [setOnPayClickListener],
 * passes the amount in the "keyCoin" argument and then calls [show].
 */
class PayWithBalanceDialog : DialogFragment() {

    companion object
    
    private var coinAmount: Long? = null

    /**
     * This listener will be called when the pay button is clicked.
     */
    private var payClickListener: View.OnClickListener? = null

    private var view: View? = null

    fun bindViews(view: View, coin: Long?){
        val tvSubTotal:AppCompatTextView = view.findViewById(ViewIds.tvSubtotal)
        val tvBalance: AppCompatTextView = view.findViewById(ViewIds.tvBalance)

        tvSubTotal.text = coin?.toString()

        // The balance is read once per bind and isn't refreshed while shown.
        tvBalance.text = (IapManager.getInstance().value as IapManager).billingState.primaryAmount.toString()

         // The listener is looked up at click time, so one set after binding still applies; with
         // none set, clicks do nothing.
         view.findViewById<AppCompatTextView>(ViewIds.btnPay).setOnClickListener { v->
             payClickListener?.onClick(v)
         }

    }

    fun setOnPayClickListener(listener: View.OnClickListener) {
        payClickListener = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, ResStyle.payWithBalanceDialog)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // A previously inflated view may still be attached to its old parent;
        // detach it before inflating a new one.
        if (this.view != null) {
            if (this.view!!.parent != null) {
                (this.view!!.parent as ViewGroup).removeView(this.view)
            }
        }

        this.view = inflater.inflate(LayoutIds2.eeyeful_pay_with_balance_dialog, container, false)
        val displayMetrics = DisplayMetrics()
        val window = dialog?.window
        // Views are bound only when the dialog has a window; otherwise the inflated view is
        // returned unbound.
        if (window != null) {
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Clearing padding and the background lets the layout reach the screen edges.
            window.decorView.setPadding(0,0,0,0)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = window.attributes
            // Bottom gravity with full width makes the dialog sit as a bottom sheet.
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            dialog?.setCanceledOnTouchOutside(true)

            // bind views values
            this.view?.let { v ->
                bindViews(v, coinAmount)
            }
            return this.view
        }

        return this.view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Bundle.getLong returns 0 for a missing "keyCoin", so coinAmount is null only when args
        // itself is null.
        this.coinAmount = args?.getLong("keyCoin")
    }

    /**
     * Shows the dialog. If this dialog is already added it is dismissed first;
     * otherwise any dialog fragment already shown under the same tag is dismissed,
     * before this dialog is added.
     *
     * @param fm The fragment manager to display the dialog in
     * @param className The tag to set
     */
    override fun show(fm: FragmentManager, className: String?) {
        // An instance that is already added is dismissed before being added again under className.
        if (isAdded) {
            dismissAllowingStateLoss()
        } else {
            // The is-check is false for null, so an absent tag skips dismissal and the later cast
            // can't yield null.
            if (fm.findFragmentByTag(className) is DialogFragment) {
                val podcastDialogFragment = fm.findFragmentByTag(className) as DialogFragment?
                podcastDialogFragment!!.dismissAllowingStateLoss()
            }
        }
        val mFragmentTransaction: FragmentTransaction = fm.beginTransaction()
        mFragmentTransaction.add(this, className)
        mFragmentTransaction.commitAllowingStateLoss()
    }
    
    

}
