/*
 * Shows one media tab as a three-column grid that is filled from a GalleryContract chosen by the
 * fragment type, and it loads further pages on scroll. A tapped item's position goes to the
 * activity-scoped shared view model, but only after a confirmation dialog whose outcome is
 * remembered in a stored flag. The arguments must hold the MediaType and FragmentType under their
 * simple class names, because the lazy properties read them on first use. The Rx subscriptions are
 * collected in one CompositeDisposable for each view.
 */
package com.bradalio.gallery.eeyeful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.movisvideo.videomaker.videoeffect.pro.R
import io.reactivex.disposables.CompositeDisposable
import unnamed.AppStringIds
import unnamed.CollageViewModel
import unnamed.DelegatingViewModel
import unnamed.EeyefulDialog
import unnamed.FragmentType
import unnamed.GalleryContract
import unnamed.GallerySharedViewModel
import unnamed.MediaType
import unnamed.PageState
import unnamed.PreferenceStore
import unnamed.ToastUtil

class MediaPickerFragment : Fragment() {

    private val sharedViewModel: GallerySharedViewModel by lazy { ViewModelProvider(requireActivity()).get(GallerySharedViewModel::class.java) }

    // The backing view model depends on the fragment type; both are scoped to the activity.
    private val contract: GalleryContract by lazy {
        // This expression has no else branch, so Collage and Search are the only FragmentType
        // cases it has to cover.
        when (fragmentType) {
            FragmentType.Collage ->
                ViewModelProvider(requireActivity()).get(CollageViewModel::class.java)

            FragmentType.Search ->
                ViewModelProvider(requireActivity()).get(DelegatingViewModel::class.java)
        }
    }

    private val tabType: MediaType by lazy {
        // The arguments are read as nullable but cast to a non-null MediaType, so a missing entry
        // throws on first access instead of giving null.
        arguments?.getSerializable(MediaType::class.simpleName) as MediaType
    }

    private val fragmentType: FragmentType by lazy {
        // requireArguments throws if the fragment was created without an arguments bundle.
        requireArguments().getSerializable(FragmentType::class.simpleName) as FragmentType
    }

    private val isFromCollage: Boolean by lazy {
        requireArguments().getBoolean("isFromCollage", false)
    }

    private val preferenceSource: PreferenceStore by lazy {
        // The shared singleton is initialised with this fragment's context once per fragment
        // instance, when the property is first read.
        PreferenceStore.INSTANCE.apply { init(requireContext()) }
    }

    private fun selectItem(position: Int) {
        // The selection is kept in the activity-scoped view model, so it outlives this fragment's
        // view.
        sharedViewModel.select(position)
    }

    private object ClickHandler : View.OnClickListener {
        override fun onClick(v: View) {
            ToastUtil.show(AppStringIds.clickHint)
        }
    }

    private inner class LoadMoreListener : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            // The search key is the contract's current title, and the !! throws if that value is
            // still null; isSearch is true only for the Search fragment type.
            contract.loadMore(
                /* mediaType = */ tabType,
                isSearch = fragmentType == FragmentType.Search,
                key = contract.titleText.value!!,
            )
        }
    }

    inner class ItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // The notice dialog is shown once; after confirming, the item is selected.
            if (!preferenceSource.getBoolean("isShow", false)) {
                val dialog = EeyefulDialog(requireContext())
                dialog.setConfirm {
                    // The flag is stored only on confirm, so closing the dialog any other way
                    // shows it again on the next tap.
                    preferenceSource.putBoolean("isShow", true)
                    selectItem(position)
                }
                dialog.show()
                return
            }
            selectItem(position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.gallery_eeyeful_category_fragment, container, false)

    // The tab's items and paging state come from the contract; the subscriptions end with the view.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = StockMediaAdapter()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.adapter = adapter
        adapter.setOnItemClickListener(ItemClickListener())
        // Passing the RecyclerView lets the adapter watch its scrolling and call LoadMoreListener
        // near the end of the list.
        adapter.setOnLoadMoreListener(LoadMoreListener(), list)
        val disposables = CompositeDisposable()
        // Each emission is copied into a new ArrayList, so the adapter holds its own list rather
        // than the emitted one.
        disposables.add(contract.loadItems(tabType).subscribe { adapter.setNewData(ArrayList(it)) })
        disposables.add(contract.getTabContent(tabType).subscribe {
            // Each paging state maps to the matching adapter load-more call; any other state
            // leaves the footer unchanged.
            when (it) {
                PageState.End -> adapter.loadMoreEnd()
                PageState.Fail -> adapter.loadMoreFail()
                PageState.Completed -> adapter.loadMoreComplete()
                else -> Unit
            }
        })
        // The view lifecycle reaches ON_DESTROY in onDestroyView, so every recreated view gets new
        // subscriptions and the old ones are disposed.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposables.dispose()
        })
    }
}
