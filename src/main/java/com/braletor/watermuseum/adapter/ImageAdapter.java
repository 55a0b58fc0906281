/*
 * Shows image file names from one directory as thumbnails. Tapping a thumbnail starts CutActivity
 * for a result, passing the directory and the file name; the hosting Activity receives the result
 * under request code 11.
 */
package com.braletor.watermuseum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.activity.CutActivity;

import java.util.LinkedList;
import java.util.List;

public class ImageAdapter extends CommonAdapter<String> {
    /**
     * This is the directory the item names are relative to, and each path is built as dirPath +
     * "/" + name. For example, "/sdcard/DCIM" and "a.jpg" give "/sdcard/DCIM/a.jpg".
     */
    private String dirPath;

    //位置及被选中图片的名字
    public static List<String> selectedImage = new LinkedList<String>();

    public ImageAdapter(Context context, List<String> list, int layoutId, String dirPath) {
        super(context, list, layoutId);
        this.dirPath = dirPath;

    }

    @Override
    public void convert(ViewHolder holder, final String item) {
        // The fallback image is set first, so a recycled cell starts from it before setImageByUrl
        // applies the new path.
        holder.setImageResource(R.id.itemImage, R.drawable.load_fail);
        holder.setImageByUrl(R.id.itemImage, dirPath + "/" + item);

        ImageView itemImage = holder.getView(R.id.itemImage);
        // mContext must be an Activity, because the click handler casts it to start CutActivity
        // and to set the transition animation.
        itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CutActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("dirPath", dirPath);
                bundle.putString("item", item);
                intent.putExtras(bundle);
                ((Activity) mContext).startActivityForResult(intent, 11);
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, android.R.anim.fade_out);
            }
        });

    }
}
