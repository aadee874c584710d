/*
 * Holds the views of the fragment_app_studio layout: a RecyclerView list, an empty-state container
 * with its image, a create-video text and a loading ProgressBar. Callers reach it through inflate,
 * which builds the layout detached from any parent, or bind, which wraps a root that is already
 * inflated. Each public method hands DataBindingUtil's default component to a deprecated
 * counterpart that makes the base-class call and casts the result.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentAppStudioBinding extends ViewDataBinding {

  public final AppCompatImageView emptyImage;

  public final LinearLayout emptyLayout;

  public final ProgressBar loadingProgress;

  public final RecyclerView videoList;

  public final AppCompatTextView createVideoText;

  public FragmentAppStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView emptyImage, LinearLayout emptyLayout, ProgressBar loadingProgress,
      RecyclerView videoList, AppCompatTextView createVideoText) {
    // Fields are assigned in parameter order; the subclass supplies them from slots 3, 2, 5, 1 and
    // 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.loadingProgress = loadingProgress;
    this.videoList = videoList;
    this.createVideoText = createVideoText;
  }

  @Deprecated
  public static FragmentAppStudioBinding bindFragmentAppStudio(View view, Object _bindingComponent) {
    return (FragmentAppStudioBinding)bind(_bindingComponent, view, R.layout.fragment_app_studio);
  }

  @Deprecated
  public static FragmentAppStudioBinding inflateFragmentAppStudio(LayoutInflater inflater,
      Object _bindingComponent) {
    // There is no parent and attachToRoot is false, so the caller must add the returned root to a
    // container.
    return (FragmentAppStudioBinding)inflateInternal(inflater, R.layout.fragment_app_studio, null, false, _bindingComponent);
  }

  public static FragmentAppStudioBinding bind(View view) {
    return bindFragmentAppStudio(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAppStudioBinding inflate(LayoutInflater inflater) {
    return inflateFragmentAppStudio(inflater, DataBindingUtil.getDefaultComponent());
  }
}
