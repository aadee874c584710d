package com.selvanex.teldedex.editor.launch;

import android.app.Activity;
import android.os.Bundle;

import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.editor.common.EditorSettings;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.router.slide.SlideshowRouter;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import java.util.HashMap;

/**
 * 编辑器相关TODO动作辅助类，单例方式
 */

public class EditorTodoLauncher {
    /**
     * putKey stores each value under itself as the key. getKey therefore returns the stored string
     * only when asked with an equal string, and null otherwise.
     */
    private HashMap<String,String> values;
    private static EditorTodoLauncher instance;

    private  EditorTodoLauncher() {
        values = new HashMap<>();
    }

    /**
     * Creates the instance on the first call, and every later call returns that same object, so
     * all callers share one values map.
     */
    public static EditorTodoLauncher getInstance() {
        if (instance == null) {
            instance = new EditorTodoLauncher();
        }

        return instance;
    }

    public  void putKey(String value) {
        values.put(value, value);
    }

    public  String getKey(String index) {
        return values.get(index);
    }

    /**
     * When the model's JSON marks a specific picker, this reads the max select count, theme id and
     * effect index from that JSON and opens the gallery's slide picker. Otherwise, and also for a
     * null model, it falls back to the slideshow router's slide edit.
     */
    public void launchSlideEdit(Activity activity, TODOParamModel todoParamModel) {
        // 检查是否为特定图片选择模式
        if (todoParamModel != null && com.selvanex.teldedex.sdk.slide.thumbnail.SlideThumbnailUtils.isSpecificPicker(todoParamModel.getJsonObj())) {
            // 获取选择器所需参数
            int maxSelectCount = com.selvanex.teldedex.sdk.slide.thumbnail.SlideThumbnailUtils.getMaxSelectCount(todoParamModel.getJsonObj());
            int themeId = com.selvanex.teldedex.sdk.slide.thumbnail.SlideThumbnailUtils.getThemeId(todoParamModel.getJsonObj());
            int effectIndex = com.selvanex.teldedex.sdk.slide.thumbnail.SlideThumbnailUtils.getEffectIndex(todoParamModel.getJsonObj());

            // 通过路由器启动特定图片选择器
            GalleryRouter.getInstance().launchSlideSpecificPicker(activity, todoParamModel,
                    maxSelectCount, themeId, effectIndex);
        } else {
            // 通过路由器启动幻灯片编辑
            SlideshowRouter.launchSlideEdit(activity, todoParamModel);
        }
    }

    /**
     * 启动TODO流程
     * 
     * @param activity 启动TODO的Activity
     * @param todoParamModel TODO参数模型
     * @param todoCode TODO代码
     * @param jsonParam JSON参数字符串
     */
    public void launchTodo(Activity activity, TODOParamModel todoParamModel, int todoCode, String jsonParam) {
        String todoId = (todoParamModel == null) ? "0" : String.valueOf(todoParamModel.mTODOCode);
        ClickLogger.recordTodo(todoId, "300");
        // The service lookup can return null, in which case setting the project extra info is
        // skipped and dispatch still goes ahead.
        IEditorService mRouterService = BizServiceManager.getService(IEditorService.class);
        if (mRouterService != null) {
            mRouterService.setProjectExtraInfo();
        }
        
        switch (todoCode) {
            case 408: // 图片编辑
                GalleryRouter.getInstance().launchPhotoEdit(activity, todoParamModel, jsonParam);
                break;
                
            case 401: // 视频编辑
                GalleryRouter.getInstance().launchVideoEdit(activity, todoParamModel, jsonParam);
                break;
                
            case 423: // 图片合成视频
                if (EditorSettings.getInstance().useSlideEdit()) {
                    launchSlideEdit(activity,todoParamModel);
                } else {
                    SlideshowRouter.launchSlideshowEdit(activity, todoParamModel);
                }
                break;

            default:
                // Drops the incoming model extra from the activity's intent before a new model is
                // built. This step is skipped when the activity or its intent is null.
                if (activity != null && activity.getIntent() != null) {
                    activity.getIntent().removeExtra("TODOCODE_PARAM_MODEL");
                }

                // The bundle carries jsonParam as activityID, plus the same "300" position that
                // was passed to the click logger above.
                Bundle bundle = new Bundle();
                bundle.putString("activityID", jsonParam);
                bundle.putString("common_param_position", "300");
                TODOParamModel todoParamModelNew = new TODOParamModel();
                todoParamModelNew.mTODOCode = todoCode;
                todoParamModelNew.mJsonParam = jsonParam;
                BizAppTodoActionManager.getInstance().executeTodo(activity, todoParamModelNew, bundle);
                break;
        }
    }
}
