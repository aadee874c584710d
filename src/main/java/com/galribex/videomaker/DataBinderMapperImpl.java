/*
 * Maps Android layout resource ids and root-view tag strings to binding classes, so data binding
 * can build the right binding object for an inflated layout. A static SparseIntArray turns each
 * R.layout id into a small internal constant. getDataBinder switches on that constant, checks the
 * root view's tag against one exact string per layout, and constructs the matching BindingImpl
 * with the given component and view. InnerLayoutIdLookup holds the reverse table, from those same
 * tag strings back to R.layout ids, which getLayoutId uses. For a layout to work end to end, it
 * must appear as a constant, a layoutIds entry, a switch case and an sKeys entry; layouts missing
 * from the tables yield null or 0 rather than an error.
 */
package com.galribex.videomaker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.galribex.videomaker.databinding.ActivityAppBillingBindingImpl;
import com.galribex.videomaker.databinding.ActivityAppMainBindingImpl;
import com.galribex.videomaker.databinding.ActivityAppSettingBindingImpl;
import com.galribex.videomaker.databinding.ActivityCameraxBindingImpl;
import com.galribex.videomaker.databinding.ActivityExtraHelpBindingImpl;
import com.galribex.videomaker.databinding.ActivityLanguageBindingImpl;
import com.galribex.videomaker.databinding.ActivityLauncherBindingImpl;
import com.galribex.videomaker.databinding.ActivityOnBoardingBindingImpl;
import com.galribex.videomaker.databinding.ActivityPolicyViewBindingImpl;
import com.galribex.videomaker.databinding.ActivityResultExprBindingImpl;
import com.galribex.videomaker.databinding.AppActShareResultBindingImpl;
import com.galribex.videomaker.databinding.AppIncludeCreationEditorMainItemBindingImpl;
import com.galribex.videomaker.databinding.DialogErrorQueryPurchaseBindingImpl;
import com.galribex.videomaker.databinding.DialogPurchaseSuccessBindingImpl;
import com.galribex.videomaker.databinding.DialogUpdateBindingImpl;
import com.galribex.videomaker.databinding.FragmentAppStudioBindingImpl;
import com.galribex.videomaker.databinding.FragmentHomeCreateBindingImpl;
import com.galribex.videomaker.databinding.HomeEffectCenterComponentBindingImpl;
import com.galribex.videomaker.databinding.FragmentMaterialCenterBindingImpl;
import com.galribex.videomaker.databinding.FragmentMaterialPageBindingImpl;
import com.galribex.videomaker.databinding.ItemBannerBindingImpl;
import com.galribex.videomaker.databinding.ItemEffectCenterBindingImpl;
import com.galribex.videomaker.databinding.ItemLanguageBindingImpl;
import com.galribex.videomaker.databinding.ItemMaterialTagBindingImpl;
import com.galribex.videomaker.databinding.ItemMaterialTemplateBindingImpl;
import com.galribex.videomaker.databinding.ItemOnboardingBindingImpl;
import com.galribex.videomaker.databinding.ItemPremiumOfferBindingImpl;
import com.galribex.videomaker.databinding.LayoutHoneAppbarBindingImpl;
import com.galribex.videomaker.databinding.NewItemTitleLayoutBindingImpl;
import com.galribex.videomaker.databinding.TemplatexActEffectDetailBindingImpl;
import com.galribex.videomaker.databinding.TemplatexActSubtitleStickerDetailBindingImpl;
import com.galribex.videomaker.databinding.TemplatexActThemeDetailBindingImpl;
import com.galribex.videomaker.databinding.TemplatexActTransDetailBindingImpl;
import com.galribex.videomaker.databinding.TemplatexViewFontListItemBindingImpl;
import com.galribex.videomaker.databinding.TemplatexViewListItemLBindingImpl;
import com.galribex.videomaker.databinding.TemplatexViewListItemSBindingImpl;
import com.galribex.videomaker.databinding.TemplatexViewListItemXlBindingImpl;
import com.galribex.videomaker.databinding.TemplatexViewListItemXsBindingImpl;
import com.galribex.videomaker.databinding.TemplatexViewListItemXxsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

/**
 * Extends the androidx DataBinderMapper base so the data binding library can ask it for bindings
 * by layout id; it keeps no instance fields, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These are the internal case labels for the switch in getDataBinder, one per layout, numbered
     * from 1. They must stay distinct and above 0, because getDataBinder treats the 0 that
     * layoutIds returns for an absent key as "layout not handled here". A constant of 0 would make
     * its layout look unknown.
     */
    private static final int LAYOUT_ACTIVITYAPPBILLING = 1;
    private static final int LAYOUT_ACTIVITYAPPMAIN = 2;

    private static final int LAYOUT_ACTIVITYAPPSETTING = 3;

    private static final int LAYOUT_ACTIVITYCAMERAX = 4;

    private static final int LAYOUT_ACTIVITYEXTRAHELP = 5;

    private static final int LAYOUT_ACTIVITYLANGUAGE = 6;

    private static final int LAYOUT_ACTIVITYLAUNCHER = 7;

    private static final int LAYOUT_ACTIVITYONBOARDING = 8;

    private static final int LAYOUT_ACTIVITYPOLICYVIEW = 9;

    private static final int LAYOUT_ACTIVITYRESULTEXPR = 10;

    private static final int LAYOUT_APPACTSHARERESULT = 11;

    private static final int LAYOUT_APPINCLUDECREATIONEDITORMAINITEM = 12;

    private static final int LAYOUT_DIALOGERRORQUERYPURCHASE = 13;

    private static final int LAYOUT_DIALOGPURCHASESUCCESS = 14;

    private static final int LAYOUT_DIALOGUPDATE = 15;

    private static final int LAYOUT_FRAGMENTAPPSTUDIO = 16;

    private static final int LAYOUT_FRAGMENTHOMECREATE = 17;

    private static final int LAYOUT_FRAGMENTMATERIALCENTER = 18;

    private static final int LAYOUT_FRAGMENTMATERIALPAGE = 19;

    private static final int LAYOUT_ITEMBANNER = 20;

    private static final int LAYOUT_ITEMEFFECTCENTER = 21;

    private static final int LAYOUT_ITEMLANGUAGE = 22;

    private static final int LAYOUT_ITEMMATERIALTAG = 23;

    private static final int LAYOUT_ITEMMATERIALTEMPLATE = 24;

    private static final int LAYOUT_ITEMONBOARDING = 25;

    private static final int LAYOUT_ITEMPREMIUMOFFER = 26;

    private static final int LAYOUT_LAYOUTHONEAPPBAR = 27;

    private static final int LAYOUT_NEWITEMTITLELAYOUT = 28;

    private static final int LAYOUT_TEMPLATEXACTEFFECTDETAIL = 29;

    private static final int LAYOUT_TEMPLATEXACTSUBTITLESTICKERDETAIL = 30;

    private static final int LAYOUT_TEMPLATEXACTTHEMEDETAIL = 31;

    private static final int LAYOUT_TEMPLATEXACTTRANSDETAIL = 32;

    private static final int LAYOUT_TEMPLATEXVIEWFONTLISTITEM = 33;

    private static final int LAYOUT_TEMPLATEXVIEWLISTITEML = 34;

    private static final int LAYOUT_TEMPLATEXVIEWLISTITEMS = 35;

    private static final int LAYOUT_TEMPLATEXVIEWLISTITEMXL = 36;

    private static final int LAYOUT_TEMPLATEXVIEWLISTITEMXS = 37;

    private static final int LAYOUT_TEMPLATEXVIEWLISTITEMXXS = 38;

    /**
     * Numbered after the templatex constants, although its case and tag entry sit elsewhere. The
     * order of constants, puts and switch cases carries no meaning; only the values matter.
     */
    private static final int LAYOUT_HOMEEFFECTCENTERCOMPONENT = 39;

    /**
     * Keyed by R.layout resource id and valued by the LAYOUT_ constants above; the 38 is only an
     * initial capacity, and SparseIntArray grows as entries are put. It is public, static and
     * mutable, so every instance and any other class share this one table.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(38);

    static {
        // Filled once when the class loads, before getDataBinder can run. Example: a lookup of
        // R.layout.activity_app_billing returns 1, while any id never put here returns the
        // SparseIntArray default of 0.
        layoutIds.put(R.layout.activity_app_billing, LAYOUT_ACTIVITYAPPBILLING);
        layoutIds.put(R.layout.activity_app_main, LAYOUT_ACTIVITYAPPMAIN);
        layoutIds.put(R.layout.activity_app_setting, LAYOUT_ACTIVITYAPPSETTING);
        layoutIds.put(R.layout.activity_camerax, LAYOUT_ACTIVITYCAMERAX);
        layoutIds.put(R.layout.activity_extra_help, LAYOUT_ACTIVITYEXTRAHELP);
        layoutIds.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
        layoutIds.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        layoutIds.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
        layoutIds.put(R.layout.activity_policy_view, LAYOUT_ACTIVITYPOLICYVIEW);
        layoutIds.put(R.layout.activity_result_expr, LAYOUT_ACTIVITYRESULTEXPR);
        layoutIds.put(R.layout.app_act_share_result, LAYOUT_APPACTSHARERESULT);
        layoutIds.put(R.layout.app_include_creation_editor_main_item, LAYOUT_APPINCLUDECREATIONEDITORMAINITEM);
        layoutIds.put(R.layout.dialog_error_query_purchase, LAYOUT_DIALOGERRORQUERYPURCHASE);
        layoutIds.put(R.layout.dialog_purchase_success, LAYOUT_DIALOGPURCHASESUCCESS);
        layoutIds.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
        layoutIds.put(R.layout.fragment_app_studio, LAYOUT_FRAGMENTAPPSTUDIO);
        layoutIds.put(R.layout.fragment_home_create, LAYOUT_FRAGMENTHOMECREATE);
        layoutIds.put(R.layout.fragment_material_center, LAYOUT_FRAGMENTMATERIALCENTER);
        layoutIds.put(R.layout.fragment_material_page, LAYOUT_FRAGMENTMATERIALPAGE);
        layoutIds.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
        layoutIds.put(R.layout.item_effect_center, LAYOUT_ITEMEFFECTCENTER);
        layoutIds.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
        layoutIds.put(R.layout.item_material_tag, LAYOUT_ITEMMATERIALTAG);
        layoutIds.put(R.layout.item_material_template, LAYOUT_ITEMMATERIALTEMPLATE);
        layoutIds.put(R.layout.item_onboarding, LAYOUT_ITEMONBOARDING);
        layoutIds.put(R.layout.item_premium_offer, LAYOUT_ITEMPREMIUMOFFER);
        layoutIds.put(R.layout.layout_hone_appbar, LAYOUT_LAYOUTHONEAPPBAR);
        layoutIds.put(R.layout.new_item_title_layout, LAYOUT_NEWITEMTITLELAYOUT);
        layoutIds.put(R.layout.templatex_act_effect_detail, LAYOUT_TEMPLATEXACTEFFECTDETAIL);
        layoutIds.put(R.layout.templatex_act_subtitle_sticker_detail, LAYOUT_TEMPLATEXACTSUBTITLESTICKERDETAIL);
        layoutIds.put(R.layout.templatex_act_theme_detail, LAYOUT_TEMPLATEXACTTHEMEDETAIL);
        layoutIds.put(R.layout.templatex_act_trans_detail, LAYOUT_TEMPLATEXACTTRANSDETAIL);
        layoutIds.put(R.layout.templatex_view_font_list_item, LAYOUT_TEMPLATEXVIEWFONTLISTITEM);
        layoutIds.put(R.layout.templatex_view_list_item_l, LAYOUT_TEMPLATEXVIEWLISTITEML);
        layoutIds.put(R.layout.templatex_view_list_item_s, LAYOUT_TEMPLATEXVIEWLISTITEMS);
        layoutIds.put(R.layout.templatex_view_list_item_xl, LAYOUT_TEMPLATEXVIEWLISTITEMXL);
        layoutIds.put(R.layout.templatex_view_list_item_xs, LAYOUT_TEMPLATEXVIEWLISTITEMXS);
        layoutIds.put(R.layout.templatex_view_list_item_xxs, LAYOUT_TEMPLATEXVIEWLISTITEMXXS);
        // An R.layout id put here without a matching switch case would pass the greater-than-zero
        // check in getDataBinder. It would still throw on a null tag, and otherwise fall out of
        // the switch to the null return.
        layoutIds.put(R.layout.home_effect_center_component, LAYOUT_HOMEEFFECTCENTERCOMPONENT);
    }

    /**
     * Reports the other mappers this one depends on; the single entry is the androidx base
     * adapters mapper, whose bindings are not listed in this class's tables.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized 1 because exactly one dependency is added; a new list and a new base adapters
        // mapper instance are created on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Creates the binding for one inflated root view: resource id to internal constant via
     * layoutIds, then a null-tag check, then the switch, which accepts only one exact tag string
     * per layout. Example: layoutId R.layout.item_banner gives 20, so the LAYOUT_ITEMBANNER case
     * runs. A view tagged "layout/item_banner_0" yields a new ItemBannerBindingImpl, and any other
     * non-null tag throws IllegalArgumentException naming the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for ids never put, so for unknown layouts the branch below
        // is skipped and the method returns null without reading the view at all.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an untagged view is an error here but
            // passes silently for an unknown layout id.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag is rejected with an exception instead
                // of returning null, so the caller sees the failure rather than a missing binding.
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the string literal, so any tag type is accepted without a
            // cast; a non-String tag never matches and ends in that case's
            // IllegalArgumentException.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYAPPBILLING: {
                    // The match is exact, including case and the _0 suffix;
                    // "layout/activity_app_billing_1" or a tag with a trailing space goes on to
                    // the throw below.
                    if("layout/activity_app_billing_0".equals(tag)) {
                        // The component is passed unchanged to the binding constructor; this class
                        // never reads it.
                        return new ActivityAppBillingBindingImpl(component, view);
                    }
                    // The message includes the received tag, so a layout whose root carries
                    // another layout's tag can be traced from the exception alone.
                    throw new IllegalArgumentException("The tag for activity_app_billing is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAPPMAIN: {
                    if("layout/activity_app_main_0".equals(tag)) {
                        return new ActivityAppMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAPPSETTING: {
                    if("layout/activity_app_setting_0".equals(tag)) {
                        return new ActivityAppSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCAMERAX: {
                    if("layout/activity_camerax_0".equals(tag)) {
                        return new ActivityCameraxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camerax is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEXTRAHELP: {
                    if("layout/activity_extra_help_0".equals(tag)) {
                        return new ActivityExtraHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_extra_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLANGUAGE: {
                    if("layout/activity_language_0".equals(tag)) {
                        return new ActivityLanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAUNCHER: {
                    if("layout/activity_launcher_0".equals(tag)) {
                        return new ActivityLauncherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if("layout/activity_on_boarding_0".equals(tag)) {
                        return new ActivityOnBoardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPOLICYVIEW: {
                    if("layout/activity_policy_view_0".equals(tag)) {
                        return new ActivityPolicyViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_policy_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESULTEXPR: {
                    if("layout/activity_result_expr_0".equals(tag)) {
                        return new ActivityResultExprBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_result_expr is invalid. Received: " + tag);
                }
                case  LAYOUT_APPACTSHARERESULT: {
                    if("layout/app_act_share_result_0".equals(tag)) {
                        return new AppActShareResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_act_share_result is invalid. Received: " + tag);
                }
                case  LAYOUT_APPINCLUDECREATIONEDITORMAINITEM: {
                    if("layout/app_include_creation_editor_main_item_0".equals(tag)) {
                        return new AppIncludeCreationEditorMainItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_include_creation_editor_main_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGERRORQUERYPURCHASE: {
                    if("layout/dialog_error_query_purchase_0".equals(tag)) {
                        return new DialogErrorQueryPurchaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_error_query_purchase is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPURCHASESUCCESS: {
                    if("layout/dialog_purchase_success_0".equals(tag)) {
                        return new DialogPurchaseSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_purchase_success is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUPDATE: {
                    if("layout/dialog_update_0".equals(tag)) {
                        return new DialogUpdateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAPPSTUDIO: {
                    if("layout/fragment_app_studio_0".equals(tag)) {
                        return new FragmentAppStudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app_studio is invalid. Received: " + tag);
                }
                // This case sits between LAYOUT_FRAGMENTAPPSTUDIO and LAYOUT_FRAGMENTHOMECREATE
                // even though its constant is 39; a Java switch selects by value, so this position
                // has no effect.
                case  LAYOUT_HOMEEFFECTCENTERCOMPONENT: {
                    if("layout/home_effect_center_component_0".equals(tag)) {
                        return new HomeEffectCenterComponentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_effect_center_component is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMECREATE: {
                    if("layout/fragment_home_create_0".equals(tag)) {
                        return new FragmentHomeCreateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_create is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMATERIALCENTER: {
                    if("layout/fragment_material_center_0".equals(tag)) {
                        return new FragmentMaterialCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_material_center is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMATERIALPAGE: {
                    if("layout/fragment_material_page_0".equals(tag)) {
                        return new FragmentMaterialPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_material_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBANNER: {
                    if("layout/item_banner_0".equals(tag)) {
                        return new ItemBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEFFECTCENTER: {
                    if("layout/item_effect_center_0".equals(tag)) {
                        return new ItemEffectCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_effect_center is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLANGUAGE: {
                    if("layout/item_language_0".equals(tag)) {
                        return new ItemLanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMATERIALTAG: {
                    if("layout/item_material_tag_0".equals(tag)) {
                        return new ItemMaterialTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_material_tag is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMATERIALTEMPLATE: {
                    if("layout/item_material_template_0".equals(tag)) {
                        return new ItemMaterialTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_material_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMONBOARDING: {
                    if("layout/item_onboarding_0".equals(tag)) {
                        return new ItemOnboardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPREMIUMOFFER: {
                    if("layout/item_premium_offer_0".equals(tag)) {
                        return new ItemPremiumOfferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_premium_offer is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTHONEAPPBAR: {
                    if("layout/layout_hone_appbar_0".equals(tag)) {
                        return new LayoutHoneAppbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_hone_appbar is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWITEMTITLELAYOUT: {
                    if("layout/new_item_title_layout_0".equals(tag)) {
                        return new NewItemTitleLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_item_title_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TEMPLATEXACTEFFECTDETAIL: {
                    if("layout/templatex_act_effect_detail_0".equals(tag)) {
                        return new TemplatexActEffectDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for templatex_act_effect_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_TEMPLATEXACTSUBTITLESTICKERDETAIL: {
                    if("layout/templatex_act_subtitle_sticker_detail_0".equals(tag)) {
                        return new TemplatexActSubtitleStickerDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for templatex_act_subtitle_sticker_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_TEMPLATEXACTTHEMEDETAIL: {
                    if("layout/templatex_act_theme_detail_0".equals(tag)) {
                        return new TemplatexActThemeDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for templatex_act_theme_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_TEMPLATEXACTTRANSDETAIL: {
                    if("layout/templatex_act_trans_detail_0".equals(tag)) {
                        return new TemplatexActTransDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for templatex_act_trans_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_TEMPLATEXVIEWFONTLISTITEM: {
                    if("layout/templatex_view_font_list_item_0".equals(tag)) {
                        return new TemplatexViewFontListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for templatex_view_font_list_item is invalid. Received: " + tag);
                }
                // The five templatex_view_list_item cases differ only in tag string and binding
                // class. Adding another variant takes a new constant, a layoutIds put, a case here
                // and an sKeys entry with the identical tag string.
                case  LAYOUT_TEMPLATEXVIEWLISTITEML: {
                    if("layout/templatex_view_list_item_l_0".equals(tag)) {
                        return new TemplatexViewListItemLBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for templatex_view_list_item_l is invalid. Received: " + tag);
                }
                case  LAYOUT_TEMPLATEXVIEWLISTITEMS: {
                    if("layout/templatex_view_list_item_s_0".equals(tag)) {
                        return new TemplatexViewListItemSBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for templatex_view_list_item_s is invalid. Received: " + tag);
                }
                case  LAYOUT_TEMPLATEXVIEWLISTITEMXL: {
                    if("layout/templatex_view_list_item_xl_0".equals(tag)) {
                        return new TemplatexViewListItemXlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for templatex_view_list_item_xl is invalid. Received: " + tag);
                }
                case  LAYOUT_TEMPLATEXVIEWLISTITEMXS: {
                    if("layout/templatex_view_list_item_xs_0".equals(tag)) {
                        return new TemplatexViewListItemXsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for templatex_view_list_item_xs is invalid. Received: " + tag);
                }
                case  LAYOUT_TEMPLATEXVIEWLISTITEMXXS: {
                    if("layout/templatex_view_list_item_xxs_0".equals(tag)) {
                        return new TemplatexViewListItemXxsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for templatex_view_list_item_xxs is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids absent from layoutIds or for a constant with no case; every case
        // above either returns or throws, so none falls through to here.
        return null;
    }

    /**
     * Variant for a layout given as several root views. It returns null for a null or empty array
     * and for an unknown layout id. For a known layout it only checks that the first view has a
     * tag, throwing if not, and then still returns null, because no case here builds a binding
     * from an array of views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that reading views[0] below cannot fail on a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the rest of the array is never examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag string to its R.layout id through
     * InnerLayoutIdLookup.sKeys; a null tag or one not in the table gives 0 instead of an
     * exception. Example: "layout/dialog_update_0" returns R.layout.dialog_update, while
     * "layout/dialog_update_1" returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Handled before the map lookup. HashMap.get accepts a null key, but none is stored, so
        // the answer would be 0 either way; the early return just makes that explicit.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing key is mapped to
        // 0 before the value is unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keeping the table in a nested class means the HashMap and its strings are built only when
     * sKeys is first used, as by getLayoutId, not when the outer class loads.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are the same strings getDataBinder compares against the view tag, and values are
         * the R.layout ids. The 38 is only an initial capacity hint for the map.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

        static {
            // A tag spelled differently here than in getDataBinder's case would let getLayoutId
            // resolve a tag that getDataBinder then rejects, or the reverse, so the two lists must
            // change together.
            sKeys.put("layout/activity_app_billing_0", R.layout.activity_app_billing);
            sKeys.put("layout/activity_app_main_0", R.layout.activity_app_main);
            sKeys.put("layout/activity_app_setting_0", R.layout.activity_app_setting);
            sKeys.put("layout/activity_camerax_0", R.layout.activity_camerax);
            sKeys.put("layout/activity_extra_help_0", R.layout.activity_extra_help);
            sKeys.put("layout/activity_language_0", R.layout.activity_language);
            sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
            sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
            sKeys.put("layout/activity_policy_view_0", R.layout.activity_policy_view);
            sKeys.put("layout/activity_result_expr_0", R.layout.activity_result_expr);
            sKeys.put("layout/app_act_share_result_0", R.layout.app_act_share_result);
            sKeys.put("layout/app_include_creation_editor_main_item_0", R.layout.app_include_creation_editor_main_item);
            sKeys.put("layout/dialog_error_query_purchase_0", R.layout.dialog_error_query_purchase);
            sKeys.put("layout/dialog_purchase_success_0", R.layout.dialog_purchase_success);
            sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
            sKeys.put("layout/fragment_app_studio_0", R.layout.fragment_app_studio);
            sKeys.put("layout/fragment_home_create_0", R.layout.fragment_home_create);
            // Listed among the fragment entries but looked up like every other key; insertion
            // order has no effect on HashMap lookups.
            sKeys.put("layout/home_effect_center_component_0", R.layout.home_effect_center_component);
            sKeys.put("layout/fragment_material_center_0", R.layout.fragment_material_center);
            sKeys.put("layout/fragment_material_page_0", R.layout.fragment_material_page);
            sKeys.put("layout/item_banner_0", R.layout.item_banner);
            sKeys.put("layout/item_effect_center_0", R.layout.item_effect_center);
            sKeys.put("layout/item_language_0", R.layout.item_language);
            sKeys.put("layout/item_material_tag_0", R.layout.item_material_tag);
            sKeys.put("layout/item_material_template_0", R.layout.item_material_template);
            sKeys.put("layout/item_onboarding_0", R.layout.item_onboarding);
            sKeys.put("layout/item_premium_offer_0", R.layout.item_premium_offer);
            sKeys.put("layout/layout_hone_appbar_0", R.layout.layout_hone_appbar);
            sKeys.put("layout/new_item_title_layout_0", R.layout.new_item_title_layout);
            sKeys.put("layout/templatex_act_effect_detail_0", R.layout.templatex_act_effect_detail);
            sKeys.put("layout/templatex_act_subtitle_sticker_detail_0", R.layout.templatex_act_subtitle_sticker_detail);
            sKeys.put("layout/templatex_act_theme_detail_0", R.layout.templatex_act_theme_detail);
            sKeys.put("layout/templatex_act_trans_detail_0", R.layout.templatex_act_trans_detail);
            sKeys.put("layout/templatex_view_font_list_item_0", R.layout.templatex_view_font_list_item);
            sKeys.put("layout/templatex_view_list_item_l_0", R.layout.templatex_view_list_item_l);
            sKeys.put("layout/templatex_view_list_item_s_0", R.layout.templatex_view_list_item_s);
            sKeys.put("layout/templatex_view_list_item_xl_0", R.layout.templatex_view_list_item_xl);
            sKeys.put("layout/templatex_view_list_item_xs_0", R.layout.templatex_view_list_item_xs);
            // Each tag in this table maps back to the R.layout id whose layoutIds entry leads to
            // the case testing that same tag. That round trip is what keeps getLayoutId and
            // getDataBinder consistent.
            sKeys.put("layout/templatex_view_list_item_xxs_0", R.layout.templatex_view_list_item_xxs);
        }
    }
}
