package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.MainCallBack;
import com.braletor.watermuseum.controller.MainController;
import com.braletor.watermuseum.domain.AdvertisingPicture;
import com.braletor.watermuseum.model.VersionEntity;
import com.braletor.watermuseum.model.YqInfoEntity;
import com.braletor.watermuseum.service.MainService;
import com.braletor.watermuseum.view.MainView;

import java.util.List;

import javax.inject.Inject;

/**
 * Forwards ad, version, audio-guide and visit-count requests to MainService and relays each result to the view
 * unchanged.
 */
public class MainControllerImpl implements MainController, MainCallBack {

    private MainView mainView;

    @Inject
    MainService mainService;

    @Inject
    public MainControllerImpl(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void getAdList() {
        mainService.getAdList(this);
    }

    @Override
    public void getVersion() {
        mainService.getAppVersion(this);
    }

    /**
     * 获取附近信标的语音导览信息
     * @param minors
     */
    @Override
    public void getYqInfo(String minors) {
        mainService.getYqInfo(this, minors);
    }

    /**
     * 上报进入展点或警戒区
     * @param phone
     * @param poiId
     * @param lnglat
     * @param type
     */
    @Override
    public void addNum(String phone, String poiId, String lnglat, String type) {
        // The service takes the callback as the first argument, before the visit data.
        mainService.getAddMum(this, phone, poiId, lnglat, type);
    }

    @Override
    public void onGetAdSuccess(List<AdvertisingPicture> datas) {
        mainView.onGetAdSuccess(datas);
    }

    @Override
    public void onGetVersion(VersionEntity versionEntity) {
        // A version result is forwarded as onGetVersionSuccess; no check of its content happens
        // here.
        mainView.onGetVersionSuccess(versionEntity);
    }

    /**
     * 语音导览信息
     * @param yqInfoEntity
     */
    @Override
    public void onSuccessResponse(YqInfoEntity yqInfoEntity) {
        mainView.onSuccessResponse(yqInfoEntity);
    }

    @Override
    public void onErrorResponse() {
        // Carries no message, unlike onADDErrorResponse, which passes msg through.
        mainView.onErrorResponse();
    }

    /**
     * 上报进入展点或警戒区成功
     * @param msg
     */
    @Override
    public void onADDSuccessResponse(String msg) {
        mainView.onADDSuccessResponse(msg);
    }

    @Override
    public void onADDErrorResponse(String msg) {
        mainView.onADDErrorResponse(msg);
    }
}
