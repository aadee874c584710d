/*
 * Binds a confirm dialog layout that adds a title to the description, negative, positive and
 * divider views. bind receives an inflated root, resolves the six children by ID in declaration
 * order and returns them with the ConstraintLayout root, or throws naming the first child that is
 * missing.
 */
package com.selvanex.moblie.component.feedback.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;

public final class ConfirmDialogTitleBinding {
  /**
   * Returned by getRoot; every field is final and set once in the private constructor, which only
   * bind calls.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  private ConfirmDialogTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvTitle,
      @NonNull View viewDivider1, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order of lookups is tvDesc, tvNegative, tvPositive, tvTitle, viewDivider1, viewDivider2; the
   * first null ends the search even if later views are also absent.
   */
  @NonNull
  public static ConfirmDialogTitleBinding bind(@NonNull View rootView) {
    // A failed lookup stores the missing view's name and leaves the block.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      id = ViewIds.tvNegativeId;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        missingId = "tvNegative";
        break missingId;
      }

      id = ViewIds.tvPositive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        missingId = "tvPositive";
        break missingId;
      }

      // The title's ID constant is ViewIds.tvTitle3, the same one the FAQ bindings use for their
      // tvTitle, while the error message still says tvTitle.
      id = ViewIds.tvTitle3;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = ViewIds.viewDivider1Id;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        missingId = "viewDivider1";
        break missingId;
      }

      id = ViewIds.viewDivider2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        missingId = "viewDivider2";
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; it is reached only after all six lookups
      // succeed.
      return new ConfirmDialogTitleBinding((ConstraintLayout) rootView, tvDesc, tvNegative,
          tvPositive, tvTitle, viewDivider1, viewDivider2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
