/*
 * Ticket details callbacks: the same order info, repay and cancel pairs as the service details
 * view, plus refund info and refund submission. Both refund failures carry a message string;
 * refund info success delivers a RefundEntity, while refund submission success carries nothing.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.model.RefundEntity;
import com.braletor.watermuseum.model.RepayEntity;

public interface TicketDetailsView {
    void onOrderInfoSuccess(GetOrderInfoEntity getOrderInfoEntity);

    void onOrderInfoError();

    void onRepaySuccess(RepayEntity repayEntity);

    void onRepayError();

    void onCancelOrderSuccess();

    void onCancelOrderError();

    void onRefundOrderInfoError(String msg);

    void onRefundOrderINfoSuccess(RefundEntity refundEntity);

    void onRefundOrderError(String msg);

    void onRefundOrderSuccess();
}
