/*
 * Fetches the attr list by passing the string from SplicingString.getAttrList to
 * OkHttpClientManager.getAsyn and receiving a GetAttrListEntity. On retcode 0 it logs every entry
 * under the tag getAttrListEntity, then hands the unwrapped info list to BuyTicketCallBack;
 * failures call onErrorResponse without detail.
 */
package com.braletor.watermuseum.service.impl;

import android.util.Log;

import com.braletor.watermuseum.callback.BuyTicketCallBack;
import com.braletor.watermuseum.model.GetAttrListEntity;
import com.braletor.watermuseum.service.BuyTicketService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class BuyTicketServiceImpl implements BuyTicketService {
    @Override
    public void getAttrList(final BuyTicketCallBack buyTicketCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getAttrList(), new OkHttpClientManager.ResultCallback<GetAttrListEntity>() {
            // The onBefore and onAfter overrides only delegate to super and add no behaviour.
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            // A network error reaches the callback the same way as a rejected reply, through
            // onErrorResponse.
            @Override
            public void onError(Request request, Exception e) {
                buyTicketCallBack.onErrorResponse();
            }

            @Override
            public void onResponse(GetAttrListEntity getAttrListEntity) {
                // A null entity or a non-zero retcode skips the loop entirely, so the info list is
                // read only on success.
                if (getAttrListEntity != null && getAttrListEntity.getRetcode() == 0) {
                    // With retcode 0 the info list must be non-null because size() is called on
                    // it, and each entry is logged.
                    for(int i = 0;i < getAttrListEntity.getInfolist().size();i++){
                        Log.d("getAttrListEntity", "onResponse: "+getAttrListEntity.getInfolist().get(i).toString());
                    }
                    // The callback receives only the info list, so the retcode and any other
                    // entity fields stay here.
                    buyTicketCallBack.onSuccessResponse(getAttrListEntity.getInfolist());
                } else {
                    buyTicketCallBack.onErrorResponse();
                }
            }
        });
    }
}
