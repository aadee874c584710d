/*
 * Holds typed references to the four child views of the app_include_creation_editor_main_item
 * layout: a background image, a shadow image, a DynamicLoadingImageView icon and a name label.
 * Callers get an instance in one of two ways: inflate builds the layout, and bind wraps a view
 * that is already inflated. Both public methods pass DataBindingUtil's default component to a
 * deprecated variant that takes an explicit component and casts the base-class result to this
 * type. The subclass must supply the views in this constructor's parameter order.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import androidx.databinding.DataBindingUtil;

public abstract class AppIncludeCreationEditorMainItemBinding extends ViewDataBinding {

  public final ImageView backgroundImage;

  public final DynamicLoadingImageView iconImage;

  public final ImageView shadowImage;

  public final TextView nameText;

  public AppIncludeCreationEditorMainItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage, DynamicLoadingImageView iconImage,
      ImageView shadowImage, TextView nameText) {
    // The local field count goes straight to the base class; the subclass passes 0, so no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.iconImage = iconImage;
    this.shadowImage = shadowImage;
    this.nameText = nameText;
  }

  @Deprecated
  public static AppIncludeCreationEditorMainItemBinding bindAppIncludeCreationEditorMainItem(
      View view, Object _bindingComponent) {
    return (AppIncludeCreationEditorMainItemBinding)bind(_bindingComponent, view, R.layout.app_include_creation_editor_main_item);
  }

  @Deprecated
  public static AppIncludeCreationEditorMainItemBinding inflateAppIncludeCreationEditorMainItem(
      LayoutInflater inflater, Object _bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return (AppIncludeCreationEditorMainItemBinding)inflateInternal(inflater, R.layout.app_include_creation_editor_main_item, null, false, _bindingComponent);
  }

  public static AppIncludeCreationEditorMainItemBinding bind(View view) {
    return bindAppIncludeCreationEditorMainItem(view, DataBindingUtil.getDefaultComponent());
  }

  public static AppIncludeCreationEditorMainItemBinding inflate(LayoutInflater inflater) {
    return inflateAppIncludeCreationEditorMainItem(inflater, DataBindingUtil.getDefaultComponent());
  }
}
