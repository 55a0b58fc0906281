package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.MeCallBack;

public interface MeService {
    /**
     * Both calls key on the user id; updateWebuser sends the nickname and updateLogo uploads the
     * image file at path.
     */
    void updateWebuser(String userId, String nickname, MeCallBack meCallBack);

    void updateLogo(String userId, String path, MeCallBack meCallBack);

}
