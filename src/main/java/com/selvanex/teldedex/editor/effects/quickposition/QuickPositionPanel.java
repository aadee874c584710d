/*
 * Lays out a grid of nine position cells and reports which one was tapped as a position code from
 * 0 to 8. A single click listener is created in the constructor, and initViews then inflates the
 * layout, looks up the nine cells and attaches that listener to each. On a tap the listener
 * matches the view against the stored cells, logs a text label for the choice, and passes the code
 * to the PanelClickListener if one is set.
 */
package com.selvanex.teldedex.editor.effects.quickposition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.editor.effects.bubble.subtitle.BubbleEventLogger;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class QuickPositionPanel
        extends RelativeLayout {
    private View bottomView;
    private View centerView;
    /**
     * Shared by all nine cells; the tapped view passed to onClick tells them apart.
     */
    private View.OnClickListener clickListener;
    private View leftBottomView;
    private View leftTopView;
    private View leftView;
    private PanelClickListener panelClickListener;
    private View rightBottomView;
    private View rightTopView;
    private View rightView;
    private View topView;

    public QuickPositionPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickPositionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                // Codes run center 0, left 1, right 2, top-left 3, top-right 4, bottom-left 5,
                // bottom-right 6, top 7, bottom 8; a view matching none keeps -1 and an empty
                // label.
                int position = -1;
                String label = "";
                if (view.equals(QuickPositionPanel.this.centerView)) {
                    position = 0;
                    label = "中心";
                } else if (view.equals(QuickPositionPanel.this.leftView)) {
                    position = 1;
                    label = "左";
                } else if (view.equals(QuickPositionPanel.this.rightView)) {
                    position = 2;
                    label = "右";
                } else if (view.equals(QuickPositionPanel.this.leftTopView)) {
                    position = 3;
                    label = "左上";
                } else if (view.equals(QuickPositionPanel.this.rightTopView)) {
                    position = 4;
                    label = "右上";
                } else if (view.equals(QuickPositionPanel.this.leftBottomView)) {
                    position = 5;
                    label = "左下";
                } else if (view.equals(QuickPositionPanel.this.rightBottomView)) {
                    position = 6;
                    label = "右下";
                } else if (view.equals(QuickPositionPanel.this.topView)) {
                    position = 7;
                    label = "上";
                } else if (view.equals(QuickPositionPanel.this.bottomView)) {
                    position = 8;
                    label = "下";
                }
                // The event is logged before, and apart from, the listener check, so taps are
                // recorded even with no listener set.
                BubbleEventLogger.logQuickPosition(view.getContext(), label);
                if (QuickPositionPanel.this.panelClickListener != null)
                    QuickPositionPanel.this.panelClickListener.onPositionSelected(position);
            }
        };
        // Called after clickListener is assigned, since initViews attaches that field to every
        // cell and would otherwise attach null.
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorLayoutTextQuickPosition, this, true);
        this.centerView = view.findViewById(ViewIds.centerId);
        this.leftView = view.findViewById(ViewIds.centerLeftId);
        this.rightView = view.findViewById(ViewIds.centerRightId);
        this.leftTopView = view.findViewById(ViewIds.topLeft);
        this.rightTopView = view.findViewById(ViewIds.topRight);
        this.leftBottomView = view.findViewById(ViewIds.bottomLeft);
        this.rightBottomView = view.findViewById(ViewIds.bottomRightId);
        this.topView = view.findViewById(ViewIds.centerTop);
        this.bottomView = view.findViewById(ViewIds.centerBottomId);
        // Each cell must exist in the inflated layout, or its lookup returns null and the
        // setOnClickListener call on it throws.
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

    /**
     * Replaces any earlier listener; passing null stops forwarding, but taps are still logged.
     */
    public void setPanelClickListener(PanelClickListener listener) {
        this.panelClickListener = listener;
    }

    /**
     * Receives the code computed in onClick, for example 4 when the top-right cell is tapped.
     */
    public static interface PanelClickListener {
        void onPositionSelected(int position);
    }
}
