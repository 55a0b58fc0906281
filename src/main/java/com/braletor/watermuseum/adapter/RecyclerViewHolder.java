/*
 * Holds the three views of a date cell (the clickable layout, the date text and the selection
 * image). They are looked up once per holder so RecyclerAdapter can bind them without repeated
 * findViewById calls.
 */
package com.braletor.watermuseum.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braletor.watermuseum.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout recyclerItem;
    TextView number;
    ImageView selectIamge;
    public RecyclerViewHolder(View itemView) {
        super(itemView);

        recyclerItem = (RelativeLayout) itemView.findViewById(R.id.recyclerItem);
        number = (TextView) itemView.findViewById(R.id.number);
        selectIamge = (ImageView) itemView.findViewById(R.id.selectIamge);
    }
}
