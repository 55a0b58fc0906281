package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.VisitRecordCallBack;

public interface VisitRecordService {
    /**
     * Takes only platform_userid, and the record arrives through VisitRecordCallBack.
     */
    void getRecord(String platform_userid, VisitRecordCallBack visitRecordCallBack);
}
