/*
 * The same two outcomes as BaseFACallBack: a bare failure or the YqInfoEntity.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.model.YqInfoEntity;

/**
 * Answers of the audio-guide lookup by beacon minors.
 */
public interface BluetoothCallBack {
    void onErrorResponse();
    void onSuccessResponse(YqInfoEntity yqInfoEntity);
}
