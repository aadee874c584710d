/*
 * Builds the engine's VideoExportParamsModel for one export. It combines the caller's arguments
 * with saved editor preferences, engine codec settings, login, purchase and region state, and the
 * stored project's stream size. The default entry point works out the watermark flag from the
 * watermark purchase and then delegates to the full builder. The full builder fills the fields in
 * one pass and returns a new model on each call. Preferences can only force the watermark on, and
 * a non-null GIF model overrides the requested export type.
 */
package com.selvanex.teldedex.editor.export2;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.prefs.PrefsStore;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.router.app.device.DeviceUserProxy;
import com.selvanex.teldedex.editor.common.prefs.TipStateStore;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.router.user.model.LoginUserInfo;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.GifExpModel;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

public class ExportParamsFactory {
    /**
     * 创建默认导出参数
     *
     * @param context       context
     * @param isSlideTheme  是否slide工程
     * @param prjPath       工程路径
     * @param expType       导出类型
     * @param gifExpModel   gif导出model
     * @param isExportLocal 是否本地导出
     * @param mDuration     导出时长
     * @return 导出参数
     */
    public static VideoExportParamsModel createDefaultExportParams(Context context,
                                                                   boolean isSlideTheme,
                                                                   String prjPath,
                                                                   int expType, GifExpModel gifExpModel, boolean isExportLocal,
                                                                   int mDuration) {
        // Passes an empty assignedPath; the watermark shows unless the watermark-removal product
        // has been bought.
        return createExportParams(context, isSlideTheme, prjPath, expType, gifExpModel, isExportLocal, mDuration, "", !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.WATER_MARK.getId()));
    }

    /**
     * 创建指定参数的导出参数
     *
     * @param prjPath        工程路径
     * @param expType        导出类型，导出gif时为无效值
     * @param gifParam       gif导出传入，非gif导出时该值为null
     * @param isExportLocal  是否本地导出
     * @param bShowWaterMark 是否显示水印
     * @param mDuration      导出时长
     * @return 导出参数
     */
    public static VideoExportParamsModel createExportParams(Context context, boolean isSlidePrj, String prjPath, int expType, GifExpModel gifParam, boolean isExportLocal, int mDuration, String assignedPath, boolean bShowWaterMark) {
        VideoExportParamsModel exportParams = new VideoExportParamsModel();
        exportParams.isSlidePrj = isSlidePrj;
        exportParams.assignedPath = assignedPath;
        exportParams.mDuration = mDuration;
        exportParams.bShowWaterMark = bShowWaterMark;

        exportParams.prjPath = prjPath;
        // Both the forced-logo flag and the static-transition flag below are read from this
        // vms_editor store.
        PrefsStore configStore = PrefsStore.getInstance(context, "vms_editor", true);
        boolean bForceShowLogo = configStore.getBoolean("key_force_show_logo_watermark", false);
        // This can only turn the watermark on, so while the preference is set a purchase never
        // hides it.
        if (bForceShowLogo) {
            exportParams.bShowWaterMark = true;
        }

        exportParams.expType = 0;
        // A GIF model takes precedence over expType: the type becomes 3, the passed expType is
        // ignored, and the export path is not written back to the project.
        if (gifParam != null) {
            //导出gif
            exportParams.expType = 3;
            exportParams.gifParam = gifParam;
            exportParams.bNeedUpdatePathToPrj = false;
        } else {
            exportParams.expType = expType;
        }
        exportParams.decodeType = (EngineConfig.getDecodeType());
        exportParams.encodeType = (EngineConfig.getEncodeType());
        exportParams.isSingleHW = TipStateStore.isSingleHardware();

        boolean bLogin = UserServiceProxy.isLogin();
        // Login identity is filled in only for a logged-in user with a non-empty id. The nickname
        // also needs user info; without it those fields keep the model's defaults.
        if (bLogin) {
            String auid = UserServiceProxy.getUserId();
            if (!TextUtils.isEmpty(auid)) {
                LoginUserInfo loginUserInfo = UserServiceProxy.getUserInfo();
                if (loginUserInfo != null) {
                    exportParams.username = loginUserInfo.nickname;
                }
                exportParams.auid = auid;
            }
        }

        DBProject project = ProjectManager.getInstance().getProjectByUrl(prjPath);
        // If no project matches prjPath, a default-constructed size is used instead of failing.
        VeMSize veMSize = project == null ? new VeMSize() : new VeMSize(project.streamWidth, project.streamHeight);
        boolean inChina = AppStateModel.getInstance().isInChina();
        boolean bNoWaterMarks = IapStateAccess.getVipState().isGoodsPurchased(IapProductType.WATER_MARK.getId());
        // For example, exporting non-locally in China without the purchase gives true, and
        // community support gives true whatever the other three values are.
        exportParams.bShowNicknameInWaterMark = (inChina && !bNoWaterMarks && !isExportLocal) || isCommunitySupported();
        exportParams.duid = DeviceUserProxy.getDuid();
        exportParams.mStreamSizeVe = veMSize;
        //转场是否静帧
        exportParams.bTransitionStatic = configStore.getBoolean("vms_editor_key_transition_static", false);
        exportParams.isExportLocal = isExportLocal;
        return exportParams;
    }

    /**
     * True only when the SNS config supports community and the local community flag is also on.
     */
    private static boolean isCommunitySupported() {
        return AppStateModel.getInstance().getSnsConfig().isCommunitySupport() && TipStateStore.isCommunityEnabled();
    }

}
