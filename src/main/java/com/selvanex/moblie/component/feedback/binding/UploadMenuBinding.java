/*
 * Binds an upload menu layout of three text views named btnDraft, btnImage and btnVideo;
 * FeedbackChatDetailBinding binds it from the view found as layoutUploadMenu.
 */
package com.selvanex.moblie.component.feedback.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;

public final class UploadMenuBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDraft;

  @NonNull
  public final AppCompatTextView btnImage;

  @NonNull
  public final AppCompatTextView btnVideo;

  private UploadMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDraft, @NonNull AppCompatTextView btnImage,
      @NonNull AppCompatTextView btnVideo) {
    this.rootView = rootView;
    this.btnDraft = btnDraft;
    this.btnImage = btnImage;
    this.btnVideo = btnVideo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves btnDraft, btnImage, btnVideo in order; each must be an AppCompatTextView or subclass,
   * and a null result breaks to the throw with that name.
   */
  @NonNull
  public static UploadMenuBinding bind(@NonNull View rootView) {
    // A failed lookup stores the missing view's name and leaves the block.
    int id;
    String missingId;
    // Only the first missing name is kept: a menu lacking btnImage and btnVideo reports btnImage
    // alone.
    missingId: {
      id = ViewIds.btnDraft;
      AppCompatTextView btnDraft = rootView.findViewById(id);
      if (btnDraft == null) {
        missingId = "btnDraft";
        break missingId;
      }

      id = ViewIds.btnImage;
      AppCompatTextView btnImage = rootView.findViewById(id);
      if (btnImage == null) {
        missingId = "btnImage";
        break missingId;
      }

      id = ViewIds.btnVideo;
      AppCompatTextView btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        missingId = "btnVideo";
        break missingId;
      }

      // All three children exist at this point; the root cast is the last check.
      return new UploadMenuBinding((ConstraintLayout) rootView, btnDraft, btnImage, btnVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
