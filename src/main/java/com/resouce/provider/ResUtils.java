package com.resouce.provider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.Collection;

/** Resource, image and device helpers used by screens and data-binding layouts. */
public final class ResUtils {
    /** View ids of the five rating stars of the rate banner, first to fifth. */
    public static final int[] RATE_STAR_BUTTON_ARRAY = {R.id.rate_star_1, R.id.rate_star_2, R.id.rate_star_3, R.id.rate_star_4, R.id.rate_star_5};
    /** The sticker the rate banner shows for a rating of one to five stars. */
    public static final int[] RATE_STICKER_ARRAY = {R.drawable.rate_sticker_1, R.drawable.rate_sticker_2, R.drawable.rate_sticker_3, R.drawable.rate_sticker_4, R.drawable.rate_sticker_5};

    /**
     * The home's effect-center tabs: nine title strings, then the nine effect-center types in the
     * same order (EffectCenterLoader pairs entry i with entry 9 + i; HomeViewModel.EFFECT_CENTER_MAP
     * maps each type to its template type).
     */
    public static final int[] TITLE_EFFECT_ARRAY = {R.string.home_tab_theme, R.string.home_tab_sticker,
            R.string.home_tab_fx, R.string.home_tab_subtitle, R.string.home_tab_effect_filter,
            R.string.home_tab_filter, R.string.home_tab_transition, R.string.home_tab_background,
            R.string.home_tab_font, 0, 1, 2, 3, 4, 5, 6, 7, 8};

    private ResUtils() {
    }

    /** Binding adapter for image urls and paths: loads uri into view, clearing it when empty. */
    public static void setImageUri(ImageView view, String uri) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(uri)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(uri).into(view);
    }

    /** Loads a drawable resource into view. */
    public static void loadImage(ImageView view, int resId) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(resId).into(view);
    }

    /** True while the device has a connected network. */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hideSoftInputFromWindow(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static boolean isNullArray(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** The language chosen in the app (its saved code, else the current one) as a LocaleModel. */
    public static com.selvanex.teldedex.router.setting.LocaleModel getLocalModelConfig(Context context) {
        String code = unnamed.PreferenceStore.INSTANCE.getString("lorvovio_lang_code", unnamed.LanguageManager.INSTANCE.getCurrentLanguage());
        java.util.Locale locale = new java.util.Locale(code);
        return new com.selvanex.teldedex.router.setting.LocaleModel(locale.getDisplayName(locale), code);
    }
}
