/*
 * Opens the export screen through ARouter: gotoExportActivity turns the export model into JSON,
 * attaches it and an optional Parcelable under the keys in ExportActivityParams, and navigates
 * from the given activity.
 */
package com.selvanex.teldedex.router.editor.export;

import android.app.Activity;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.selvanex.teldedex.router.BaseRouter;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;

public class VMSExportRouter extends BaseRouter {


    /**
     * Shared prefix that puts the export route in the editor's route group.
     */
    static final String ROUTER_GROUP = "/XYVideoEditor/";

    public static void gotoExportActivity(Activity activity, ExportActIntentModel exportIntentModel, Parcelable extraData) {
        Postcard builder = getRouterBuilder(activity.getApplication(), ExportActivityParams.URL);
        Gson gson = new Gson();
        // The model travels as a JSON string, so the receiving screen must parse it back into the
        // same type.
        String strInitData = gson.toJson(exportIntentModel);
        builder.withString(ExportActivityParams.INTENT_MODEL, strInitData);
        // Null extra data is left out, so the receiver must treat this extra as optional.
        if (extraData != null) {
            builder.withParcelable(ExportActivityParams.EXTRA_DATA, extraData);
        }
        builder.navigation(activity);
    }

    public class ExportActivityParams {
        public static final String URL = ROUTER_GROUP + "ExportActivity/entry";
        public static final String INTENT_MODEL = "intent_model";
        public static final String EXTRA_DATA = "extra_data";
    }


}
