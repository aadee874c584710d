/*
 * Shows the template center: a vertical list filled by three independent loads started from
 * onCreate, namely locally built header items, a banner list and the first page of template center
 * data from a remote API. Header items and banners reach the adapter through main-thread
 * observers, and template data through a Runnable posted to the activity's handler. Clicking an
 * item launches the template package screen with the chosen type and group code. Scroll listeners
 * fade the title text in and out and, when a VIP button exists, hide it at the end of the list.
 * Subscriptions are kept in one CompositeDisposable and cleared in onDestroy along with pending
 * handler callbacks.
 */
package com.selvanex.teldedex.templatex.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.app.api.AppApiClient;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.common.ui.model.FuncItem;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.router.banner.BannerInfo;
import com.selvanex.teldedex.router.banner.BannerResult;
import com.selvanex.teldedex.router.banner.IBannerService;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.templatex.TemplateTracker;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.adapter.TemplateCenterAdapter;
import com.selvanex.teldedex.templatex.view.TitleView;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.mobile.platform.template.api.TemplateApi;
import com.selvanex.mobile.platform.template.api.model.TemplateCenterResponse;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TemplateCenterActivity extends EventActivity {
    private TitleView titleView;
    private TemplateCenterAdapter templateAdapter;
    /**
     * Created during construction, which happens on the main thread, so runnables posted here run
     * on the main thread.
     */
    private Handler handler = new Handler();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The animator is built on the first crossing and reused. alphaFrom and alphaTo are the
     * endpoints of the current run, and currentAlpha is the last alpha applied, so a reversed fade
     * starts from wherever the last one stopped.
     */
    private ValueAnimator scrollAnimator;
    private float alphaFrom;
    private float alphaTo;
    private float currentAlpha = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any screen launched from here that returns the result code 32768 closes this screen too.
        if (resultCode == 32768) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.templatexActCenter);

        TemplateTracker.onCenterCreate();

        titleView = findViewById(ViewIds.titleViewId);
        titleView.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(ViewIds.recyclerViewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        templateAdapter = new TemplateCenterAdapter();
        templateAdapter.setListener(new TemplateCenterAdapter.OnTemplateClickListener() {
            @Override
            public void onItemClick(TemplateType templateType, TemplateCenterResponse.Data item, String channelID) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MODEL_CODE", templateType);
                bundle.putBoolean("START_EDIT", true);
                // The adapter may pass a null item, in which case no group code is sent; the
                // channel ID is stored either way.
                if (item != null) {
                    bundle.putString("TEMPLATE_GROUP_CODE", item.groupCode);
                }
                bundle.putString("TEMPLATE_FROM", channelID);
                TemplateXRouter.launchPackage(TemplateCenterActivity.this, bundle);
            }
        });
        recyclerView.setAdapter(templateAdapter);
        // fade the title text in once the first item has scrolled away, and out again when it returns
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean pastFirstItem = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any first visible position other than 0 counts as past the first item, including
                // the -1 reported when no item is laid out.
                boolean currentPastFirstItem = ((LinearLayoutManager) (recyclerView.getLayoutManager())).findFirstVisibleItemPosition() != 0;
                // A fade starts only when the state flips, not on every scroll event.
                if (pastFirstItem != currentPastFirstItem) {
                    pastFirstItem = currentPastFirstItem;
                    if (scrollAnimator == null) {
                        scrollAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        scrollAnimator.setDuration(200L);
                        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float ratio = (float) animation.getAnimatedValue();
                                // Linear interpolation between the endpoints: a fade-in stopped at
                                // 0.4 and then reversed runs from 0.4 to 0, giving 0.2 at ratio
                                // 0.5.
                                currentAlpha = (alphaFrom + ratio * (alphaTo - alphaFrom));
                                titleView.textView.setAlpha(currentAlpha);
                            }
                        });
                    }
                    // The running fade is stopped before currentAlpha is read, so the new fade
                    // starts from the alpha last shown instead of jumping to 0 or 1.
                    if (scrollAnimator.isRunning()) {
                        scrollAnimator.cancel();
                    }
                    alphaFrom = currentAlpha;
                    alphaTo = pastFirstItem ? 1.0f : 0.0f;
                    scrollAnimator.start();
                }
            }
        });
        loadData();

        // show iap floating layout
        View floatingView = IapManager3.getInstance().createVipBtn(this);
        // When no VIP button is created, the list keeps its padding and gets no second scroll
        // listener.
        if (floatingView != null) {
            ViewGroup rlContainer = findViewById(ViewIds.rlContainerId);
            rlContainer.addView(floatingView);
            // The cast relies on the container giving the added view RelativeLayout layout params;
            // the rules pin the button to the bottom centre, 30dp above the edge.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.setMargins(0, 0, 0, DimenUtils.dpToPx(30));

            // 64dp of bottom padding, drawn through because clipping to padding is off, lets the
            // last items scroll clear of the button's area.
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), DimenUtils.dpToPx(64));
            recyclerView.setClipToPadding(false);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // With 5 items, a last visible position of 4 equals 5 - 1, so the button is
                    // hidden; any lower position shows it again.
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                            == recyclerView.getAdapter().getItemCount() - 1) {
                        floatingView.setVisibility(View.GONE);
                    } else {
                        floatingView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        AdManager.getInstance().attach(this);

    }

    @Override
    public void onDestroy() {
        // Disposing subscriptions and dropping posted runnables keeps late results from reaching
        // the adapter after the screen is destroyed.
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void loadData() {
        // The single true value only serves to run the list building on an io thread; its result
        // is delivered on the main thread.
        Single.just(true).subscribeOn(Schedulers.io())
                .map(new Function<Boolean, List<FuncItem>>() {
                    @Override
                    public List<FuncItem> apply(Boolean aBoolean) throws Exception {
                        return TemplateListBuilder.getTemplateList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<FuncItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<FuncItem> items) {
                        templateAdapter.setHeaderItems(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });


        // The "11" passed here is the same value loadCachedBanners passes when it reads the cache.
        AppApiClient
                .fetchBanners("0", ClickGuard.getLanguage(), AppStateModel.getInstance().getCountryCode(),
                        "11", com.selvanex.teldedex.channel.ChannelHelper.getAppKey(TemplateCenterActivity.this), UserServiceProxy.getUserId())
                .subscribeOn(Schedulers.io())
                .map(new Function<List<BannerResult>, List<BannerInfo>>() {
                    @Override
                    public List<BannerInfo> apply(List<BannerResult> bannerResults) {
                        List<BannerInfo> bannerInfoList = new ArrayList<>();
                        // An empty server list is replaced by the cached banners, so the screen
                        // still shows the last saved set.
                        if (bannerResults.size() == 0) {
                            bannerInfoList = loadCachedBanners();
                        } else {

                            for (int i = 0; i < bannerResults.size(); i++) {
                                BannerInfo bannerInfo = new BannerInfo();
                                BannerResult bannerResult = bannerResults.get(i);
                                bannerInfo.id = bannerResult.id;
                                bannerInfo.pageType = bannerResult.pageType;
                                bannerInfo.orderNum = bannerResult.orderNum;
                                bannerInfo.contentType = bannerResult.contentType;
                                bannerInfo.strContentTitle = bannerResult.contentTitle;
                                bannerInfo.strDesc = bannerResult.desc;
                                BannerResult.BannerEvent event = bannerResult.event;
                                if (event != null) {
                                    bannerInfo.strContentUrl = event.contentUrl;
                                    BannerResult.TodoEvent todoEvent = event.todoEvent;
                                    if (todoEvent != null) {
                                        bannerInfo.todoType = todoEvent.todoCode;
                                        bannerInfo.strTodoContent = todoEvent.todoContent;
                                    }
                                }
                                bannerInfoList.add(bannerInfo);
                            }
                        }

                        // Both the fetched and the cached lists are sorted by orderNum before
                        // delivery.
                        return sortByOrder(bannerInfoList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<BannerInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<BannerInfo> bannerInfoList) {
                        AppLog.log("banner ==> " + new Gson().toJson(bannerInfoList));
                        templateAdapter.setBanners(bannerInfoList);
                        // The sorted list is saved back through the banner service when one is
                        // registered, including the cached list used when the server returned
                        // none.
                        IBannerService iBannerService = ARouter.getInstance().navigation(IBannerService.class);
                        if (iBannerService != null) {
                            iBannerService.saveBanner(getApplicationContext(), bannerInfoList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On a failed fetch the cached banners are shown sorted but are not saved
                        // again.
                        List<BannerInfo> bannerInfoList = loadCachedBanners();
                        bannerInfoList = sortByOrder(bannerInfoList);
                        AppLog.log("cache banner ==> " + new Gson().toJson(bannerInfoList));
                        templateAdapter.setBanners(bannerInfoList);
                    }
                });


        // If a put fails, the error is only printed and the request is still sent with the fields
        // added before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryCode", AppStateModel.getInstance().getCountryCode());
            jsonObject.put("lang", ClickGuard.getLanguage());
            jsonObject.put("models", buildModelsParam());
            jsonObject.put("pageNum", 1);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is posted to the handler instead of being set here, which moves the adapter
        // update onto the main thread whatever thread TemplateApi delivers on.
        TemplateApi.getTemplateCenter(jsonObject).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {
                TemplateCenterResponse templateCenterResponse = (TemplateCenterResponse) o;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        templateAdapter.setData(templateCenterResponse.data);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Orders banners by ascending orderNum, with null entries placed before all others. Comparing
     * orderNum 3 with 1 gives 1, so 3 sorts after 1.
     */
    public static class OrderComparator implements Comparator {

        private OrderComparator() {

        }

        public int compareByOrder(BannerInfo a, BannerInfo b) {
            if (a != null) {
                if (b != null) {
                    if (a.orderNum > b.orderNum) {
                        return 1;
                    } else if (a.orderNum < b.orderNum) {
                        return -1;
                    }
                    return 0;
                } else {
                    return 1;
                }
            } else if (b != null) {
                return -1;
            } else {
                return 0;
            }
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareByOrder((BannerInfo) o1, (BannerInfo) o2);
        }
    }

    private List<BannerInfo> sortByOrder(List<BannerInfo> templateItemInfoGroupList) {
        // Sorts the given list in place and returns that same list; Collections.sort is stable, so
        // banners with equal orderNum keep their incoming order.
        Collections.sort(templateItemInfoGroupList, new OrderComparator());
        return templateItemInfoGroupList;
    }


    /**
     * Returns an empty list when no banner service is registered or when the service returns no
     * list.
     */
    private List<BannerInfo> loadCachedBanners() {
        // Looked up through ARouter on each call.
        IBannerService iBannerService = ARouter.getInstance().navigation(IBannerService.class);
        if (iBannerService == null) {
            return new ArrayList<>();
        }

        List<BannerInfo> bannerInfos = iBannerService.getBannerInfo(getApplicationContext(), 11);
        if (bannerInfos == null) {
            bannerInfos = new ArrayList<>();
        }

        return bannerInfos;
    }

    /**
     * Joins every TemplateType value with commas in declaration order, for the models field of the
     * template center request.
     */
    private static String buildModelsParam() {
        StringBuilder builder = new StringBuilder();
        for (TemplateType templateType : TemplateType.values()) {
            builder.append(templateType.getValue());
            builder.append(",");
        }
        String models = builder.toString();
        // Drops the trailing comma, so values x and y give "x,y," and then "x,y"; builder.length()
        // equals models.length() here, and with no enum constants the result stays empty.
        if (models.endsWith(",")) {
            models = models.substring(0, builder.length() - 1);
        }
        return models;
    }

}
