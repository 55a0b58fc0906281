/*
 * Pages through QRCode entries in a ViewPager, creating one full-size ImageView per entry on
 * demand. instantiateItem builds the view and loads the code image from a URL made of a base
 * address, the ewm upload folder and the entry's file name. It then adds the view to the
 * container, and destroyItem removes it again. The view itself serves as the page key. Images load
 * through the shared Universal Image Loader unscaled and decoded as ARGB_8888.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.domain.QRCode;
import com.braletor.watermuseum.utils.SplicingString;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.List;

public class QRCodePageAdapter extends PagerAdapter {
    private Context context;
    private List<QRCode> qrCodes;
    private String TAG = "QRCodePageAdapter";
    private final ImageLoader imageLoader ;
    private final DisplayImageOptions options;

    public QRCodePageAdapter(Context context, List<QRCode> qrCodes) {
        this.context = context;
        this.qrCodes = qrCodes;
        //图片异步加载
        imageLoader = ImageLoader.getInstance();
        // This init acts on the shared singleton, so only the first configuration given to the
        // loader is kept.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // 显示图片的配置
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.white_background)
                .imageScaleType(ImageScaleType.NONE)// 设置图片缩放方式
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.ARGB_8888) // 设置图片的解码类型
                .displayer(new SimpleBitmapDisplayer()) // 简单显示
                .build();
    }

    @Override
    public int getCount() {
        // The count is read from the caller's list each time, so the list must not shrink without
        // notifyDataSetChanged.
        return qrCodes.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the exact view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new ImageView is made for each page; with FIT_XY and match-parent sizes, the image
        // stretches to fill the page whatever its aspect ratio.
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // Both the memory and disk caches are emptied before every load. Each page therefore
        // fetches its image from the network again, and images cached for other pages or adapters
        // are dropped too.
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        // For example, an ewm of "x.png" yields the SplicingString.address prefix followed by
        // /sl/upload/ewm/x.png.
        String imageURL = SplicingString.address("http://203.0.113.1:8083") + "/sl/upload/ewm/" + qrCodes.get(position).getEwm();
        Log.d(TAG, "instantiateItem: " + imageURL);
        imageLoader.displayImage(imageURL, img, options);
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 将图片控件添加到ViewPager
        container.addView(img);
        return img;
    }
}
