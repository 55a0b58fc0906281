/*
 * Backs the online booking screen. It fetches one attraction's details, the close dates, and the
 * user's status-filtered list that the callback treats as coupons. Each method builds its URL with
 * a new SplicingString, runs an asynchronous GET through OkHttpClientManager, and maps the typed
 * result onto an OnlineBookingCallBack. Success always requires a non-null entity with retcode 0.
 * The close-date and coupon calls match those in the guide and ticket services, but report to this
 * callback type, so changing how one service parses its results does not change the others.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.callback.OnlineBookingCallBack;
import com.braletor.watermuseum.model.GetAttrInfoEntity;
import com.braletor.watermuseum.model.GetCloseDateEntity;
import com.braletor.watermuseum.model.GetUseryhListEntity;
import com.braletor.watermuseum.service.OnlineBookingService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class OnlineBookingServiceImpl implements OnlineBookingService {
    /**
     * Fetches the details for attrId and forwards the single info object from the entity, not a
     * list.
     */
    @Override
    public void getAttrInfo(String attrId, final OnlineBookingCallBack onlineBookingCallBack) {
        String url = new SplicingString().getAttrInfo(attrId);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GetAttrInfoEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The general progress indicator is dismissed in onAfter, so onResponse and
                // onError do not need to dismiss it.
                onlineBookingCallBack.hideProgress();
            }

            @Override
            public void onError(Request request, Exception e) {
                onlineBookingCallBack.onErrorResponse();
            }

            @Override
            public void onResponse(GetAttrInfoEntity response) {
                // Example: retcode 0 sends getInfo to onSuccessResponse, while retcode 2 or a null
                // entity calls onErrorResponse.
                if (response == null || response.getRetcode() != 0){
                    onlineBookingCallBack.onErrorResponse();
                }else {
                    onlineBookingCallBack.onSuccessResponse(response.getInfo());
                }
            }
        });
    }

    /**
     * Has no progress hook; a transport error and a server rejection both call the argument-free
     * onCloseDateResponse.
     */
    @Override
    public void getCloseDate(final OnlineBookingCallBack onlineBookingCallBack) {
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
                onlineBookingCallBack.onCloseDateResponse();
            }

            @Override
            public void onResponse(GetCloseDateEntity response) {
                // Only retcode 0 passes the infolist to onCloseDateSuccessResponse.
                if (response == null || response.getRetcode() != 0){
                    onlineBookingCallBack.onCloseDateResponse();
                }else{
                    onlineBookingCallBack.onCloseDateSuccessResponse(response.getInfolist());
                }

            }
        });
    }

    /**
     * status is passed to the query unchanged; the outcomes go to the coupon methods of the
     * callback.
     */
    @Override
    public void getUseryhList(String userId, String status, final OnlineBookingCallBack onlineBookingCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getUseryhList(userId, status), new OkHttpClientManager.ResultCallback<GetUseryhListEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Uses the coupon indicator, kept apart from the one getAttrInfo dismisses, so
                // both requests can be in flight at once.
                onlineBookingCallBack.couponHideProgress();
            }

            @Override
            public void onError(Request request, Exception e) {
                onlineBookingCallBack.onGetCouponErrorResponse();
            }

            @Override
            public void onResponse(GetUseryhListEntity response) {
                if (response == null || response.getRetcode() != 0){
                    onlineBookingCallBack.onGetCouponErrorResponse();
                }else {
                    onlineBookingCallBack.onGetCouponSuccessResponse(response.getInfolist());
                }
            }
        });
    }

}
