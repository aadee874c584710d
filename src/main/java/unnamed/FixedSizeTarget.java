/*
 * A Glide target that reports a size fixed at construction instead of measuring a view. It rejects
 * invalid dimensions when the size is requested.
 */
package unnamed;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

@Deprecated
public abstract class FixedSizeTarget<Z> extends BaseTarget<Z> {
    private final int height;
    private final int width;

    /**
     * Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so this constructor asks for the image at
     * its original size.
     */
    public FixedSizeTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final void getSize(SizeReadyCallback callback) {
        // Each dimension must be above 0 or SIZE_ORIGINAL. For example, (100, SIZE_ORIGINAL) is
        // accepted, while (100, 0) reaches the exception below.
        if (Util.isValidDimensions(this.width, this.height)) {
            callback.onSizeReady(this.width, this.height);
            return;
        }
        int width = this.width;
        int height = this.height;
        StringBuilder sb = new StringBuilder(125);
        sb.append("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ");
        sb.append(width);
        sb.append(" and height: ");
        sb.append(height);
        sb.append(", either provide dimensions in the constructor or call override()");
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Left empty because getSize answers the callback at once and never stores it.
     */
    @Override
    public void removeCallback(SizeReadyCallback callback) {
    }

    public FixedSizeTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
