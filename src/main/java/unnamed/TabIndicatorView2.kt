/*
 * Shows a row of three tab titles inside a MagicIndicator and reports taps through the owner's
 * changeTabCallback. initView finds the indicator in the given view and attaches a
 * CommonNavigator2. Its TabTitleAdapter builds one SimplePagerTitleView per position, styled with
 * normal and selected colours and backgrounds. No indicator line is drawn beneath the titles.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.movisvideo.videomaker.videoeffect.pro.R.string
import com.selvanex.teldedex.xyui.magicindicator.CommonNavigator2
import com.selvanex.teldedex.xyui.magicindicator.IPagerTitleView
import com.selvanex.teldedex.xyui.magicindicator.IndicatorAdapter
import com.selvanex.teldedex.xyui.magicindicator.MagicIndicator
import com.selvanex.teldedex.xyui.magicindicator.PagerIndicator
import com.selvanex.teldedex.xyui.magicindicator.SimplePagerTitleView

class TabIndicatorView2(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) :
	BaseIndicatorView(context, attrs, defStyleAttr) {

	/**
	 * Assigned in initView. Because it is lateinit, reading it earlier throws.
	 */
	lateinit var magicIndicator: MagicIndicator

	/**
	 * The layout must contain ViewIds.magicIndicator, which initView looks up.
	 */
	override val layoutId: Int
		get() = LayoutIds2.galleryLocalTitleBarLayout

	override fun initView(view: View) {
		magicIndicator = view.findViewById(ViewIds.magicIndicator)
		magicIndicator.let { bindNavigator(it) }
	}

	/**
	 * Each call creates a new navigator and adapter, replacing whatever the indicator had before.
	 */
	fun bindNavigator(indicator: MagicIndicator) {
		val navigator = CommonNavigator2(context).apply {
			setAdapter(TabTitleAdapter(this@TabIndicatorView2))
		}
		indicator.navigator = navigator
	}


	class TabTitleAdapter(private val owner: TabIndicatorView2) : IndicatorAdapter() {

		override fun getCount(): Int {
			// Must match the three titles set in getTitleView; any other position would get a view without
			// text.
			return 3
		}

		override fun getTitleView(context: Context, position: Int): IPagerTitleView {
			// Every call inflates a fresh view. A position outside 0 to 2 keeps the layout's own
			// text.
			val titleView = LayoutInflater.from(context)
                .inflate(LayoutIds2.galleryPagerTitleLayout,null,
                    false) as SimplePagerTitleView
			when (position) {
				0 -> titleView.setText(string.xy_module_album_video_album_placeholder_title)
				1 -> titleView.setText(string.xy_module_home_album_select_video)
				2 -> titleView.setText(string.xy_module_home_album_select_photo)
			}
			titleView.normalColor = ContextCompat.getColor(owner.context!!, ColorResources.editorTabNormal)
			titleView.setSelectedBgRes(EditorDrawableIds.galleryCategoryItemUnselectBg)
			titleView.selectedColor = ContextCompat.getColor(owner.context!!, ColorResources.editorTabSelected)
			titleView.normalBgRes = ColorResources.transparent
			// The tap reports only the position. If changeTabCallback is null, the tap does
			// nothing.
			titleView.setOnClickListener {
				owner.changeTabCallback?.onTabChanged(position)
			}
			return titleView
		}

		/** The titles' own backgrounds mark the selected one: no indicator line. */
		override fun getIndicator(context: Context): PagerIndicator? = null
	}
}
