/*
 * Corner size that scales with the height of the bounds it is given; two instances are equal and
 * hash alike by their percent.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/** A {@link CornerSize} that is a fraction of the bounds' height. */
public final class PercentCornerSize implements CornerSize {
  public final float percent;

  public PercentCornerSize(float percent) {
    this.percent = percent;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PercentCornerSize)) {
      return false;
    }
    PercentCornerSize other = (PercentCornerSize) o;

    return percent == other.percent;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {percent});
  }

  @Override
  public float getCornerSize(RectF rect) {
    // Example: percent 0.25 with a rect 80 high gives 20; the width plays no part.
    return percent * rect.height();
  }
}
