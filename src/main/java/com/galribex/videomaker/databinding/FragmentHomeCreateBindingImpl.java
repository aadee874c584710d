/*
 * Concrete binding for the home create fragment layout: it maps the rvContent id to slot 1 and
 * hands that RecyclerView to the parent. It keeps one dirty flag, which each binding pass clears
 * because nothing is bound to the view.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class FragmentHomeCreateBindingImpl extends FragmentHomeCreateBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.rvContent, 1);
  }

  public final android.widget.FrameLayout rootLayout;

  /**
   * Nonzero means pending: -1 before the first pass, 1 after invalidateAll and 0 after
   * executeBindings.
   */
  public long dirtyFlags = -1L;

  public FragmentHomeCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root FrameLayout at 0 and rvContent at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public FragmentHomeCreateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Sets the root's tag to the layout path string; setRootTag then links the root to this
    // binding.
    this.rootLayout.setTag("layout/fragment_home_create_0");
    setRootTag(root);
    invalidateAll();
  }

}
