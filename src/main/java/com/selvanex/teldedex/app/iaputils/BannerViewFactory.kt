/*
 * Builds a self-scrolling banner carousel for a page id and ties it to the host activity's
 * lifecycle and to how much of the banner is on screen. When the view attaches, it registers a
 * listener for "activity.banner.page" that removes itself when it fires, then sends a remote
 * request. When that event arrives, it queries IBannerService off the main thread, and the first
 * non-empty result installs a looping pager adapter, indicator dots and a show tracker.
 * Auto-scroll is one Runnable that reposts itself every five seconds. It starts only while the
 * activity is resumed and isFullyVisible passes; scrolling, touches, pause and detach cancel it or
 * schedule it again.
 */
package com.selvanex.teldedex.app.iaputils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.transition.Transition
import com.selvanex.teldedex.common.model.AppStateModel
import com.selvanex.teldedex.events.EventHandlers
import com.selvanex.teldedex.events.EventManager
import com.selvanex.teldedex.events.RemoteEvents
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker
import com.selvanex.teldedex.router.banner.BannerInfo
import com.selvanex.teldedex.router.banner.IBannerService
import com.selvanex.teldedex.router.common.ICommonFuncRouter
import com.selvanex.teldedex.router.todoCode.TODOParamModel
import com.selvanex.teldedex.utils.ClickGuard
import com.selvanex.teldedex.utils.DimenUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import unnamed.BannerIds
import unnamed.FixedSizeTarget
import unnamed.ImageLoader
import unnamed.ViewUtils

object BannerViewFactory {
    /**
     * 创建banner view
     */
    @JvmStatic
    fun createBannerView(viewGroup: ViewGroup, pageId: Int): View? {
        // Returns null instead of a view when the host activity is finishing, so callers must
        // handle a null result.
        return if (isAttachedHostFinishing(viewGroup))
            null
        else
            BannerView(viewGroup.context, pageId)
    }

    /**
     * A null view or null context counts as finishing. Only a context that is itself an Activity
     * is checked, so any other context counts as not finishing.
     */
    private fun isAttachedHostFinishing(view: View?): Boolean {
        if (view != null && view.context != null) {
            return if (view.context is Activity) (view.context as Activity).isFinishing else false
        }

        return true
    }

    /**
     * The pager fills the frame; setupIndicators later adds the dot row on top of it, anchored at
     * the bottom centre.
     */
    class BannerView(context: Context, private val pageId: Int) : FrameLayout(context) {

        /**
         * These ids are given to the children that buildPageView creates, so that instantiateItem
         * can find them again with findViewById.
         */
        val vipOperatorImg: Int = BannerIds.vipOperatorImg
        val vipOperatorText: Int = BannerIds.vipOperatorText

        private val pager: ScrollViewPager
        /**
         * Once posted, the task advances one page and reposts itself, so it runs every five
         * seconds until removeCallbacks cancels it. When pager.scrollAble is false it returns
         * without reposting, which ends the loop.
         */
        private val autoScrollTask = object : Runnable {
            override fun run() {
                if (!pager.scrollAble) {
                    return
                }
                // The next index is capped at the adapter count, and is 0 when no adapter is set.
                // Example: item 49998 becomes 49999.
                currentItem = (currentItem + 1).coerceAtMost(adapter?.count ?: 0)
                // Removing before reposting keeps at most one pending copy, even if
                // scheduleAutoScroll has already posted the task.
                removeCallbacks(this)
                postDelayed(this, 5 * 1000L)
            }
        }
        /**
         * Set only by the lifecycle observer and cleared on detach; isFullyVisible requires it, so
         * nothing auto-scrolls before ON_RESUME.
         */
        private var resumed: Boolean = false
        private var lifecycleObserver: LifecycleObserver? = null
        /**
         * Written only by scrollListener. Until the first scroll callback it stays empty, so
         * isFullyVisible fails for any real height.
         */
        private val visibleRect = Rect()
        /**
         * Runs on every scroll change in the view tree. It refreshes the visible part of this
         * view, then starts or cancels auto-scroll.
         */
        private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            getLocalVisibleRect(visibleRect)
            if (isFullyVisible()) {
                scheduleAutoScroll()
            } else {
                removeCallbacks(autoScrollTask)
            }
        }

        /**
         * Delegates to the pager. A null value means setupBanners has not run yet, and both
         * loading paths use that as their guard against a second setup.
         */
        private var adapter: PagerAdapter?
            get() = pager.adapter
            set(value) {
                pager.adapter = value
            }

        private var currentItem: Int
            get() = pager.currentItem
            set(value) {
                pager.currentItem = value
            }

        /**
         * Width and height are forced to MATCH_PARENT and WRAP_CONTENT even when layout params
         * already exist.
         */
        init {
            if (layoutParams == null) {
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            pager = ScrollViewPager(getContext())
            addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The scroll listener is added here at construction and again in onAttachedToWindow,
            // which removes it first so only one copy is registered.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }
            val activity = findFragmentActivity(context)
            // Pausing stops auto-scroll. Resuming restarts it only if the banner is fully visible
            // at that moment.
            lifecycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    resumed = false
                    removeCallbacks(autoScrollTask)
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    resumed = true
                    if (isFullyVisible()) {
                        scheduleAutoScroll()
                    }
                }
            }
            // The observer is registered only when the context chain reaches a FragmentActivity.
            // addObserver replays events up to the current state, so an already resumed activity
            // delivers ON_RESUME right away.
            lifecycleObserver?.let { activity?.lifecycle?.addObserver(it) }
        }

        /**
         * The dot has no children, so its size is its padding: 3.75dp per side gives a 7.5dp
         * square, which the 10dp corner radius draws as a circle.
         */
        private fun createIndicatorDot(): View {
            return FrameLayout(context).apply {
                background = IndicatorDrawableFactory.createIndicatorDot()
                val p = DimenUtils.dpToPx(context, 3.75f)
                ViewUtils.setPadding(this, p, p, p, p)
            }
        }

        private fun buildPageView(context: Context): View {
            val frameLayout = FrameLayout(context)
            val imgView = ImageView(context).apply {
                id = vipOperatorImg
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            frameLayout.addView(imgView)
            val textView = TextView(context).apply {
                id = vipOperatorText
                textSize = 12f
                setTextColor(Color.parseColor("#E6ffffff"))
                val ps = DimenUtils.dpToPx(6)
                ViewUtils.setPadding(this, ps, ps, ps, ps)
                setBackgroundColor(Color.parseColor("#66000000"))
            }

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the caption spans the page width;
            // the gravity set below pins it to the bottom.
            frameLayout.addView(textView, -1, -2)
            textView.layoutParams?.let {
                if (it is FrameLayout.LayoutParams) {
                    it.gravity = Gravity.BOTTOM
                }
            }
            return frameLayout
        }

        /**
         * Unwraps ContextWrapper layers recursively until it finds a FragmentActivity, or returns
         * null at a context that is not a wrapper.
         */
        private fun findFragmentActivity(context: Context): FragmentActivity? {
            when (context) {
                is FragmentActivity -> return context
                is ContextWrapper -> return findFragmentActivity(context.baseContext)
                else -> return null
            }
        }

        private fun scheduleAutoScroll() {
            removeCallbacks(autoScrollTask)
            postDelayed(autoScrollTask, 5 * 1000L)
        }

        /**
         * The query result arrives on the main thread. Failures go to ErrorLogConsumer, which
         * leaves the banner without an adapter.
         */
        private fun loadBanners(viewGroup: ViewGroup, pageId: Int) {
            if (isAttachedHostFinishing(viewGroup)) {
                return
            }
            val context = viewGroup.context
            ARouter.getInstance().navigation(IBannerService::class.java)?.queryBannerInfo(context.applicationContext, pageId)
                    ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Consumer<List<BannerInfo>> {
                        // The host can finish, or a setup can complete, while the query runs, so
                        // both are checked again here. An empty list leaves the banner
                        // unpopulated.
                        if (isAttachedHostFinishing(viewGroup)) {
                            return@Consumer
                        }
                        if (adapter != null) {
                            return@Consumer
                        }
                        if (it.isEmpty()) {
                            return@Consumer
                        }
                        setupBanners(it)
                    }, ErrorLogConsumer)
        }

        /**
         * Callers must pass a non-empty list, because the first element is read directly.
         */
        private fun setupBanners(bannerList: List<BannerInfo>) {
            if (adapter != null) {
                return
            }

            loadBannerImage(bannerList[0])
            addPageChangeListener(bannerList)
            adapter = object : PagerAdapter() {
                override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

                // A large virtual count lets the pager loop over a short list. Each position maps
                // to a banner by modulo.
                override fun getCount(): Int = 100000

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val page = buildPageView(context)
                    // Example: position 49999 with 3 banners gives index 1.
                    val bannerInfo = bannerList[position % bannerList.size]
                    container.addView(page, -1, -1)
                    val imageView = page.findViewById<ImageView>(vipOperatorImg)!!
                    ImageLoader.with(context)
                            .load(bannerInfo.strContentUrl)
                            .into(imageView)
                    val vipOperatorText = page.findViewById<TextView>(vipOperatorText)!!
                    vipOperatorText.text = bannerInfo.strContentTitle
                    // Concatenating with an empty string turns a null channel into the text
                    // "null". The caption is shown only when the lowercased channel equals "ts".
                    val lowerCase = ("" + ClickGuard.getChannel(context)).lowercase()
                    vipOperatorText.visibility = if (lowerCase == "ts") View.VISIBLE else View.GONE
                    imageView.setOnClickListener {
                        val routerService = ARouter.getInstance().navigation(ICommonFuncRouter::class.java)
                        val paramModel = TODOParamModel()
                        paramModel.mTODOCode = bannerInfo.todoType
                        paramModel.mJsonParam = bannerInfo.strTodoContent
                        if (context is Activity) {
                            routerService.executeTodo(context as Activity, paramModel, null)
                        }
                        IapTracker.trackBannerClick(bannerInfo.id.toString(), bannerInfo.strContentTitle)
                    }
                    return page
                }

                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                    container.removeView(obj as View)
                }
            }
            // Indicators are added after the adapter is set, so the dot row is drawn above the
            // pager.
            setupIndicators(pager, bannerList.size)
            val count = adapter?.count ?: 0
            // Starts in the middle of the virtual range so the user can swipe both ways. Example:
            // count 100000 with 3 banners gives 50000 - 2 = 49998, which is banner index 49998 % 3
            // = 0.
            currentItem = count / 2 - (count / 2) % bannerList.size
            // With a single banner, swiping is not enabled and autoScrollTask stops itself on its
            // next run.
            pager.scrollAble = bannerList.size > 1
        }

        /**
         * The dot at index position % size is marked selected, and the StateListDrawable switches
         * its colour. Example: position 49999 with 3 dots selects dot 1.
         */
        private fun setupIndicators(pager: ViewPager, size: Int) {
            val linearLayout = LinearLayout(context)
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float,
                                            positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    for (i in 0 until size) {
                        linearLayout.getChildAt(i).apply {
                            isSelected = i == position % size
                        }
                    }
                }
            })

            for (i in 0 until size) {
                val indicatorDot = createIndicatorDot()
                linearLayout.addView(indicatorDot)
                val margin = DimenUtils.dpToPx(4)
                (indicatorDot.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(margin, margin, margin,
                        margin)
            }
            addView(linearLayout, -2, -2)
            (linearLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // The dot row is hidden when there is only one banner.
            linearLayout.visibility = if (size > 1) View.VISIBLE else View.GONE
        }

        /**
         * A banner's show is tracked only when its page is selected while the banner is fully
         * visible and the activity is resumed.
         */
        private fun addPageChangeListener(bannerList: List<BannerInfo>) {
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float,
                                            positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    if (isFullyVisible()) {
                        val bannerInfo = bannerList[position % bannerList.size]
                        IapTracker.trackBannerShow(bannerInfo.id.toString(), bannerInfo.strContentTitle)
                    }
                }
            })
        }

        /**
         * Makes the banner visible and starts a load of the first banner's image into a
         * FixedSizeTarget.
         */
        private fun loadBannerImage(bannerInfo: BannerInfo) {
            visibility = View.VISIBLE
            ImageLoader.with(context).newRequest().load(bannerInfo.strContentUrl).into(object : FixedSizeTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                }
            })
        }

        /**
         * The top edge must be on screen and at least three quarters of the height visible.
         * Example: with height 400, bottom must be 300 to 400 and top 0.
         */
        private fun isFullyVisible(): Boolean {
            return visibleRect.top == 0
                    && visibleRect.bottom >= height * 3 / 4
                    && visibleRect.bottom <= height
                    && resumed
        }

        /**
         * A finger down stops auto-scroll, and lifting or cancelling posts the task again five
         * seconds later. The event is always passed on, so the pager still handles swipes.
         */
        override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
            when (ev?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    removeCallbacks(autoScrollTask)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    postDelayed(autoScrollTask, 5 * 1000L)
                }
            }
            return super.dispatchTouchEvent(ev)
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }
            // Re-registers the lifecycle observer because onDetachedFromWindow removes it.
            lifecycleObserver?.let { findFragmentActivity(context)?.lifecycle?.addObserver(it) }

            val countryCode = AppStateModel.getInstance().countryCode
            EventManager.getInstance().register("activity.banner.page", object : EventHandlers.EventListener {
                override fun onEvent(context: Context?, event: String?, code: Int, obj: Bundle?) {
                    // The listener removes itself before loading, so each attach triggers at most
                    // one loadBanners call.
                    EventManager.getInstance().unregister("activity.banner.page")
                    loadBanners(this@BannerView, pageId)
                }
            })

            // The request is sent after the listener is registered, so a reply that arrives
            // quickly is still received.
            RemoteEvents.request(getContext(), 0, countryCode, pageId.toString(), "", "")
        }

        /**
         * Undoes everything done on attach: the event listener, the pending scroll task, the
         * scroll listener and the lifecycle observer.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            EventManager.getInstance().unregister("activity.banner.page")
            removeCallbacks(autoScrollTask)
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
            lifecycleObserver?.let { findFragmentActivity(context)?.lifecycle?.removeObserver(it) }
            // Clearing resumed makes isFullyVisible fail until the next ON_RESUME after a later
            // attach.
            resumed = false
        }

        /**
         * Builds a selector whose selected state is solid white and whose unselected state is a
         * translucent white, with the same corner radius for both.
         */
        private object IndicatorDrawableFactory {
            fun createIndicatorDot(): Drawable {
                val stateList = StateListDrawable()
                stateList.addState(intArrayOf(android.R.attr.state_selected), createBackground(true))
                stateList.addState(intArrayOf(-android.R.attr.state_selected), createBackground(false))
                return stateList
            }

            private fun createBackground(selected: Boolean): Drawable {
                return GradientDrawable().apply {
                    setColor(if (selected) Color.WHITE else Color.parseColor("#4dffffff"))
                    cornerRadius = DimenUtils.dpToPx(10).toFloat()
                }
            }
        }

        private object ErrorLogConsumer : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }
}
