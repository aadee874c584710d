/*
 * Inflates and binds the FAQ main screen layout: a back image, a title container and text, and a
 * RecyclerView under a ConstraintLayout root. inflate builds the view tree from
 * LayoutIds2.qv_faq_act_main and hands it to bind, which resolves the four children by ID or
 * throws naming the first one absent.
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

public final class FaqMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final View layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private FaqMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack,
      @NonNull View layoutTitle, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the result is detached and its root carries no
   * parent layout params.
   */
  @NonNull
  public static FaqMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate gets attachToParent false so it returns the inflated root instead of parent;
   * addView then attaches it when asked, which needs a non-null parent.
   */
  @NonNull
  public static FaqMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.qv_faq_act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btnBack, layoutTitle, recyclerView, tvTitle; layoutTitle is kept as a plain View,
   * so any view type passes, whereas the others must match their declared classes.
   */
  @NonNull
  public static FaqMainBinding bind(@NonNull View rootView) {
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

      return new FaqMainBinding((ConstraintLayout) rootView, btnBack, layoutTitle, recyclerView,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
