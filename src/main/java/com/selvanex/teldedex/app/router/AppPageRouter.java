package com.selvanex.teldedex.app.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a page of the app by its page code: 1 is the template page (the template groups as tags,
 * each group's templates as a grid). Extras may carry "groupCode" and "templateId" to open a
 * group and a template in it.
 */
public final class AppPageRouter {
    public static final int PAGE_TEMPLATE = 1;
    public static final String EXTRA_PAGE = "app_page";

    private AppPageRouter() {
    }

    public static void open(Activity activity, int page, Bundle extras) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AppPageActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_PAGE, page);
        activity.startActivity(intent);
    }
}
