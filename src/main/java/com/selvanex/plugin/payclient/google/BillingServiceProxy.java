/*
 * Uses reflection to replace the mService field of a billing client object with a dynamic proxy of
 * IInAppBillingService. The proxy writes extraStr into the first buy-intent call it sees and
 * forwards every call to the original service object.
 */
package com.selvanex.plugin.payclient.google;

import com.android.vending.billing.IInAppBillingService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/**
 * 动态代理，在购买请求中注入附加参数。
 */
public class BillingServiceProxy {
    /**
     * 安装代理，须在发起购买前调用
     *
     * @param builder  :持有mService字段的BillingClient实现
     * @param extraStr :注入的附加参数
     */
    public static void installProxy(Object builder, final String extraStr) {
        try {
            //获取BillingClient实现类中保存的服务端代理实现类
            Field mService = builder.getClass().getDeclaredField("mService");
            // mService is not reachable through normal access, so access checks are lifted before
            // the field is read and written.
            mService.setAccessible(true);
            final Object inApp = mService.get(builder);
            ClassLoader loader = IInAppBillingService.class.getClassLoader();
            // A new one-element array starting at true is created on each installProxy call, so
            // each installed proxy makes its own single substitution.
            BuyIntentInvocationHandler handler = new BuyIntentInvocationHandler(new boolean[]{true}, extraStr, inApp);
            //用代理对象替换原服务
            IInAppBillingService newInAppProxy = (IInAppBillingService) Proxy.newProxyInstance(loader, new Class[]{IInAppBillingService.class}, handler);
            mService.set(builder, newInAppProxy);
        } catch (Exception e) {
            // Any failure, such as a missing field or a failed cast, is printed and swallowed, and
            // the original service stays in place.
            e.printStackTrace();
        }
    }

}
