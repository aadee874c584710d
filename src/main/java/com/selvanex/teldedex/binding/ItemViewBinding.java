/*
 * Abstract data-binding holder that exposes four views of one item layout as public final fields.
 * The constructor sets them once from views that a subclass resolves, and passes the first three
 * arguments straight to ViewDataBinding.
 */
package com.selvanex.teldedex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

public abstract class ItemViewBinding extends ViewDataBinding {
  public final ImageView badgeView;
  public final DynamicLoadingImageView coverView;
  public final ImageView iconView;
  public final TextView tvName;

  public ItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeView, DynamicLoadingImageView coverView, ImageView iconView,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.coverView = coverView;
    this.iconView = iconView;
    this.tvName = tvName;
  }
}
