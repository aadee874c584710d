/*
 * Builds a gallery pager whose pages, view model and page fragments all follow a FragmentType read
 * from the fragment arguments. Each property is a lazy delegate backed by a small function-object
 * class, so nothing is read until first use, and the value is then cached for the fragment's
 * lifetime. The pages list feeds TabPagerAdapter, which sizes itself from it and hands each page's
 * subType, the fragment type and the collage flag to GalleryFragmentFactory. Arguments and the
 * activity must be available before first access, since the getters call requireArguments and
 * requireActivity.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bradalio.gallery.eeyeful.GalleryFragmentFactory
import com.bradalio.widgetlib.viewpager.NoScrollViewPager

class GalleryPagerFragment : Fragment() {
    /**
     * viewModel, pages and the adapter all read this, so whichever is touched first also resolves
     * it; later changes to the arguments are not seen.
     */
    private val fragmentType by lazy(FragmentTypeGetter(this))
    private val isFromCollage by lazy(CollageFlagGetter(this))
    private val viewModel by lazy(ViewModelSelector(this))
    private val pages: List<GalleryContract.TitleVo> by lazy(VisibleItemsGetter(this))

    /**
     * Supplies the hosting activity's store, so a view model built from it outlives this fragment
     * and is shared by everything on the same activity; requireActivity throws if the fragment is
     * detached.
     */
    class ActivityViewModelStoreGetter(private val fragment: Fragment)
        : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return getViewModelStore()
        }

        private fun getViewModelStore(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    /**
     * Pairs with the store getter above by handing out the activity's default factory rather than
     * the fragment's own.
     */
    class ActivityViewModelFactoryGetter(private val fragment: Fragment)
        : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return getDefaultViewModelFactory()
        }

        private fun getDefaultViewModelFactory(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }

    class ViewModelSelector(private val owner: GalleryPagerFragment)
        : () -> GalleryContract {
        override fun invoke(): GalleryContract {
            return createViewModel()
        }

        // The view model is scoped to the activity; its class depends on the fragment type.
        private fun createViewModel(): GalleryContract {
            // As an expression, this when must cover every FragmentType value; calling .value
            // forces the inner lazy at once, so the selector returns a ready instance.
            return when (owner.fragmentType) {
                FragmentType.Search ->
                    owner.createViewModelLazy(
                            DelegatingViewModel::class,
                            FragmentViewModelStoreGetter(owner),
                            FragmentViewModelFactoryGetter(owner)
                    ).value
                FragmentType.Collage ->
                    owner.createViewModelLazy(
                            CollageViewModel::class,
                            ChildViewModelStoreGetter(owner),
                            ChildViewModelFactoryGetter(owner)
                    ).value
            }
        }

        class FragmentViewModelStoreGetter(private val fragment: Fragment)
            : () -> ViewModelStore {
            override fun invoke(): ViewModelStore {
                return getViewModelStore()
            }

            private fun getViewModelStore(): ViewModelStore {
                return fragment.requireActivity().viewModelStore
            }
        }

        class FragmentViewModelFactoryGetter(private val fragment: Fragment)
            : () -> ViewModelProvider.Factory {
            override fun invoke(): ViewModelProvider.Factory {
                return getDefaultViewModelFactory()
            }

            private fun getDefaultViewModelFactory(): ViewModelProvider.Factory {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }

        /**
         * Returns the activity's store, exactly as FragmentViewModelStoreGetter does, so
         * CollageViewModel lands in the same store as DelegatingViewModel.
         */
        class ChildViewModelStoreGetter(private val fragment: Fragment)
            : () -> ViewModelStore {
            override fun invoke(): ViewModelStore {
                return getViewModelStore()
            }

            private fun getViewModelStore(): ViewModelStore {
                return fragment.requireActivity().viewModelStore
            }
        }

        class ChildViewModelFactoryGetter(private val fragment: Fragment)
            : () -> ViewModelProvider.Factory {
            override fun invoke(): ViewModelProvider.Factory {
                return getDefaultViewModelFactory()
            }

            private fun getDefaultViewModelFactory(): ViewModelProvider.Factory {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }

    class VisibleItemsGetter(private val owner: GalleryPagerFragment)
        : () -> List<GalleryContract.TitleVo> {
        override fun invoke(): List<GalleryContract.TitleVo> {
            return getVisibleItems()
        }

        // The search screen hides the purchased page.
        private fun getVisibleItems(): List<GalleryContract.TitleVo> {
            // For Collage the predicate is always false and the catalog passes through whole, in
            // catalog order; for Search, catalog subTypes A, Purchased, B yield pages A, B.
            return GalleryContract.ItemCatalog
                    .getItems()
                    .filterNot {
                        owner.fragmentType == FragmentType.Search
                                && it.subType == MediaType.Purchased
                    }
        }
    }

    class PageSelectAction(private val viewPager: NoScrollViewPager) : (Int?) -> Unit {

        override fun invoke(targetIndex: Int?) {
            // Moves only when the pager is not already on the target, so repeated calls with the
            // current index do nothing.
            if (viewPager.currentItem != targetIndex) {
                viewPager.setCurrentItem(targetIndex!!)
            }
        }

    }

    class CollageTabViewCreator(private val owner: GalleryPagerFragment)
        : () -> TabbedSearchView {
        override fun invoke(): TabbedSearchView {
            return createTabView()
        }

        /**
         * requireContext throws unless the fragment is attached, so this must run after attach;
         * the view is given the same type that drives pages and view model.
         */
        private fun createTabView(): TabbedSearchView {
            val context = owner.requireContext()
            return TabbedSearchView(
                    context,
                    fragmentType = owner.fragmentType
            )
        }
    }

    class FragmentTypeGetter(private val owner: GalleryPagerFragment)
        : () -> FragmentType {

        override fun invoke(): FragmentType {
            return getFragmentType()
        }

        private fun getFragmentType(): FragmentType {
            // The key is the enum's simple class name; a missing entry gives null and the non-null
            // cast then throws.
            return owner.requireArguments()
                    .getSerializable(FragmentType::class.simpleName) as FragmentType
        }
    }

    class CollageFlagGetter(private val owner: GalleryPagerFragment)
        : () -> Boolean {

        override fun invoke(): Boolean {
            return isFromCollage()
        }

        private fun isFromCollage(): Boolean {
            // An absent key falls back to false, so only callers that set it get collage behaviour
            // in the page fragments.
            return owner.requireArguments().getBoolean("isFromCollage", false)
        }
    }

    class TabPagerAdapter(
            private val owner: GalleryPagerFragment,
            fm: FragmentManager,
            behavior: Int)
        : FragmentPagerAdapter(fm, behavior) {

        override fun getCount(): Int {
            // Reading pages here triggers its lazy filter, and with it the fragmentType read, on
            // the first count.
            return owner.pages.size
        }

        /**
         * FragmentPagerAdapter calls this only when the manager holds no fragment for the position
         * yet, so each page is built once per manager; position must lie in 0 until getCount().
         */
        override fun getItem(position: Int): Fragment {
            return GalleryFragmentFactory.create(
                    owner.pages[position].subType,
                    owner.fragmentType,
                    owner.isFromCollage
            )
        }
    }
}
