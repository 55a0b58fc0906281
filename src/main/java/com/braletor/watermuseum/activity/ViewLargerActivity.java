/*
 * Shows one drawable in a zoomable image view; the resource id comes from the "image" extra of the
 * launching intent and is read once in onCreate.
 */
package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.widget.ZoomImageView;

public class ViewLargerActivity extends Activity {
    @Bind(R.id.zoomImage)
    ZoomImageView zoomImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_larger);
        ButterKnife.bind(this);
        // A missing extra gives 0, which is passed on unchanged.
        zoomImage.setImageResource(this.getIntent().getIntExtra("image",0));
    }
}
