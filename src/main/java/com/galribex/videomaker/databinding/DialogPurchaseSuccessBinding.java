/*
 * Wraps the dialog_purchase_success layout and exposes its single call-to-action text view as
 * ctaText. inflate builds the layout with no parent and no attachment, while bind adopts a view
 * that already shows this layout. Each passes the default DataBindingUtil component to a
 * deprecated variant, which does the work and casts the result to this type.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class DialogPurchaseSuccessBinding extends ViewDataBinding {

  public final AppCompatTextView ctaText;

  public DialogPurchaseSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ctaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaText = ctaText;
  }

  @Deprecated
  public static DialogPurchaseSuccessBinding bindDialogPurchaseSuccess(View view,
      Object _bindingComponent) {
    return (DialogPurchaseSuccessBinding)bind(_bindingComponent, view, R.layout.dialog_purchase_success);
  }

  @Deprecated
  public static DialogPurchaseSuccessBinding inflateDialogPurchaseSuccess(LayoutInflater inflater,
      Object _bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back with no parent.
    return (DialogPurchaseSuccessBinding)inflateInternal(inflater, R.layout.dialog_purchase_success, null, false, _bindingComponent);
  }

  public static DialogPurchaseSuccessBinding bind(View view) {
    return bindDialogPurchaseSuccess(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPurchaseSuccessBinding inflate(LayoutInflater inflater) {
    return inflateDialogPurchaseSuccess(inflater, DataBindingUtil.getDefaultComponent());
  }
}
