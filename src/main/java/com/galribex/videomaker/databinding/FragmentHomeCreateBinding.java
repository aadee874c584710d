/*
 * Exposes the single RecyclerView of the fragment_home_create layout as contentList. Besides plain
 * inflate and bind, it offers an inflate path that takes a parent ViewGroup and an attach flag.
 * Every public path forwards DataBindingUtil's default component to a deprecated method that calls
 * the base class's inflateInternal or bind and casts the result to this type.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentHomeCreateBinding extends ViewDataBinding {

  public final RecyclerView contentList;

  public FragmentHomeCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentList = contentList;
  }

  @Deprecated
  public static FragmentHomeCreateBinding bindFragmentHomeCreate(View view, Object _bindingComponent) {
    return (FragmentHomeCreateBinding)bind(_bindingComponent, view, R.layout.fragment_home_create);
  }

  /**
   * Passes container and attachToContainer through unchanged: layout params come from the
   * container, and when the flag is true the root is also added to it.
   */
  public static FragmentHomeCreateBinding inflateFragmentHomeCreateInGroup(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer) {
    return inflateFragmentHomeCreateWithBinderAndGroup(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeCreateBinding bind(View view) {
    return bindFragmentHomeCreate(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCreateBinding inflateFragmentHomeCreateWithBinderAndGroup(
      LayoutInflater inflater, ViewGroup container, boolean attachToContainer,
      Object _bindingComponent) {
    // The only place where a caller-supplied parent reaches inflateInternal.
    return (FragmentHomeCreateBinding)inflateInternal(inflater, R.layout.fragment_home_create, container, attachToContainer, _bindingComponent);
  }

  @Deprecated
  public static FragmentHomeCreateBinding inflateFragmentHomeCreateWithBinder(
      LayoutInflater inflater, Object _bindingComponent) {
    // Same as the group variant with a null parent and false, so the root is returned detached.
    return (FragmentHomeCreateBinding)inflateInternal(inflater, R.layout.fragment_home_create, null, false, _bindingComponent);
  }

  public static FragmentHomeCreateBinding inflate(LayoutInflater inflater) {
    return inflateFragmentHomeCreateWithBinder(inflater, DataBindingUtil.getDefaultComponent());
  }
}
