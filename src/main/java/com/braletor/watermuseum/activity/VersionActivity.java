/*
 * Shows the installed app's version name on a screen with a back row. As a BaseActivity subclass
 * it supplies its module list through getModules and closes through defaultFinish. The version
 * text is filled in once, in onCreate, after the views are bound.
 */
package com.braletor.watermuseum.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.module.VersionModule;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class VersionActivity extends BaseActivity {
    private static String TAG = "VersionActivity";
    @Bind(R.id.currVersion)
    TextView currVersion;

    @OnClick(R.id.backLayout)
    void backLayout() {
        defaultFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.version);
        ButterKnife.bind(this);
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是当前应用的包名，0表示不带额外标志
        PackageInfo packInfo;
        try {
            // Looking up its own package with flags 0 returns basic package info; if the lookup
            // fails, setText is skipped and the text view keeps its layout value.
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packInfo.versionName;
            // For example, a versionName of 1.2 is shown as "当前版本 V1.2".
            currVersion.setText("当前版本 V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected List<Object> getModules() {
        // A new VersionModule wrapping this activity is handed to BaseActivity each time it asks.
        return Arrays.<Object>asList(new VersionModule(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VersionActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VersionActivity");
        MobclickAgent.onPause(this);
    }
}
