/*
 * Forwards a paged activity-list request from HomePageView to HomePageService and sends the
 * service's answers back to the view. The view arrives through the constructor and the service
 * through field injection afterward. This object is the callback the service reports to.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.HomePageCallBack;
import com.braletor.watermuseum.controller.HomePageController;
import com.braletor.watermuseum.domain.Info;
import com.braletor.watermuseum.service.HomePageService;
import com.braletor.watermuseum.view.HomePageView;

import java.util.List;

import javax.inject.Inject;

public class HomePageControllerImpl implements HomePageController,HomePageCallBack{
    @Inject
    HomePageService homePageService;
    private HomePageView homePageView;
    @Inject
    public HomePageControllerImpl(HomePageView homePageView) {
        this.homePageView = homePageView;
    }

    @Override
    public void getActivityList(String pageNum, String pageSize, String userId) {
        // pageNum and pageSize stay strings; no parsing or range check happens here.
        homePageService.getActivityList(pageNum, pageSize, userId,this);
    }

    @Override
    public void onErrorResponse() {
        homePageView.onErrorResponse();
    }

    @Override
    public void onSiccessResponse(List<Info> result) {
        // The Info list reaches the view unchanged.
        homePageView.onSiccessResponse(result);
    }

    @Override
    public void hideProgress() {
        homePageView.hideProgress();
    }
}
