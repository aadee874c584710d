/*
 * A themed dialog whose appearance and list behaviour come from a nested Builder of plain fields,
 * which the constructor creates with theme-derived defaults. Once a root layout is attached,
 * DialogViewInitializer reads the builder, finds the title, content and button views, styles them,
 * and finally calls back into updateListView to hook up the list. Item taps arrive through
 * onItemClick, which picks a callback and text based on listCallback and the list mode. Button
 * backgrounds are resolved on demand by getButtonSelector from explicit resource ids or theme
 * attributes.
 */
package com.selvanex.teldedex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.StackingBehavior;
import com.afollestad.materialdialogs.internal.MDButton;
import com.afollestad.materialdialogs.internal.MDRootLayout;

import com.selvanex.teldedex.VideoMasterBaseApplication;

import unnamed.ColorResources;
import unnamed.MaterialDialogAttrs;

public class ConfigurableDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    public Context context;
    public Builder builder;
    public MDRootLayout rootLayout;
    public ListView listView;
    public TextView titleView;
    public TextView contentView;
    public MDButton positiveButton;
    public MDButton neutralButton;
    public MDButton negativeButton;
    public View titleContainer;
    public ListMode mode;

    /**
     * Resolves a button background in three steps: an explicit selector resource stored in the
     * builder, then the matching theme attribute read from the builder's context, then the same
     * attribute from the dialog's own themed context. The result may still be null. When stacked
     * is true, buttonType is ignored and the stacked selector is used for every button.
     */
    public Drawable getButtonSelector(DialogUtils.ButtonType buttonType, boolean stacked) {
        if (stacked) {
            if (builder.stackedSelectorRes != 0) {
                return ResourcesCompat.getDrawable(builder.context.getResources(), builder.stackedSelectorRes, null);
            }
            Drawable selector =
                    DialogUtils.getAttrDrawableNoDefault(builder.context,
                            MaterialDialogAttrs.mdBtnStackedSelector);
            if (selector != null) {
                return selector;
            }
            selector =
                    DialogUtils.getAttrDrawableNoDefault(getContext(),
                            MaterialDialogAttrs.mdBtnStackedSelector);
            return selector;
        }
        // A non-stacked POSITIVE request falls into the default branch.
        switch (buttonType) {
            case NEUTRAL: {
                if (builder.neutralSelectorRes != 0) {
                    return ResourcesCompat.getDrawable(builder.context.getResources(), builder.neutralSelectorRes, null);
                }
                Drawable selector = DialogUtils.getAttrDrawableNoDefault(builder.context, MaterialDialogAttrs.mdBtnNeutralSelector);
                if (selector != null) {
                    return selector;
                }
                selector = DialogUtils.getAttrDrawableNoDefault(getContext(), MaterialDialogAttrs.mdBtnNeutralSelector);
                return selector;
            }
            case NEGATIVE: {
                if (builder.negativeSelectorRes != 0) {
                    return ResourcesCompat.getDrawable(builder.context.getResources(), builder.negativeSelectorRes, null);
                }
                Drawable selector = DialogUtils.getAttrDrawableNoDefault(builder.context, MaterialDialogAttrs.mdBtnNegativeSelector);
                if (selector != null) {
                    return selector;
                }
                selector = DialogUtils.getAttrDrawableNoDefault(getContext(), MaterialDialogAttrs.mdBtnNegativeSelector);
                return selector;
            }
            default: {
                if (builder.positiveSelectorRes != 0) {
                    return ResourcesCompat.getDrawable(builder.context.getResources(), builder.positiveSelectorRes, null);
                }
                Drawable selector = DialogUtils.getAttrDrawableNoDefault(builder.context, MaterialDialogAttrs.mdBtnPositiveSelector);
                if (selector != null) {
                    return selector;
                }
                selector = DialogUtils.getAttrDrawableNoDefault(getContext(), MaterialDialogAttrs.mdBtnPositiveSelector);
                return selector;
            }
        }
    }

    /**
     * The builder is created from the raw context, so its theme-derived defaults come from that
     * context's theme rather than from the theme resource passed to Dialog.
     */
    public ConfigurableDialog(Context context, int themeWrapper) {
        super(context, themeWrapper);
        this.context = context;
        builder = new Builder(context);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Does nothing until listView is set and there is either a non-empty items array or an
     * adapter. The item click listener is registered only when a list mode or listCallback is
     * present, so an adapter list without either ignores taps.
     */
    public final void updateListView() {
        if (listView == null) {
            return;
        }
        if ((builder.items == null || builder.items.length == 0) && builder.adapter == null) {
            return;
        }
        listView.setAdapter(builder.adapter);
        if (mode != null || builder.listCallback != null) {
            listView.setOnItemClickListener(this);
        }
    }

    /**
     * A null font leaves the view untouched. Otherwise subpixel text positioning is OR-ed into the
     * existing paint flags so other flags survive, and then the font is applied.
     */
    public final void applyTypeface(TextView tw, Typeface font) {
        if (font == null) {
            return;
        }
        tw.setPaintFlags(tw.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        tw.setTypeface(font);
    }

    /**
     * The root must be stored before initialize runs, because the initializer finds every child
     * view through rootLayout.
     */
    public void attachRootLayout(MDRootLayout root) {
        this.rootLayout = root;
        DialogViewInitializer.initialize(this);
    }

    /**
     * listCallback takes priority over the mode. Its text comes from the tapped view when that
     * view is a TextView, otherwise null, and this branch never dismisses the dialog.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CharSequence text;
        ItemCallback callback;
        if (builder.listCallback != null) {
            if (view instanceof TextView) {
                text = ((TextView) view).getText();
            } else {
                text = null;
            }
            callback = builder.listCallback;
        } else {
            // A null mode behaves like REGULAR, and SINGLE takes the same path: dismiss first if
            // autoDismiss is set, then report builder.items[position] to itemCallback. This
            // requires items to cover the tapped position.
            if (mode == null || mode == ListMode.REGULAR) {
                if (builder.autoDismiss) {
                    this.dismiss();
                }
                text = builder.items[position];
                callback = builder.itemCallback;
            } else if (mode == ListMode.MULTI) {
                return;
            } else if (mode == ListMode.SINGLE) {
                if (builder.autoDismiss) {
                    this.dismiss();
                }
                text = builder.items[position];
                callback = builder.itemCallback;
            } else {
                return;
            }
        }
        // A missing itemCallback makes the tap a no-op apart from any dismissal already done.
        if (callback != null) {
            callback.onItemSelected(this, view, position, text);
        }
    }

    public enum ListMode {
        REGULAR, SINGLE, MULTI
    }

    /**
     * Holds every display option as a field that the dialog and the initializer read directly.
     * Values changed after DialogViewInitializer.initialize has run are not pushed into views that
     * were already set up.
     */
    public static class Builder {

        public CharSequence title;
        public int titleColor;
        public GravityEnum titleGravity;
        /**
         * hasTitleColor and hasContentColor mark an explicitly chosen color; while they are false,
         * the initializer overwrites titleColor and contentColor with fixed values.
         */
        public boolean hasTitleColor;
        public CharSequence content;
        public int contentColor;
        public GravityEnum contentGravity;
        public CharSequence positiveText;
        public int positiveColor;
        protected int positiveSelectorRes;
        public CharSequence neutralText;
        public int neutralColor;
        protected int neutralSelectorRes;
        public CharSequence negativeText;
        public int negativeColor;
        protected int negativeSelectorRes;
        public int widgetColor;
        public boolean cancelable;
        public Typeface regularFont;
        public Typeface mediumFont;
        public int selectedIndex;
        public ItemCallback listCallback;
        public ItemCallback itemCallback;
        public GravityEnum itemsGravity;
        public ListAdapter adapter;
        public CharSequence[] items;
        public float lineSpacing;
        public boolean autoDismiss;
        protected StackingBehavior stackingBehavior;
        public boolean forceStacked;
        public View customView;
        public boolean wrapCustomView;
        protected int stackedSelectorRes;
        protected GravityEnum buttonStackedGravity;
        public GravityEnum buttonGravity;
        public DialogUtils.DialogTheme theme;
        public boolean hasContentColor;
        public Context context;
        public int defaultButtonColor;

        /**
         * Fixed defaults are set first and then replaced by whatever the context's theme supplies,
         * so theme attributes win over the hard-coded values.
         */
        public Builder(Context context) {
            titleGravity = GravityEnum.START;
            contentGravity = GravityEnum.START;
            titleColor = -1;
            contentColor = -1;
            buttonStackedGravity = GravityEnum.END;
            buttonGravity = GravityEnum.START;
            lineSpacing = 1.2f;
            wrapCustomView = true;
            forceStacked = false;
            selectedIndex = -1;
            itemsGravity = GravityEnum.START;
            autoDismiss = true;
            hasTitleColor = false;
            hasContentColor = false;
            cancelable = false;
            theme = DialogUtils.DialogTheme.LIGHT;

            this.context = context;
            // widgetColor uses the theme's accent attribute and falls back to the
            // defaultAccentColor resource; the three button colors all start at the
            // defaultTextColor resource.
            int defaultColor = context.getResources().getColor(ColorResources.defaultAccentColor);

            this.widgetColor = DialogUtils.getAttrColorOrDefault(context, MaterialDialogAttrs.colorAccent, defaultColor);
            this.defaultButtonColor = context.getResources().getColor(ColorResources.defaultTextColor);
            this.positiveColor = this.defaultButtonColor;
            this.negativeColor = this.defaultButtonColor;
            this.neutralColor = this.defaultButtonColor;
            int primaryTextColor = DialogUtils.getAttrColor(context, android.R.attr.textColorPrimary);
            // Light primary text implies a dark background, so a primary color that isDark rejects
            // selects DARK. An unresolved attribute reads as 0, which isDark counts as dark,
            // giving LIGHT.
            this.theme = !DialogUtils.isDark(primaryTextColor) ? DialogUtils.DialogTheme.DARK : DialogUtils.DialogTheme.LIGHT;
            this.titleGravity = DialogUtils.getAttrGravity(context, MaterialDialogAttrs.mdTitleGravity, this.titleGravity);
            this.contentGravity = DialogUtils.getAttrGravity(context, MaterialDialogAttrs.mdContentGravity, this.contentGravity);
            this.buttonStackedGravity = DialogUtils.getAttrGravity(context, MaterialDialogAttrs.mdBtnstackedGravity, this.buttonStackedGravity);
            this.buttonGravity = DialogUtils.getAttrGravity(context, MaterialDialogAttrs.mdButtonsGravity, this.buttonGravity);
            String mediumFont = DialogUtils.getAttrString(context, MaterialDialogAttrs.mdMediumFont);
            String regularFont = DialogUtils.getAttrString(context, MaterialDialogAttrs.mdRegularFont);
            // Asset fonts are loaded only when both font attributes are non-empty; otherwise the
            // system fonts below fill in.
            if (!TextUtils.isEmpty(mediumFont) && !TextUtils.isEmpty(regularFont)) {
                this.setFonts(mediumFont, regularFont);
            }
            // Typeface.create failures are swallowed so construction continues. If the medium font
            // still could not be created, it falls back to the regular one, which may itself be
            // null.
            if (this.mediumFont == null) {
                try {
                    this.mediumFont = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                } catch (Throwable ignored) {
                }
            }
            if (this.regularFont == null) {
                try {
                    this.regularFont = Typeface.create("sans-serif", Typeface.NORMAL);
                } catch (Throwable ignored) {
                }
            }
            if (this.mediumFont == null) {
                this.mediumFont = this.regularFont;
            }
        }

        /**
         * Loads each non-null name from the application's asset manager rather than from the
         * builder's context. A null Typeface raises IllegalArgumentException naming the asset, and
         * passing null for either name keeps that font unchanged.
         */
        public final Builder setFonts(String medium, String regular) {
            if (medium != null) {
                this.mediumFont = Typeface.createFromAsset(VideoMasterBaseApplication.getBaseApplication().getAssets(), medium);
                if (this.mediumFont == null) {
                    throw new IllegalArgumentException("No font asset found for " + medium);
                }
            }
            if (regular != null) {
                this.regularFont = Typeface.createFromAsset(VideoMasterBaseApplication.getBaseApplication().getAssets(), regular);
                if (this.regularFont == null) {
                    throw new IllegalArgumentException("No font asset found for " + regular);
                }
            }
            return this;
        }
    }

    /**
     * Shared by listCallback and itemCallback; text may be null when listCallback handles a tap on
     * a view that is not a TextView.
     */
    public interface ItemCallback {
        void onItemSelected(ConfigurableDialog dialog, View view, int position, CharSequence text);
    }
}
