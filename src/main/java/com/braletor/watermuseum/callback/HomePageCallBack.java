/*
 * A failure carries no detail and a success the Info list; hideProgress lets the screen drop its
 * indicator.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.domain.Info;

import java.util.List;

/**
 * Answers of the activity (news) list.
 */
public interface HomePageCallBack {
    void onErrorResponse();
    void onSiccessResponse(List<Info> result);
    void hideProgress();
}
