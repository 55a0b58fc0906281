package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.BaseFACallBack;

/**
 * Fetches the audio-guide entries for the given beacon minors and reports the result to a BaseFACallBack.
 */
public interface BaseFragmenActivityService {

    void getYqInfo(BaseFACallBack baseFACallBack, String minors);
}
