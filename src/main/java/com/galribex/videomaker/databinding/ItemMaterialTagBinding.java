/*
 * Exposes the single TextView of the item_material_tag layout and static factories to inflate it
 * or bind an existing view. The non-deprecated bind and inflate take DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those call ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.item_material_tag and cast the result.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemMaterialTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagText;

  /**
   * ItemMaterialTagBindingImpl passes the layout root itself as tagText, from its single slot.
   */
  public ItemMaterialTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  @NonNull
  public static ItemMaterialTagBinding bind(@NonNull View view) {
    return ItemMaterialTagBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemMaterialTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMaterialTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_material_tag, null, false, component);
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemMaterialTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMaterialTagBinding)ViewDataBinding.bind(component, view, R.layout.item_material_tag);
  }

  @NonNull
  public static ItemMaterialTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated overload above, so the layout is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
