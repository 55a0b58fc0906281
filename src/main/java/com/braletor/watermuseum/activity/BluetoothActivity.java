/*
 * Plays audio guides for the beacon id that arrives by broadcast. MusicBroadcast stores the new
 * minor and asks BluetoothContorllerImp for its entries. onSuccessResponse loads the first entry
 * into ijkVideoView and, on request, refills the list dialog. From then on the play checkbox, the
 * player callbacks and handlerHolder messages drive playback, the loading spinner and the
 * remaining-time text. onCreate must inject before ButterKnife binds, and must bind before init
 * touches the views. All these paths share url, prvUrl, minor and isListMusic.
 */
package com.braletor.watermuseum.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.application.MyApplication;
import com.braletor.watermuseum.controller.impl.BluetoothContorllerImp;
import com.braletor.watermuseum.model.YqInfoEntity;
import com.braletor.watermuseum.module.BluetoothModule;
import com.braletor.watermuseum.play.IjkVideoView;
import com.braletor.watermuseum.utils.HandlerUtils;
import com.braletor.watermuseum.utils.NormalDialog;
import com.braletor.watermuseum.utils.SplicingString;
import com.braletor.watermuseum.utils.ViewTools;
import com.braletor.watermuseum.view.BluetoothView;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class BluetoothActivity extends FragmentActivity implements BluetoothView, HandlerUtils.OnReceiveMessageListener {

    @Bind(R.id.playCheck)
    CheckBox playCheck;
    @Bind(R.id.musicTimeTow)
    TextView musicTimeTow;
    @Bind(R.id.musicLayout)
    LinearLayout musicLayout;
    @Bind(R.id.ijkview)
    IjkVideoView ijkVideoView;
    @Bind(R.id.musicLoadLayout)
    ImageView musicLoadLayout;
    @Bind(R.id.mapShowFragment)
    RelativeLayout mapShowFragment;
    @Bind(R.id.bluetoothTitle)
    TextView bluetoothTitle;

    private String TAG = "BluetoothActivity";
    private Animation hyperspaceJumpAnimation;
    private AnimationDrawable animDrawable, animationPlayCheck;
    private ObjectGraph activityGraph;
    private Dialog musicDialog;
    /**
     * Set when the user starts playback from the checkbox or the list, and cleared by restVideo.
     * While it is true, onSuccessResponse leaves the current track alone.
     */
    private boolean isListMusic = false;//当前有语音正在播放
    /**
     * Set just before a list request. onSuccessResponse rebuilds dialogList only while it is true,
     * then clears it.
     */
    private boolean isMusicDirectory = false;//是否刷新列表状态
    private View dialogView;
    private SimpleAdapter dialogAdapter;

    private HandlerUtils.HandlerHolder handlerHolder;
    private MusicBroadcast musicBroadcast;
    /**
     * The last beacon id received. It stays null until the first broadcast, and while it is null
     * list requests are skipped.
     */
    private String minor = null;
    private AudioManager am;

    /**
     * The full address of the track to play. An empty string means nothing is loaded, so checking
     * playCheck then does nothing.
     */
    private String url = "";
    /**
     * The last path handed to the player, so a repeated response for the same track does not
     * reload it.
     */
    private String prvUrl = null;

    /**
     * Holds maps with "name" and "link" keys. dialogAdapter reads this same list object, so it is
     * cleared and refilled in place, never replaced.
     */
    private List dialogList = new ArrayList();

    /**
     * Filled by activityGraph.inject in onCreate and null before that call.
     */
    @Inject
    BluetoothContorllerImp bluetoothContorllerImp;


    //触发返回按钮
    @OnClick(R.id.backLayout)
    void back() {
        finish();
    }

    //触发底部音乐列表按钮
    @OnClick(R.id.musicDirectory)
    void musicDirectory() {
        // Does nothing before initMapFragment has built the dialog, or while the dialog is already
        // showing.
        if (musicDialog != null) {
            if (!musicDialog.isShowing()) {
                // The flag is set before the request so that onSuccessResponse rebuilds
                // dialogList. notifyDataSetChanged below redraws whatever the list holds at this
                // moment.
                isMusicDirectory = true;
                Log.d(TAG, "musicDirectory: " + minor);
                if (minor != null) {
                    bluetoothContorllerImp.getYqInfo(minor);
                }
                musicDialog.show();
                dialogAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bluetooth);
        //获取全局Graph，构造子Graph
        activityGraph = ((MyApplication) getApplication()).createScopedGraph(getModules().toArray());
        activityGraph.inject(this);

        //将activity与ButterKnife绑定
        ButterKnife.bind(this);

        // Only broadcasts with this action reach MusicBroadcast. It is unregistered again in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.braletor.watermuseum");

        musicBroadcast = new MusicBroadcast();

        registerReceiver(musicBroadcast, intentFilter);

        init();
        initMapFragment();


    }

    //添加地图碎片
    private void initMapFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.mapShowFragment, BluetoothMapFragment.newInstance(BluetoothMapFragment.BLUETOOTH_MAP));
        fragmentTransaction.commit();

        // The dialog is built once here and reused, so musicDirectory ignores clicks until this
        // line has run.
        musicDialog = ceateMusicDialog();
    }


    /**
     * Replaces dialogList with 15 entries named 蓝牙讲解0 through 蓝牙讲解14, each holding only a name.
     */
    private void initData() {
        dialogList.clear();
        for (int i = 0; i < 15; i++) {
            Map<String, String> map = new HashMap<>();
            String name = "蓝牙讲解" + i;
            map.put("name", name);
            dialogList.add(map);
        }
    }

    //给全局Graph注册一个activity scope Graph
    protected List<Object> getModules() {
        // Protected so that a subclass can supply extra modules. The list is passed as an array to
        // createScopedGraph.
        return Arrays.<Object>asList(new BluetoothModule(this));
    }

    private void init() {
        // am is kept so that onStop can abandon focus through the same listener.
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(audioFocusChangeListener);
        hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_animation);
        ijkVideoView.setVideoManagerListener(videoManagerListener);
        //初始化ijk播放库
        IjkMediaPlayer.loadLibrariesOnce(null);
        // Paired with native_profileEnd in onDestroy.
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        // Routes messages to handlerMessage: 0 ticks the countdown, 1 stops it, 2 resumes it after
        // a second, and 3 shows the full length.
        handlerHolder = new HandlerUtils.HandlerHolder(this);

        animationPlayCheck = (AnimationDrawable) getResources().getDrawable(R.drawable.music_voice);
        playCheck.setBackground(animationPlayCheck);
        // Stays disabled until a track address is known, either from onSuccessResponse or from a
        // list pick.
        playCheck.setEnabled(false);
        playCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged:1 " + isChecked);
                Log.d(TAG, "onCheckedChanged: " + !isChecked + !isListMusic + !ijkVideoView.isPlaying() + !url.equals(""));
                // Unchecking pauses only if something is playing. Message 1 freezes the countdown,
                // and isListMusic stays true so that incoming responses do not swap out the paused
                // track.
                if (!isChecked) {
                    Log.d(TAG, "onCheckedChanged: 4");
                    if (ijkVideoView.isPlaying()) {
                        Log.d(TAG, "onCheckedChanged: 5");
                        ijkVideoView.pause();
                        if (animationPlayCheck.isRunning()) {
                            animationPlayCheck.stop();
                        }
                        //停止更新进度条
                        handlerHolder.sendEmptyMessage(1);
                        isListMusic = true;
                    }
                } else {
                    // Checking with an empty url does nothing. Message 0 updates the countdown at
                    // once and then every second.
                    if (!url.equals("")) {
                        Log.d(TAG, "onCheckedChanged: 2");
                        if (!animationPlayCheck.isRunning()) {
                            animationPlayCheck.start();
                        }
                        handlerHolder.sendEmptyMessage(0);
                        ijkVideoView.start();
                        isListMusic = true;
                    }
                }

            }
        });

    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 0:
                //更新进度条
                musicTimeTow.setText(ijkVideoView.
                        stringForTime(ijkVideoView.getDuration() - ijkVideoView.getCurrentPosition()));
                // Re-posts itself each second until message 1 or onDestroy removes it.
                handlerHolder.sendEmptyMessageDelayed(0, 1000);
                break;

            case 1:
                //停止更新进度条
                handlerHolder.removeMessages(0);
                break;
            case 2:
                //更新进度条消息
                handlerHolder.sendEmptyMessageDelayed(0, 1000);
                break;
            case 3:
                //初始化进度
                Log.d(TAG, "handleMessage: " + ijkVideoView.getDuration());
                // Shows the full length before playback starts. bindVideo triggers this.
                musicTimeTow.setText(ijkVideoView.stringForTime(ijkVideoView.getDuration()));
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();

        am.abandonAudioFocus(audioFocusChangeListener);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止计时器
        handlerHolder.removeMessages(0);
        handlerHolder.removeMessages(1);
        // Clears every pending message, so no tick touches the views after the activity is
        // destroyed.
        handlerHolder.removeCallbacksAndMessages(null);
        Log.d(TAG, "onDestroy: ");

        // The player is released before the native profiling that init began is ended.
        ijkVideoView.release(true);
        //停止内存监控
        IjkMediaPlayer.native_profileEnd();
        if (animationPlayCheck != null) {
            animationPlayCheck.stop();
        }

        // Pairs with registerReceiver in onCreate. Without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(musicBroadcast);

    }

    //网络请求失败
    @Override
    public void onErrorResponse() {
        Toast.makeText(this, "蓝牙讲解,加载失败！", Toast.LENGTH_SHORT).show();
    }

    //网络请求成功,并返回数据
    @Override
    public void onSuccessResponse(YqInfoEntity yqInfoEntity) {
        String state = "";
        // Takes the first entry, or null when the list is empty.
        YqInfoEntity.InfolistBean infolistBean = yqInfoEntity.getInfolist().isEmpty() ? null : yqInfoEntity.getInfolist().get(0);
        if (infolistBean != null) {
            state = yqInfoEntity.getInfolist().get(0).getType();
        } else {
            // Reached when the list is empty or its first entry is null. The loop then keeps the
            // type of the last non-null entry after index 0.
            for (int i = 0; i < yqInfoEntity.getInfolist().size(); i++) {
                if (i > 0) {
                    YqInfoEntity.InfolistBean infolistBean1 = yqInfoEntity.getInfolist().get(i);
                    if (infolistBean1 != null) {
                        state = infolistBean1.getType();
                    }
                }
            }
        }
        // A new track is loaded only when there is a first entry, its type is not "2", and the
        // user is not in a playback the user started.
        if (infolistBean != null && !(state.equals("2")) && !isListMusic) {
            // The address is the result of SplicingString.address, then the upload path, then the
            // entry's getYpwj file name.
            url = SplicingString.address("http://203.0.113.10:8083") + "/sl/upload/file/" + yqInfoEntity.getInfolist().get(0).getYpwj();
            // A repeated response for the same track keeps the current player and title, but the
            // checkbox is still enabled.
            if (prvUrl == null || !url.equals(prvUrl)) {
                bluetoothTitle.setText(yqInfoEntity.getInfolist().get(0).getName());
                ijkVideoView.setVideoPath(url);
                prvUrl = url;
            }
            playCheck.setEnabled(true);
        }

        // Rebuilds the list in place and skips entries of type "2". For example, entries of types
        // "1", "2", "1" give two rows, each with a name and a link.
        if (isMusicDirectory) {
            dialogList.clear();
            String musicName;
            for (int i = 0; i < yqInfoEntity.getInfolist().size(); i++) {
                if (!yqInfoEntity.getInfolist().get(i).getType().equals("2")) {
                    Map<String, String> map = new HashMap<>();
                    musicName = yqInfoEntity.getInfolist().get(i).getName();
                    String yciUrl = yqInfoEntity.getInfolist().get(i).getYpwj();
                    map.put("name", musicName);
                    map.put("link", yciUrl);
                    dialogList.add(map);
                }
            }
            if (dialogAdapter != null)
                dialogAdapter.notifyDataSetChanged();
            isMusicDirectory = false;
            Toast.makeText(this, "目录已刷新", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds a bottom sheet with a transparent background and half the screen height. For example,
     * a 1920-pixel screen gives a 960-pixel dialog.
     */
    private Dialog ceateMusicDialog() {
        final Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogView = LayoutInflater.from(this).inflate(R.layout.msic_list_layout, null);
        //初始化界面
        dialogView.findViewById(R.id.musicCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.musicRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refresh sends a request only once a minor is known. Otherwise it only redraws
                // the current rows.
                if (minor != null) {
                    isMusicDirectory = true;
                    bluetoothContorllerImp.getYqInfo(minor);
                }
                dialogAdapter.notifyDataSetChanged();
            }
        });

        ListView musicList = (ListView) dialogView.findViewById(R.id.musicList);
        dialogAdapter = new SimpleAdapter(this, dialogList, R.layout.music_item, new String[]{"name"}, new int[]{R.id.musicName});
        musicList.setAdapter(dialogAdapter);
        musicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a position that no longer exists in dialogList.
                if (dialogList.size() > position) {
                    Map<String, String> stringStringMap = (Map<String, String>) dialogList.get(position);
                    // Setting prvUrl and isListMusic below keeps later responses from reloading or
                    // replacing this pick.
                    url = SplicingString.address("http://203.0.113.10:8083") + "/sl/upload/file/" + stringStringMap.get("link").toString();
                    playCheck.setEnabled(true);
                    musicLoadLayout.setVisibility(View.VISIBLE);
                    // The spinner stays visible until videoStart or hcEnd hides it.
                    musicLoadLayout.startAnimation(hyperspaceJumpAnimation);
                    ijkVideoView.setVideoPath(url);
                    ijkVideoView.start();
                    if (!animationPlayCheck.isRunning()) {
                        animationPlayCheck.start();
                    }
                    prvUrl = url;
                    bluetoothTitle.setText(stringStringMap.get("name").toString());
                    isListMusic = true;
                } else {
                    Toast.makeText(BluetoothActivity.this, "播放失败,请稍后重试!", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        dialog.addContentView(dialogView, layoutParams);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = screenHeight / 2;
        wl.windowAnimations = R.style.ActionSheetDialogAnimation;
        window.setAttributes(wl);
        return dialog;
    }

    //视频回调
    private IjkVideoView.VideoManagerListener videoManagerListener = new IjkVideoView.VideoManagerListener() {
        @Override
        public void bindVideo() {
            // Message 3 shows the track's full length once the player has it.
            handlerHolder.sendEmptyMessage(3);
            Log.d(TAG, "bindVideo: ");
        }

        @Override
        public void videoStart() {
            musicLoadLayout.setVisibility(View.GONE);
            musicLoadLayout.clearAnimation();
            // Playback has begun, so the spinner is hidden and the countdown starts.
            handlerHolder.sendEmptyMessage(0);
            Log.d(TAG, "videoStart: ");
        }

        @Override
        public void hcStart() {
            Log.d(TAG, "hcStart: " + playCheck.isChecked());
            // The spinner appears only during playback the user started. Message 1 halts the
            // countdown, and hcEnd resumes it a second later through message 2.
            if (isListMusic) {
                musicLoadLayout.setVisibility(View.VISIBLE);
                musicLoadLayout.startAnimation(hyperspaceJumpAnimation);
                Log.d(TAG, "hcStart: 1");
            }
            handlerHolder.sendEmptyMessage(1);
            Log.d(TAG, "hcStart: ");
        }

        @Override
        public void hcEnd() {
            musicLoadLayout.setVisibility(View.GONE);
            musicLoadLayout.clearAnimation();
            handlerHolder.sendEmptyMessage(2);
            Log.d(TAG, "hcEnd: ");
        }

        @Override
        public void restVideo() {
            //停止动画
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (animationPlayCheck.isRunning())
                        animationPlayCheck.stop();
                }
            });

            musicLoadLayout.setVisibility(View.GONE);
            musicLoadLayout.clearAnimation();

            Log.d(TAG, "restVideo: ");
            // isListMusic is cleared first so that the next response can load a new track.
            // Unchecking then runs onCheckedChanged, which pauses only if something is still
            // playing.
            if (isListMusic) {
                isListMusic = false;
                playCheck.setChecked(false);
            }
        }

        @Override
        public void error() {
            // Stops the animation and spinner, then offers a retry through showDialog.
            if (animationPlayCheck != null)
                animationPlayCheck.stop();
            musicLoadLayout.setVisibility(View.GONE);
            musicLoadLayout.clearAnimation();

            //弹出重新播放对话框
            showDialog();
        }
    };

    AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.d(TAG, "onAudioFocusChange: " + focusChange);
            //audioFocusChange是-2 ,则暂时失去焦点了
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && ijkVideoView.isPlaying()) {
                ijkVideoView.pause();
            }

        }
    };

    /**
     * The right button reloads url and restarts the player with its spinner and animation. The
     * left button only closes the dialog.
     */
    private void showDialog() {
        NormalDialog.Builder builder = new NormalDialog.Builder(this, "twoButton");
        builder.setTitle("加载失败,是否重新播放？");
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
                ijkVideoView.setVideoPath(url);
                musicLoadLayout.setVisibility(View.VISIBLE);
                musicLoadLayout.startAnimation(hyperspaceJumpAnimation);
                ijkVideoView.start();
                if (!animationPlayCheck.isRunning()) {
                    animationPlayCheck.start();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    class MusicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String minor = intent.getStringExtra("minor");
            Log.d(TAG, "onReceive: " + minor);
            // Empty ids and the id already stored are ignored, so repeated broadcasts from the
            // same beacon do not send new requests.
            if (!minor.equals("") && !minor.equals(BluetoothActivity.this.minor)) {
                BluetoothActivity.this.minor = null;
                BluetoothActivity.this.minor = minor;
                // With no network, a toast is shown instead of a request, but minor has already
                // been updated.
                if (ViewTools.isNetworkConn(BluetoothActivity.this))
                    bluetoothContorllerImp.getYqInfo(BluetoothActivity.this.minor);
                else
                    Toast.makeText(BluetoothActivity.this, "当前没有网络请稍后再试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
