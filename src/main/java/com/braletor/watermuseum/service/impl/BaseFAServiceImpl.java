/*
 * Implements the minors lookup by passing the string from SplicingString.getYpInfo to
 * OkHttpClientManager.getAsyn, whose ResultCallback delivers the reply as a YqInfoEntity. The
 * outcome is narrowed to two callback methods, and only success carries the entity.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.callback.BaseFACallBack;
import com.braletor.watermuseum.model.YqInfoEntity;
import com.braletor.watermuseum.service.BaseFragmenActivityService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class BaseFAServiceImpl implements BaseFragmenActivityService {

    @Override
    public void getYqInfo(final BaseFACallBack callBack, String minors) {
        OkHttpClientManager.getAsyn(new SplicingString().getYpInfo(minors), new OkHttpClientManager.ResultCallback<YqInfoEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.onErrorResponse();
            }

            @Override
            public void onResponse(YqInfoEntity yqInfoEntity) {
                // Success needs a non-null entity with retcode 0; for example retcode 1, a null
                // body or a network error all call onErrorResponse with no detail.
                if (yqInfoEntity != null && yqInfoEntity.getRetcode() == 0) {
                    callBack.onSuccessResponse(yqInfoEntity);
                } else {
                    callBack.onErrorResponse();
                }
            }
        });
    }
}
