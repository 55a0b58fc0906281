/*
 * Main screen callbacks: a YqInfoEntity load or its failure, a list of AdvertisingPicture results,
 * and a VersionEntity delivery. It also covers an add operation whose success and error both carry
 * a message string.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.domain.AdvertisingPicture;
import com.braletor.watermuseum.model.VersionEntity;
import com.braletor.watermuseum.model.YqInfoEntity;

import java.util.List;

public interface MainView {

    void onErrorResponse();

    void onSuccessResponse(YqInfoEntity yqInfoEntity);

    void onGetAdSuccess(List<AdvertisingPicture> picture);

    void onADDSuccessResponse(String msg);

    void onADDErrorResponse(String msg);

    void onGetVersionSuccess(VersionEntity versionEntity);
}
