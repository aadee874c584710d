/*
 * Binds a template detail screen to a TemplateDetailDisplayItem, a page URL string and a ThemeDte
 * controller, recording each change as a bit in mDirtyFlags. Each setter stores its value, sets
 * its bit and asks for a rebind. executeBindings then takes and clears the mask under a lock and
 * updates only the views whose bits are set: the title text, the visibility of the two button
 * layouts (driven by the item's observable isAddToEditor flag) and, on a full rebind, the click
 * listeners. Clicks come back through _internalCallbackOnClick by callback id, and the fields are
 * read at click time before the call goes to the controller.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.templatex.ui.controller.ThemeDte;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.galribex.videomaker.generated.callback.OnClickListener;
import androidx.databinding.ObservableField;

public class TemplatexActTransDetailBindingImpl extends TemplatexActTransDetailBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to their slots in the bindings array built by mapBindings; here these
     * are slots 5 to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener carries a callback id that _internalCallbackOnClick switches on, so the ids
     * given in the constructor must match its cases.
     */
    public final android.view.View.OnClickListener mDownloadClickListener;
    public final android.view.View.OnClickListener mOpenClickListener;
    public final android.view.View.OnClickListener mAddClickListener;
    public final ConstraintLayout mRootLayout;
    /**
     * Pending-change mask, always guarded by synchronized(this): 0x1 the observed isAddToEditor
     * field, 0x2 pageUrl, 0x4 displayItem, 0x8 themeController, 0x20 a full rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle2, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.btnAdd, 7);
        sViewsWithIds.put(R.id.btnAdded, 8);
        sViewsWithIds.put(R.id.btnToEditor, 9);
    }

    public TemplatexActTransDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array, so indexes 0 to 9 are valid in the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public TemplatexActTransDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch: only isAddToEditor, at
        // local id 0. The casts must follow the superclass parameter order, so slot 7 is btnAdd
        // and slot 1 is btnBack.
        super(bindingComponent, root, 1,
              (TextView) bindings[7],
              (TextView) bindings[8],
              (AppCompatImageView) bindings[1],
              (TextView) bindings[9],
              (LinearLayout) bindings[3],
              (LinearLayout) bindings[4],
              (RecyclerView) bindings[6],
              (AppCompatTextView) bindings[2],
              (TextView) bindings[5]
        );
        this.btnBack.setTag(null);
        this.layoutBtnAdd.setTag(null);
        this.layoutBtnAdded.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mDownloadClickListener = new OnClickListener(this, 2);
        mOpenClickListener = new OnClickListener(this, 3);
        mAddClickListener = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first binding pass also attaches the click listeners.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the watched isAddToEditor field reports a change. Only
     * fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a rebind. Any
     * other id changes nothing.
     */
    public final boolean onAddToEditorChanged(ObservableField<Boolean> newProperty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking the mask and clearing it under the lock means a change that arrives during
            // this pass sets new bits and triggers another pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean addToEditorJavaLangBooleanValue;
        int addVisible0 = 0;
        TemplateDetailDisplayItem localDisplayItemMShowMode = mDisplayItem;
        int localViewVisibility = 0;
        int viewVisibility = 0;
        String titleValueDisplayItemMTitle = null;
        // 0x25 covers a full rebind, a new display item or a flip of isAddToEditor. Each of these
        // requires the watched field to be read again.
        if ((flags & 0x25L) != 0) {
            ObservableField<Boolean> isAddToEditor;
            if (localDisplayItemMShowMode != null) {
                // read displayItem.isAddToEditor
                isAddToEditor = localDisplayItemMShowMode.isAddToEditor;
            } else {
                isAddToEditor = null;
            }
            // Registers the observer on local field 0 again on each such pass. A new item moves
            // the listener to that item's isAddToEditor, and a null item or field removes it.
            updateRegistration(0, isAddToEditor);
            if (isAddToEditor != null) {
                // read displayItem.isAddToEditor.get()
                addToEditorJavaLangBooleanValue = isAddToEditor.get();
            } else {
                addToEditorJavaLangBooleanValue = null;
            }


            // read safeUnbox(displayItem.isAddToEditor.get())
            boolean addToEditorJavaLangBooleanAddToEditor = ViewDataBinding.safeUnbox(addToEditorJavaLangBooleanValue);
            if ((flags & 0x25L) != 0) {
                if (addToEditorJavaLangBooleanAddToEditor != false) {
                    flags |= 0x80L;
                    flags |= 0x200L;
                } else {
                    flags |= 0x40L;
                    flags |= 0x100L;
                }
            }
            // Example: isAddToEditor true gives layoutBtnAdd GONE and layoutBtnAdded VISIBLE.
            // false, or null (which safeUnbox turns into false), gives the reverse.
            addVisible0 = addToEditorJavaLangBooleanAddToEditor ? View.GONE : View.VISIBLE;
            viewVisibility = addToEditorJavaLangBooleanAddToEditor ? View.VISIBLE : View.GONE;
            localViewVisibility = addVisible0;
            // The title is read again only on a full rebind or when the item itself changes
            // (0x24), not when only the boolean field flips.
            if ((flags & 0x24L) != 0) {
                // read displayItem.title
                if (localDisplayItemMShowMode != null) {
                    titleValueDisplayItemMTitle = localDisplayItemMShowMode.title;
                }
            }
        }
        // The listeners are final, so attaching them once on a full rebind is enough.
        if ((flags & 0x20L) != 0) {
            this.btnBack.setOnClickListener(mAddClickListener);
            this.layoutBtnAdd.setOnClickListener(mDownloadClickListener);
            this.layoutBtnAdded.setOnClickListener(mOpenClickListener);
        }
        if ((flags & 0x25L) != 0) {
            this.layoutBtnAdd.setVisibility(localViewVisibility);
            this.layoutBtnAdded.setVisibility(viewVisibility);
        }
        if ((flags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleValueDisplayItemMTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x20 alone makes every block in executeBindings
            // run.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setPageUrl((String) variable);
        } else if (2 == variableId) {
            setDisplayItem((TemplateDetailDisplayItem) variable);
        } else if (4 == variableId) {
            setThemeController((ThemeDte) variable);
        } else if (1 == variableId) {
            // Only stores the value. No dirty bit is set and no rebind is requested.
            setAddToEditor((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the isAddToEditor registration made in executeBindings.
        switch (localFieldId) {
            case 0:
                return onAddToEditorChanged((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setDisplayItem(TemplateDetailDisplayItem displayItem) {
        // The field is written before the bit is set, so the pass that the rebind triggers reads
        // the new item. notifyPropertyChanged(2) tells observers of this binding about the change.
        mDisplayItem = displayItem;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPageUrl(String pageUrl) {
        // Bit 0x2 is not tested in executeBindings. The URL is read only when the download or open
        // click arrives.
        mPageUrl = pageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setThemeController(ThemeDte themeController) {
        // The controller is not shown in any view; it is read only when a click arrives, so a null
        // controller makes every click do nothing.
        mThemeController = themeController;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setAddToEditor(Boolean addToEditor) {
        mAddToEditor = addToEditor;
    }

    /**
     * Dispatches the click callbacks created in the constructor by their ids.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View sender) {
        // Case 1 (btnBack) calls finishWithResult with true. Case 2 passes the current item and
        // URL, either of which may be null. Case 3 passes only the URL.
        switch (callbackId) {
            case 1: {
                com.selvanex.teldedex.templatex.ui.TemplateActionHandler themeControllerMThemeDte = mThemeController;
                if (themeControllerMThemeDte != null) {
                    if ((themeControllerMThemeDte != null)) {
                        themeControllerMThemeDte.finishWithResult(sender, true);
                    }
                }
                break;
            }
            case 2: {
                com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem displayItemMDisplayItem = mDisplayItem;
                String pageUrlMPageUrl = mPageUrl;
                com.selvanex.teldedex.templatex.ui.controller.ThemeDte themeControllerMThemeDte = mThemeController;
                if (themeControllerMThemeDte != null) {
                    if ((themeControllerMThemeDte != null)) {
                        themeControllerMThemeDte.download(sender, displayItemMDisplayItem, pageUrlMPageUrl);
                    }
                }
                break;
            }
            case 3: {
                String pageUrlMPageUrl = mPageUrl;
                com.selvanex.teldedex.templatex.ui.controller.ThemeDte themeControllerMThemeDte = mThemeController;
                if (themeControllerMThemeDte != null) {
                    if ((themeControllerMThemeDte != null)) {
                        themeControllerMThemeDte.openWith(sender, pageUrlMPageUrl);
                    }
                }
                break;
            }
        }
    }
}
