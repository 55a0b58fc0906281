/*
 * Binds Info news items to rows showing a title, a date and a remote picture. The picture URL is
 * built from a base address, the news upload folder and the item's file name. The shared Universal
 * Image Loader loads it asynchronously, caching in memory and on disk. It shows a loading drawable
 * while it works and a fallback drawable for an empty URL or a failure.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.domain.Info;
import com.braletor.watermuseum.utils.SplicingString;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public class InformationAdapter extends CommonAdapter<Info> {
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;

    public InformationAdapter(Context context, List<Info> list, int layoutId) {
        super(context, list, layoutId);
        // This is the same singleton init as in the other image adapters; only the first
        // configuration given to the loader is kept.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // 显示图片的配置
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.load)		//加载过程中的显示
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.load_fail) //空图片
                .showImageOnFail(R.drawable.load_fail)		//加载失败显示
                .build();
    }

    @Override
    public void convert(ViewHolder holder, Info info) {
        // Title and date are written only when non-empty; otherwise the row keeps its previous
        // text.
        if (!TextUtils.isEmpty(info.getTitle())) {
            holder.setText(R.id.content, info.getTitle());
        }
        if (!TextUtils.isEmpty(info.getCdate())) {
            holder.setText(R.id.time, info.getCdate());
        }
        //展览图片
        String imageURL = SplicingString.address("http://203.0.113.1:8083") + "/sl/upload/news/" + info.getPicture();
        // The picture loads on every bind. A null picture name is appended as the text null, so
        // the URL ends in /sl/upload/news/null rather than being empty.
        imageLoader.displayImage(imageURL, (ImageView) holder.getView(R.id.informationImage), options);
    }
}
