package com.selvanex.teldedex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.selvanex.teldedex.common.AdDialogCallback;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import java.util.Map;

/**
 * Contract for editor, sharing, ad dialog, settings and page navigation entry points that a module
 * exposes to the app. Context-taking calls accept any context. The page-opening calls need an
 * Activity.
 */
public interface VideoModuleService extends IProvider {

    void setProMode(Context context, boolean blLoadAssets);

    void showFeatureDialog(Context context, int featureName);

    void openEditor(Context context, int code, String projectPath, int requestCode);

    void shareMedia(Context context, int shareTag, int sharePageTag, String filePath, String oPath, String mPath);

    void openFeature(Context context, int sourceFrom);

    void showAdDialog(Context context, boolean fromExportDialog, String title, String des, AdDialogCallback adCallback);

    boolean canOpenFeature(Activity activity, int sourceFrom);

    void closeActivity(Activity activity);

    void openSettings(Context context);

    void openUrl(Context context, String url);

    void openMainPage(Activity context);

    void openPage(Activity context, String url, Map<String, String> param);

    void executeTodo(Activity context, TODOParamModel param, Bundle bundle);

    void openPageForResult(Activity context, boolean isCamera, int iRequestCode);

    boolean hasPermission(Context context);

    void initialize();

}
