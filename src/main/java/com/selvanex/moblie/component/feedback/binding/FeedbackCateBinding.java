/*
 * Inflates and binds a feedback category screen from LayoutIds2.qv_fbk_act_feedback_cate, exposing
 * back and call images, a title container and text, and a RecyclerView. Either inflate overload
 * ends in bind, so the view tree is checked for all five children before a binding exists; bind
 * can also wrap a root inflated elsewhere.
 */
package com.selvanex.moblie.component.feedback.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public final class FeedbackCateBinding {
  /**
   * The ConstraintLayout root, read through getRoot; the same view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnCall;

  @NonNull
  public final View layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private FeedbackCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnCall,
      @NonNull View layoutTitle, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, returning a detached tree.
   */
  @NonNull
  public static FeedbackCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches directly, because with true it would return parent and bind would
   * then cast and search the wrong view; attaching is done by addView instead, which needs parent
   * to be non-null.
   */
  @NonNull
  public static FeedbackCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.qv_fbk_act_feedback_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is btnBack, btnCall, layoutTitle, recyclerView, tvTitle; for instance, a root missing
   * only recyclerView throws with the message ending in recyclerView after three successful
   * lookups.
   */
  @NonNull
  public static FeedbackCateBinding bind(@NonNull View rootView) {
    // A failed lookup stores the missing view's name and leaves the block.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.btnBackId;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }

      id = ViewIds.btnCall;
      AppCompatImageView btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        missingId = "btnCall";
        break missingId;
      }

      id = ViewIds.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        missingId = "layoutTitle";
        break missingId;
      }

      id = ViewIds.recyclerViewId;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = ViewIds.tvTitle3;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      return new FeedbackCateBinding((ConstraintLayout) rootView, btnBack, btnCall, layoutTitle,
          recyclerView, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
