/*
 * Builds the fast editor's bottom tool bar. It makes one equal-width item per tool from
 * MainToolProvider plus one extra item with mode -1, and each tap passes the item's mode to the
 * ops callback's onModeSelected. Once the view is created, it also makes an EffectPresenter bound
 * to itself and to the base view's editor presenter, and that presenter supplies the fine-tuning
 * listener. Back is consumed only while its tool panel is showing.
 */
package com.selvanex.teldedex.editor.fast;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvanex.teldedex.editor.common.model.EditorToolItem;
import com.selvanex.teldedex.editor.fast.presenter.EffectPresenter;
import com.selvanex.teldedex.editor.fast.presenter.FastPreviewView;
import com.selvanex.teldedex.editor.fast.widget.ToolItemListener;
import com.selvanex.teldedex.editor.fast.widget.ToolItemView;
import com.selvanex.teldedex.editor.fast.widget.ToolPanelView;
import com.selvanex.teldedex.editor.finetune.FineTuningListener;
import com.selvanex.teldedex.editor.preview.BasePreviewOpsView;
import com.selvanex.teldedex.editor.toolmenu.MainToolProvider;
import com.selvanex.teldedex.utils.DimenUtils;

import java.util.ArrayList;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FastPreviewOpsView extends BasePreviewOpsView implements FastPreviewView {
    private ToolPanelView toolPanel;

    /**
     * Forwards a tapped tool's mode to the host. Taps made before a callback is set are dropped.
     */
    private ToolItemListener toolListener = new ToolItemListener() {
        @Override
        public void onToolSelected(int id) {
            if (opsCallback != null) {
                opsCallback.onModeSelected(id);
            }
        }
    };
    private EffectPresenter effectPresenter;

    @Override
    public int getLayoutId() {
        return LayoutIds2.fastPreviewOpsView;
    }

    @Override
    public int getViewHeight() {
        // The bar is a fixed 100 dp tall, converted to pixels for the current screen density.
        return DimenUtils.dpToPx(getContext(), 100);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // getFineTuningListener returns null until this runs.
        effectPresenter = new EffectPresenter();
        effectPresenter.bindView(this);
        effectPresenter.init(getContext(), editorPresenter);

        buildToolItems();

    }

    private void buildToolItems() {
        LinearLayout container = (LinearLayout) findViewById(ViewIds.toolContainer);
        MainToolProvider toolProvider = new MainToolProvider(getContext());
        ArrayList<EditorToolItem> tools = toolProvider.getTools();
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        int width = 0;
        // Width 0 with weight 1 splits the container evenly. With five tools plus the extra item,
        // each item gets one sixth.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height, 1.0f);
        for (EditorToolItem tool : tools) {
            ToolItemView toolItemView = new ToolItemView(getContext());
            toolItemView.setToolData(tool.mode, false, tool.coverResID, tool.titleResID);
            toolItemView.setListener(toolListener);
            container.addView(toolItemView, layoutParams);
        }
        // The extra item is always last and carries mode -1, so selecting it sends -1 to the
        // callback.
        ToolItemView toolItemView = new ToolItemView(getContext());
        toolItemView.setToolData(-1, false, EditorDrawableIds.extraToolIcon, getContext().getResources().getString(AppStringIds.extraToolTitle));
        toolItemView.setListener(toolListener);
        container.addView(toolItemView, layoutParams);
    }

    @Override
    public boolean onBackPressed() {
        if (toolPanel != null && toolPanel.isShown()) {
            // The panel hides itself with an animation, and the back press counts as handled.
            toolPanel.hideItemsAnimated();
            return true;
        }
        return false;
    }

    @Override
    public Activity getHostActivity() {
        return super.getHostActivity();
    }

    /**
     * Each call returns a new listener from the presenter; only its preview tap does any work.
     */
    @Override
    public FineTuningListener getFineTuningListener() {
        if (effectPresenter == null) {
            return null;
        }
        return effectPresenter.getFineTuningListener();
    }

    protected FastPreviewOpsView() {
        super(null);
    }

    public FastPreviewOpsView(Activity activity) {
        super(activity);
    }
}
