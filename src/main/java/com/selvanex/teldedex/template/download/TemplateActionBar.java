/*
 * Drives a two-tab selector inside an existing view. It finds a left and a right text button, each
 * with an underline view, and starts with the left one highlighted. On each click it recolors both
 * buttons, moves the visible underline to the clicked side, and then tells the ActionListener
 * which side was chosen. All setup happens in the constructor, so the root view must already hold
 * these children by then.
 */
package com.selvanex.teldedex.template.download;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import unnamed.ColorResources;
import unnamed.ViewIds;

public class TemplateActionBar {

    private Context mContext;
    private View rootView;
    private ActionListener listener;
    private TextView leftButton;
    private TextView rightButton;
    private View leftLine;
    private View rightLine;

    public TemplateActionBar(Context context, View rootView, ActionListener listener) {
        this.mContext = context;
        this.rootView = rootView;
        this.listener = listener;
        init();
    }

    /**
     * The chosen side gets the highlight color and shows its line, while the other side is dimmed
     * and its line set INVISIBLE, which keeps its space in the layout.
     */
    private void updateLeftStyle() {
        rightButton.setTextColor(mContext.getResources().getColor(ColorResources.colorBdbdbd));
        leftButton.setTextColor(mContext.getResources().getColor(ColorResources.colorFf774e));
        rightLine.setVisibility(View.INVISIBLE);
        leftLine.setVisibility(View.VISIBLE);
    }

    /**
     * Calling this directly only changes the look; unlike a click, it does not notify the
     * listener.
     */
    public void updateRightStyle() {
        leftButton.setTextColor(mContext.getResources().getColor(ColorResources.colorBdbdbd));
        rightButton.setTextColor(mContext.getResources().getColor(ColorResources.colorFf774e));
        leftLine.setVisibility(View.INVISIBLE);
        rightLine.setVisibility(View.VISIBLE);
    }

    private void init() {
        // Without a root or context nothing is looked up, every view field stays null and no click
        // handler is set.
        if (rootView == null || mContext == null) {
            return;
        }

        leftButton = (TextView) rootView.findViewById(ViewIds.left_button);
        rightButton = (TextView) rootView.findViewById(ViewIds.right_button);
        leftLine = rootView.findViewById(ViewIds.left_line);
        rightLine = rootView.findViewById(ViewIds.ok);

        if (rightButton != null) {
            rightButton.setTextColor(mContext.getResources().getColor(ColorResources.colorBdbdbd));
            rightLine.setVisibility(View.INVISIBLE);
        }

        if (leftButton != null) {
            leftButton.setTextColor(mContext.getResources().getColor(ColorResources.colorFf774e));
            leftLine.setVisibility(View.VISIBLE);
        }


        // Styles change only from these handlers, so without a listener the buttons keep their
        // initial look and ignore clicks.
        if (listener != null) {
            if (leftButton != null) {
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The style changes before the callback, so the listener runs with the new
                        // selection already shown.
                        updateLeftStyle();
                        listener.onLeftSelected();
                    }
                });
            }

            if (rightButton != null) {
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateRightStyle();
                        listener.onRightSelected();
                    }
                });
            }
        }
    }


    /**
     * Each method is called after the matching style change on a click.
     */
    public interface ActionListener {
        void onLeftSelected();

        void onRightSelected();
    }
}
