/*
 * The avatar upload returns the picture as a string; the nickname update returns a LoginEntity.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.model.LoginEntity;

/**
 * Answers of the avatar upload and the nickname update.
 */
public interface MeCallBack {
    void onUpdateLogoSuccesson(String pic);
    void onUpdateWebuserSuccess(LoginEntity loginEntity);
}
