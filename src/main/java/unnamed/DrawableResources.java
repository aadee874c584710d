/*
 * Holds a flat table of named integer constants, one per drawable-style name, with no methods,
 * state or behaviour beyond them. Callers read the fields statically by name. Each is a static
 * final int with a constant initializer, so the Java compiler copies the number into every class
 * that refers to it, and a changed value only reaches callers that are recompiled. Values rise
 * strictly in declaration order, which keeps all of them distinct, but the sequence has gaps.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed, and it carries no instance data; every member is a
 * class-level constant read without creating an object.
 */
public final class DrawableResources {
  /**
   * Opens an unbroken run: each abc_ entry is exactly one above the one before it, from 2131230750
   * here to 2131230835 at abc_vector_test, which makes 86 values for 86 fields.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230750;
  
  public static final int abc_action_bar_item_background_material = 2131230751;
  
  public static final int abc_btn_borderless_material = 2131230752;
  
  public static final int abc_btn_check_material = 2131230753;
  
  public static final int abc_btn_check_material_anim = 2131230754;
  
  /**
   * The trailing digits in a name do not track the value: this 000 entry is 2131230755 and the 015
   * entry below is 2131230756, only one apart.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230755;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230756;
  
  public static final int abc_btn_colored_material = 2131230757;
  
  public static final int abc_btn_default_mtrl_shape = 2131230758;
  
  public static final int abc_btn_radio_material = 2131230759;
  
  public static final int abc_btn_radio_material_anim = 2131230760;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230761;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230762;
  
  /**
   * Here too the name suffixes 00001 and 00012 sit eleven apart, yet the two values are
   * consecutive, 2131230763 and 2131230764.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230763;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230764;
  
  public static final int abc_cab_background_internal_bg = 2131230765;
  
  public static final int abc_cab_background_top_material = 2131230766;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230767;
  
  public static final int abc_control_background_material = 2131230768;
  
  public static final int abc_dialog_material_background = 2131230769;
  
  public static final int abc_edit_text_material = 2131230770;
  
  public static final int abc_ic_ab_back_material = 2131230771;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230772;
  
  public static final int abc_ic_clear_material = 2131230773;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230774;
  
  public static final int abc_ic_go_search_api_material = 2131230775;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230776;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230777;
  
  public static final int abc_ic_menu_overflow_material = 2131230778;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230779;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230780;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230781;
  
  public static final int abc_ic_search_api_material = 2131230782;
  
  public static final int abc_ic_star_black_16dp = 2131230783;
  
  public static final int abc_ic_star_black_36dp = 2131230784;
  
  public static final int abc_ic_star_black_48dp = 2131230785;
  
  public static final int abc_ic_star_half_black_16dp = 2131230786;
  
  public static final int abc_ic_star_half_black_36dp = 2131230787;
  
  public static final int abc_ic_star_half_black_48dp = 2131230788;
  
  public static final int abc_ic_voice_search_api_material = 2131230789;
  
  public static final int abc_item_background_holo_dark = 2131230790;
  
  public static final int abc_item_background_holo_light = 2131230791;
  
  public static final int abc_list_divider_material = 2131230792;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230793;
  
  public static final int abc_list_focused_holo = 2131230794;
  
  public static final int abc_list_longpressed_holo = 2131230795;
  
  public static final int abc_list_pressed_holo_dark = 2131230796;
  
  public static final int abc_list_pressed_holo_light = 2131230797;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230798;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230799;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230800;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230801;
  
  public static final int abc_list_selector_holo_dark = 2131230802;
  
  public static final int abc_list_selector_holo_light = 2131230803;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230804;
  
  public static final int abc_popup_background_mtrl_mult = 2131230805;
  
  public static final int abc_ratingbar_indicator_material = 2131230806;
  
  public static final int abc_ratingbar_material = 2131230807;
  
  public static final int abc_ratingbar_small_material = 2131230808;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230809;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230810;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230811;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230812;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230813;
  
  public static final int abc_seekbar_thumb_material = 2131230814;
  
  public static final int abc_seekbar_tick_mark_material = 2131230815;
  
  public static final int abc_seekbar_track_material = 2131230816;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230817;
  
  public static final int abc_spinner_textfield_background_material = 2131230818;
  
  public static final int abc_switch_thumb_material = 2131230819;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230820;
  
  public static final int abc_tab_indicator_material = 2131230821;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230822;
  
  public static final int abc_text_cursor_material = 2131230823;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230824;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230825;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230826;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230827;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230828;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230829;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230830;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230831;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230832;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230833;
  
  public static final int abc_textfield_search_material = 2131230834;
  
  /**
   * Last member of the contiguous abc_ run; lookups that add an offset to an earlier abc_ value
   * only stay inside this table up to here.
   */
  public static final int abc_vector_test = 2131230835;
  
  /**
   * First gap in the table: 2131230942 is 107 above the 2131230835 before it, so the numbers in
   * between belong to no field declared here.
   */
  public static final int avd_hide_password = 2131230942;
  
  public static final int avd_show_password = 2131230943;
  
  /**
   * Starts a block of four consecutive values, 2131230988 to 2131230991, 45 above
   * avd_show_password at 2131230943.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230988;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230989;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230990;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230991;
  
  /**
   * Skips from 2131230991 to 2131230997, leaving five unlisted numbers between the checkbox
   * entries and these four radio entries.
   */
  public static final int btn_radio_off_mtrl = 2131230997;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230998;
  
  public static final int btn_radio_on_mtrl = 2131230999;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231000;
  
  /**
   * Six consecutive values, 2131231045 to 2131231050, cover the design_ entries; the run ends at
   * design_snackbar_background.
   */
  public static final int design_bottom_navigation_item_background = 2131231045;
  
  public static final int design_fab_background = 2131231046;
  
  public static final int design_ic_visibility = 2131231047;
  
  public static final int design_ic_visibility_off = 2131231048;
  
  public static final int design_password_eye = 2131231049;
  
  public static final int design_snackbar_background = 2131231050;
  
  /**
   * The largest jump in the table: 2131232226 is 1176 above design_snackbar_background at
   * 2131231050.
   */
  public static final int ic_clock_black_24dp = 2131232226;
  
  /**
   * Not adjacent to the clock entry above: 2131232243 is 17 higher, so the two ic_ entries are not
   * consecutive.
   */
  public static final int ic_keyboard_black_24dp = 2131232243;
  
  /**
   * Four consecutive values, 2131232260 to 2131232263, cover the ic_mtrl_ entries.
   */
  public static final int ic_mtrl_checked_circle = 2131232260;
  
  public static final int ic_mtrl_chip_checked_black = 2131232261;
  
  public static final int ic_mtrl_chip_checked_circle = 2131232262;
  
  public static final int ic_mtrl_chip_close_circle = 2131232263;
  
  /**
   * Ten consecutive values, 2131232325 to 2131232334, cover material_cursor_drawable and the nine
   * material_ic_ entries after it.
   */
  public static final int material_cursor_drawable = 2131232325;
  
  public static final int material_ic_calendar_black_24dp = 2131232326;
  
  public static final int material_ic_clear_black_24dp = 2131232327;
  
  public static final int material_ic_edit_black_24dp = 2131232328;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232329;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232330;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232331;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232332;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131232333;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131232334;
  
  /**
   * Eight consecutive values, 2131232366 to 2131232373, run through
   * mtrl_popupmenu_background_dark.
   */
  public static final int mtrl_dialog_background = 2131232366;
  
  public static final int mtrl_dropdown_arrow = 2131232367;
  
  public static final int mtrl_ic_arrow_drop_down = 2131232368;
  
  public static final int mtrl_ic_arrow_drop_up = 2131232369;
  
  public static final int mtrl_ic_cancel = 2131232370;
  
  public static final int mtrl_ic_error = 2131232371;
  
  public static final int mtrl_popupmenu_background = 2131232372;
  
  public static final int mtrl_popupmenu_background_dark = 2131232373;
  
  /**
   * Skips 2131232374, so adding one to mtrl_popupmenu_background_dark gives a number with no field
   * here rather than this entry at 2131232375.
   */
  public static final int mtrl_tabs_default_indicator = 2131232375;
  
  /**
   * Three above the tabs entry: 2131232376 and 2131232377 have no field in this table.
   */
  public static final int navigation_empty_icon = 2131232378;
  
  /**
   * Twelve consecutive values, 2131232380 to 2131232391, cover the notification entries and
   * notify_panel_notification_icon_bg, one value per field.
   */
  public static final int notification_action_background = 2131232380;
  
  public static final int notification_bg = 2131232381;
  
  public static final int notification_bg_low = 2131232382;
  
  public static final int notification_bg_low_normal = 2131232383;
  
  public static final int notification_bg_low_pressed = 2131232384;
  
  public static final int notification_bg_normal = 2131232385;
  
  public static final int notification_bg_normal_pressed = 2131232386;
  
  public static final int notification_icon_background = 2131232387;
  
  public static final int notification_template_icon_bg = 2131232388;
  
  public static final int notification_template_icon_low_bg = 2131232389;
  
  public static final int notification_tile_bg = 2131232390;
  
  public static final int notify_panel_notification_icon_bg = 2131232391;
  
  /**
   * Lies 144 above notify_panel_notification_icon_bg at 2131232391, so it is not adjacent to the
   * block before it.
   */
  public static final int test_custom_background = 2131232535;
  
  /**
   * The closing pair, 2131232542 and 2131232543, are consecutive; 2131232543 is the largest value
   * in the table and 2131230750 the smallest.
   */
  public static final int tooltip_frame_dark = 2131232542;
  
  public static final int tooltip_frame_light = 2131232543;
}
