/*
 * Binds an input bar made of an edit field, a gallery image and a send text view under a
 * ConstraintLayout; FeedbackChatDetailBinding calls bind on the view it finds as layoutInput.
 */
package com.selvanex.moblie.component.feedback.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;

public final class InputBarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final TextView tvSend;

  private InputBarBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtContent,
      @NonNull ImageView ivGallery, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivGallery = ivGallery;
    this.tvSend = tvSend;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate, so the root must come from an already inflated tree; lookups run
   * edtContent, ivGallery, tvSend and the first missing one is reported.
   */
  @NonNull
  public static InputBarBinding bind(@NonNull View rootView) {
    // A failed lookup stores the missing view's name and leaves the block.
    int id;
    String missingId;
    missingId: {
      id = ViewIds.edtContent;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        missingId = "edtContent";
        break missingId;
      }

      id = ViewIds.ivGallery;
      ImageView ivGallery = rootView.findViewById(id);
      if (ivGallery == null) {
        missingId = "ivGallery";
        break missingId;
      }

      id = ViewIds.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        missingId = "tvSend";
        break missingId;
      }

      // The cast requires the included root to be a ConstraintLayout; a layout whose root is
      // another ViewGroup fails here even though all three children were found.
      return new InputBarBinding((ConstraintLayout) rootView, edtContent, ivGallery, tvSend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
