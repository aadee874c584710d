/*
 * A share panel that builds an ordered list of integer channel modes for a share type and binds
 * the matching adapter to its recycler view. setShareChannels is the entry point: it asks
 * buildChannelList for the modes, then picks OverseaShareAdapter or SnSShareAdapter. Channel lists
 * come from a loader, a country provider keyed by the app-wide country code, or fixed defaults.
 * Each list ends with one trailing mode appended after the others.
 */
package com.selvanex.teldedex.sns.publish;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ShareChannelProvider;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.sns.OverseaShareListener;
import com.selvanex.teldedex.sns.ShareChannelLoader;
import com.selvanex.teldedex.ui.view.HotFixRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PublishShareLayout extends RelativeLayout {
    /**
     * Kept so buildChannelList can reach the application context for the loaders.
     */
    private Context context;

    private TextView titleView;
    private HotFixRecyclerView recyclerView;


    /**
     * Replaced on every setShareChannels call.
     */
    private RecyclerView.Adapter adapter;

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /**
     * Type 1 gets SnSShareAdapter, which takes needReLogin; every other type, 0 included, gets
     * OverseaShareAdapter with the listener.
     */
    public void setShareChannels(int shareType, boolean needReLogin, OverseaShareListener overseaShareListener) {
        List<Integer> channelModes = buildChannelList(shareType);
        if (shareType == 0) {
            adapter = new OverseaShareAdapter(channelModes, overseaShareListener);
        } else if (shareType == 1) {
            adapter = new SnSShareAdapter(channelModes, needReLogin);
        } else {
            adapter = new OverseaShareAdapter(channelModes, overseaShareListener);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * For example, type 1 yields [10, 7, 6, 1, 11].
     */
    private List<Integer> buildChannelList(int shareType) {
        List<Integer> channelModes = new ArrayList<>();
        int lastChannel;
        if (shareType == 0) {
            channelModes = ShareChannelLoader.getOverseaShareChannels(context.getApplicationContext());
            lastChannel = 100;
        } else if (shareType == 1) {
            channelModes.add(10);
            channelModes.add(7);
            channelModes.add(6);
            channelModes.add(1);
            lastChannel = 11;
        } else {
            // A null result from the provider means no list exists for the current country code.
            channelModes = ShareChannelProvider.getCountryShareChannels(context.getApplicationContext(),
                    AppStateModel.getInstance().getCountryCode());
            if (channelModes == null) {
                // default channel list when no country specific list is available
                channelModes = new ArrayList<>();
                // With country code "ID" the default list is [45, 31, 32, 28, 33, 26, 29, 7, 4,
                // 100]; any other code drops the leading 45.
                if ("ID".equals(AppStateModel.getInstance().getCountryCode())) {
                    channelModes.add(45);
                }
                channelModes.add(31);
                channelModes.add(32);
                channelModes.add(28);
                channelModes.add(33);
                channelModes.add(26);
                channelModes.add(29);
                channelModes.add(7);
                channelModes.add(4);
            }
            lastChannel = 100;
        }
        // Appended after whichever list was chosen, so it always ends up last.
        channelModes.add(lastChannel);
        return channelModes;
    }

    protected PublishShareLayout(Context context) {
        super(context);
        this.context = context;
    }
}
