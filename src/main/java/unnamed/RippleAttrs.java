package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Attribute array of MaterialRippleLayout, in attribute id order (the MaterialRippleLayout_index
 * constants of AttrIds are positions in it).
 */
public interface RippleAttrs {
    int[] MaterialRippleLayout = {R.attr.mrl_rippleAlpha, R.attr.mrl_rippleBackground, R.attr.mrl_rippleColor,
            R.attr.mrl_rippleDelayClick, R.attr.mrl_rippleDimension, R.attr.mrl_rippleDuration,
            R.attr.mrl_rippleFadeDuration, R.attr.mrl_rippleHover, R.attr.mrl_rippleInAdapter,
            R.attr.mrl_rippleOverlay, R.attr.mrl_ripplePersistent, R.attr.mrl_rippleRoundedCorners};
}
