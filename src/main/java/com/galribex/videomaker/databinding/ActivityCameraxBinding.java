/*
 * Wraps the activity_camerax layout, whose only referenced view is the btnRec button. It offers
 * inflate and bind factories that go through ViewDataBinding with R.layout.activity_camerax.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityCameraxBinding extends ViewDataBinding {
    public final AppCompatButton btnRec;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged; btnRec is the only view kept.
     */
    public ActivityCameraxBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnRec) {
        super(bindingComponent, root, localFieldCount);
        this.btnRec = btnRec;
    }

    @Deprecated
    public static ActivityCameraxBinding bindWithComponent(View view, Object bindingComponent) {
        // The cast fails for views from another layout.
        return (ActivityCameraxBinding) bind(bindingComponent, view, R.layout.activity_camerax);
    }

    @Deprecated
    public static ActivityCameraxBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // Returns a detached root, since parent is null and attach is false.
        return (ActivityCameraxBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_camerax, null, false, bindingComponent);
    }

    public static ActivityCameraxBinding bind(View view) {
        // Supplies DataBindingUtil's default component, which may be null.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraxBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
