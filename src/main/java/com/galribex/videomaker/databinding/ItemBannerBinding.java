/*
 * Exposes the ShapeableImageView of the item_banner layout and static factories that inflate that
 * layout or bind an existing view to it. The three non-deprecated factories delegate to the
 * deprecated ones, and those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_banner and cast the result to this type.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView bannerImage;

  /**
   * bannerImage is the only view field, and ItemBannerBindingImpl passes the layout root itself
   * here.
   */
  public ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use the default one from DataBindingUtil.
    return ItemBannerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent gives the root layout params for that container; attachToRoot true also
    // adds the view to it.
    return ItemBannerBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View view) {
    return ItemBannerBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_banner, null, false, component);
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If item_banner maps to another binding type, this cast throws ClassCastException.
    return (ItemBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBannerBinding)ViewDataBinding.bind(component, view, R.layout.item_banner);
  }
}
