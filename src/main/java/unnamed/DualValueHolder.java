/*
 * Resolves a start/end pair into left/right values, swapping them while reversed.
 * Integer.MIN_VALUE marks a value as unset, and unset explicit values fall back to the defaults.
 * setExplicit and setDefaults update left and right at once, and setReversed recomputes them when
 * the direction changes.
 */
package unnamed;

public class DualValueHolder {
    public int start = Integer.MIN_VALUE;

    public int end = Integer.MIN_VALUE;

    public int defaultLeft = 0;

    public int left = 0;

    public int right = 0;

    public int defaultRight = 0;

    public boolean reversed = false;

    public boolean explicit = false;

    public void setReversed(boolean z) {
        // A call with the current direction returns early and leaves left and right as they are.
        if (z == this.reversed) {
            return;
        }
        this.reversed = z;
        if (!this.explicit) {
            this.left = this.defaultLeft;
            this.right = this.defaultRight;
        } else if (z) {
            // Reversed: end goes left and start goes right. Example: start=5, end unset,
            // defaultLeft=1, defaultRight=2 gives left=1, right=5.
            int i = this.end;
            if (i == Integer.MIN_VALUE) {
                i = this.defaultLeft;
            }
            this.left = i;
            int i2 = this.start;
            if (i2 == Integer.MIN_VALUE) {
                i2 = this.defaultRight;
            }
            this.right = i2;
        } else {
            int i3 = this.start;
            if (i3 == Integer.MIN_VALUE) {
                i3 = this.defaultLeft;
            }
            this.left = i3;
            int i4 = this.end;
            if (i4 == Integer.MIN_VALUE) {
                i4 = this.defaultRight;
            }
            this.right = i4;
        }
    }

    public void setExplicit(int i, int i2) {
        this.start = i;
        this.end = i2;
        this.explicit = true;
        if (!this.reversed) {
            if (i != Integer.MIN_VALUE) {
                this.left = i;
            }
            if (i2 != Integer.MIN_VALUE) {
                this.right = i2;
                return;
            }
            return;
        }
        if (i2 != Integer.MIN_VALUE) {
            this.left = i2;
        }
        if (i != Integer.MIN_VALUE) {
            this.right = i;
        }
    }

    /**
     * Defaults are written to left and right whatever the direction, and an unset argument keeps
     * both the old default and that side's value.
     */
    public void setDefaults(int i, int i2) {
        this.explicit = false;
        if (i != Integer.MIN_VALUE) {
            this.defaultLeft = i;
            this.left = i;
        }
        if (i2 != Integer.MIN_VALUE) {
            this.defaultRight = i2;
            this.right = i2;
        }
    }

    public int getLeft() {
        return this.left;
    }

    public int getRight() {
        return this.right;
    }

    public int getStart() {
        // Maps back through the direction, so after setExplicit(5, 7) both directions return start
        // 5 and end 7.
        return this.reversed ? this.right : this.left;
    }

    public int getEnd() {
        return this.reversed ? this.left : this.right;
    }
}
