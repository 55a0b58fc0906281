package com.braletor.watermuseum.view;

import com.braletor.watermuseum.model.YqInfoEntity;

/**
 * Success hands over a YqInfoEntity, and failure carries no details.
 */
public interface BluetoothView {

    void onSuccessResponse(YqInfoEntity yqInfoEntity);

    void onErrorResponse();
}
