/*
 * Process-wide cache that holds controllers through weak references keyed by ModuleType, so a
 * cached controller can still be garbage-collected. The static putController and getController go
 * through a lazily created singleton. A lookup returns null when nothing was stored, when the
 * controller was collected, or when it is not of the requested class.
 */
package com.selvanex.teldedex.editorx.cache;

import com.selvanex.teldedex.editorx.controller.base.ControllerBase;
import com.selvanex.teldedex.router.editor.studio.BoardType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

//控制器的弱引用缓存
public class ControllerCache {
    private static volatile ControllerCache instance;
    //按模块类型缓存控制器
    private Map<ModuleType, CacheEntry> controllers;
    private Map<BoardType, BoardRef>  boards;

    public static ControllerCache getInstance() {
        // Double-checked locking: the volatile field keeps other threads from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (ControllerCache.class) {
                if (instance == null) {
                    instance = new ControllerCache();
                }
            }
        }
        return instance;
    }


    private ControllerCache() {
        controllers = new ConcurrentHashMap<>();
        boards = new ConcurrentHashMap<>();
    }

    //通过模块id获取模块
    private <M extends ControllerBase> M findController(ModuleType moduleId, Class<M> clazz) {
        CacheEntry entry = controllers.get(moduleId);
        if (entry != null) {
            ControllerBase controller = entry.get();
            // Example: if the HOVER entry holds a controller that is not a clazz subtype, the call
            // returns null rather than throwing.
            if (controller != null && clazz.isAssignableFrom(controller.getClass())) {
                return (M) controller;
            }
        }
        return null;
    }

    public static <M extends ControllerBase> M getController(ModuleType moduleId, Class<M> clazz) {
        return getInstance().findController(moduleId, clazz);
    }

    public void clearAll() {
        for (CacheEntry value : controllers.values()) {
            value.clear();
        }
        for (BoardRef value : boards.values()) {
            value.clear();
        }
        controllers.clear();
        boards.clear();
    }
    //通过id存一个模块
    private <M extends ControllerBase> void storeController(ModuleType moduleId, M model) {
        // Storing under the same moduleId replaces the earlier entry; a null model throws
        // NullPointerException with the message referent must not be null.
        CacheEntry entry = new CacheEntry(moduleId.getLabel(), model);
        controllers.put(moduleId, entry);
    }
    public static <M extends ControllerBase> void putController(ModuleType moduleId, M model) {
        getInstance().storeController(moduleId, model);
    }
}
