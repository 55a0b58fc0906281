/*
 * Binds Order items to a row of consumption history: order name, day of use, an icon chosen by
 * order type, price and payment status text.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.domain.Order;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class RecordsOfConsumptionAdapter extends CommonAdapter<Order> {

    public RecordsOfConsumptionAdapter(Context context, List<Order> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Order order) {
        if (!TextUtils.isEmpty(order.getOrder_name())) {
            holder.setText(R.id.orderName, order.getOrder_name());
        }

        // The date is parsed from its start and re-formatted as yyyy-MM-dd, so a value with a time
        // after the day keeps only the day part. If parsing fails, the stack trace is printed and
        // the row shows " 当日使用" with an empty date.
        if (!TextUtils.isEmpty(order.getYxdate())) {
            String info = "";
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                info = format.format(format.parse(order.getYxdate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.setText(R.id.useTime, info + " 当日使用");
        }
        if (!TextUtils.isEmpty(order.getType())) {
            // Type "1" gets the ticket icon and "2" the service icon; any other type leaves the
            // icon as it was.
            if (order.getType().equals("1")) {
                holder.setImageResource(R.id.icon, R.drawable.ticket_icon);
            } else if (order.getType().equals("2")) {
                holder.setImageResource(R.id.icon, R.drawable.service);
            }
        }
        if (!TextUtils.isEmpty(order.getOrder_amount())) {
            // Amounts above zero are printed as given, while zero or a negative amount prints
            // ￥0.00. A non-numeric amount makes parseFloat throw NumberFormatException.
            if (Float.parseFloat(order.getOrder_amount()) > 0) {
                holder.setText(R.id.price, "￥" + order.getOrder_amount());
            } else {
                holder.setText(R.id.price, "￥" + "0.00");
            }
        }
        if (!TextUtils.isEmpty(order.getStatus())) {
            holder.setText(R.id.payStatus, order.getStatus());
        }
    }
}
