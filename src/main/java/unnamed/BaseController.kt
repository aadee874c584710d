package unnamed

import androidx.fragment.app.FragmentActivity
import com.bradalio.gallery.model.MediaModel
import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse
import com.selvanex.mobile.platform.ucenter.model.UserInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import unnamed.EeyefulPurchasedUseCase.UserInfoState

/**
 * The stock-media side of the gallery contract: tab states, paging and keyword search, hot keys and
 * search history, the signed-in user, and the media model of a tab item.
 */
interface BaseController {
    val recentKeywords: Observable<List<String>>

    val searchKeys: Observable<List<TemplateSearchKeyResponse.Data>>

    val userStatus: BehaviorSubject<UserInfoState<UserInfo>>

    val loginState: BehaviorSubject<Boolean>

    fun getTabState(tabType: MediaType): BehaviorSubject<LoadState>

    fun getTabContent(type: MediaType): BehaviorSubject<PageState>

    fun loadMore(subType: MediaType, isRefresh: Boolean = false, isSearch: Boolean = false, key: String? = null)

    suspend fun fetchMedia(type: MediaType, index: Int): MediaModel

    fun login(act: FragmentActivity)

    fun reload()

    fun saveContent(content: String): Completable

    fun release()

    fun clearData()
}
