/*
 * Each request has its own methods: ads and the version report only success, the audio-guide
 * lookup has an error and a success, and the visit-count call reports both outcomes with a message
 * string.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.domain.AdvertisingPicture;
import com.braletor.watermuseum.model.VersionEntity;
import com.braletor.watermuseum.model.YqInfoEntity;

import java.util.List;

/**
 * Answers of the ad, version, audio-guide and visit-count requests of the main screen.
 */
public interface MainCallBack {
    void onGetAdSuccess(List<AdvertisingPicture> datas);
    void onGetVersion(VersionEntity versionEntity);
    void onSuccessResponse(YqInfoEntity yqInfoEntity);
    void onErrorResponse();
    void onADDSuccessResponse(String msg);
    void onADDErrorResponse(String msg);
}
