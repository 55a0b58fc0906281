/*
 * A fragment that shows the user's profile tab. It has an avatar, a nickname, today's login order
 * number, and a three-page ViewPager under a sliding indicator line. Login state is read from
 * SharePreferenceUtil: an empty stored "id" means the user is logged out, and then taps on the
 * avatar or name open LoginActivity. New avatars come from the image selector or the camera. Both
 * are started on the host activity, and the result comes back through setHeadLayout or setCamera,
 * which show the image and call MeControllerImpl. MeView callbacks then persist "pic" and
 * "nickname". onCreate must run before onCreateView, because pref is used there.
 */
package com.braletor.watermuseum.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.MeAdapter;
import com.braletor.watermuseum.base.BaseFragment;
import com.braletor.watermuseum.controller.impl.MeControllerImpl;
import com.braletor.watermuseum.module.MeModule;
import com.braletor.watermuseum.utils.FileUtils;
import com.braletor.watermuseum.utils.SdcardDetecter;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.utils.SplicingString;
import com.braletor.watermuseum.view.MeView;
import com.braletor.watermuseum.widget.ActionSheetDialog;
import com.braletor.watermuseum.widget.EditPromoteDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.nereo.multi_image_selector.MultiImageSelector;

public class MeActivity extends BaseFragment implements MeView {

    /**
     * Created in onCreate. It is read by setLoginStatus and showLoggedIn and written by the MeView
     * callbacks.
     */
    private SharePreferenceUtil pref;

    @Inject
    MeControllerImpl meControllerImpl;

    private ImageLoader imageLoader;

    /**
     * Used with the host activity's startActivityForResult, so the camera result goes to the
     * activity rather than to this fragment.
     */
    public static final int CAMERA_REQUEST_CODE = 501;

    public static int PERFECTINFORMATION_REQUEST_CODE = 10;

    private static final String IMAGE_FILE_PATH = "/watermuseum/image/";

    /**
     * Replaced before every camera capture, so setCamera rebuilds the path of the most recent
     * capture.
     */
    private String IMAGE_FILE_NAME = FileUtils.radomFileName() + ".jpg";

    private String nickname;
    private String id;
    private String loginNumber;
    @Bind(R.id.headImage)
    ImageView headImage;

    @Bind(R.id.whiteImage)
    ImageView whiteImage;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.switchesTypeLayout)
    RelativeLayout switchesTypeLayout;

    @Bind(R.id.visitRecordText)
    TextView visitRecordText;

    @Bind(R.id.recordsOfConsumptionText)
    TextView recordsOfConsumptionText;

    @Bind(R.id.couponText)
    TextView couponText;

    @Bind(R.id.clickLoginText)
    TextView clickLoginText;

    @Bind(R.id.clickLoginLine)
    View clickLoginLine;

    @Bind(R.id.loginNumberText)
    TextView loginNumberText;

    private List<String> listTitle = new ArrayList<String>();
    private List<Fragment> listFragment = new ArrayList<Fragment>();

    private MeAdapter meAdapter;

    private VisitRecordFragment visitRecordFragment;
    private RecordsOfConsumptionFragment recordsOfConsumptionFragment;
    private CouponFragment couponFragment;

    private DisplayImageOptions options;

    /**
     * Set only by setLoginStatus. The avatar and nickname click handlers branch on it.
     */
    private boolean isLogged;

    private float density;

    /**
     * Index of the current tab, 0 to 2. It starts at 0, so switchPage(0) does nothing until
     * another tab has been chosen.
     */
    private int index = 0;

    View selectedLineView = null;
    int selectedLineWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come first: intTabLayout, initAdapter and setLoginStatus all use the bound
        // views.
        View view = inflater.inflate(R.layout.me, container, false);
        ButterKnife.bind(this, view);

        intTabLayout();

        initAdapter();

        // showPicture creates imageLoader and options, which showLoggedIn needs, so it has to run
        // before setLoginStatus.
        showPicture();
        setLoginStatus();

        return view;
    }

    /**
     * Each tab header maps to a fixed page index: 0 visits, 1 consumption, 2 coupons.
     */
    @OnClick(R.id.visitRecordLayout)
    void visitRecordLayout() {
        switchPage(0);
    }

    @OnClick(R.id.recordsOfConsumptionLayout)
    void recordsOfConsumptionLayout() {
        switchPage(1);
    }

    @OnClick(R.id.couponLayout)
    void couponLayout() {
        switchPage(2);
    }

    @OnClick(R.id.settingLayout)
    void settingLayout() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
        getActivity().overridePendingTransition(R.anim.push_left_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.headImage)
    void headImage() {
        // Logged-in users get a permission request and then the image source sheet. Anyone else is
        // sent to LoginActivity.
        if(isLogged) {
            AndPermission.with(getActivity())
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Toast.makeText(getActivity(), "拒绝了调用摄像头!",Toast.LENGTH_SHORT).show();
                        }
                    })
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            headImg();
                        }
                    }).start();

        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Shows a sheet with two sources. Gallery results come back under
     * PERFECTINFORMATION_REQUEST_CODE and camera results under CAMERA_REQUEST_CODE. Both go to the
     * host activity.
     */
    private void headImg() {
        new ActionSheetDialog(getContext()).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // 图片选择
                        MultiImageSelector.create(getContext())
                                .showCamera(false) // show camera or not
                                .count(1) // max select image size
                                .single() // single mode
                                .multi() // multi mode
                                .start(getActivity(), PERFECTINFORMATION_REQUEST_CODE);
                    }
                })
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    // The camera item first draws a new file name, so each capture gets its own
                    // file under IMAGE_FILE_PATH.
                    @Override
                    public void onClick(int which) {
                        // 拍照
                        IMAGE_FILE_NAME = FileUtils.radomFileName() + ".jpg";
                        Uri uri;
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // If external storage is not valid, no output location is set. setCamera
                        // performs the same check and then skips the update.
                        if (SdcardDetecter.isValid()) {
                            File file = new File(Environment.getExternalStorageDirectory() + IMAGE_FILE_PATH, IMAGE_FILE_NAME);
                            uri = Uri.fromFile(file);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(getActivity(),"com.braletor.watermuseum",file);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            } else {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            }
                        }
                        getActivity().startActivityForResult(intent, CAMERA_REQUEST_CODE);
                    }
                })
                .show();
    }

    @OnClick(R.id.clickLoginLayout)
    void clickLoginLayout() {
        // Logged out, this opens LoginActivity. Logged in, it asks for a new nickname. The label
        // changes at once, and the stored nickname changes only when the controller calls
        // saveNickname.
        if(isLogged) {
            EditPromoteDialog dialog = new EditPromoteDialog(getActivity());
            dialog.setContent("您确定要修改昵称?");
            dialog.setOnReDingzhiListener(new EditPromoteDialog.onReDingzhiListener() {
                @Override
                public void onReDingzhi(String edit_text) {
                    // Empty input is ignored, so neither the label nor the server is changed.
                    if(!TextUtils.isEmpty(edit_text)) {
                        clickLoginText.setText(edit_text);
                        meControllerImpl.updateWebuser(id, edit_text);
                    }
                }
            });
            dialog.show();
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = new SharePreferenceUtil(getActivity());
    }

    /**
     * Builds the indicator line and places it under the first of three equal tab slots.
     */
    private void intTabLayout() {
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        density = dm.density;
        int densityDpi = dm.densityDpi;
        float x = dm.xdpi;
        float y = dm.ydpi;

        // Worked example: widthPixels 1080 and density 3 give itemWidth 360.
        itemWidth = dm.widthPixels / 3;
        RelativeLayout.LayoutParams params;

        // Adding 0.5 rounds dp to pixels. 72dp at density 3 gives (int)216.5 = 216.
        selectedLineWidth = (int) (72.0f * density + 0.5);
        // The margin that centres the line in a slot: (360 - 216) / 2 = 72.
        margin = (itemWidth - selectedLineWidth) / 2;

        // Translation offsets are measured from the line's laid-out position, which already
        // includes this margin.
        currentDistance = margin;

        // A 1dp-high line, for example 3px at density 3.
        int selectedLineHeight = (int) (1.0f * density + 0.5);
        params = new RelativeLayout.LayoutParams(selectedLineWidth, selectedLineHeight); //设置宽高；
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);          //沿着父View的底部对齐；
        params.setMargins(margin, 0, 0, 0);                 //设置View边界的值；

        selectedLineView = new View(getActivity());   //初始化View对象；
        selectedLineView.setLayoutParams(params);                                       //设置该View的宽和高；
        selectedLineView.setBackgroundColor(Color.parseColor("#B8955B"));                                //设置该View的背景；
        switchesTypeLayout.addView(selectedLineView);                                   //把该View添加到开始声明的布局中；
    }

    /**
     * These are filled in by intTabLayout and read by onPageSelected and mobileAnimation.
     */
    private int currentDistance = 0;
    private int margin = 0;
    private int itemWidth = 0;

    // Slides the tab indicator horizontally and remembers where it stopped
    void mobileAnimation(int from,int to){
        // The offsets are in pixels relative to the view's layout position. from is where the
        // previous animation left the line.
        TranslateAnimation animation = new TranslateAnimation(from,to,0,0);
        // The layout params never change, so fill-after is what keeps the line at its end position
        // once the 500 ms run ends.
        animation.setFillAfter(true);
        animation.setDuration(500);
        selectedLineView.startAnimation(animation);
        // Stored so the next animation starts where this one stopped.
        currentDistance = to;
    }

    private void initAdapter() {
        // Clearing first keeps repeated onCreateView calls from adding the titles and fragments
        // twice.
        listTitle.clear();
        listFragment.clear();
        listTitle.add("参观记录");
        listTitle.add("消费记录");
        listTitle.add("优惠券");

        visitRecordFragment = new VisitRecordFragment();
        recordsOfConsumptionFragment = new RecordsOfConsumptionFragment();
        couponFragment = new CouponFragment();

        listFragment.add(visitRecordFragment);
        listFragment.add(recordsOfConsumptionFragment);
        listFragment.add(couponFragment);

        meAdapter = new MeAdapter(getChildFragmentManager(), listFragment, listTitle);

        viewPager.setAdapter(meAdapter);
        // With three pages, a limit of 3 keeps all of them alive while switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through switchPage. When a tab click calls setCurrentItem, this
                // listener fires again with the same index, and switchPage returns early, so the
                // two paths never loop.
                switchPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showPicture() {
        imageLoader = ImageLoader.getInstance();
        // Called from both onCreateView and onResume, so init runs every time the fragment
        // resumes.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));

        // Memory and disk caching, EXIF rotation, RGB_565 bitmaps, and a 180px corner radius for a
        // rounded avatar.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(180)).build();
    }

    public void switchPage(int index) {
        // Re-selecting the current tab does nothing. This guard also stops the re-entry from
        // setCurrentItem.
        if (index == this.index) {
            return;
        }
        this.index = index;
        onPageSelected(this.index);
        showIndexPage();
    }

    /**
     * Resets all tab labels to grey, then highlights one label and moves the line.
     */
    public void onPageSelected(int position) {
        reset();

        // A position outside 0 to 2 leaves every label grey and the line where it is.
        switch (position) {
            case 0:
                mobileAnimation(currentDistance,0);
                visitRecordText.setTextColor(Color.parseColor("#B8955B"));
                break;
            case 1:
                // With the example numbers, 72 * 2 + 216 = 360, one itemWidth. The line moves to
                // 432..648, centred in the 360..720 slot.
                mobileAnimation(currentDistance,margin * 2 + selectedLineWidth);
                recordsOfConsumptionText.setTextColor(Color.parseColor("#B8955B"));
                break;
            case 2:
                // 360 + 144 + 216 = 720, which places the line at 792..1008 in the third slot.
                mobileAnimation(currentDistance,itemWidth + margin * 2 + selectedLineWidth);
                couponText.setTextColor(Color.parseColor("#B8955B"));
                break;
        }
    }

    /**
     * smoothScroll is true, so the pager animates to the page, and its listener re-enters
     * switchPage harmlessly.
     */
    private void showIndexPage() {
        viewPager.setCurrentItem(index, true);
    }

    private void reset() {
        visitRecordText.setTextColor(Color.parseColor("#333333"));
        recordsOfConsumptionText.setTextColor(Color.parseColor("#333333"));
        couponText.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * The "id" value decides the login state and is kept for the update calls to the controller. A
     * null or empty id means logged out.
     */
    public void setLoginStatus() {
        id = (String) pref.getData("id", "string");
        if(TextUtils.isEmpty(id)) {
            isLogged = false;
            showNotLoggedIn();
        } else {
            isLogged = true;
            showLoggedIn();
        }
    }

    /**
     * Fills the header from stored preferences: avatar, nickname, and the "第 n 位" visitor line.
     */
    private void showLoggedIn() {
        whiteImage.setVisibility(View.VISIBLE);
        String pic = (String) pref.getData("pic", "string");
        // With no stored picture, the default logo is shown and the white ring image is not
        // loaded, although whiteImage stays visible.
        if(TextUtils.isEmpty(pic)) {
            headImage.setImageResource(R.drawable.ic_userlogo_default);
        } else {
            // Both caches are cleared so the server avatar is fetched again instead of served from
            // cache.
            imageLoader.clearMemoryCache();
            imageLoader.clearDiskCache();
            imageLoader.displayImage(SplicingString.address("http://203.0.113.10:8083") + "/sl/upload/logo/" + (String) pref.getData("pic", "string"), headImage, options);

            imageLoader.displayImage("drawable://" + R.drawable.head_image_white_ring, whiteImage, options);
        }

        nickname = (String) pref.getData("nickname", "string");
        loginNumber = (String) pref.getData("loginsort", "string");

        clickLoginText.setText(nickname);
        clickLoginLine.setVisibility(View.GONE);

        loginNumberText.setVisibility(View.VISIBLE);
        // The visitor number comes straight from the stored "loginsort" string.
        loginNumberText.setText("您是今日第 " + loginNumber + " 位游客");

        // Builds spans over the current label text. For "您是今日第 12 位游客", the first span covers
        // "您是今日第".
        SpannableStringBuilder ssb = new SpannableStringBuilder(loginNumberText.getText().toString());

        TextAppearanceSpan systemTextSpan = new TextAppearanceSpan(getContext(), R.style.loginNumber0);
        TextAppearanceSpan textSpan = new TextAppearanceSpan(getContext(), R.style.loginNumber1);

        ssb.setSpan(systemTextSpan, 0, loginNumberText.getText().toString().indexOf("第") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span runs from just after "第" through "位", so it covers " 12 位".
        ssb.setSpan(textSpan, loginNumberText.getText().toString().indexOf("第") + 1,loginNumberText.getText().toString().indexOf("位") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The third span starts at "位" and runs to the end, so it overlaps the last character of
        // the second.
        ssb.setSpan(new TextAppearanceSpan(getContext(), R.style.loginNumber0), loginNumberText.getText().toString().indexOf("位"), loginNumberText.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        loginNumberText.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Shows the unknown-user avatar and the tap-to-login prompt with its underline, and hides the
     * ring and the visitor number.
     */
    private void showNotLoggedIn() {
        whiteImage.setVisibility(View.GONE);
        headImage.setImageResource(R.drawable.head_image_unknown);
        clickLoginText.setText("点击登录");
        clickLoginLine.setVisibility(View.VISIBLE);

        loginNumberText.setVisibility(View.GONE);
    }

    public void setHeadLayout(String path) {
        imageLoader.displayImage("file://" + path, headImage, options);
        meControllerImpl.updateLogo(id, path);
    }

    /**
     * Rebuilds the exact path that headImg set as EXTRA_OUTPUT. It is correct only for the latest
     * capture, and it does nothing when storage is not valid.
     */
    public void setCamera() {
        if (SdcardDetecter.isValid()) {
            String imagePath = Environment.getExternalStorageDirectory() + IMAGE_FILE_PATH + IMAGE_FILE_NAME;
            imageLoader.displayImage("file://" + imagePath, headImage, options);
            meControllerImpl.updateLogo(id, imagePath);
        }
    }

    @Override
    public void onUpdateLogoSuccesson(String pic) {
        pref.saveData("pic", pic);
    }

    @Override
    public void saveNickname(String mNickname) {
        if(!TextUtils.isEmpty(mNickname)) {
            pref.saveData("nickname", mNickname);
        }
    }

    @Override
    public void onResume() {
        // Refreshing here lets changes made in LoginActivity or SettingActivity show when the user
        // returns.
        super.onResume();
        showPicture();
        setLoginStatus();
        // onPageStart and onPageEnd in onPause use the same page name, so each visit is timed as
        // one page view.
        MobclickAgent.onPageStart("MeActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MeActivity");
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new MeModule(this));
    }
}
