/*
 * Each item is a percentage string and convert adds the sign, so "35" shows as "35%"; the row
 * layout must contain R.id.percent.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;

import com.braletor.watermuseum.R;

import java.util.List;

/**
 * The visit record: one row with the share of the museum the visitor has seen, in percent.
 */
public class VisitRecordAdapter extends CommonAdapter<String> {

    public VisitRecordAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String percent) {
        holder.setText(R.id.percent, percent + "%");
    }
}
