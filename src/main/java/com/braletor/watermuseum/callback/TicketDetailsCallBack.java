/*
 * Details, cancel and repay report as for a guide-service order; the refund adds two requests,
 * reading refund info into a RefundEntity and the refund itself, and only these two requests'
 * errors carry a message string.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.model.RefundEntity;
import com.braletor.watermuseum.model.RepayEntity;

/**
 * Answers of the order details, cancel, repay and refund requests of a ticket order.
 */
public interface TicketDetailsCallBack {
    void onOrderInfoError();
    void onOrderInfoSuccess(GetOrderInfoEntity infoEntity);
    void onCancelOrderError();
    void onCancelOrderSuccess();
    void onRepayError();
    void onRepaySuccess(RepayEntity repayEntity);
    void onRefundOrderInfoError(String msg);
    void onRefundOrderINfoSuccess(RefundEntity infoEntity);
    void onRefundOrderError(String msg);
    void onRefundOrderSuccess();
}
