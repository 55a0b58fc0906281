/*
 * Binds Coupon items to a row with a name, an expiry line and one of three state markers chosen by
 * the status code. Tapping the "use now" area opens BuyTicketActivity from the adapter's context.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.activity.BuyTicketActivity;
import com.braletor.watermuseum.domain.Coupon;

import java.util.List;

public class CouponAdapter extends CommonAdapter<Coupon> {
    public CouponAdapter(Context context, List<Coupon> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Coupon coupon) {
        // Name and expiry are written only when non-empty; otherwise the view keeps whatever text
        // it already holds.
        if (!TextUtils.isEmpty(coupon.getName())) {
            holder.setText(R.id.couponName, coupon.getName());
        }
        if (!TextUtils.isEmpty(coupon.getEndtime())) {
            holder.setText(R.id.validity, "有效期至" + coupon.getEndtime());
        }
        // All three markers are hidden first, so a recycled row shows only the marker for its own
        // status. A status that is empty or not 1, 2 or 3 shows none.
        holder.setGone(R.id.alreadyUsed);
        holder.setGone(R.id.expired);
        holder.setViewGone(R.id.immediateUseLayout);

        if (!TextUtils.isEmpty(coupon.getStatus())) {
            if (coupon.getStatus().equals("1")) {
                holder.setVisible(R.id.alreadyUsed);
            } else if (coupon.getStatus().equals("2")) {
                holder.setVisible(R.id.immediateUseLayout);
            } else if (coupon.getStatus().equals("3")) {
                holder.setVisible(R.id.expired);
            }
        }

        // The listener is attached on every bind, even while the area is hidden. A view that is
        // gone receives no taps, so only status "2" rows can start the activity.
        RelativeLayout immediateUseLayout = holder.getView(R.id.immediateUseLayout);
        immediateUseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are added, so the coupon itself is not passed to BuyTicketActivity.
                Intent intent = new Intent(mContext, BuyTicketActivity.class);
                mContext.startActivity(intent);
            }
        });

    }
}
