/*
 * Callbacks that deliver a loaded YqInfoEntity to a view, or signal a failure.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.model.YqInfoEntity;

public interface BaseFAView {

    void onErrorResponse();

    void onSuccessResponse(YqInfoEntity yqInfoEntity);
}
