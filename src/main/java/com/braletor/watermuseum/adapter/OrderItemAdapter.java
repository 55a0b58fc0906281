/*
 * Binds OrderItem rows with a display name, a whole-number quantity and the total text.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.domain.OrderItem;

import java.text.DecimalFormat;
import java.util.List;

public class OrderItemAdapter extends CommonAdapter<OrderItem> {

    private String name;

    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public OrderItemAdapter(Context context, List<OrderItem> list, int layoutId, String name) {
        super(context, list, layoutId);
        this.name = name;
    }

    @Override
    public void convert(ViewHolder holder, OrderItem orderItem) {
        // The title is shown with the name in brackets, as in "Adult ( Ticket )", unless it is
        // null or the literal string "null"; in that case only the name is shown.
        if (!(orderItem.getTitle() == null) && !orderItem.getTitle().equals("null")) {
            holder.setText(R.id.name, orderItem.getTitle() + " ( " + orderItem.getName() + " )");
        } else {
            holder.setText(R.id.name, orderItem.getName());
        }
        // The cast to int drops any fractional part of the count before the "×" prefix is added.
        holder.setText(R.id.number, "×" + (int) orderItem.getCount());
        holder.setText(R.id.price, orderItem.getTotal());
    }
}
