package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.RecordsOfConsumptionCallBack;

public interface RecordsOfConsumptionService {
    /**
     * status and page are strings, and unlike getActivityList this call has no pagesize.
     */
    void getOrderList(String platform_userid, String status, String page, RecordsOfConsumptionCallBack recordsOfConsumptionCallBack);
}
