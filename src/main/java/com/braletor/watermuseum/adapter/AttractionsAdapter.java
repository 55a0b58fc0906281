/*
 * Binds Attractions items into a cell made of an image and a caption. Ids "-1" to "-4" mark fixed
 * entries that use local drawables and fixed labels. Any other id loads a remote picture through
 * the shared Universal Image Loader, using the display options built once in the constructor.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.domain.Attractions;
import com.braletor.watermuseum.utils.SplicingString;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public class AttractionsAdapter extends CommonAdapter<Attractions> {

    /**
     * This is the process-wide ImageLoader singleton, the same instance that every adapter calling
     * getInstance uses.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    public AttractionsAdapter(Context context, List<Attractions> list, int layoutId) {
        super(context, list, layoutId);
        // init acts on the singleton: once a configuration has been set, later init calls from
        // this or other adapters do not replace it.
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
    public void convert(ViewHolder holder, Attractions attractions) {
        // Cells are recycled, so the image and caption are first reset to a blank background and
        // empty text; a recycled cell therefore cannot keep the previous item's picture or label.
        // An empty or null id skips all binding.
        if (!TextUtils.isEmpty(attractions.getId())){
            holder.setImageResource(R.id.arrtractionsImage, R.drawable.white_background);
            holder.setText(R.id.arrtractionsText, "");

            // Negative ids are fixed shortcuts; "-4" sets only the icon, so its caption stays the
            // empty string written above.
            if (attractions.getId().equals("-1")){
                holder.setImageResource(R.id.arrtractionsImage, R.drawable.ic_tour_guide_service);
                holder.setText(R.id.arrtractionsText,"讲解服务");
            }else if (attractions.getId().equals("-2")){
                holder.setImageResource(R.id.arrtractionsImage, R.drawable.ic_scan_buy_ticket);
                holder.setText(R.id.arrtractionsText,"在线购票");
            }else if (attractions.getId().equals("-3")){
                holder.setImageResource(R.id.arrtractionsImage, R.drawable.ic_visit);
                holder.setText(R.id.arrtractionsText,"扫码购票");
            }else if (attractions.getId().equals("-4")){
                holder.setImageResource(R.id.arrtractionsImage, R.drawable.ic_visit);
            }else {
                // Example: pic "a.jpg" gives the SplicingString.address prefix followed by
                // /sl/upload/jd/a.jpg; a null pic is appended as the text null.
                String imageURL = SplicingString.address("http://203.0.113.1:8083") + "/sl/upload/jd/" + attractions.getPic();
                imageLoader.displayImage(imageURL, (ImageView) holder.getView(R.id.arrtractionsImage), options);
                holder.setText(R.id.arrtractionsText,attractions.getName());
            }
        }

    }
}
