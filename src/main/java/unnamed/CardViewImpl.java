/*
 * Backs a card view with a RoundRectDrawable background and the view's own elevation and outline
 * clipping. The drawable stores the radius, color and max elevation, and every getter reads them
 * back through getCardBackground. When compat padding is on, updatePadding turns max elevation and
 * radius into shadow insets. When it is off, the insets are all zero.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class CardViewImpl implements CardViewBehavior {

    public CardViewImpl() {
    }

    @Override
    public void initialize(CardViewDelegate cardView, Context context, ColorStateList backgroundColor, float
            radius, float elevation, float maxElevation) {
        // This drawable holds the state that the other methods read back by casting the card's
        // background.
        RoundRectDrawable cardViewDelegate = new RoundRectDrawable(backgroundColor, radius);
        cardView.setCardBackground(cardViewDelegate);
        View view = cardView.getCardView();
        // Content is clipped to the view's outline, and the shadow comes from the view's own
        // elevation instead of drawn padding.
        view.setClipToOutline(true);
        view.setElevation(elevation);
        // This must run after setCardBackground because it reads the drawable through
        // getCardBackground.
        setMaxElevation(cardView, maxElevation);
    }

    @Override
    public void setMaxElevation(CardViewDelegate cardView, float maxElevation) {
        // Max elevation is stored as the drawable's padding along with both flags. updatePadding
        // then turns it into view insets.
        getCardBackground(cardView).setPadding(maxElevation, cardView.getUseCompatPadding(), cardView.getPreventCornerOverlap());
        updatePadding(cardView);
    }

    @Override
    public float getMaxElevation(CardViewDelegate cardView) {
        return getCardBackground(cardView).getPadding();
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewDelegate cardView) {
        // Re-applying the current max elevation pushes the changed flag into the drawable and
        // recomputes the insets.
        setMaxElevation(cardView, getMaxElevation(cardView));
    }

    @Override
    public float getElevation(CardViewDelegate cardView) {
        return cardView.getCardView().getElevation();
    }

    @Override
    public void setRadius(CardViewDelegate cardView, float radius) {
        getCardBackground(cardView).setRadius(radius);
    }

    @Override
    public float getRadius(CardViewDelegate cardView) {
        return getCardBackground(cardView).getRadius();
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate cardView) {
        return getCardBackground(cardView).getColor();
    }

    @Override
    public void setBackgroundColor(CardViewDelegate cardView, ColorStateList tint) {
        getCardBackground(cardView).setColor(tint);
    }

    @Override
    public float getMinHeight(CardViewDelegate cardView) {
        // The minimum size is two radii, so a radius of 8 gives 16.
        return getRadius(cardView) * 2;
    }

    @Override
    public float getMinWidth(CardViewDelegate cardView) {
        return getRadius(cardView) * 2;
    }

    @Override
    public void setElevation(CardViewDelegate cardView, float elevation) {
        cardView.getCardView().setElevation(elevation);
    }

    @Override
    public void updatePadding(CardViewDelegate cardView) {
        // Without compat padding no shadow space is reserved.
        if (!cardView.getUseCompatPadding()) {
            cardView.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float maxElevation = getMaxElevation(cardView);
        float radius = getRadius(cardView);
        // Math.ceil rounds a fractional inset up, so 3.2 becomes 4 and the inset is never smaller
        // than computed.
        int hPadding = (int) Math.ceil(ShadowPadding.calculateHorizontalPadding(maxElevation, radius, cardView.getPreventCornerOverlap()));
        int vPadding = (int) Math.ceil(ShadowPadding.calculateVerticalPadding(maxElevation, radius, cardView.getPreventCornerOverlap()));
        cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
    }

    @Override
    public void onCompatPaddingChanged(CardViewDelegate cardView) {
        setMaxElevation(cardView, getMaxElevation(cardView));
    }

    @Override
    public void initStatic() {

    }

    public final RoundRectDrawable getCardBackground(CardViewDelegate cardView) {
        // The cast assumes the background set in initialize is still in place. Any other drawable
        // raises ClassCastException.
        return (RoundRectDrawable) cardView.getCardBackground();
    }
}
