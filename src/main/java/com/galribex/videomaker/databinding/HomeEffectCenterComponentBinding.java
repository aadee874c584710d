package com.galribex.videomaker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds home_effect_center_component: the effect-center row's template grid.
 */
public abstract class HomeEffectCenterComponentBinding extends ViewDataBinding {

  public final RecyclerView rvContent;

  public HomeEffectCenterComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }
}
