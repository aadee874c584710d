/*
 * Wraps an error-state layout: a retry text view, an error image, and title and description texts
 * under a ConstraintLayout root. FeedbackChatDetailBinding calls bind on the view it finds as
 * layoutError, so a failure here surfaces from that outer bind too.
 */
package com.selvanex.moblie.component.feedback.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;

public final class ErrorStateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRetry;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatTextView tvErrorDesc;

  @NonNull
  public final AppCompatTextView tvErrorTitle;

  private ErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRetry, @NonNull AppCompatImageView ivError,
      @NonNull AppCompatTextView tvErrorDesc, @NonNull AppCompatTextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivError = ivError;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorTitle = tvErrorTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks btnRetry, ivError, tvErrorDesc and tvErrorTitle in that order; btnRetry is typed
   * AppCompatTextView, so the view under its ID must be one or a subclass, or the cast fails.
   */
  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // A failed lookup stores the missing view's name and leaves the block.
    int id;
    String missingId;
    // A break jumps past the return to the throw, which names just the first missing view; for
    // example, a layout lacking ivError and tvErrorTitle reports ivError.
    missingId: {
      id = ViewIds.btnRetry;
      AppCompatTextView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        missingId = "btnRetry";
        break missingId;
      }

      id = ViewIds.ivError;
      AppCompatImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        missingId = "ivError";
        break missingId;
      }

      id = ViewIds.tvErrorDesc;
      AppCompatTextView tvErrorDesc = rootView.findViewById(id);
      if (tvErrorDesc == null) {
        missingId = "tvErrorDesc";
        break missingId;
      }

      id = ViewIds.tvErrorTitle;
      AppCompatTextView tvErrorTitle = rootView.findViewById(id);
      if (tvErrorTitle == null) {
        missingId = "tvErrorTitle";
        break missingId;
      }

      return new ErrorStateBinding((ConstraintLayout) rootView, btnRetry, ivError, tvErrorDesc,
          tvErrorTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
