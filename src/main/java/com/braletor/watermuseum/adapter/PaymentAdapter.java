/*
 * Lists Good items with name, quantity and price. When the status flag is set, it shows a QR-code
 * button. Inside TicketDetailsActivity, that button opens MQRCodeActivity with the good's id under
 * the key "gid".
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.activity.MQRCodeActivity;
import com.braletor.watermuseum.activity.TicketDetailsActivity;
import com.braletor.watermuseum.domain.Good;

import java.util.List;

public class PaymentAdapter extends CommonAdapter<Good> {

    private Context context;
    private boolean status = false;

    public PaymentAdapter(Context context, List<Good> list, int layoutId, boolean status) {
        super(context, list, layoutId);
        this.context = context;
        this.status = status;
    }

    /**
     * This changes only the flag; convert reads it at bind time, so each row reflects it the next
     * time it is bound.
     */
    public void setStatus(boolean status)
    {
        this.status = status;
    }
    @Override
    public void convert(ViewHolder holder, final Good item) {
            holder.setText(R.id.name, item.getObj_name());
            holder.setText(R.id.number, "×" + item.getNum());
            holder.setText(R.id.price, "￥" + item.getPrice());
        // Only VISIBLE is set here, so this adapter never hides the button again; its starting
        // visibility comes from the row layout.
        if (status)
        {
            holder.getView(R.id.QRCode).setVisibility(View.VISIBLE);
        }

        //点击事件
        if (context instanceof TicketDetailsActivity && status)
        {
            // The listener is attached only when the context is a TicketDetailsActivity and status
            // is true; otherwise this adapter leaves the button without a listener.
            holder.setClick(R.id.QRCode, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("gid",item.getId());
                    ((TicketDetailsActivity)context).openActivity(MQRCodeActivity.class,bundle);
                }
            });
        }
    }
}
