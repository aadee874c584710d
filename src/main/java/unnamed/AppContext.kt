/*
 * Converts density-independent pixels to pixels, exposes the screen size and finds the Activity
 * behind a Context, using the application from the component utilities' AppContext. The float
 * conversion multiplies by the display density, and every integer conversion funnels into dpToPx,
 * which rounds that result. Screen width and height are read once, when the object is first
 * initialized, so later size or orientation changes are not reflected. The Context extensions
 * delegate to unwrapActivity, which follows base contexts until it meets an Activity or a
 * non-wrapper.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity

object AppContext {
    private val screenWidth = getApplication().resources.displayMetrics.widthPixels
    private val screenHeight = getApplication().resources.displayMetrics.heightPixels

    fun getScreenWidth(): Int = screenWidth

    fun getScreenHeight(): Int = screenHeight

    fun dpToPxFloat(value: Float): Float {
        val resources: Resources = com.selvanex.mobile.component.utils.AppContext.getApp().resources
        val displayMetrics = resources.displayMetrics
        return displayMetrics.density * value
    }

    fun dpToPxFromInt(value: Int): Int {
        return intDpToPx(value)
    }

    fun dpToPx(value: Float): Int {
        // Example at density 2 for 10dp: dpToPxFloat gives 20.0, plus 0.5 is 20.5, truncated to
        // 20.
        return (dpToPxFloat(value) + 0.5f).toInt()
    }

    fun intDpToPx(value: Int): Int {
        return dpToPx(value.toFloat())
    }

    fun getApplication(): Application {
        return com.selvanex.mobile.component.utils.AppContext.getApp()
    }
}

fun Context.getFragmentActivity(): FragmentActivity? {
    // Returns null both when no Activity is found and when the Activity found is not a
    // FragmentActivity.
    return this.getActivity() as? FragmentActivity
}

fun Context.getActivity(): Activity? {
    return unwrapActivity(this)
}

// Walks down the ContextWrapper chain until an Activity is found.
fun unwrapActivity(context: Context?): Activity? {
    var rememberedContext: Context? = context ?: return null
    while (rememberedContext !is Activity) {
        if (rememberedContext !is ContextWrapper) {
            return null
        }
        rememberedContext = rememberedContext.baseContext
    }
    return rememberedContext
}
