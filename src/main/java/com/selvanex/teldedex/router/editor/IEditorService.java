package com.selvanex.teldedex.router.editor;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observable;

import java.util.List;

/**
 * The editor module's service: its export capabilities.
 */
public interface IEditorService extends IProvider {
    boolean isHigherHDExport();

    boolean isHDExportBetaTest();

    /**
     * Runs a "join" (create) action of the given type, e.g. 401 to start a new project; extra
     * holds its JSON parameters and args any launch arguments.
     */
    void handleJoinEventInfo(Activity activity, Bundle args, int type, String extra);

    /** Sets the extra information (campaign, hashtag) a new project keeps; run before a to-do launch. */
    void setProjectExtraInfo();

    /** The hashtag of the campaign the next new project is made for (setProjectExtraInfo hands it on). */
    void setTagInfo(String tag);

    /**
     * Supplies the ids of the VIP functions a project uses, for the editor's VIP check.
     */
    interface VipCheckCallback {
        List<Integer> getVipFuncs();
    }

    /**
     * Starts the editor module's background services once the engine is set up at the
     * application start.
     */
    void startAllInitService();

    /** Opens the editor on the template ttid of the group, with its file (null for a photo template). */
    void launchEditorForTemplate(Activity activity, String groupCode, Long ttid, String filePath);

    /** Zips the folder of the project file filePath; emits the zip's path. */
    Observable<String> zipPrjData(String filePath);
}
