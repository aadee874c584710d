package com.bradalio.gallery.eeyeful

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.movisvideo.videomaker.videoeffect.pro.R
import io.reactivex.disposables.CompositeDisposable
import unnamed.CollageViewModel
import unnamed.FragmentType
import unnamed.GalleryContract
import unnamed.GallerySharedViewModel
import unnamed.MediaLookup
import unnamed.MediaType

/**
 * The gallery's stock-media search: hot keywords and the search history, a keyword typed or tapped
 * searches the server's videos and photos, and the item picked is downloaded and handed back to
 * the gallery as the "data" extra.
 */
class EeyefulSearchAct : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun getViewModel(activity: EeyefulSearchAct): CollageViewModel = activity.viewModel

        /** Closes the keyword panel and searches the keyword in the view model's title text. */
        @JvmStatic
        fun hideSearch(activity: EeyefulSearchAct) {
            val keyword = activity.viewModel.titleText.value.orEmpty()
            activity.searchEdit.setText(keyword)
            activity.viewModel.performSearch()
        }
    }

    private val viewModel: CollageViewModel by lazy { ViewModelProvider(this).get(CollageViewModel::class.java) }
    private val sharedViewModel: GallerySharedViewModel by lazy { ViewModelProvider(this).get(GallerySharedViewModel::class.java) }
    private val disposables = CompositeDisposable()
    private val tabs: List<GalleryContract.TitleVo> by lazy {
        GalleryContract.TITLE_PROVIDER.visibleTabs.filter { it.subType != MediaType.Purchased }
    }
    private lateinit var searchEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gallery_eeyeful_search_act)
        MediaLookup.init(this)
        searchEdit = findViewById(R.id.etSearch)
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<View>(R.id.btnSearch).setOnClickListener { searchTyped() }
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) searchTyped() }
        }

        val hotKeyAdapter = HotKeyAdapter(R.layout.gallery_eeyeful_search_hot_item)
        hotKeyAdapter.setOnItemClickListener(HotKeyItemClickListener(this))
        bindList(R.id.rvHotKeys, hotKeyAdapter)
        val historyAdapter = HistoryAdapter(R.layout.gallery_eeyeful_search_hot_item)
        historyAdapter.setOnItemClickListener(HistoryItemClickListener(this))
        bindList(R.id.rvHistory, historyAdapter)

        disposables.add(viewModel.hotKeys.subscribe { hotKeyAdapter.setNewData(ArrayList<Any>(it)) })
        disposables.add(viewModel.hasHotKeys.subscribe { showIf(R.id.llHotKeys, it) })
        disposables.add(viewModel.recentKeywords.subscribe { historyAdapter.setNewData(ArrayList<Any>(it)) })
        disposables.add(viewModel.hasHistory.subscribe { showIf(R.id.llHistory, it) })
        disposables.add(viewModel.searchDone.subscribe {
            showIf(R.id.llKeywordPanel, !it)
            showIf(R.id.llResult, it)
        })

        val titles = findViewById<LinearLayout>(R.id.llTitles)
        tabs.forEachIndexed { index, tab ->
            val item = layoutInflater.inflate(R.layout.gallery_eeyeful_title_item, titles, false)
            item.findViewById<TextView>(R.id.tv).text = tab.name
            item.setOnClickListener(KeywordClickListener(index, this))
            titles.addView(item)
        }
        disposables.add(viewModel.selectedCount.subscribe { showTab(it) })

        // A picked item of the tab shown is fetched (downloaded when not yet local) and returned.
        sharedViewModel.selected.observe(this) { position ->
            viewModel.onCheckChanged(tabs[viewModel.selectedCount.value ?: 0].subType, position, true)
        }
        viewModel.observeEdge().observe(this) { showIf(R.id.pbDownload, it == GalleryContract.Edge.Start) }
        disposables.add(viewModel.media.subscribe {
            setResult(RESULT_OK, Intent().putExtra("data", it))
            finish()
        })
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun searchTyped() {
        viewModel.titleText.onNext(searchEdit.text.toString().trim())
        hideSearch(this)
    }

    private fun bindList(id: Int, adapter: BaseQuickAdapter<*, out BaseViewHolder>) {
        val list = findViewById<RecyclerView>(id)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    private fun showIf(id: Int, shown: Boolean) {
        findViewById<View>(id).visibility = if (shown) View.VISIBLE else View.GONE
    }

    private fun showTab(index: Int) {
        if (index !in tabs.indices) {
            return
        }
        val titles = findViewById<LinearLayout>(R.id.llTitles)
        for (i in 0 until titles.childCount) {
            titles.getChildAt(i).isSelected = i == index
        }
        val tag = "search_" + tabs[index].subType.name
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        val page = MediaPickerFragment()
        page.arguments = Bundle().apply {
            putSerializable(MediaType::class.simpleName, tabs[index].subType)
            putSerializable(FragmentType::class.simpleName, FragmentType.Collage)
        }
        supportFragmentManager.beginTransaction().replace(R.id.flResult, page, tag).commitNowAllowingStateLoss()
    }
}
