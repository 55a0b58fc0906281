/*
 * Wires the home page screen for Dagger from one activity. The activity doubles as the view, the
 * controller wraps that view, and the service is created with no arguments. The module plugs into
 * a graph built from ApplicationModule and, being incomplete, may depend on that graph's bindings.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.HomePageActivity;
import com.braletor.watermuseum.controller.HomePageController;
import com.braletor.watermuseum.controller.impl.HomePageControllerImpl;
import com.braletor.watermuseum.service.HomePageService;
import com.braletor.watermuseum.service.impl.HomePageServiceImpl;
import com.braletor.watermuseum.view.HomePageView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
                HomePageActivity.class
        },
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class HomePageModule {
    private HomePageActivity homePageActivity;

    public HomePageModule(HomePageActivity homePageActivity) {
        this.homePageActivity = homePageActivity;
    }

    @Provides
    @Singleton
    public HomePageView provideHomePageView() {
        // Valid because the activity implements the home page view interface; the controller
        // receives it as that interface.
        return homePageActivity;
    }

    @Provides
    @Singleton
    public HomePageController provideHomePageControllerImpl(HomePageView homePageView) {
        // The view argument comes from provideHomePageView, so the controller and the activity are
        // tied together.
        return new HomePageControllerImpl(homePageView);
    }

    @Provides
    @Singleton
    public HomePageService provideHomePageServiceImpl() {
        return new HomePageServiceImpl();
    }
}
