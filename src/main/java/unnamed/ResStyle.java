package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Style resources (dialog themes, window animations, text appearances), and the switch and text
 * appearance attribute arrays with their indices, which are AppCompat's SwitchCompat and TextAppearance.
 */
public final class ResStyle {
    public static final int Dialog_Anim_Up = R.style.Dialog_Anim_Up;
    public static final int FeedbackDialog = R.style.FeedbackDialog;
    public static final int MessageDialog = R.style.MessageDialog;
    public static final int OptionsPopupAnimation = R.style.OptionsPopupAnimation;
    public static final int bottomDialog = R.style.bottomDialog;
    public static final int bottomDialogAnimation = R.style.bottomDialogAnimation;
    public static final int bottomDialogStyle = R.style.bottomDialogStyle;
    public static final int defaultDialog = R.style.defaultDialog;
    public static final int dialogBottomAnimation = R.style.dialogBottomAnimation;
    public static final int dialogStyle = R.style.dialogStyle;
    public static final int dialogTheme = R.style.dialogTheme;
    public static final int dialog_style = R.style.dialog_style;
    public static final int dialog_theme = R.style.dialog_theme;
    public static final int editorx_common_bottom_dialog_anim = R.style.editorx_common_bottom_dialog_anim;
    public static final int fullScreenDialog = R.style.fullScreenDialog;
    public static final int loadingStyle = R.style.loadingStyle;
    public static final int payWithBalanceDialog = R.style.payWithBalanceDialog;
    public static final int popupAnimation = R.style.popupAnimation;
    public static final int popupShareTheme = R.style.popupShareTheme;
    public static final int previewDialog = R.style.previewDialog;
    public static final int progressDialog = R.style.progressDialog;
    public static final int progressDialogTheme = R.style.progressDialogTheme;
    public static final int promptDialogTheme = R.style.promptDialogTheme;
    public static final int tabTitleText = R.style.tabTitleText;
    public static final int tipPopupAnimation = R.style.tipPopupAnimation;
    public static final int tipsTextAppearance = R.style.tipsTextAppearance;
    public static final int[] switchAttrs = R.styleable.SwitchCompat;
    public static final int switchMinWidth = R.styleable.SwitchCompat_switchMinWidth;
    public static final int switchTextAppearance = R.styleable.SwitchCompat_switchTextAppearance;
    public static final int switchTextOff = R.styleable.SwitchCompat_android_textOff;
    public static final int switchTextOn = R.styleable.SwitchCompat_android_textOn;
    public static final int switchTextPadding = R.styleable.SwitchCompat_switchPadding;
    public static final int switchThumb = R.styleable.SwitchCompat_android_thumb;
    public static final int switchThumbTextPadding = R.styleable.SwitchCompat_thumbTextPadding;
    public static final int switchTrack = R.styleable.SwitchCompat_track;
    public static final int[] textAppearanceAttrs = R.styleable.TextAppearance;
    public static final int textAppearanceTextColor = R.styleable.TextAppearance_android_textColor;
    public static final int textAppearanceTextSize = R.styleable.TextAppearance_android_textSize;
    public static final int textAppearanceTextStyle = R.styleable.TextAppearance_android_textStyle;
    public static final int textAppearanceTypeface = R.styleable.TextAppearance_android_typeface;

    private ResStyle() {
    }
}
