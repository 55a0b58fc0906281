/*
 * Service details callbacks in three success and error pairs: loading a GetOrderInfoEntity,
 * repaying with a RepayEntity result, and cancelling an order with no result data.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.model.RepayEntity;

public interface ServiceDetailsView {
    void onOrderInfoSuccess(GetOrderInfoEntity getOrderInfoEntity);

    void onOrderInfoError();

    void onRepaySuccess(RepayEntity repayEntity);

    void onRepayError();

    void onCancelOrderSuccess();

    void onCancelOrderError();
}
