/*
 * Implements four network calls, each building its request string with a SplicingString method,
 * sending it through OkHttpClientManager.getAsyn and routing the typed reply to
 * FreeWifiLoginCallBack methods specific to that call. getCode reads a BaseEntity, login and
 * updateWebuser a LoginEntity, and getWiFi a GetWiFiEntity. Retcode 0 marks success throughout,
 * and login also splits out error 103 as a verification-code failure. The class holds no fields,
 * so its calls share no state.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.callback.FreeWifiLoginCallBack;
import com.braletor.watermuseum.model.BaseEntity;
import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.service.FreeWifiLoginService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class FreeWifiLoginServiceImpl implements FreeWifiLoginService {


    @Override
    public void getCode(String phone, final FreeWifiLoginCallBack freeWifiLoginCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getCode(phone), new OkHttpClientManager.ResultCallback<BaseEntity>() {
            // The onBefore and onAfter overrides of getCode only call super.
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                freeWifiLoginCallBack.onGetCodeError();
            }

            @Override
            public void onResponse(BaseEntity baseEntity) {
                // A network error and a non-zero retcode both map to onGetCodeError, and success
                // passes no data to the callback.
                if (baseEntity != null && baseEntity.getRetcode() == 0) {
                    freeWifiLoginCallBack.onGetCodeSuccess();
                } else {
                    freeWifiLoginCallBack.onGetCodeError();
                }
            }
        });
    }

    @Override
    public void login(String phone, String code, final FreeWifiLoginCallBack freeWifiLoginCallBack) {
        // The reply is parsed as a LoginEntity, which carries both the retcode and the error
        // fields tested below.
        OkHttpClientManager.getAsyn(new SplicingString().login(phone, code), new OkHttpClientManager.ResultCallback<LoginEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Only login shows progress in onBefore, and its onAfter override just calls
                // super.
                freeWifiLoginCallBack.showProgress();
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                // A network error goes to onLoginError, never to onVerificationCodeError.
                freeWifiLoginCallBack.onLoginError();
            }

            @Override
            public void onResponse(LoginEntity loginEntity) {
                if (loginEntity != null) {
                    // retcode is checked before error, so retcode 0 is success whatever error
                    // holds; for example retcode 1 with error 103 calls onVerificationCodeError,
                    // while retcode 1 with error 5 calls onLoginError.
                    if (loginEntity.getRetcode() == 0) {
                        freeWifiLoginCallBack.onLoginSuccess(loginEntity);
                    } else if (loginEntity.getError() == 103) {
                        freeWifiLoginCallBack.onVerificationCodeError();
                    } else {
                        freeWifiLoginCallBack.onLoginError();
                    }
                } else {
                    // A null LoginEntity is handled like any generic login failure.
                    freeWifiLoginCallBack.onLoginError();
                }
            }
        });
    }

    @Override
    public void updateWebuser(String userId, String nickname, String userType, final FreeWifiLoginCallBack freeWifiLoginCallBack) {
        // Sends the user id, nickname and userType, and parses the reply as a LoginEntity, the
        // same type login uses.
        OkHttpClientManager.getAsyn(new SplicingString().updateWebuser(userId, nickname, userType), new OkHttpClientManager.ResultCallback<LoginEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onResponse(LoginEntity loginEntity) {
                // Only a non-null entity with retcode 0 triggers onUpdateWebuserSuccess, and any
                // other reply calls nothing on the callback.
                if (loginEntity != null && loginEntity.getRetcode() == 0) {
                    freeWifiLoginCallBack.onUpdateWebuserSuccess(loginEntity);
                }
            }

            // A network error calls nothing on the callback, so updateWebuser reports success
            // only.
            @Override
            public void onError(Request request, Exception e) {

            }
        });

    }

    @Override
    public void getWiFi(String userId, final FreeWifiLoginCallBack freeWifiLoginCallBack) {

        // Looks up by user id; a null body or a non-zero retcode goes to onGetWiFiErrorResponse,
        // the same as a network error.
        OkHttpClientManager.getAsyn(new SplicingString().getWiFi(userId), new OkHttpClientManager.ResultCallback<GetWiFiEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                freeWifiLoginCallBack.onGetWiFiErrorResponse();
            }

            @Override
            public void onResponse(GetWiFiEntity getWiFiEntity) {
                if (getWiFiEntity != null && getWiFiEntity.getRetcode() == 0) {
                    // The whole GetWiFiEntity reaches onGetWiFiSuccess, not just one field of it.
                    freeWifiLoginCallBack.onGetWiFiSuccess(getWiFiEntity);
                } else {
                    freeWifiLoginCallBack.onGetWiFiErrorResponse();
                }
            }
        });
    }
}
