/*
 * Maps Java field names to Android color resource IDs from the app's generated R.color class. Each
 * field is filled by calling a static helper that returns one R.color entry, so no field is a
 * compile-time constant. Code that reads a field therefore does not inline the number; it loads it
 * from this interface, and the first such read runs all initializers in textual order. There are
 * two series of fields. The second, declared without modifiers, mostly repeats IDs from the first
 * under camel-case names and adds eight resources the first series lacks.
 */
package unnamed;

/**
 * The interface declares no abstract methods, so a class that implements it gains only unqualified
 * access to these fields. Its static helpers are not inherited and can only be called through the
 * interface name.
 */
public interface ColorResources {
    /**
     * No initializer reads another field, so reordering these lines changes no value.
     */
    public static final int color_809500ff = ColorResources.beginColor809500ff();
    /**
     * Same ID as vedsColorFillWhite4 in the second series.
     */
    public static final int veds_color_fill_white_4 = ColorResources.beginVedsColorFillWhite4();
    /**
     * Holds R.color.color_8E8E93, the same ID later stored in color8E8E93 and in color_8e8e93.
     * That makes three fields with one value.
     */
    public static final int color_8E8E93 = ColorResources.beginColor8E8E93();
    public static final int veds_color_fill_white_5 = ColorResources.beginVedsColorFillWhite5();
    /**
     * Same ID as color8d8d8d below.
     */
    public static final int color_8d8d8d = ColorResources.beginColor8d8d8d();
    /**
     * white and colorWhite read two separate R.color entries, white and colorWhite, so they are
     * distinct resources that can be changed independently.
     */
    public static final int white = ColorResources.beginWhite();
    /**
     * Same ID as color99000000 below.
     */
    public static final int color_99000000 = ColorResources.beginColor99000000();
    /**
     * whiteP10, whiteP40 and whiteP50 below repeat white_p10, white_p40 and white_p50. white_p60
     * has no second-series twin.
     */
    public static final int white_p10 = ColorResources.beginWhiteP10();
    public static final int color_999999 = ColorResources.beginColor999999();
    public static final int white_p40 = ColorResources.beginWhiteP40();
    /**
     * color_FF2E0E appears only in this series.
     */
    public static final int color_FF2E0E = ColorResources.beginColorFF2E0E();
    public static final int white_p50 = ColorResources.beginWhiteP50();
    /**
     * color_FF4400 and its _p30 and _p50 variants are three distinct resources, and none of them
     * recurs in the second series.
     */
    public static final int color_FF4400 = ColorResources.beginColorFF4400();
    public static final int white_p60 = ColorResources.beginWhiteP60();
    public static final int color_FF4400_p30 = ColorResources.beginColorFF4400P30();
    public static final int color_FF4400_p50 = ColorResources.beginColorFF4400P50();
    /**
     * color_a8a9ad, color_bdbdbd, color_e6e6e6, color_eeeeee and color_f2f2f2 recur as
     * colorA8a9ad, colorBdbdbd, colorE6e6e6, colorEeeeee and colorF2f2f2. color_acacac,
     * color_b7b7b7, color_d4d4db, color_d9d9d9 and color_f0f2f5 do not.
     */
    public static final int color_a8a9ad = ColorResources.beginColorA8a9ad();
    public static final int color_acacac = ColorResources.beginColorAcacac();
    public static final int color_b7b7b7 = ColorResources.beginColorB7b7b7();
    public static final int color_bdbdbd = ColorResources.beginColorBdbdbd();
    public static final int color_d4d4db = ColorResources.beginColorD4d4db();
    public static final int color_d9d9d9 = ColorResources.beginColorD9d9d9();
    public static final int color_e6e6e6 = ColorResources.beginColorE6e6e6();
    public static final int color_eeeeee = ColorResources.beginColorEeeeee();
    public static final int color_f0f2f5 = ColorResources.beginColorF0f2f5();
    public static final int color_f2f2f2 = ColorResources.beginColorF2f2f2();
    /**
     * color_f8e71c and color_fc4f21 appear only here.
     */
    public static final int color_f8e71c = ColorResources.beginColorF8e71c();
    public static final int color_fc4f21 = ColorResources.beginColorFc4f21();
    /**
     * color_fd6132, color_ff5e13, color_ff6333, color_ff774e, color_ff8652 and color_ff8e00 each
     * recur in the second series under a camel-case name such as colorFd6132.
     */
    public static final int color_fd6132 = ColorResources.beginColorFd6132();
    public static final int color_ff5e13 = ColorResources.beginColorFf5e13();
    /**
     * The _p30 and _p50 variants of color_ff5e13 have no second-series twins.
     */
    public static final int color_ff5e13_p30 = ColorResources.beginColorFf5e13P30();
    public static final int color_ff5e13_p50 = ColorResources.beginColorFf5e13P50();
    public static final int color_ff6333 = ColorResources.beginColorFf6333();
    /**
     * Same ID as appDcolorText2 further down.
     */
    public static final int app_dcolor_text_2 = ColorResources.beginAppDcolorText2();
    public static final int color_ff774e = ColorResources.beginColorFf774e();
    /**
     * Of black, black_p40, black_p70 and black_p80, only the middle two recur, as blackP40 and
     * blackP70.
     */
    public static final int black = ColorResources.beginBlack();
    public static final int color_ff8652 = ColorResources.beginColorFf8652();
    public static final int black_p40 = ColorResources.beginBlackP40();
    public static final int color_ff8e00 = ColorResources.beginColorFf8e00();
    public static final int black_p70 = ColorResources.beginBlackP70();
    /**
     * color_ffbd18 and its _p30 and _p50 variants appear only in this series.
     */
    public static final int color_ffbd18 = ColorResources.beginColorFfbd18();
    public static final int black_p80 = ColorResources.beginBlackP80();
    public static final int color_ffbd18_p30 = ColorResources.beginColorFfbd18P30();
    /**
     * border appears only here.
     */
    public static final int border = ColorResources.beginBorder();
    public static final int color_ffbd18_p50 = ColorResources.beginColorFfbd18P50();
    /**
     * colorPrimary appears only here.
     */
    public static final int colorPrimary = ColorResources.beginColorPrimary();
    /**
     * Repeated as editorTabSelected. Its counterpart editorTabNormal exists only in the second
     * series.
     */
    public static final int editor_tab_selected = ColorResources.beginEditorTabSelected();
    public static final int colorWhite = ColorResources.beginColorWhite();
    /**
     * fbk_color_333333, fbk_color_FF6105 and fbk_color_cccccc recur as fbkColor333333,
     * fbkColorFf6105 and fbkColorCccccc. fbk_color_white does not.
     */
    public static final int fbk_color_333333 = ColorResources.beginFbkColor333333();
    public static final int color_009688 = ColorResources.beginColor009688();
    public static final int fbk_color_FF6105 = ColorResources.beginFbkColorFf6105();
    /**
     * The helper name is lowercased, beginColor00bfdc, but it returns the R.color field spelled
     * color_00BFDC. Only the R field name has to match the resource name.
     */
    public static final int color_00BFDC = ColorResources.beginColor00bfdc();
    public static final int fbk_color_cccccc = ColorResources.beginFbkColorCccccc();
    public static final int color_00BFDC_p25 = ColorResources.beginColor00bfdcP25();
    public static final int fbk_color_white = ColorResources.beginFbkColorWhite();
    public static final int color_00BFDC_p50 = ColorResources.beginColor00bfdcP50();
    public static final int gallery_component_color = ColorResources.beginGalleryComponentColor();
    /**
     * color_00FFFFFF and color_1affffff are separate resources from white, colorWhite,
     * fbk_color_white and color_ffffff.
     */
    public static final int color_00FFFFFF = ColorResources.beginColor00ffffff();
    public static final int guideline = ColorResources.beginGuideline();
    /**
     * color_03A62B and its _p30 and _p50 variants, like color_009688, appear only in this series.
     */
    public static final int color_03A62B = ColorResources.beginColor03a62b();
    /**
     * h5_provider recurs as h5Provider, but h5_nav_menu_divider does not.
     */
    public static final int h5_nav_menu_divider = ColorResources.beginH5NavMenuDivider();
    public static final int color_03A62B_p30 = ColorResources.beginColor03a62bP30();
    public static final int h5_provider = ColorResources.beginH5Provider();
    public static final int color_03A62B_p50 = ColorResources.beginColor03a62bP50();
    public static final int surrounding_area = ColorResources.beginSurroundingArea();
    public static final int color_141414 = ColorResources.beginColor141414();
    /**
     * timeline_cover_hover_color and timeline_music_back_color recur as timelineCoverHoverColor
     * and timelineMusicBackColor.
     */
    public static final int timeline_cover_hover_color = ColorResources.beginTimelineCoverHoverColor();
    public static final int color_1affffff = ColorResources.beginColor1affffff();
    public static final int timeline_music_back_color = ColorResources.beginTimelineMusicBackColor();
    /**
     * color_141414, color_333333, color_363636, color_525252, color_666666 and color_808080 all
     * recur in the second series, for example as color141414.
     */
    public static final int color_333333 = ColorResources.beginColor333333();
    public static final int transparent = ColorResources.beginTransparent();
    public static final int color_363636 = ColorResources.beginColor363636();
    /**
     * Of the veds_ fields, veds_color_fill_white_1, veds_color_fill_white_4 and
     * veds_color_fill_blue_50 recur in the second series. The bg, orange and other white entries
     * appear only in this series.
     */
    public static final int veds_color_bg_black_1 = ColorResources.beginVedsColorBgBlack1();
    public static final int color_4c9500ff = ColorResources.beginColor4c9500ff();
    public static final int veds_color_bg_dividing_60 = ColorResources.beginVedsColorBgDividing60();
    public static final int color_525252 = ColorResources.beginColor525252();
    public static final int veds_color_fill_blue_50 = ColorResources.beginVedsColorFillBlue50();
    public static final int color_585858 = ColorResources.beginColor585858();
    public static final int veds_color_fill_orange_50 = ColorResources.beginVedsColorFillOrange50();
    public static final int color_666666 = ColorResources.beginColor666666();
    public static final int veds_color_fill_white_1 = ColorResources.beginVedsColorFillWhite1();
    public static final int color_6d6d6d = ColorResources.beginColor6d6d6d();
    public static final int veds_color_fill_white_2 = ColorResources.beginVedsColorFillWhite2();
    public static final int color_808080 = ColorResources.beginColor808080();
    public static final int veds_color_fill_white_3 = ColorResources.beginVedsColorFillWhite3();

    /**
     * Each helper returns one R.color field unchanged and feeds the matching field initializer
     * above. Helpers declared in an interface are implicitly public.
     */
    static int beginColor809500ff() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_809500ff;
    }

    /**
     * Reads the same R field as beginVedsColorFillWhite4Res.
     */
    static int beginVedsColorFillWhite4() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.veds_color_fill_white_4;
    }

    /**
     * Reads the same R field as beginColor8E8E93Res and beginColor_8e8e93. Renaming the
     * color_8E8E93 resource would therefore require editing all three helpers.
     */
    static int beginColor8E8E93() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_8E8E93;
    }

    static int beginVedsColorFillWhite5() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.veds_color_fill_white_5;
    }

    /**
     * Reads the same R field as beginColor8d8d8dRes.
     */
    static int beginColor8d8d8d() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_8d8d8d;
    }

    static int beginWhite() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.white;
    }

    /**
     * Reads the same R field as beginColor99000000Res.
     */
    static int beginColor99000000() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_99000000;
    }

    /**
     * Reads the same R field as beginWhiteP10Res. beginWhiteP40 and beginWhiteP50 likewise share
     * their fields with beginWhiteP40Res and beginWhiteP50Res.
     */
    static int beginWhiteP10() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.white_p10;
    }

    static int beginColor999999() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_999999;
    }

    static int beginWhiteP40() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.white_p40;
    }

    static int beginColorFF2E0E() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_FF2E0E;
    }

    static int beginWhiteP50() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.white_p50;
    }

    static int beginColorFF4400() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_FF4400;
    }

    static int beginWhiteP60() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.white_p60;
    }

    static int beginColorFF4400P30() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_FF4400_p30;
    }

    static int beginColorFF4400P50() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_FF4400_p50;
    }

    static int beginColorA8a9ad() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_a8a9ad;
    }

    static int beginColorAcacac() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_acacac;
    }

    static int beginColorB7b7b7() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_b7b7b7;
    }

    static int beginColorBdbdbd() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_bdbdbd;
    }

    static int beginColorD4d4db() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_d4d4db;
    }

    static int beginColorD9d9d9() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_d9d9d9;
    }

    static int beginColorE6e6e6() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_e6e6e6;
    }

    static int beginColorEeeeee() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_eeeeee;
    }

    static int beginColorF0f2f5() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_f0f2f5;
    }

    static int beginColorF2f2f2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_f2f2f2;
    }

    static int beginColorF8e71c() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_f8e71c;
    }

    static int beginColorFc4f21() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_fc4f21;
    }

    static int beginColorFd6132() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_fd6132;
    }

    static int beginColorFf5e13() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ff5e13;
    }

    static int beginColorFf5e13P30() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ff5e13_p30;
    }

    static int beginColorFf5e13P50() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ff5e13_p50;
    }

    static int beginColorFf6333() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ff6333;
    }

    /**
     * Reads the same R field as beginAppDcolorText2Res.
     */
    static int beginAppDcolorText2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.app_dcolor_text_2;
    }

    static int beginColorFf774e() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ff774e;
    }

    static int beginBlack() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.black;
    }

    static int beginColorFf8652() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ff8652;
    }

    /**
     * Reads the same R field as beginBlackP40Res. beginBlackP70 and beginBlackP70Res share their
     * field in the same way.
     */
    static int beginBlackP40() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.black_p40;
    }

    static int beginColorFf8e00() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ff8e00;
    }

    static int beginBlackP70() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.black_p70;
    }

    static int beginColorFfbd18() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ffbd18;
    }

    static int beginBlackP80() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.black_p80;
    }

    static int beginColorFfbd18P30() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ffbd18_p30;
    }

    static int beginBorder() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.border;
    }

    static int beginColorFfbd18P50() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ffbd18_p50;
    }

    static int beginColorPrimary() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.colorPrimary;
    }

    /**
     * Reads the same R field as beginEditorTabSelectedRes.
     */
    static int beginEditorTabSelected() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.editor_tab_selected;
    }

    static int beginColorWhite() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.colorWhite;
    }

    /**
     * Reads the same R field as beginFbkColor333333Res.
     */
    static int beginFbkColor333333() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.fbk_color_333333;
    }

    static int beginColor009688() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_009688;
    }

    /**
     * Reads the same R field as beginFbkColorFf6105Res, returning the uppercase-spelled resource.
     */
    static int beginFbkColorFf6105() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.fbk_color_FF6105;
    }

    static int beginColor00bfdc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_00BFDC;
    }

    /**
     * Reads the same R field as beginFbkColorCcccccRes.
     */
    static int beginFbkColorCccccc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.fbk_color_cccccc;
    }

    static int beginColor00bfdcP25() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_00BFDC_p25;
    }

    static int beginFbkColorWhite() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.fbk_color_white;
    }

    static int beginColor00bfdcP50() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_00BFDC_p50;
    }

    static int beginGalleryComponentColor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.gallery_component_color;
    }

    static int beginColor00ffffff() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_00FFFFFF;
    }

    static int beginGuideline() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.guideline;
    }

    static int beginColor03a62b() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_03A62B;
    }

    static int beginH5NavMenuDivider() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.h5_nav_menu_divider;
    }

    static int beginColor03a62bP30() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_03A62B_p30;
    }

    /**
     * Reads the same R field as beginH5ProviderRes.
     */
    static int beginH5Provider() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.h5_provider;
    }

    static int beginColor03a62bP50() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_03A62B_p50;
    }

    static int beginSurroundingArea() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.surrounding_area;
    }

    static int beginColor141414() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_141414;
    }

    /**
     * Reads the same R field as beginTimelineCoverHoverColorRes.
     */
    static int beginTimelineCoverHoverColor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.timeline_cover_hover_color;
    }

    static int beginColor1affffff() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_1affffff;
    }

    /**
     * Reads the same R field as beginTimelineMusicBackColorRes.
     */
    static int beginTimelineMusicBackColor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.timeline_music_back_color;
    }

    static int beginColor333333() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_333333;
    }

    static int beginTransparent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.transparent;
    }

    static int beginColor363636() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_363636;
    }

    static int beginVedsColorBgBlack1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.veds_color_bg_black_1;
    }

    static int beginColor4c9500ff() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_4c9500ff;
    }

    static int beginVedsColorBgDividing60() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.veds_color_bg_dividing_60;
    }

    static int beginColor525252() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_525252;
    }

    /**
     * Reads the same R field as beginVedsColorFillBlue50Res.
     */
    static int beginVedsColorFillBlue50() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.veds_color_fill_blue_50;
    }

    static int beginColor585858() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_585858;
    }

    static int beginVedsColorFillOrange50() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.veds_color_fill_orange_50;
    }

    static int beginColor666666() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_666666;
    }

    /**
     * Reads the same R field as beginVedsColorFillWhite1Res.
     */
    static int beginVedsColorFillWhite1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.veds_color_fill_white_1;
    }

    static int beginColor6d6d6d() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_6d6d6d;
    }

    static int beginVedsColorFillWhite2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.veds_color_fill_white_2;
    }

    static int beginColor808080() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_808080;
    }

    static int beginVedsColorFillWhite3() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.veds_color_fill_white_3;
    }

    /**
     * These fields carry no modifiers, but in an interface they are still public, static and
     * final, so they behave exactly like the first series. This one repeats app_dcolor_text_2, so
     * both fields always hold one value.
     */
    int appDcolorText2 = beginAppDcolorText2Res();

    /**
     * Reads the same R field as beginAppDcolorText2.
     */
    static int beginAppDcolorText2Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.app_dcolor_text_2;
    }

    int blackP40 = beginBlackP40Res();

    static int beginBlackP40Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.black_p40;
    }

    int blackP70 = beginBlackP70Res();

    static int beginBlackP70Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.black_p70;
    }

    /**
     * color141414 through color808080 repeat the first-series fields color_141414 through
     * color_808080 one for one.
     */
    int color141414 = beginColor141414Res();

    static int beginColor141414Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_141414;
    }

    int color333333 = beginColor333333Res();

    static int beginColor333333Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_333333;
    }

    int color363636 = beginColor363636Res();

    static int beginColor363636Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_363636;
    }

    int color525252 = beginColor525252Res();

    static int beginColor525252Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_525252;
    }

    int color666666 = beginColor666666Res();

    static int beginColor666666Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_666666;
    }

    int color808080 = beginColor808080Res();

    static int beginColor808080Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_808080;
    }

    /**
     * This is the second of three holders of R.color.color_8E8E93, alongside color_8E8E93 and
     * color_8e8e93.
     */
    int color8E8E93 = beginColor8E8E93Res();

    static int beginColor8E8E93Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_8E8E93;
    }

    /**
     * color8d8d8d, color99000000, colorA8a9ad, colorBdbdbd, colorE6e6e6, colorEeeeee and
     * colorF2f2f2 each repeat a first-series field.
     */
    int color8d8d8d = beginColor8d8d8dRes();

    static int beginColor8d8d8dRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_8d8d8d;
    }

    int color99000000 = beginColor99000000Res();

    static int beginColor99000000Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_99000000;
    }

    int colorA8a9ad = beginColorA8a9adRes();

    static int beginColorA8a9adRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_a8a9ad;
    }

    int colorBdbdbd = beginColorBdbdbdRes();

    static int beginColorBdbdbdRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_bdbdbd;
    }

    int colorE6e6e6 = beginColorE6e6e6Res();

    static int beginColorE6e6e6Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_e6e6e6;
    }

    int colorEeeeee = beginColorEeeeeeRes();

    static int beginColorEeeeeeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_eeeeee;
    }

    int colorF2f2f2 = beginColorF2f2f2Res();

    static int beginColorF2f2f2Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_f2f2f2;
    }

    /**
     * colorFd6132 through colorFf8e00 repeat the first-series fields of the same digits.
     */
    int colorFd6132 = beginColorFd6132Res();

    static int beginColorFd6132Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_fd6132;
    }

    int colorFf5e13 = beginColorFf5e13Res();

    static int beginColorFf5e13Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ff5e13;
    }

    int colorFf6333 = beginColorFf6333Res();

    static int beginColorFf6333Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ff6333;
    }

    int colorFf774e = beginColorFf774eRes();

    static int beginColorFf774eRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ff774e;
    }

    int colorFf8652 = beginColorFf8652Res();

    static int beginColorFf8652Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ff8652;
    }

    int colorFf8e00 = beginColorFf8e00Res();

    static int beginColorFf8e00Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ff8e00;
    }

    /**
     * color_505050 has no first-series field. Together with color_ffffff, defaultAccentColor,
     * defaultTextColor, placeholder, colorFillWhite1, colorFillWhite2 and editorTabNormal, it is
     * one of the eight entries here that add new resources.
     */
    int color_505050 = beginColor_505050();

    static int beginColor_505050() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_505050;
    }

    /**
     * Despite its lowercase name, this field reads R.color.color_8E8E93, the same ID as
     * color_8E8E93 and color8E8E93.
     */
    int color_8e8e93 = beginColor_8e8e93();

    static int beginColor_8e8e93() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_8E8E93;
    }

    /**
     * color_ffffff is a resource of its own, distinct from white, colorWhite and fbk_color_white.
     */
    int color_ffffff = beginColor_ffffff();

    static int beginColor_ffffff() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.color_ffffff;
    }

    /**
     * defaultAccentColor and defaultTextColor read resources that no first-series field covers.
     */
    int defaultAccentColor = beginDefaultAccentColor();

    static int beginDefaultAccentColor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.defaultAccentColor;
    }

    int defaultTextColor = beginDefaultTextColor();

    static int beginDefaultTextColor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.defaultTextColor;
    }

    /**
     * Repeats editor_tab_selected.
     */
    int editorTabSelected = beginEditorTabSelectedRes();

    static int beginEditorTabSelectedRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.editor_tab_selected;
    }

    /**
     * fbkColorCccccc and fbkColorFf6105 repeat fbk_color_cccccc and fbk_color_FF6105.
     */
    int fbkColorCccccc = beginFbkColorCcccccRes();

    static int beginFbkColorCcccccRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.fbk_color_cccccc;
    }

    int fbkColorFf6105 = beginFbkColorFf6105Res();

    static int beginFbkColorFf6105Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.fbk_color_FF6105;
    }

    /**
     * Repeats h5_provider.
     */
    int h5Provider = beginH5ProviderRes();

    static int beginH5ProviderRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.h5_provider;
    }

    /**
     * placeholder is new in this series.
     */
    int placeholder = beginPlaceholder();

    static int beginPlaceholder() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.placeholder;
    }

    /**
     * These two repeat the first-series timeline_ fields.
     */
    int timelineCoverHoverColor = beginTimelineCoverHoverColorRes();

    static int beginTimelineCoverHoverColorRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.timeline_cover_hover_color;
    }

    int timelineMusicBackColor = beginTimelineMusicBackColorRes();

    static int beginTimelineMusicBackColorRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.timeline_music_back_color;
    }

    /**
     * vedsColorFillWhite1 and vedsColorFillWhite4 repeat veds_color_fill_white_1 and
     * veds_color_fill_white_4.
     */
    int vedsColorFillWhite1 = beginVedsColorFillWhite1Res();

    static int beginVedsColorFillWhite1Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.veds_color_fill_white_1;
    }

    int vedsColorFillWhite4 = beginVedsColorFillWhite4Res();

    static int beginVedsColorFillWhite4Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.veds_color_fill_white_4;
    }

    /**
     * whiteP10, whiteP40 and whiteP50 repeat white_p10, white_p40 and white_p50.
     */
    int whiteP10 = beginWhiteP10Res();

    static int beginWhiteP10Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.white_p10;
    }

    int whiteP40 = beginWhiteP40Res();

    static int beginWhiteP40Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.white_p40;
    }

    int whiteP50 = beginWhiteP50Res();

    static int beginWhiteP50Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.white_p50;
    }

    /**
     * colorFillWhite1 and colorFillWhite2 read R.color.colorFillWhite1 and
     * R.color.colorFillWhite2. These are different resources from veds_color_fill_white_1 and
     * veds_color_fill_white_2 despite the similar names.
     */
    int colorFillWhite1 = beginColorFillWhite1();

    static int beginColorFillWhite1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.colorFillWhite1;
    }

    int colorFillWhite2 = beginColorFillWhite2();

    static int beginColorFillWhite2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.colorFillWhite2;
    }

    /**
     * editorTabNormal has no first-series field, unlike editorTabSelected.
     */
    int editorTabNormal = beginEditorTabNormal();

    static int beginEditorTabNormal() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.editorTabNormal;
    }

    /**
     * The last two entries repeat fbk_color_333333 and veds_color_fill_blue_50.
     */
    int fbkColor333333 = beginFbkColor333333Res();

    static int beginFbkColor333333Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.fbk_color_333333;
    }

    int vedsColorFillBlue50 = beginVedsColorFillBlue50Res();

    static int beginVedsColorFillBlue50Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.color.veds_color_fill_blue_50;
    }
}
