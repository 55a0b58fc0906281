/*
 * Three lookups report through GuideServiceCallBack: getCloseDate takes nothing, getUseryhList
 * takes a user id and a status, and getExplainList takes only the user id.
 */
package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.GuideServiceCallBack;

public interface GuideServiceService {
    void getCloseDate(GuideServiceCallBack guideServiceCallBack);
    void getUseryhList(String userId, String status, GuideServiceCallBack guideServiceCallBack);
    void getExplainList(String userId, GuideServiceCallBack guideServiceCallBack);
}
