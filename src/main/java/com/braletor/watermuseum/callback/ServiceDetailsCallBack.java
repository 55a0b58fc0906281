/*
 * Each of the three requests has an error method without detail; details succeed with a
 * GetOrderInfoEntity, cancel with nothing and repay with a RepayEntity.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.model.RepayEntity;

/**
 * Answers of the order details, cancel and repay requests of a guide-service order.
 */
public interface ServiceDetailsCallBack {
    void onOrderInfoError();
    void onOrderInfoSuccess(GetOrderInfoEntity mEntity);
    void onCancelOrderError();
    void onCancelOrderSuccess();
    void onRepayError();
    void onRepaySuccess(RepayEntity mEntity);
}
