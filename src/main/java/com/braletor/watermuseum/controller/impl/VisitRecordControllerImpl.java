/*
 * Fetches a user's visit record through VisitRecordService and passes the outcome to
 * VisitRecordView. This object acts as the service callback, and the service field only exists
 * after member injection.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.VisitRecordCallBack;
import com.braletor.watermuseum.controller.VisitRecordController;
import com.braletor.watermuseum.service.VisitRecordService;
import com.braletor.watermuseum.view.VisitRecordView;

import javax.inject.Inject;

public class VisitRecordControllerImpl implements VisitRecordController, VisitRecordCallBack{

    @Inject VisitRecordService visitRecordService;

    private VisitRecordView visitRecordView;


    @Inject
    public VisitRecordControllerImpl(VisitRecordView visitRecordView) {
        this.visitRecordView = visitRecordView;
    }

    @Override
    public void getRecord(String userId) {
        // Passes this so the service can answer through onErrorResponse or onSuccessResponse.
        visitRecordService.getRecord(userId,this);
    }

    @Override
    public void onErrorResponse() {
        this.visitRecordView.onErrorResponse();
    }

    @Override
    public void onSuccessResponse(String result) {
        // The result arrives as a raw String and is forwarded without parsing.
        this.visitRecordView.onSuccessResponse(result);
    }

}
