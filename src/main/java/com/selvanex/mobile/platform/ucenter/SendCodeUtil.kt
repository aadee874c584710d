/*
 * Sends a verification code by email or to a phone from a fire-and-forget coroutine in
 * GlobalScope, so callers get no handle and learn the outcome only through the request's
 * callbacks. Unless the request is forced, each path first asks UCenterApiProxy.getUserRouter
 * about the address or number, and may stop there. Both paths report through the same callbacks
 * and map any thrown exception to one failure code.
 */
package com.selvanex.mobile.platform.ucenter

import com.selvanex.mobile.platform.ucenter.api.LoginRequestParams
import com.selvanex.mobile.platform.ucenter.api.SendCodeParams
import com.selvanex.mobile.platform.ucenter.api.UCenterApiProxy
import com.selvanex.mobile.platform.ucenter.api.model.SendMailReq
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

object SendCodeUtil {

    /**
     * Requires loginCallback to be set, and also switchZoneListener when mSendForce is false; each
     * outcome calls exactly one of onSuccess, onFailure or onSwitchZone.
     */
    fun sendCodeByEmail(req: SendMailReq) {
        GlobalScope.launch {
            try {
                // A forced send skips the router lookup and goes straight to sendCodeByEmail.
                if (!req.mSendForce) {
                    //not force
                    val routerResponse = UCenterApiProxy.getUserRouter(req.toAdress,
                            LoginRequestParams.Type.EMAIL1.value, req.productId, req.domain).await()
                    val data = routerResponse.data
                    // A failed lookup or a missing data body ends the send here with the router's
                    // own code and message.
                    if (!routerResponse.success || data == null) {
                        req.loginCallback!!.onFailure(routerResponse.code, routerResponse.message)
                        return@launch
                    }
                    // A router result of type 2 hands data.zone to switchZoneListener and sends no
                    // code.
                    if (data.type == 2) {
                        req.switchZoneListener!!.onSwitchZone(data.zone)
                        return@launch
                    }
                }
                // await suspends until the Rx source emits; an error from it is rethrown and
                // reaches the catch below.
                val baseResponse = UCenterApiProxy.sendCodeByEmail(req).await()
                if (baseResponse.success) {
                    req.loginCallback!!.onSuccess()
                } else {
                    req.loginCallback!!.onFailure(baseResponse.code, baseResponse.message)
                }
            } catch (e: Exception) {
                // Every exception maps to code -999, with the class name and message joined by a
                // dash: an IOException with message "x" gives "IOException-x".
                req.loginCallback!!.onFailure(-999, e.javaClass.simpleName + "-" + e.message)
            }
        }
    }

    /**
     * Same flow as sendCodeByEmail, but the lookup uses the phone number with the PHONE_CN type
     * and the send goes through sendCode.
     */
    fun sendCode2Phone(sendCodeParams: SendCodeParams) {
        GlobalScope.launch {
                try {
                    if (!sendCodeParams.mSendForce) {
                        //not force
                        val routerResponse = UCenterApiProxy.getUserRouter(sendCodeParams.phone,
                                LoginRequestParams.Type.PHONE_CN.value, sendCodeParams.productId, sendCodeParams.domain).await()
                        val data = routerResponse.data
                        if (!routerResponse.success || data == null) {
                            sendCodeParams.loginCallback!!.onFailure(routerResponse.code, routerResponse.message)
                            return@launch
                        }
                        if (data.type == 2) {
                            sendCodeParams.switchZoneListener!!.onSwitchZone(data.zone)
                            return@launch
                        }
                    }
                    val baseResponse = UCenterApiProxy.sendCode(sendCodeParams).await()
                    if (baseResponse.success) {
                        sendCodeParams.loginCallback!!.onSuccess()
                    } else {
                        sendCodeParams.loginCallback!!.onFailure(baseResponse.code, baseResponse.message)
                    }
                } catch (e: Exception) {
                    sendCodeParams.loginCallback!!.onFailure(-999, e.javaClass.simpleName + "-" + e.message)
                }
        }
    }
}
