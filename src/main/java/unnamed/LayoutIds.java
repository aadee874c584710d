/*
 * Maps layout names to Android layout resource ids as static int constants, so code can inflate a
 * layout through a field. The first group holds fixed integer literals, which must match the ids
 * in the app's built resource table. The second group reads each id from the app's generated
 * R.layout class, so it follows whatever ids the resource build assigns.
 */
package unnamed;

/**
 * Layout resource ids.
 */
public final class LayoutIds {
    /**
     * These literals do not update when the resource build reassigns ids, so each one must be
     * rechecked after the layout resources change.
     */
    public static final int custom_dialog = 2131558485;
    public static final int list_item_detail = 2131558998;
    public static final int list_item_right_detail = 2131559005;
    public static final int list_section = 2131559006;
    public static final int list_section_centered = 2131559007;
    public static final int list_view = 2131559008;
    /**
     * The eight max_native_ad_* ids run consecutively from 2131559023 to 2131559030, one for each
     * native ad view layout: icon and text, banner, leader, mrec, and their media and vertical
     * variants.
     */
    public static final int max_native_ad_banner_icon_and_text_layout = 2131559023;
    public static final int max_native_ad_banner_view = 2131559024;
    public static final int max_native_ad_leader_view = 2131559025;
    public static final int max_native_ad_media_banner_view = 2131559026;
    public static final int max_native_ad_mrec_view = 2131559027;
    public static final int max_native_ad_vertical_banner_view = 2131559028;
    public static final int max_native_ad_vertical_leader_view = 2131559029;
    public static final int max_native_ad_vertical_media_banner_view = 2131559030;
    /**
     * Two consecutive ids for the mediation debugger's ad unit detail activity layout and its
     * multi-ad activity layout.
     */
    public static final int mediation_debugger_ad_unit_detail_activity = 2131559050;
    public static final int mediation_debugger_multi_ad_activity = 2131559051;
    /**
     * The fifteen notification_* ids run consecutively from 2131559087 to 2131559101 and cover
     * action buttons, media and custom templates, and the chronometer and time parts.
     */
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
    /**
     * From here every id is read from R.layout. Several field names differ from their resource
     * names in casing, for example editorDialogFunnytemplate reads editor_dialog_funnytemplate, so
     * search by the resource name when tracing a layout.
     */
    public static final int editorDialogFunnytemplate = com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_dialog_funnytemplate;
    public static final int editorFunnyCategoryItemTabLayout = com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_funny_category_item_tab_layout;
    public static final int editorStudioGridCommItemCreateLayout = com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_studio_grid_comm_item_create_layout;
    public static final int editorStudioGridCommItemLayoutNew = com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_studio_grid_comm_item_layout_new;
    public static final int editorViewDraftListAd = com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_view_draft_list_ad;
    public static final int editorxFilterReverseSeekBarView = com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_filter_reverse_seek_bar_view;
    /**
     * The resource name starts with a double underscore after editorx, which the field name does
     * not show.
     */
    public static final int editorxFilterViewAcitonBottomBar = com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx__filter_view_aciton_bottom_bar;
    public static final int editorxKitClipLayout = com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_kit_clip_layout;
    public static final int editorxLayoutKitAdapter = com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_layout_kit_adapter;
    public static final int eeyeful_view_main_coin_sku = com.movisvideo.videomaker.videoeffect.pro.R.layout.eeyeful_view_main_coin_sku;
    public static final int eeyeful_view_sub_coin_sku = com.movisvideo.videomaker.videoeffect.pro.R.layout.eeyeful_view_sub_coin_sku;
    public static final int fetcher_act_main = com.movisvideo.videomaker.videoeffect.pro.R.layout.fetcher_act_main;
    public static final int funnySceneItemLayout = com.movisvideo.videomaker.videoeffect.pro.R.layout.funny_scene_item_layout;
    public static final int galleryGooglePhotosFragment = com.movisvideo.videomaker.videoeffect.pro.R.layout.gallery_google_photos_fragment;
    public static final int h5_tool_bar = com.movisvideo.videomaker.videoeffect.pro.R.layout.h5_tool_bar;
    /**
     * The field reads a layout resource, iap_vip_edit_toast_style, despite the style ending in its
     * name.
     */
    public static final int iapVipEditToastStyle = com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_edit_toast_style;
    public static final int iap_vip_activity_membership_vip = com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_activity_membership_vip;
    public static final int iap_vip_membership_item_ic_privilege = com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_membership_item_ic_privilege;
    public static final int iap_vip_membership_item_main_privilege = com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_membership_item_main_privilege;
    /**
     * The templatex_center_* fields cover the center page's foot, head and head title, and the t2,
     * t3 and t8 layouts.
     */
    public static final int template_mgr_item_layout = com.movisvideo.videomaker.videoeffect.pro.R.layout.template_mgr_item_layout;
    public static final int templatex_center_foot = com.movisvideo.videomaker.videoeffect.pro.R.layout.templatex_center_foot;
    public static final int templatex_center_head = com.movisvideo.videomaker.videoeffect.pro.R.layout.templatex_center_head;
    public static final int templatex_center_head_title = com.movisvideo.videomaker.videoeffect.pro.R.layout.templatex_center_head_title;
    public static final int templatex_center_t2 = com.movisvideo.videomaker.videoeffect.pro.R.layout.templatex_center_t2;
    public static final int templatex_center_t3 = com.movisvideo.videomaker.videoeffect.pro.R.layout.templatex_center_t3;
    public static final int templatex_center_t8 = com.movisvideo.videomaker.videoeffect.pro.R.layout.templatex_center_t8;
    /**
     * The three xyuiPopup* fields read the full-screen, horizontal and tip popup layouts.
     */
    public static final int xyuiPopupFullScreen = com.movisvideo.videomaker.videoeffect.pro.R.layout.xyui_popup_full_screen;
    public static final int xyuiPopupHorView = com.movisvideo.videomaker.videoeffect.pro.R.layout.xyui_popup_hor_view;
    public static final int xyuiPopupTipView = com.movisvideo.videomaker.videoeffect.pro.R.layout.xyui_popup_tip_view;
    /**
     * The last two entries read the qv_fbk_ dialog and draft list layouts under the same names.
     */
    public static final int qv_fbk_dialog_resolved_confirm = com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_fbk_dialog_resolved_confirm;
    public static final int qv_fbk_view_draft_list = com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_fbk_view_draft_list;
}
