/*
 * Inflates and binds the chat detail screen, which combines direct views such as back, call and
 * logo images, a RecyclerView, a LoadingView, an upload hint and a shadow view with four included
 * sub-layouts. For each included layout, bind finds its container by ID and passes it to the
 * nested binding's own bind, so ResolvedBinding, ErrorStateBinding, InputBarBinding and
 * UploadMenuBinding are built as part of this one call. Any missing view, outer or nested, ends
 * the process with a NullPointerException.
 */
package com.selvanex.moblie.component.feedback.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.moblie.component.feedback.widget.LoadingView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public final class FeedbackChatDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnCall;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * Built by ResolvedBinding.bind from the view under ViewIds.layoutAsk; the field name and the ID
   * name differ, and error messages use the ID name.
   */
  @NonNull
  public final ResolvedBinding askLayout;

  /**
   * Nested binding for the error-state sub-layout; its own views are checked inside
   * ErrorStateBinding.bind.
   */
  @NonNull
  public final ErrorStateBinding errorLayout;

  @NonNull
  public final InputBarBinding inputLayout;

  @NonNull
  public final View layoutTitle;

  @NonNull
  public final UploadMenuBinding uploadMenuLayout;

  /**
   * Typed as the component's own LoadingView, so the view under ViewIds.loadingView must be that
   * class.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvUploadHint;

  @NonNull
  public final View viewShadow;

  private FeedbackChatDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnCall,
      @NonNull AppCompatImageView imgLogo, @NonNull ResolvedBinding askLayout,
      @NonNull ErrorStateBinding errorLayout, @NonNull InputBarBinding inputLayout,
      @NonNull View layoutTitle, @NonNull UploadMenuBinding uploadMenuLayout,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvUploadHint, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.imgLogo = imgLogo;
    this.askLayout = askLayout;
    this.errorLayout = errorLayout;
    this.inputLayout = inputLayout;
    this.layoutTitle = layoutTitle;
    this.uploadMenuLayout = uploadMenuLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tvUploadHint = tvUploadHint;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static FeedbackChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach so that it returns the inflated ConstraintLayout rather
   * than parent; addView attaches it afterwards and needs a non-null parent.
   */
  @NonNull
  public static FeedbackChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.qv_fbk_act_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackChatDetailBinding bind(@NonNull View rootView) {
    // A failed lookup stores the missing view's name and leaves the block.
    int id;
    String missingId;
    // Views are looked up in field order; the first absent one stops the search, so later included
    // layouts are not bound at all.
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

      id = ViewIds.imgLogo;
      AppCompatImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        missingId = "imgLogo";
        break missingId;
      }

      id = ViewIds.layoutAsk;
      View layoutAsk = rootView.findViewById(id);
      if (layoutAsk == null) {
        missingId = "layoutAsk";
        break missingId;
      }
      // Nested bind runs only after layoutAsk is found. Its own throw is outside this label and
      // propagates directly, so a layoutAsk lacking tvResolved reports tvResolved, not layoutAsk.
      ResolvedBinding askLayout = ResolvedBinding.bind(layoutAsk);

      id = ViewIds.layoutError;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        missingId = "layoutError";
        break missingId;
      }
      ErrorStateBinding errorLayout = ErrorStateBinding.bind(layoutError);

      id = ViewIds.layoutInput;
      View layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        missingId = "layoutInput";
        break missingId;
      }
      InputBarBinding inputLayout = InputBarBinding.bind(layoutInput);

      id = ViewIds.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        missingId = "layoutTitle";
        break missingId;
      }

      id = ViewIds.layoutUploadMenu;
      View layoutUploadMenu = rootView.findViewById(id);
      if (layoutUploadMenu == null) {
        missingId = "layoutUploadMenu";
        break missingId;
      }
      // The container must be a ConstraintLayout, since UploadMenuBinding.bind casts it, just like
      // the other three nested binds.
      UploadMenuBinding uploadMenuLayout = UploadMenuBinding.bind(layoutUploadMenu);

      id = ViewIds.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        missingId = "loadingView";
        break missingId;
      }

      id = ViewIds.recyclerViewId;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = ViewIds.tvUploadHint;
      AppCompatTextView tvUploadHint = rootView.findViewById(id);
      if (tvUploadHint == null) {
        missingId = "tvUploadHint";
        break missingId;
      }

      id = ViewIds.viewShadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        missingId = "viewShadow";
        break missingId;
      }

      // Reached only when all twelve lookups and four nested binds have succeeded.
      return new FeedbackChatDetailBinding((ConstraintLayout) rootView, btnBack, btnCall, imgLogo,
          askLayout, errorLayout, inputLayout, layoutTitle, uploadMenuLayout, loadingView,
          recyclerView, tvUploadHint, viewShadow);
    }
    // missingId is the ID-style name, such as layoutInput, and never one of the nested layouts'
    // inner names, which those binds throw themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
