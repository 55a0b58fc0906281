/*
 * Lets a presenter toggle a progress indicator and report whether adding a message worked.
 */
package com.braletor.watermuseum.view;

public interface FeedbackView {
    void showProgress();
    void hideProgress();

    void onAddMessageSuccess();
    void onAddMessageError();
}
