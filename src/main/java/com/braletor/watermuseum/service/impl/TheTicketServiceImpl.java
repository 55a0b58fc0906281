/*
 * Backs the ticket screen. It fetches the attraction list, the close dates, and the user's
 * status-filtered list that the callback handles as coupons, reporting all of them to a
 * TheTicketCallBack. The close-date and coupon calls let OkHttpClientManager parse into typed
 * entities. getAttrList instead receives the raw body as a String and parses it itself with
 * fastjson into an IntentBuyTicketEntity. Every path builds its URL with SplicingString and runs
 * asynchronously.
 */
package com.braletor.watermuseum.service.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.braletor.watermuseum.callback.TheTicketCallBack;
import com.braletor.watermuseum.model.GetCloseDateEntity;
import com.braletor.watermuseum.model.GetUseryhListEntity;
import com.braletor.watermuseum.model.IntentBuyTicketEntity;
import com.braletor.watermuseum.service.TheTicketService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class TheTicketServiceImpl implements TheTicketService {
    private String TAG = TheTicketServiceImpl.class.getSimpleName();
    /**
     * The work is done in the callback, in order: check the body is present, parse it, check
     * retcode, then report.
     */
    @Override
    public void getAttrList(final TheTicketCallBack theTicketCallBack) {
        String url = new SplicingString().getAttrList();
        // The callback is typed String, so the body reaches onResponse unparsed and can be checked
        // for emptiness first.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                Log.d(TAG, "onAfter: ");
            }

            @Override
            public void onError(Request request, Exception e) {
                theTicketCallBack.onErrorResponse();
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response) {
                // A null or empty body is reported as an error before any parsing is tried.
                if (response == null || response.equals("")){
                    theTicketCallBack.onErrorResponse();
                    Log.d(TAG, "onResponse: 获取数据为空" );
                }else {
                    // TypeReference tells fastjson which target type to build, here
                    // IntentBuyTicketEntity.
                    IntentBuyTicketEntity intentBuyTicketEntity = JSON.parseObject(response, new TypeReference<IntentBuyTicketEntity>() {});
                    // When an entity was parsed but retcode is non-zero, its error is logged
                    // first; a null entity skips the log and only reports the error.
                    if (intentBuyTicketEntity == null || intentBuyTicketEntity.getRetcode() != 0){
                        if (intentBuyTicketEntity != null) {
                            Log.d(TAG, "onResponse: " +intentBuyTicketEntity.getError());
                        }
                        theTicketCallBack.onErrorResponse();
                    }else {
                        // In this method the progress indicator is dismissed here, after the
                        // success report, rather than in onAfter.
                        theTicketCallBack.onSuccessResponse(intentBuyTicketEntity);
                        theTicketCallBack.hideProgress();
                    }
                }
            }
        });
    }

    /**
     * A transport error and a non-zero retcode both call the argument-free onCloseDateResponse;
     * only retcode 0 passes the infolist on.
     */
    @Override
    public void getCloseDate(final TheTicketCallBack theTicketCallBack) {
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
                theTicketCallBack.onCloseDateResponse();
            }

            @Override
            public void onResponse(GetCloseDateEntity response) {
                if (response == null || response.getRetcode() != 0){
                    theTicketCallBack.onCloseDateResponse();
                }else {
                    theTicketCallBack.onCloseDateSuccessResponse(response.getInfolist());
                }
            }
        });
    }

    /**
     * status goes into the query unchanged; the coupon indicator is dismissed in onAfter, and the
     * outcome goes to the coupon methods.
     */
    @Override
    public void getUseryhList(String userId, String status, final TheTicketCallBack theTicketCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getUseryhList(userId, status), new OkHttpClientManager.ResultCallback<GetUseryhListEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                theTicketCallBack.couponHideProgress();
            }

            @Override
            public void onError(Request request, Exception e) {
                theTicketCallBack.onGetCouponErrorResponse();
            }

            @Override
            public void onResponse(GetUseryhListEntity response) {
                if (response == null || response.getRetcode() != 0){
                    theTicketCallBack.onGetCouponErrorResponse();
                }else {
                    theTicketCallBack.onGetCouponSuccessResponse(response.getInfolist());
                }
            }
        });
    }
}
