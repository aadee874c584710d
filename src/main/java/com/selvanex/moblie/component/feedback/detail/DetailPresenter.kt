/*
 * Handles the "resolved" button in the ask area of a feedback chat detail screen. Tapping the
 * button logs an event and opens a bottom confirmation dialog. Confirming sends an issue update
 * for the chat history manager's current item through the feedback API, on an IO thread, and
 * handles the reply on the main thread. A successful reply changes that item's flags, calls reset
 * on the manager and hides the ask area, and the visibility listener is told of the change.
 * Listeners are bound in the constructor, so the binding must already be inflated.
 */
package com.selvanex.moblie.component.feedback.detail

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.selvanex.mobile.platform.httpcore.BaseResponse
import com.selvanex.moblie.component.feedback.FeedbackCore
import com.selvanex.moblie.component.feedback.event.EventTracker
import com.selvanex.moblie.component.feedback.binding.AlertDialogBinding
import com.selvanex.moblie.component.feedback.binding.FeedbackChatDetailBinding
import com.selvanex.moblie.component.feedback.widget.BottomDialogFragment
import com.selvanex.moblie.component.feedbackapi.FeedbackApiClient
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.LayoutIds

class DetailPresenter(private val binding: FeedbackChatDetailBinding, val dataCenter : ChatHistoryManager, private val viewCallback: VisibilityListener) {

    init {
        bindListeners()
    }

    private fun bindListeners() {

        binding.askLayout.tvResolved.setOnClickListener{
            EventTracker.INSTANCE.logEvent("Dialog_Solve_Button_Click", null)
            showResolvedDialog()
        }

        // A failure while reading the shared settings only prints a stack trace, and the button
        // keeps its layout text color.
        try {
            FeedbackCore.getInstance().settings.let {
                // The theme color is applied only when it differs from -1.
                if (it.themeColor != -1) {
                    binding.askLayout.tvResolved.setTextColor(it.themeColor)
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }

    }

    /**
     * INVISIBLE keeps the ask area's space in the layout. The listener is notified on every call,
     * even when the visibility does not change.
     */
    fun setAskVisible(show : Boolean) {
        binding.askLayout.root.let {
            it.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
        viewCallback.onVisibilityChanged(show)
    }

    /**
     * 显示问题已解决的确认弹窗
     */
    private fun showResolvedDialog() {
        val context = binding.askLayout.tvResolved.context
        // The button's context must be an AppCompatActivity, because its support fragment manager
        // hosts the dialog.
        val activityBase = context as AppCompatActivity
        val alertBinding = activityBase.run {
            AlertDialogBinding.bind(LayoutInflater.from(activityBase)
                    .inflate(LayoutIds.qv_fbk_dialog_resolved_confirm, null))

        }

        alertBinding.let {
            val dialogFragment = BottomDialogFragment(it.root)
            // Cancel only closes the dialog and sends nothing.
            it.tvNegative.setOnClickListener(DismissClickListener(dialogFragment))
            it.tvPositive.setOnClickListener {
                // The request is started and the dialog closes right away, without waiting for the
                // reply.
                markIssueComplete()
                dialogFragment.dismissAllowingStateLoss()
            }
            dialogFragment.show(activityBase.supportFragmentManager, "fbk_resolved_dialog")
        }
    }

    /**
     * 点击解决按钮后做的事情
     */
    private fun markIssueComplete() {

        val last = dataCenter.currentItem
        // With no current item, no request is made, but the dialog still closes.
        last?.let {

            val lastUpdate = it.lastUpdate

            val feedbackResult = JSONObject()
            // An item whose resolved flag is true is sent with state 4, and any other item is sent
            // with state 3.
            feedbackResult.put("issueState", if(it.resolved) 4 else 3)
            feedbackResult.put("issueId", lastUpdate)
            feedbackResult.put("completeReason", "1")
            FeedbackApiClient.INSTANCE.updateIssue(feedbackResult)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<BaseResponse> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onSuccess(t: BaseResponse) {
                            // The UI changes only when the response flag is true. A false flag or
                            // an error leaves the ask area as it was.
                            if (t.success) {
                                // These writes go to the item captured when the request started,
                                // not to whatever is current when the reply arrives.
                                last.expanded = true
                                last.position = 1
                                dataCenter.reset()
                                setAskVisible(false)
                            }
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }
                    })
        }
    }

    /**
     * 点击取消,隐藏弹窗
     */
    private class DismissClickListener(private val bottomDialog : BottomDialogFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            bottomDialog.dismissAllowingStateLoss()
        }

    }

    /**
     * Implemented by the host so it can react when the ask area is shown or hidden.
     */
    interface VisibilityListener {
        fun onVisibilityChanged(visible : Boolean)
    }
}
