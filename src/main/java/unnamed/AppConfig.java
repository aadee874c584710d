package unnamed;

import android.content.Context;

import com.selvanex.teldedex.channel.ChannelHelper;

/**
 * Build-wide settings read once at start from the manifest meta-data: the product id
 * (app_product_id), the feature switches and the distribution channel, from which the channel
 * checks follow.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private String productId = "";
    private String channel = ChannelHelper.DEFAULT_CHANNEL;
    private boolean loginAllowed;
    private boolean communityAllowed;
    private boolean vipFeatureEnabled;
    private boolean goodsCheckEnabled;
    private boolean kidsVersion;

    private AppConfig() {
    }

    public static void init(Context context) {
        String id = ChannelHelper.readMetaData(context, "app_product_id");
        INSTANCE.productId = id == null ? "" : id;
        INSTANCE.channel = ChannelHelper.getChannel(context);
        INSTANCE.loginAllowed = Boolean.parseBoolean(ChannelHelper.readMetaData(context, "app_login_enabled"));
        INSTANCE.communityAllowed = Boolean.parseBoolean(ChannelHelper.readMetaData(context, "app_community_enabled"));
        INSTANCE.vipFeatureEnabled = Boolean.parseBoolean(ChannelHelper.readMetaData(context, "app_vip_enabled"));
        INSTANCE.goodsCheckEnabled = Boolean.parseBoolean(ChannelHelper.readMetaData(context, "app_goods_check_enabled"));
        INSTANCE.kidsVersion = Boolean.parseBoolean(ChannelHelper.readMetaData(context, "app_kids_version"));
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getProductId() {
        return productId;
    }

    public String getChannel() {
        return channel;
    }

    private boolean isChannel(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(channel)) {
                return true;
            }
        }
        return false;
    }

    public boolean isGoogleChannel() {
        return isChannel("GP", "google", "googleplay");
    }

    public boolean isHuaweiChannel() {
        return isChannel("huawei", "hw");
    }

    public boolean isSamsungChannel() {
        return isChannel("samsung");
    }

    public boolean isVivoChannel() {
        return isChannel("vivo");
    }

    public boolean isOppoChannel() {
        return isChannel("oppo");
    }

    /**
     * Whether the build offers the community feature (meta-data app_community_enabled).
     */
    public boolean isCommunityAllowed() {
        return communityAllowed;
    }

    /**
     * Whether the build offers account sign-in (meta-data app_login_enabled).
     */
    public boolean isLoginAllowed() {
        return loginAllowed;
    }

    /**
     * Whether the build sells VIP (meta-data app_vip_enabled).
     */
    public boolean isVipFeatureEnabled() {
        return vipFeatureEnabled;
    }

    /**
     * Whether the goods pages check ownership of each goods before selling it
     * (meta-data app_goods_check_enabled).
     */
    public boolean isGoodsCheckEnabled() {
        return goodsCheckEnabled;
    }

    /**
     * Whether this is the kids build (meta-data app_kids_version).
     */
    public boolean isKidsVersion() {
        return kidsVersion;
    }

    /** Whether the VIP pages run the goods experiment (remote switch vip_goods_experiment). */
    public boolean isExperimentEnabled() {
        return com.selvanex.teldedex.app.remoteconfig.RemoteConfigCenter.getInstance().getBoolean("vip_goods_experiment", false);
    }

    /** Whether the home pops are switched off (remote switch home_pop_blocked). */
    public boolean isBlocked() {
        return com.selvanex.teldedex.app.remoteconfig.RemoteConfigCenter.getInstance().getBoolean("home_pop_blocked", false);
    }

    /** The server app key (meta-data app_key). */
    public String getAppKey() {
        return ChannelHelper.getAppKey(com.selvanex.mobile.component.utils.AppContext.getContext());
    }
}
