/*
 * Gives typed access to the five views of the dialog_update layout: a banner image, a title text,
 * a content text, and two text views that act as update and later buttons. inflate builds the
 * layout without a parent, and bind wraps an existing view. Both public methods pass
 * DataBindingUtil's default component to a deprecated variant, which calls the base class and
 * casts the result to this type.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class DialogUpdateBinding extends ViewDataBinding {

  public final TextView laterButton;

  public final TextView updateButton;

  public final AppCompatImageView bannerImage;

  public final TextView contentText;

  public final TextView titleText;

  public DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView laterButton, TextView updateButton, AppCompatImageView bannerImage,
      TextView contentText, TextView titleText) {
    // The parameter order here (later, update, banner, content, title) is the order the subclass
    // must follow when it reads its slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.laterButton = laterButton;
    this.updateButton = updateButton;
    this.bannerImage = bannerImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Deprecated
  public static DialogUpdateBinding bindDialogUpdate(View view, Object _bindingComponent) {
    return (DialogUpdateBinding)bind(_bindingComponent, view, R.layout.dialog_update);
  }

  @Deprecated
  public static DialogUpdateBinding inflateDialogUpdate(LayoutInflater inflater,
      Object _bindingComponent) {
    // The layout is inflated detached: there is no parent and no attachment.
    return (DialogUpdateBinding)inflateInternal(inflater, R.layout.dialog_update, null, false, _bindingComponent);
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  public static DialogUpdateBinding bind(View view) {
    return bindDialogUpdate(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUpdateBinding inflate(LayoutInflater inflater) {
    return inflateDialogUpdate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
