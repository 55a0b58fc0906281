package com.braletor.watermuseum.view;

/**
 * Success passes the visit percent as a string; the error passes nothing.
 */
public interface VisitRecordView {
    void onSuccessResponse(String percent);
    void onErrorResponse();
}
