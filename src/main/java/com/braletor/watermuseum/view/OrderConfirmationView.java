/*
 * Order confirmation callbacks: showing and hiding progress, a GetOrderInfoEntity load or its
 * failure, and order creation that returns an AddOrderEntity or fails.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.model.AddOrderEntity;
import com.braletor.watermuseum.model.GetOrderInfoEntity;

public interface OrderConfirmationView {
    void showProgress();
    void hideProgress();

    void onOrderInfoSuccess(GetOrderInfoEntity getOrderInfoEntity);

    void onOrderInfoError();

    void onAddOrderSuccess(AddOrderEntity addOrderEntity);

    void onAddOrderError();
}
