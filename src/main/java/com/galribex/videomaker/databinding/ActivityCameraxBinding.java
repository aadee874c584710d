package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

/**
 * Binds the activity_camerax layout, which exposes only one view.
 */
public abstract class ActivityCameraxBinding extends ViewDataBinding {
    public final AppCompatButton btnRec;

    /**
     * btnRec must be the button found at the layout's btn_rec id.
     */
    public ActivityCameraxBinding(Object obj, View view, int i, AppCompatButton btnRec) {
        super(obj, view, i);
        this.btnRec = btnRec;
    }

    @Deprecated
    public static ActivityCameraxBinding bindWithComponent(View view, Object obj) {
        // obj is the binding component. The cast fails for views from another layout.
        return (ActivityCameraxBinding) bind(obj, view, R.layout.activity_camerax);
    }

    @Deprecated
    public static ActivityCameraxBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // The root is not attached to any parent. The caller must add it.
        return (ActivityCameraxBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_camerax, null, false, obj);
    }

    /**
     * Uses the default component.
     */
    public static ActivityCameraxBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraxBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
