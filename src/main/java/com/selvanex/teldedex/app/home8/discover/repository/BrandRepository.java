/*
 * Fetches app brand data through SupportApiProxy and hands the outcome to a BrandCallback supplied
 * by the caller. fetchBrands builds the request from the current country code and app key,
 * delivers on the Android main thread, and subscribes a BrandSubscriber that forwards each Rx
 * signal to the matching callback method. Companion.getInstance creates the single repository
 * object lazily, using double-checked locking on the volatile instance field.
 */
package com.selvanex.teldedex.app.home8.discover.repository;

import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.mobile.platform.support.api.SupportApiProxy;
import com.selvanex.mobile.platform.support.api.model.brand.AppBrand;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 品牌数据获取。
 */
public final class BrandRepository {

    public interface BrandCallback {

        void onError();

        void onSuccess(BaseResponse response);

        void onComplete();
    }

    /**
     * Adapts an Rx Observer to BrandCallback: each emitted item is cast to AppBrand and passed to
     * onSuccess, and errors reach onError without the Throwable.
     */
    public static final class BrandSubscriber implements Observer {

        final BrandCallback callback;

        public BrandSubscriber(BrandCallback callback) {
            this.callback = callback;
        }

        public void dispatchBrand(AppBrand t) {
            Intrinsics.checkNotNullParameter(t, "t");
            callback.onSuccess(t);
        }

        @Override
        public void onComplete() {
            callback.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");
            callback.onError();
        }

        @Override
        public void onNext(Object o) {
            dispatchBrand((AppBrand) o);
        }

        @Override
        public void onSubscribe(Disposable d) {
            Intrinsics.checkNotNullParameter(d, "d");
        }
    }

    private static volatile BrandRepository instance;

    public static final Companion Companion = new Companion(null);

    /**
     * Returns the field as it stands, which is null until Companion.getInstance has run once;
     * callers that need an object use the Companion method.
     */
    public static final BrandRepository getInstance() {
        return instance;
    }

    public final void fetchBrands(BrandCallback brandCallback) {
        Intrinsics.checkNotNullParameter(brandCallback, "callback");
        AppStateModel appStateModel = AppStateModel.getInstance();
        Intrinsics.checkNotNullExpressionValue(appStateModel, "AppStateModel.getInstance()");
        String countryCode = appStateModel.getCountryCode();
        String appKey = ClickGuard.getAppKey();
        // Observing on the main thread makes every callback method run on the UI thread; the third
        // request argument is always an empty string here.
        SupportApiProxy.fetchAppBrand(countryCode, appKey, "").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BrandSubscriber(brandCallback));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BrandRepository getInstance() {
            BrandRepository repository = BrandRepository.getInstance();
            if (repository == null) {
                synchronized (this) {
                    repository = BrandRepository.getInstance();
                    if (repository == null) {
                        repository = new BrandRepository();
                        BrandRepository.instance = repository;
                    }
                }
            }
            return repository;
        }
    }
}
