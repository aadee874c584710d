/*
 * Exposes the two text views of the dialog_error_query_purchase layout, one for going back and one
 * for reloading, as final fields. inflate builds the layout detached from any parent, and bind
 * wraps an existing view. Both pass the default component from DataBindingUtil to a deprecated
 * method that takes a component, and that method casts the base-class result to this type.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class DialogErrorQueryPurchaseBinding extends ViewDataBinding {

  public final AppCompatTextView backText;

  public final AppCompatTextView reloadText;

  public DialogErrorQueryPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView backText, AppCompatTextView reloadText) {
    // backText and reloadText arrive in that order; the subclass fills them from slots 2 and 1
    // respectively.
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = backText;
    this.reloadText = reloadText;
  }

  @Deprecated
  public static DialogErrorQueryPurchaseBinding bindDialogErrorQueryPurchase(View view,
      Object _bindingComponent) {
    return (DialogErrorQueryPurchaseBinding)bind(_bindingComponent, view, R.layout.dialog_error_query_purchase);
  }

  @Deprecated
  public static DialogErrorQueryPurchaseBinding inflateDialogErrorQueryPurchase(
      LayoutInflater inflater, Object _bindingComponent) {
    // A null parent with attachToRoot false returns an unattached root that the caller must place
    // itself.
    return (DialogErrorQueryPurchaseBinding)inflateInternal(inflater, R.layout.dialog_error_query_purchase, null, false, _bindingComponent);
  }

  /**
   * Uses the default component from DataBindingUtil. The view must already belong to this
   * layout.
   */
  public static DialogErrorQueryPurchaseBinding bind(View view) {
    return bindDialogErrorQueryPurchase(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogErrorQueryPurchaseBinding inflate(LayoutInflater inflater) {
    return inflateDialogErrorQueryPurchase(inflater, DataBindingUtil.getDefaultComponent());
  }
}
