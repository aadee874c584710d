package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * A tab bar: it inflates its layout (layoutId) into itself and hands the inflated view to initView;
 * a tap on a tab goes to changeTabCallback.
 */
abstract class BaseIndicatorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
	FrameLayout(context, attrs, defStyleAttr) {

	var changeTabCallback: TabChangeCallback? = null

	abstract val layoutId: Int

	abstract fun initView(view: View)

	init {
		initView(LayoutInflater.from(context).inflate(layoutId, this, true))
	}
}
