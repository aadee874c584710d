/*
 * Concrete binding for the purchase-success dialog: it maps one id to the call-to-action view and
 * keeps a dirty flag. Nothing is bound to the views, so a binding pass only resets that flag.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class DialogPurchaseSuccessBindingImpl extends DialogPurchaseSuccessBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // tvCta goes to slot 1 and slot 0 is the root FrameLayout, which gives the 2 slots requested
    // below.
    viewIdMap.put(R.id.tvCta, 1);
  }

  public final android.widget.FrameLayout rootLayout;

  /**
   * The flag is -1 before the first pass, 1 after invalidateAll and 0 after executeBindings; any
   * nonzero value counts as pending.
   */
  public long dirtyFlags = -1L;

  public DialogPurchaseSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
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

  public DialogPurchaseSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then links the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Flags the binding dirty and schedules the first pass.
    invalidateAll();
  }

}
