package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.HomePageCallBack;

public interface HomePageService {

    /**
     * pageNum and pageSize are passed as strings, so callers must format the numbers themselves.
     */
    void getActivityList(String pageNum, String pageSize, String userId, HomePageCallBack homePageCallBack);

}
