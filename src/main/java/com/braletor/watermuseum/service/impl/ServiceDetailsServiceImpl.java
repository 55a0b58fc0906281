/*
 * Runs three independent order calls for one order id. Each builds its URL with SplicingString,
 * fetches it asynchronously through OkHttpClientManager and ends in its own success or error pair
 * on ServiceDetailsCallBack. getOrderInfo and repay hand the parsed answer to the screen, while
 * cancelOrder reports success without data. No state is kept between calls.
 */
package com.braletor.watermuseum.service.impl;

import android.util.Log;

import com.braletor.watermuseum.callback.ServiceDetailsCallBack;
import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.model.RepayEntity;
import com.braletor.watermuseum.service.ServiceDetailsService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

/**
 * The order requests of TicketDetailsServiceImpl for a guide-service order. Each ends in one
 * success or error callback; a retcode of 0 is the only success signal.
 */
public class ServiceDetailsServiceImpl implements ServiceDetailsService {
    private String TAG = ServiceDetailsServiceImpl.class.getSimpleName();

    @Override
    public void getOrderInfo(String orderId, final ServiceDetailsCallBack callBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getOrderInfo(orderId), new OkHttpClientManager.ResultCallback<GetOrderInfoEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d(TAG, "onError: 网络请求失败");
                // Network failures lose their exception here; the screen gets only the error
                // method.
                callBack.onOrderInfoError();
            }

            @Override
            public void onResponse(GetOrderInfoEntity response) {
                if (response != null && response.getRetcode() == 0) {
                    // The whole parsed order goes to the screen.
                    callBack.onOrderInfoSuccess(response);
                } else {
                    Log.d(TAG, "onResponse: 获取数据失败");
                    callBack.onOrderInfoError();
                }
            }
        });
    }

    @Override
    public void cancelOrder(String orderId, final ServiceDetailsCallBack callBack) {
        // Only the retcode of the answer is read.
        OkHttpClientManager.getAsyn(new SplicingString().cancelOrder(orderId), new OkHttpClientManager.ResultCallback<GetOrderInfoEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d(TAG, "onError: 网络请求失败");
                // Cancel failures, from the network or from a non-zero retcode, end in the same
                // argument-free error method.
                callBack.onCancelOrderError();
            }

            @Override
            public void onResponse(GetOrderInfoEntity response) {
                if (response != null && response.getRetcode() == 0) {
                    // No answer data reaches the screen, so it must read the order again with
                    // getOrderInfo to see its new state.
                    callBack.onCancelOrderSuccess();
                } else {
                    Log.d(TAG, "onResponse: 获取数据失败");
                    callBack.onCancelOrderError();
                }
            }
        });
    }

    @Override
    public void repay(String orderId, final ServiceDetailsCallBack callBack) {
        // Asks for a payment string for an existing order id; the request places no new order.
        OkHttpClientManager.getAsyn(new SplicingString().repay(orderId), new OkHttpClientManager.ResultCallback<RepayEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d(TAG, "onError: 网络请求失败");
                callBack.onRepayError();
            }

            @Override
            public void onResponse(RepayEntity response) {
                if (response != null && response.getRetcode() == 0) {
                    // The RepayEntity goes to the screen whole, so it can pass reqData on.
                    callBack.onRepaySuccess(response);
                } else {
                    Log.d(TAG, "onResponse: 获取数据失败");
                    // A refusal and a null body end here as well, with the answer's error code
                    // left unread.
                    callBack.onRepayError();
                }
            }
        });
    }
}
