/*
 * Wraps the fragment_material_center layout and exposes its TabLayout and ViewPager as final
 * fields. There are three ways to create it: inflate builds the layout detached,
 * inflateFragmentMaterialCenterInGroup inflates against a given container with an attach flag, and
 * bind adopts an existing root. Each forwards DataBindingUtil's default component to a deprecated
 * method that calls inflateInternal or bind on the base class and casts the result to this type.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentMaterialCenterBinding extends ViewDataBinding {

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public FragmentMaterialCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    // The base constructor runs first; the two views are then stored as final fields and cannot be
    // replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Deprecated
  public static FragmentMaterialCenterBinding bindFragmentMaterialCenter(View view,
      Object _bindingComponent) {
    return (FragmentMaterialCenterBinding)bind(_bindingComponent, view, R.layout.fragment_material_center);
  }

  public static FragmentMaterialCenterBinding inflateFragmentMaterialCenterInGroup(
      LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
    // When attachToContainer is true the root is added to container; otherwise container only
    // supplies the layout params.
    return inflateFragmentMaterialCenterWithBinderAndGroup(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMaterialCenterBinding bind(View view) {
    return bindFragmentMaterialCenter(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaterialCenterBinding inflateFragmentMaterialCenterWithBinderAndGroup(
      LayoutInflater inflater, ViewGroup container, boolean attachToContainer,
      Object _bindingComponent) {
    return (FragmentMaterialCenterBinding)inflateInternal(inflater, R.layout.fragment_material_center, container, attachToContainer, _bindingComponent);
  }

  @Deprecated
  public static FragmentMaterialCenterBinding inflateFragmentMaterialCenterWithBinder(
      LayoutInflater inflater, Object _bindingComponent) {
    // With a null parent and false, the returned root has no parent, so the caller must add it.
    return (FragmentMaterialCenterBinding)inflateInternal(inflater, R.layout.fragment_material_center, null, false, _bindingComponent);
  }

  public static FragmentMaterialCenterBinding inflate(LayoutInflater inflater) {
    return inflateFragmentMaterialCenterWithBinder(inflater, DataBindingUtil.getDefaultComponent());
  }
}
