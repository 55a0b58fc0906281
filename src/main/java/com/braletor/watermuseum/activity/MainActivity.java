/*
 * Runs the app's main screen, which keeps three fragments (home, me and a Bluetooth map) in one
 * container and shows the selected one by hiding the others, plus a scan-code button. On creation
 * it reads the saved login from preferences, injects its controller through a scoped Dagger graph,
 * binds views, registers two broadcast receivers and asks for permissions before starting the
 * beacon and location services. It then asks the controller for the ad list and the server
 * version, whose results come back through the MainView callbacks. Location broadcasts store the
 * latest point, which warning broadcasts later report through the controller, and onDestroy stops
 * what was started and unregisters both receivers.
 */
package com.braletor.watermuseum.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvania.map.map3d.entity.BRTPoiEntity;
import com.zalvania.map.map3d.entity.BRTPoint;
import com.braletor.watermuseum.R;
import com.braletor.watermuseum.application.MyApplication;
import com.braletor.watermuseum.controller.impl.MainControllerImpl;
import com.braletor.watermuseum.domain.AdvertisingPicture;
import com.braletor.watermuseum.model.VersionEntity;
import com.braletor.watermuseum.model.YqInfoEntity;
import com.braletor.watermuseum.module.MainModule;
import com.braletor.watermuseum.services.BeaconService;
import com.braletor.watermuseum.services.DownloadService2;
import com.braletor.watermuseum.services.LoactionService;
import com.braletor.watermuseum.utils.FileUtils;
import com.braletor.watermuseum.utils.NormalDialog;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.utils.SplicingString;
import com.braletor.watermuseum.view.MainView;
import com.braletor.watermuseum.zxing.MipcaActivityCapture;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import dagger.ObjectGraph;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends FragmentActivity implements MainView {

    static {
        // Loading in a static initializer puts both native libraries in place before any instance
        // exists, so onCreate and the map fragment can rely on them; a missing library fails at
        // class load with UnsatisfiedLinkError.
        System.loadLibrary("BRTLocationEngine");
        System.loadLibrary("BRTMapSDK");
    }

    /**
     * Filled by activityGraph.inject in onCreate and null before it, so injection has to precede
     * the getAdList and getVersion calls and every receiver callback that uses the controller.
     */
    @Inject
    MainControllerImpl mainControllerImpl;

    /**
     * These views are assigned by ButterKnife.bind in onCreate; reset and switchPage dereference
     * them, so they can run only after binding.
     */
    @Bind(R.id.scanCodeIcon)
    ImageView scanCodeIcon;
    @Bind(R.id.homePageIcon)
    ImageView homePageIcon;
    @Bind(R.id.homePageText)
    TextView homePageText;
    @Bind(R.id.navigationIcon)
    ImageView navigationIcon;
    @Bind(R.id.navigationTv)
    TextView navigationTv;
    @Bind(R.id.meIcon)
    ImageView meIcon;
    @Bind(R.id.meText)
    TextView meText;

    /**
     * Kept so onActivityResult can hand picture and camera results to the same "me" fragment that
     * initAdapter placed or recovered under tag "page1".
     */
    private MeActivity meActivity;
    private WarringBroadcast warringBroadcast;
    private LocationBroadcast locationBroadcast;
    private String TAG = "MainActivity";
    /**
     * Request code that lets onActivityResult tell the scanner's result apart from the "me"
     * fragment's request codes.
     */
    private static final int SCANNIN_GREQUEST_CODE = 1;
    /**
     * Set by onGetVersionSuccess and read when DownloadService2 is started, so a download started
     * before a version reply would carry the empty string.
     */
    private String apkUrl = "";
    private ObjectGraph activityGraph;
    /**
     * The service intents are stored so onDestroy stops the same services; they stay null when the
     * permission request is never granted, and the null checks there then skip stopService.
     */
    private Intent beaconIntent;
    private Intent loactionIntent;

    /**
     * Tab indices are home 0, me 1 and map 2, matching the order fragments are added in
     * initAdapter.
     */
    @OnClick(R.id.homePageLayout)
    void homePageLayout() {
        switchPage(0);
    }

    @OnClick(R.id.scanCodeLayout)
    void scanCodeLayout() {
        // The scanner needs a signed-in user: an empty or null id from preferences sends the user
        // to LoginActivity instead.
        String id = (String) pref.getData("id", "string");
        if (TextUtils.isEmpty(id)) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        } else {
            // From API 23 the camera and storage permissions are requested at runtime and the
            // scanner opens only in the granted callback; on older versions they are granted at
            // install, so the same intent is launched directly below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AndPermission.with(this).permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Toast.makeText(MainActivity.this, "您拒绝了水博调用扫码的相关权限!", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent();
                                intent.setClass(MainActivity.this, MipcaActivityCapture.class);
                                // With CLEAR_TOP, an existing scanner instance in the task is
                                // reused and activities above it are closed, instead of another
                                // copy being stacked.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 3);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                            }
                        }).start();

            }else{
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                intent.putExtras(bundle);
                startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
            }
        }
    }

    @OnClick(R.id.meLayout)
    void meLayout() {
        switchPage(1);
    }

    @OnClick(R.id.gnNavigationLayout)
    void navigationLayout() {
        switchPage(2);
    }

    /**
     * Holds the stored name under key "usernmae" only while an id is saved, otherwise null; both
     * receivers read it when reporting to the controller.
     */
    private String loginNumber =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the fragment manager brings back the previously added fragments, and the
        // back stack is cleared here; initAdapter then finds those fragments by tag instead of
        // adding duplicates.
        if (savedInstanceState != null) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        setContentView(R.layout.main);
        // Preferences must exist before the id lookup and before any click handler or ad callback
        // reads them.
        pref = new SharePreferenceUtil(this);
        id = (String) pref.getData("id", "string");
        if (!TextUtils.isEmpty(id)) {
            loginNumber = (String) pref.getData("usernmae", "string");
        } else {
            loginNumber =null;
        }
        // The scoped graph is built from getModules on top of the application graph, then injected
        // into this activity; this must come before the controller calls at the end of onCreate.
        activityGraph = ((MyApplication) getApplication()).createScopedGraph(getModules().toArray());
        activityGraph.inject(this);
        ButterKnife.bind(this);
        IntentFilter filter = new IntentFilter();
        // Warning broadcasts arrive on this action; the receiver stays registered until onDestroy.
        filter.addAction("com.braletor.watermuseum");
        warringBroadcast = new WarringBroadcast();
        registerReceiver(warringBroadcast, filter);

        locationBroadcast = new LocationBroadcast();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only this app's own position broadcasts, from LoactionService, reach the receiver.
            registerReceiver(locationBroadcast, new IntentFilter("com.braletor.watermuseum.map"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(locationBroadcast, new IntentFilter("com.braletor.watermuseum.map"));
        }
        // Order matters: Bluetooth is checked and switched on first, services start once
        // permissions are granted, fragments are placed, the picture cache directory is created,
        // and only then are the ad and version requests sent.
        checkBluetoothValid();
        startMyService();
        initAdapter();
        FileUtils.createDir(FileUtils.CACHE_PIC);
        // Both requests answer asynchronously through onGetAdSuccess and onGetVersionSuccess.
        mainControllerImpl.getAdList();
        mainControllerImpl.getVersion();
    }



    SharePreferenceUtil pref;
    private String id;
    /**
     * 权限组
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * A smaller set, requested again on every switch to the map tab before the map fragment is
     * initialised.
     */
    private String[] mapPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private List<String> perminssionList = new ArrayList<>();

    /**
     * On grant both services start; on denial a two-button dialog appears whose cancel button
     * finishes the activity and whose confirm button calls startMyService again, so the request
     * repeats until the user grants or cancels.
     */
    private void startMyService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this).permission(permissions).onGranted(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                    beaconIntent = new Intent(MainActivity.this, BeaconService.class);
                    startService(beaconIntent);

                    loactionIntent = new Intent(MainActivity.this, LoactionService.class);
                    startService(loactionIntent);
                }
            }).onDenied(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                    NormalDialog.Builder builder = new NormalDialog.Builder(MainActivity.this, "twoButton");
                    builder.setTitle("拒绝授权将影响程序的正常运行，是否重新授权？");
                    builder.setTitleSize(12);
                    builder.setLeftButtonTitle("取消");
                    builder.setLeftButtonTitleSize(14);
                    builder.setLeftButtonTitleColor(getResources().getColor(R.color.black));
                    builder.setRightButtonTitle("确定");
                    builder.setRightButtonTitleSize(14);
                    builder.setRightButtonTitleColor(getResources().getColor(R.color.black));
                    builder.setCancelOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(MainActivity.this, "中国水博已退出，您拒绝了程序相关的权限", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.setSubmitOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startMyService();
                        }
                    });
                    builder.create().show();
                }
            }).start();
        } else {
            beaconIntent = new Intent(MainActivity.this, BeaconService.class);
            startService(beaconIntent);

            loactionIntent = new Intent(MainActivity.this, LoactionService.class);
            startService(loactionIntent);
        }
    }

    /**
     * Returns the one module used to extend the application graph in onCreate; being protected, a
     * subclass can return more modules.
     */
    protected List<Object> getModules() {
        return Arrays
                .<Object>asList(new MainModule(this));
    }

    /**
     * 判断某个服务是否正在运行的方法
     *
     * @param serviceName 是包名+服务的类名
     * @return true代表正在运行，false代表服务没有正在运行
     */
    private boolean isServiceRun(String serviceName) {
        // Asks ActivityManager for at most 30 running services and returns true at the first whose
        // class name contains serviceName as a substring, for example "BeaconService" matching a
        // fully qualified BeaconService class; an empty list returns false.
        boolean isRun = false;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(30);
        int size = serviceList.size();
        if (size <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().contains(serviceName)) {
                isRun = true;
                break;
            }
        }
        return isRun;
    }

    private List<Fragment> fragments = new ArrayList<>();
    private int index = 0;

    /**
     * Tags are "page" plus the list position, so the lookups by "page0", "page1" and "page2" only
     * work while the list order stays home, me, map, which is also the index order switchPage
     * uses.
     */
    private void initAdapter() {
        FragmentManager fm = getSupportFragmentManager();
        HomePageActivity homePageActivity = (HomePageActivity) fm.findFragmentByTag("page0");
        if (homePageActivity == null) homePageActivity = new HomePageActivity();
        BluetoothMapFragment mapFragment = (BluetoothMapFragment) fm.findFragmentByTag("page2");
        if (mapFragment == null) mapFragment = BluetoothMapFragment.newInstance(-1);
        meActivity = (MeActivity) fm.findFragmentByTag("page1");
        if (meActivity == null) meActivity = new MeActivity();
        fragments.add(homePageActivity);
        fragments.add(meActivity);
        fragments.add(mapFragment);
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // Only fragments that are not yet attached are added, so a restored activity reuses
            // its recovered fragments rather than stacking a second set in the container.
            if (!fragments.get(i).isAdded()) {
                trans.add(R.id.container, fragments.get(i), "page" + i);
            }
        }
        trans.commit();
        showIndexPage();
    }

    /**
     * Every fragment except the one at index is hidden and that one is shown, all in a single
     * transaction, so exactly one page is visible after the commit.
     */
    private void showIndexPage() {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i != index) {
                trans.hide(fragments.get(i));
            } else {
                trans.show(fragments.get(i));
            }
        }
        trans.commit();
    }


    /**
     * Returning on an unchanged index keeps repeated taps from re-requesting map permissions or
     * re-initialising the map.
     */
    public void switchPage(int index) {
        if (index == this.index)
            return;
        this.index = index;
        // reset clears all three tabs so that only the case below leaves one highlighted.
        reset();
        switch (this.index) {
            case 0:
                homePageIcon.setImageResource(R.drawable.home_icon_selected);
                homePageText.setTextColor(Color.parseColor("#ffe2b1"));
                break;
            case 1:
                meIcon.setImageResource(R.drawable.me_icon_selected);
                meText.setTextColor(Color.parseColor("#ffe2b1"));
                break;
            case 2:
                // The map fragment's init runs only from the granted callback, which fires after
                // the user answers, while the highlight and showIndexPage below proceed at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AndPermission.with(this).permission(mapPermissions).onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            BluetoothMapFragment fragment = (BluetoothMapFragment) fragments.get(2);
                            fragment.init();
                        }
                    }).onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Toast.makeText(MainActivity.this, "您拒绝了导航需要的相关权限！", Toast.LENGTH_SHORT).show();
                        }
                    }).start();
                }
                // Bluetooth is switched on whatever the permission outcome.
                openBluetooth();
                navigationIcon.setImageResource(R.drawable.gndh_2);
                navigationTv.setTextColor(Color.parseColor("#ffe2b1"));
                break;
        }
        showIndexPage();
    }

    /**
     * 打开蓝牙
     */
    private void openBluetooth() {
        // A null adapter means the device has no Bluetooth and nothing is done; enable() only
        // starts turning the radio on and returns before it is ready.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBTAdapter = bluetoothManager.getAdapter();
        if (mBTAdapter == null) {
            return;
        }
        boolean enabled = mBTAdapter.isEnabled();
        if (!enabled) {
            mBTAdapter.enable();
        }
    }

    /**
     * Runs once in onCreate: without an adapter it shows an error dialog and returns, otherwise it
     * switches Bluetooth on if it is off.
     */
    private void checkBluetoothValid() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            new AlertDialog.Builder(this).setTitle("错误")

                    .setMessage("你的设备不具备蓝牙功能!").create().show();
            return;
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }
        }
    }

    /**
     * Restores the unselected icon and white text on all three tabs.
     */
    protected void reset() {
        homePageIcon.setImageResource(R.drawable.home_icon);
        homePageText.setTextColor(Color.parseColor("#ffffff"));
        meIcon.setImageResource(R.drawable.me_icon);
        meText.setTextColor(Color.parseColor("#ffffff"));
        navigationIcon.setImageResource(R.drawable.gndh_1);
        navigationTv.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is checked by its own if, so every matching branch runs for a given
        // result.
        if (requestCode == MeActivity.PERFECTINFORMATION_REQUEST_CODE && resultCode == RESULT_OK) { //判断是否有效数据
            if (meActivity != null) {
                List<String> list = data.getStringArrayListExtra("select_result");
                if (list != null && list.size() > 0) {
                    meActivity.setHeadLayout(list.get(0));
                }
            }
        }
        if (requestCode == MeActivity.CAMERA_REQUEST_CODE && resultCode == RESULT_OK) { //判断是否有效数据
            meActivity.setCamera();
        }
        if (requestCode == SCANNIN_GREQUEST_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            // A scan result of "service" opens the guide screen; any other text is split on ":"
            // and dispatched by its first part, for example "site:42" gives ["site", "42"] and
            // opens OnlineBookingActivity with id "42", while an unknown prefix opens nothing.
            if (result.equals("service")) {
                Intent intent = new Intent(MainActivity.this, GuideServiceActivity.class);
                startActivity(intent);

            } else {
                String[] array = result.split(":");
                //查看
                if (array[0].equals("item")) {
                    Intent intent = new Intent(MainActivity.this, ExhibitsDetailsActivity.class);
                    Bundle bundleUrl = new Bundle();
                    bundleUrl.putString("url", array[1]);
                    intent.putExtras(bundleUrl);
                    startActivity(intent);
                }
                //预约
                if (array[0].equals("site")) {
                    Intent intent = new Intent(MainActivity.this, OnlineBookingActivity.class);
                    Bundle bundleUrl = new Bundle();
                    bundleUrl.putString("id", array[1]);
                    intent.putExtras(bundleUrl);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onSuccessResponse(YqInfoEntity entity) {

    }

    @Override
    public void onErrorResponse() {
        // An error response puts zpType back to -1.
        zpType = -1;
    }

    @Override
    public void onGetAdSuccess(List<AdvertisingPicture> object) {
        if (object != null && object.size() > 0) {
            if (object.get(0) != null) {
                AdvertisingPicture picture = object.get(0);
                String ad_code = (String) pref.getData("ad_code", "string");
                if (!TextUtils.isEmpty(picture.getAd_code()) && !ad_code.equals(picture.getAd_code())) {
                    pref.saveData("ad_code", picture.getAd_code());
                    ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
                    // The image URL is the spliced server address, then "/sl/upload/news/", then
                    // the ad code.
                    ImageLoader.getInstance().loadImage(SplicingString.address("http://203.0.113.1:8083") + "/sl/upload/news/" + picture.getAd_code(), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            try {
                                saveFile(loadedImage, "ad.png");
                            } catch (IOException e) {
                                pref.saveData("ad_code_error", false);
                                e.printStackTrace();
                            }
                        }

                    });
                } else {
                    if (!TextUtils.isEmpty(ad_code)) {
                        Boolean flag = (Boolean) pref.getData("ad_code_error", "boolean");
                        if (!flag) {
                            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
                            ImageLoader.getInstance().loadImage(SplicingString.address("http://203.0.113.1:8083") + "/sl/upload/news/" + picture.getAd_code(), new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    try {
                                        saveFile(loadedImage, "ad.png");
                                    } catch (IOException e) {
                                        pref.saveData("ad_code_error", false);
                                        e.printStackTrace();
                                    }
                                }

                            });
                        }
                    }
                }

                // The ad link is stored whenever it is non-empty, whether or not the image was
                // reloaded.
                if (!TextUtils.isEmpty(picture.getAd_link())) {
                    pref.saveData("ad_link", picture.getAd_link());
                }
            }
        }
    }


    @Override
    public void onGetVersionSuccess(VersionEntity entity) {
        try {
            // Any difference between the server's version name and the installed versionName
            // triggers the dialog, by string comparison: with "1.2" installed, both "1.3" and
            // "1.1" prompt. A missing package name, a null info object and similar failures end in
            // the catch and show nothing.
            if (entity.getInfo().getVername() != null && !entity.getInfo().getVername().equals(getVersionName())) {
                apkUrl = entity.getInfo().getFilepath();
                // The empty type builds the two-button dialog, where only the submit button starts
                // the download.
                showNormalVerDialog("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the numeric versionCode but returns the versionName string that onGetVersionSuccess
     * compares.
     */
    public String getVersionName() throws Exception {
        PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        Log.d("main", "getVersionName: " + pi.versionCode);
        return pi.versionName;
    }


    /**
     * With "oneButton" the single left button starts the download, touching outside does nothing
     * and any dismissal finishes the activity. With any other type there are upgrade and cancel
     * buttons, the submit button downloads only when type is null or empty, and cancel just closes
     * the dialog.
     */
    private void showNormalVerDialog(final String type) {
        NormalDialog.Builder builder = new NormalDialog.Builder(this, type);
        builder.setTitle("有新的版本，是否升级？");
        builder.setTitleSize(16);
        if (type.equals("oneButton")) {
            builder.setLeftButtonTitle("立即升级");
        } else {
            builder.setRightButtonTitle("升级");
            builder.setLeftButtonTitle("取消");
        }
        builder.setRightButtonTitleColor(getResources().getColor(R.color.black));
        builder.setLeftButtonTitleColor(getResources().getColor(R.color.black));
        builder.setCancelOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type.equals("oneButton")) {
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                dialog.dismiss();

            }
        });
        builder.setSubmitOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == null || type.equals("")) {
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                dialog.dismiss();

            }
        });
        NormalDialog dialog = builder.create();
        if (type.equals("oneButton")) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
        dialog.show();
    }

    private Intent downIntent;

    /**
     * When granted, DownloadService2 is started with apkUrl under "loadUrl" and its intent is kept
     * for onDestroy. A denial without "don't ask again" returns silently; a permanent denial
     * offers a dialog whose confirm button opens the app's permission settings and starts the
     * download at once through a local intent that is not stored in downIntent.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this).permission(permissions).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                downIntent = new Intent(MainActivity.this, DownloadService2.class);
                downIntent.putExtra("loadUrl", apkUrl);
                startService(downIntent);
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(@NonNull List<String> permissions) {

                if (!AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                    return;
                } else {
                    NormalDialog.Builder builder = new NormalDialog.Builder(MainActivity.this, "twoButton");
                    builder.setTitle("是否继续授权？");
                    builder.setTitleSize(14);
                    builder.setLeftButtonTitle("取消");
                    builder.setLeftButtonTitleSize(14);
                    builder.setLeftButtonTitleColor(getResources().getColor(R.color.black));
                    builder.setRightButtonTitle("确定");
                    builder.setRightButtonTitleSize(14);
                    builder.setRightButtonTitleColor(getResources().getColor(R.color.black));
                    builder.setCancelOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setSubmitOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AndPermission.permissionSetting(MainActivity.this).execute();
                            dialog.dismiss();
                            Intent intent = new Intent(MainActivity.this, DownloadService2.class);
                            intent.putExtra("loadUrl", apkUrl);
                            startService(intent);
                        }
                    });
                    builder.create().show();
                }
            }
        }).start();
    }

    /**
     * Built once at class load from the external storage root, so every saved picture goes into
     * the same folder.
     */
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/watermuseum/image/";

    /**
     * mkdir creates only the last directory level; if the parent is absent, opening the stream
     * throws FileNotFoundException, an IOException, which the ad callbacks record by setting
     * "ad_code_error" false. An existing file of the same name is overwritten.
     */
    public void saveFile(Bitmap bm, String fileName) throws IOException {
        File dirFile = new File(ALBUM_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(ALBUM_PATH + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // PNG is lossless, so the quality value 90 is ignored by the compressor.
        bm.compress(Bitmap.CompressFormat.PNG, 90, bos);
        bos.flush();
        bos.close();
        // Set only after the stream has been flushed and closed, so true means the last write
        // completed.
        pref.saveData("ad_code_error", true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 句柄关闭时服务也关闭
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guards skip services that were never started; both receivers are created in
        // onCreate, so they are always registered by this point.
        if (beaconIntent != null)
            stopService(beaconIntent);
        if (loactionIntent != null)
            stopService(loactionIntent);
        if (downIntent != null)
            stopService(downIntent);
        if (warringBroadcast != null)
            unregisterReceiver(warringBroadcast);
        if (locationBroadcast != null)
            unregisterReceiver(locationBroadcast);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking needs onResume and onPause called in pairs for every visible
        // period.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onADDErrorResponse(String msg) {

    }

    @Override
    public void onADDSuccessResponse(String object) {

    }

    private long mExitTime;

    /**
     * A second back press within 2000 ms finishes the activity. For example, a press at t=10000
     * shows the toast and stores 10000; a press at 11500 gives 1500, so the activity finishes; a
     * press at 12500 gives 2500, so the toast shows again and the timer resets. Because mExitTime
     * starts at 0, the first press always shows the toast.
     */
    private void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key is handled, so holding the key is not counted
        // as several presses; returning true keeps the default back handling from finishing the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Log.d("onKeyDown", "" + keyCode);
            exit();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A warning with a known location is reported through addNum with type "2", the point as
     * "longitude,latitude" and an empty POI id, followed by a toast; with no location yet nothing
     * is sent. isStartService is set false on every broadcast, warning or not.
     */
    class WarringBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String minor = intent.getStringExtra("minor");
            boolean isWarring = intent.getBooleanExtra("isWarring", false);
            if (isWarring) {
                if ( locationProint !=null) {
                    // The placeholder is written back into the field, so afterwards loginNumber is
                    // non-null and LocationBroadcast's login check passes too.
                    loginNumber= loginNumber==null?"00000000000":loginNumber;
                    String  point = locationProint.getLongitude()+","+ locationProint.getLatitude();
                    mainControllerImpl.addNum(loginNumber, "", point, "2");
                Toast.makeText(MainActivity.this, "此区域禁止逗留或入内", Toast.LENGTH_SHORT).show();
                }
            }
            isStartService = false;
        }
    }

    private int minor = -1;
    /**
     * Latest point from LocationBroadcast, null until the first location broadcast arrives.
     */
    private BRTPoint locationProint;
    private int zpType = -1;
    private boolean isStartService = true;


    /**
     * Each broadcast replaces the stored point from the "point" entry of the "bundle" extra; when
     * it also carries a POI entity and a login is known, the POI id is reported through addNum
     * with type "1" and an empty point.
     */
    class LocationBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("bundle");
            locationProint = bundle.getParcelable("point");
            String  point = locationProint.getLatitude()+","+ locationProint.getLongitude();
            BRTPoiEntity poi = intent.getParcelableExtra("brtPoiEntity");
            if (poi != null && loginNumber!=null) {
                mainControllerImpl.addNum(loginNumber, poi.getPoiId(), "", "1");
            }

        }
    }


}
