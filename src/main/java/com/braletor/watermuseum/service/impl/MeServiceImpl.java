/*
 * Updates the user's profile: it uploads a new head image as a multipart POST and changes the
 * nickname with a GET. Results go to a MeCallBack, and only successes are reported. Unlike the
 * other services, the upload URL is put together here, and success is judged by the returned pic
 * rather than by retcode.
 */
package com.braletor.watermuseum.service.impl;

import android.text.TextUtils;

import com.braletor.watermuseum.callback.MeCallBack;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.model.UpdateLogoEntity;
import com.braletor.watermuseum.service.MeService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

import java.io.File;

public class MeServiceImpl implements MeService {
    @Override
    public void updateLogo(String userId, String path, final MeCallBack meCallBack) {
        // Builds the upload endpoint from a base address plus the web-service action path; the
        // trailing "?" is kept in the URL.
        String url = SplicingString.address("http://203.0.113.10:8082") + "/sl_servise/webService/webService_index.action?";
        // The form fields are a sign computed by SplicingString.setHeadImage from userId, the
        // method name updateLogo, and the user id itself.
        OkHttpClientManager.Param params[] = {new OkHttpClientManager.Param("sign", new SplicingString().setHeadImage(userId)), new OkHttpClientManager.Param("method", "updateLogo"), new OkHttpClientManager.Param("id", userId)};
        // Sends the file at path under the form field "pic"; the file is opened by path, so path
        // must name a readable local file.
        OkHttpClientManager.getUploadDelegate().postAsyn(url, "pic", new File(path), params, new OkHttpClientManager.ResultCallback<UpdateLogoEntity>() {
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

            }

            @Override
            public void onResponse(UpdateLogoEntity response) {
                // Success means the response carries a non-empty pic, which is passed to
                // onUpdateLogoSuccesson; retcode is not checked here.
                if (response == null || TextUtils.isEmpty(response.getPic())){

                }else {
                    meCallBack.onUpdateLogoSuccesson(response.getPic());
                }
            }
        }, null);
    }

    /**
     * The reply is parsed as a LoginEntity, and on retcode 0 the whole entity goes to
     * onUpdateWebuserSuccess, so the caller can refresh the stored user.
     */
    @Override
    public void updateWebuser(String userId, String nickname, final MeCallBack meCallBack) {
        String url = new SplicingString().updateWebuser(userId, nickname, "");
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<LoginEntity>() {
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

            }

            @Override
            public void onResponse(LoginEntity response) {
                if (response == null || response.getRetcode() != 0){

                }else {
                    meCallBack.onUpdateWebuserSuccess(response);
                }
            }
        });
    }
}
