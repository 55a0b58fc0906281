/*
 * getCode takes only the phone and login takes the phone plus the code, with results going to
 * LoginCallBack.
 */
package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.LoginCallBack;

public interface LoginService {
    void getCode(String phone, LoginCallBack loginCallBack);

    void login(String phone, String code, LoginCallBack loginCallBack);
}
