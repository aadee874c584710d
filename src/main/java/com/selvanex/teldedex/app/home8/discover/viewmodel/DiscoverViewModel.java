/*
 * Turns the brand response into DiscoverModel rows and publishes them through a LiveEvent for the
 * Discover screen. loadBrands asks BrandRepository for data. The success callback keeps only
 * categories of info type 1 or 2 that contain at least one item with a detail URL, and posts the
 * resulting list. Errors and completion are left without action, so a failed request posts
 * nothing.
 */
package com.selvanex.teldedex.app.home8.discover.viewmodel;

import android.text.TextUtils;

import com.selvanex.teldedex.app.home8.discover.model.BrandItemModel;
import com.selvanex.teldedex.app.home8.discover.model.DiscoverModel;
import com.selvanex.teldedex.app.home8.discover.repository.BrandRepository;
import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.mobile.platform.support.api.model.brand.AppBrand;
import com.selvanex.mobile.platform.support.api.model.brand.BrandItem;
import com.selvanex.mobile.platform.support.api.model.brand.PrimaryCategory;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModel;

import unnamed.LiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoverViewModel extends ViewModel {
    private final LiveEvent<List<DiscoverModel>> results = new LiveEvent<>();

    public final LiveEvent<List<DiscoverModel>> getResults() {
        return this.results;
    }

    /**
     * Each call starts a fresh request with a new callback; earlier requests are not cancelled
     * here.
     */
    public final void loadBrands() {
        final DiscoverViewModel vm = this;
        BrandRepository.Companion.getInstance().fetchBrands(new BrandRepository.BrandCallback() {
            @Override // com.selvanex.teldedex.app.home8.discover.repository.BrandRepository.BrandCallback
            public void onError() {
            }

            @Override // com.selvanex.teldedex.app.home8.discover.repository.BrandRepository.BrandCallback
            public void onSuccess(BaseResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Responses of any other BaseResponse type are dropped without posting.
                if (!(response instanceof AppBrand)) {
                    return;
                }
                List<PrimaryCategory> categories = ((AppBrand) response).data;
                ArrayList<DiscoverModel> modelList = new ArrayList<>();
                // Example: a type 1 category with three items, one lacking a detail URL, and a
                // type 3 category with two items give one row holding two items; a type 2 category
                // whose items all lack URLs adds no row.
                for (PrimaryCategory category : categories) {
                    int infoType = category.infoType;
                    if (infoType != 1 && infoType != 2) {
                        continue;
                    }
                    ArrayList<BrandItemModel> itemList = new ArrayList<>();
                    for (BrandItem brandItem : category.advertiseList) {
                        if (!TextUtils.isEmpty(brandItem.detailUrl)) {
                            String name = brandItem.name;
                            String description = brandItem.description;
                            String detailUrl = brandItem.detailUrl;
                            Intrinsics.checkNotNullExpressionValue(detailUrl, "brandItem.detailUrl");
                            itemList.add(new BrandItemModel(name, description, detailUrl));
                        }
                    }
                    if (itemList.size() > 0) {
                        int infoType1 = category.infoType;
                        String title = category.configTitle;
                        Intrinsics.checkNotNullExpressionValue(title, "dataItem.configTitle");
                        String configTitle = category.configTitle;
                        Intrinsics.checkNotNullExpressionValue(configTitle, "dataItem.configTitle");
                        // The config title fills both the second and the third constructor
                        // arguments.
                        modelList.add(new DiscoverModel(infoType1, title, configTitle, itemList));
                    }
                }
                // postValue hands the list to the main thread. The list is posted even when empty,
                // and the fragment treats any non-null list as loaded, hiding its no-network
                // panel.
                vm.getResults().postValue(modelList);
            }

            @Override // com.selvanex.teldedex.app.home8.discover.repository.BrandRepository.BrandCallback
            public void onComplete() {
            }
        });
    }
}
