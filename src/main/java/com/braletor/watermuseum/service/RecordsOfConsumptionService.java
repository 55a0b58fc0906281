package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.RecordsOfConsumptionCallBack;

public interface RecordsOfConsumptionService {
    /**
     * pageNum and pageSize are strings, as in getActivityList.
     */
    void getOrderList(String userId, String pageNum, String pageSize, RecordsOfConsumptionCallBack recordsOfConsumptionCallBack);
}
