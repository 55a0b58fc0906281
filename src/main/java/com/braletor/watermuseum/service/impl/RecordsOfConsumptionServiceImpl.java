/*
 * Loads one page of a user's orders and reports it to a RecordsOfConsumptionCallBack. The URL
 * comes from SplicingString.getOrderList, the GET runs asynchronously through OkHttpClientManager,
 * and retcode 0 is what separates success from failure.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.callback.RecordsOfConsumptionCallBack;
import com.braletor.watermuseum.model.GetOrderListEntity;
import com.braletor.watermuseum.service.RecordsOfConsumptionService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class RecordsOfConsumptionServiceImpl implements RecordsOfConsumptionService {
    @Override
    public void getOrderList(String userId, String pageNum, String pageSize, final RecordsOfConsumptionCallBack recordsOfConsumptionCallBack) {
        String url = new SplicingString().getOrderList(userId, pageNum, pageSize);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GetOrderListEntity>() {
            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                recordsOfConsumptionCallBack.onErrorResponse();
            }

            @Override
            public void onResponse(GetOrderListEntity response) {
                // A null entity or a non-zero retcode calls onErrorResponse; otherwise only the
                // infolist reaches onSiccessResponse.
                if (response == null || response.getRetcode() != 0){
                    recordsOfConsumptionCallBack.onErrorResponse();
                }else {
                    recordsOfConsumptionCallBack.onSiccessResponse(response.getInfolist());
                }
            }
        });
    }
}
