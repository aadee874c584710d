/*
 * Concrete binding for the item layout. The static table maps four view ids to slots 1 to 4 of the
 * array that mapBindings fills from the root view, and slot 0 is the root ConstraintLayout. The
 * constructor hands those slots to the parent's fields, marks the binding dirty and requests a
 * rebind. There are no bound variables, so a rebind only clears the dirty flag. hasPendingBindings
 * is therefore true only between invalidateAll and the next executeBindings.
 */
package com.selvanex.teldedex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import androidx.databinding.DataBindingComponent;
import unnamed.ViewIds;

public class ItemViewBindingImpl extends ItemViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts as all bits set, so a binding counts as pending even before the constructor calls
   * invalidateAll; 0 means nothing left to bind.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Each id's value is its index in the bindings array that mapBindings returns, so these
    // numbers must match the casts in the private constructor.
    sparseIntArray.put(ViewIds.imgBg, 1);
    sViewsWithIds.put(ViewIds.imgShadow, 2);
    sViewsWithIds.put(ViewIds.imgIcon2, 3);
    sViewsWithIds.put(ViewIds.tvNameId, 4);
  }

  public ItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size of 5 covers the root at index 0 plus the four mapped views at indices 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots follow the id table: badge from imgBg (1), cover from imgIcon2 (3), icon from
    // imgShadow (2), name from tvNameId (4).
    super(bindingComponent, root, 0, (ImageView)bindings[1], (DynamicLoadingImageView)bindings[3], (ImageView)bindings[2], (TextView)bindings[4]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No views depend on variables, so executing bindings only has to clear the dirty state.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as accepted, although nothing is stored.
    return true;
  }
}
