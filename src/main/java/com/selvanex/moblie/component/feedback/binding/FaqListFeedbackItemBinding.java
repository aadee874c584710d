/*
 * Inflates and binds one FAQ list item layout holding a title text and a view named viewNewFlag.
 * Both inflate overloads end in bind, so a freshly inflated item is checked for its two children
 * at once.
 */
package com.selvanex.moblie.component.feedback.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public final class FaqListFeedbackItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewNewFlag;

  private FaqListFeedbackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewNewFlag) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewNewFlag = viewNewFlag;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FaqListFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater and attaches with addView afterwards, so the returned root is
   * the layout's own view rather than parent, which bind needs for its ConstraintLayout cast;
   * parent still supplies layout params when given, and attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static FaqListFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.qv_faq_list_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListFeedbackItemBinding bind(@NonNull View rootView) {
    // A failed lookup stores the missing view's name and leaves the block.
    int id;
    String missingId;
    // tvTitle is looked up first, then viewNewFlag; the first one missing is the only one named in
    // the exception.
    missingId: {
      id = ViewIds.tvTitle3;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = ViewIds.viewNewFlag;
      View viewNewFlag = rootView.findViewById(id);
      if (viewNewFlag == null) {
        missingId = "viewNewFlag";
        break missingId;
      }

      return new FaqListFeedbackItemBinding((ConstraintLayout) rootView, tvTitle, viewNewFlag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
