package unnamed

import androidx.lifecycle.ViewModel

/** Shared by the pages of one gallery screen: the position of the stock item last picked on a page. */
class GallerySharedViewModel : ViewModel() {
    val selected = LiveEvent<Int>()

    fun select(position: Int) {
        selected.value = position
    }
}
