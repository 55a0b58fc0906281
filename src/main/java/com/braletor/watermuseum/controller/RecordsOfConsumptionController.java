package com.braletor.watermuseum.controller;

public interface RecordsOfConsumptionController {
    /**
     * Order is userid, normal, status, unlike getUseryhList which puts status first.
     */
    void getOrderList(String userid, String normal, String status);
}
