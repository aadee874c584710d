/*
 * Runnable that calls TemplateDetailAct.setCurrentPage with the activity and page index fixed at
 * construction when it runs.
 */
package com.selvanex.teldedex.app.home8.template.ui;

class TemplateDetailTask implements Runnable {
    private final TemplateDetailAct activity;
    private final int page;

    public TemplateDetailTask(TemplateDetailAct templateDetailAct, int page) {
        this.page = page;
        activity = templateDetailAct;
    }

    @Override
    public void run() {
        TemplateDetailAct.setCurrentPage(activity, page);
    }
}
