package unnamed

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bradalio.widgetlib.magicindicator.CommonNavigator
import com.bradalio.widgetlib.magicindicator.MagicIndicator
import com.bradalio.widgetlib.magicindicator.SimplePagerTitleView
import com.bradalio.widgetlib.magicindicator.b_2
import com.bradalio.widgetlib.magicindicator.g_2

class TabIndicatorView2(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) :
	BaseIndicatorView(context, attrs, defStyleAttr) {

	lateinit var magicIndicator: MagicIndicator

	override val layoutId: Int
		get() = LayoutIds2.galleryLocalTitleBarLayout

	override fun initView(view: View) {
		magicIndicator = view.findViewById(ViewIds.magicIndicator)
		magicIndicator.let { bindNavigator(it) }
	}

	fun bindNavigator(indicator: MagicIndicator) {
		val navigator = CommonNavigator(context).apply {
			// The adapter keeps the owner to reach its context and tab callback.
			adapter = TabTitleAdapter(this@TabIndicatorView2)
		}
		indicator.navigator = navigator
	}


	class TabTitleAdapter(private val owner: TabIndicatorView2) : b_2() {

		override fun getCount(): Int {
			// Must match the three titles set in bf; any other position would get a view without
			// text.
			return 3
		}

		/**
		 * Inflated with no parent and not attached, because the navigator adds the title view
		 * itself.
		 */
		override fun bf(context: Context, position: Int): g_2 {
			val titleView = LayoutInflater.from(context)
                .inflate(LayoutIds2.galleryPagerTitleLayout,null,
                    false) as SimplePagerTitleView
			when (position) {
				0 -> titleView.setText(string.xyModuleAlbumVideoAlbumPlaceholderTitle)
				1 -> titleView.setText(string.xyModuleHomeAlbumSelectVideo)
				2 -> titleView.setText(string.xyModuleHomeAlbumSelectPhoto)
			}
			titleView.normalColor = ContextCompat.getColor(owner.context!!, ColorResources.editorTabNormal)
			titleView.setSelectedBgRes(EditorDrawableIds.galleryCategoryItemUnselectBg)
			titleView.selectedColor = ContextCompat.getColor(owner.context!!, ColorResources.editorTabSelected)
			titleView.normalBgRes = ColorResources.transparent
			titleView.setOnClickListener {
				// Only reports the position; nothing happens when changeTabCallback is null.
				owner.changeTabCallback?.onTabChanged(position)
			}
			return titleView
		}
	}
}
