/*
 * Two progress hooks for the screen's indicator and two outcomes, neither carrying data.
 */
package com.braletor.watermuseum.callback;

/**
 * Progress and answers of sending a feedback message.
 */
public interface FeedbackCallBack {
    void showProgress();
    void hideProgress();
    void onAddMessageError();
    void onAddMessageSuccess();
}
