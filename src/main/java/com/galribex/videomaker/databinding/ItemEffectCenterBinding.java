/*
 * Holds the PressImageView and AppCompatTextView of the item_effect_center layout and static
 * factories to inflate it or bind an existing view. The non-deprecated inflate and bind fill in
 * DataBindingUtil's default component and call the deprecated overloads. Those reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_effect_center.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.unit.view.PressImageView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemEffectCenterBinding extends ViewDataBinding {
  @NonNull
  public final PressImageView ivEffectBanner;

  @NonNull
  public final AppCompatTextView tvEffectTitle;

  public ItemEffectCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressImageView ivEffectBanner, AppCompatTextView tvEffectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEffectBanner = ivEffectBanner;
    this.tvEffectTitle = tvEffectTitle;
  }

  @NonNull
  public static ItemEffectCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ItemEffectCenterBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEffectCenterBinding bind(@NonNull View view) {
    return ItemEffectCenterBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemEffectCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemEffectCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_effect_center, null, false, component);
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemEffectCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_effect_center tree, and the result is cast to this
    // type.
    return (ItemEffectCenterBinding)ViewDataBinding.bind(component, view, R.layout.item_effect_center);
  }
}
