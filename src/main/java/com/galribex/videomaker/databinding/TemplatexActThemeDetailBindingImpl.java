/*
 * Loads the cover image, shows the title, toggles the add and added rows, and routes three clicks
 * to the theme controller. Each setter stores a variable, sets a dirty bit under the lock and
 * requests a rebind. executeBindings takes a copy of the bits, clears them, and updates only the
 * affected views. Two observable fields of the display item are watched, coverUrl in slot 0 (bit
 * 0x1) and isAddToEditor in slot 1 (bit 0x2), so either can change in place without a new item.
 * Bits 0x4, 0x8 and 0x10 stand for the page URL, the item and the controller, and 0x20 requests a
 * full rebind.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.resouce.provider.ResUtils;
import com.selvanex.teldedex.templatex.ui.controller.ThemeDte;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.galribex.videomaker.generated.callback.OnClickListener;
import androidx.databinding.ObservableField;

public class TemplatexActThemeDetailBindingImpl extends TemplatexActThemeDetailBinding
        implements OnClickListener.Listener {

    /**
     * Slots 6 to 10 hold views that have an id but no binding expression; slots 0 to 5 hold the
     * bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle2, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.btnAdd, 8);
        sViewsWithIds.put(R.id.btnAdded, 9);
        sViewsWithIds.put(R.id.btnToEditor, 10);
    }

    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;
    /**
     * Root ConstraintLayout, held in slot 0.
     */
    public final ConstraintLayout mboundView0;
    // 0x20 requests a full rebind; lower bits mark changed variables and observed fields
    public long mDirtyFlags = -1L;

    public TemplatexActThemeDetailBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Collects 11 slots, numbered 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null,
                sViewsWithIds));
    }

    public TemplatexActThemeDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 2 observable slots. The bound slots are 1 back, 2 cover, 3 title, 4 add row and 5
        // added row, and the order must match the layout.
        super(bindingComponent, root, 2, (TextView) bindings[8], (TextView) bindings[9],
                (AppCompatImageView) bindings[1], (TextView) bindings[10],
                (ShapeableImageView) bindings[2], (LinearLayout) bindings[4],
                (LinearLayout) bindings[5], (TextView) bindings[7], (AppCompatTextView) bindings[3],
                (TextView) bindings[6]);
        // Clears the tags that mapBindings used to find these views.
        this.btnBack.setTag(null);
        this.coverImage.setTag(null);
        this.layoutBtnAdd.setTag(null);
        this.layoutBtnAdded.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Source ids are 1 for back, 2 for the add row and 3 for the added row; the field names do
        // not follow the id order.
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Sets only bit 0x20, so the first pass wires the listeners and evaluates every
        // expression.
        invalidateAll();
    }

    @Override
    public void setDisplayItem(TemplateDetailDisplayItem theDisplayItem) {
        this.mDisplayItem = theDisplayItem;
        synchronized (this) {
            // Bit 0x8 appears in every mask (0x29, 0x2A and 0x28), so a new item refreshes the
            // cover, the buttons and the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPageUrl(String thePageUrl) {
        this.mPageUrl = thePageUrl;
        synchronized (this) {
            // Bit 0x4 is in no mask, because the URL is read only on click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setThemeController(ThemeDte theThemeController) {
        this.mThemeController = theThemeController;
        synchronized (this) {
            // Bit 0x10 is in no mask, because the controller is read only on click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match the updateRegistration calls in executeBindings: 0 for the cover
        // URL and 1 for the added flag.
        switch (localFieldId) {
            case 0:
                return onChangeDisplayItemCoverUrl((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDisplayItemAddedToEditor((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDisplayItemCoverUrl(ObservableField<String> DisplayItemCoverUrl,
            int fieldId) {
        // fieldId 0 is an ObservableField's own set notice; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDisplayItemAddedToEditor(
            ObservableField<Boolean> DisplayItemAddedToEditor, int fieldId) {
        // Follows the same rule as the cover handler, but sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen under the lock, so a change made during the pass schedules
        // a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplateDetailDisplayItem displayItem = mDisplayItem;
        int addedVisible = 0;
        java.lang.String displayItemCoverUrlGet = null;
        int addedVisible2 = 0;
        ObservableField<java.lang.String> displayItemCoverUrl = null;
        ObservableField<java.lang.Boolean> displayItemAddedToEditor = null;
        java.lang.Boolean displayItemAddedToEditorGet = null;
        java.lang.String displayItemTitle = null;
        boolean addedToEditor = false;

        // Mask 0x2B covers both observable branches. Each inner mask narrows to a single field, so
        // a cover change alone does not read the added flag again.
        if ((dirtyFlags & 0x2BL) != 0) {
            // Mask 0x29 combines the full rebind bit, the item bit and the cover URL bit.
            if ((dirtyFlags & 0x29L) != 0) {
                if (displayItem != null) {
                    displayItemCoverUrl = displayItem.coverUrl;
                }
                // Re-targets slot 0 at the current item's coverUrl, or drops it when that is null.
                updateRegistration(0, displayItemCoverUrl);
                if (displayItemCoverUrl != null) {
                    displayItemCoverUrlGet = displayItemCoverUrl.get();
                }
            }
            // Mask 0x2A combines the full rebind bit, the item bit and the added flag bit.
            // Example: setting isAddToEditor to false on the shown item gives dirty 0x2, so only
            // this branch runs; layoutBtnAdd becomes VISIBLE, layoutBtnAdded becomes GONE, and the
            // cover is not loaded again.
            if ((dirtyFlags & 0x2AL) != 0) {
                if (displayItem != null) {
                    displayItemAddedToEditor = displayItem.isAddToEditor;
                }
                updateRegistration(1, displayItemAddedToEditor);
                if (displayItemAddedToEditor != null) {
                    displayItemAddedToEditorGet = displayItemAddedToEditor.get();
                }
                // A null item, null field or null value each yield false.
                addedToEditor = safeUnbox(displayItemAddedToEditorGet);
                if ((dirtyFlags & 0x2AL) != 0) {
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
        }
        // Mask 0x28 is used because the title depends only on the item.
        if ((dirtyFlags & 0x28L) != 0) {
            if (displayItem != null) {
                displayItemTitle = displayItem.title;
            }
        }

        // The listeners are wired once; they read the variables when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnBack.setOnClickListener(mCallback1);
            this.layoutBtnAdd.setOnClickListener(mCallback3);
            this.layoutBtnAdded.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // A null item or a null coverUrl field passes null as the URL.
            ResUtils.setImageUri(this.coverImage, displayItemCoverUrlGet);
        }
        if ((dirtyFlags & 0x2AL) != 0) {
            this.layoutBtnAdd.setVisibility(addedVisible2);
            this.layoutBtnAdded.setVisibility(addedVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, displayItemTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags, because 0x20 alone falls within every mask.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any setter call or field change until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 2 displayItem, 3 pageUrl, 4 themeController
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids, including 1, return false; this layout has no addedToEditor variable.
        boolean variableSet = true;
        if (3 == variableId) {
            setPageUrl((String) variable);
        } else if (2 == variableId) {
            setDisplayItem((TemplateDetailDisplayItem) variable);
        } else if (4 == variableId) {
            setThemeController((ThemeDte) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch copies the variables into locals and skips the call while the controller is
        // null.
        switch (sourceId) {
            case 1: {
                ThemeDte themeController = mThemeController;
                boolean themeControllerJavaLangObjectNull = false;

                themeControllerJavaLangObjectNull = (themeController != null);
                if (themeControllerJavaLangObjectNull) {
                    // Back button: passes the view and true.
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
                    // Add row: passes the current item and page URL, either of which may be null.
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
