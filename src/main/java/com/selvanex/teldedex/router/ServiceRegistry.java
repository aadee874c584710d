package com.selvanex.teldedex.router;

import android.util.Log;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Registers the app's module services with ARouter at start, as the generated route tables
 * would: the service's path (so build(path).navigation() finds it) and its interface (so
 * navigation(IService.class) and BizServiceManager find it). ARouter keeps the interface table
 * in its Warehouse, which only generated code fills; it is reached by reflection here. Call
 * after ARouter.init.
 */
public final class ServiceRegistry {
    private static final String TAG = "ServiceRegistry";

    private ServiceRegistry() {
    }

    /**
     * ARouter finds its own route group (the interceptor and autowired services) by scanning the
     * APK's dex files; with none to scan, the group is added here and ARouter's after-init step,
     * which starts the interceptor service that every activity route runs through, is run again.
     */
    public static void startInterceptors() {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        try {
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "cannot start the interceptor service", e);
        }
    }

    /**
     * @param path    the service's route, "/group/name"
     * @param service the interface callers look it up by
     * @param impl    the class that provides it (public, with a no-argument constructor)
     */
    public static void register(final String path, Class<? extends IProvider> service, Class<? extends IProvider> impl) {
        final String group = path.substring(1, path.indexOf('/', 1));
        final RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, impl, path, group, null, -1, Integer.MIN_VALUE);
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, meta));
        try {
            Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, RouteMeta> providersIndex = (Map<String, RouteMeta>) field.get(null);
            providersIndex.put(service.getName(), meta);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "cannot register " + service.getName() + " by interface", e);
        }
    }

    /**
     * As register, with the implementation named by class, as a module built apart from the
     * app's start is; without it in the build nothing is registered and lookups answer null.
     */
    @SuppressWarnings("unchecked")
    public static void register(String path, Class<? extends IProvider> service, String implClass) {
        Class<?> impl = find(implClass);
        if (impl != null) {
            register(path, service, (Class<? extends IProvider>) impl);
        }
    }

    /**
     * Adds one route: the page (activity or fragment) or provider of the named class under path,
     * when the class is in the build; otherwise navigation to path reports it lost.
     */
    public static void addRoute(final String path, RouteType type, String targetClass) {
        Class<?> target = find(targetClass);
        if (target != null) {
            final String group = path.substring(1, path.indexOf('/', 1));
            final RouteMeta meta = RouteMeta.build(type, target, path, group, null, -1, Integer.MIN_VALUE);
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, meta));
        }
    }

    /** Adds the route group of the named class (an IRouteGroup), when it is in the build. */
    public static void addGroup(String groupClass) {
        Class<?> group = find(groupClass);
        if (group != null) {
            try {
                ARouter.getInstance().addRouteGroup((IRouteGroup) group.getConstructor().newInstance());
            } catch (ReflectiveOperationException | RuntimeException e) {
                Log.w(TAG, "cannot add route group " + groupClass, e);
            }
        }
    }

    private static Class<?> find(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, className + " is not in the build");
            return null;
        }
    }
}
