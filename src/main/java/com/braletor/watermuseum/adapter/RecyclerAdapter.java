/*
 * Shows DateItem entries as date cells in a RecyclerView; each cell is inflated from
 * R.layout.recycler_item and held by RecyclerViewHolder. Optional dates are drawn in black and the
 * rest in grey. Tapping an optional date asks the hosting DateSelectionActivity to clear earlier
 * selections, then marks the item selected and shows its check image.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.activity.DateSelectionActivity;
import com.braletor.watermuseum.domain.DateItem;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder>{

    private Context context;
    private List<DateItem> dateItems;
    private String TAG = "RecyclerAdapter";
    /**
     * Passed unchanged to DateSelectionActivity.clear on each tap, together with the tapped date's
     * number.
     */
    private int count = 0;
    public RecyclerAdapter(Context context, List<DateItem> dateItems,int count) {
        this.context = context;
        this.dateItems = dateItems;
        this.count = count;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item,parent,false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        holder.number.setText(dateItems.get(position).getNumber());
        // Grey is set first and switched to black only for optional dates, so a recycled holder
        // never keeps the previous item's colour.
        holder.number.setTextColor(Color.parseColor("#B3B3B3"));
        if (dateItems.get(position).isOptional()){
            holder.number.setTextColor(Color.parseColor("#000000"));
        }

        // The handler uses the position captured at bind time and ignores taps on dates that are
        // not optional. The context must be a DateSelectionActivity, or the cast inside the
        // handler throws.
        holder.recyclerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateItems.get(position).isOptional()){
                    Log.d(TAG, "onClick: " + dateItems.get(position).getNumber());
                    ((DateSelectionActivity)context).clear(count,dateItems.get(position).getNumber());
                    // Selection is stored on the item, so a later rebind restores the check image
                    // from isSelected.
                    dateItems.get(position).setIsSelected(true);
                    holder.selectIamge.setVisibility(View.VISIBLE);
                }
            }
        });

        // The check image is hidden and then shown from the stored flag, so recycled holders show
        // only their own item's selection.
        holder.selectIamge.setVisibility(View.GONE);
        if (dateItems.get(position).isSelected()){
            holder.selectIamge.setVisibility(View.VISIBLE);
        }
    }

    private void clear(){
        for (DateItem dateItem :dateItems){
            dateItem.setIsSelected(false);
        }
    }
    @Override
    public int getItemCount() {
        return dateItems.size();
    }
}
