package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.MeCallBack;

public interface MeService {
    /**
     * Both calls key on platform_userid; updateWebuser sends userheadimage and updateLogo sends
     * wxlogo.
     */
    void updateWebuser(String platform_userid, String userheadimage, MeCallBack meCallBack);

    void updateLogo(String platform_userid, String wxlogo, MeCallBack meCallBack);

}
