package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.BaseFACallBack;

/**
 * Fetches the data for one yp_id and reports the result to a BaseFACallBack.
 */
public interface BaseFragmenActivityService {

    void getYqInfo(BaseFACallBack baseFACallBack, String yp_id);
}
