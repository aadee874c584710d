/*
 * After a successful logout, the template manager and editor resources are torn down so nothing
 * from the logged-out session stays loaded.
 */
package com.selvanex.teldedex.editor.impl;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.router.user.BaseUserLifeCycle;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.editor.resource.EditorResources;

import io.reactivex.schedulers.Schedulers;

public class EditorUserLifeCycle extends BaseUserLifeCycle {

    @Override
    public void onLogoutSuccess() {
        super.onLogoutSuccess();

        // Releases template and editor resources on a background thread
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {

                TemplateManager.uninit();
                TemplateManager.release();
                EditorResources.release(VideoMasterBaseApplication.getBaseApplication());
            }
        });

    }

}
