package com.selvanex.teldedex.template;

import android.content.Context;

import com.selvanex.mobile.component.template.InstallCallback;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.editorx.download.TemplateDownloader;
import com.selvanex.teldedex.module.iap.business.template.TemplateIds;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.router.template.ITemplateService;
import com.selvanex.teldedex.router.template.TemplateAPICallback;

/**
 * The template module's service (ITemplateService): what a template code says of the template,
 * from its id and the lock table the server's template groups fill (TemplateIds).
 */
public class TemplateServiceImpl implements ITemplateService {
    public static final String PATH = "/Template/TemplateService";

    @Override
    public void init(Context context) {
    }

    /** The code's template subtype is the animated text one. */
    @Override
    public boolean isAnimSubtitleRollcode(String templateCode) {
        long ttid = XytFacade.ttidHexStrToLong(templateCode);
        return ttid != 0 && EffectIdHelper.isAnimSubtitle(ttid);
    }

    /** A template under the VIP lock has to be bought (with the membership) before use. */
    @Override
    public boolean isNeedToPurchase(String templateCode) {
        long ttid = TemplateIds.parseCode(templateCode);
        return ttid != -1 && TemplateIds.isVipTemplate(ttid);
    }

    /** The server's status for the template's goods says "free for a limited time" (type 3). */
    @Override
    public boolean isTemplateFreeOfTimeLimit(String templateCode) {
        return VipFuncStatusCache.isTypeThree(templateCode);
    }

    /** Whether the template's file is installed. */
    @Override
    public boolean checkXytExist(Context context, long ttid) {
        return XytFacade.hasXyt(ttid);
    }

    /** Downloads the template's zip into the template folder and installs it from there. */
    @Override
    public void downloadXyt(Context context, final long ttid, String url, final TemplateAPICallback callback) {
        final TemplateDownloader[] downloader = new TemplateDownloader[1];
        downloader[0] = new TemplateDownloader(new TemplateDownloader.DownloadListener() {
            @Override
            public void onFailed(String downloadId) {
                downloader[0].clearListener();
                callback.onXytDownloadResult(ttid, false);
            }

            @Override
            public void onProgress(String downloadId, int progress) {
                callback.onXytDownloadProgress(ttid, progress);
            }

            @Override
            public void onCompleted(String downloadId, String filePath) {
                downloader[0].clearListener();
                XytFacade.installZipFromSdCard(filePath, new InstallCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onXytDownloadResult(ttid, true);
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onXytDownloadResult(ttid, false);
                    }
                });
            }
        });
        downloader[0].startDownload(url, LorvovioPathConfig.getInstance().getTemplatePath(), XytFacade.ttidLongToHex(ttid) + ".zip");
    }
}
