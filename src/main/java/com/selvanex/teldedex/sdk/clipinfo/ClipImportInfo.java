/*
 * Mutable holder that TrimmedClipBuilder.loadClipInfo fills step by step while reading one source
 * file. Callers treat a null clip as failure. Fields whose step was skipped keep their defaults.
 */
package com.selvanex.teldedex.sdk.clipinfo;

import teldedex.engine.base.QUtils;
import teldedex.engine.clip.QClip;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.watermark.WaterMarkUtils.WaterMarkInfo;
import com.selvanex.mobile.engine.model.ClipModel;

/**
 * 聚合单段导入过程中的中间数据：ClipModel、import format、转码标志、水印信息等。
 */
public class ClipImportInfo {

    public ClipModel clipModel;
    /**
     * Engine clip opened on the source file; both builder methods call unInit on it once they have
     * read what they need.
     */
    public QClip clip;

    /** 导入时是否需要转码，由 {@link QUtils#IsNeedTranscode} 返回 */
    public volatile boolean transcodeNeeded = false;

    /** 由 {@link QUtils#TransformVImportFormat} 转换，用于决定目标尺寸与编码类型 */
    public QUtils.QVideoImportFormat importFormat = null;

    /** 片段的真实视频时长 */
    public int realDuration = 0;

    /** 输入流原始分辨率 */
    public VeMSize streamSize = null;

    /** 数字水印信息，{@code EffectGroupUtils.enableWaterMark} 关闭时恒为 null */
    public WaterMarkInfo waterMarkInfo;
}
