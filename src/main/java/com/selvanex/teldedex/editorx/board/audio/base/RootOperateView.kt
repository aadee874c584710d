/*
 * Shows an audio-board control that switches between a lone plus button and a row of four action
 * buttons split by a line, animating between the two. The constructor inflates the layout and
 * routes every button to onClick. The plus button asks for the row, and the other four forward to
 * an OperateCallback supplied through setCallback. Here "expanded" means the plus button shows and
 * the row is hidden. setOperateExpanded runs one combined AnimatorSet, and applyExpandedState
 * fixes the final visibility, alpha and offsets when it ends.
 */
package com.selvanex.teldedex.editorx.board.audio.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView
import com.selvanex.teldedex.utils.DimenUtils
import com.selvanex.mobile.engine.project.EngineProject
import unnamed.DimenIds
import unnamed.LayoutIds2
import unnamed.ViewIds

class RootOperateView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnClickListener {

    private lateinit var mPlusBtn: AppCompatImageView
    private lateinit var mOperateLayout: LinearLayout
    private lateinit var mOriBtn: SimpleIconTextView
    private lateinit var mLineView: View
    private lateinit var mBgmBtn: SimpleIconTextView
    private lateinit var mRecordBtn: SimpleIconTextView
    private lateinit var mEFBtn: SimpleIconTextView
    /**
     * Stays null until setCallback is called; until then button taps do nothing and a cancelled
     * animation passes a null project to AudioBoardUtils.
     */
    private var callback: OperateCallback? = null

    /**
     * Receives the four row-button taps; getProject is read only when an expand or collapse
     * animation is cancelled.
     */
    interface OperateCallback {
        fun onOriClick()
        fun onBgmClick()
        fun onRecordClick()
        fun onEffectClick()
        fun getProject(): EngineProject?
    }

    init {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(LayoutIds2.editorxAudioRootOperateView, this, true)
        // The !! makes construction throw if the inflated layout lacks any of these ids.
        mPlusBtn = findViewById<AppCompatImageView>(ViewIds.rootOperatePlusBtn)!!
        mOperateLayout = findViewById<LinearLayout>(ViewIds.rootOperateLayout)!!
        mOriBtn = findViewById<SimpleIconTextView>(ViewIds.rootOperateOri)!!
        mLineView = findViewById<View>(ViewIds.rootOperateLine)!!
        mBgmBtn = findViewById<SimpleIconTextView>(ViewIds.rootOperateBgm)!!
        mRecordBtn = findViewById<SimpleIconTextView>(ViewIds.rootOperateRecord)!!
        mEFBtn = findViewById<SimpleIconTextView>(ViewIds.rootOperateEf)!!
        mPlusBtn.setOnClickListener(this)
        mOriBtn.setOnClickListener(this)
        mBgmBtn.setOnClickListener(this)
        mRecordBtn.setOnClickListener(this)
        mEFBtn.setOnClickListener(this)
    }

    fun setOperateExpanded(expanded: Boolean) {
        animateExpand(expanded)
    }

    /**
     * Visibility doubles as the state flag; because animateExpand shows the plus button at the
     * start of every animation, this reads true for as long as any animation runs.
     */
    private fun isExpanded(): Boolean = mPlusBtn.visibility == View.VISIBLE

    private fun animateExpand(expand: Boolean) {
        val cur = isExpanded()
        // Skips when already in the requested state, so a repeated request starts no second
        // animation.
        if (expand == cur) return
        // Both parts are shown so they can cross-fade; applyExpandedState hides one of them once
        // the set ends.
        mOperateLayout.visibility = View.VISIBLE
        mPlusBtn.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        // Rotates 0 to 90 in both directions and runs from 100 to 600 ms, the longest child, so
        // the whole set ends at about 600 ms.
        val rotation = ObjectAnimator.ofFloat(mPlusBtn, "rotation", 0f, 90f)
        rotation.duration = 500
        rotation.startDelay = 100
        // The plus button fades opposite to the row: in when expanding, out when collapsing.
        val plusAlpha = if (expand)
            ObjectAnimator.ofFloat(mPlusBtn, "alpha", 0f, 1f)
        else
            ObjectAnimator.ofFloat(mPlusBtn, "alpha", 1f, 0f)
        val argbValues = if (expand)
            intArrayOf(0xff141414.toInt(), 0x00141414)
        else
            intArrayOf(0x00141414, 0xff141414.toInt())
        val bgColorAnim = ValueAnimator.ofArgb(*argbValues).apply {
            // The animated colour is only read; the layout background is left unchanged
            addUpdateListener { it.animatedValue as Int }
            duration = 300
        }
        val oriExpandAlpha = createFadeSlideAnimator(mOriBtn, true, expand)
        val oriExpandTx = createFadeSlideAnimator(mOriBtn, false, expand)
        val lineExpandAlpha = createFadeSlideAnimator(mLineView, true, expand)
        val lineExpandTx = createFadeSlideAnimator(mLineView, false, expand)
        val bgmExpandAlpha = createFadeSlideAnimator(mBgmBtn, true, expand)
        val bgmExpandTx = createFadeSlideAnimator(mBgmBtn, false, expand)
        val recordExpandAlpha = createFadeSlideAnimator(mRecordBtn, true, expand)
        val recordExpandTx = createFadeSlideAnimator(mRecordBtn, false, expand)
        val efExpandAlpha = createFadeSlideAnimator(mEFBtn, true, expand)
        val efExpandTx = createFadeSlideAnimator(mEFBtn, false, expand)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                applyExpandedState(expand)
            }

            override fun onAnimationCancel(animation: Animator) {
                // On cancel the final state comes from hasMultipleEffectLayers on the callback's
                // project, not from the requested direction.
                applyExpandedState(AudioBoardUtils.hasMultipleEffectLayers(callback?.getProject()))
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Every child starts together; their own delays and durations stagger them.
        animatorSet.play(oriExpandAlpha).with(rotation).with(plusAlpha)
                .with(oriExpandTx).with(lineExpandAlpha).with(lineExpandTx)
                .with(bgmExpandAlpha).with(bgmExpandTx)
                .with(recordExpandAlpha).with(recordExpandTx)
                .with(efExpandAlpha).with(efExpandTx)
                .with(bgColorAnim)
        animatorSet.start()
    }

    /**
     * isFade picks alpha versus translationX; expand=true fades a view from 1 to 0 and slides it
     * from 0 to minus 20 dp, and expand=false reverses both. The fade starts at 50 ms with the
     * default 300 ms duration, and the slide lasts 200 ms.
     */
    private fun createFadeSlideAnimator(target: android.view.View, isFade: Boolean, expand: Boolean): ObjectAnimator {
        return if (isFade) {
            val anim = if (expand)
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0f)
            else
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
            anim.startDelay = 50
            anim
        } else {
            val anim = if (expand)
                ObjectAnimator.ofFloat(target, "translationX", 0f, -DimenUtils.dpToPx(context, 20f).toFloat())
            else
                ObjectAnimator.ofFloat(target, "translationX", -DimenUtils.dpToPx(context, 20f).toFloat(), 0f)
            anim.apply { duration = 200 }
        }
    }

    /**
     * Also callable directly to snap without animation. True shows only the plus button and parks
     * the row's children at alpha 0 and the minus 20 dp offset, the same end values the animators
     * use, so finishing an animation causes no jump.
     */
    fun applyExpandedState(expanded: Boolean) {
        mPlusBtn.visibility = if (expanded) View.VISIBLE else View.GONE
        mOperateLayout.visibility = if (expanded) View.GONE else View.VISIBLE
        val offset = -DimenUtils.dpToPx(context, 20f).toFloat()
        mOriBtn.alpha = if (expanded) 0f else 1f
        mOriBtn.translationX = if (expanded) offset else 0f
        mLineView.alpha = if (expanded) 0f else 1f
        mLineView.translationX = if (expanded) offset else 0f
        mBgmBtn.alpha = if (expanded) 0f else 1f
        mBgmBtn.translationX = if (expanded) offset else 0f
        mRecordBtn.alpha = if (expanded) 0f else 1f
        mRecordBtn.translationX = if (expanded) offset else 0f
        mEFBtn.alpha = if (expanded) 0f else 1f
        mEFBtn.translationX = if (expanded) offset else 0f
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Tapping the plus button asks for the collapsed, row-visible state.
            ViewIds.rootOperatePlusBtn -> {setOperateExpanded(false)}
            ViewIds.rootOperateOri -> { this.callback?.onOriClick() }
            ViewIds.rootOperateBgm -> { this.callback?.onBgmClick() }
            ViewIds.rootOperateRecord -> { this.callback?.onRecordClick() }
            ViewIds.rootOperateEf -> { this.callback?.onEffectClick() }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height always comes from the dimension resource, whatever heightMeasureSpec allows;
        // the width keeps FrameLayout's result.
        setMeasuredDimension(measuredWidth, context.resources.getDimension(DimenIds.rootOperateHeight).toInt())
    }

    /**
     * Replaces any earlier callback; only one listener is held.
     */
    fun setCallback(callback: OperateCallback) {
        this.callback = callback
    }
}
