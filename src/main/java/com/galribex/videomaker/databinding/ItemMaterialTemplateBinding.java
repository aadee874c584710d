/*
 * Declares the PressImageView and AppCompatTextView of the item_material_template layout and
 * static factories to inflate it or bind an existing view. The non-deprecated methods supply
 * DataBindingUtil's default component and fall through to the deprecated overloads. Those call
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.item_material_template and
 * cast the result to this type.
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

public abstract class ItemMaterialTemplateBinding extends ViewDataBinding {
  @NonNull
  public final PressImageView ivCover;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemMaterialTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressImageView ivCover, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMaterialTemplateBinding bind(@NonNull View view) {
    return ItemMaterialTemplateBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemMaterialTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root's layout_* attributes have no
    // parent to apply to until the caller adds the view.
    return (ItemMaterialTemplateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_material_template, null, false, component);
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemMaterialTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMaterialTemplateBinding)ViewDataBinding.bind(component, view, R.layout.item_material_template);
  }

  @NonNull
  public static ItemMaterialTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The unqualified call resolves to the Object-component overload above.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
