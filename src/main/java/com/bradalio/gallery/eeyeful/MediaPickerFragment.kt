package com.bradalio.gallery.eeyeful

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.AppStringIds
import unnamed.CollageViewModel
import unnamed.DelegatingViewModel
import unnamed.EeyefulDialog
import unnamed.FragmentType
import unnamed.GalleryContract
import unnamed.GallerySharedViewModel
import unnamed.MediaType
import unnamed.PreferenceSource
import unnamed.ToastUtil

class MediaPickerFragment : Fragment() {

    private val sharedViewModel: GallerySharedViewModel by activityViewModels()

    // The backing view model depends on the fragment type; both are scoped to the activity.
    private val contract: GalleryContract by lazy {
        when (fragmentType) {
            FragmentType.Collage ->
                activityViewModels<CollageViewModel>().value

            FragmentType.Search ->
                activityViewModels<DelegatingViewModel>().value
        }
    }

    private val tabType: MediaType by lazy {
        // Reads the tab with the class simple name as key; missing arguments or a missing entry
        // make the cast throw.
        arguments?.getSerializable(MediaType::class.simpleName) as MediaType
    }

    /**
     * Throws when the fragment was created without arguments, so contract must not be touched
     * before they are set.
     */
    private val fragmentType: FragmentType by lazy {
        requireArguments().getSerializable(FragmentType::class.simpleName) as FragmentType
    }

    private val isFromCollage: Boolean by lazy {
        requireArguments().getBoolean("isFromCollage", false)
    }

    private val preferenceSource: PreferenceSource by lazy {
        PreferenceSource(requireContext())
    }

    private fun selectItem(position: Int) {
        sharedViewModel.select(position)
    }

    /**
     * A singleton object holding no fragment reference, so it can outlive any view.
     */
    private object ClickHandler : View.OnClickListener {
        override fun onClick(v: View) {
            ToastUtil.show(AppStringIds.clickHint)
        }
    }

    private inner class LoadMoreListener : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            contract.load(
                /* mediaType = */ tabType,
                isSearch = fragmentType == FragmentType.Search,
                albumName = contract.titleText.value!!,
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
                    // The flag is saved only on confirm; dismissing the dialog means it appears
                    // again on the next click.
                    preferenceSource.putBoolean("isShow", true)
                    selectItem(position)
                }
                dialog.show()
                // Selection waits for the confirm callback instead of happening now.
                return
            }
            selectItem(position)
        }
    }
}
