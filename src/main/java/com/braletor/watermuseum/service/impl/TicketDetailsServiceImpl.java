/*
 * Wraps five order-related HTTP calls. Each method builds a URL from the order id with a new
 * SplicingString, issues an asynchronous GET through OkHttpClientManager, and reports back on the
 * TicketDetailsCallBack it was given. A reply counts as success only when it parsed to a non-null
 * entity whose retcode is 0. A transport failure and a non-zero retcode reach the same error
 * callback, sometimes with a message picked by the entity's error code. Nothing is kept between
 * calls except the log tag.
 */
package com.braletor.watermuseum.service.impl;

import android.util.Log;

import com.braletor.watermuseum.callback.TicketDetailsCallBack;
import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.model.RefundEntity;
import com.braletor.watermuseum.model.RepayEntity;
import com.braletor.watermuseum.service.TicketDetailsService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class TicketDetailsServiceImpl implements TicketDetailsService {
    private String TAG="TicketDetailsServiceImpl";
    /**
     * Looks up what can still be refunded for the order, parsed as a RefundEntity. Both outcomes
     * go to the refund-info callbacks rather than the order-info ones.
     */
    @Override
    public void getNotUsedTicketList(String orderId, final TicketDetailsCallBack callBack) {
        Log.d(TAG, "getNotUsedTicketList: xx");
        OkHttpClientManager.getAsyn(new SplicingString().getNotUsedTicketList(orderId), new OkHttpClientManager.ResultCallback<RefundEntity>() {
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
                // A network failure and a server rejection share onRefundOrderInfoError and are
                // told apart only by the message string.
                callBack.onRefundOrderInfoError("网络请求失败!");

            }

            @Override
            public void onResponse(RefundEntity response) {
                if (response != null && response.getRetcode() == 0) {
                    callBack.onRefundOrderINfoSuccess(response);
                } else {
                    // With a non-zero retcode, error 201 or 111 gets its own message; any other
                    // code, or a null entity, falls to the generic one.
                    if (response != null && (response.getError() == 201 || response.getError() == 111)) {
                        callBack.onRefundOrderInfoError("没有票可退了!");
                    } else {
                        callBack.onRefundOrderInfoError("获取订单退款信息失败!");
                    }
                }
            }
        });
    }

    /**
     * Fetches the order itself. Errors carry no message, so the caller cannot tell a network
     * failure from a non-zero retcode.
     */
    @Override
    public void getOrderInfo(String orderId, final TicketDetailsCallBack callBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getOrderInfo(orderId), new OkHttpClientManager.ResultCallback<GetOrderInfoEntity>() {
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
                callBack.onOrderInfoError();
            }

            @Override
            public void onResponse(GetOrderInfoEntity response) {
                if (response != null && response.getRetcode() == 0) {
                    Log.d(TAG, "onResponse: "+response.getInfo().toString());
                    callBack.onOrderInfoSuccess(response);
                } else {
                    callBack.onOrderInfoError();
                }
            }
        });
    }

    /**
     * Cancels the order. The reply is parsed as GetOrderInfoEntity but only its retcode is read,
     * and success passes nothing to the caller.
     */
    @Override
    public void cancelOrder(String orderId, final TicketDetailsCallBack callBack) {
        OkHttpClientManager.getAsyn(new SplicingString().cancelOrder(orderId), new OkHttpClientManager.ResultCallback<GetOrderInfoEntity>() {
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
                callBack.onCancelOrderError();
            }

            @Override
            public void onResponse(GetOrderInfoEntity response) {
                if (response != null && response.getRetcode() == 0) {
                    callBack.onCancelOrderSuccess();
                } else {
                    callBack.onCancelOrderError();
                }
            }
        });
    }

    /**
     * Requests a new payment for the order and hands the parsed RepayEntity to onRepaySuccess when
     * retcode is 0.
     */
    @Override
    public void repay(String orderId, final TicketDetailsCallBack callBack) {
        OkHttpClientManager.getAsyn(new SplicingString().repay(orderId), new OkHttpClientManager.ResultCallback<RepayEntity>() {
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
                callBack.onRepayError();
            }

            @Override
            public void onResponse(RepayEntity response) {
                if (response != null && response.getRetcode() == 0) {
                    callBack.onRepaySuccess(response);
                } else {
                    callBack.onRepayError();
                }
            }
        });
    }

    /**
     * Submits a refund. gids and nums go straight to the SplicingString URL builder, so their
     * format is whatever it expects. Unlike the other methods, this one overrides only onError and
     * onResponse.
     */
    @Override
    public void refundTicket(String orderId, String gids, String nums, final TicketDetailsCallBack callBack) {
        OkHttpClientManager.getAsyn(new SplicingString().refundTicket(orderId, gids, nums), new OkHttpClientManager.ResultCallback<GetOrderInfoEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.onRefundOrderError("请求失败，请稍后再试！");
            }

            @Override
            public void onResponse(GetOrderInfoEntity response) {
                if (response != null&&response.getRetcode()==0) {
                    callBack.onRefundOrderSuccess();
                } else {
                    // Starts from the generic message and replaces it only for error 107, so a
                    // null entity or any other code still reports the generic text.
                    String info = "申请失败，请稍后重试！";
                    if (response != null && response.getError() == 107) {
                        info = "退款申请已提交，请勿重复申请！";
                    }else if (response != null){
                        // Other codes are only logged, under the tag "imp" rather than TAG.
                        Log.d("imp", "onResponse: "+response.getError());
                    }
                    callBack.onRefundOrderError(info);
                }
            }
        });
    }
}
