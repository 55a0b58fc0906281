/*
 * Previews a local image file and lets the user confirm or dismiss it. onCreate takes the file
 * path from the intent, initialises the shared image loader and display options, then shows the
 * file. Confirming returns the path to the caller under "localImagePath" with CUT_RESULT_CODE. The
 * back area and the back key only finish with a slide-out animation, without setting a result.
 */
package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.utils.T;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class PictureDetailsActivity extends Activity {

    private String imagePath; //图片地址
    private ImageLoader imageLoader;

    /**
     * This is used as the setResult code instead of RESULT_OK, so the caller must compare against
     * this value.
     */
    public static int CUT_RESULT_CODE = 1111; //裁剪结果
    private static final int PHOTO_REQUEST_CUT = 3; //结果

    @Bind(R.id.picture)
    ImageView picture;

    @OnClick(R.id.backLayout)
    void backLayout() {
        finish();
        overridePendingTransition(0, R.anim.push_right_out);
    }

    @OnClick(R.id.applyLayout)
    void applyLayout() {
        apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_details);

        ButterKnife.bind(this);

        imagePath = getIntent().getStringExtra("imagePath");

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(getBaseContext()));
        // options must be built here, before showPicture runs; the field is declared further down
        // and stays null until this assignment.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        showPicture();
    }

    private void showPicture() {
        if (!TextUtils.isEmpty(imagePath) && !TextUtils.isEmpty(imagePath)) {
            imageLoader.displayImage("file://" + imagePath, picture, options);
        } else {
            T.showShort(this, "图片获取出错，请返回重试！");
        }
    }

    private void apply() {
        // Reuses the launching intent, so its original extras go back together with
        // localImagePath.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("localImagePath", imagePath);
        intent.putExtras(bundle);
        setResult(CUT_RESULT_CODE, intent);
        finish();
        overridePendingTransition(0, R.anim.push_right_out);
    }

    public DisplayImageOptions options;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the press-down of back is handled; returning true skips the default back handling.
        // Other keys and actions fall through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: // 拦截返回按钮

                    finish();
                    overridePendingTransition(0, R.anim.push_right_out);
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);

    }
}
