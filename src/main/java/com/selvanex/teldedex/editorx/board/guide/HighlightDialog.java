/*
 * Guide dialog that places a target marker and an anchor view at screen coordinates supplied by
 * the caller. setBounds puts the left, top, right and bottom values into the arguments, and
 * onAttach copies them into fields, using 0 for any missing key. A runnable posted after inflation
 * turns them into layout margins. A tap on the content area dismisses the dialog and reports
 * onClose.
 */
package com.selvanex.teldedex.editorx.board.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.xyui.dialog.BaseDialogFragment;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 按传入坐标摆放提示的引导弹窗
 */
public class HighlightDialog extends BaseDialogFragment {

    private View closeView;
    private View targetView, anchorView;
    /**
     * Screen coordinates of the highlighted region, filled in by onAttach from the keys lx, ly, rx
     * and ry.
     */
    private int leftX, topY, rightX, bottomY;

    public interface Listener {
        void onClose();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(LayoutIds2.editorxGuideDialogTrimPop, null);
        closeView = root.findViewById(ViewIds.rlContent);
        targetView = root.findViewById(ViewIds.trimPopTarget);
        anchorView = root.findViewById(ViewIds.trimPopAnchor);

        final BaseDialogFragment dialog = this;
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });


        // 布局完成后，把屏幕坐标换算成相对根布局的边距
        closeView.post(new Runnable() {
            @Override
            public void run() {
                // The root's on-screen position is only valid after layout, which is why this code
                // runs in a posted runnable; only its Y value is used.
                int[] contentCoords = new int[2];
                root.getLocationOnScreen(contentCoords);

                RelativeLayout.LayoutParams targetParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
                // Top margins subtract the root's screen Y, so topY 500 with the root at Y 80
                // gives 420; left margins use the X value unchanged.
                targetParams.topMargin = topY - contentCoords[1];
                targetParams.leftMargin = leftX;
                targetView.setLayoutParams(targetParams);

                RelativeLayout.LayoutParams anchorParams = (RelativeLayout.LayoutParams) anchorView.getLayoutParams();
                anchorParams.topMargin = bottomY - contentCoords[1];
                // The anchor is right-aligned to rightX, so with rightX 900 and an anchor 200 px
                // wide its left margin is 700. Both casts require the views to sit inside a
                // RelativeLayout.
                anchorParams.leftMargin = rightX - anchorView.getWidth();
                anchorView.setLayoutParams(anchorParams);
            }
        });

        return root;
    }

    /**
     * Must be called before attach, because the values are read only once, in onAttach.
     */
    public void setBounds(int l, int t, int r, int b) {
        Bundle bundle = new Bundle();
        bundle.putInt("lx", l);
        bundle.putInt("ly", t);
        bundle.putInt("rx", r);
        bundle.putInt("ry", b);
        setArguments(bundle);
    }

    @Override
    public void onDismissRequest() {
        super.onDismissRequest();
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * No focus view is given to the base class.
     */
    @Override
    public View getFocusView() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            leftX = args.getInt("lx", 0);
            topY = args.getInt("ly", 0);
            rightX = args.getInt("rx", 0);
            bottomY = args.getInt("ry", 0);
        }
    }

}
