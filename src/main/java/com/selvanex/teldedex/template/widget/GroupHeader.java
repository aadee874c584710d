/*
 * Shows a group's title and child count in a header row whose action view stays hidden. Each
 * constructor inflates the shared group header layout and caches its views. update then looks the
 * group up by code in the TemplateManager singleton and fills those views in.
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

import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.model.TemplateGroupInfo;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class GroupHeader extends RelativeLayout {
    private Context mContext;
    private RelativeLayout container;
    private TextView titleView;
    private TextView actionView;
    private TextView countView;

    private Handler mHandler;

    public GroupHeader(Context context) {
        super(context);
        this.mContext = context;
        initUI();
    }

    public GroupHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initUI();
    }

    public GroupHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initUI();
    }

    private void initUI() {
        // Inflating with attachToRoot true puts the layout's views inside this RelativeLayout, so
        // the findViewById calls that follow search its children.
        LayoutInflater.from(mContext).inflate(LayoutIds2.templateGroupHeaderLayout, this, true);

        container = (RelativeLayout) findViewById(ViewIds.itemLayout);
        titleView = (TextView) findViewById(ViewIds.applovinTitle);
        countView = (TextView)findViewById(ViewIds.titlecount);
        actionView = (TextView)findViewById(ViewIds.btnDownload);
        // INVISIBLE rather than GONE keeps the action view's space in the layout while hiding it.
        actionView.setVisibility(View.INVISIBLE);
    }

    public void setHandler(Handler hander) { this.mHandler = hander; }

    public void update(int groupCode) {
        // An unknown code that yields null leaves every view as it was, and an empty display name
        // leaves the title with whatever text it already had, for example from an earlier update.
        TemplateGroupInfo groupInfo = TemplateManager.getInstance().getGroupInfo(groupCode);
        if (groupInfo != null) {
            int count = groupInfo.childList.size();
            countView.setText(String.valueOf(count));
            if (!TextUtils.isEmpty(groupInfo.strGroupDisplayName))
                titleView.setText(groupInfo.strGroupDisplayName);
        }
    }
}
