package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * String resources of the VIP and watermark messages.
 */
public final class ResourceIds {
    public static final int xiaoying_str_vip_home_free_trial = R.string.xiaoying_str_vip_home_free_trial;
    public static final int xiaoying_str_vip_subscribe = R.string.xiaoying_str_vip_subscribe;
    public static final int xiaoying_str_watermark_remove_failure = R.string.xiaoying_str_watermark_remove_failure;
    public static final int xiaoying_str_watermark_remove_success = R.string.xiaoying_str_watermark_remove_success;

    private ResourceIds() {
    }
}
