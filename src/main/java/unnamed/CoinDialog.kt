/*
 * Shows a bottom-anchored dialog with coin, agreement and logout rows. Each row's click goes to
 * the CoinDialogListener passed in and then dismisses the dialog. setArguments stores the coin
 * value before the view exists, and onCreateView inflates the layout, styles the window and binds
 * the rows. bindCoinRow starts an asynchronous balance query and keeps its Disposable so
 * onDestroyView can cancel it. show replaces any dialog already registered under the same tag.
 */
package unnamed

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CoinDialog(private val dialogListener: CoinDialogListener) : DialogFragment() {

	interface CoinDialogListener {
		fun onCoinClick()
		fun onAgreementClick()
		fun onLogoutClick()
	}

	companion object

	private var rootView: View? = null
	private var viewCache: HashMap<Any, Any>? = null
	/**
	 * Set in doOnSubscribe when the balance query starts, then disposed and cleared in
	 * onDestroyView so a late result no longer reaches a destroyed view.
	 */
	private var coinDisposable: Disposable? = null

	/**
	 * Initial balance taken from the arguments. A null value hides the coin icon and text in
	 * bindCoinRow.
	 */
	private var coin: Long? = null

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

	/**
	 * Receives the balance query result on the main thread. Errors are ignored, so the text keeps
	 * whatever bindCoinRow set.
	 */
	class CoinObserver(private val coinView: AppCompatTextView) : SingleObserver<Any> {
		override fun onSubscribe(d: Disposable) {

		}

		/**
		 * The emitted value must be a Boolean or the cast throws. The shown amount is then read
		 * from IapManager's billing state, not from the value itself.
		 */
		override fun onSuccess(t: Any) {
			updateCoin(t as Boolean)
		}

		override fun onError(e: Throwable) {

		}

		private fun updateCoin(ret: Boolean) {
			coinView.text = (IapManager.getInstance().value as IapManager).billingState.primaryAmount.toString()
		}
	}

	private fun bindCoinRow(root: View, coin: Long?) {
		root.apply {
			val coinView = findViewById<View>(ViewIds.viewAccountCoin)
			val tvTitle = coinView.findViewById<AppCompatTextView>(ViewIds.tvTitle)
			tvTitle.text = activity?.getString(AppStringIds.XY_EEYEFUL_PURCHASE_COIN)
			val tvCoin = coinView.findViewById<AppCompatTextView>(ViewIds.tvCoin)
			val ivCoin = coinView.findViewById<AppCompatImageView>(ViewIds.ivCoin)
			if (coin == null) {
				ivCoin.visibility = View.GONE
				tvCoin.visibility = View.GONE
			} else {
				ivCoin.visibility = View.VISIBLE
				tvCoin.visibility = View.VISIBLE
				tvCoin.text = coin.toString()
			}
			// The query runs on the IO scheduler and its result arrives on the main thread,
			// because CoinObserver writes to tvCoin.
			CoinManager.Companion().getInstance().queryCoinBalance().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe { coinDisposable = it }
				.subscribe(CoinObserver(tvCoin))
			coinView.setOnClickListener {
				dialogListener.onCoinClick()
				dismissAllowingStateLoss()
			}
		}
	}

	private fun bindAgreementRow(root: View) {
		root.apply {
			val coinView = findViewById<View>(ViewIds.viewAgreement)
			val tvTitle = coinView.findViewById<AppCompatTextView>(ViewIds.tvTitle)
			tvTitle.text = activity?.getString(AppStringIds.XY_EEYEFUL_PRIVACY_AGREEMENT)
			coinView.setOnClickListener {
				dialogListener.onAgreementClick()
				dismissAllowingStateLoss()
			}
		}
	}

	private fun bindLogoutRow(root: View) {
		root.apply {
			val coinView = findViewById<View>(ViewIds.viewLoginout)
			val tvTitle = coinView.findViewById<AppCompatTextView>(ViewIds.tvTitle)
			tvTitle.text = activity?.getString(AppStringIds.XY_EEYEFUL_LOGIN_OUT)
			coinView.setOnClickListener {
				dialogListener.onLogoutClick()
				dismissAllowingStateLoss()
			}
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
        // Any earlier root was detached from its parent above, and a fresh layout replaces it on
        // every call.
        rootView = inflater.inflate(LayoutIds2.eeyeful_account_coin_dialog, container, false)
        val displayMetrics = DisplayMetrics()
        // The rows are bound only inside this block. With no dialog window, the layout is returned
        // without titles or click handlers.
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
                bindCoinRow(it, coin)
                bindAgreementRow(it)
                bindLogoutRow(it)

                it.setOnClickListener {
                    dismissAllowingStateLoss();
                }
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        coinDisposable?.dispose()
        coinDisposable = null
        clearViewCache()
    }

    override fun setArguments(args: Bundle?) {
		super.setArguments(args)
		// Bundle.getLong returns 0 when the key is missing, so coin is null only when args itself
		// is null.
		coin = args?.getLong("keyCoin")
	}

	override fun show(manager: FragmentManager, tag: String?) {
		// Dismisses this instance if it is already added, or otherwise any dialog already under
		// the same tag, and then adds this one. commitAllowingStateLoss lets this run after the
		// host has saved its state.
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
