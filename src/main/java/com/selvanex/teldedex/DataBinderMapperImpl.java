package com.selvanex.teldedex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.databinding.TemplateDetailBindingImpl;

/**
 * The data-binding mapper of the teldedex module's layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.app_act_school_template_detail) {
            Object tag = view.getTag();
            if ("layout/app_act_school_template_detail_0".equals(tag)) {
                return new TemplateDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for app_act_school_template_detail is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/app_act_school_template_detail_0".equals(tag) ? R.layout.app_act_school_template_detail : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
