package com.selvanex.teldedex.app.applink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selvanex.teldedex.app.MediaSourceManager;
import com.selvanex.teldedex.app.PushHandler;
import com.selvanex.teldedex.app.TodoPending;
import com.selvanex.teldedex.app.util.ExtraParser;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.mobile.platform.mediasource.link.MediaSourceShareLink;
import com.selvanex.mobile.platform.report.api.ReportApi2;
import com.selvanex.mobile.platform.report.api.model.ReportVCMResponse;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLinkHandler {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final AppLinkHandler INSTANCE = new AppLinkHandler();

    private AppLinkHandler() {
    }

    public final void handleTodoLink(Activity activity, boolean isAppInited) {
        if (activity.getIntent() == null) {
            return;
        }
        Intent intent = activity.getIntent();
        reportSchemeIntercept(intent);
        Intent intent2 = activity.getIntent();
        Uri data = intent2.getData();
        if (data != null) {
            String parseMediaSourceData = MediaSourceShareLink.parseReferrerParams(data.getQueryParameter("referrer")).extra;
            TODOParamModel todoParamModel = new TODOParamModel();
            todoParamModel.mTODOCode = ExtraParser.getInt(parseMediaSourceData, "todocode", 0);
            todoParamModel.mJsonParam = ExtraParser.getString(parseMediaSourceData, "todocontent");
            if ((parseMediaSourceData != null) && todoParamModel.mTODOCode > 0 && !TextUtils.isEmpty(todoParamModel.mJsonParam)) {
                dispatchTodo(activity, todoParamModel, isAppInited);
            }
        }
    }

    private final void dispatchTodo(Activity activity, TODOParamModel todoParamModel, boolean isAppInited) {
        try {
            if (isAppInited) {
                PushHandler.executeTodo(activity, null, todoParamModel);
            } else {
                TodoPending.todoJson = buildTodoJson(todoParamModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final String buildTodoJson(TODOParamModel todoParamModel) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The code is stored under "a" and the content under "b".
            jsonObject.put("a", todoParamModel.mTODOCode);
            jsonObject.put("b", todoParamModel.mJsonParam);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final boolean isVmsScheme(Activity activity) {
        Uri data;
        Intent intent = activity.getIntent();
        if (intent != null && (data = intent.getData()) != null) {
            // Exact, case-sensitive scheme comparison.
            return "vmsvideo".equals(data.getScheme());
        }
        return false;
    }

    // only http(s) links to the known share hosts are handled
    public final boolean isHttpLink(Activity activity) {
        Uri data;
        Intent intent = activity.getIntent();
        if (intent != null && (data = intent.getData()) != null) {
            // Hosts are compared exactly, so subdomains of the listed hosts do not match.
            return ("http".equals(data.getScheme()) || "https".equals(data.getScheme())) && ("link-qa.example".equals(data.getHost()) || "web-page.example".equals(data.getHost()) || "share-main.example".equals(data.getHost()) || "share-region1.example".equals(data.getHost()) || "share-region2.example".equals(data.getHost()) || "share-region3.example".equals(data.getHost()));
        }
        return false;
    }

    public final void handleAppLink(Activity activity, boolean isAppInited) {
        // Any Throwable, including the checked JSONException from put, is rethrown unchanged
        // through sneakyThrow instead of being wrapped.
        try {
            if (activity.getIntent() == null) {
                return;
            }
            Intent intent = activity.getIntent();
            reportSchemeIntercept(intent);
            Intent intent2 = activity.getIntent();
            Uri data = intent2.getData();
            if (data != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                String uri = data.toString();
                hashMap.put("link", uri);
                Analytics.onDevKVEvent("Dev_App_Link_Data", hashMap);
                String parseMediaSourceData = MediaSourceShareLink.parseShareLink(data.toString()).extra;
                TODOParamModel todoParamModel = new TODOParamModel();
                todoParamModel.mTODOCode = ExtraParser.getInt(parseMediaSourceData, "todocode", 0);
                todoParamModel.mJsonParam = ExtraParser.getString(parseMediaSourceData, "todocontent");
                AppLog.log("AppLinkTest : todoCode = " + todoParamModel.mTODOCode + ", isAppInited = " + isAppInited + ", TextUtils.isDigitsOnly(todoCode) = ");
                if ((parseMediaSourceData != null) && todoParamModel.mTODOCode > 0 && !TextUtils.isEmpty(todoParamModel.mJsonParam)) {
                    dispatchTodo(activity, todoParamModel, isAppInited);
                    return;
                }
                String queryParameter = data.getQueryParameter("vcmid");
                if (queryParameter != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("vcmId", queryParameter);
                    // Both trampoline schedulers keep subscription and delivery on the current
                    // thread instead of a background pool.
                    ReportApi2.reportVcm(jsonObject).subscribeOn(Schedulers.trampoline()).observeOn(Schedulers.trampoline()).subscribe(new VcmReportObserver());
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private final void reportSchemeIntercept(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("uri", data.toString());
            hashMap.put("host", data.getHost());
            hashMap.put("path", data.getPath());
            hashMap.put("scheme", data.getScheme());
            // Each query parameter is added as "params_<name>" with its first value, so ?a=1&a=2
            // records params_a=1.
            Set<String> queryParameterNames = data.getQueryParameterNames();
            if (queryParameterNames != null) {
                for (String next : queryParameterNames) {
                    hashMap.put("params_" + next, data.getQueryParameter(next));
                }
            }
            Analytics.onDevKVEvent("Dev_Scheme_Intercept", hashMap);
        }
    }

    public static final boolean applyReportData(AppLinkHandler appLinkHandler, ReportVCMResponse.Data data) {
        return appLinkHandler.storeTodoData(data);
    }

    private final boolean storeTodoData(ReportVCMResponse.Data data) {
        if (TextUtils.isEmpty(data.todocode) && TextUtils.isEmpty(data.extra)) {
            return false;
        }
        MediaSourceManager.todoCode = data.todocode;
        MediaSourceManager.todoContent = data.todocontent;
        MediaSourceManager.todoExtra = data.extra;
        return true;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
