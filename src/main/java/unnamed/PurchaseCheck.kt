/*
 * Decides whether a set of templates may go ahead, or must first be paid for, and reports the
 * answer as a boolean through PayCheckCallback. checkExportPayment and checkPayment both launch on
 * one shared MainScope and lead into runPaymentFlow, which opens EeyefulCartAct only when
 * templates still need paying. savePurchaseInfo merges entries into the same JSON file that
 * checkExportPayment reads. Every result reaches the callback on the main dispatcher through
 * notifyResult.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.bradalio.eeyeful.iap.EeyefulCartAct
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo
import com.selvanex.teldedex.helper.NetworkUtils
import io.reactivex.functions.Function
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext

/**
 * 模版付费 检测结果
 */
object PurchaseCheck {
    /**
     * 协程
     */
    private val scope = MainScope()

    /**
     * Lets the Rx chain in runPaymentFlow turn the activity result into its nullable result code.
     */
    object ResultCodeMapper : Function<LoginResult2, Int?> {
        override fun apply(it: LoginResult2): Int? {
            return it.resultCode
        }
    }

    fun showNoNetworkToast(context: Context) {
        if (!NetworkUtils.isNetworkAvailable(context, false)) {
            ToastUtils.show(context, context.getString(R.string.xy_gallery_no_network_tip))
        }
    }

    // 检测分享的文件是否需要跳转至 购买界面
    fun checkExportPayment(activity: FragmentActivity, path: String, filepathList: List<String>, payCheckResult: PayCheckCallback){
        scope.launch {
            val jsonVideoFlies = File(path)
            // No stored file means there are no records to match, so the export is allowed.
            if (!jsonVideoFlies.exists()) {
                notifyResult(payCheckResult,true)
                return@launch
            }
            val purchasedInfos = TemplateJsonStore.loadTemplates(jsonVideoFlies).await()

            // Keeps only stored records whose filepath is one of the exported files; if none
            // match, the empty list makes runPaymentFlow report true.
            val list = purchasedInfos.filter { filepathList.contains(it.filepath) }

            runPaymentFlow(activity, list, payCheckResult)
        }
    }

    // 遍历检测所有模版是否需要跳转至 购买界面
    fun checkPayment(activity: FragmentActivity, infoList: List<EeyeFulTempInfo>, payCheckResult: PayCheckCallback){
        scope.launch {
            runPaymentFlow(activity, infoList, payCheckResult)
        }
    }

    // 声明一个通知方法
    suspend fun notifyResult(payCheckResult: PayCheckCallback, isPurchase: Boolean) = withContext(Dispatchers.Main) {
        payCheckResult.onPayChecked(isPurchase)
    }

    //保存购买的模版信息
    fun savePurchaseInfo(infoList: List<EeyeFulTempInfo>, path: String){
        scope.launch {
            try {
                val folderFile = File(path)
                // A new file gets infoList as is; an existing one is read, merged and rewritten.
                if (!folderFile.exists()) {
                    TemplateJsonStore.saveTemplates(infoList, folderFile).await()
                }else{
                    val purchasedInfos = TemplateJsonStore.loadTemplates(folderFile).await().toMutableList()
                    for (itemSku in infoList){
                        // Duplicates are found with EeyeFulTempInfo equality, so saving the same
                        // list twice adds nothing.
                        if (!purchasedInfos.contains(itemSku)){
                            purchasedInfos.add(itemSku)
                        }
                    }
                    TemplateJsonStore.saveTemplates(purchasedInfos, folderFile).await()
                }
            }catch (ex: Exception){
                // Failures are only printed; callers get no signal.
                ex.printStackTrace()
            }
        }
    }

    // 支付及确认支付结果
    suspend fun runPaymentFlow(
        activity: FragmentActivity,
        dataList: List<EeyeFulTempInfo>,
        payCheckResult: PayCheckCallback
    ) {
        try {
            if (dataList.isEmpty()) {
                notifyResult(payCheckResult, true)
                return
            }

            // 检查是否需要支付
            val needPay = EeyefulCartAct.Companion().checkUnpurchased(dataList).await()
            if (!needPay) {
                notifyResult(payCheckResult, true)
                return
            }

            // 需要跳转到支付页面
            val intent = Intent(activity, EeyefulCartAct::class.java).apply {
                // The cart gets the whole list, not only the unpaid entries.
                putParcelableArrayListExtra("skuList", ArrayList(dataList))
            }

            // 跳转支付页面并获取结果
            val resultCode = ActivityRequestBuilder.create(activity).self().setIntent(intent).toObservable().map(ResultCodeMapper).awaitFirst()
            // Any code other than RESULT_OK, cancel included, counts as not purchased; the toast
            // shows only when the network is down.
            if (resultCode == null || resultCode != Activity.RESULT_OK) {
                showNoNetworkToast(activity)
                notifyResult(payCheckResult, false)
            } else {
                notifyResult(payCheckResult, true)
            }
        } catch (e: Exception) {
            // Any failure in the flow is reported as not purchased.
            showNoNetworkToast(activity)
            notifyResult(payCheckResult, false)
        }
    }

    interface PayCheckCallback {
        fun onPayChecked(isPurchase: Boolean)
    }
}
