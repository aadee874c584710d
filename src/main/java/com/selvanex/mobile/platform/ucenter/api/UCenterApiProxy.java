package com.selvanex.mobile.platform.ucenter.api;

import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.mobile.platform.ucenter.api.model.SendMailReq;
import com.selvanex.mobile.platform.ucenter.api.model.UserRouterResponse;

import org.json.JSONObject;

import io.reactivex.Single;

/**
 * Routing of an account to its zone, and the verification codes by SMS and mail.
 */
public class UCenterApiProxy {

    public static Single<UserRouterResponse> getUserRouter(String account, int type, String productId, String domain) {
        try {
            JSONObject content = new JSONObject();
            content.put("account", account);
            content.put("accountType", type);
            content.put("productId", productId);
            String path = UCenterService.ROUTER;
            return UCenterService.get(path).router(UCenterService.url(domain, path), UCenterService.body(path, content));
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    public static Single<BaseResponse> sendCode(SendCodeParams params) {
        try {
            JSONObject content = new JSONObject();
            content.put("phone", params.phone);
            content.put("countryCode", params.countryCode);
            content.put("productId", params.productId);
            String path = UCenterService.SEND_PHONE_CODE;
            return UCenterService.get(path).send(UCenterService.url(params.domain, path), UCenterService.body(path, content));
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    public static Single<BaseResponse> sendCodeByEmail(SendMailReq req) {
        try {
            JSONObject content = new JSONObject();
            content.put("email", req.toAdress);
            content.put("countryCode", req.countryCode);
            content.put("productId", req.productId);
            String path = UCenterService.SEND_MAIL_CODE;
            return UCenterService.get(path).send(UCenterService.url(req.domain, path), UCenterService.body(path, content));
        } catch (Exception e) {
            return Single.error(e);
        }
    }
}
