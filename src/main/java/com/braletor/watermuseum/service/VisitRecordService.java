package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.VisitRecordCallBack;

public interface VisitRecordService {
    /**
     * Takes only the user id, and the record arrives through VisitRecordCallBack.
     */
    void getRecord(String userId, VisitRecordCallBack visitRecordCallBack);
}
