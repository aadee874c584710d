package unnamed

import com.selvanex.mobile.component.utils.AppContext
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray

/** The search keywords kept in the app's preferences: the last ten, newest first, each once. */
class SearchHistoryUseCaseImpl : SearchHistoryUseCase {
    private val prefs = PrefsStore(AppContext.getApp(), "eeyeful_search_history")
    private val history = BehaviorSubject.createDefault(read())

    private fun read(): List<String> {
        val array = JSONArray(prefs.getString("keywords", "[]"))
        return (0 until array.length()).map { array.getString(it) }
    }

    override fun getSearchHistory(): Observable<List<String>> = history

    override fun saveSearchHistory(content: String): Completable = Completable.fromAction {
        val keywords = (listOf(content) + history.value!!.filter { it != content }).take(10)
        prefs.putString("keywords", JSONArray(keywords).toString())
        history.onNext(keywords)
    }
}
