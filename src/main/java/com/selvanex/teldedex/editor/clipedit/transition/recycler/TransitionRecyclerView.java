/*
 * Hosts the transition strip. The constructor inflates a layout holding a RecyclerView.
 * setUpAdapter gives it a horizontal LinearLayoutManager and a TransitionAdapter, whose selections
 * return through TransitionSelectionBridge to updateTransition. That method shows or dismisses a
 * floating panel anchored on anchorView, so setAnchorView should come first. Download progress,
 * finished paths and path selection are forwarded to the adapter, and do nothing until
 * setUpAdapter has run.
 */
package com.selvanex.teldedex.editor.clipedit.transition.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editor.clipedit.transition.TransitionInfo;
import com.selvanex.teldedex.editor.clipedit.transition.TransitionListener;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.vip.floating.FloatingPanelHandle;
import com.selvanex.teldedex.vip.floating.FloatingPanelManager;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TransitionRecyclerView extends RelativeLayout {
    private TransitionAdapter adapter;
    private View anchorView;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private FloatingPanelHandle transitionHandle;

    /**
     * Returns whether IapManager3 reports the id as locked; templateCode must parse as a long.
     */
    private boolean isPurchased(String templateCode) {
        return IapManager3.getInstance().isTemplateIdLocked(Long.parseLong(templateCode));
    }

    private void initView() {
        LayoutInflater.from(getContext().getApplicationContext()).inflate(LayoutIds2.editorTransitionRecyclerViewLayout, this, true);
        this.recyclerView = (RecyclerView) findViewById(ViewIds.galleryCommonContentFilterId);
    }

    /**
     * Shows the panel when the id is locked and no panel is up. If a panel is up, this call
     * dismisses it, even when the newly selected id is also locked.
     */
    public void updateTransition(long templateId) {
        if (isPurchased(templateId + "") && !FloatingPanelManager.isShowing(this.transitionHandle)) {
            this.transitionHandle = FloatingPanelManager.show(getContext(), this.anchorView, "transition", -1);
        } else if (FloatingPanelManager.isShowing(this.transitionHandle)) {
            FloatingPanelManager.dismiss(this.transitionHandle);
        }
    }

    public void setDownloadProgress(long ttId, int progress) {
        TransitionAdapter transitionAdapter = this.adapter;
        if (transitionAdapter != null) {
            transitionAdapter.onProgressChanged(ttId, progress);
        }
    }

    public void setTransitionPath(long templateId, String transPath) {
        TransitionAdapter transitionAdapter = this.adapter;
        if (transitionAdapter != null) {
            transitionAdapter.onPathChanged(templateId, transPath);
        }
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public static void handleItemSelected(TransitionRecyclerView transitionRecyclerView, int position, TransitionInfo transitionInfo) {
        // The store entry arrives with null info and is checked as template id 0.
        long templateId = transitionInfo == null ? 0L : transitionInfo.templateId;
        transitionRecyclerView.updateTransition(templateId);
    }

    public void selectTransitionByPath(String path) {
        TransitionAdapter transitionAdapter = this.adapter;
        if (transitionAdapter != null) {
            transitionAdapter.selectByPath(path);
        }
    }

    public boolean setUpAdapter(TransitionDataModel dataSource, TransitionListener transitionManager) {
        // The same layout manager goes to the RecyclerView and the adapter, since the adapter
        // finds rows through it.
        this.layoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        this.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new TransitionAdapter(getContext().getApplicationContext(), this.layoutManager, dataSource, transitionManager);
        this.adapter.setListener(new TransitionSelectionBridge(this));
        this.recyclerView.setAdapter(this.adapter);
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.anchorView = null;
        FloatingPanelManager.dismiss(this.transitionHandle);
    }

    public TransitionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
