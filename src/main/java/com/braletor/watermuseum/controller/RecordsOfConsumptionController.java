package com.braletor.watermuseum.controller;

public interface RecordsOfConsumptionController {
    /**
     * Order is userId, pageNum, pageSize, the same paging pair as getActivityList.
     */
    void getOrderList(String userId, String pageNum, String pageSize);
}
