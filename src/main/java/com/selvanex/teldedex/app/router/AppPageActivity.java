package com.selvanex.teldedex.app.router;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.app.home8.course.CourseFragment;
import com.selvanex.teldedex.app.home8.template.ui.TemplateFragment;

/**
 * Hosts the page that AppPageRouter opens; an unknown page code closes it.
 */
public class AppPageActivity extends EventActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int page = getIntent().getIntExtra(AppPageRouter.EXTRA_PAGE, 0);
        if (page != AppPageRouter.PAGE_TEMPLATE && page != AppPageRouter.PAGE_COURSE) {
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            Fragment fragment;
            if (page == AppPageRouter.PAGE_COURSE) {
                fragment = new CourseFragment();
            } else {
                TemplateFragment templates = new TemplateFragment();
                templates.selectGroup(getIntent().getStringExtra("groupCode"), getIntent().getStringExtra("templateId"));
                fragment = templates;
            }
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
        }
    }
}
