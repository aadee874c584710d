package com.selvanex.mobile.platform.device.api;

import com.google.gson.Gson;
import com.selvanex.mobile.platform.device.api.model.DeviceResponse;
import com.selvanex.mobile.platform.device.model.DeviceRequest;
import com.selvanex.mobile.platform.device.model.ReportRequest;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;

import org.json.JSONObject;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The device calls: login (register the device, get its duid), logout and the device info report.
 * A request that cannot be built ends the stream with the error.
 */
public class DeviceApi {
    public static final String PATH_LOGIN = "api/rest/device/login";
    public static final String PATH_LOGOUT = "api/rest/device/logout";
    public static final String PATH_REPORT = "api/rest/device/report";

    interface Service {
        @POST(PATH_LOGIN)
        Observable<DeviceResponse> login(@Body RequestBody body);

        @POST(PATH_LOGOUT)
        Observable<BaseResponse> logout(@Body RequestBody body);

        @POST(PATH_REPORT)
        Observable<BaseResponse> report(@Body RequestBody body);
    }

    public static Observable<DeviceResponse> login(DeviceRequest request) {
        try {
            return service(PATH_LOGIN).login(body(PATH_LOGIN, request));
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    public static Observable<BaseResponse> logout(DeviceRequest request) {
        try {
            return service(PATH_LOGOUT).logout(body(PATH_LOGOUT, request));
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    public static Observable<BaseResponse> report(ReportRequest request) {
        try {
            return service(PATH_REPORT).report(body(PATH_REPORT, request));
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    private static Service service(String path) {
        return ApiServiceFactory.createService(Service.class, path);
    }

    private static RequestBody body(String path, Object request) throws Exception {
        JSONObject content = new JSONObject(new Gson().toJson(request == null ? new Object() : request));
        return RequestBuilder.buildRequestBody(path, content);
    }
}
