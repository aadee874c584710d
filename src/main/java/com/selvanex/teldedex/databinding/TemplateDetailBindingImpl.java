package com.selvanex.teldedex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.app.school.TemplateUsePresenter;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

public class TemplateDetailBindingImpl extends TemplateDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.exitButton, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.useButton, 4);
        sViewsWithIds.put(R.id.useButtonText, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.vipBadge, 7);
    }

    private long mDirtyFlags = -1L;

    public TemplateDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TemplateDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.ProgressBar) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.FrameLayout) bindings[4],
                (android.widget.TextView) bindings[5],
                (androidx.viewpager.widget.ViewPager) bindings[6],
                (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void bindTemplate(QETemplateInfo template) {
        mCurrentTemplate = template;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        executePendingBindings();
    }

    @Override
    public void setPresenter(TemplateUsePresenter presenter) {
        mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            titleText.setText(mCurrentTemplate != null ? mCurrentTemplate.getTitleFromTemplate() : null);
        }
    }
}
