/*
 * Serves only as the starting module of the Dagger graph, built from the application instance.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.application.MyApplication;

import dagger.Module;

/**
 * The root of the graph. Every screen module adds to it through addsTo; it holds the application
 * and provides nothing that a screen asks for. library=true tolerates that.
 */
@Module(
        library = true
)
public class ApplicationModule {
    private MyApplication application;

    /**
     * Takes the application as an argument, so the caller must create the instance and pass it in
     * when the graph is built.
     */
    public ApplicationModule(MyApplication application) {
        this.application = application;
    }
}
