/*
 * Connects the feedback screen to FeedbackService. addMessage sends the phone, email and content
 * to the service, passing this object as the callback. The service reports back through the
 * FeedbackCallBack methods, and each one goes straight to FeedbackView.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.FeedbackCallBack;
import com.braletor.watermuseum.controller.FeedbackController;
import com.braletor.watermuseum.service.FeedbackService;
import com.braletor.watermuseum.view.FeedbackView;

import javax.inject.Inject;

public class FeedbackControllerImpl implements FeedbackController,FeedbackCallBack{
    /**
     * Left package-visible so the adapter can set it; it stays null until injection runs after the
     * constructor.
     */
    @Inject
    FeedbackService feedbackService;
    private FeedbackView feedbackView;

    /**
     * 每当dagger需要创建这个类的对象，它会首先找这个带@Inject的方法
     */
    @Inject
    public FeedbackControllerImpl(FeedbackView feedbackView) {
        this.feedbackView = feedbackView;
    }

    @Override
    public void addMessage(String phone, String email, String content) {
        // Inputs are not checked here, and passing this lets the service report progress and
        // outcome through the methods below.
        feedbackService.addMessage(phone, email, content,this);
    }

    @Override
    public void showProgress() {
        feedbackView.showProgress();
    }

    @Override
    public void hideProgress() {
        feedbackView.hideProgress();
    }

    @Override
    public void onAddMessageError() {
        feedbackView.onAddMessageError();
    }

    @Override
    public void onAddMessageSuccess() {
        feedbackView.onAddMessageSuccess();
    }
}
