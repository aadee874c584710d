/*
 * Gathers theme attribute resource ids for dialog styling (colors, fonts, gravities, button
 * selectors, trim drawables) as interface constants. Each field is implicitly public static final
 * and is set once, when the interface is initialized, from a small static method that returns an
 * R.attr id. Because each initializer is a method call and not a constant expression, callers read
 * the value at run time instead of having it inlined when they are compiled. The ids only name
 * attributes; the actual color, font or gravity has to be looked up in the current theme.
 */
package unnamed;

import me.zhanghai.android.materialprogressbar.R;

public interface MaterialDialogAttrs {
	/**
	 * This first block reads the app's fully qualified R class, not the imported one, so these ids
	 * come from the app's own resources.
	 */
	int md_positive_color = initMdPositiveColor();

	/**
	 * Static methods in an interface need Java 8 or later; each one here just returns a single id
	 * for the field above it.
	 */
	static int initMdPositiveColor() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_positive_color;
	}

	int md_neutral_color = initMdNeutralColor();

	static int initMdNeutralColor() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_neutral_color;
	}

	int md_negative_color = initMdNegativeColor();

	static int initMdNegativeColor() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_negative_color;
	}

	int md_widget_color = initMdWidgetColor();

	static int initMdWidgetColor() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_widget_color;
	}

	/**
	 * Font attributes, medium then regular.
	 */
	int md_medium_font = initMdMediumFont();

	static int initMdMediumFont() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_medium_font;
	}

	int md_regular_font = initMdRegularFont();

	static int initMdRegularFont() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_regular_font;
	}

	int md_divider_color = initMdDividerColor();

	static int initMdDividerColor() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_divider_color;
	}

	int md_btn_stacked_selector = initMdBtnStackedSelector();

	static int initMdBtnStackedSelector() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_btn_stacked_selector;
	}

	int md_btn_positive_selector = initMdBtnPositiveSelector();

	static int initMdBtnPositiveSelector() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_btn_positive_selector;
	}

	int md_btn_negative_selector = initMdBtnNegativeSelector();

	static int initMdBtnNegativeSelector() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_btn_negative_selector;
	}

	int md_btn_neutral_selector = initMdBtnNeutralSelector();

	static int initMdBtnNeutralSelector() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_btn_neutral_selector;
	}

	/**
	 * Gravity attributes for the title, the content, the buttons and the stacked buttons.
	 */
	int md_title_gravity = initMdTitleGravity();

	static int initMdTitleGravity() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_title_gravity;
	}

	int md_content_gravity = initMdContentGravity();

	static int initMdContentGravity() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_content_gravity;
	}

	int md_buttons_gravity = initMdButtonsGravity();

	static int initMdButtonsGravity() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_buttons_gravity;
	}

	int md_btnstacked_gravity = initMdBtnstackedGravity();

	static int initMdBtnstackedGravity() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_btnstacked_gravity;
	}


	/**
	 * This block adds an accent color and two trim drawables, still read from the app's R class.
	 */
	int XY_ColorAccent = initXyColorAccent();

	static int initXyColorAccent() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_ColorAccent;
	}

	int trimcntDrawable = initTrimcntDrawable();

	static int initTrimcntDrawable() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.trimcntDrawable;
	}

	int trimcntdisDrawable = initTrimcntdisDrawable();

	static int initTrimcntdisDrawable() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.trimcntdisDrawable;
	}


	/**
	 * Read from the imported R class, unlike its neighbours, so this id is the one that R class
	 * carries.
	 */
	int dialogTheme = initDialogTheme();

	static int initDialogTheme() {
		return R.attr.dialogTheme;
	}

	/**
	 * Also read from the imported R class.
	 */
	int dialogPreferredPadding = initDialogPreferredPadding();

	static int initDialogPreferredPadding() {
		return R.attr.dialogPreferredPadding;
	}

	/**
	 * Back to the app's R class for the accent color.
	 */
	int colorAccent = initColorAccent();

	static int initColorAccent() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.colorAccent;
	}

	/**
	 * The camelCase fields from here on repeat ids already exposed above; mdBtnNegativeSelector
	 * reads the same R.attr.md_btn_negative_selector as md_btn_negative_selector, so either name
	 * gives the same int.
	 */
	int mdBtnNegativeSelector = initMdBtnNegativeSelectorRes();

	static int initMdBtnNegativeSelectorRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_btn_negative_selector;
	}

	int mdBtnNeutralSelector = initMdBtnNeutralSelectorRes();

	static int initMdBtnNeutralSelectorRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_btn_neutral_selector;
	}

	int mdBtnPositiveSelector = initMdBtnPositiveSelectorRes();

	static int initMdBtnPositiveSelectorRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_btn_positive_selector;
	}

	int mdBtnStackedSelector = initMdBtnStackedSelectorRes();

	static int initMdBtnStackedSelectorRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_btn_stacked_selector;
	}

	/**
	 * Same id as md_btnstacked_gravity.
	 */
	int mdBtnstackedGravity = initMdBtnstackedGravityRes();

	static int initMdBtnstackedGravityRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_btnstacked_gravity;
	}

	int mdButtonsGravity = initMdButtonsGravityRes();

	static int initMdButtonsGravityRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_buttons_gravity;
	}

	int mdContentGravity = initMdContentGravityRes();

	static int initMdContentGravityRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_content_gravity;
	}

	/**
	 * Same id as md_medium_font.
	 */
	int mdMediumFont = initMdMediumFontRes();

	static int initMdMediumFontRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_medium_font;
	}

	/**
	 * Same id as md_negative_color.
	 */
	int mdNegativeColor = initMdNegativeColorRes();

	static int initMdNegativeColorRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_negative_color;
	}

	int mdNeutralColor = initMdNeutralColorRes();

	static int initMdNeutralColorRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_neutral_color;
	}

	/**
	 * Same id as md_positive_color, read through a separate initializer.
	 */
	int mdPositiveColor = initMdPositiveColorRes();

	static int initMdPositiveColorRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_positive_color;
	}

	int mdRegularFont = initMdRegularFontRes();

	static int initMdRegularFontRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_regular_font;
	}

	int mdTitleGravity = initMdTitleGravityRes();

	static int initMdTitleGravityRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_title_gravity;
	}

	/**
	 * Same id as md_widget_color.
	 */
	int mdWidgetColor = initMdWidgetColorRes();

	static int initMdWidgetColorRes() {
		return com.movisvideo.videomaker.videoeffect.pro.R.attr.md_widget_color;
	}
}
