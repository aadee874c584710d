/*
 * Hosts the watermark editor as a board. It builds WaterMarkBoardView from the base board's
 * controllers, forwards project binding, tab events and lifecycle calls to it, and returns it as
 * the board's view. While open, it keeps the clip controller visible and routes the title bar's
 * dismiss to the view's back handling; release undoes both. An event or restore value of 1 also
 * deletes the existing watermark effect from the project.
 */
package com.selvanex.teldedex.editorx.board.clip.watermark;

import android.content.Intent;
import android.view.View;

import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.HashMap;
import java.util.List;

public class WatermarkPanel extends BaseBoard {

    public static WaterMarkBoardView getPanelView(WatermarkPanel panel) {
        return panel.panelView;
    }

    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        panelView.bindProject(project);
    }

    /**
     * Only runs when the title bar dismisses, after the constructor has set panelView.
     */
    private HoverCallback.DismissCallback titleListener =new HoverCallback.DismissCallback(){
        @Override
        public void onDismiss() {
            if(getPanelView(WatermarkPanel.this)!=null){
                getPanelView(WatermarkPanel.this).onBackPressed();
            }
        }
    };
    private WaterMarkBoardView panelView;

    public WatermarkPanel(HashMap<Class, Object> data) {
        super(data);
        panelView = new WaterMarkBoardView(commandHub, dataController, context, vipController);
        titleController.attachCallback(titleListener);
        clipController.setVisible(true);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * The watermark lives in effect group 50, the group WatermarkController assigns; the first
     * entry is taken, or null when the group is empty.
     */
    private EffectDataModel getCurrentEffect() {
        List<EffectDataModel> list = project.getEffectApi().getEffectList(50);
        return null == list || list.size() <= 0 ? null : list.get(0);
    }

    @Override
    public void onEvent(Object o) {
        if (panelView != null) panelView.setTabIndexValue(o);
        // equals(1) matches only an Integer with value 1 after autoboxing.
        if (null != o && o.equals(1)) {
            EffectDataModel effectDataModel = getCurrentEffect();
            if (null != effectDataModel) {
                project.execute(new EffectDeleteAction(0, effectDataModel));
            }
            dataController.refresh();
        }
    }

    @Override
    public void onRestore(Object o) {
        // Same as onEvent, except that the view gets the value through setTabIndex instead of
        // setTabIndexValue.
        if (panelView != null) panelView.setTabIndex(o);
        if (null != o && o.equals(1)) {
            EffectDataModel effectDataModel = getCurrentEffect();
            if (null != effectDataModel) {
                project.execute(new EffectDeleteAction(0, effectDataModel));
            }
            dataController.refresh();
        }
    }

    @Override
    public boolean needsRefresh() {
        // Reports whatever the view's back handling returns.
        return panelView != null && panelView.onBackPressed();
    }

    @Override
    public View createView() {
        return panelView;
    }


    @Override
    public void onDataChanged(Object o) {
        if (panelView != null) panelView.restore();
    }

    @Override
    public void release() {
        titleController.detachCallback();
        titleListener = null;
        if (panelView != null) panelView.release();
        clipController.setVisible(false);
    }

    @Override
    public void onResume() {
        if (panelView != null) panelView.restore();
    }
}
