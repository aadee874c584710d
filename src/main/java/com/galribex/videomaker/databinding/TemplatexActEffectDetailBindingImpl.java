/*
 * Binds the effect detail screen to a TemplateDetailDisplayItem and a ThemeDte handler. Setters
 * and observable-field callbacks only OR bits into dirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose bits are set. It watches the item's coverUrl and isAddToEditor fields, so a change inside
 * the item also triggers a rebind. Clicks on the cover, download row and open-editor row reach
 * _internalCallbackOnClick with source ids 1, 2 and 3.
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
import com.resouce.provider.ResUtils;
import com.selvanex.teldedex.templatex.ui.controller.ThemeDte;
import com.selvanex.teldedex.templatex.ui.TemplateActionHandler;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.galribex.videomaker.generated.callback.OnClickListener;
import androidx.databinding.ObservableField;

public class TemplatexActEffectDetailBindingImpl extends TemplatexActEffectDetailBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 12 come from ids, slots 1 to 5 have no entry and are the views whose tags the
        // constructor clears, and slot 0 is the root, so 13 slots in all; tvTitle2 fills slot 6,
        // which is passed as tvSubtitle.
        sViewsWithIds.put(R.id.tvTitle2, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.spaceBottom, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.btnAdd, 10);
        sViewsWithIds.put(R.id.btnAdded, 11);
        sViewsWithIds.put(R.id.btnToEditor, 12);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Each callback carries its source id (open editor 3, add 1, download 2) and is created once,
     * so a later full pass reattaches the same instances.
     */
    public final View.OnClickListener openEditorCallback;
    public final View.OnClickListener addCallback;
    public final View.OnClickListener downloadCallback;

    /**
     * Bits: 1 coverUrl field changed, 2 isAddToEditor changed, 4 url set, 8 themeHandler set, 16
     * displayItem set, 32 full invalidation.
     */
    public long dirtyFlags = -1;

    public TemplatexActEffectDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }
    public TemplatexActEffectDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 2 for the two observed fields, coverUrl at 0 and isAddToEditor at 1.
        super(bindingComponent, view, 2, (TextView) bindings[10], (TextView) bindings[11], (AppCompatImageView) bindings[1], (TextView) bindings[12], (DynamicLoadingImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (RecyclerView) bindings[9], (View) bindings[8], (TextView) bindings[7], (AppCompatTextView) bindings[2], (TextView) bindings[6]);
        this.ivCover.setTag(null);
        this.ivPreview.setTag(null);
        this.layoutDownload.setTag(null);
        this.layoutOpenEditor.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        this.openEditorCallback = new OnClickListener(this, 3);
        this.addCallback = new OnClickListener(this, 1);
        this.downloadCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, but every mask tested in executeBindings includes 32, so this
            // alone refreshes all views and reattaches the listeners.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match those passed to notifyPropertyChanged in the setters; any other id returns
        // false so the caller knows the variable is not bound here.
        if (3 == variableId) {
            setUrl((String) variable);
        } else if (4 == variableId) {
            setThemeHandler((ThemeDte) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setDisplayItem((TemplateDetailDisplayItem) variable);
        }
        return true;
    }

    public void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            // Bit 4 is not tested in executeBindings, so a new url changes no view; the value is
            // read at click time, as is themeHandler's bit 8.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setThemeHandler(ThemeDte themeDte) {
        this.themeHandler = themeDte;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDisplayItem(TemplateDetailDisplayItem templateDetailDisplayItem) {
        this.displayItem = templateDetailDisplayItem;
        synchronized (this) {
            // Bit 16 falls in masks 48, 49 and 50, so a new item refreshes the title, cover and
            // row visibility but leaves the listeners alone.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Local field 0 is the coverUrl registration and 1 the isAddToEditor registration, as
            // set by updateRegistration in executeBindings.
            return onCoverUrlChanged((ObservableField) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onAddToEditorChanged((ObservableField) object, fieldId);
    }

    public final boolean onCoverUrlChanged(ObservableField<String> observableField, int fieldId) {
        // Only a whole-value change notice, fieldId 0, marks the cover dirty; other ids return
        // false and leave the flags as they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onAddToEditorChanged(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a setter running meanwhile
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TemplateDetailDisplayItem templateDetailDisplayItem = this.displayItem;
        String coverUrl = null;
        String title = null;
        int openEditorVisibility = 0;
        int downloadVisibility = 0;
        if ((dirtyFlags & 51) != 0) {
            if ((dirtyFlags & 48) != 0 && templateDetailDisplayItem != null) {
                title = templateDetailDisplayItem.title;
            }
            if ((dirtyFlags & 49) != 0) {
                // updateRegistration moves observation to the current item's coverUrl, or drops it
                // when the item is null, so later coverUrl changes come back as local field 0.
                ObservableField<String> observableField = templateDetailDisplayItem != null ? templateDetailDisplayItem.coverUrl : null;
                updateRegistration(0, observableField);
                if (observableField != null) {
                    coverUrl = observableField.get();
                }
            }
            long addToEditorDirty = dirtyFlags & 50;
            if (addToEditorDirty != 0) {
                ObservableField<Boolean> observableField2 = templateDetailDisplayItem != null ? templateDetailDisplayItem.isAddToEditor : null;
                updateRegistration(1, observableField2);
                // safeUnbox turns a null Boolean into false, so a null item, field or value leaves
                // the download row showing and the open-editor row gone.
                boolean safeUnbox = ViewDataBinding.safeUnbox(observableField2 != null ? observableField2.get() : null);
                if (addToEditorDirty != 0) {
                    if (safeUnbox) {
                        dirtyFlags = dirtyFlags | 128 | 512;
                    } else {
                        dirtyFlags = dirtyFlags | 64 | 256;
                    }
                }
                // Exactly one layout shows: if true, open-editor shows
                // and download is hidden.
                openEditorVisibility = safeUnbox ? View.VISIBLE : View.GONE;
                downloadVisibility = safeUnbox ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 32) != 0) {
            // The cover image acts as the add button (source 1); listeners are set only on a full
            // invalidation.
            this.ivCover.setOnClickListener(this.addCallback);
            this.layoutDownload.setOnClickListener(this.downloadCallback);
            this.layoutOpenEditor.setOnClickListener(this.openEditorCallback);
        }
        if ((dirtyFlags & 49) != 0) {
            ResUtils.setImageUri(this.ivPreview, coverUrl);
        }
        if ((dirtyFlags & 50) != 0) {
            this.layoutDownload.setVisibility(downloadVisibility);
            this.layoutOpenEditor.setVisibility(openEditorVisibility);
        }
        if ((dirtyFlags & 48) != 0) {
            // title is null when displayItem is null and is passed on as null.
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    // LISTENER
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each branch calls the handler only when themeHandler is non-null, so clicks before a
        // handler is set are ignored.
        boolean handlerSet = false;
        if (sourceId == 1) {
            TemplateActionHandler templateActionHandler = this.themeHandler;
            if (templateActionHandler != null) {
                handlerSet = true;
            }
            if (handlerSet) {
                templateActionHandler.finishWithResult(view, true);
            }
        } else if (sourceId == 2) {
            String url = this.url;
            ThemeDte themeDte = this.themeHandler;
            TemplateDetailDisplayItem templateDetailDisplayItem = this.displayItem;
            if (themeDte != null) {
                handlerSet = true;
            }
            if (handlerSet) {
                // The item may be null here; it and url are passed on as they are.
                themeDte.download(view, templateDetailDisplayItem, url);
            }
        } else if (sourceId == 3) {
            String url = this.url;
            ThemeDte themeDte = this.themeHandler;
            if (themeDte != null) {
                handlerSet = true;
            }
            if (handlerSet) {
                themeDte.openWith(view, url);
            }
        }
    }
}
