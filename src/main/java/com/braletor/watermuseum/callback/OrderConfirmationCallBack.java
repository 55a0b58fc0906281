/*
 * Placing an order yields an AddOrderEntity and reading it back a GetOrderInfoEntity, each with a
 * failure method that carries nothing; the progress pair frames the work.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.model.AddOrderEntity;
import com.braletor.watermuseum.model.GetOrderInfoEntity;

/**
 * Progress and answers of placing an order and reading it back.
 */
public interface OrderConfirmationCallBack {
    void showProgress();
    void hideProgress();
    void onAddOrderError();
    void onAddOrderSuccess(AddOrderEntity addOrderEntity);
    void onOrderInfoError();
    void onOrderInfoSuccess(GetOrderInfoEntity getOrderInfoEntity);
}
