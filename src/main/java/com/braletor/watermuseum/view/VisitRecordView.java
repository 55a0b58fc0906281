package com.braletor.watermuseum.view;

/**
 * Success passes a single string named fa; the error passes nothing.
 */
public interface VisitRecordView {
    void onSuccessResponse(String fa);
    void onErrorResponse();
}
