package com.selvanex.teldedex.editor.effects.quickposition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.editor.effects.bubble.subtitle.BubbleEventLogger;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Nine position buttons. A click is logged and forwarded as a position index.
 */
public class QuickPositionPanel
        extends RelativeLayout {
    private View bottomView;
    private View centerView;
    private View.OnClickListener clickListener;
    private View leftBottomView;
    private View leftTopView;
    private View leftView;
    private PanelClickListener panelClickListener;
    private View rightBottomView;
    private View rightTopView;
    private View rightView;
    private View topView;

    public QuickPositionPanel(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public QuickPositionPanel(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        // Assigned before initViews(), which attaches this field to all nine views.
        this.clickListener = new View.OnClickListener() {
            public void onClick(View param1View) {
                // Index order is not grid order: center 0, left 1, right 2, top-left 3, top-right
                // 4, bottom-left 5, bottom-right 6, top 7, bottom 8. Any other view gives -1 and
                // an empty label.
                int i = -1;
                String str = "";
                if (param1View.equals(QuickPositionPanel.this.centerView)) {
                    i = 0;
                    str = "中心";
                } else if (param1View.equals(QuickPositionPanel.this.leftView)) {
                    i = 1;
                    str = "左";
                } else if (param1View.equals(QuickPositionPanel.this.rightView)) {
                    i = 2;
                    str = "右";
                } else if (param1View.equals(QuickPositionPanel.this.leftTopView)) {
                    i = 3;
                    str = "左上";
                } else if (param1View.equals(QuickPositionPanel.this.rightTopView)) {
                    i = 4;
                    str = "右上";
                } else if (param1View.equals(QuickPositionPanel.this.leftBottomView)) {
                    i = 5;
                    str = "左下";
                } else if (param1View.equals(QuickPositionPanel.this.rightBottomView)) {
                    i = 6;
                    str = "右下";
                } else if (param1View.equals(QuickPositionPanel.this.topView)) {
                    i = 7;
                    str = "上";
                } else if (param1View.equals(QuickPositionPanel.this.bottomView)) {
                    i = 8;
                    str = "下";
                }
                // Logged whether or not a PanelClickListener is set.
                BubbleEventLogger.logQuickPosition(param1View.getContext(), str);
                if (QuickPositionPanel.this.panelClickListener != null)
                    QuickPositionPanel.this.panelClickListener.onPositionSelected(i);
            }
        };
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorLayoutTextQuickPosition, this, true);
        // Every id must exist in the inflated layout, because the results are used below without
        // null checks.
        this.centerView = view.findViewById(ViewIds.centerId);
        this.leftView = view.findViewById(ViewIds.centerLeftId);
        this.rightView = view.findViewById(ViewIds.centerRightId);
        this.leftTopView = view.findViewById(ViewIds.topLeft);
        this.rightTopView = view.findViewById(ViewIds.topRight);
        this.leftBottomView = view.findViewById(ViewIds.bottomLeft);
        this.rightBottomView = view.findViewById(ViewIds.bottomRightId);
        // topView and bottomView come from the centerTop and centerBottomId ids.
        this.topView = view.findViewById(ViewIds.centerTop);
        this.bottomView = view.findViewById(ViewIds.centerBottomId);
        this.centerView.setOnClickListener(this.clickListener);
        this.leftView.setOnClickListener(this.clickListener);
        this.rightView.setOnClickListener(this.clickListener);
        this.leftTopView.setOnClickListener(this.clickListener);
        this.rightTopView.setOnClickListener(this.clickListener);
        this.leftBottomView.setOnClickListener(this.clickListener);
        this.rightBottomView.setOnClickListener(this.clickListener);
        this.topView.setOnClickListener(this.clickListener);
        this.bottomView.setOnClickListener(this.clickListener);
    }

    public void setPanelClickListener(PanelClickListener paramPanelClickListener) {
        this.panelClickListener = paramPanelClickListener;
    }

    /**
     * Receives -1 to 8 per click, in the order set in clickListener.
     */
    public static interface PanelClickListener {
        void onPositionSelected(int param1Int);
    }
}
