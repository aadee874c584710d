/*
 * Heads one template group with its display name, its child count and a download-all control. bind
 * reads the group at the given position from TemplateManager. The click handler reads that group
 * again at tap time and collects the ttid of every child in state 1 that is not rate-locked. It
 * then hands that list to TemplateItemListener.onDownloadAll, provided the list is not empty.
 */
package com.selvanex.teldedex.template.info.item;

import android.content.Context;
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
import java.util.List;

import unnamed.AnimUtils;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class GroupHeaderView extends RelativeLayout {

    private TextView groupNameView;
    private TextView countView;
    private TextView downloadAllView;

    private Context mContext;

    public GroupHeaderView(final Context context) {
        this(context, null);
    }

    public GroupHeaderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupHeaderView(final Context context, final AttributeSet attrs,
                           final int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(LayoutIds2.templateGroupHeaderLayout, this, true);
        groupNameView = view.findViewById(ViewIds.applovinTitle);
        countView = view.findViewById(ViewIds.titlecount);
        downloadAllView = view.findViewById(ViewIds.btnDownload);
    }

    /**
     * A null group leaves the count and name from an earlier bind, and an empty display name keeps
     * the previous name text.
     */
    public void bind(final int position, final TemplateItemListener listener) {
        TemplateGroupInfo groupInfo = TemplateManager.getInstance().getGroupInfo(position);
        if (groupInfo != null) {
            int size = groupInfo
                    .childList.size();
            countView.setText(String.valueOf(size));
            if (!TextUtils.isEmpty(groupInfo.strGroupDisplayName)) {
                groupNameView.setText(groupInfo.strGroupDisplayName);
            }
        }

        // The handler captures only the position and fetches the group again when tapped, so it
        // sees the children's states at that moment rather than at bind time.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object source) {
                onClick((View) source);
            }

            public void onClick(View view) {
                AnimUtils.animateClick(view);
                TemplateGroupInfo groupInfo = TemplateManager.getInstance().getGroupInfo(position);
                if (groupInfo != null && groupInfo.childList != null) {
                    List<String> downloadList = new ArrayList<>();
                    for (TemplateInfo templateInfo : groupInfo.childList) {
                        // Only state-1 children pass, and rate-locked ones are dropped; e.g.
                        // children in states 1, 3 and 1 where the second state-1 item is
                        // rate-locked yield a one-element list.
                        if (templateInfo.nState == 1
                                && !TemplatePurchaseChecker.isRateLocked(templateInfo.ttid)) {
                            downloadList.add(templateInfo.ttid);
                        }
                    }
                    // No callback fires for an empty list or a null listener, though the click
                    // animation has already run.
                    if (downloadList.size() > 0 && listener != null) {
                        listener.onDownloadAll(downloadList);
                    }
                }
            }
        }, downloadAllView);
    }
}
