/*
 * Supplies the editor's intent info to other controllers. The info is read once in the constructor
 * from the host activity's intent. If the intent carries none, a default is used: base mode 0,
 * THEME as the first tab, an empty param map and an empty from. If there is no view, activity or
 * intent, intentInfo stays null.
 */
package com.selvanex.teldedex.editorx.controller;

import android.app.Activity;
import android.content.Context;

import com.selvanex.teldedex.editorx.controller.intent.EditorIntentProvider;
import com.selvanex.teldedex.editorx.controller.base.BaseEditorController;
import com.selvanex.teldedex.editorx.controller.panel.PanelController;
import com.selvanex.teldedex.editorx.cache.ModuleType;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;

import java.util.HashMap;

public class GbModelController extends BaseEditorController<PanelController, EditorIntentProvider>
        implements EditorIntentProvider {

    private EditorIntentInfo2 intentInfo;

    public GbModelController(Context context, ModuleType self, PanelController host) {
        super(context, self, host);
        setView(this);
        initIntentInfo();
    }

    private void initIntentInfo() {
        if (getMvpView() == null || getMvpView().getActivity() == null) {
            return;
        }
        Activity activity = getMvpView().getActivity();
        if (activity.getIntent() == null) {
            return;
        }


        intentInfo = PassThoughUrlGenerator.getInfoFromIntent(activity.getIntent(), EditorIntentInfo2.class);
        if (intentInfo == null) {
            intentInfo = new EditorIntentInfo2();
            intentInfo.baseMode = 0;
            intentInfo.firstTab = BoardType.THEME;
            intentInfo.paramMap = new HashMap<>();
            intentInfo.from = "";
        }

    }

    /**
     * Nothing to release: the intent info lives as long as the controller.
     */
    @Override
    public void onExit() {

    }

    @Override
    public EditorIntentInfo2 getIntentInfo() {
        return intentInfo;
    }

}
