/*
 * Opens three template screens (center, package and package detail) by route path through
 * BaseRouter, and holds the path, extra-key and request/result-code constants for them. Each
 * screen has a two-argument launcher that turns a null bundle into an empty one and passes
 * REQUEST_CODE to the three-argument one. The three-argument launcher builds the route with that
 * bundle and a fixed enter/exit animation, then navigates from the given activity.
 */
package com.selvanex.teldedex.router.templatex;

import android.app.Activity;
import android.os.Bundle;

import com.selvanex.teldedex.router.BaseRouter;

import unnamed.AnimRes;

public class TemplateXRouter extends BaseRouter {
    /**
     * Each route path is this prefix plus a screen name, e.g. URL_CENTER becomes
     * "/TemplateXRouter/TemplateCenter", so changing it moves every route declared here.
     */
    private static final String BASE_URL = "/TemplateXRouter/";

    public static final String URL_CENTER = BASE_URL + "TemplateCenter";
    public static final String URL_PACKAGE = BASE_URL + "TemplatePackage";
    public static final String URL_PACKAGE_DETAIL = BASE_URL + "TemplateDetail";

    /**
     * TodoList拦截器
     */
    public static final String TEMPLATE_TODO_INTERCEPTOR = BASE_URL + "/todoInterceptor";


    /**
     * Keys for values callers put in the bundle; this class never reads them.
     */
    public static final String EXTRA_KEY_TEMPLATE_CODE = "TEMPLATE_CODE";
    public static final String EXTRA_KEY_TEMPLATE_CODE_JUMP_FOR_PACKAGE = "TEMPLATE_CODE_JUMP"; //首页跳转之后进入模板包
    public static final String EXTRA_KEY_TEMPLATE_GROUP_CODE = "TEMPLATE_GROUP_CODE";//模板分组id
    public static final String EXTRA_KEY_TEMPLATE_GROUP_CODE_JUMP_FOR_PACKAGE = "TEMPLATE_GROUP_CODE_JUMP";//模板分组id
    public static final String EXTRA_KEY_TEMPLATE_MODE = "MODEL_CODE"; // 模式code
    public static final String EXTRA_KEY_START_EDIT = "START_EDIT"; // 是否进入预览页后就立即跳转到编辑页面
    public static final String EXTRA_KEY_TEMPLATE_FROM = "TEMPLATE_FROM";
    public static final String EXTRA_KEY_TEMPLATE_DETAIL_BACK = "TEMPLATE_DETAIL_BACK";

    /**
     * Default request code used by the two-argument launchers; 0x8888 is 34952.
     */
    public static final int REQUEST_CODE = 0x8888;
    public static final int RESULT_CODE_FINISH = 0x8000; //结束Activity
    public static final int RESULT_CODE_DETAIL_FINISH = 0x8010; //详情模板页退出结果码

    /**
     * 模板主页面
     */
    public static void launchHome(Activity activity, Bundle bundle) {
        // Replacing null here means the builder always gets a bundle on this path; the
        // three-argument overload has no such check.
        if (null == bundle) {
            bundle = new Bundle();
        }
        launchHome(activity, bundle, REQUEST_CODE);
    }

    /**
     * 启动模板Home界面
     */
    public static void launchHome(Activity activity, Bundle bundle, int requestCode) {
        // The route is looked up with the application rather than the activity, while navigation
        // gets the activity and request code.
        BaseRouter.getRouterBuilder(activity.getApplication(), URL_CENTER)
                .with(bundle)
                .withTransition(AnimRes.anim_setting_in, AnimRes.anim_setting_out)
                .navigation(activity, requestCode);
    }

    /**
     * Same null handling and default request code as launchHome.
     */
    public static void launchDetail(Activity activity, Bundle bundle) {
        if (null == bundle) {
            bundle = new Bundle();
        }
        launchDetail(activity, bundle, REQUEST_CODE);
    }

    /**
     * 启动模板详情页
     */
    public static void launchDetail(Activity activity, Bundle bundle, int requestCode) {
        // Differs from launchHome only in the route path.
        BaseRouter.getRouterBuilder(activity.getApplication(), URL_PACKAGE_DETAIL)
                .with(bundle)
                .withTransition(AnimRes.anim_setting_in, AnimRes.anim_setting_out)
                .navigation(activity, requestCode);
    }

    /**
     * Same null handling and default request code as launchHome.
     */
    public static void launchPackage(Activity activity, Bundle bundle) {
        if (null == bundle) {
            bundle = new Bundle();
        }
        launchPackage(activity, bundle, REQUEST_CODE);
    }

    /**
     * 拉起模板列表Activity
     *
     * @param activity    上下文
     * @param requestCode 请求码
     */
    public static void launchPackage(Activity activity, Bundle bundle, int requestCode) {
        // Differs from launchHome only in the route path.
        BaseRouter.getRouterBuilder(activity.getApplication(), URL_PACKAGE)
                .with(bundle)
                .withTransition(AnimRes.anim_setting_in, AnimRes.anim_setting_out)
                .navigation(activity, requestCode);
    }
}
