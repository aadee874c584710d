/*
 * Gives typed access to the policy page's back button, title text and WebView. The binding is
 * created by inflating the policy layout or by binding a view already inflated from it, with both
 * routes delegating to ViewDataBinding and this layout id.
 */
package com.galribex.videomaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityPolicyViewBinding extends ViewDataBinding {
    @NonNull
    public final com.selvanex.teldedex.unit.view.PressImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.webkit.WebView webView;
    /**
     * The three views are stored as passed; the subclass passes them from slots 1, 2 and 3 in this
     * order.
     */
    public ActivityPolicyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selvanex.teldedex.unit.view.PressImageView ivBack
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @NonNull
    public static ActivityPolicyViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The one-argument forms use the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityPolicyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the root comes back detached and must be added by the
        // caller.
        return ViewDataBinding.<ActivityPolicyViewBinding>inflateInternal(inflater, R.layout.activity_policy_view, null, false, bindingComponent);
    }



    @NonNull
    public static ActivityPolicyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityPolicyViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for an existing view by the policy layout id and casts it to this
        // type.
        return ViewDataBinding.<ActivityPolicyViewBinding>bind(bindingComponent, view, R.layout.activity_policy_view);
    }
}
