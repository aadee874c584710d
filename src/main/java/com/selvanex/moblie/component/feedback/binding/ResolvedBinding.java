/*
 * Binds a small layout holding one tvResolved text view, used by FeedbackChatDetailBinding for its
 * layoutAsk include.
 */
package com.selvanex.moblie.component.feedback.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;

public final class ResolvedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvResolved;

  private ResolvedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvResolved) {
    this.rootView = rootView;
    this.tvResolved = tvResolved;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a single child there is no labeled block: a missing tvResolved throws at once, and this
   * exception escapes the outer bind unchanged.
   */
  @NonNull
  public static ResolvedBinding bind(@NonNull View rootView) {
    int id = ViewIds.tvResolved;
    AppCompatTextView tvResolved = rootView.findViewById(id);
    if (tvResolved == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvResolved"));
    }

    // rootView must be a ConstraintLayout.
    return new ResolvedBinding((ConstraintLayout) rootView, tvResolved);
  }
}
