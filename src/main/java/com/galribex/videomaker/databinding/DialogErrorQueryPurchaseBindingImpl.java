/*
 * Concrete binding for the purchase-query error dialog: it finds the reload and back text views by
 * id, passes them to the parent and tracks one dirty flag. Because no variables feed the views, a
 * binding pass just clears that flag.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class DialogErrorQueryPurchaseBindingImpl extends DialogErrorQueryPurchaseBinding {

  /**
   * tvReload takes slot 1 and tv_back takes slot 2; slot 0 holds the root FrameLayout.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.tvReload, 1);
    viewIdMap.put(R.id.tv_back, 2);
  }

  public final android.widget.FrameLayout rootLayout;

  public long dirtyFlags = -1L;

  public DialogErrorQueryPurchaseBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 slots cover the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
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

  public DialogErrorQueryPurchaseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // The order follows the parent's parameters, with back first: slot 2 (tv_back) becomes
      // backText and slot 1 (tvReload) becomes reloadText.
      super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag("layout/dialog_error_query_purchase_0");
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

}
