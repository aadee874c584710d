/*
 * A single tool in the tool bar: an icon in a container above a title, inflated from a layout into
 * this view. A click plays a click animation on the icon and reports the stored mode to the
 * listener. setToolData sets the mode, icon and title and switches between two layouts: a centred
 * icon with a selected background, or an icon at the bottom centre of a full-width container.
 */
package com.selvanex.teldedex.editor.fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AnimUtils;
import unnamed.ClickBinder;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ToolItemView extends RelativeLayout {
    RelativeLayout iconContainer;
    ImageView icon;
    TextView title;
    RelativeLayout background;
    private ToolItemListener listener;
    /**
     * The id reported on click; it stays 0 until setToolData sets it.
     */
    private int mode;

    public ToolItemView(Context context) {
        this(context, null);
    }

    public ToolItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout is attached directly to this view, so the child lookups below find its views.
        LayoutInflater.from(getContext()).inflate(LayoutIds2.toolItemView, this, true);
        background = (RelativeLayout) findViewById(ViewIds.toolItemBackground);
        iconContainer = (RelativeLayout) findViewById(ViewIds.toolIconContainer);
        icon = (ImageView) findViewById(ViewIds.toolIcon);
        title = (TextView) findViewById(ViewIds.toolTitle);

        ClickBinder.ClickListener clickListener = new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object o) {
                onClick((View) o);
            }

            public void onClick(View v) {
                // The animation plays even when no listener is set; only the report is skipped.
                AnimUtils.playClickAnim(icon);
                if (listener != null) {
                    listener.onToolSelected(mode);
                }
            }
        };

        ClickBinder.bindClick(clickListener, this);
    }

    public void setToolData(int mode, boolean centerIcon, int iconResId, String toolName) {
        RelativeLayout.LayoutParams titleParams;
        RelativeLayout.LayoutParams bgParams;
        RelativeLayout.LayoutParams imageParams;
        this.mode = mode;
        icon.setImageResource(iconResId);
        titleParams = (RelativeLayout.LayoutParams) this.title.getLayoutParams();
        bgParams = (RelativeLayout.LayoutParams) this.iconContainer.getLayoutParams();
        // These are the views' own live params objects, so rules added on one call stay unless a
        // later call removes them.
        imageParams = (RelativeLayout.LayoutParams) this.icon.getLayoutParams();
        if (centerIcon) {
            bgParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            bgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            imageParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Passing 0 as the subject removes a rule. The bottom and horizontal rules left by an
            // earlier non-centred call must go, or they would conflict with centring.
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            titleParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            titleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The extra item (-1) never gets the selected background, even when centred.
            if (mode != -1) {
                background.setBackgroundResource(EditorDrawableIds.toolItemSelectedBg);
            } else {
                background.setBackgroundResource(0);
            }

        } else {
            bgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            bgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            imageParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // This clears the centring a previous centred call may have added, then anchors the
            // icon at the bottom centre.
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            titleParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            background.setBackgroundResource(0);
        }

        iconContainer.setLayoutParams(bgParams);
        icon.setLayoutParams(imageParams);

        // A null or empty name hides the title altogether instead of showing an empty line.
        if (TextUtils.isEmpty(toolName)) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(toolName);
            title.setVisibility(View.VISIBLE);

            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            title.setLayoutParams(titleParams);
        }
    }

    public void setListener(ToolItemListener listener) {
        this.listener = listener;
    }
}
