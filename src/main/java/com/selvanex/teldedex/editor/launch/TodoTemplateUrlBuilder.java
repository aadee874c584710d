package com.selvanex.teldedex.editor.launch;

import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.gallery.GalleryIntentInfo;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import org.json.JSONObject;

/**
 * 根据TODO代码构建特效页签的相册入口URL
 *
 */
public class TodoTemplateUrlBuilder {

    /**
     * 根据TODO代码构建模板URL
     *
     * @param todoParamModel TODO参数模型
     * @param builder 相册Intent构建器
     * @param info 编辑器Intent信息
     * @return 构建好的URL
     */
    public static String buildTemplateUrl(TODOParamModel todoParamModel, GalleryIntentInfo.Builder builder, EditorIntentInfo2 info) {
        String uri;
        switch (todoParamModel.mTODOCode) {
            case 415: // 模板编辑，附带事件ID
                builder.setSourceMode(0);
                info.baseMode = 0;
                info.firstTab = BoardType.EFFECT;
                    JSONObject json = todoParamModel.getJsonObj();
                    if (json != null) {
                        // optString returns a default instead of throwing when "roll" is missing,
                        // so the roll id entry is still written whenever the JSON exists.
                        String packageId = json.optString("roll");
                        info.paramMap.put("map_params_template_roll_id", packageId);
                    }

                // Only 415 adds an event id, the fixed value 4 stored as the string "4". Apart
                // from that it matches 430.
                info.paramMap.put("map_params_event_id", String.valueOf(4));
                uri = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), info, todoParamModel);
                break;

            case 430: // 模板编辑
                builder.setSourceMode(0);
                info.baseMode = 0;
                info.firstTab = BoardType.EFFECT;
                    JSONObject json2 = todoParamModel.getJsonObj();
                    if (json2 != null) {
                        String packageId = json2.optString("roll");
                        info.paramMap.put("map_params_template_roll_id", packageId);
                    }
                uri = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), info, todoParamModel);
                break;

            // 432 opens the effect tab without any extra parameters.
            case 432:
                builder.setSourceMode(0);
                info.baseMode = 0;
                info.firstTab = BoardType.EFFECT;
                uri = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), info, todoParamModel);
                break;

            case 433: // 按模板包ID编辑
                builder.setSourceMode(0);
                info.baseMode = 0;
                info.firstTab = BoardType.EFFECT;
                // When the JSON is null, no package id entry is added, and the URL is still
                // generated.
                JSONObject json4 = todoParamModel.getJsonObj();
                if (json4 != null) {
                    String packageId = json4.optString("package");
                    info.paramMap.put("map_params_template_package_id", packageId);
                }
                uri = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), info, todoParamModel);
                break;

            case 439: // 马赛克编辑 - 马赛克样式
                JSONObject json5 = todoParamModel.getJsonObj();
                // style starts as "0" and stays "0" when the JSON is null or has no "style" key,
                // so map_param_mosaic_type is always set for 439.
                String style = "0";
                if (json5 != null) {
                    style = json5.optString("style", "0");
                }
                builder.setSourceMode(0);
                info.baseMode = 0;
                info.firstTab = BoardType.EFFECT;
                info.paramMap.put("map_param_mosaic_type", style);
                uri = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), info, todoParamModel);
                break;

            default:
                // 默认入口，直接启动相册页面
                uri = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), info, todoParamModel);
                break;
        }
        return uri;
    }
}
