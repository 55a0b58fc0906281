/*
 * Sends the order calls as asynchronous requests. SplicingString turns the values into a URL,
 * OkHttpClientManager fetches it and parses the answer into the typed model, and an anonymous
 * ResultCallback maps the outcome to exactly one callback method. addOrder and getOrderInfo share
 * this shape and keep no state between calls, so both can be in flight at once.
 */
package com.braletor.watermuseum.service.impl;

import android.util.Log;

import com.braletor.watermuseum.callback.OrderConfirmationCallBack;
import com.braletor.watermuseum.model.AddOrderEntity;
import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.service.OrderConfirmationService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

/**
 * Places an order and reads it back. A retcode of 0 is the only success; a null body, another
 * retcode and a network error all end in the error callback. The screen shows and hides its
 * progress itself, since it stays on while a payment SDK takes over.
 */
public class OrderConfirmationServiceImpl implements OrderConfirmationService {
    private String TAG = OrderConfirmationServiceImpl.class.getSimpleName();

    @Override
    public void addOrder(String wid, String type, String objIds, String objNums, String objDate, String useryhId,
                         String payId, String amount, String personname, String phone, String jdId, String isGroup,
                         final OrderConfirmationCallBack callBack) {
        // The whole order is encoded into this one URL, so the argument order here must match
        // SplicingString.addOrder exactly.
        String url = new SplicingString().addOrder(wid, type, objIds, objNums, objDate, useryhId, payId, amount,
                personname, phone, jdId, isGroup);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<AddOrderEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d(TAG, "onError: 网络请求失败");
                // The exception is dropped; the screen only learns that placing the order failed.
                callBack.onAddOrderError();
            }

            @Override
            public void onResponse(AddOrderEntity response) {
                if (response != null && response.getRetcode() == 0) {
                    // The full answer goes to the screen, which can read the order id and the
                    // payment string from it.
                    callBack.onAddOrderSuccess(response);
                } else {
                    Log.d(TAG, "onResponse: 获取数据失败");
                    // A refusal with a non-zero retcode reaches the same error method as a network
                    // failure, and the answer's error code is not passed on.
                    callBack.onAddOrderError();
                }
            }
        });
    }

    @Override
    public void getOrderInfo(String orderId, final OrderConfirmationCallBack callBack) {
        // Reads one order by id; the parsed GetOrderInfoEntity is handed over whole on success.
        OkHttpClientManager.getAsyn(new SplicingString().getOrderInfo(orderId), new OkHttpClientManager.ResultCallback<GetOrderInfoEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d(TAG, "onError: 网络请求失败");
                callBack.onOrderInfoError();
            }

            @Override
            public void onResponse(GetOrderInfoEntity response) {
                if (response != null && response.getRetcode() == 0) {
                    // Both addOrder and this call report through the same callback object, so the
                    // screen tells the two answers apart only by which method runs.
                    callBack.onOrderInfoSuccess(response);
                } else {
                    Log.d(TAG, "onResponse: 获取数据失败");
                    callBack.onOrderInfoError();
                }
            }
        });
    }
}
