package unnamed

import com.selvanex.mobile.platform.template.api.TemplateRequests
import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse
import d.d.aa
import d.d.c_2
import d.d.t
import d.d.d.g_2
import d.d.l.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.json.JSONObject
import java.util.concurrent.Callable

class HotKeySearchUseCaseImpl : HotKeySearchUseCase {
    private val scopeProvider = CoroutineScopeProvider()
    private val hotKeySubject = a_2.a(listOf<TemplateSearchKeyResponse.Data>())

    override fun getHotKeySubject(): t<List<TemplateSearchKeyResponse.Data>> = hotKeySubject

    // Failures are ignored; subscribers keep the last emitted list.
    override fun fetchHotKeys() {
        // Each call launches its own coroutine, so overlapping calls each request, and whichever
        // finishes last sets the list.
        scopeJob().launch {
            try {
                val hotKeys = loadHotKeys()
                // Only a successful load is pushed to subscribers.
                hotKeySubject.onNext(hotKeys)
            } catch (e: Exception) {
            }
        }
    }

    suspend fun loadHotKeys(): List<TemplateSearchKeyResponse.Data> =
        aa.j(HotKeyParamsCallable)
            .l(HotKeyResponseMapper)
            .n(HotKeyDataExtractor)
            .await()

    fun scopeJob(): CoroutineScope = scopeProvider.getScope()

    companion object {
        private object HotKeyParamsCallable : Callable<JSONObject> {
            override fun call(): JSONObject {
                val params = JSONObject()
                val provider = AppLocaleProvider
                // Country and language are read from the locale config on every fetch, so locale
                // changes apply to the next request.
                params.put("country", provider.getConfig().getCountryCode())
                params.put("lang", provider.getConfig().getLanguageCode())
                params.put("type", "1")
                return params
            }
        }

        private object HotKeyResponseMapper :
            g_2<JSONObject, c_2<out TemplateSearchKeyResponse>> {
            /**
             * Every fetch sends a fresh getSearchKeys request built from these params.
             */
            override fun apply(params: JSONObject): c_2<out TemplateSearchKeyResponse> =
                TemplateRequests.getSearchKeys(params).h()
        }

        private object HotKeyDataExtractor :
            g_2<TemplateSearchKeyResponse, List<TemplateSearchKeyResponse.Data>> {
            /**
             * A response with null data becomes an empty list, not an error.
             */
            override fun apply(response: TemplateSearchKeyResponse): List<TemplateSearchKeyResponse.Data> =
                response.data ?: emptyList()
        }
    }
}
