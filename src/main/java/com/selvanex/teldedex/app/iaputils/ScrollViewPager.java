/*
 * A ViewPager that ignores scrollTo calls while the scrollAble flag is off. The flag starts true,
 * and setScrollAble switches it, so paging can be frozen.
 */
package com.selvanex.teldedex.app.iaputils;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public final class ScrollViewPager extends ViewPager {
    private boolean scrollAble;

    public ScrollViewPager(Context context) {
        super(context);
        this.scrollAble = true;
    }


    public final void setScrollAble(boolean scrollAble) {
        this.scrollAble = scrollAble;
    }

    public final boolean getScrollAble() {
        return this.scrollAble;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (this.scrollAble) {
            super.scrollTo(x, y);
        }
    }
}
