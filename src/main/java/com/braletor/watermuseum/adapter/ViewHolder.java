/*
 * ViewHolder.get reuses the holder stored in a recycled row's tag or inflates a new row; the
 * setters then find child views through getView, which caches each by id in a SparseArray so
 * findViewById runs once per id and row. Every setter returns the holder, so calls chain.
 * setImageByUrl reads the file's size first and then decodes at a power-of-two reduction.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row of a CommonAdapter list. The row view carries its holder as its tag, so a recycled row
 * keeps the views it has already looked up; only the position changes.
 */
public class ViewHolder {

    /** Longest side, in pixels, that setImageByUrl decodes a local picture to. */
    private static final int MAX_IMAGE_SIDE = 256;

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;
    private final Context mContext;
    private int mPosition;

    /**
     * Inflating against parent with attachToRoot false gives the row the list's layout params
     * without adding it. Tagging the row with this holder is what lets get find it again.
     */
    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.mPosition = position;
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * Returns the holder of the recycled row, or inflates a new row when there is none.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A row whose tag is not a holder is not reused; a fresh row replaces it.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Position of the item the row shows now.
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * The row's view with this id, looked up once per row.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A missing id stores null, which reads back as not cached, so findViewById runs again on
        // each call for that id.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Sets the text and its colour, given as a colour resource.
     */
    public ViewHolder setText(int viewId, String text, int colorRes) {
        TextView view = getView(viewId);
        view.setText(text);
        view.setTextColor(mContext.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    /**
     * Shows the picture file at this local path, scaled down; an unreadable file leaves the
     * view as it is.
     */
    public ViewHolder setImageByUrl(int viewId, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds the first decode only fills in the width and height and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles until the longer side fits: for a 1000x600 picture the checks give 1000, then
        // 500, then 250, so sample is 4 and the bitmap decodes to about 250x150. For an unreadable
        // file the bounds read -1, so sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null bitmap leaves the view as it was, which in a recycled row is the previous item's
        // picture.
        if (bitmap != null) {
            ImageView view = getView(viewId);
            view.setImageBitmap(bitmap);
        }
        return this;
    }

    public ViewHolder setVisible(int viewId) {
        getView(viewId).setVisibility(View.VISIBLE);
        return this;
    }

    public ViewHolder setGone(int viewId) {
        getView(viewId).setVisibility(View.GONE);
        return this;
    }

    /**
     * Hides the view and frees its space, as setGone.
     */
    public ViewHolder setViewGone(int viewId) {
        getView(viewId).setVisibility(View.GONE);
        return this;
    }

    public ViewHolder setClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
