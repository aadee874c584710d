package com.selvanex.teldedex.editor.impl;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.router.user.BaseUserLifeCycle;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.editor.resource.EditorResources;

public class EditorUserLifeCycle extends BaseUserLifeCycle {

    @Override
    public void onLogoutSuccess() {
        super.onLogoutSuccess();

        // Releases template and editor resources on a background thread
        d.d.k.a_2.b().a(new Runnable() {
            @Override
            public void run() {

                // Templates are uninitialized before they are released, and editor resources are
                // freed last.
                TemplateManager.uninit();
                TemplateManager.release();
                EditorResources.release(VideoMasterBaseApplication.getBaseApplication());
            }
        });

    }

}
