/*
 * Loads one page of the activity list for a user and reports it to a HomePageCallBack. It follows
 * the same pattern as the other services: SplicingString builds the GET URL, OkHttpClientManager
 * runs it asynchronously, and the retcode decides which callback method runs.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.callback.HomePageCallBack;
import com.braletor.watermuseum.model.GetActivityListEntity;
import com.braletor.watermuseum.service.HomePageService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class HomePageServiceImpl implements HomePageService {

    /**
     * pageNum and pageSize are strings placed in the URL as given; nothing here checks that they
     * are numeric or in range.
     */
    @Override
    public void getActivityList(String pageNum, String pageSize, String userId, final HomePageCallBack homePageCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getActivityList(pageNum, pageSize, userId), new OkHttpClientManager.ResultCallback<GetActivityListEntity>() {
            @Override
            public void onAfter() {
                super.onAfter();
                homePageCallBack.hideProgress();
            }

            @Override
            public void onError(Request request, Exception e) {
                homePageCallBack.onErrorResponse();
            }

            @Override
            public void onResponse(GetActivityListEntity response) {
                // Only a non-null entity with retcode 0 reaches onSiccessResponse, and it receives
                // just the infolist.
                if (response == null || response.getRetcode() != 0) {
                    homePageCallBack.onErrorResponse();
                } else {
                    homePageCallBack.onSiccessResponse(response.getInfolist());
                }
            }
        });
    }
}
