package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.OnlineBookingCallBack;

public interface OnlineBookingService {
    void getCloseDate(OnlineBookingCallBack onlineBookingCallBack);
    /**
     * attrId is the attraction id as a string, passed on unchecked.
     */
    void getAttrInfo(String attrId, OnlineBookingCallBack onlineBookingCallBack);
    void getUseryhList(String userId, String status, OnlineBookingCallBack onlineBookingCallBack);
}
