/*
 * Turns a ConfigurableDialog's builder into its on-screen views in one pass. It refreshes button
 * and widget colors from theme attributes, looks up the title, content and button views inside the
 * dialog's root layout, and shows, hides, styles and wires each one. A custom view, when given, is
 * added to its frame, optionally inside a padded ScrollView, and the list is hooked up last
 * through updateListView. The dialog's rootLayout must already be set, and the builder's color
 * fields are rewritten in place.
 */
package com.selvanex.teldedex.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.internal.MDButton;

import unnamed.DimenIds;
import unnamed.MaterialDialogAttrs;
import unnamed.ViewIds;

public class DialogViewInitializer {
    /**
     * Builds a two-entry state list. The disabled state is listed first so it matches before the
     * empty catch-all, and it uses 40% of the color's alpha, so alpha 255 becomes 102. A color of
     * 0 is treated as unset and replaced by the theme's primary text color.
     */
    private static ColorStateList createButtonColorStateList(Context context, int color) {
        int defaultTextColor = DialogUtils.getAttrColor(context, android.R.attr.textColorPrimary);
        if (color == 0) {
            color = defaultTextColor;
        }
        return new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        DialogUtils.withAlpha(color, 0.4f),
                        color
                }
        );
    }

    public static void initialize(ConfigurableDialog dialog) {
        ConfigurableDialog.Builder builder = dialog.builder;
        // Each button and widget color keeps its current builder value unless the theme defines
        // the corresponding attribute, so repeated calls reuse the previous result as the default.
        builder.positiveColor = DialogUtils.getAttrColorOrDefault(builder.context, MaterialDialogAttrs.mdPositiveColor, builder.positiveColor);
        builder.neutralColor = DialogUtils.getAttrColorOrDefault(builder.context, MaterialDialogAttrs.mdNeutralColor, builder.neutralColor);
        builder.negativeColor = DialogUtils.getAttrColorOrDefault(builder.context, MaterialDialogAttrs.mdNegativeColor, builder.negativeColor);
        builder.widgetColor = DialogUtils.getAttrColorOrDefault(builder.context, MaterialDialogAttrs.mdWidgetColor, builder.widgetColor);
        // Without an explicit color flag, these fixed ARGB values replace whatever titleColor and
        // contentColor held.
        if (!builder.hasTitleColor) {
            builder.titleColor = -570425344;
        }
        if (!builder.hasContentColor) {
            builder.contentColor = -1979711488;
        }
        // These lookups assume the root layout contains the title, the title frame and all three
        // buttons; only the content view is checked for null below.
        dialog.titleView = (TextView) dialog.rootLayout.findViewById(ViewIds.applovinTitle);
        dialog.titleContainer = dialog.rootLayout.findViewById(ViewIds.titleFrame);
        dialog.contentView = (TextView) dialog.rootLayout.findViewById(ViewIds.content);
        dialog.positiveButton = (MDButton) dialog.rootLayout.findViewById(ViewIds.buttonDefaultPositive);
        dialog.neutralButton = (MDButton) dialog.rootLayout.findViewById(ViewIds.buttonDefaultNeutral);
        dialog.negativeButton = (MDButton) dialog.rootLayout.findViewById(ViewIds.buttonDefaultNegative);
        // A button is shown only when its text is non-null, so an empty string still shows it.
        dialog.positiveButton.setVisibility(builder.positiveText != null ? View.VISIBLE : View.GONE);
        dialog.neutralButton.setVisibility(builder.neutralText != null ? View.VISIBLE : View.GONE);
        dialog.negativeButton.setVisibility(builder.negativeText != null ? View.VISIBLE : View.GONE);
        // A null title hides the whole title frame rather than just the text view.
        if (builder.title == null) {
            dialog.titleContainer.setVisibility(View.GONE);
        } else {
            dialog.titleView.setText(builder.title);
            dialog.applyTypeface(dialog.titleView, builder.mediumFont);
            dialog.titleView.setTextColor(builder.titleColor);
            dialog.titleView.setGravity(builder.titleGravity.getGravityInt());
            dialog.titleView.setTextAlignment(builder.titleGravity.getTextAlignment());
        }
        if (dialog.contentView == null) {
        } else if (builder.content != null) {
            dialog.contentView.setText(builder.content);
            // LinkMovementMethod makes links in the content clickable. Their color follows
            // positiveColor, or the primary text color when that is 0.
            dialog.contentView.setMovementMethod(new LinkMovementMethod());
            dialog.applyTypeface(dialog.contentView, builder.regularFont);
            // No extra spacing is added; lineSpacing acts as a multiplier, 1.2 by default.
            dialog.contentView.setLineSpacing(0.0f, builder.lineSpacing);
            int color = builder.positiveColor;
            if (color == 0) {
                color = DialogUtils.getAttrColor(dialog.getContext(), android.R.attr.textColorPrimary);
            }
            dialog.contentView.setLinkTextColor(color);
            dialog.contentView.setTextColor(builder.contentColor);
            dialog.contentView.setGravity(builder.contentGravity.getGravityInt());
            dialog.contentView.setTextAlignment(builder.contentGravity.getTextAlignment());
        } else {
            dialog.contentView.setVisibility(View.GONE);
        }
        dialog.rootLayout.setButtonGravity(builder.buttonGravity);
        dialog.rootLayout.setButtonStackedGravity(builder.buttonStackedGravity);
        dialog.rootLayout.setStackingBehavior(builder.stackingBehavior);
        // Buttons are all-caps by default unless the theme sets textAllCaps to false.
        boolean useAllCaps = DialogUtils.getAttrBoolean(builder.context, android.R.attr.textAllCaps, true);
        if (useAllCaps) {
            useAllCaps = DialogUtils.getAttrBoolean(builder.context, android.R.attr.textAllCaps, true);
        }
        MDButton mDButton = dialog.positiveButton;
        dialog.applyTypeface(mDButton, builder.mediumFont);
        mDButton.setAllCapsCompat(useAllCaps);
        mDButton.setText(builder.positiveText);
        mDButton.setTextColor(createButtonColorStateList(builder.context, builder.positiveColor));
        dialog.positiveButton.setStackedSelector(dialog.getButtonSelector(DialogUtils.ButtonType.POSITIVE, true));
        dialog.positiveButton.setDefaultSelector(dialog.getButtonSelector(DialogUtils.ButtonType.POSITIVE, false));
        // Tagging each button with its ButtonType lets the dialog's single OnClickListener tell
        // the three apart.
        dialog.positiveButton.setTag(DialogUtils.ButtonType.POSITIVE);
        dialog.positiveButton.setOnClickListener(dialog);
        dialog.positiveButton.setVisibility(builder.positiveText != null ? View.VISIBLE : View.GONE);
        MDButton negativeButton = dialog.negativeButton;
        dialog.applyTypeface(negativeButton, builder.mediumFont);
        negativeButton.setAllCapsCompat(useAllCaps);
        negativeButton.setText(builder.negativeText);
        negativeButton.setTextColor(createButtonColorStateList(builder.context, builder.negativeColor));
        dialog.negativeButton.setStackedSelector(dialog.getButtonSelector(DialogUtils.ButtonType.NEGATIVE, true));
        dialog.negativeButton.setDefaultSelector(dialog.getButtonSelector(DialogUtils.ButtonType.NEGATIVE, false));
        dialog.negativeButton.setTag(DialogUtils.ButtonType.NEGATIVE);
        dialog.negativeButton.setOnClickListener(dialog);
        dialog.negativeButton.setVisibility(builder.negativeText != null ? View.VISIBLE : View.GONE);
        MDButton neutralButton = dialog.neutralButton;
        dialog.applyTypeface(neutralButton, builder.mediumFont);
        neutralButton.setAllCapsCompat(useAllCaps);
        neutralButton.setText(builder.neutralText);
        neutralButton.setTextColor(createButtonColorStateList(builder.context, builder.neutralColor));
        dialog.neutralButton.setStackedSelector(dialog.getButtonSelector(DialogUtils.ButtonType.NEUTRAL, true));
        dialog.neutralButton.setDefaultSelector(dialog.getButtonSelector(DialogUtils.ButtonType.NEUTRAL, false));
        dialog.neutralButton.setTag(DialogUtils.ButtonType.NEUTRAL);
        dialog.neutralButton.setOnClickListener(dialog);
        dialog.neutralButton.setVisibility(builder.neutralText != null ? View.VISIBLE : View.GONE);
        if (builder.customView != null) {
            ViewGroup frame = (FrameLayout) dialog.rootLayout.findViewById(ViewIds.customViewFrameId);
            View view = builder.customView;
            // With wrapCustomView set, the view is placed in a ScrollView. An EditText gets all
            // content padding on the scroll view, while other views take the horizontal padding
            // themselves and the scroll view keeps only top and bottom. Setting clipToPadding to
            // false lets scrolled content draw into the padding area.
            if (builder.wrapCustomView) {
                Resources res = dialog.getContext().getResources();
                int side = res.getDimensionPixelSize(DimenIds.contentPaddingHorizontal);
                ScrollView scrollView = new ScrollView(dialog.getContext());
                int top = res.getDimensionPixelSize(DimenIds.contentPaddingTop);
                int bottom = res.getDimensionPixelSize(DimenIds.contentPaddingBottom);
                scrollView.setClipToPadding(false);
                if (view instanceof EditText) {
                    scrollView.setPadding(side, top, side, bottom);
                } else {
                    scrollView.setPadding(0, top, 0, bottom);
                    view.setPadding(side, 0, side, 0);
                }
                // The wrapped view fills the width and takes its own height, so the ScrollView
                // scrolls when the view is taller than the frame.
                scrollView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view = scrollView;
            }
            frame.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Hooks up the list adapter and item clicks from the same builder; it returns early when
        // no listView has been set.
        dialog.updateListView();
    }
}
