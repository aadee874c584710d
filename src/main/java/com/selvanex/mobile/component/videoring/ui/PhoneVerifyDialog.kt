/*
 * Shows a phone-number verification panel inside the given root layout, lets the user request an
 * SMS code and then submit it, and reports each outcome through Callback. show() must run first:
 * it inflates or reuses the panel, fills the view fields the other methods read, and wires both
 * buttons to the one shared click listener. Requesting a code starts a CodeCountdownTimer that
 * disables the code button and shows the seconds left until it finishes or the request fails. Both
 * requests go through UserCenter with country code "86" and are observed on the main thread.
 */
package com.selvanex.mobile.component.videoring.ui

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.selvanex.mobile.component.videoring.VideoRingLauncher
import com.selvanex.mobile.platform.httpcore.BaseResponse
import com.selvanex.mobile.platform.ucenter.UserCenter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.AppStringIds
import unnamed.LayoutIds2
import unnamed.ViewIds

class PhoneVerifyDialog(private val mActivity: Activity, private val mRootView: RelativeLayout, private val mCallback: Callback) {

  /**
   * Evaluated once when the companion is first initialized, giving 10 seconds in debug builds and
   * 60 seconds otherwise.
   */
  companion object {
    // countdown before the verify code can be requested again
    private val countdownMillis = if (VideoRingLauncher.DEBUG) 10000L else 60000L
  }

  /**
   * Inner so that it can reach codeView and clickListener of the owning dialog.
   */
  inner class CodeCountdownTimer(millisInFuture: Long,
                                 countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

      /**
       * Restores the label and puts back the listener that requestCode removed, so the button can
       * be tapped again.
       */
      public override fun onFinish() {
          codeView?.apply {
              setText(AppStringIds.q_video_tel_get_verify_code)
              setOnClickListener(clickListener)
          }
      }

      /**
       * Integer division truncates, so 59,400 ms left shows as "59s".
       */
      public override fun onTick(millisUntilFinished: Long) {
          codeView?.text = "${millisUntilFinished / 1000L}s"
      }
  }

  /**
   * Null until the first show(); later calls reuse this same inflated panel, and dismiss() keeps
   * it.
   */
  private  var dialogView : RelativeLayout? = null
  private  var phoneEdit : EditText? = null
  private  var codeEdit : EditText? = null
  private  var codeView : TextView? = null
  private  var goLayout : LinearLayout? = null

  /**
   * Routes taps from the code button and the submit layout by view id; taps from any other view do
   * nothing.
   */
  val clickListener = View.OnClickListener{v->

    val id = v.getId()
    if (id == ViewIds.phone_verify_btn_get_verify_code) {
        requestCode()
    } else if (id == ViewIds.phone_verify_btn_go_go_go) {
        submitVerify()
    }
  }

  private  fun dismiss() {
      mRootView.removeView(dialogView)
  }

  private  fun requestCode() {
      // If show() has not run, phoneEdit is null, this yields the string "null", and the check
      // below reports it as a wrong number with -1.
      val phone = phoneEdit?.text.toString()
      // 11 digits starting with 1
      if (TextUtils.isDigitsOnly(phone) && phone.length == 11 && phone.startsWith("1")) {

          // The listener is removed before the request so that repeated taps can't start another
          // timer; the label shows the full time at once, e.g. 60000 / 1000 = "60s".
          codeView?.run {
              setOnClickListener(null)
              text = "${countdownMillis/1000L}s"
          }

          val timer = CodeCountdownTimer(countdownMillis, 1000.toLong())
          val map = HashMap<String, String>()
          map["phoneNumber"] = phone
          VideoRingLauncher.getConfig()?.tracker?.trackEvent("Video_Ring_Login_get_code_click", map)
          // The timer starts before the request, and only onError below stops it early.
          timer.start()
          UserCenter.sendCode(phone, "86").observeOn(AndroidSchedulers.mainThread()).subscribe(object: Observer<BaseResponse> {
              override fun onSubscribe(d: Disposable) {
              }

              // The response is not inspected here, so the countdown keeps running whatever the
              // server answered.
              override fun onNext(baseResponse: BaseResponse) {

              }

              // A failed send cancels the countdown and re-enables the button right away.
              override fun onError(e: Throwable) {
                  mCallback.onError(-301, mActivity.getString(AppStringIds.q_video_tel_get_verify_code_failed))
                  timer.cancel()
                  codeView?.run {
                      setText(AppStringIds.q_video_tel_get_verify_code)
                      setOnClickListener(clickListener)
                  }
              }

              override fun onComplete() {

              }
          })
      } else {
          mCallback.onError(-1, mActivity.getString(AppStringIds.q_video_tel_number_wrong))
      }
  }

  /**
   * Uses the same phone rule as requestCode, then checks the code, reporting -101, -102 or -103
   * before any request is made.
   */
  private  fun submitVerify() {
      val phone = phoneEdit?.text.toString()
      val code = codeEdit?.text.toString()

      if (TextUtils.isDigitsOnly(phone) && phone.length == 11 && phone.startsWith("1")) {
          if (TextUtils.isEmpty(code)) {
              mCallback.onError(-102, mActivity.getString(AppStringIds.q_video_tel_verify_code))
              return
          }

          // isDigitsOnly returns true for an empty string, which is why emptiness is checked
          // first.
          if (!TextUtils.isDigitsOnly(code)) {
              mCallback.onError(-103, mActivity.getString(AppStringIds.q_video_tel_verify_code_wrong))
              return
          }

          VideoRingLauncher.getConfig()?.tracker?.trackEvent("Video_Ring_Login_verify_code_click", HashMap())
          // Called before the request so the caller can show progress, and it is followed by
          // onPhoneVerified, -104 when the server rejects the code, or -105 on a stream error.
          mCallback.onVerifyStart()
          UserCenter.verifyCode("86", phone, code).observeOn(AndroidSchedulers.mainThread()).subscribe(object: Observer<BaseResponse> {
              override fun onSubscribe(d: Disposable) {
              }

              override fun onNext(baseResponse: BaseResponse) {
                  if (baseResponse.success) {
                      mCallback.onPhoneVerified(phone)
                  } else {
                      mCallback.onError(-104, mActivity.getString(AppStringIds.q_video_tel_verify_code_wrong))
                  }
              }

              override fun onError(e: Throwable) {
                  mCallback.onError(-105, mActivity.getString(AppStringIds.q_video_tel_verify_code_wrong))
              }

              override fun onComplete() {

              }
          })
      } else {
          mCallback.onError(-101, mActivity.getString(AppStringIds.q_video_tel_number_wrong))
      }
  }

  /**
   * Inflates with no parent, so the panel's size comes from the match-parent params given to
   * addView at the end; the field references and listeners are bound again on every call.
   */
  fun show() {
      val view = dialogView ?: LayoutInflater.from(mActivity).inflate(LayoutIds2.q_ring_dialog_phone_verify,
              null) as RelativeLayout
      dialogView = view
      view.bringToFront()
      view.findViewById<View>(ViewIds.phone_verify_close).setOnClickListener {
          VideoRingLauncher.getConfig()?.tracker?.trackEvent("Video_Ring_Login_Close", HashMap())
          dismiss()
      }

      phoneEdit = view.findViewById(ViewIds.phone_verify_et_phone)
      codeEdit = view.findViewById(ViewIds.phone_verify_et_verify_code)

      codeView = view.findViewById<TextView>(ViewIds.phone_verify_btn_get_verify_code).apply {
          setOnClickListener(clickListener)
      }

      goLayout = view.findViewById<LinearLayout>(ViewIds.phone_verify_btn_go_go_go).apply {
          setOnClickListener(clickListener)
      }

      mRootView.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
  }

  /**
   * Error codes are negative: -1 and -301 come from the code request, and -101 to -105 from
   * submission.
   */
  interface Callback {

    fun onVerifyStart()

    fun onPhoneVerified(phone: String)

    fun onError(code: Int, msg: String)
  }
}
