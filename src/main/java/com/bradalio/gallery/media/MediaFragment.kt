/*
 * Hosts a tabbed media picker whose pages are MediaFragment2 instances shown in a view pager with
 * a tab indicator. onCreate reads the source mode from app config and gets two view models scoped
 * to the host activity, and onViewCreated then builds the indicator, the title bar, the pager
 * pages and the observers, and finally the file controller. Directory and selection changes from
 * the view models are passed to every page, while page events come back through itemListener.
 * itemListener checks the file and duration before it opens the preview or trim screens or passes
 * the click to the selection view model. When the fragment is shown, the title bar view is moved
 * into an outside container.
 */
package com.bradalio.gallery.media

import android.content.Context
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bradalio.gallery.media.adapter.MediaFragmentPagerAdapter
import com.bradalio.gallery.model.MediaModel
import com.bradalio.gallery.preview.PhotoPreviewActivity
import com.bradalio.gallery.preview.VideoTrimActivity
import com.bradalio.mediasourcelib.model.MediaFileUtils
import com.bradalio.mediasourcelib.model.MediaGroupItem
import com.bradalio.widgetlib.magicindicator.CommonNavigator
import com.bradalio.widgetlib.magicindicator.MagicIndicator
import com.bradalio.widgetlib.magicindicator.NavigatorAdapter
import com.bradalio.widgetlib.magicindicator.PagerTitleView
import com.bradalio.widgetlib.magicindicator.SimplePagerTitleView
import com.bradalio.widgetlib.magicindicator.ViewPagerBinder
import com.bradalio.widgetlib.viewpager.NoScrollViewPager
import unnamed.AppStringIds
import unnamed.BaseIndicatorView
import unnamed.ColorResources
import androidx.core.content.ContextCompat
import unnamed.ContextUtils
import unnamed.DirViewModel
import unnamed.EditorDrawableIds
import unnamed.AppManager
import unnamed.ImportMediaController
import unnamed.ImportView
import unnamed.LayoutIds2
import unnamed.MediaSelectViewModel
import unnamed.Observer
import unnamed.ResStyle
import unnamed.TabChangeCallback
import unnamed.TabIndicatorView2
import unnamed.ViewIds

class MediaFragment : Fragment(), ImportView {

    companion object {

    }

    /**
     * Created at the end of onViewCreated with this fragment as its ImportView, and used by the
     * item callbacks to check a file path before acting on it.
     */
    private lateinit var fileController: ImportMediaController

    /**
     * Both view models come from the host activity's ViewModelProvider, so any other fragment in
     * that activity asking for the same class gets the same instance.
     */
    private lateinit var dirViewModel: DirViewModel
    private lateinit var mediaSelectViewModel: MediaSelectViewModel

    /**
     * Source mode from config: 0 builds three pages (mixed, first, second), 1 builds only
     * firstFragment, 2 builds only secondFragment, and any other value adds no page.
     */
    private var mediaType = 0

    /**
     * The order of pages in this list is the order of pager positions and tab indexes.
     */
    private val fragmentList = ArrayList<MediaFragment2>()

    /**
     * These pages are fields, so they outlive a recreated view; the mixed page is position 0 in
     * mode 0.
     */
    private val mixedFragment = MediaFragment2.newInstance(3)
    private val firstFragment = MediaFragment2.newInstance(0)
    private val secondFragment = MediaFragment2.newInstance(1)

    /**
     * Assigned in setupTitleBar; onHiddenChanged reads it, so the view must have been created
     * before the fragment is shown.
     */
    lateinit var titleBar: BaseIndicatorView

    private var titleBarContainer: ViewGroup? = null

    /**
     * A null container leaves the title bar in its current parent when the fragment is shown.
     */
    fun setContainerView(container: ViewGroup?)
    {
        titleBarContainer = container
    }

    override fun onMediaImported(list: ArrayList<MediaModel>?) {}

    private val itemListener = object : MediaFragment2.MediaFragmentCallback {

        // Trim opens only when the model is non-null, its path passes the controller check, an
        // activity is attached and the duration check passes; 8002 is the request code.
        override fun onMediaSelected(model: MediaModel?, itemView: View?) {
            if (model != null && fileController.ensureSupported(model.filePath)) {
                activity?.let {
                    if (mediaSelectViewModel.checkDuration(model.duration, it)) {
                        VideoTrimActivity.start(it, 8002, itemView, model)
                    }
                }
            }
        }

        // Unlike the other callbacks, preview opens with no support or duration check; the GIF
        // flag is taken from the file path and 8001 is the request code.
        override fun onItemSelected(position: Int, model: MediaModel?, itemView: View?) {
            model?.let {
                activity?.let {
                    PhotoPreviewActivity.launcher.start(
                        it,
                        MediaFileUtils.IsGifFileType(model.filePath),
                        false,
                        model.filePath,
                        model,
                        itemView,
                        8001
                    )
                }

            }
        }

        override fun onMediaClick(model: MediaModel?) {
            if (model != null && fileController.ensureSupported(model.filePath)) {
                ContextUtils.showToast(context, "本地相册")
                // Only items with sourceType 0 get the duration check, and if no activity is
                // attached they are not forwarded at all; other source types are forwarded
                // directly.
                if (model.sourceType == 0) {
                    activity?.let {
                        if (mediaSelectViewModel.checkDuration(model.duration, it)) {
                            mediaSelectViewModel.clickEvent().l(model)
                        }
                    }
                } else {
                    mediaSelectViewModel.clickEvent().l(model)

                }
            }
        }

        // Both arguments are ignored and the whole selection map of the view model is returned,
        // cast to a MutableMap.
        override fun getSelectionMap(
            mediaType: Int,
            path: String?
        ): MutableMap<MediaModel, SparseIntArray> {
            return mediaSelectViewModel.selectionLiveData().e() as MutableMap<MediaModel, SparseIntArray>
        }

        // A null item reports -1, otherwise the position is whatever the selection view model
        // gives for it.
        override fun getIndexOf(item: MediaModel?): Int {
            return if (item != null) {
                mediaSelectViewModel.indexOfModel(item)
            } else {
                -1
            }
        }


    }


    /**
     * This runs before onViewCreated, so mediaType is set by the time initViewPager and
     * TabTitleAdapter read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaType = AppManager.getInstance().config.sourceMode
        dirViewModel = ViewModelProvider(requireActivity()).get(DirViewModel::class.java)
        mediaSelectViewModel =
            ViewModelProvider(requireActivity()).get(MediaSelectViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds2.galleryLocalMediaFragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //显示时把标题栏移到外部容器中
        if (!hidden) {
            // A View can have only one parent and addView throws if the child already has one, so
            // the title bar is removed from its old parent first.
            val container = titleBarContainer
            if (container != null) {
                val titlebar = titleBar
                val parent = titlebar.parent as? ViewGroup
                if (parent != null) {
                    parent.removeView(titlebar)
                }
                container.addView(titlebar)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tab setup runs while requireView() is valid; fileController is assigned last, so item
        // callbacks depend on this method having finished.
        setupMagicIndicator()
        //Add TitleBar
        setupTitleBar()
        initViewPager()
        observeViewModels()
        fileController = ImportMediaController(this)
    }

    private fun setupTitleBar()
    {
        // context!! throws if the fragment is not attached; choosing a tab moves the pager to that
        // tab index.
        titleBar = TabIndicatorView2(context!!).apply {
            ViewPagerBinder.bind(magicIndicator, requireView().findViewById(ViewIds.viewPager))
            setChangeTabCallback(object : TabChangeCallback {
                override fun onTabChanged(tabIndex: Int) {
                    requireView().findViewById<NoScrollViewPager>(ViewIds.viewPager).setCurrentItem(tabIndex)
                }

            })
        }
    }

    class PageChangeListener : ViewPager.SimpleOnPageChangeListener()
    {
        override fun onPageSelected(tabIndex: Int) {
        }
    }

    private fun setupMagicIndicator() {
        // The navigator takes its titles and count from TabTitleAdapter and is bound to the pager
        // together with a page change listener.
        CommonNavigator(context).apply {
            adapter = TabTitleAdapter(this@MediaFragment)
            requireView().findViewById<MagicIndicator>(ViewIds.magicIndicator).navigator = this

            ViewPagerBinder.bind(
                requireView().findViewById(ViewIds.magicIndicator),
                requireView().findViewById(ViewIds.viewPager),
                PageChangeListener()
            )
        }
    }

    class TabTitleAdapter(private val fragment: MediaFragment) : NavigatorAdapter() {
        /**
         * Example: in mode 0, index 1 gets homeAlbumSelectVideo; in mode 1 the single title is
         * homeAlbumSelectVideo and the indicator view is hidden, since there is nothing to switch
         * to.
         */
        override fun getTitleView(context: Context?, index: Int): PagerTitleView {
            val view =
                LayoutInflater.from(context).inflate(LayoutIds2.pagerNavigatorLayout, null, false) as SimplePagerTitleView

            if(fragment.mediaType == 0)
            {
                when (index)
                {
                    0 -> view.setText(AppStringIds.albumVideoAlbumPlaceholderTitle)
                    1 -> view.setText(AppStringIds.homeAlbumSelectVideo)
                    2 -> view.setText(AppStringIds.homeAlbumSelectPhoto)
                }
            } else{
                view.setText(if(fragment.mediaType == 1) AppStringIds.homeAlbumSelectVideo else AppStringIds.homeAlbumSelectPhoto)
                val titlebar = fragment.requireView().findViewById<MagicIndicator>(ViewIds.magicIndicator)
                titlebar.visibility = View.GONE
            }
            //选中颜色 和 未选中颜色
            view.normalColor = fragment.context?.let { ContextCompat.getColor(it, ColorResources.colorFillWhite2) }!!
            view.setSelectedBgRes(EditorDrawableIds.galleryCategoryItemUnselectBg)
            view.selectedColor = fragment.context?.let { ContextCompat.getColor(it, ColorResources.colorFillWhite1) }!!
            view.setNormalBgRes(ColorResources.transparent)

            view.setTextAppearance(fragment.context, ResStyle.tabTitleText)
            // Click-to-switch is wired only in mode 0, the one mode with several pages.
            if (fragment.mediaType == 0) {
                view.setOnClickListener {
                    fragment.requireView().findViewById<NoScrollViewPager>(ViewIds.viewPager).setCurrentItem(index)
                }
            }
            return view
        }

        override fun getCount(): Int {
            // Three tabs in mode 0, one in every other mode.
            return if(fragment.mediaType == 0) 3 else 1
        }
    }

    private fun initViewPager() {
        when (mediaType) {
            0 -> {
                // The contains checks keep a page from being added twice if this runs again for a
                // recreated view, since the pages are fields of the fragment.
                if (!fragmentList.contains(mixedFragment)) {
                    mixedFragment.setCallback(itemListener)
                    fragmentList.add(mixedFragment)
                }

                if (!fragmentList.contains(firstFragment)) {
                    firstFragment.setCallback(itemListener)
                    fragmentList.add(firstFragment)
                }

                if (!fragmentList.contains(secondFragment)) {
                    secondFragment.setCallback(itemListener)
                    fragmentList.add(secondFragment)
                }
            }

            1 -> {
                if (!fragmentList.contains(firstFragment)) {
                    firstFragment.setCallback(itemListener)
                    fragmentList.add(firstFragment)
                }
            }

            2 -> {
                if (!fragmentList.contains(secondFragment)) {
                    secondFragment.setCallback(itemListener)
                    fragmentList.add(secondFragment)
                }
            }

        }

        // With at most three pages, a limit of 3 keeps every page alive when the current page
        // changes.
        requireView().findViewById<ViewPager>(ViewIds.viewPager).offscreenPageLimit = 3
        requireView().findViewById<ViewPager>(ViewIds.viewPager).adapter =
            MediaFragmentPagerAdapter(childFragmentManager, fragmentList)
        requireView().findViewById<NoScrollViewPager>(ViewIds.viewPager)?.setNoScroll(true)
        requireView().findViewById<NoScrollViewPager>(ViewIds.viewPager)?.setScrollAnim(false)

        // A list bigger than one page only occurs in mode 0, where it holds three pages, so index
        // 2 (secondFragment) exists; its user-visible hint is set so it acts as the visible page.
        if (AppManager.getInstance().config.isDefaultToThirdPage
            && fragmentList.size > 1
        ) {
            requireView().findViewById<NoScrollViewPager>(ViewIds.viewPager).setCurrentItem(2)
            fragmentList[2].setUserVisibleHint(true)
        }
    }

    private fun observeViewModels() {
        // The observers are registered with viewLifecycleOwner, which ties them to the view's
        // lifecycle rather than the fragment's.
        dirViewModel.directoryLiveData().g(viewLifecycleOwner, DirectoryObserver())
        mediaSelectViewModel.selectionLiveData()
            .g(viewLifecycleOwner, SelectionObserver())
    }

    inner class SelectionObserver :
        Observer<HashMap<MediaModel, SparseIntArray>> {
        override fun onChanged(t: HashMap<MediaModel, SparseIntArray>?) {
            // The same map, including null, is passed to every page in list order.
            fragmentList.forEach {
                it.updateSelection(t)
            }
        }
    }

    inner class DirectoryObserver : Observer<MediaGroupItem> {
        override fun onChanged(mediaGroupItem: MediaGroupItem?) {
            // Every page gets the same directory group, so all tabs show the same directory with
            // their own type filter.
            fragmentList.forEach {
                it.loadGroup(mediaGroupItem)
            }
        }
    }
}
