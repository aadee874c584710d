/*
 * Binds a message dialog layout with a description and negative and positive text views, like the
 * confirm dialog binding but without dividers. The caller supplies an inflated root, and bind
 * either returns all three children or throws naming the first missing one.
 */
package com.selvanex.moblie.component.feedback.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;

public final class MessageDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private MessageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order is tvDesc, tvNegative, tvPositive; tvNegative's ID comes from ViewIds.tvNegativeId,
   * shared with the other dialog bindings.
   */
  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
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

      // The root cast happens last, so a ClassCastException means every child was found but the
      // root is not a ConstraintLayout.
      return new MessageDialogBinding((ConstraintLayout) rootView, tvDesc, tvNegative, tvPositive);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
