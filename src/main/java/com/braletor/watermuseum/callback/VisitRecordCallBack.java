/*
 * A success delivers the result as a raw string; a failure carries nothing.
 */
package com.braletor.watermuseum.callback;

/**
 * Answers of the visit record (the share of the museum visited).
 */
public interface VisitRecordCallBack {
    void onErrorResponse();
    void onSuccessResponse(String result);
}
