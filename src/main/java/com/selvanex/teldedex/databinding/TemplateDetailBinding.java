package com.selvanex.teldedex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.databinding.ViewDataBinding;

import com.selvanex.teldedex.app.school.TemplateUsePresenter;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

/**
 * Binding of app_act_school_template_detail: the template pager, the exit and use buttons and the
 * template on screen (its title).
 */
public abstract class TemplateDetailBinding extends ViewDataBinding {
    public final TextView exitButton;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final FrameLayout useButton;
    public final TextView useButtonText;
    public final ViewPager viewPager;
    public final TextView vipBadge;

    protected QETemplateInfo mCurrentTemplate;
    protected TemplateUsePresenter mPresenter;

    protected TemplateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView exitButton, ProgressBar progressBar, TextView titleText, FrameLayout useButton,
            TextView useButtonText, ViewPager viewPager, TextView vipBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitButton = exitButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.useButton = useButton;
        this.useButtonText = useButtonText;
        this.viewPager = viewPager;
        this.vipBadge = vipBadge;
    }

    /** The template now in the centre of the pager. */
    public abstract void bindTemplate(QETemplateInfo template);

    public abstract void setPresenter(TemplateUsePresenter presenter);

    public QETemplateInfo getCurrentTemplate() {
        return mCurrentTemplate;
    }

    public TemplateUsePresenter getPresenter() {
        return mPresenter;
    }
}
