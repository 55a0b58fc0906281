/*
 * Wires the version screen into a Dagger graph: the activity given at construction becomes the
 * view, the controller is built on that view, and the service needs no inputs.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.VersionActivity;
import com.braletor.watermuseum.controller.VersionController;
import com.braletor.watermuseum.controller.impl.VersionControllerImpl;
import com.braletor.watermuseum.service.VersionService;
import com.braletor.watermuseum.service.impl.VersionServiceImpl;
import com.braletor.watermuseum.view.VersionView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        library = true,
        complete = false,
        injects = {
                VersionActivity.class
        },
        addsTo = ApplicationModule.class
)

/**
 * version模块
 */
public class VersionModule {

    private VersionActivity versionActivity;

    public VersionModule(VersionActivity versionActivity) {
        this.versionActivity = versionActivity;
    }

    @Provides
    @Singleton
    public VersionView provideVersionView() {
        // The explicit cast fails with ClassCastException at this call if the activity does not
        // implement VersionView.
        return (VersionView) versionActivity;
    }

    @Provides
    @Singleton
    public VersionController provideVersionControllerImpl(VersionView versionView) {
        return new VersionControllerImpl(versionView);
    }

    @Provides
    @Singleton
    public VersionService provideVersionServiceImpl() {
        // Created with no arguments, so it does not depend on the activity.
        return new VersionServiceImpl();
    }
}
