/*
 * Loads search hot keys for the current region and language and publishes them through a subject
 * that callers observe. fetchHotKeys launches a coroutine in the provider's scope that awaits
 * loadHotKeys. loadHotKeys is an Rx chain of three companion objects: build the request
 * parameters, make the request, then pull out the response's data list. Each result replaces the
 * subject's value, so subscribers get the most recent list when they subscribe, and an empty one
 * before any fetch succeeds. Each fetchHotKeys call starts an independent request, so concurrent
 * calls may finish in either order.
 */
package unnamed

import com.selvanex.mobile.platform.template.api.TemplateRequests
import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.json.JSONObject
import java.util.concurrent.Callable

class HotKeySearchUseCaseImpl : HotKeySearchUseCase {
    private val scopeProvider = CoroutineScopeProvider()
    private val hotKeySubject = BehaviorSubject.createDefault(listOf<TemplateSearchKeyResponse.Data>())

    override fun getHotKeySubject(): Observable<List<TemplateSearchKeyResponse.Data>> = hotKeySubject

    // Failures are ignored; subscribers keep the last emitted list.
    override fun fetchHotKeys() {
        scopeJob().launch {
            try {
                val hotKeys = loadHotKeys()
                hotKeySubject.onNext(hotKeys)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Parameters are built only when await subscribes to the Single. Any error, including a
     * request that completes without an item, is thrown from await to the caller.
     */
    suspend fun loadHotKeys(): List<TemplateSearchKeyResponse.Data> =
        Single.fromCallable(HotKeyParamsCallable)
            .flatMap(HotKeyResponseMapper)
            .map(HotKeyDataExtractor)
            .await()

    fun scopeJob(): CoroutineScope = scopeProvider.getScope()

    companion object {
        private object HotKeyParamsCallable : Callable<JSONObject> {
            override fun call(): JSONObject {
                val params = JSONObject()
                val provider = RegionLocaleInfo.INSTANCE
                params.put("country", provider.getConfig().getCountryCode())
                params.put("lang", provider.getConfig().getLanguage())
                params.put("type", "1")
                return params
            }
        }

        private object HotKeyResponseMapper :
            Function<JSONObject, SingleSource<out TemplateSearchKeyResponse>> {
            override fun apply(params: JSONObject): SingleSource<out TemplateSearchKeyResponse> =
                TemplateRequests.requestSearchKeyword(params).firstOrError()
        }

        private object HotKeyDataExtractor :
            Function<TemplateSearchKeyResponse, List<TemplateSearchKeyResponse.Data>> {
            override fun apply(response: TemplateSearchKeyResponse): List<TemplateSearchKeyResponse.Data> =
                response.data ?: emptyList()
        }
    }
}
