/*
 * The home page receives the loaded Info list, or an error with no details.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.domain.Info;

import java.util.List;

public interface HomePageView {
    //隐藏加载进度条
    void hideProgress();
    void onSiccessResponse(List<Info> infoList);

    void onErrorResponse();
}
