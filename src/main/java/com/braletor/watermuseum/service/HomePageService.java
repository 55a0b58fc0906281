package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.HomePageCallBack;

public interface HomePageService {

    /**
     * page and pagesize are passed as strings, so callers must format the numbers themselves.
     */
    void getActivityList(String p_id, String page, String pagesize, HomePageCallBack homePageCallBack);

}
