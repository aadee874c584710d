/*
 * Concrete binding for the editor main item layout: it finds the views by id, hands them to the
 * parent's fields and keeps a single dirty flag. No variables or observable fields drive the
 * views, so a binding pass only clears the flag.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class AppIncludeCreationEditorMainItemBindingImpl extends AppIncludeCreationEditorMainItemBinding {

  /**
   * Maps each child view id to its slot in the array built by mapBindings; slot 0 holds the root
   * ConstraintLayout.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.imgBg, 1);
    viewIdMap.put(R.id.imgShadow, 2);
    viewIdMap.put(R.id.imgIcon, 3);
    viewIdMap.put(R.id.tvName, 4);
  }

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings reports true before the first pass; invalidateAll sets it
   * to 1 and executeBindings sets it to 0.
   */
  public long dirtyFlags = -1L;

  public AppIncludeCreationEditorMainItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 5 slots: index 0 for the root plus the four ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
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

  public AppIncludeCreationEditorMainItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Slots are reordered to match the parent's parameter order: background is slot 1, icon slot
      // 3, shadow slot 2 and name slot 4, which are imgBg, imgIcon, imgShadow and tvName in
      // viewIdMap.
      super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (com.selvanex.mobile.component.imageview.DynamicLoadingImageView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[4]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag("layout/app_include_creation_editor_main_item_0");
    setRootTag(root);
    // Marks the binding dirty and requests a rebind; that pass ends in executeBindings resetting
    // the flag to 0.
    invalidateAll();
  }

}
