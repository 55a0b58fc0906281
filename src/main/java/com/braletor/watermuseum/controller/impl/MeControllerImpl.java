package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.MeCallBack;
import com.braletor.watermuseum.controller.MeController;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.service.MeService;
import com.braletor.watermuseum.view.MeView;

import javax.inject.Inject;

/**
 * Sends avatar and name updates to MeService and passes their results to the view.
 */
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
     * @param mobile
     * @param fileBase64
     */
    @Override
    public void updateLogo(String mobile, String fileBase64) {
        meService.updateLogo(mobile, fileBase64, this);
    }

    /**
     * 更新用户名称
     * @param openid
     * @param name
     */
    @Override
    public void updateWebuser(String openid, String name) {
        meService.updateWebuser(openid, name, this);
    }

    /**
     * The new avatar string is passed on as received.
     */
    @Override
    public void onUpdateLogoSuccesson(String avatar) {
        meView.onUpdateLogoSuccesson(avatar);
    }

    @Override
    public void onUpdateWebuserSuccess(LoginEntity loginEntity) {
        // Only the nickname reaches the view; a null loginEntity would throw here.
        meView.saveNickname(loginEntity.getNickname());
    }
}
