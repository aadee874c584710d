package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * View ids of the VIP banner page, which sets them on the views it builds in code.
 */
public final class BannerIds {
    public static final int vipOperatorImg = R.id.vip_operator_img;
    public static final int vipOperatorText = R.id.vip_operator_text;

    private BannerIds() {
    }
}
