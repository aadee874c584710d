package unnamed

import com.bradalio.gallery.model.MediaModel
import io.reactivex.subjects.BehaviorSubject

/**
 * The stock-media lists of the gallery by tab: their load and paging states, loading the next page
 * (or a fresh first page, optionally of a keyword search) and the media model of an item.
 */
interface EeyefulController {
    fun getLoadState(type: MediaType): BehaviorSubject<LoadState>

    fun getCompletionState(type: MediaType): BehaviorSubject<PageState>

    fun loadMore(subType: MediaType, isRefresh: Boolean = false, isSearch: Boolean = false, key: String? = null)

    fun refresh()

    suspend fun getMediaModel(subType: MediaType, position: Int): MediaModel
}
