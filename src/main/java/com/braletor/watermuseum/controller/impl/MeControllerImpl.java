/*
 * Sends avatar and nickname updates to the injected MeService with itself as the callback, and
 * passes the resulting avatar or nickname to the view.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.MeCallBack;
import com.braletor.watermuseum.controller.MeController;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.service.MeService;
import com.braletor.watermuseum.view.MeView;

import javax.inject.Inject;

public class MeControllerImpl implements MeController, MeCallBack {

    private MeView meView;

    @Inject
    MeService meService;

    @Inject
    public MeControllerImpl(MeView meView) {
        this.meView = meView;
    }

    /**
     *上传并更新
     * @param userId
     * @param path
     */
    @Override
    public void updateLogo(String userId, String path) {
        // The path is passed to the service unchanged, and the result comes back through
        // onUpdateLogoSuccesson.
        meService.updateLogo(userId, path, this);
    }

    /**
     * 更新用户名称
     * @param userId
     * @param nickname
     */
    @Override
    public void updateWebuser(String userId, String nickname) {
        meService.updateWebuser(userId, nickname, this);
    }

    @Override
    public void onUpdateLogoSuccesson(String avatar) {
        meView.onUpdateLogoSuccesson(avatar);
    }

    @Override
    public void onUpdateWebuserSuccess(LoginEntity loginEntity) {
        // Only the nickname is taken from the returned entity, and loginEntity must not be null
        // here or this line throws NullPointerException.
        meView.saveNickname(loginEntity.getNickname());
    }
}
