package com.selvanex.teldedex.module.iap.business;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PrivilegeItem;
import com.selvanex.teldedex.router.common.ICommonFuncRouter;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class PrivilegeAdapter extends RecyclerView.Adapter {
    private static final int ITEM_LAYOUT = LayoutIds2.iap_vip_recycle_item_renew_privilege_info;
    private Context context;
    private boolean isVip;
    /**
     * The screen width in pixels is read once, when the adapter is built, and every created cell
     * is sized from it.
     */
    private int itemWidth = DisplayUtils.getMetrics().widthPixels;
    private List<PrivilegeItem> privileges;

    /**
     * The icon URL depends on the cached isVip field, so a VIP change shows only after refreshVip.
     */
    public void bindPrivilege(PrivilegeViewHolder holder, int i) {
        final PrivilegeItem item = this.privileges.get(i);
        ((DynamicLoadingImageView) holder.findView(ViewIds.iv_privilege_icon)).setImageURI(this.isVip ? item.iconUrl : item.nonVipIconUrl);
        ((TextView) holder.findView(ViewIds.tv_privilege_title)).setText(item.title);
        int todoCode = item.todoCode;
        View itemView = holder.itemView;
        if (todoCode != 0) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> map = new HashMap<>();
                    // The logged isVIP value is read live from the VIP state at click time, not
                    // from the cached field.
                    map.put("isVIP", isVip() ? "\u662f" : "\u5426");
                    map.put("privilege", item.title);
                    IapModule.getInstance().logEvent("VIP_MembershipPage_Privilege_click", map);
                    ICommonFuncRouter router = ARouter.getInstance().navigation(ICommonFuncRouter.class);
                    TODOParamModel model = new TODOParamModel();
                    model.mTODOCode = item.todoCode;
                    model.mJsonParam = item.todoParam;
                    if (context instanceof Activity) {
                        router.executeTodo((Activity) context, model, null);
                    }
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

    public PrivilegeAdapter(Context context, List<PrivilegeItem> list) {
        this.context = context;
        // The list is copied, so the clear and addAll in setPrivileges never change the caller's
        // list.
        this.privileges = new ArrayList(list);
        this.isVip = Boolean.valueOf(isVip()).booleanValue();
    }

    private boolean isVip() {
        return IapStateAccess.getVipState().isVip();
    }

    public PrivilegeViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(ITEM_LAYOUT, viewGroup, false);
        // Each cell is 5/22 of the screen width, using integer division; for example, 1080 px
        // gives 5400 / 22 = 245 px.
        inflate.getLayoutParams().width = (this.itemWidth * 5) / 22;
        return new PrivilegeViewHolder(inflate);
    }

    /**
     * Re-reads the VIP state and rebinds all rows, so the icons switch between the VIP and non-VIP
     * URLs.
     */
    public void refreshVip() {
        this.isVip = isVip();
        notifyDataSetChanged();
    }

    public void setPrivileges(List<PrivilegeItem> list) {
        this.privileges.clear();
        this.privileges.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<PrivilegeItem> list = this.privileges;
        // Returns 0 when no list is held.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindPrivilege((PrivilegeViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }
}
