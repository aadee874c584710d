/*
 * Keeps this detail screen's views in step with its variables and passes clicks on to the theme
 * controller. Each setter stores a variable, ORs a bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes a copy of the flags, clears them, and refreshes
 * only the views whose bits are set. The display item's isAddToEditor observable is registered in
 * slot 0, so changing it calls onFieldChange and sets bit 0x1 without replacing the item. Three
 * click listeners go through _internalCallbackOnClick by source id and end in finishWithResult,
 * download or openWith.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.templatex.ui.controller.ThemeDte;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.galribex.videomaker.generated.callback.OnClickListener;
import androidx.databinding.ObservableField;

public class TemplatexActSubtitleStickerDetailBindingImpl
        extends TemplatexActSubtitleStickerDetailBinding implements OnClickListener.Listener {

    /**
     * Maps views that have an id but no binding expression to slots 5 to 9 of the bindings array.
     * Slots 0 to 4 hold the views the layout binds.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle2, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.btnAdd, 7);
        sViewsWithIds.put(R.id.btnAdded, 8);
        sViewsWithIds.put(R.id.btnToEditor, 9);
    }

    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;
    /**
     * Root ConstraintLayout, held in slot 0 of the bindings array.
     */
    public final ConstraintLayout mboundView0;
    // 0x20 requests a full rebind; lower bits mark changed variables and observed fields
    public long mDirtyFlags = -1L;

    public TemplatexActSubtitleStickerDetailBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 10 views (slots 0 to 9) into an array before passing it to the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null,
                sViewsWithIds));
    }

    public TemplatexActSubtitleStickerDetailBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 1 is the observable slot count, because only isAddToEditor is watched. The index order
        // must match sViewsWithIds and the layout's bound slots: 1 back, 2 title, 3 add row, 4
        // added row.
        super(bindingComponent, root, 1, (TextView) bindings[7], (TextView) bindings[8],
                (AppCompatImageView) bindings[1], (TextView) bindings[9],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (RecyclerView) bindings[6],
                (AppCompatTextView) bindings[2], (TextView) bindings[5]);
        // Clears the tags that mapBindings used to find the bound views, which leaves each view's
        // tag free for other uses.
        this.btnBack.setTag(null);
        this.layoutBtnAdd.setTag(null);
        this.layoutBtnAdded.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Source ids are 1 for the back button, 2 for the add row and 3 for the added row.
        // mCallback3 carries id 2 and mCallback2 carries id 3.
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Sets only bit 0x20, so the first executeBindings wires the listeners and evaluates every
        // expression.
        invalidateAll();
    }

    @Override
    public void setDisplayItem(TemplateDetailDisplayItem theDisplayItem) {
        this.mDisplayItem = theDisplayItem;
        synchronized (this) {
            // Bit 0x4 appears in masks 0x25 and 0x24, so setting a new item refreshes both the
            // button visibility and the title.
            mDirtyFlags |= 0x4L;
        }
        // 2 is the displayItem id listed above setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPageUrl(String thePageUrl) {
        this.mPageUrl = thePageUrl;
        synchronized (this) {
            // Bit 0x2 is in none of executeBindings' masks; the page URL is read only when a click
            // is handled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setThemeController(ThemeDte theThemeController) {
        this.mThemeController = theThemeController;
        synchronized (this) {
            // Bit 0x8 is in none of executeBindings' masks; the controller is read only at click
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setAddedToEditor(boolean theAddedToEditor) {
        // Only stores the value, with no dirty bit and no rebind. executeBindings takes the
        // visibility from the display item's observable instead.
        this.mAddedToEditor = theAddedToEditor;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings registers for displayItem.isAddToEditor.
        switch (localFieldId) {
            case 0:
                return onChangeDisplayItemAddedToEditor((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDisplayItemAddedToEditor(ObservableField<Boolean> DisplayItemAddedToEditor,
            int fieldId) {
        // fieldId 0 is the notice an ObservableField sends when its value is set. Any other id is
        // ignored and returns false, which requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen under the lock, so a setter that runs during the pass
        // dirties the flags again and gets a new pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplateDetailDisplayItem displayItem = mDisplayItem;
        int addedVisible = 0;
        ObservableField<Boolean> displayItemAddedToEditor = null;
        int addedVisible2 = 0;
        java.lang.Boolean displayItemAddedToEditorGet = null;
        java.lang.String displayItemTitle = null;
        boolean addedToEditor = false;

        // Mask 0x25 combines the full rebind bit 0x20, the item bit 0x4 and its isAddToEditor bit
        // 0x1. Example: a new item whose isAddToEditor holds true gives dirty 0x4 and the field
        // returns true, so layoutBtnAdd becomes GONE and layoutBtnAdded becomes VISIBLE.
        if ((dirtyFlags & 0x25L) != 0) {
            if (displayItem != null) {
                displayItemAddedToEditor = displayItem.isAddToEditor;
            }
            // Moves the slot 0 observer onto the current item's field, or drops it when there is
            // none, so a later set on that field reaches onFieldChange.
            updateRegistration(0, displayItemAddedToEditor);
            if (displayItemAddedToEditor != null) {
                displayItemAddedToEditorGet = displayItemAddedToEditor.get();
            }
            // A null item, a null field or a null value all unbox to false, which shows the add
            // row and hides the added row.
            addedToEditor = safeUnbox(displayItemAddedToEditorGet);
            if ((dirtyFlags & 0x25L) != 0) {
                if (addedToEditor) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            addedVisible = (addedToEditor) ? android.view.View.VISIBLE : android.view.View.GONE;
            addedVisible2 = (addedToEditor) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x24 is used because the title depends only on the item, not on the observable.
        if ((dirtyFlags & 0x24L) != 0) {
            if (displayItem != null) {
                displayItemTitle = displayItem.title;
            }
        }

        // The listeners are set only on a full rebind. They read the variables at click time, so
        // later setter calls need no rewiring.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnBack.setOnClickListener(mCallback1);
            this.layoutBtnAdd.setOnClickListener(mCallback3);
            this.layoutBtnAdded.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.layoutBtnAdd.setVisibility(addedVisible2);
            this.layoutBtnAdded.setVisibility(addedVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null item sets the title to null.
            TextViewBindingAdapter.setText(this.tvTitle, displayItemTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, because 0x20 alone already falls
            // within every mask.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, which is from a setter call until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 addedToEditor, 2 displayItem, 3 pageUrl, 4 themeController
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, telling the caller that this layout lacks that variable. Id 1
        // needs a non-null Boolean, because the cast unboxes it.
        boolean variableSet = true;
        if (3 == variableId) {
            setPageUrl((String) variable);
        } else if (2 == variableId) {
            setDisplayItem((TemplateDetailDisplayItem) variable);
        } else if (4 == variableId) {
            setThemeController((ThemeDte) variable);
        } else if (1 == variableId) {
            setAddedToEditor((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch copies the variables into locals and does nothing while no theme controller
        // is set.
        switch (sourceId) {
            case 1: {
                ThemeDte themeController = mThemeController;
                boolean themeControllerJavaLangObjectNull = false;

                themeControllerJavaLangObjectNull = (themeController != null);
                if (themeControllerJavaLangObjectNull) {
                    // Back button: passes the clicked view and true.
                    themeController.finishWithResult(callbackArg_0, true);
                }
                break;
            }
            case 2: {
                TemplateDetailDisplayItem displayItem = mDisplayItem;
                java.lang.String pageUrl = mPageUrl;
                ThemeDte themeController = mThemeController;
                boolean themeControllerJavaLangObjectNull = false;

                themeControllerJavaLangObjectNull = (themeController != null);
                if (themeControllerJavaLangObjectNull) {
                    // Add row: passes the current item and the page URL, either of which may be
                    // null.
                    themeController.download(callbackArg_0, displayItem, pageUrl);
                }
                break;
            }
            case 3: {
                java.lang.String pageUrl = mPageUrl;
                ThemeDte themeController = mThemeController;
                boolean themeControllerJavaLangObjectNull = false;

                themeControllerJavaLangObjectNull = (themeController != null);
                if (themeControllerJavaLangObjectNull) {
                    // Added row: passes only the page URL.
                    themeController.openWith(callbackArg_0, pageUrl);
                }
                break;
            }
        }
    }
}
