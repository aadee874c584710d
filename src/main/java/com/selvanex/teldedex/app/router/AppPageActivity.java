package com.selvanex.teldedex.app.router;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.app.home8.template.ui.TemplateFragment;

/**
 * Hosts the page that AppPageRouter opens (the template page when none is named); an unknown page
 * code closes it.
 */
public class AppPageActivity extends EventActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int page = getIntent().getIntExtra(AppPageRouter.EXTRA_PAGE, AppPageRouter.PAGE_TEMPLATE);
        if (page != AppPageRouter.PAGE_TEMPLATE) {
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            TemplateFragment templates = new TemplateFragment();
            templates.selectGroup(getIntent().getStringExtra("groupCode"), getIntent().getStringExtra("templateId"));
            getSupportFragmentManager().beginTransaction().replace(container.getId(), templates).commit();
        }
    }
}
