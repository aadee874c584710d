/*
 * Adapts a list of TemplateGroup parents and their TemplateChild2 children to an expandable list,
 * with one layout for group rows and another for child rows. The base class calls the generic
 * create and bind methods, which pass the work to typed versions. Each bind hands the holder the
 * current listener and the showSelection flag. A listener set with setListener therefore reaches
 * existing rows only when they are bound again. showSelection starts true and no shown code
 * changes it.
 */
package com.selvanex.teldedex.template.widget.category.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

import unnamed.BaseChildViewHolder;
import unnamed.BaseExpandableAdapter;
import unnamed.BaseParentViewHolder;
import unnamed.LayoutIds2;
import com.selvanex.teldedex.template.widget.category.TemplateListener;

public class TemplateGroupAdapter extends BaseExpandableAdapter {
    private TemplateListener listener;
    private LayoutInflater inflater;
    private boolean showSelection = true;

    /**
     * Both casts assume that every child holder came from createChildViewHolder and every child
     * object is a TemplateChild2. Any other type throws ClassCastException.
     */
    @Override // unnamed.BaseExpandableAdapter
    public void bindChildViewHolder(BaseChildViewHolder holder, int groupPosition, int childPosition, Object child) {
        bindChildViewHolder((TemplateChildViewHolder) holder, groupPosition, childPosition, (TemplateChild2) child);
    }

    @Override // unnamed.BaseExpandableAdapter
    public void bindParentViewHolder(BaseParentViewHolder parentViewHolder, int position, Parent parent) {
        bindParentViewHolder((TemplateGroupViewHolder) parentViewHolder, position, (TemplateGroup) parent);
    }

    public void bindChildViewHolder(TemplateChildViewHolder holder, int groupPosition, int childPosition, TemplateChild2 child) {
        holder.bind(child, this.listener, this.showSelection);
    }

    public void bindParentViewHolder(TemplateGroupViewHolder holder, int position, TemplateGroup group) {
        holder.bind(group, this.listener, this.showSelection);
    }

    public void setListener(TemplateListener listener) {
        this.listener = listener;
    }

    /**
     * The group list goes to the base class, which owns it. The inflater is taken from the context
     * once and reused for every row.
     */
    public TemplateGroupAdapter(Context context, List<TemplateGroup> groups) {
        super(groups);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * attachToRoot is false because the list attaches the row itself. The holder is stored as the
     * view's tag so code that holds only the view can reach it. Child rows get no tag.
     */
    public TemplateGroupViewHolder inflateGroupViewHolder(ViewGroup parentViewGroup, int viewType) {
        View filterView = this.inflater.inflate(LayoutIds2.xiaoyingCamItemFilterParent, parentViewGroup, false);
        TemplateGroupViewHolder holder = new TemplateGroupViewHolder(filterView);
        filterView.setTag(holder);
        return holder;
    }

    public TemplateChildViewHolder inflateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        return new TemplateChildViewHolder(this.inflater.inflate(LayoutIds2.xiaoyingCamItemFilterChild, childViewGroup, false));
    }

    @Override // unnamed.BaseExpandableAdapter
    public BaseParentViewHolder createParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        return inflateGroupViewHolder(parentViewGroup, viewType);
    }

    @Override // unnamed.BaseExpandableAdapter
    public BaseChildViewHolder createChildViewHolder(ViewGroup childViewGroup, int viewType) {
        return inflateChildViewHolder(childViewGroup, viewType);
    }
}
