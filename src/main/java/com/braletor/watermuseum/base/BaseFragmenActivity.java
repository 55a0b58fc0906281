/*
 * onCreate injects the screen from the application graph plus getModules once super.onCreate has
 * run, so subclass code that follows finds its injected fields filled. Unlike BaseActivity, it
 * applies no stored theme, keeps no preference helper and has no screen-opening helpers.
 */
package com.braletor.watermuseum.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.braletor.watermuseum.application.MyApplication;
import com.braletor.watermuseum.view.BaseFAView;

import java.util.List;

/**
 * The base of a fragment screen that looks up audio-guide entries; BaseFAModule provides the
 * screen as its BaseFAView.
 */
public abstract class BaseFragmenActivity extends FragmentActivity implements BaseFAView {

    /**
     * The modules that the screen's graph adds to the application graph.
     */
    protected abstract List<Object> getModules();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).createScopedGraph(getModules().toArray()).inject(this);
    }
}
