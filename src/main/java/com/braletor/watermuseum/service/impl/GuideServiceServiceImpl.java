/*
 * Fetches guide-page data over asynchronous HTTP GET: a user's explain list, the close dates, and
 * a per-user list filtered by status that the callback handles as coupons. Each method builds its
 * URL with a new SplicingString and passes it to OkHttpClientManager.getAsyn with a typed
 * ResultCallback. It then turns the outcome into calls on the GuideServiceCallBack it was given. A
 * result counts as success only when it parsed to a non-null entity whose retcode is 0. Results
 * arrive later through the callback, never as return values, so callers must not expect data when
 * these methods return.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.callback.GuideServiceCallBack;
import com.braletor.watermuseum.model.GetCloseDateEntity;
import com.braletor.watermuseum.model.GetExplainListEntity;
import com.braletor.watermuseum.model.GetUseryhListEntity;
import com.braletor.watermuseum.service.GuideServiceService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class GuideServiceServiceImpl implements GuideServiceService {
    /**
     * Requests the explain list for userId and forwards only its infolist on success, not the
     * whole entity.
     */
    @Override
    public void getExplainList(String userId, final GuideServiceCallBack guideServiceCallBack) {
        String url = new SplicingString().getExplainList(userId);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GetExplainListEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The progress indicator is dismissed here rather than in onResponse or onError,
                // so neither branch below has to do it.
                guideServiceCallBack.hideProgress();
            }

            @Override
            public void onError(Request request, Exception e) {
                guideServiceCallBack.onErrorResponse();
            }

            @Override
            public void onResponse(GetExplainListEntity response) {
                // Example: retcode 0 sends infolist to onSuccessResponse, while retcode 1 or a
                // null entity calls onErrorResponse with no data.
                if (response == null || response.getRetcode() != 0){
                    guideServiceCallBack.onErrorResponse();
                }else{
                    guideServiceCallBack.onSuccessResponse(response.getInfolist());
                }
            }
        });
    }

    /**
     * Takes no user and shows no progress. A transport error and a non-zero retcode both end in
     * the argument-free onCloseDateResponse, so the caller cannot tell them apart.
     */
    @Override
    public void getCloseDate(final GuideServiceCallBack guideServiceCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getCloseDate(), new OkHttpClientManager.ResultCallback<GetCloseDateEntity>() {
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
                guideServiceCallBack.onCloseDateResponse();
            }

            @Override
            public void onResponse(GetCloseDateEntity response) {
                if (response == null || response.getRetcode() != 0){
                    guideServiceCallBack.onCloseDateResponse();
                }else{
                    guideServiceCallBack.onCloseDateSuccessResponse(response.getInfolist());
                }

            }
        });
    }

    /**
     * status is handed unchanged to SplicingString.getUseryhList. The results go to the coupon
     * methods, and the coupon indicator is dismissed on its own, apart from the one getExplainList
     * uses.
     */
    @Override
    public void getUseryhList(String userId, String status, final GuideServiceCallBack guideServiceCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getUseryhList(userId, status), new OkHttpClientManager.ResultCallback<GetUseryhListEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                guideServiceCallBack.couponHideProgress();
            }

            @Override
            public void onError(Request request, Exception e) {
                guideServiceCallBack.onGetCouponErrorResponse();
            }

            @Override
            public void onResponse(GetUseryhListEntity response) {
                if (response == null || response.getRetcode() != 0){
                    guideServiceCallBack.onGetCouponErrorResponse();
                }else {
                    guideServiceCallBack.onGetCouponSuccessResponse(response.getInfolist());
                }
            }
        });
    }
}
