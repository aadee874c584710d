package com.selvanex.teldedex.router.banner;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observable;

import java.util.List;

/**
 * Banner 服务接口
 */
public interface IBannerService extends IProvider {

    /** 查询 Banner 数据 */
    Observable<List<BannerInfo>> queryBannerInfo(Context context, int templateVersion);

    /** 获取 Banner 信息 */
    List<BannerInfo> getBannerInfo(Context context, int type);

    /** 保存 Banner 数据 */
    void saveBanner(Context context, List<BannerInfo> bannerInfos);
}
