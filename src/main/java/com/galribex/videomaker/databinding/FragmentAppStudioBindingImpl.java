/*
 * Concrete binding for the studio fragment layout: it maps five ids to slots in the array from
 * mapBindings and passes them to the parent in the parent's own parameter order. It also keeps a
 * dirty flag that each binding pass clears, since no variable drives the views.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class FragmentAppStudioBindingImpl extends FragmentAppStudioBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // rv_app_video is slot 1, ll_empty slot 2, iv_empty slot 3, tv_cta_create_video slot 4 and
    // loadingView slot 5; slot 0 is the root ConstraintLayout.
    viewIdMap.put(R.id.rv_app_video, 1);
    viewIdMap.put(R.id.ll_empty, 2);
    viewIdMap.put(R.id.iv_empty, 3);
    viewIdMap.put(R.id.tv_cta_create_video, 4);
    viewIdMap.put(R.id.loadingView, 5);
  }

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * The flag is nonzero while a pass is pending: -1 at start and 1 after invalidateAll.
   */
  public long dirtyFlags = -1L;

  public FragmentAppStudioBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 slots: the root plus the five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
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

  public FragmentAppStudioBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // For example, emptyImage, the first parameter, reads slot 3 (iv_empty), while videoList
      // reads slot 1 (rv_app_video).
      super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.ProgressBar) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so the first pass runs after construction.
    invalidateAll();
  }

}
