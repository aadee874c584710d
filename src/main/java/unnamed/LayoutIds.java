package unnamed;

/**
 * Layout resource ids.
 */
public final class LayoutIds {
    public static final int custom_dialog = 2131558485;
    public static final int list_item_detail = 2131558998;
    public static final int list_item_right_detail = 2131559005;
    public static final int list_section = 2131559006;
    public static final int list_section_centered = 2131559007;
    public static final int list_view = 2131559008;
    public static final int max_native_ad_banner_icon_and_text_layout = 2131559023;
    public static final int max_native_ad_banner_view = 2131559024;
    public static final int max_native_ad_leader_view = 2131559025;
    public static final int max_native_ad_media_banner_view = 2131559026;
    public static final int max_native_ad_mrec_view = 2131559027;
    public static final int max_native_ad_vertical_banner_view = 2131559028;
    public static final int max_native_ad_vertical_leader_view = 2131559029;
    public static final int max_native_ad_vertical_media_banner_view = 2131559030;
    public static final int mediation_debugger_ad_unit_detail_activity = 2131559050;
    public static final int mediation_debugger_multi_ad_activity = 2131559051;
    public static final int notification_action = 2131559087;
    public static final int notification_action_tombstone = 2131559088;
    public static final int notification_media_action = 2131559089;
    public static final int notification_media_cancel_action = 2131559090;
    public static final int notification_template_big_media = 2131559091;
    public static final int notification_template_big_media_custom = 2131559092;
    public static final int notification_template_big_media_narrow = 2131559093;
    public static final int notification_template_big_media_narrow_custom = 2131559094;
    public static final int notification_template_custom_big = 2131559095;
    public static final int notification_template_icon_group = 2131559096;
    public static final int notification_template_lines_media = 2131559097;
    public static final int notification_template_media = 2131559098;
    public static final int notification_template_media_custom = 2131559099;
    public static final int notification_template_part_chronometer = 2131559100;
    public static final int notification_template_part_time = 2131559101;
}
