/*
 * Handles phone login in two steps: getCode asks the server to send a verification code, and login
 * submits the phone with that code. Both are asynchronous GETs built by SplicingString and
 * dispatched through OkHttpClientManager, with outcomes reported on a LoginCallBack. Only login
 * shows and hides a progress indicator.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.callback.LoginCallBack;
import com.braletor.watermuseum.model.BaseEntity;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.service.LoginService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class LoginServiceImpl implements LoginService {
    /**
     * Unlike the other services, login separates a wrong verification code from other failures by
     * checking the entity's error field.
     */
    @Override
    public void login(String  phone, String code, final LoginCallBack loginCallBack) {
        String url = new SplicingString().login(phone, code);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<LoginEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The progress indicator is shown before the request is sent and dismissed in
                // onAfter, so the two always pair around the call.
                loginCallBack.showProgress();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loginCallBack.hideProgress();
            }

            @Override
            public void onError(Request request, Exception e) {
                loginCallBack.onLoginError();
            }

            @Override
            public void onResponse(LoginEntity response) {
                if (response == null){
                    loginCallBack.onLoginError();
                }else{
                    // Example: retcode 0 passes the whole LoginEntity to onLoginSuccess; retcode
                    // non-zero with error 103 calls onVerificationCodeError; any other error value
                    // calls onLoginError.
                    if (response.getRetcode() == 0){
                        loginCallBack.onLoginSuccess(response);
                    }else{
                        if (response.getError() == 103){
                            loginCallBack.onVerificationCodeError();
                        }else{
                            loginCallBack.onLoginError();
                        }
                    }
                }
            }
        });
    }

    /**
     * The reply is parsed only as a BaseEntity, so success carries no data; retcode 0 is the only
     * signal that a code was sent.
     */
    @Override
    public void getCode(String phone, final LoginCallBack loginCallBack) {
        String url = new SplicingString().getCode(phone);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<BaseEntity>() {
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
                loginCallBack.onGetCodeError();
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response == null || response.getRetcode() != 0){
                    loginCallBack.onGetCodeError();
                }else {
                    loginCallBack.onGetCodeSuccess();
                }
            }
        });
    }
}
