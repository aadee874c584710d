/*
 * Resolves the eleven views of the main screen layout, casts them to their widget types and passes
 * them to the abstract binding. mapBindings walks the root using the static id-to-slot table and
 * returns a 12-slot array whose index 0 holds the root FrameLayout. There are no variables or
 * observed fields, so a rebind only clears mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads under the same lock.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.unit.view.PressImageView;

import androidx.databinding.DataBindingComponent;

public class ActivityAppMainBindingImpl extends ActivityAppMainBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivAppLogo, 1);
        sViewsWithIds.put(R.id.btnPremium, 2);
        sViewsWithIds.put(R.id.btnLanguage, 3);
        sViewsWithIds.put(R.id.btnAbout, 4);
        sViewsWithIds.put(R.id.btnConvertMusic, 5);
        sViewsWithIds.put(R.id.btnStudio, 6);
        sViewsWithIds.put(R.id.nativeAd, 7);
        sViewsWithIds.put(R.id.flContent, 8);
        sViewsWithIds.put(R.id.btnCreateVideo, 9);
        sViewsWithIds.put(R.id.lottieView, 10);
        sViewsWithIds.put(R.id.tvCreate, 11);
    }

    public ActivityAppMainBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 12 is the root slot plus eleven ids at slots 1 to 11; adding an id to the
        // table means raising this count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    public ActivityAppMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] array) {
        // Trace: btnAbout, the first view argument, comes from array[4] because R.id.btnAbout sits
        // at slot 4; tvCreate, the last, comes from array[11].
        super(bindingComponent, view, 0, (PressImageView) array[4], (AppCompatTextView) array[5], (LinearLayout) array[9], (PressImageView) array[3], (AppCompatTextView) array[2], (AppCompatTextView) array[6], (FrameLayout) array[8], (AppCompatImageView) array[1], (LottieAnimationView) array[10], (RelativeLayout) array[7], (AppCompatTextView) array[11]);
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) array[0];
        this.mboundView0 = frameLayout;
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: localFieldCount is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
