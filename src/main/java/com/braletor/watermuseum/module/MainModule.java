/*
 * Supplies the main screen's objects from one activity. The activity stands in as its own view,
 * the controller is built on that view, and the service is built bare. The module is added onto
 * the ApplicationModule graph and may rely on bindings that graph holds.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.MainActivity;
import com.braletor.watermuseum.controller.MainController;
import com.braletor.watermuseum.controller.impl.MainControllerImpl;
import com.braletor.watermuseum.service.MainService;
import com.braletor.watermuseum.service.impl.MainServiceImpl;
import com.braletor.watermuseum.view.MainView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
                MainActivity.class
        },
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class MainModule {
    private MainActivity mainActivity;

    public MainModule(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Provides
    @Singleton
    public MainView provideMainView() {
        // Compiles because the activity implements the main view interface.
        return mainActivity;
    }

    @Provides
    @Singleton
    public MainController provideMainControllerImpl(MainView mainView) {
        // The view argument is the activity returned by provideMainView.
        return new MainControllerImpl(mainView);
    }

    @Provides
    @Singleton
    public MainService provideMainServiceImpl() {
        return new MainServiceImpl();
    }
}
