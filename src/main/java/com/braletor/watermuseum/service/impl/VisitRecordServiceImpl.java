/*
 * Issues one asynchronous GET through OkHttpClientManager to the URL SplicingString builds from
 * the user id, and parses the reply as GetRecordEntity. Success needs a non-null entity with
 * retcode 0; transport errors and non-zero retcodes both reach onErrorResponse.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.callback.VisitRecordCallBack;
import com.braletor.watermuseum.model.GetRecordEntity;
import com.braletor.watermuseum.service.VisitRecordService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

/**
 * Fetches the visit record for the given user id and hands only its percent value to the caller.
 */
public class VisitRecordServiceImpl implements VisitRecordService {

    @Override
    public void getRecord(String userId, final VisitRecordCallBack visitRecordCallBack) {

        OkHttpClientManager.getAsyn(new SplicingString().getRecord(userId), new OkHttpClientManager.ResultCallback<GetRecordEntity>() {


            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                visitRecordCallBack.onErrorResponse();
            }

            @Override
            public void onResponse(GetRecordEntity response) {
                // Only getPercent() is passed on, so callers see nothing else of the entity, and
                // an error carries no detail at all.
                if (response != null&&response.getRetcode()==0) {

                    visitRecordCallBack.onSuccessResponse(response.getPercent());
                }else {
                    visitRecordCallBack.onErrorResponse();
                }
            }
        });
    }
}
