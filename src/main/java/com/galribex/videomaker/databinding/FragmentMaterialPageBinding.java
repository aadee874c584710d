/*
 * Declares the four child views of the fragment_material_page layout as final fields and offers
 * static factories that inflate that layout or bind an existing view to it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_material_page.
 * The non-deprecated ones only add DataBindingUtil's default component and delegate to the
 * deprecated overloads. FragmentMaterialPageBindingImpl looks up the views and passes them in
 * through the constructor.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentMaterialPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * FragmentMaterialPageBindingImpl passes 0.
   */
  public FragmentMaterialPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTag, Flow flowLayout, ProgressBar pbLoading, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTag = clTag;
    this.flowLayout = flowLayout;
    this.pbLoading = pbLoading;
    this.rvContent = rvContent;
  }

  @NonNull
  public static FragmentMaterialPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below, which inflates with no parent and without attaching.
    return FragmentMaterialPageBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMaterialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return FragmentMaterialPageBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMaterialPageBinding bind(@NonNull View view) {
    return FragmentMaterialPageBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentMaterialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_* attributes have no parent to
    // apply to, so the caller must add the returned root to a container. The cast throws
    // ClassCastException if the layout resolves to another binding type.
    return (FragmentMaterialPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_material_page,
      null, false, component);
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentMaterialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMaterialPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_material_page,
      root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentMaterialPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an already inflated view of this layout instead of inflating a new one.
    return (FragmentMaterialPageBinding)ViewDataBinding.bind(component, view, R.layout.fragment_material_page);
  }
}
