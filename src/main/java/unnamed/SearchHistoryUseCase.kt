package unnamed

import io.reactivex.Completable
import io.reactivex.Observable

/** The keywords searched before, newest first. */
interface SearchHistoryUseCase {
    fun getSearchHistory(): Observable<List<String>>

    fun saveSearchHistory(content: String): Completable
}
