/*
 * Hosts the clip-ordering scene as an editor board: it builds one OrderSceneView, gives it the
 * project through a provider, and forwards lifecycle calls, where binding a project attaches the
 * scene, resume restarts its engine listener and a data change pauses it. The title bar's dismiss
 * callback and needsRefresh both run the same exit check.
 */
package com.selvanex.teldedex.editorx.board.clip.order;

import android.content.Intent;
import android.view.View;

import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.HashMap;

public class OrderSceneBoard extends BaseBoard {
    private OrderSceneView sceneView;
    private HoverCallback.DismissCallback dismissCallback;

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onDataChanged(Object data) {
        if(sceneView != null) {
            sceneView.onPause();
        }
    }

    /**
     * Runs the exit check on every call and always asks for a refresh.
     */
    @Override
    public boolean needsRefresh() {
        confirmExitIfChanged();
        return true;
    }

    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        if (sceneView != null) {
            sceneView.onAttachScene();
        }
    }

    /**
     * The provider reads the project field at each call, so the scene sees the project bound later
     * rather than a value captured now.
     */
    public OrderSceneBoard(HashMap<Class, Object> controllerHashMap) {
        super(controllerHashMap);
        dismissCallback = new HoverCallback.DismissCallback() {
            @Override
            public void onDismiss() {
                confirmExitIfChanged();
            }
        };
        sceneView = new OrderSceneView(commandHub, context, new OrderSceneView.ProjectProvider() {
            @Override
            public EngineProject getProject() {
                return project;
            }
        });
        titleController.attachCallback(dismissCallback);
    }

    /**
     * Returns true only when a dialog was shown. An unchanged order is confirmed at once; for a
     * changed one, the dialog's confirm rolls back to the backup before closing, and its cancel
     * keeps the new order and closes.
     */
    private boolean confirmExitIfChanged() {
        EditorXBehaviour.reportClickExitSecondPage("排序");
        if (sceneView != null) {
            if (sceneView.hasOrderChanged()) {
                ConfirmDialogHelper.showConfirmDialog(context, new ConfirmDialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // cancelOrder has to come first, because confirmOrder unregisters the
                        // backup it rolls back to.
                        if (sceneView != null) {
                            sceneView.cancelOrder();
                            sceneView.confirmOrder();
                        }
                    }

                    @Override
                    public void onCancel() {
                        sceneView.confirmOrder();
                    }
                });
                return true;
            } else {
                sceneView.confirmOrder();
            }
        }
        return false;
    }

    @Override
    public View createView() {
        return sceneView;
    }

    @Override
    public void release() {
        titleController.detachCallback();
        dismissCallback = null;
    }

    @Override
    public void onResume() {
        if (sceneView != null) {
            sceneView.onResume();
        }
    }
}
