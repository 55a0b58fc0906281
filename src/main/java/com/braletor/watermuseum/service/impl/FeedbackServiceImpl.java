/*
 * Submits a message of phone, email and content by passing the string from
 * SplicingString.addMessage to OkHttpClientManager.getAsyn and reading the reply as a BaseEntity.
 * It drives FeedbackCallBack in two phases: progress show and hide through the request hooks, then
 * onAddMessageSuccess or onAddMessageError.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.callback.FeedbackCallBack;
import com.braletor.watermuseum.model.BaseEntity;
import com.braletor.watermuseum.service.FeedbackService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class FeedbackServiceImpl implements FeedbackService {
    @Override
    public void addMessage(String phone, String email, String content, final FeedbackCallBack feedbackCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().addMessage(phone, email, content), new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // showProgress is tied to onBefore and hideProgress to onAfter, so the indicator
                // spans whatever OkHttpClientManager brackets with these hooks.
                feedbackCallBack.showProgress();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                feedbackCallBack.hideProgress();
            }

            @Override
            public void onError(Request request, Exception e) {
                feedbackCallBack.onAddMessageError();
            }

            @Override
            public void onResponse(BaseEntity baseEntity) {
                // Success needs a non-null BaseEntity with retcode 0, and a transport error and a
                // server rejection both end in onAddMessageError, so the caller cannot tell them
                // apart.
                if (baseEntity != null && baseEntity.getRetcode() == 0) {
                    feedbackCallBack.onAddMessageSuccess();
                } else {
                    feedbackCallBack.onAddMessageError();
                }
            }
        });
    }
}
