/*
 * Binds Coupon items in a selection list: the name, expiry text in grey, and a check icon shown
 * only when the coupon's click flag is set.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.domain.Coupon;

import java.util.List;

public class CouponItemAdapter extends CommonAdapter<Coupon> {

    private Context context;
    public CouponItemAdapter(Context context, List<Coupon> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, Coupon coupon) {
        holder.setText(R.id.name, coupon.getName());
        holder.setText(R.id.validity, "有效期至" + coupon.getEndtime(),R.color.grey);
        // The icon is hidden first and then shown only for a flagged coupon, so recycled rows do
        // not keep a stale check mark.
        holder.setViewGone(R.id.choiceIcon);
        if (coupon.isClick()) holder.setVisible(R.id.choiceIcon);
    }
}
