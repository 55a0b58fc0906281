/*
 * Fetches the useryh list for a user id and status by passing SplicingString.getUseryhList(userId,
 * status) to OkHttpClientManager.getAsyn. A GetUseryhListEntity with retcode 0 has its info list
 * handed to CouponCallBack; a network error, a null entity or another retcode triggers
 * onErrorResponse.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.callback.CouponCallBack;
import com.braletor.watermuseum.model.GetUseryhListEntity;
import com.braletor.watermuseum.service.CouponService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class CouponServiceImpl implements CouponService {
    @Override
    public void getUseryhList(String userId, String status, final CouponCallBack couponCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getUseryhList(userId, status), new OkHttpClientManager.ResultCallback<GetUseryhListEntity>() {
            // This override only calls super, so nothing extra happens after the request.
            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                couponCallBack.onErrorResponse();
            }

            @Override
            public void onResponse(GetUseryhListEntity getUseryhListEntity) {
                if (getUseryhListEntity != null && getUseryhListEntity.getRetcode() == 0) {
                    // Only getInfolist() reaches the callback, and the retcode and other entity
                    // fields are dropped.
                    couponCallBack.onSiccessResponse(getUseryhListEntity.getInfolist());
                } else {
                    couponCallBack.onErrorResponse();
                }
            }
        });
    }
}
