package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.OnlineBookingCallBack;

public interface OnlineBookingService {
    void getCloseDate(OnlineBookingCallBack onlineBookingCallBack);
    /**
     * bookdate is a string, so its format must be fixed by the callers.
     */
    void getAttrInfo(String bookdate, OnlineBookingCallBack onlineBookingCallBack);
    void getUseryhList(String userId, String status, OnlineBookingCallBack onlineBookingCallBack);
}
