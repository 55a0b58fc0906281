/*
 * Builds the guide-service screen's objects around a single activity. The activity is served as
 * its own view, the controller is built from that view, and the service is built with no inputs.
 * The module is added onto a graph made from ApplicationModule, and because it is incomplete it
 * may rely on bindings supplied there.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.GuideServiceActivity;
import com.braletor.watermuseum.controller.GuideServiceController;
import com.braletor.watermuseum.controller.impl.GuideServiceControllerImpl;
import com.braletor.watermuseum.service.GuideServiceService;
import com.braletor.watermuseum.service.impl.GuideServiceServiceImpl;
import com.braletor.watermuseum.view.GuideServiceView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
                GuideServiceActivity.class
        },
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class GuideServiceModule {
    private GuideServiceActivity guideServiceActivity;

    public GuideServiceModule(GuideServiceActivity guideServiceActivity) {
        this.guideServiceActivity = guideServiceActivity;
    }

    @Provides
    @Singleton
    public GuideServiceView provideGuideServiceView() {
        // This compiles only because the activity implements the view interface, so the controller
        // reaches the activity through that interface.
        return guideServiceActivity;
    }

    @Provides
    @Singleton
    public GuideServiceController provideGuideServiceControllerImpl(GuideServiceView guideServiceView) {
        // The view argument is resolved by Dagger from provideGuideServiceView above.
        return new GuideServiceControllerImpl(guideServiceView);
    }

    @Provides
    @Singleton
    public GuideServiceService provideGuideServiceServiceImpl() {
        return new GuideServiceServiceImpl();
    }
}
