/*
 * onCreate builds the application graph once from Modules.list, before any screen starts; screens
 * then call createScopedGraph in their own onCreate and get a child graph.
 */
package com.braletor.watermuseum.application;

import android.app.Application;

import com.braletor.watermuseum.module.Modules;

import dagger.ObjectGraph;

/**
 * The application: holds the Dagger graph that every screen extends with its own module.
 */
public class MyApplication extends Application {
    /**
     * A theme the next screen is to use; 0 keeps the manifest's.
     */
    public int theme;

    private ObjectGraph applicationGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationGraph = ObjectGraph.create(Modules.list(this));
    }

    /**
     * The application graph plus the given screen modules.
     */
    public ObjectGraph createScopedGraph(Object... modules) {
        // plus returns a new graph and leaves the application graph unchanged, so one screen's
        // bindings stay out of the others.
        return applicationGraph.plus(modules);
    }
}
