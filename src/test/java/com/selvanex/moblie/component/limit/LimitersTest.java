package com.selvanex.moblie.component.limit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The per-position display, close and interval limits that gate ad requests. */
@RunWith(RobolectricTestRunner.class)
public class LimitersTest {

    @Test
    public void dailyDisplayCountIsPerPositionAndZeroMeansUnlimited() {
        DisplayLimiter limiter = DisplayLimiter.view;
        assertTrue(limiter.canDisplay(901, 2));
        limiter.recordDisplay(901);
        assertTrue(limiter.canDisplay(901, 2));
        limiter.recordDisplay(901);
        assertFalse(limiter.canDisplay(901, 2));
        assertTrue(limiter.canDisplay(901, 0));
        assertTrue(limiter.canDisplay(902, 2));
        // A position never closed may still be shown.
        assertTrue(CloseAdLimiter.owner.canShowAfterClose(901, 1));
    }

    @Test
    public void intervalHoldsTheSamePositionForItsSeconds() throws InterruptedException {
        IntervalLimiter limiter = IntervalLimiter.view;
        assertTrue(limiter.canDisplayByInterval(903, 30));
        limiter.recordDisplayTime(903);
        assertFalse(limiter.canDisplayByInterval(903, 30));
        assertTrue(limiter.canDisplayByInterval(903, 0));
        assertTrue(limiter.canDisplayByInterval(904, 30));
        // The interval counts wall-clock seconds.
        assertFalse(limiter.canDisplayByInterval(903, 1));
        Thread.sleep(1000);
        assertTrue(limiter.canDisplayByInterval(903, 1));
        assertFalse(limiter.canDisplayByInterval(903, 30));
    }
}
