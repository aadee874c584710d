package com.selvanex.teldedex.editor.launch;

import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.gallery.GalleryIntentInfo;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

/**
 * 根据TODO代码构建相册入口URL
 *
 */
public class TodoGalleryUrlBuilder {

    /**
     * 根据TODO代码构建相册URL
     *
     * @param todoParamModel TODO参数模型
     * @param builder 相册Intent构建器
     * @param info 编辑器Intent信息
     * @return 构建好的URL
     */
    public static String buildGalleryUrl(TODOParamModel todoParamModel, GalleryIntentInfo.Builder builder, EditorIntentInfo2 info) {
        String uri;
        switch (todoParamModel.mTODOCode) {
            // 413 and 414 open the clip tab with source mode 1. 422 below differs only in using
            // source mode 0.
            case 413:
            case 414: // 与413相同逻辑
                builder.setSourceMode(1);
                info.baseMode = 0;
                info.firstTab = BoardType.CLIP;
                uri = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), info, todoParamModel);
                break;

            case 422:
                builder.setSourceMode(0);
                info.baseMode = 0;
                info.firstTab = BoardType.CLIP;
                uri = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), info, todoParamModel);
                break;

            case 411: // 视频倒放
                builder.setSourceMode(1);
                info.baseMode = 0;
                info.firstTab = BoardType.CLIP;
                // Same setup as 413, plus a reverse entry in paramMap that the clip board reads.
                info.paramMap.put("key_params_clip_reverse", "trueeer"); // 倒放参数
                uri = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), info, todoParamModel);
                break;

            case 440: // 音频页签
                builder.setSourceMode(0);
                info.baseMode = 0;
                info.firstTab = BoardType.AUDIO;
                uri = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), info, todoParamModel);
                break;

            // builder and info are passed on unchanged, so they keep whatever the caller set.
            default:
                // 默认入口，直接启动相册页面
                uri = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), info, todoParamModel);
                break;
        }
        return uri;
    }
}
