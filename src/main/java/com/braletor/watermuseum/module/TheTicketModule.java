/*
 * Builds the ticket screen's bindings from the activity passed in: that activity is returned as
 * the view, the controller wraps it, and the service is created bare.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.TheTicketActivity;
import com.braletor.watermuseum.controller.TheTicketController;
import com.braletor.watermuseum.controller.impl.TheTicketControllerImpl;
import com.braletor.watermuseum.service.TheTicketService;
import com.braletor.watermuseum.service.impl.TheTicketServiceImpl;
import com.braletor.watermuseum.view.TheTicketView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        library = true,
        complete = false,
        injects = {
                TheTicketActivity.class
        },
        addsTo = ApplicationModule.class
)

/**
 * the_ticket模块
 */
public class TheTicketModule {

    // Held for the module's lifetime and returned as the view, so a null activity here becomes a
    // null view and a controller built on null.
    private TheTicketActivity theTicketActivity;

    public TheTicketModule(TheTicketActivity theTicketActivity) {
        this.theTicketActivity = theTicketActivity;
    }

    @Provides
    @Singleton
    public TheTicketView provideTheTicketView() {
        return theTicketActivity;
    }

    @Provides
    @Singleton
    public TheTicketController provideTheTicketControllerImpl(TheTicketView theTicketView) {
        // The view argument comes from provideTheTicketView, so the controller is tied to the same
        // activity.
        return new TheTicketControllerImpl(theTicketView);
    }

    @Provides
    @Singleton
    public TheTicketService provideTheTicketServiceImpl() {
        return new TheTicketServiceImpl();
    }
}
