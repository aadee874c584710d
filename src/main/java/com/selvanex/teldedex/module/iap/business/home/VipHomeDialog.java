/*
 * Full-screen dialog that hosts one of several home views, chosen by region and
 * ConfigFlags.homeStyle, and keeps that view's goods text in sync with the loaded goods configs.
 * The view receives goodsConfigListener. When configs arrive, the listener stores them, finds the
 * config whose id matches the view's current goods id, formats it with GoodsTextFormatter and
 * pushes the text back into the view. If that text is empty, a string resource is shown instead.
 * The overridden show() delegates to the view, while showDialog() does the real dialog show and
 * registers with EventBus; dismiss() unregisters. In between, a GoodsReloadEvent replays the
 * stored configs through the same listener.
 */
package com.selvanex.teldedex.module.iap.business.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.device.DeviceUtils;
import com.selvanex.teldedex.module.config.ConfigFlags;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsConfigCallback;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsTextFormatter;
import com.selvanex.teldedex.module.iap.payment.event.GoodsReloadEvent;
import com.selvanex.mobile.platform.iap.model.VipGoodsConfig;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResourceIds;
import unnamed.StyleRes;

public class VipHomeDialog extends Dialog {
    /**
     * Set once in the constructor. It is also passed to setContentView, so every implementation
     * must be a View.
     */
    private HomeViewContract homeView;

    /**
     * Holds the most recent configs passed to goodsConfigListener, kept for replay on
     * GoodsReloadEvent. May be null.
     */
    private List<VipGoodsConfig> goodsConfigs;


    public VipHomeDialog(final Context con) {
        super(con, StyleRes.FullScreenTheme);

        //适配全面屏
        Window window = getWindow();
        // Clears the decor padding and stretches the window to match parent on both axes before
        // any view is attached.
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        Log.d("用户弹窗", "展示了");

        // The region check takes precedence over homeStyle. Styles 1 to 3 also get the full-screen
        // flags; any other style uses the default view without them.
        if (IapModule.getInstance().isInChina()) {
            homeView = new HomeHelpView(con, this);
        } else if (ConfigFlags.homeStyle == 1) {
            applyFullScreenFlags(window);
            homeView = new HomeHelpViewBigTitle(con, this);
        } else if (ConfigFlags.homeStyle == 2) {
            applyFullScreenFlags(window);
            homeView = new HomeHelpViewSlideShow(con, this);
        } else if (ConfigFlags.homeStyle == 3) {
            applyFullScreenFlags(window);
            homeView = new HomeHelpViewDarkType(con, this);
        } else {
            homeView = new HomeHelpView(con, this);
        }

        // The listener field is initialised at its declaration, which runs right after super(), so
        // it is already non-null here.
        homeView.setConfigListener(goodsConfigListener);

        setContentView((View) homeView);
    }

    private void applyFullScreenFlags(Window window) {
        if (window != null) {
            // Notched or cutout devices get a translucent status bar instead of FLAG_FULLSCREEN,
            // so the status bar stays visible rather than being hidden.
            int flags = DeviceUtils.hasNotch() || DeviceUtils.hasCutout() ? WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS : WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.addFlags(flags);
        }
        try {
            ViewGroup mContentView = (ViewGroup) getWindow().getDecorView();
            int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            // ORs the immersive-sticky and hidden-navigation flags onto the existing visibility
            // rather than replacing it. Any failure is only printed.
            mContentView.setSystemUiVisibility(mContentView.getSystemUiVisibility() | visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private GoodsConfigCallback goodsConfigListener = new GoodsConfigCallback() {
        @Override
        public void onGoodsConfigLoaded(final List<VipGoodsConfig> goodsConfigs) {
            // Stored before the null check, so a null delivery also clears what onGoodsReload
            // would replay.
            VipHomeDialog.this.goodsConfigs = goodsConfigs;
            AppLog.log("onGoodsConfigLoaded 111 " + goodsConfigs);

            if (goodsConfigs == null) {
                return;
            }
            AppLog.log("onGoodsConfigLoaded 222 " + goodsConfigs.toString());
            Observable.create(new ObservableOnSubscribe<SpannableString>() {
                @Override
                public void subscribe(ObservableEmitter<SpannableString> emitter) throws Exception {
                    VipGoodsConfig targetConfig = null;
                    for (VipGoodsConfig goods : goodsConfigs) {
                        // Converts the config id to a string so it can be compared with the view's
                        // id. The first match wins, and with no match targetConfig stays null,
                        // which is still passed to buildGoodsText.
                        if (("" + goods.goodsId).equals(getHomeView().getGoodId())) {
                            targetConfig = goods;
                            break;
                        }
                    }
                    // buildGoodsText never returns null, which matters because RxJava 2 rejects
                    // null onNext values.
                    emitter.onNext(buildGoodsText(targetConfig));
                }
            }).retryWhen(new Function() {
                @Override
                public Object apply(Object o) throws Exception {
                    // Any error in the lookup or formatting is retried after 100 ms while the
                    // dialog is showing. Once it is not showing, an error named cancel ends the
                    // stream.
                    return retryHandler((Observable) o);
                }


                // The whole chain, retries included, is bounded by a 5 second timeout applied
                // after retryWhen.
                public ObservableSource<?> retryHandler(Observable<Throwable> throwableObservable) throws Exception {
                    return throwableObservable.flatMap(new Function() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            return retryOnError((Throwable) o);
                        }

                        public ObservableSource<?> retryOnError(Throwable throwable) throws Exception {
                            AppLog.log("configListener 111111 ");
                            // Checked on every failure, so closing the dialog stops the 100 ms
                            // retry loop.
                            if (isShowing()) {
                                return Observable.timer(100L, TimeUnit.MILLISECONDS);
                            } else {
                                return Observable.error(new Exception("cancel"));
                            }
                        }
                    });
                }

            }).timeout(5, TimeUnit.SECONDS).subscribe(new Consumer<SpannableString>() {
                public void showGoodsText(SpannableString spannableString) throws Exception {
                    // Text that arrives after the dialog has closed is dropped.
                    if (isShowing()) {
                        HomeViewContract homeView = getHomeView();
                        if (TextUtils.isEmpty(spannableString)) {
                            Resources resources = getContext().getResources();
                            // Empty text is replaced by the subscribe string or the free-trial
                            // string, chosen by ConfigFlags.isVipSubscribeStyle().
                            int freeText = ConfigFlags.isVipSubscribeStyle() ?
                                    ResourceIds.xiaoying_str_vip_subscribe :
                                    ResourceIds.xiaoying_str_vip_home_free_trial;
                            spannableString = new SpannableString(resources.getString(freeText));
                        }
                        homeView.setGoodsText(spannableString);
                    }
                }

                @Override
                public void accept(SpannableString spannableString) throws Exception {
                    showGoodsText(spannableString);
                }
            }, new Consumer<Throwable>() {
                // Errors, including the timeout and cancel, are swallowed, which leaves the view's
                // current text unchanged.
                public void handleError(Throwable throwable) throws Exception {

                }

                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleError(throwable);
                }
            });

        }
    };

    /**
     * Delivered on the main thread. It arrives only between showDialog and dismiss, and replays
     * only when configs have been received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsReload(GoodsReloadEvent event) {
        if (goodsConfigs != null) {
            goodsConfigListener.onGoodsConfigLoaded(goodsConfigs);
        }
    }

    private SpannableString buildGoodsText(VipGoodsConfig goodsConfig) {
        // Turns a null or empty result into an empty SpannableString, so the subscriber's fallback
        // text applies.
        SpannableString text = GoodsTextFormatter.format(goodsConfig);

        if (TextUtils.isEmpty(text)) {
            text = new SpannableString("");
        }
        return text;
    }


    public static void setHomeDialogShown(boolean shown) {
        // Static and independent of any instance; it only writes the flag under the key
        // home_dialog_shown.
        PreferenceStore.getInstance().setBoolean("home_dialog_shown", shown);
    }

    @Override
    public void show() {
        // Does not show the dialog window itself; showDialog does that.
        homeView.show();
    }

    public void showDialog() {
        super.show();
        // Registration follows the show, and dismiss undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void hide() {
        // Dismisses only while showing and ignores any exception thrown by dismiss.
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void dismiss() {
        // Unregisters from EventBus before the tracker call and the base dismiss.
        EventBus.getDefault().unregister(this);
        IapTracker.onDialogDismiss();
        super.dismiss();
    }

    public void onResume() {
        // Only the dark-type view receives resume; the other views are not notified.
        if (homeView instanceof HomeHelpViewDarkType) {
            ((HomeHelpViewDarkType) homeView).onResume();
        }
    }

    public void onPause() {
        // Mirrors onResume: only the dark-type view is paused.
        if (homeView instanceof HomeHelpViewDarkType) {
            ((HomeHelpViewDarkType) homeView).pause();
        }
    }

    /**
     * 获取视图对象
     */
    private HomeViewContract getHomeView() {
        return this.homeView;
    }


    public void setHomeViewDismissListener(OnDismissListener listener) {
        // Forwards to the view and does nothing if there is no view.
        if (homeView != null) {
            homeView.setOnDismissListener(listener);
        }
    }


    /**
     * Implemented by the home views. getGoodId supplies the id matched against the configs, and
     * setGoodsText receives the formatted result.
     */
    public interface HomeViewContract {
        void setConfigListener(GoodsConfigCallback listener);

        void show();

        void setGoodsText(SpannableString goodsText);

        String getGoodId();

        void setOnDismissListener(DialogInterface.OnDismissListener listener);
    }

}
