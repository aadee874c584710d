package unnamed

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo
import com.bradalio.eeyeful.template.model.EeyeFulTempInfoType
import com.bradalio.gallery.model.MediaModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * 模板用例实现类
 * 负责模板加载、分页管理及登录状态监听
 */
@Suppress("unused")
class EeyefulUseCaseImpl(
    val tarRep: EeyefulRepository,
    private val searchUseCase: HotKeySearchUseCase = HotKeySearchUseCaseImpl(),
    private val eeyefulPurchasedUseCase: EeyefulPurchasedUseCase = EeyefulPurchasedUseCaseImpl(),
    private val eeyefulSearchHistoryUseCase: SearchHistoryUseCase = SearchHistoryUseCaseImpl(),
) : EeyefulPurchasedUseCase by eeyefulPurchasedUseCase,
    SearchHistoryUseCase by eeyefulSearchHistoryUseCase,
    HotKeySearchUseCase by searchUseCase,
EeyefulController {

    /**
     * Loading runs on the main scope, so the subjects emit on the main thread.
     */
    val coroutineScope: CoroutineScope = MainScope()
    val disposables: CompositeDisposable = CompositeDisposable()

    // 不同类型的数据列表流
    private val listMap: Map<MediaType, BehaviorSubject<List<EeyeFulTempInfo>>> = mapOf(
        MediaType.Video to BehaviorSubject.createDefault(emptyList()),
        MediaType.Photo to BehaviorSubject.createDefault(emptyList()),
        MediaType.Purchased to BehaviorSubject.createDefault(emptyList())
    )
    // 不同类型的加载状态流
    private val loadStateMap: Map<MediaType, BehaviorSubject<LoadState>> = mapOf(
        MediaType.Video to BehaviorSubject.createDefault(LoadState.None),
        MediaType.Photo to BehaviorSubject.createDefault(LoadState.None),
        MediaType.Purchased to BehaviorSubject.createDefault(LoadState.None)
    )
    // 不同类型的分页加载完成状态流
    private val completionStateMap: Map<MediaType, BehaviorSubject<PageState>> =
        mapOf(
            MediaType.Video to BehaviorSubject.createDefault(PageState.Completed),
            MediaType.Photo to BehaviorSubject.createDefault(PageState.Completed),
            MediaType.Purchased to BehaviorSubject.createDefault(PageState.Completed)
        )

    // 分页页码映射
    private val pageNumbers = mutableMapOf(
        MediaType.Video to 0,
        MediaType.Photo to 0,
        MediaType.Purchased to 0
    )

    override fun getLoadState(type: MediaType): BehaviorSubject<LoadState> {
        return loadStateMap.getValue(type)
    }

    fun getListSubject(type: MediaType): BehaviorSubject<List<EeyeFulTempInfo>> {
        return listMap.getValue(type)
    }

    override fun getCompletionState(type: MediaType): BehaviorSubject<PageState> {
        return completionStateMap.getValue(type)
    }

    init {
        // 监听登出状态，重置已购的加载状态
        disposables.add(
            loginState
                .filter { !it }
                .subscribe {
                    // The login subject replays its latest value, so this also runs at
                    // construction when no one is logged in. Only the load state resets; the
                    // purchased list and page number stay.
                    loadStateMap.getValue(MediaType.Purchased).onNext(LoadState.None)
                }
        )
    }

    override fun loadMore(subType: MediaType, isRefresh: Boolean, isSearch: Boolean, key: String?) {
        coroutineScope.launch {
            // Resetting to Completed lets a refresh go past the End check below.
            if (isRefresh) {
                pageNumbers[subType] = 0
                listMap.getValue(subType).onNext(emptyList())
                completionStateMap.getValue(subType).onNext(PageState.Completed)
            }
            // 已加载完所有数据时直接返回
            if (completionStateMap.getValue(subType).value == PageState.End) {
                return@launch
            }

            // 要加载的下一页页码
            val page = pageNumbers.getValue(subType) + 1
            try {
                // 页码为1时显示加载状态
                if (page == 1) {
                    loadStateMap.getValue(subType).onNext(LoadState.Loading)
                }
                completionStateMap
                    .getValue(subType)
                    .onNext(PageState.Loading)

                delay(200)
                // 服务器返回的原始条数，用于判断是否已到末页
                var rawSize = 0
                // 加载模板数据
                val data = tarRep.searchTemplates(
                    subType,
                    isSearch,
                    key,
                    page,
                    20,
                ).map { list ->
                    rawSize = list.size
                    // 按图库配置筛选：0 保留全部，1 仅保留视频，2 仅保留图片，其余不保留
                    list.filter {
                        // The show mode is read for every item, so a change takes effect on the
                        // next page loaded.
                        when (AppManager.getInstance().config.sourceMode) {
                            0 -> true
                            1 -> it.type == EeyeFulTempInfoType.Video
                            2 -> it.type == EeyeFulTempInfoType.Photo
                            else -> false
                        }
                    }
                }.await()
                    .toMutableList()

                // 判断是否已加载完所有数据
                val isComplete = rawSize < 20
                // A page the server returned empty leaves the page number unchanged, so the next
                // call asks for the same page again; one whose items were all filtered out still
                // advances it.
                if (rawSize > 0) {
                    pageNumbers[subType] = page
                }
                // 数据不为空时更新列表数据
                if (data.isNotEmpty()) {
                    // The value is never null because every list subject starts with an empty
                    // list.
                    val info = listMap.getValue(subType).value!! + data
                    listMap.getValue(subType).onNext(info)
                }
                if (page == 1) {
                    loadStateMap.getValue(subType).onNext(LoadState.Success)
                }
                completionStateMap.getValue(subType)
                    .onNext(if (isComplete) PageState.End else PageState.Completed)
            } catch (e: Exception) {
                // The page number is not advanced on failure, so a retry asks for the same page.
                completionStateMap.getValue(subType).onNext(PageState.Fail)
                if (page == 1) {
                    loadStateMap.getValue(subType).onNext(LoadState.Error)
                }
            }
        }
    }

    /**
     * This refreshes only the login and user info state, not any template list.
     */
    override fun refresh() {
        // 刷新已购数据
        eeyefulPurchasedUseCase.refresh()
    }

    override suspend fun getMediaModel(subType: MediaType, position: Int): MediaModel {
        val dataList = listMap.getValue(subType).value!!
        // A position outside the list throws here, before the template is selected.
        val eeyeFulTempInfo = dataList[position]

        selectTemplate(subType, position)

        // The duration is multiplied by 1000, so 15 becomes 15000.
        return MediaModel.Builder()
            .eyefulId(eeyeFulTempInfo.templateId)
            .netCoverUrl(eeyeFulTempInfo.coverUrl)
            .filePath(eeyeFulTempInfo.audioUrl)
            .sourceType(eeyeFulTempInfo.sourceType)
            .duration(eeyeFulTempInfo.duration * 1000L)
            .build()
    }

    @Suppress("DuplicatedCode")
    fun selectTemplate(type: MediaType, position: Int) {
        val dataList = listMap.getValue(type).value!!
        // Unlike getMediaModel, an out-of-range position returns silently.
        val item = dataList.getOrNull(position) ?: return
        TemplateCallbackHolder.INSTANCE.callback?.onTemplateSelected(item)
    }
}
