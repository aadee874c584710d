package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Animation resources (view animations, activity and fragment transitions).
 */
public final class AnimRes {
    public static final int ani_recyclerview_loading = R.anim.ani_recyclerview_loading;
    public static final int anim_setting_in = R.anim.anim_setting_in;
    public static final int anim_setting_out = R.anim.anim_setting_out;
    public static final int anim_tool_show_2_hide = R.anim.anim_tool_show_2_hide;
    public static final int anim_tool_show_2_hide2 = R.anim.anim_tool_show_2_hide2;
    public static final int draftSearchIcon = R.anim.draft_search_icon;
    public static final int editor_slide_down_out = R.anim.editor_slide_down_out;
    public static final int editor_slide_up_in = R.anim.editor_slide_up_in;
    public static final int enter = R.anim.enter;
    public static final int enterAnim = R.anim.enter_anim;
    public static final int exit = R.anim.exit;
    public static final int exitAnim = R.anim.exit_anim;
    public static final int explorer_translate_silde_out_right = R.anim.explorer_translate_silde_out_right;
    public static final int explorer_translate_slide_in_right = R.anim.explorer_translate_slide_in_right;
    public static final int finishEnterAnim = R.anim.finish_enter;
    public static final int finishExitAnim = R.anim.finish_exit;
    public static final int finish_enter = R.anim.finish_enter;
    public static final int finish_exit = R.anim.finish_exit;
    public static final int fragmentEnter = R.anim.fragment_enter;
    public static final int fragmentExit = R.anim.fragment_exit;
    public static final int fragment_enter = R.anim.fragment_enter;
    public static final int fragment_exit = R.anim.fragment_exit;
    public static final int musicPanelIn = R.anim.music_panel_in;
    public static final int musicPanelOut = R.anim.music_panel_out;
    public static final int panelEnter = R.anim.panel_enter;
    public static final int panelExit = R.anim.panel_exit;
    public static final int rotate = R.anim.rotate;
    public static final int rotateAnim = R.anim.rotate;
    public static final int searchAnim = R.anim.search_anim;
    public static final int shareIconAnim = R.anim.share_icon_anim;
    public static final int showAnim = R.anim.show_anim;
    public static final int titleShowAnim = R.anim.title_show_anim;

    private AnimRes() {
    }
}
