/*
 * Binds ticket refund lines showing count, price, ticket type and name. Taps on both the minus and
 * plus areas go to one listener, which receives the tapped view, the item, the holder and the
 * position. The receiver tells the two areas apart by the view. setRefundListener must be called
 * before any tap, because the click handlers call the listener directly.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;
import android.view.View;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.model.RefundEntity;

import java.util.List;

/*
* 退票
* */
public class RefundAdapter extends CommonAdapter<RefundEntity.TicketlistBean> {
    public RefundAdapter(Context context, List<RefundEntity.TicketlistBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, final RefundEntity.TicketlistBean item) {
        helper.setText(R.id.refundItemNumber, String.valueOf(item.getNum()));    //退票张数
        helper.setText(R.id.refundItemPriceText, String.valueOf(item.getPrice()));   //价格
        helper.setText(R.id.refundItemTicketText, item.getTickettypename());    //票种
        helper.setText(R.id.refundItemLainText, item.getName());
        helper.getView(R.id.refundItemReduceLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both areas call the same listener; only the view v shows which of them was
                // tapped.
                refundListener.onClick(v, item, helper, helper.getPosition());
            }
        });
        helper.getView(R.id.refundItemPlusLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundListener.onClick(v, item, helper, helper.getPosition());
            }
        });
    }

    public interface RefundListener {
        void onClick(View view, RefundEntity.TicketlistBean data, ViewHolder helper, int position);
    }

    /**
     * This stays null until setRefundListener is called, and a tap before then throws
     * NullPointerException in the click handlers.
     */
    private RefundListener refundListener;

    public void setRefundListener(RefundListener listener) {
        this.refundListener = listener;
    }
}
