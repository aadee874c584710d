/*
 * Fills a group header with the group's title and child count, and wires its download view so a
 * click queues every free template of that group that is in state 1. update reads the group from
 * the TemplateManager singleton and installs a click listener. The listener reads the group again
 * at click time, filters its children and posts the result to the Handler given through
 * setHandler. setHandler therefore has to run before the button is clicked.
 */
package com.selvanex.teldedex.template.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.template.model.TemplateGroupInfo;

import java.util.ArrayList;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TemplateGroupHeader extends RelativeLayout {
    private Context mContext;
    private RelativeLayout container;
    private TextView titleView;
    private TextView downloadAllButton;
    private TextView countView;

    private Handler mHandler;

    public TemplateGroupHeader(Context context) {
        super(context);
        mContext = context;
        initUI();
    }

    public TemplateGroupHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initUI();
    }

    public TemplateGroupHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initUI();
    }

    private void initUI() {
        LayoutInflater.from(mContext).inflate(LayoutIds2.templateGroupHeaderLayout, this, true);
        container = ((RelativeLayout) findViewById(ViewIds.itemLayout));
        titleView = ((TextView) findViewById(ViewIds.applovinTitle));
        countView = (TextView) findViewById(ViewIds.titlecount);
        // Unlike in GroupHeader, this view keeps its layout visibility and gets its click listener
        // in update.
        downloadAllButton = (TextView) findViewById(ViewIds.btnDownload);
    }

    public void setHandler(Handler hander) {
        mHandler = hander;
    }

    /**
     * Each call replaces the button's listener, so a click acts on the last groupCode passed in.
     * groupCode is final so the anonymous listener can capture it.
     */
    public void update(final int groupCode) {
        TemplateGroupInfo groupInfo = TemplateManager.getInstance().getGroupInfo(groupCode);
        if (groupInfo != null) {
            int count = groupInfo.childList.size();
            countView.setText(String.valueOf(count));
            if (!TextUtils.isEmpty(groupInfo.strGroupDisplayName)) {
                titleView.setText(groupInfo.strGroupDisplayName);
            }
        }
        final TemplateGroupHeader header = this;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The group is looked up again at click time rather than reusing the earlier
                // result, so the filter sees the child states as they are when clicked.
                TemplateGroupInfo groupInfo = TemplateManager.getInstance().getGroupInfo(groupCode);
                if ((groupInfo != null) && (groupInfo.childList != null)) {
                    ArrayList<TemplateInfo> downloadList = new ArrayList();
                    for (TemplateInfo info : groupInfo.childList) {
                        // Only children in state 1 that need no purchase are kept. For children in
                        // states 1, 1 and 6, where the second needs a purchase, the list holds
                        // just the first.
                        if ((info.nState == 1) &&
                                (!TemplatePurchaseChecker.needsPurchase(info.ttid))) {
                            downloadList.add(info);
                        }
                    }
                    // An empty list sends nothing. Otherwise the list travels as the message's obj
                    // with what 36871, and a handler that was never set makes this line throw.
                    if (downloadList.size() > 0) {
                        getHandler(header).sendMessage(getHandler(header).obtainMessage(36871, downloadList));
                    }
                }
            }
        };
        downloadAllButton.setOnClickListener(listener);
    }

    /**
     * Static accessor that the listener uses to reach this header's handler.
     */
    public static Handler getHandler(TemplateGroupHeader header) {
        return header.mHandler;
    }
}
