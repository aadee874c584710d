/*
 * Hosts the transition board in the editor: it builds a ThemeBoardTab panel, wires its action and
 * load listeners, and decides what happens when the user leaves. Leaving goes through
 * applyTransition, whether it comes from the title bar's dismiss callback or from needsRefresh.
 * applyTransition compares the controller's appliedPath and selectedPath, then either shows the
 * panel again, asks for confirmation, or moves on to the VIP check. The VIP check either hands off
 * to TransitionVipCallback or closes the CLIP_CROSS board. Static accessors give the package's
 * listener and callback classes the context, the VIP controller and the panel.
 */
package com.selvanex.teldedex.editorx.board.clip.theme;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.supertimeline.bean.ClipItemInfo2;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.HashMap;

/**
 *  转场面板交互逻辑
 *
 */
public class TransitionTab extends BaseBoard {

    private ThemeBoardTab transitionPanel;

    /**
     * Called when the title bar dismisses the board; runs the exit logic.
     */
    private HoverCallback.DismissCallback titleCallback = new HoverCallback.DismissCallback() {

        @Override
        public void onDismiss() {
            applyTransition();
        }
    };

    private void onLocationClick(View view) {
        checkVipAndShowTransitions();
    }

    @Override
    public void onDataChanged(Object data) {
        super.onDataChanged(data);
    }

    @Override
    public boolean needsRefresh() {
        applyTransition();
        return true;
    }

    @Override
    public void release() {
        super.release();
        if (null != transitionPanel) {
            transitionPanel.release();
        }
        // Undoes the constructor's setup: detaches the title callback, resets the data mode to
        // LOCATION and hides the widget.
        titleController.detachCallback();
        titleCallback = null;
        if (dataController != null) {
            dataController.setMode(BoardModeHolder.BoardMode.LOCATION);
        }
        if (null != widgetView) {
            widgetView.hide();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != transitionPanel)
            transitionPanel.onHostPause();
    }

    /**
     * Screen point on the panel's second list item, at its horizontal center and a third of its
     * height down; it is {-1, -1} when the list has fewer than two children. Example: a 60 by 90
     * child at (100, 800) gives (130, 830).
     */
    public int[] getChildLocation() {
        if ((null != transitionPanel) &&
                (null != transitionPanel.getRecyclerView())) {
            ViewGroup rv = transitionPanel.getRecyclerView();
            if ((null != rv) && (rv.getChildCount() > 1)) {
                View child = rv.getChildAt(1);
                int[] location = new int[2];
                child.getLocationOnScreen(location);
                location[0] = location[0] + child.getWidth() / 2;
                location[1] = location[1] + child.getHeight() / 3;
                return location;
            }
        }
        return new int[]{-1, -1};
    }

    /**
     * 点击转场库按钮，显示转场库面板
     */
    public static void handleBottomClick(TransitionTab owner, View view) {
        owner.onLocationClick(view);
    }

    /**
     * Package-level accessors used by TransitionVipCallback, which holds only the owner.
     */
    public static Context getContext(TransitionTab owner) {
        return owner.context;
    }

    public static VipController getVipController(TransitionTab owner) {
        return owner.vipController;
    }

    public static ThemeBoardTab getPanel(TransitionTab owner) {
        return owner.transitionPanel;
    }

    @Override
    public void onIntentInfo(EditorIntentInfo2 info) {
        super.onIntentInfo(info);
        if (null != transitionPanel) {
            transitionPanel.onNewIntent(info);
        }
    }

    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        transitionPanel.attachProject(project);
    }

    @Override
    public void onRestore(Object data) {
        super.onRestore(data);
        boolean aBoolean = false;
        // A ClipItemInfo2 is applied by its clipId and a TransitionTemplateInfo is applied as it
        // is. When neither type matches, or the apply returns false, the exit logic in
        // needsRefresh runs.
        if (data instanceof ClipItemInfo2) {
            aBoolean = transitionPanel.tryApplyFile(((ClipItemInfo2) data).clipId);
            if (aBoolean) {
                return;
            }
        } else if (data instanceof TransitionTemplateInfo) {
            aBoolean = transitionPanel.applyTemplateInfo((TransitionTemplateInfo) data);
            if (aBoolean) {
                return;
            }
        }
        needsRefresh();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.d("TransitionTab", "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        // Only the transition template request is handled, and only when the result carries a
        // non-empty TEMPLATE_CODE, which is passed to loadTransitions; TEMPLATE_GROUP_CODE is only
        // logged.
        if (requestCode == TemplateType.TRANSITION.getTypeCode()) {
            if (data != null) {
                String groupCode = data.getStringExtra("TEMPLATE_GROUP_CODE");
                String mTemplateCode = data.getStringExtra("TEMPLATE_CODE");
                Log.d("TransitionTab", "onActivityResult groupCode=" + groupCode + ",templateCode=" + mTemplateCode);
                if (!TextUtils.isEmpty(mTemplateCode)) {
                    transitionPanel.loadTransitions(mTemplateCode);
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public TransitionTab(HashMap<Class, Object> bundle) {
        super(bundle);
        EditorXBehaviour.reportToolsClick(1011);
        // The title callback routes the title bar's dismiss into applyTransition; release detaches
        // it.
        titleController.attachCallback(titleCallback);
        if (dataController != null) {
            dataController.setMode(BoardModeHolder.BoardMode.LOCATION);
        }
        transitionPanel = new ThemeBoardTab(context, effectBoard);
        transitionPanel.setActionListener(new TransitionActionListener(this));
        // An undo or redo of another edit closes the board; the widget shows while a transition is
        // applied and hides when it is done.
        transitionPanel.setBottomBarListener(new ThemeBoardTab.ThemeBoardListener() {

            @Override
            public void onLoadSuccess() {
                if (widgetView != null) {
                    widgetView.hide();
                }
            }

            @Override
            public void onLoadStart() {
                commandHub.close(BoardType.CLIP_CROSS);
            }

            @Override
            public void onLoadFailed() {
                if (widgetView != null) {
                    widgetView.show();
                }
            }
        });
    }

    /**
     * If checkPurchase returns true, the board stays and TransitionVipCallback handles the result;
     * otherwise the chosen transition is kept and the board closes. Always returns true.
     */
    private boolean checkVipAndShowTransitions() {
        if (vipController.checkPurchase(getActivity(), new TransitionVipCallback (this), IapProduct.VIP_TRANSITION)) {
            return true;
        }
        if (null != transitionPanel) {
            // With no purchase prompt, the panel stops and refreshes before the board closes.
            transitionPanel.onStop();
            transitionPanel.refreshIfNeeded();
        }
        commandHub.close(BoardType.CLIP_CROSS);
        return true;
    }

    private void applyTransition() {
        // Empty controller paths are read as the fallback asset path before they are compared.
        EditorXBehaviour.reportClickExitSecondPage("转场");
        if (transitionPanel != null && transitionPanel.controller != null) {
            String appliedPath;
            if (!TextUtils.isEmpty(transitionPanel.controller.appliedPath)) {
                appliedPath = transitionPanel.controller.appliedPath;
            } else {
                appliedPath = "assets_android://teldedex/transition/0300000000000000.xyt";
            }

            String selectedPath;
            if (!TextUtils.isEmpty(transitionPanel.controller.selectedPath)) {
                selectedPath = transitionPanel.controller.selectedPath;
            } else {
                selectedPath = "assets_android://teldedex/transition/0300000000000000.xyt";
            }

            // When the applied path is the fallback, compared ignoring case, the panel restarts
            // and shows its selection with no dialog.
            if (appliedPath.equalsIgnoreCase("assets_android://teldedex/transition/0300000000000000.xyt")) {
                transitionPanel.onStart();
                transitionPanel.showCurrentSelection();
                return;
            }

            // A changed selection asks for confirmation: confirming restarts the panel and shows
            // its selection, and cancelling runs the VIP check, which may close the board.
            if (!TextUtils.equals(appliedPath, selectedPath)) {
                ConfirmDialogHelper.showConfirmDialog(context, new ConfirmDialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (null != transitionPanel) {
                            transitionPanel.onStart();
                            transitionPanel.showCurrentSelection();
                        }
                    }

                    @Override
                    public void onCancel() {
                        checkVipAndShowTransitions();
                    }
                });
            } else {
                // An unchanged selection is simply shown again.
                transitionPanel.showCurrentSelection();
            }
        }
    }

    @Override
    public View createView() {
        // The panel built in the constructor is the board's view.
        return transitionPanel;
    }

}
