/*
 * Forwards every proxied service call to target, replacing one argument with extraParam only on
 * the first call made through the proxy.
 */
package com.selvanex.plugin.payclient.google;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

//委托处理的类实现invoke方法

final class BuyIntentInvocationHandler implements InvocationHandler {
    /**
     * A one-element array lets invoke flip the flag, and anyone else holding the same array sees
     * the change.
     */
    final boolean[] firstCallFlag;
    final String extraParam;
    final Object target;

    public BuyIntentInvocationHandler(boolean[] firstCallFlag, String extraParam, Object target) {
        this.firstCallFlag = firstCallFlag;
        this.extraParam = extraParam;
        this.target = target; //saved Object
    }

    @Override
    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        //只在第一次调用时替换附加参数
        if (firstCallFlag[0]) {
            switch (method.getName()) {
                case "getBuyIntent":
                    // getBuyIntent and getBuyIntentExtraParams have the replaced argument at index
                    // 4; getBuyIntentToReplaceSkus has it at index 5.
                    objects[4] = extraParam;
                    break;
                case "getBuyIntentExtraParams":
                    objects[4] = extraParam;
                    break;
                case "getBuyIntentToReplaceSkus":
                    objects[5] = extraParam;
                    break;
            }
            firstCallFlag[0] = false;
        }
        // Exceptions thrown by target reach the caller wrapped in InvocationTargetException,
        // because Method.invoke wraps them.
        return method.invoke(target, objects);

    }
}
