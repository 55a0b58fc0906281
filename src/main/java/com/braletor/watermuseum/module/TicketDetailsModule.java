/*
 * Provides the ticket details screen's view, controller and service to a Dagger graph that extends
 * ApplicationModule, where the activity given to the constructor is the view and the controller is
 * made from it.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.TicketDetailsActivity;
import com.braletor.watermuseum.controller.TicketDetailsController;
import com.braletor.watermuseum.controller.impl.TicketDetailsControllerImpl;
import com.braletor.watermuseum.service.TicketDetailsService;
import com.braletor.watermuseum.service.impl.TicketDetailsServiceImpl;
import com.braletor.watermuseum.view.TicketDetailsView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * injects names TicketDetailsActivity as the class whose fields this graph fills.
 */
@Module(
        library = true,
        complete = false,
        injects = {
                TicketDetailsActivity.class
        },
        addsTo = ApplicationModule.class
)

/**
 * ticket_details模块
 */
public class TicketDetailsModule {

    private TicketDetailsActivity ticketDetailsActivity;

    public TicketDetailsModule(TicketDetailsActivity ticketDetailsActivity) {
        this.ticketDetailsActivity = ticketDetailsActivity;
    }

    @Provides
    @Singleton
    public TicketDetailsView provideTicketDetailsView() {
        return ticketDetailsActivity;
    }

    @Provides
    @Singleton
    public TicketDetailsController provideTicketDetailsControllerImpl(TicketDetailsView ticketDetailsView) {
        return new TicketDetailsControllerImpl(ticketDetailsView);
    }

    // @Singleton makes each provider run at most once per graph, so repeated injection of the
    // service or controller yields one shared instance.
    @Provides
    @Singleton
    public TicketDetailsService provideTicketDetailsServiceImpl() {
        return new TicketDetailsServiceImpl();
    }
}
