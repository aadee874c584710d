/*
 * Concrete binding for the update dialog: it maps five ids to slots, casts each slot to the view
 * type the parent expects and keeps a dirty flag. No variables feed the views, so executeBindings
 * only clears the flag.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class DialogUpdateBindingImpl extends DialogUpdateBinding {

  /**
   * Slots run in layout order, from the banner at 1 to the later button at 5, and slot 0 is kept
   * for the root FrameLayout.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.iv_banner_update, 1);
    viewIdMap.put(R.id.tv_title_update, 2);
    viewIdMap.put(R.id.tv_content_update, 3);
    viewIdMap.put(R.id.btn_update, 4);
    viewIdMap.put(R.id.btn_later, 5);
  }

  public final android.widget.FrameLayout rootLayout;

  public long dirtyFlags = -1L;

  public DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 slots: the root plus the five mapped ids.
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

  public DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The parent takes the buttons first, so slots are read out of order: later is 5
      // (btn_later), update is 4 (btn_update), banner is 1, content is 3 and title is 2.
      super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Flags the binding dirty and requests a rebind, whose pass resets the flag to 0.
    invalidateAll();
  }

}
