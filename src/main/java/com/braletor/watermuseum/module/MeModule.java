/*
 * Wires the "me" screen from one activity. The activity is the view, the controller wraps it, and
 * the service takes no inputs. The module extends the ApplicationModule graph and may use that
 * graph's bindings.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.MeActivity;
import com.braletor.watermuseum.controller.MeController;
import com.braletor.watermuseum.controller.impl.MeControllerImpl;
import com.braletor.watermuseum.service.MeService;
import com.braletor.watermuseum.service.impl.MeServiceImpl;
import com.braletor.watermuseum.view.MeView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
                MeActivity.class
        },
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class MeModule {
    private MeActivity meActivity;

    public MeModule(MeActivity meActivity) {
        this.meActivity = meActivity;
    }

    @Provides
    @Singleton
    public MeView provideMeView() {
        // Allowed because the activity implements the view interface.
        return meActivity;
    }

    @Provides
    @Singleton
    public MeController provideMeControllerImpl(MeView meView) {
        // The view argument comes from provideMeView.
        return new MeControllerImpl(meView);
    }

    @Provides
    @Singleton
    public MeService provideMeServiceImpl() {
        return new MeServiceImpl();
    }
}
