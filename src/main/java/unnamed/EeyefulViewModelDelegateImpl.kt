/*
 * Connects a gallery screen to EeyefulUseCaseImpl. Tab states, search history, hot keys, login
 * state and user status pass straight through from the use case, while this class owns the
 * subjects and events the screen watches. On construction, the use case's list for each of the
 * three tabs (Video, Photo, Purchased) is mapped into display rows and replayed through that tab's
 * own subject, and the login flag is inverted into the loading flag. Item taps fetch the model in
 * the use case's coroutine scope and reuse a copy found by MediaLookup when there is one.
 * Otherwise they download the model and report Start/End edges and progress.
 */
package unnamed

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse
import com.selvanex.mobile.platform.ucenter.model.UserInfo
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo
import com.bradalio.gallery.model.MediaModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.EeyefulPurchasedUseCase.UserInfoState

/**
 * 素材库viewModel的委托类
 *
 */
class EeyefulViewModelDelegateImpl(rep: EeyefulRepository) : GalleryContract {

    /**
     * All data, load states and the coroutine scope come from this use case, and most overrides
     * below only forward to it.
     */
    private val contentCache = EeyefulUseCaseImpl(rep)
    private val disposables = CompositeDisposable()
    private val titleText: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * Receives the video model chosen in onSelect, either one found locally or one just
     * downloaded.
     */
    private val mediaObserveable = LiveEvent<MediaModel>()
    /**
     * Carries Start when a download begins and End when it succeeds, fails or the fetch throws, so
     * the screen can show and hide progress.
     */
    private val progreMediaObserveable = LiveEvent<GalleryContract.Edge>()
    /**
     * Receives download progress values from the ProgressListener; unlike the edge events, these
     * are sent with postValue instead of being assigned.
     */
    private val countObserveable = LiveEvent<Int>()

    override fun getTabState(tabType: MediaType): BehaviorSubject<LoadState> {
        return contentCache.getLoadState(tabType)
    }

    override fun getTitleText(): BehaviorSubject<String> {
        return titleText
    }

    override val recentKeywords: Observable<List<String>>
        get() = contentCache.getSearchHistory()

    /**
     * This must be declared above the init block below, because property initializers and init
     * blocks run in source order and that block pushes into this subject.
     */
    private val loadingPublishSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun observeLoading(): BehaviorSubject<Boolean> {
        return loadingPublishSubject
    }


    /**
     * Pushes the inverse of each login flag into the loading subject: loginState true sends false,
     * and false sends true. The subscription is held in disposables.
     */
    init {
        // loading is shown while not logged in
        val subscribe: BehaviorSubject<Boolean> = loginState
        val subscribeBy = subscribe.subscribeBy(onNext = LoadingFlagObserver(loadingPublishSubject))
        subscribeBy.addTo(disposables)
    }

    override fun observeCount(): LiveEvent<Int> {
        return countObserveable
    }

    override fun observeEdge(): LiveEvent<GalleryContract.Edge> {
        return progreMediaObserveable
    }

    /**
     * It is created without a default, so subscribers receive nothing until onCheckChanged emits a
     * model.
     */
    private val mediaSubject: BehaviorSubject<MediaModel> = BehaviorSubject.create()

    /**
     * Only these three tab types have a row subject. Each starts with an empty list, so loadItems
     * emits at once.
     */
    private val mediaMaps: Map<MediaType, BehaviorSubject<List<GalleryContract.DataVo>>> =
        mapOf(MediaType.Video to BehaviorSubject.createDefault(emptyList()),
            MediaType.Photo to BehaviorSubject.createDefault(emptyList()),
            MediaType.Purchased to BehaviorSubject.createDefault(emptyList()))

    /**
     * This runs after mediaMaps is built. For each tab, the use case's items pass through
     * TabItemsMapper, and the resulting rows replace that tab's list in mediaMaps.
     */
    init {
        mediaMaps.keys.forEach { key ->
            subscribeList(key).map(TabItemsMapper).subscribeBy(onNext = TabItemsUpdater(key, mediaMaps, this))
                .addTo(disposables)
        }
    }

    fun subscribeList(type: MediaType): BehaviorSubject<List<EeyeFulTempInfo>> {
        return contentCache.getListSubject(type)
    }


    /**
     * Holds the last index given to setSelectedIndex, starting at 0.
     */
    private val positionSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)


    override fun getMedia(): BehaviorSubject<MediaModel> {
        return mediaSubject
    }

    override fun getTabContent(type: MediaType): BehaviorSubject<PageState> {
        return contentCache.getCompletionState(type)
    }

    /**
     * The work is launched in the use case's scope because fetchMedia suspends.
     */
    override fun onCheckChanged(type: MediaType, index: Int, selected: Boolean) {//点击item的操作
        getScope().launch {
            // Deselecting only republishes the fetched model, with no cache lookup and no
            // download.
            if (!selected) {
                try {
                    var fetchMedia = fetchMedia(type, index)
                    mediaSubject.onNext(fetchMedia)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@launch
            }
            try {
                val targetModel = fetchMedia(type, index)
                val mapModel = MediaLookup.findByPath(targetModel.filePath) //查找本地缓存
                if (mapModel != null) {
                    // The locally found model takes the fetched model's id and template info
                    // before it is emitted, so subscribers see the same template data either way.
                    mapModel.eyefulId = targetModel.eyefulId
                    mapModel.setEeyeFulTempInfo(targetModel.eeyeFulTempInfo)
                    mediaSubject.onNext(mapModel)
                } else {
                    // Start is signalled and the path recorded before the download begins, so that
                    // refresh can later remove this download.
                    progreMediaObserveable.value=GalleryContract.Edge.Start
                    currentFilePath = targetModel.getFilePath()
                    GalleryFileChain.startDownload(listOf(targetModel),
                        object : DownloadListener {
                            override fun onDownloadFailed() {
                                progreMediaObserveable.value=GalleryContract.Edge.End
                            }

                            override fun onDownloadSuccess(mediaModelList: List<MediaModel>) {
                                progreMediaObserveable.value=GalleryContract.Edge.End
                                mediaSubject.onNext(mediaModelList.first())
                            }
                        },
                        object : ProgressListener {
                            override fun onProgress(progress: Int) {
                                countObserveable.postValue(progress)
                            }
                        })
                }
            } catch (e: Exception) {
                // Any exception while fetching or looking up ends the progress edge, so the screen
                // does not keep waiting.
                e.printStackTrace()
                progreMediaObserveable.setValue(GalleryContract.Edge.End)
            }
        }
    }

    /**
     * Writes the index into positionSubject through getSelectedCount.
     */
    override fun setSelectedIndex(index: Int) {
        getSelectedCount().onNext(index);
    }

    override suspend fun fetchMedia(type: MediaType, index: Int): MediaModel {
        return contentCache.getMediaModel(type, index)
    }


    /**
     * Path of the most recently started download from either onCheckChanged or onSelect; it stays
     * empty until a download starts.
     */
    var currentFilePath: String = ""

    override fun onSelect(tabType: MediaType, index: Int) {
        getScope().launch {
            try {
                val fetchMedia = fetchMedia(tabType, index)
                // Only video files are handled here; selecting any other file type does nothing.
                if (ImageUtils.isVideoFile(fetchMedia!!.filePath)) {
                    val mapModel: MediaModel? = MediaLookup.findByPath(fetchMedia!!.filePath)
                    if (mapModel != null) {
                        // Unlike onCheckChanged, results go to mediaObserveable instead of
                        // mediaSubject, and a locally found copy is emitted without copying any
                        // fields onto it.
                        mediaObserveable.value = mapModel
                    } else {
                        progreMediaObserveable.value=GalleryContract.Edge.Start
                        var imageUrl:String=fetchMedia!!.filePath
                        currentFilePath = imageUrl;
                        GalleryFileChain.startDownload(listOf(fetchMedia),
                            object : DownloadListener {
                                override fun onDownloadFailed() {
                                    progreMediaObserveable.value=GalleryContract.Edge.End
                                }

                                override fun onDownloadSuccess(mediaModelList: List<MediaModel>) {
                                    progreMediaObserveable.value=GalleryContract.Edge.End
                                    mediaObserveable.value = mediaModelList[0];
                                }
                            },
                            object : ProgressListener {
                                override fun onProgress(progress: Int) {
                                    countObserveable.postValue(progress)
                                }
                            })
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                progreMediaObserveable.setValue(GalleryContract.Edge.End)
            }
        }
    }


    override fun observeMedia(): LiveEvent<MediaModel> {
        return mediaObserveable
    }

    override val searchKeys: Observable<List<TemplateSearchKeyResponse.Data>>
        get() = contentCache.getHotKeySubject()

    override val userStatus: BehaviorSubject<UserInfoState<UserInfo>>
        get() = contentCache.userInfoState

    override fun loadMore(materialType: MediaType, onlyWeb: Boolean, onlySearch: Boolean, key: String?) {
        contentCache.loadMore(materialType, onlyWeb, onlySearch, key)
    }

    /**
     * Removes the last started download from Downloader, and is skipped while no download has
     * started; currentFilePath itself is left unchanged.
     */
    override fun refresh() {
        if (!TextUtils.isEmpty(currentFilePath)) {
            Downloader.remove(currentFilePath)
        }
    }

    override fun login(act: FragmentActivity) {
        contentCache.login(act)
    }

    override fun reload() {
        contentCache.logout()
    }

    override fun saveContent(content: String): Completable {
        return contentCache.saveSearchHistory(content)
    }

    override fun release() {
        contentCache.clearSearch()
    }
    override fun clearData() {
        contentCache.refresh()
    }

    override val loginState: BehaviorSubject<Boolean>
        get() = contentCache.loginState

    override fun getSelectedCount(): BehaviorSubject<Int> {
        return positionSubject;
    }

    fun getScope(): CoroutineScope {
        return contentCache.coroutineScope
    }


    /**
     * getValue throws NoSuchElementException for any type other than Video, Photo or Purchased.
     */
    override fun loadItems(type: MediaType): Observable<List<GalleryContract.DataVo>> {
        return mediaMaps.getValue(type)
    }

    /**
     * Turns template infos into display rows. An aspect ratio of -1 becomes 16:9 (1.7777778), and
     * the duration is multiplied by 1000 before formatting, so a duration of 12 is passed as
     * 12000.
     */
    object TabItemsMapper : Function<List<EeyeFulTempInfo>, List<GalleryContract.DataVo>> {
        override fun apply
                    (
            items: List<EeyeFulTempInfo>
                    ): List<GalleryContract.DataVo> {
            return items.map { item ->
                GalleryContract.DataVo(
                    item.type,
                    item.coverUrl,
                    item.audioUrl,
                    if (item.aspectRatio == -1f) 1.7777778f else item.aspectRatio,
                    0,
                    DurationFormatter.format(item.duration * 1000L),
                    item.clarity,
                    null,
                    null,
                )
            }.filter {
                it.aspectRatio != -1f
            }
        }
    }

    /**
     * Adapts a Boolean callback for subscribeBy by pushing the negated flag into the given
     * subject.
     */
    class LoadingFlagObserver(private val loadingSubject: BehaviorSubject<Boolean>) : (Boolean) -> Unit {
        fun onFlagChanged(flag: Boolean) {
            loadingSubject.onNext(!flag)
        }

        override fun invoke(flag: Boolean) {
            onFlagChanged(flag)
        }
    }

    /**
     * Callback bound to one tab that replaces that tab's row list in the shared map with each new
     * list it receives.
     */
    class TabItemsUpdater(
                          private val tabType: MediaType,
                          private val tabMap: Map<MediaType, BehaviorSubject<List<GalleryContract.DataVo>>>,
                          private val owner: EeyefulViewModelDelegateImpl
                          ) : (List<GalleryContract.DataVo>) -> Unit {
        fun updateTabItems(list: List<GalleryContract.DataVo>) {
            tabMap.getValue(tabType).onNext(list)
        }
        override fun invoke(list: List<GalleryContract.DataVo>) {
            updateTabItems(list)
        }
    }

}
