/*
 * getView gets a row holder from ViewHolder.get, reusing a recycled row when it has one, then
 * passes it with the item at that position to convert and returns the holder's row view. The row
 * layout id is fixed at construction, so every row shares one layout.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over one row layout. Subclasses only fill a row in convert; rows are recycled
 * through ViewHolder, so convert has to set every view it changes.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    /**
     * Replaces the rows with the given list (the adapter keeps the list itself) and redraws.
     */
    public void setmDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list never calls getItem and the adapter can be
        // built before data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder's position is set to this one before convert runs, so convert can read it
        // through getPosition.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * Fills one row with its item.
     */
    public abstract void convert(ViewHolder holder, T item);
}
