/*
 * Single shared entry point that forwards both inset calls to one device-specific subclass of
 * NavBarInsetBase, chosen through RomChecker on the first call and reused afterwards.
 */
package com.selvanex.teldedex.common.navbar;

import android.content.Context;
import android.graphics.Rect;

import com.selvanex.teldedex.common.display.RomChecker;

public class NavBarInsetProvider extends NavBarInsetBase {
    private NavBarInsetBase impl;

    private NavBarInsetProvider() {
    }

    public static NavBarInsetProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The instance is created when this holder class is first initialised, which Java does once,
     * on first access.
     */
    public static class SingletonHolder {
        private static final NavBarInsetProvider instance = new NavBarInsetProvider();

        public static NavBarInsetProvider getInstance() {
            return instance;
        }
    }

    // Picks the device-specific implementation on first use and caches it.
    private NavBarInsetBase resolveImpl() {
        NavBarInsetBase navBarInsetBase = this.impl;
        if (navBarInsetBase != null) {
            return navBarInsetBase;
        }
        // The checks run in this order and the first true one wins, so a device matching several
        // gets the cutout variant first; with no match the plain base rules apply.
        NavBarInsetBase immersiveInset = RomChecker.needsCutoutInset() ? new DisplayCutoutInset() : RomChecker.needsBottomPaddingInset() ? new BottomPaddingInset() : RomChecker.needsImmersiveInset() ? new ImmersiveInset() : RomChecker.needsVirtualNavBarInset() ? new VirtualNavBarInset() : new NavBarInsetBase();
        this.impl = immersiveInset;
        return immersiveInset;
    }

    @Override // com.selvanex.teldedex.common.navbar.NavBarInsetBase
    public int getBottomInset(Context context, Rect rect) {
        return resolveImpl().getBottomInset(context, rect);
    }

    @Override // com.selvanex.teldedex.common.navbar.NavBarInsetBase
    public int getBottomInsetFor(Context context, Rect rect, int totalHeight) {
        return resolveImpl().getBottomInsetFor(context, rect, totalHeight);
    }
}
